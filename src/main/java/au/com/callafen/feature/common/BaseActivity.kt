/*
 * Base activity that lazily builds a Dagger ActivityComponent on the first getActivityComponent
 * call and reuses it for later calls on the same activity. The component joins the application
 * component with an ActivityModule that wraps this activity.
 */
package au.com.callafen.feature.common

import androidx.appcompat.app.AppCompatActivity

import au.com.callafen.IKTPApplication
import au.com.callafen.injection.component.ActivityComponent
import au.com.callafen.injection.component.DaggerActivityComponent
import au.com.callafen.injection.module.ActivityModule

open class BaseActivity : AppCompatActivity() {

    /*-----------------------------------------------------------------------------
    * Variables
    * ---------------------------------------------------------------------------*/
    private var activityComponent: ActivityComponent? = null

    /*-----------------------------------------------------------------------------
    * Dependency injection
    * ---------------------------------------------------------------------------*/
    fun getActivityComponent(): ActivityComponent {
        // activityComponent is a mutable property, so Kotlin cannot smart-cast it after the null
        // check, which is why both returns use !!.
        if(activityComponent != null) {
            return activityComponent!!
        }
        this.activityComponent = DaggerActivityComponent.builder()
            .applicationComponent(IKTPApplication.getIKTPApplication(this).getApplicationComponent)
            .activityModule(ActivityModule(this))
            .build()
        return this.activityComponent!!
    }
}
