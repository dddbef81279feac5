#!/usr/bin/env bash
# Maven can't put an AAR on a class path or package Android resources: this unpacks the AARs'
# classes into target/classes, runs Debian's aapt over src/main/res and the AARs' res/ and assets into
# target/app.ap_ (with the libraries' R classes), and tells Robolectric where the .ap_ is.
set -euo pipefail
cd "$(dirname "$0")"
target=$PWD/target
aars=$target/aar
gen=$target/generated-sources/r
mkdir -p "$target/classes/com/android/tools" "$gen" "$target/assets"

res_args=()
packages=()
for aar in "$aars"/*.aar; do
  dir=${aar%.aar}/
  rm -rf "$dir" && unzip -q "$aar" 'classes.jar' 'libs/*' 'res/*' 'assets/*' AndroidManifest.xml -d "$dir" 2>/dev/null || true
  for jar in "$dir"classes.jar "$dir"libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"
  done
  [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$target/assets/"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A "$target/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -J "$gen" -F "$target/app.ap_"
# the committed R.java is the app's R class
rm -f "$gen/au/com/callafen/R.java"

cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/app.ap_
android_custom_package=au.com.callafen
PROPS
