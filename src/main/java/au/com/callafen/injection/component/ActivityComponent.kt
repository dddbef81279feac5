/*
 * Dagger component that injects the app's activities and fragments. Through its dependency on
 * ApplicationComponent, it can supply whatever that component exposes, together with the bindings
 * from ActivityModule. Each inject overload fills the injected members of one concrete screen
 * type.
 */
package au.com.callafen.injection.component

import au.com.callafen.feature.airports.AirportsActivity
import au.com.callafen.feature.alertssounds.AlertsSoundsActivity
import au.com.callafen.feature.announcement.AnnouncementActivity
import au.com.callafen.feature.bookings.BookingsFragment
import au.com.callafen.feature.dashboard.DashboardActivity
import au.com.callafen.feature.deals.DealsFragment
import au.com.callafen.feature.feedback.FeedbackActivity
import au.com.callafen.feature.launch.LauncherActivity
import au.com.callafen.feature.more.MoreFragment
import au.com.callafen.feature.onboarding.OnboardingActivity
import au.com.callafen.injection.module.ActivityModule
import au.com.callafen.injection.scope.PerActivity

import dagger.Component

/**
 * PerActivity ties scoped bindings to one component instance, so a new component per screen gets
 * fresh instances.
 */
@PerActivity
@Component(dependencies = arrayOf(ApplicationComponent::class), modules = arrayOf(ActivityModule::class))
interface ActivityComponent {
    fun inject(activity: AirportsActivity)
    fun inject(activity: AlertsSoundsActivity)
    fun inject(activity: AnnouncementActivity)
    /**
     * Fragments are injected through this same activity-scoped component.
     */
    fun inject(fragment: BookingsFragment)
    fun inject(activity: DashboardActivity)
    fun inject(fragment: DealsFragment)
    fun inject(activity: FeedbackActivity)
    fun inject(activity: LauncherActivity)
    fun inject(fragment: MoreFragment)
    fun inject(activity: OnboardingActivity)
}
