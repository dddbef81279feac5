/*
 * Holds one server category. isChecked is a var, so selection changes in place, and it counts in
 * equals and hashCode.
 */
package au.com.callafen.data.remote.model

import com.squareup.moshi.Json

data class Category(@Json(name = "name") val name: String,
                    //Optional category image
                    @Json(name = "categories_image_url") val imageUrl: String?,
                    //local selection state
                    var isChecked : Boolean = false)
