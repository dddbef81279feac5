/*
 * Dagger module that exposes one activity, both as Activity and as a qualified Context.
 */
package au.com.callafen.injection.module

import android.app.Activity
import android.content.Context

import au.com.callafen.injection.context.ActivityContext

import dagger.Module
import dagger.Provides

@Module
class ActivityModule constructor(private val activity: Activity) {

    @Provides
    internal fun provideActivity(): Activity {
        return activity
    }

    /**
     * The qualifier keeps this Context binding apart from the application one, since Dagger tells
     * bindings apart by type plus qualifier.
     */
    @Provides
    @ActivityContext
    internal fun providesContext(): Context {
        return activity
    }
}
