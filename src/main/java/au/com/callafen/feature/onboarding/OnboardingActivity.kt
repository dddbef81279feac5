/*
 * Hosts onboarding as a Conductor router over a fixed two-step list: a welcome controller, then an
 * airport-selection controller. The injected presenter loads airports and submits the chosen ones.
 * Its results arrive through the OnboardingMvpView methods and are pushed into two
 * BehaviorSubjects, which replay the latest state to whoever subscribes. The public methods are
 * the entry points for advancing, refreshing, submitting and finishing. onCreate must inject and
 * attach the presenter before building the router, because init uses both. Finishing starts the
 * dashboard and closes this activity.
 */
package au.com.callafen.feature.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import au.com.callafen.R
import au.com.callafen.data.remote.model.CategoriesResponse
import au.com.callafen.data.remote.model.NewUserResponse
import au.com.callafen.feature.analytics.AppAnalyticsService
import au.com.callafen.feature.common.BaseActivity
import au.com.callafen.feature.common.RequestState
import au.com.callafen.feature.dashboard.DashboardActivity
import au.com.callafen.feature.onboarding.controllers.OnboardingAirportsController
import au.com.callafen.feature.onboarding.controllers.OnboardingWelcomeController
import au.com.callafen.util.PresenterUtil
import au.com.callafen.util.extensions.showDarkStatusBar
import au.com.callafen.util.extensions.pushWithHorizontalAnimation
import com.afollestad.materialdialogs.MaterialDialog
import com.bluelinelabs.conductor.ChangeHandlerFrameLayout
import com.bluelinelabs.conductor.Conductor
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.squareup.picasso.Picasso
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

class OnboardingActivity : BaseActivity(), OnboardingMvpView {

    @Inject
    lateinit var appAnalyticsService: AppAnalyticsService
    @Inject
    lateinit var onboardingPresenter: OnboardingPresenter
    @Inject
    lateinit var picasso: Picasso

    /**
     * Replays the newest airport-load state to any later subscriber, so a step that subscribes
     * after the load has finished still receives the result.
     */
    val loadAirportsSubject: BehaviorSubject<RequestState<CategoriesResponse>> = BehaviorSubject.create()
    /**
     * Gives the same replay behaviour for the result of submitting the chosen departing airports.
     */
    val submitDepartingAirportsSubject: BehaviorSubject<RequestState<NewUserResponse>> = BehaviorSubject.create()

    private lateinit var router: Router

    /**
     * Built once per activity instance. Positions in this list are what currentControllerPosition
     * indexes into.
     */
    private var navigationStack: List<Controller> = createNavigationStack()
    /**
     * Counts completed router changes, and moveToNextController treats it as the index of the
     * controller currently shown.
     */
    private var currentControllerPosition = 0

    companion object {
        private fun createNavigationStack() = listOf(
                OnboardingWelcomeController(),
                OnboardingAirportsController()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)

        showDarkStatusBar()
        // Injection has to come before attachView, because onboardingPresenter is lateinit and
        // stays unset until here.
        getActivityComponent().inject(this)
        onboardingPresenter.attachView(this)

        // Passing savedInstanceState lets Conductor restore its backstack after recreation, which
        // the root check in init relies on.
        router = Conductor.attachRouter(this, findViewById<ChangeHandlerFrameLayout>(R.id.onboardingControllerContainer), savedInstanceState)
        init()
    }

    override fun onDestroy() {
        onboardingPresenter.detachView()
        super.onDestroy()
    }

    // Back navigation is disabled during onboarding
    override fun onBackPressed() {
    }

    private fun init() {
        // Sets the welcome step as root only on a fresh start, so a restored backstack is not
        // replaced.
        if (!router.hasRootController()) {
            router.setRoot(RouterTransaction.with(navigationStack.first()))
        }

        // Each finished transition advances the position by one, whatever its direction.
        router.addChangeListener(object: ControllerChangeHandler.ControllerChangeListener {
            override fun onChangeCompleted(to: Controller?, from: Controller?, isPush: Boolean, container: ViewGroup, handler: ControllerChangeHandler) {
                currentControllerPosition += 1
            }

            override fun onChangeStarted(to: Controller?, from: Controller?, isPush: Boolean, container: ViewGroup, handler: ControllerChangeHandler) {
            }
        })

        // Airports start loading right away, while the welcome step is showing, so the result may
        // be ready before the airport step appears.
        onboardingPresenter.loadAirports()
    }

    fun moveToNextController() {
        // Example: at position 0 the next position is 1, so the airport step is pushed. At
        // position 1 the next is 2, which equals the list size, so nothing is pushed.
        val nextControllerPosition = currentControllerPosition + 1

        if (nextControllerPosition == navigationStack.size) {
            return
        }
        router.pushWithHorizontalAnimation(navigationStack[nextControllerPosition])
    }

    fun submitDepartingAirports(selectedAirportList: List<String>) {
        onboardingPresenter.submitDepartingAirports(selectedAirportList)
    }

    /**
     * finish takes onboarding out of the task, so backing out of the dashboard does not return
     * here.
     */
    fun endOnboardingProcess() {
        startActivity(Intent(this, DashboardActivity::class.java))
        finish()
    }

    fun triggerAirportRefresh() {
        onboardingPresenter.loadAirports()
    }

    /**
     * errorContextString is a format resource filled with an action-specific string. actions must
     * be an OnboardingPresenterActions, or the cast throws. A message is shown only when the top
     * of the backstack is the airport step; an empty backstack or any other top controller shows
     * nothing.
     */
    internal fun handlePresenterError(context: Context, errorContextString: Int, actions: PresenterUtil.Actions) {
        when (actions as PresenterUtil.OnboardingPresenterActions) {
            PresenterUtil.OnboardingPresenterActions.CREATE_USER -> {
                router.backstack.let {
                    if (it.isEmpty()) {
                        return
                    }
                    val controller = it.last().controller() as? OnboardingAirportsController
                    controller?.showSnackbarMessage(context.resources.getString(errorContextString, context.resources.getString(R.string.onboarding_airports_createuser)))
                }
            }
            PresenterUtil.OnboardingPresenterActions.READ_CATEGORIES -> {
                router.backstack.let {
                    if (it.isEmpty()) {
                        return
                    }
                    val controller = it.last().controller() as? OnboardingAirportsController
                    controller?.showSnackbarMessage(context.resources.getString(errorContextString, context.resources.getString(R.string.onboarding_airports_readcategories)))
                }
            }
            else -> {
            }
        }
    }

    /*
     * OnboardingMvpView implementation
     */
    override fun showLoadAirportsResult(requestState: RequestState<CategoriesResponse>) {
        // Pushes the state into the subject instead of touching views, which leaves rendering to
        // its subscribers.
        loadAirportsSubject.onNext(requestState)
    }

    override fun showSubmitDepartingAirportsResult(requestState: RequestState<NewUserResponse>) {
        submitDepartingAirportsSubject.onNext(requestState)
    }

    override fun showOnboardingIncomplete() {
        // Reached when notification registration is not ready. The OK button still completes
        // onboarding and opens the dashboard.
        MaterialDialog(this)
                .title(text = "Notification Issue")
                .message(text = "Unable to register for notifications at this point in time, but we'll keep on trying as you continue to use the app.")
                .positiveButton(android.R.string.ok, click = { endOnboardingProcess() })
                .show()
    }
}
