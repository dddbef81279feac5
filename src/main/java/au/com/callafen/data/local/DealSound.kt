/*
 * Declares a runtime-retained javax.inject qualifier named DealSound, for telling same-typed
 * bindings apart.
 */
package au.com.callafen.data.local

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DealSound
