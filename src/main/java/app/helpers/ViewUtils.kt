/*
 * Collects view helpers: a storage permission check, visibility setters, debounced and throttled
 * click handling, and file-size text. It also covers attribute lookups for colors, drawables and
 * dimensions, logging with length-limited tags, and color blending in linear light. Most are
 * top-level functions; ViewUtils forwards a few of them for callers that use an object. Each
 * throttled listener keeps its own clock and main-thread Handler in closure variables, and
 * getAppColor needs GlobalApplication.application to be set first.
 */
package app.helpers

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.TintTypedArray
import com.bumptech.glide.Glide
import norririx.vn.melbenex.GlobalApplication
import java.util.Locale

/**
 * These are checked only below Android 11; from R onward, all-files access is checked instead.
 */
val REQUIRED_STORAGE_PERMISSIONS = arrayOf(
    Manifest.permission.READ_EXTERNAL_STORAGE,
    Manifest.permission.WRITE_EXTERNAL_STORAGE,
)

/**
 * Storage access as the app needs it: all-files access from Android 11, before it every runtime
 * storage permission of REQUIRED_STORAGE_PERMISSIONS.
 */
fun checkStoragePermissionsGranted(context: Context): Boolean =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        Environment.isExternalStorageManager()
    } else {
        REQUIRED_STORAGE_PERMISSIONS.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }

/**
 * hideView and makeGone both set GONE, and showView and makeVisible both set VISIBLE.
 */
fun View.hideView() {
    visibility = View.GONE
}

fun View.showView() {
    visibility = View.VISIBLE
}

fun View.makeGone() {
    visibility = View.GONE
}

fun View.makeVisible() {
    visibility = View.VISIBLE
}

fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

fun View.setOnDebouncedClickListener(onClick: (View) -> Unit) {
    // Uses a 350 ms window, which every click restarts, whether or not it ran.
    this.setOnClickListener(DebouncedClickListener(350, onClick))
}

fun ImageView.loadGlide(context: Context, resId: Int) {
    Glide.with(context).load(resId).into(this)
}

/**
 * Unlike the debounced listener, a click inside the 300 ms window is not dropped but deferred
 * until the window ends, and later early clicks replace the pending one.
 */
fun View.setOnThrottledClickListener(action: () -> Unit) {
    // The listener lambda captures these, so each call of this function has its own timestamp and
    // Handler.
    var lastClickTime = 0L
    val handler = Handler(Looper.getMainLooper())

    this.setOnClickListener {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime >= 300) {
            lastClickTime = currentTime
            action.invoke()
        } else {
            // Clears any earlier deferred run, so a burst of clicks yields at most one delayed
            // action. Example: a run at 1000 and a click at 1100 post the action 200 ms later,
            // near 1300.
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({
                // The window restarts from the moment the deferred action actually runs.
                lastClickTime = System.currentTimeMillis()
                action.invoke()
            }, 300 - (currentTime - lastClickTime))
        }
    }
}

/**
 * Example: 1536.0 gives 1.50 KB, 2097152.0 gives 2.00 MB, and exactly 1024.0 gives 1024.00 B,
 * because the KB test is strictly greater than 1. The decimal separator follows the default
 * locale.
 */
fun formatFileSize(sizeInBytes: Double): String {
    val kbLimit = 1024.0

    val sizeInKB = sizeInBytes / kbLimit
    val sizeInMB = sizeInKB / kbLimit

    return when {
        sizeInMB >= 1.0 -> String.format(Locale.getDefault(), "%.2f MB", sizeInMB)
        sizeInKB > 1.0 -> String.format(Locale.getDefault(), "%.2f KB", sizeInKB)
        else -> String.format(Locale.getDefault(), "%.2f B", sizeInBytes)
    }
}

internal fun isLargeFontScale(context: Context): Boolean {
    val configuration = context.resources.configuration
    // Returns true at 130% text size and above.
    return configuration.fontScale >= 1.3f
}

/**
 * Throws if the application reference in GlobalApplication is still null.
 */
@ColorInt
fun getAppColor(colorRes: Int): Int {
    val context =
        GlobalApplication.application ?: throw RuntimeException("Application context mustn't null")
    return ContextCompat.getColor(context, colorRes)
}

/**
 * Tries a ContextCompat lookup of the attribute's resource id first. It falls back to the
 * TypedArray's own value when the attribute is missing, the id is 0, or the lookup returns null.
 */
internal fun getColorStateList2(
    context: Context, attributes: TypedArray,
    index: Int,
): ColorStateList? {
    if (attributes.hasValue(index)) {
        val resourceId = attributes.getResourceId(index, 0)
        if (resourceId != 0) {
            val value = ContextCompat.getColorStateList(context, resourceId)
            if (value != null) {
                return value
            }
        }
    }

    return attributes.getColorStateList(index)
}

/**
 * Uses the same order of resolution as getColorStateList2, but reads from AppCompat's
 * TintTypedArray.
 */
fun getColorStateFromAttributes(context: Context, attributes: TintTypedArray, index: Int): ColorStateList? {
    if (attributes.hasValue(index)) {
        val resourceId: Int = attributes.getResourceId(index, 0)
        if (resourceId != 0) {
            val value: ColorStateList? = ContextCompat.getColorStateList(context, resourceId)
            if (value != null) {
                return value
            }
        }
    }
    return attributes.getColorStateList(index)
}

/**
 * A ColorDrawable becomes a one-color list. ColorStateListDrawable exists only from Android 10,
 * hence the version check, and any other drawable gives null.
 */
internal fun getColorStateListFromDrawable(drawable: Drawable): ColorStateList? {
    if (drawable is ColorDrawable) {
        return ColorStateList.valueOf(drawable.color)
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && drawable is ColorStateListDrawable) {
        return drawable.colorStateList
    }
    return null
}

/**
 * Loads through AppCompatResources first, which inflates vector drawables on older releases, then
 * falls back to the TypedArray.
 */
internal fun getDrawable(context: Context, attributes: TypedArray, index: Int): Drawable? {
    if (attributes.hasValue(index)) {
        val resourceId = attributes.getResourceId(index, 0)
        if (resourceId != 0) {
            val value = AppCompatResources.getDrawable(context, resourceId)
            if (value != null) {
                return value
            }
        }
    }
    return attributes.getDrawable(index)
}

internal fun getDimensionPixelSize(
    context: Context,
    attributes: TypedArray,
    index: Int,
    defaultValue: Int
): Int {
    val value = TypedValue()
    // If the value is a theme attribute reference, value.data is that attribute's id and is
    // resolved against the current theme; otherwise the dimension is read directly.
    return if (attributes.getValue(index, value) &&
        value.type == TypedValue.TYPE_ATTRIBUTE
    ) {
        val secondaryAttributes: TypedArray =
            context.getTheme().obtainStyledAttributes(intArrayOf(value.data))
        val dimensionPixelSize: Int = secondaryAttributes.getDimensionPixelSize(0, defaultValue)
        // The temporary TypedArray is recycled once its single value has been read.
        secondaryAttributes.recycle()
        dimensionPixelSize
    } else attributes.getDimensionPixelSize(index, defaultValue)
}

/**
 * Decodes a 0..1 sRGB value to linear light under the sRGB standard. Example: 0.5 becomes
 * ((0.5+0.055)/1.055)^2.4, which is about 0.214.
 */
internal fun toLinearComponent(f_srgb: Float): Float {
    return if (f_srgb <= 0.04045f) f_srgb / 12.92f else Math.pow(((f_srgb + 0.055f) / 1.055f).toDouble(), 2.4000000953674316).toFloat()
}

/**
 * str2 is a String.format pattern filled with obj. The message is built only when the tag is
 * loggable at DEBUG.
 */
fun debugLog(str: String, str2: String, obj: Any) {
    val logTag = logTag(str)
    if (Log.isLoggable(logTag, Log.DEBUG)) {
        Log.d(logTag, String.format(str2, obj))
    }
}

fun errorLog(str: String, str2: String, e: Exception) {
    val logTag = logTag(str)
    if (Log.isLoggable(logTag, Log.ERROR)) {
        Log.e(logTag, str2, e)
    }
}

/**
 * Raises i to at least i2 and caps it at 1073741823. An i2 above that cap fails require with
 * IllegalArgumentException. Example: clampToRange(5, 10) gives 10.
 */
fun clampToRange(i: Int, i2: Int): Int {
    require(i2 <= 1073741823) { String.format("min (%s) must be less than or equal to max (%s)", Integer.valueOf(i2), Integer.valueOf(1073741823)) }
    return Math.min(Math.max(i, i2), 1073741823)
}

