package unnamed

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide

// A button that no longer acts (delete and share once there is no file).
fun View.disable() {
    isEnabled = false
}

// Shows the image at uri, or a frame of the video there, through Glide.
fun ImageView.loadImage(context: Context, uri: Uri) {
    // Glide ties the load to context; an Activity context stops it when the activity is destroyed.
    Glide.with(context).load(uri).into(this)
}
