/*
 * Supplies canned responses shaped like the remote API's results, each already wrapped in a Single
 * so callers subscribe as they would to a network call. Every method builds its data when called
 * and returns Single.just, so the value emits at once, with no delay or error. The methods that
 * take a request either echo its category list back or ignore it entirely.
 */
package au.com.callafen.util

import au.com.callafen.data.remote.model.CategoriesResponse
import au.com.callafen.data.remote.model.Category
import au.com.callafen.data.remote.model.CurrentDealsResponse
import au.com.callafen.data.remote.model.Deal
import au.com.callafen.data.remote.model.NewUserRequest
import au.com.callafen.data.remote.model.NewUserResponse
import au.com.callafen.data.remote.model.UpdateCategoriesRequest
import au.com.callafen.data.remote.model.UpdateCategoriesResponse
import au.com.callafen.data.remote.model.UserFeedbackRequest

import io.reactivex.Single

import okhttp3.ResponseBody

import timber.log.Timber

@SuppressWarnings("WeakerAccess", "UNUSED_PARAMETER")
object MockDataUtil {

    fun fakeLoadCategories(): Single<CategoriesResponse> {

        val categoryList = ArrayList<Category>()
        // Five fixed categories, each built with an empty string and false as its second and third
        // arguments.
        categoryList.add(Category("Flights from Australia", "", false))
        categoryList.add(Category("Flights from QLD", "", false))
        categoryList.add(Category("Flights from NT", "", false))
        categoryList.add(Category("Flights from SA", "", false))
        categoryList.add(Category("Flights from WA", "", false))

        return Single.just(CategoriesResponse(categoryList))

    }

    fun fakeNewUser(newUserRequest: NewUserRequest): Single<NewUserResponse> {

        // Logs the request's user id, device type and category list to Timber at info level before
        // answering.
        Timber.i(newUserRequest.userId)
        Timber.i(newUserRequest.deviceType)
        Timber.i(newUserRequest.categoryList.toString())

        // Echoes the request's own category list, so the caller sees exactly what it sent, with
        // all three boolean arguments true.
        return Single.just(NewUserResponse(newUserRequest.categoryList, true,
                true, true))

    }

    fun fakeUpdateUserCategories(updateCategoriesRequest: UpdateCategoriesRequest):
            Single<UpdateCategoriesResponse> {

        // Returns the submitted category list unchanged, standing in for a successful update.
        return Single.just(UpdateCategoriesResponse(updateCategoriesRequest.categoryList))

    }

    fun fakeCurrentDeals(): Single<CurrentDealsResponse> {

        // Two deals follow: the first lists four affected categories and passes false for its
        // boolean, while the second lists two and passes true.
        val dealAffectedCategories1 = ArrayList<String>()
        dealAffectedCategories1.add("Flights from NSW")
        dealAffectedCategories1.add("Flights from QLD")
        dealAffectedCategories1.add("Flights from VIC")
        dealAffectedCategories1.add("Flights from WA")

        val deal1 = Deal("Flights to Hong Kong from $570 Return on Cathay Pacific",
                "from $570", "http://flightdeals.example/flights-to-hong-kong-from-570-return-on-cathay-pacific?allgreatdeals=allthetime",
                "http://flightdeals.example/wp-content/uploads/2017/07/HongKong5-1083x502.jpg",
                "Wed, 22 Nov 2017 22:11:23 +0000", false, dealAffectedCategories1)

        val dealAffectedCategories2 = ArrayList<String>()
        dealAffectedCategories2.add("Flights from QLD")
        dealAffectedCategories2.add("Flights from VIC")

        val deal2 = Deal("Flights to Greece from $652 Return. Expired",
                "from $652", "http://flightdeals.example/flights-to-greece-from-652-return?allgreatdeals=allthetime",
                "http://flightdeals.example/wp-content/uploads/2017/05/Greece4-1083x502.jpg",
                "Wed, 22 Nov 2017 05:11:23 +0000", true, dealAffectedCategories2)

        val dealList = ArrayList<Deal>()
        dealList.add(deal1)
        dealList.add(deal2)

        return Single.just(CurrentDealsResponse(dealList))

    }

    fun fakeUserFeedback(request: UserFeedbackRequest): Single<ResponseBody> {

        // An empty body with no media type, so a feedback submission always succeeds and carries
        // no content.
        return Single.just(ResponseBody.create(null, ""))

    }

}
