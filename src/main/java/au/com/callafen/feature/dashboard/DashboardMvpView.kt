/*
 * Lets the presenter ask the dashboard to prompt an airport update.
 */
package au.com.callafen.feature.dashboard

import au.com.callafen.feature.common.MvpView

interface DashboardMvpView : MvpView {

    fun requestUserUpdateAirports()
}
