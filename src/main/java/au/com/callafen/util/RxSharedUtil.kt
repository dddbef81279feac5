/*
 * Wraps ImageUtil's blocking Picasso fetches in Observables that emit one Bitmap and complete. No
 * scheduler is set, so the fetch runs on whichever thread subscribes.
 */
package au.com.callafen.util

import android.graphics.Bitmap

import com.squareup.picasso.Picasso

import io.reactivex.Observable

object RxSharedUtil {

    // Standard image fetch, with retry
    fun fetchImageWithRetry(picasso: Picasso, imageUrl: String): Observable<Bitmap> {
        // retry(1) resubscribes once after an error, and just re-emits the url, so the fetch runs
        // at most twice before the error reaches the subscriber.
        return Observable.just(imageUrl)
                .map { imageUrlInternal ->
                    (ImageUtil.fetchImageBitmap(picasso, imageUrlInternal))
                }
                .retry(1)
    }

    // Image fetch, with center crop, with retry
    fun fetchImageWithCenterCropRetry(picasso: Picasso, imageUrl: String,
                                      imageHeightPx: Int, imageWidthPx: Int): Observable<Bitmap> {

        // The Triple holds (url, height, width) in the same order as fetchResizeImageBitmap's
        // parameters, so second and third map straight across.
        return Observable.just<Triple<String, Int, Int>>(Triple(imageUrl, imageHeightPx,
                imageWidthPx))
                .map { resizeSettingsTriple ->
                    (ImageUtil.fetchResizeImageBitmap(picasso, resizeSettingsTriple.first,
                            resizeSettingsTriple.second, resizeSettingsTriple.third))
                }
                .retry(1)

    }

}
