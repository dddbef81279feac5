/*
 * Qualifier annotation that tags a binding as application-wide, not tied to an activity.
 */
package au.com.callafen.injection.context

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationContext
