/*
 * Contract for prompting a store review and checking its initial criteria.
 */
package au.com.callafen.feature.store

import android.app.Activity

interface StoreService {
    fun requestReview(activity: Activity)
    fun hasInitialReviewCriteriaBeenMet() : Boolean
}
