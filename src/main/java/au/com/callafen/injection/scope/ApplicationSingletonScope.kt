/*
 * Declares a javax.inject scope annotation whose BINARY retention keeps it in class files but
 * hides it from runtime reflection.
 */
package au.com.callafen.injection.scope

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.BINARY)
@SuppressWarnings("JavadocReference")
annotation class ApplicationSingletonScope
