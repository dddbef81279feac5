/*
 * Declares the Retrofit contract for the deals backend. Each method sends one operation, with a
 * JSON body where one is given, and returns an RxJava Single that emits the response or an error.
 * No request goes out until the Single is subscribed. The path is resolved against the base URL of
 * the Retrofit instance that builds this service.
 */
package au.com.callafen.data.remote

import au.com.callafen.BuildConfig
import au.com.callafen.data.remote.model.CategoriesResponse
import au.com.callafen.data.remote.model.CurrentDealsRequest
import au.com.callafen.data.remote.model.CurrentDealsResponse
import au.com.callafen.data.remote.model.NewUserRequest
import au.com.callafen.data.remote.model.NewUserResponse
import au.com.callafen.data.remote.model.RegisterAppInfoRequest
import au.com.callafen.data.remote.model.UpdateCategoriesRequest
import au.com.callafen.data.remote.model.UpdateCategoriesResponse
import au.com.callafen.data.remote.model.UpdatePreferenceRequest
import au.com.callafen.data.remote.model.UpdatePreferenceResponse
import au.com.callafen.data.remote.model.UserFeedbackRequest

import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Every call goes to the same callafen.ashx endpoint, and the "action" query value picks the
 * operation. Passing a different action sends a different operation. Environment and domain id
 * default to build values, and every call asks for version 2.
 */
interface IKTPApiService {

    /**
     * Registers a new user. The body is the only required argument, so callers usually pass just
     * that and let the query defaults fill in the rest.
     */
    @POST("callafen.ashx")
    fun createNewUser(@Body body: NewUserRequest,
                      @Query("environment") environment: Int = BuildConfig.ENVIRONMENT,
                      @Query("domainid") domainId: Int = BuildConfig.DOMAIN_ID,
                      @Query("action") action: String = "new_user",
                      @Query("version") version: Int = 2): Single<NewUserResponse>

    /**
     * This is the only GET and the only call with no body. Its CategoriesResponse list can be
     * null, so callers must handle a missing list.
     */
    @GET("callafen.ashx")
    fun getCategoryList(@Query("environment") environment: Int = BuildConfig.ENVIRONMENT,
                        @Query("domainid") domainId: Int = BuildConfig.DOMAIN_ID,
                        @Query("action") action: String = "categories",
                        @Query("version") version: Int = 2): Single<CategoriesResponse>

    /**
     * Asks for deals matching the category names in the body. The Single emits a
     * CurrentDealsResponse whose deal list may be null.
     */
    @POST("callafen.ashx")
    fun getCurrentDeals(@Body body: CurrentDealsRequest,
                        @Query("environment") environment: Int = BuildConfig.ENVIRONMENT,
                        @Query("domainid") domainId: Int = BuildConfig.DOMAIN_ID,
                        @Query("action") action: String = "current_deals_by_category",
                        @Query("version") version: Int = 2): Single<CurrentDealsResponse>

    /**
     * Sends the user's chosen categories. Overriding action here would send a different operation
     * with this same body.
     */
    @POST("callafen.ashx")
    fun updateUserCategories(@Body body: UpdateCategoriesRequest,
                             @Query("environment") environment: Int = BuildConfig.ENVIRONMENT,
                             @Query("domainid") domainId: Int = BuildConfig.DOMAIN_ID,
                             @Query("action") action: String = "update_categories",
                             @Query("version") version: Int = 2): Single<UpdateCategoriesResponse>
    
    /**
     * Sends a preference change and decodes the reply into an UpdatePreferenceResponse.
     */
    @POST("callafen.ashx")
    fun updateUserPreference(@Body body: UpdatePreferenceRequest,
                             @Query("environment") environment: Int = BuildConfig.ENVIRONMENT,
                             @Query("domainid") domainId: Int = BuildConfig.DOMAIN_ID,
                             @Query("action") action: String = "update_preference",
                             @Query("version") version: Int = 2): Single<UpdatePreferenceResponse>

    /**
     * Returns a raw OkHttp ResponseBody that no model decodes, so the subscriber must read and
     * close it itself.
     */
    @POST("callafen.ashx")
    fun submitAppMetadata(@Body body: RegisterAppInfoRequest,
                          @Query("environment") environment: Int = BuildConfig.ENVIRONMENT,
                          @Query("domainid") domainId: Int = BuildConfig.DOMAIN_ID,
                          @Query("action") action: String = "update_app",
                          @Query("version") version: Int = 2): Single<ResponseBody>

    /**
     * Like submitAppMetadata, this returns a raw body that the caller must close. A non-success
     * HTTP status reaches the subscriber as an error.
     */
    @POST("callafen.ashx")
    fun submitUserFeedback(@Body body: UserFeedbackRequest,
                           @Query("environment") environment: Int = BuildConfig.ENVIRONMENT,
                           @Query("domainid") domainId: Int = BuildConfig.DOMAIN_ID,
                           @Query("action") action: String = "feedback",
                           @Query("version") version: Int = 2): Single<ResponseBody>
}
