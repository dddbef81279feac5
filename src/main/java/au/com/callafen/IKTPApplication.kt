/*
 * Application subclass that, when the process starts, builds the Dagger application graph, sets up
 * OneSignal push handling, loads ThreeTen time-zone data and lets AppCompat inflate vector
 * drawables from resources. The built component is exposed through a getter, and the companion
 * lookup lets any Context reach this instance to get it.
 */
package au.com.callafen

import android.app.Application
import android.content.Context

import androidx.appcompat.app.AppCompatDelegate

import au.com.callafen.feature.notification.IKTPNotificationOpenHandler
import au.com.callafen.injection.component.ApplicationComponent
import au.com.callafen.injection.component.DaggerApplicationComponent
import au.com.callafen.injection.module.ApplicationModule

import com.jakewharton.threetenabp.AndroidThreeTen
import com.onesignal.OneSignal

import timber.log.Timber

class IKTPApplication : Application() {
    /**
     * Assigned only in initialiseDependencyInjection during onCreate, so reading it through the
     * getter before then throws UninitializedPropertyAccessException.
     */
    private lateinit var applicationComponent: ApplicationComponent

    val getApplicationComponent: ApplicationComponent
        get() = applicationComponent

    override fun onCreate() {
        super.onCreate()
        initialiseCrashlytics()
        initialiseDependencyInjection()
        initialiseOneSignal()
        initialiseThreeTen()
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    private fun initialiseDependencyInjection() {
        applicationComponent = DaggerApplicationComponent
            .builder()
            .applicationModule(ApplicationModule(this))
            .build()

        applicationComponent.inject(this)
    }

    private fun initialiseTimber() {
        Timber.plant(object : Timber.DebugTree() {
            override fun createStackElementTag(element: StackTraceElement): String {
                return super.createStackElementTag(element) + ":" + element.lineNumber
            }
        })
    }

    private fun initialiseCrashlytics() {}

    private fun initialiseOneSignal() {
        OneSignal.initWithContext(this)
        OneSignal.setAppId(ONE_SIGNAL_APP_ID)

        // Opened notifications are routed to this handler, which is given the application instance
        // as its context.
        OneSignal.setNotificationOpenedHandler(IKTPNotificationOpenHandler(this))

        // Tells OneSignal to drop the device's push subscription while the user has notifications
        // turned off in system settings.
        OneSignal.unsubscribeWhenNotificationsAreDisabled(true)
    }

    private fun initialiseThreeTen() {
        AndroidThreeTen.init(this)
    }

    companion object {

        fun getIKTPApplication(context: Context): IKTPApplication {
            // Throws ClassCastException if the manifest declares a different Application class.
            return context.applicationContext as IKTPApplication
        }

        private const val ONE_SIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID"
    }
}
