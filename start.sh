#!/usr/bin/env bash
# Starts the app as its users do: the API server stand-in, then the app under Robolectric from the
# manifest's launcher activity, pointed at that server. Prints the screen the launcher opens.
set -euo pipefail
cd "$(dirname "$0")"
port=${PORT:-8089}
mvn -q -B test-compile
mvn -q -B dependency:build-classpath -DincludeArtifactIds=moshi,okio,kotlin-stdlib -Dmdep.outputFile=target/api-server.classpath
java -cp "$(cat target/api-server.classpath)" stubs/api-server/ApiServer.java "$port" &
server=$!
trap 'kill $server' EXIT
mvn -q -B surefire:test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false \
  -Dcallafen.baseUrl="http://127.0.0.1:$port/" -DtrimStackTrace=false
