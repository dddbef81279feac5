/*
 * Declares a javax.inject scope annotation kept at runtime, so reflection can see it on annotated
 * types.
 */
package au.com.callafen.injection.scope

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
@SuppressWarnings("JavadocReference")
annotation class PerActivity
