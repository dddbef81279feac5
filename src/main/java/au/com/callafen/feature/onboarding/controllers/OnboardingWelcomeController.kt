/*
 * Shows the first onboarding screen, records a screen view for analytics, and moves the user
 * onward when the next button is pressed. All setup runs once in onCreateView, and only when the
 * host is an OnboardingActivity.
 */
package au.com.callafen.feature.onboarding.controllers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import au.com.callafen.R
import au.com.callafen.feature.analytics.AppAnalyticsHelper
import au.com.callafen.feature.onboarding.OnboardingActivity
import com.bluelinelabs.conductor.Controller
import com.google.android.material.button.MaterialButton

class OnboardingWelcomeController : Controller() {

    private lateinit var parentActivity: OnboardingActivity

    private lateinit var nextButton: MaterialButton

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(R.layout.controller_onboardingwelcome, container, false)
            .also { onViewBound(it) }
    }

    private fun onViewBound(view: View) {
        router.activity?.let {
            if (it is OnboardingActivity) {
                parentActivity = it

                parentActivity.appAnalyticsService.trackScreen(parentActivity, AppAnalyticsHelper.Companion.Screen.ONBOARDING_WELCOME)

                attachViewBindings(view)
                populateUi()
            }
        }
    }

    private fun attachViewBindings(view: View) {
        nextButton = view.findViewById(R.id.nextButton)
    }

    private fun populateUi() {
        nextButton.setOnClickListener {
            // The activity decides which controller comes next; this screen only signals that the
            // user wants to continue.
            parentActivity.moveToNextController()
        }
    }
}
