/*
 * Qualifier annotation that tags a binding as tied to an activity.
 */
package au.com.callafen.injection.context

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityContext
