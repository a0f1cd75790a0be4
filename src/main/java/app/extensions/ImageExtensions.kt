/*
 * Hands a possibly null url straight to Glide for this view.
 */
package app.extensions

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads the image at [url] into this view with Glide. */
fun ImageView.fromUrl(url: String?) {
    Glide.with(context).load(url).into(this)
}
