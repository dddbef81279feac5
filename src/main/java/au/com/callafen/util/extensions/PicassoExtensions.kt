/*
 * Loads images through Picasso's blocking get(), so callers must run these calls off the main
 * thread.
 */
package au.com.callafen.util.extensions

import android.graphics.Bitmap
import com.squareup.picasso.Picasso
import io.reactivex.Observable

fun Picasso.fetchImageWithRetry(imageUrl: String): Observable<Bitmap> {
    // If the first fetch fails, retry(1) subscribes once more, so there are at most two attempts
    // before the error is passed on.
    return Observable
            .just(imageUrl)
            .map { url -> fetchBitmap(url) }
            .retry(1)
}

fun Picasso.fetchBitmap(imageUrl: String): Bitmap {
    return this.load(imageUrl).get()
}

fun Picasso.fetchBitmap(imageRes: Int): Bitmap {
    return this.load(imageRes).get()
}
