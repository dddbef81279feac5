/*
 * Loads remote images through a caller-supplied Picasso instance and prepares them for display.
 * Both fetch methods use Picasso's blocking get(), so they must run off the main thread, and they
 * surface load failures as IOException. RxSharedUtil wraps them in retrying Observables.
 */
package au.com.callafen.util

import android.content.Context
import android.graphics.Bitmap
import android.view.animation.AccelerateInterpolator

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory

import com.squareup.picasso.Picasso

import java.io.IOException

@SuppressWarnings("WeakerAccess")
object ImageUtil {

    /**
     * This method returns a resized and cropped (to fit) bitmap from a given url.
     */
    @Throws(IOException::class)
    internal fun fetchResizeImageBitmap(picasso: Picasso, imageUrl: String,
                                        preferredImageSizePxHeight: Int,
                                        preferredImageSizePxWidth: Int): Bitmap {

        // Picasso's resize takes width first, so the height-then-width parameters are passed in
        // width, height order; centerCrop then fills that exact box and trims the overflow.
        return picasso.load(imageUrl).resize(preferredImageSizePxWidth, preferredImageSizePxHeight)
                .centerCrop().get()

    }

    /**
     * This method returns a non-resized and non-cropped bitmap from a given url.
     */
    @Throws(IOException::class)
    internal fun fetchImageBitmap(picasso: Picasso, imageUrl: String): Bitmap {
        return picasso.load(imageUrl).get()
    }

    internal fun fadeInImageView(imageView: AppCompatImageView, durationMs: Int) {

        // Alpha is zeroed before animating so the view starts invisible and rises to 1 over
        // durationMs, accelerating toward the end.
        imageView.alpha = 0f
        imageView.animate()
                .alpha(1f)
                .setInterpolator(AccelerateInterpolator())
                .setDuration(durationMs.toLong())
                .withEndAction {
                }

    }

    internal fun createCircleCroppedImage(context: Context, nonCircleBitmap: Bitmap): RoundedBitmapDrawable {
        val circleDrawable = RoundedBitmapDrawableFactory.create(context.resources,
                nonCircleBitmap)
        circleDrawable.cornerRadius = nonCircleBitmap.width.toFloat()
        return circleDrawable
    }

}
