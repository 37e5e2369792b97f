package app.ui

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

object ThemeAttributes {
    // Shows the image at path, or a frame of the video there, through Glide.
    fun loadImage(view: ImageView, context: Context, path: String) {
        Glide.with(context).load(path).into(view)
    }
}
