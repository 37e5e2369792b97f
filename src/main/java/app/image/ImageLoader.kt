package app.image

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads a file's picture (an image, or a video's frame) into a thumbnail through Glide.
 */
object ImageLoader {
    fun load(imageView: ImageView, context: Context, path: String) {
        // Glide ties the request to this context's lifecycle, so the load stops with that screen.
        Glide.with(context).load(path).into(imageView)
    }
}

fun ImageView.loadImage(context: Context, path: String) = ImageLoader.load(this, context, path)