fun logTag(str: String): String {
    // Before API 26, Log.isLoggable rejects tags over 23 characters, so the prefixed tag is cut to
    // 23.
    return if (Build.VERSION.SDK_INT < 26) {
        val sb = "TRuntime.$str"
        if (sb.length > 23) sb.substring(0, 23) else sb
    } else {
        "TRuntime".toString() + "." + str
    }
}

internal fun isRtl(view: View): Boolean {
    return view.layoutDirection == View.LAYOUT_DIRECTION_RTL
}

// Blends two ARGB colors; the color channels are interpolated in linear color space.
fun blendColors(f: Float, i: Int, i2: Int): Int {
    // Equal colors, or fractions at or beyond 0 and 1, return an endpoint unchanged and skip
    // conversion and rounding.
    if (i == i2) {
        return i
    }
    if (f <= 0.0f) {
        return i
    }
    if (f >= 1.0f) {
        return i2
    }
    // Alpha is interpolated directly on its 0..1 scale; only red, green and blue pass through
    // toLinearComponent.
    val srgbComponent = ((i ushr 24) and 255) / 255.0f
    var srgbComponent2 = f
    val srgbComponent3 = toLinearComponent(((i ushr 16) and 255) / 255.0f)
    val srgbComponent4 = toLinearComponent(((i ushr 8) and 255) / 255.0f)
    val srgbComponent5 = toLinearComponent((i and 255) / 255.0f)
    val srgbComponent6 = toLinearComponent(((i2 ushr 16) and 255) / 255.0f)
    val srgbComponent7 = toLinearComponent(((i2 ushr 8) and 255) / 255.0f)
    val srgbComponent8 = toLinearComponent((i2 and 255) / 255.0f)
    // Example: f 0.5 with alphas 255 and 0 gives 0.5, which rounds to 128.
    val d = srgbComponent + srgbComponent2 * (((i2 ushr 24) and 255) / 255.0f - srgbComponent)
    var tcA = srgbComponent4
    val i3 = srgbComponent2
    val tcA3 = srgbComponent3 + i3 * (srgbComponent6 - srgbComponent3)
    tcA = tcA + i3 * (srgbComponent7 - tcA)
    val tcA2 = srgbComponent5 + i3 * (srgbComponent8 - srgbComponent5)
    // Each color channel is re-encoded with toSrgbComponent, scaled to 0..255, rounded and packed
    // back as ARGB. Example: opaque black and white at 0.5 give linear 0.5, about 0.735 in sRGB,
    // so 188 per channel.
    return (Math.round(d * 255.0f) shl 24) or (Math.round(toSrgbComponent(tcA3) * 255.0f) shl 16) or (Math.round(toSrgbComponent(tcA) * 255.0f) shl 8) or Math.round(toSrgbComponent(tcA2) * 255.0f)
}

/**
 * Inverse of toLinearComponent: linear 0.214 returns to about 0.5, and linear 0.5 maps to about
 * 0.735.
 */
fun toSrgbComponent(f_linear: Float): Float {
    return if (f_linear <= 0.0031308f) f_linear * 12.92f else ((Math.pow(f_linear.toDouble(), 0.4166666567325592)
            * 1.0549999475479126) - 0.054999999701976776).toFloat()
}

/**
 * Codes not listed here return the supplied default mode.
 */
internal fun getPorterDuffMode(i: Int, porterDuffMode: PorterDuff.Mode): PorterDuff.Mode {
    return when (i) {
        3 -> PorterDuff.Mode.SRC_OVER
        5 -> PorterDuff.Mode.SRC_IN
        9 -> PorterDuff.Mode.SRC_ATOP
        14 -> PorterDuff.Mode.MULTIPLY
        15 -> PorterDuff.Mode.SCREEN
        16 -> PorterDuff.Mode.ADD
        else -> porterDuffMode
    }
}

/**
 * The helpers above as the screens written against an object call them:
 * ViewUtils.makeGone(view), ViewUtils.formatFileSize(size).
 */
object ViewUtils {
    fun makeGone(view: View) = view.makeGone()

    fun makeVisible(view: View) = view.makeVisible()

    fun makeInvisible(view: View) = view.makeInvisible()

    /**
     * Fully qualified so that it calls the top-level function; an unqualified call would resolve
     * to this member and recurse.
     */
    fun formatFileSize(sizeInBytes: Double) = app.helpers.formatFileSize(sizeInBytes)
}
