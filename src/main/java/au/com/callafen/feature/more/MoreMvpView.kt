/*
 * Marker view contract for the More screen; declares nothing beyond MvpView.
 */
package au.com.callafen.feature.more

import au.com.callafen.feature.common.MvpView

interface MoreMvpView : MvpView
