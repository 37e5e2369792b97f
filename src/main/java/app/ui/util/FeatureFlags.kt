/*
 * Collects stateless helpers for UI code: attribute-id arrays for vector drawables, argument
 * checks, color math, theme lookups, ad error builders and motion easing resolution. Theme lookups
 * go through ThemeAttributes and, when the resolved value points at a resource, load the color
 * through ColorResources. isLightColor borrows a reusable three-slot buffer from
 * ColorUtils.TEMP_ARRAY instead of allocating one per call. resolveMotionEasing uses
 * matchesFunction and parseControlPoint to turn a theme string into an interpolator. The animator
 * helpers apply one action to each of their vararg arguments.
 */
package app.ui.util

import R7.RangeUtils
import F.ColorUtils
import C.ColorResources
import g.ThemeAttributes
import O.MotionInterpolators
import Y0.ChildViewFinder
import o2.MotionAnimator

import android.animation.TimeInterpolator
import android.content.ContentResolver
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.TypedValue
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator

import com.google.android.gms.ads.AdError

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A Kotlin object, so one shared instance holds the arrays below and every helper is called as
 * FeatureFlags.name.
 */
object FeatureFlags {
    // Conjuntos de atributos usados al inflar drawables vectoriales.
    val vectorAttrs = intArrayOf(
        android.R.attr.name,
        android.R.attr.tint,
        android.R.attr.height,
        android.R.attr.width,
        android.R.attr.alpha,
        android.R.attr.autoMirrored,
        android.R.attr.tintMode,
        android.R.attr.viewportWidth,
        android.R.attr.viewportHeight
    )

    /**
     * Each value read from a TypedArray obtained with one of these arrays is indexed by its
     * attribute's position in the array, so reordering entries changes what every index returns.
     */
    val groupAttrs = intArrayOf(
        android.R.attr.name,
        android.R.attr.pivotX,
        android.R.attr.pivotY,
        android.R.attr.scaleX,
        android.R.attr.scaleY,
        android.R.attr.rotation,
        android.R.attr.translateX,
        android.R.attr.translateY
    )

    val pathAttrs = intArrayOf(
        android.R.attr.name,
        android.R.attr.fillColor,
        android.R.attr.pathData,
        android.R.attr.strokeColor,
        android.R.attr.strokeWidth,
        android.R.attr.trimPathStart,
        android.R.attr.trimPathEnd,
        android.R.attr.trimPathOffset,
        android.R.attr.strokeLineCap,
        android.R.attr.strokeLineJoin,
        android.R.attr.strokeMiterLimit,
        android.R.attr.strokeAlpha,
        android.R.attr.fillAlpha,
        android.R.attr.fillType
    )

    val clipPathAttrs = intArrayOf(
        android.R.attr.name,
        android.R.attr.pathData,
        android.R.attr.fillType
    )

    val drawableAttrs = intArrayOf(android.R.attr.drawable)
    val animatedVectorAttrs = intArrayOf(
        android.R.attr.name,
        android.R.attr.animation
    )

    /**
     * Formats the instant in the device's default time zone as yyyyMMdd and parses the digits,
     * giving an eight-digit number that sorts in calendar order. Two timestamps on the same local
     * day give equal values.
     */
    fun toDateInt(timestamp: Long): Long {
        val date = Date(timestamp)
        val format = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        return format.format(date).toLong()
    }

    /**
     * Throws IllegalArgumentException carrying str when z is false. A null str gives an exception
     * without a message.
     */
    fun checkArgument(str: String?, z: Boolean) {
        if (!z) {
            throw IllegalArgumentException(str)
        }
    }

    /**
     * Delegates with a fixed message, so callers that need their own text call
     * checkNotNullWithMessage directly.
     */
    fun checkNotNull(obj: Any?) {
        checkNotNullWithMessage(obj, "Argument must not be null")
    }

    fun checkNotNullWithMessage(obj: Any?, str: String?) {
        if (obj == null) {
            throw NullPointerException(str)
        }
    }



    /**
     * Multiplies the color's alpha by i2 as a 0–255 factor with integer division. For example,
     * alpha 128 with i2 128 gives 128*128/255 = 64, and i2 255 keeps the alpha unchanged. RGB
     * channels are untouched.
     */
    fun modulateAlpha(i: Int, i2: Int): Int {
        return ColorUtils.setAlphaComponent(
            i,
            (Color.alpha(i) * i2) / 0xFF
        )
    }

    /**
     * The two error builders differ only in the domain string passed to AdError.
     */
    fun createMediationError(code: Int, message: String): AdError {
        return AdError(code, message, "com.google.ads.mediation.pangle")
    }

    @Suppress("SameParameterValue")
    fun createPangleError(code: Int, message: String): AdError {
        return AdError(code, message, "com.pangle.ads")
    }

    /**
     * A color resource reference resolves with a non-zero resourceId and is loaded through
     * ColorResources. An inline color literal has resourceId 0 and its value sits directly in
     * data.
     */
    fun getViewThemeColor(id: Int, view: View): Int {
        val context = view.context
        val mttpResolvedAttribute = ThemeAttributes.resolveThemeAttribute(
            view.context,
            id,
            view.javaClass.canonicalName
        )
        val resourceId = mttpResolvedAttribute.resourceId
        return if (resourceId != 0) ColorResources.getColor(
            context,
            resourceId
        ) else mttpResolvedAttribute.data
    }

    /**
     * Uses the same resource-or-data rule as getViewThemeColor, but returns the caller's default
     * when getTypedValue returns null.
     */
    fun getThemeColorOrDefault(context: Context, id: Int, default: Int): Int {
        val typedValueA = ThemeAttributes.getTypedValue(id, context)
        val valueOf = typedValueA?.let {
            val resourceId = it.resourceId
            if (resourceId != 0) ColorResources.getColor(context, resourceId) else it.data
        }
        return valueOf ?: default
    }

    /**
     * A non-numeric entry fails in toFloat with NumberFormatException. Values outside the
     * inclusive range 0 to 1, such as 1.2, are rejected.
     */
    fun parseControlPoint(i: Int, strArr: Array<out String>): Float {
        val parseFloat = strArr[i].toFloat()
        if (parseFloat < 0.0f || parseFloat > 1.0f) {
            throw IllegalArgumentException(
                "Motion easing control point value must be between 0 and 1; instead got: $parseFloat"
            )
        }
        return parseFloat
    }

    /**
     * Reports the size in bytes as a Double and returns 0.0 for a path that does not exist, so a
     * missing file and an empty file look the same.
     */
    fun getFileLength(file: File): Double {
        val result: Double
        result = if (file.exists()) {
            file.length().toDouble()
        } else 0.0
        return result
    }




    /**
     * Only the exact value 0 returns early, and alpha is ignored. Opaque black still runs the
     * conversion and gets Y = 0, so it is reported dark. White gives linear channels of 1.0, so Y
     * = 100 and 100 / 100 = 1.0 > 0.5, which counts as light.
     */
    fun isLightColor(i: Int): Boolean {
        if (i == 0) {
            return false
        }
        // Convierte el color sRGB a XYZ y compara la luminancia (Y) con 0.5
        val tempArray = ColorUtils.TEMP_ARRAY
        // The buffer is created on first use and stored back for later calls. Only its Y slot
        // feeds the result.
        var tlXyz: DoubleArray? = tempArray.get()
        if (tlXyz == null) {
            tlXyz = DoubleArray(3)
            tempArray.set(tlXyz)
        }
        val red = Color.red(i)
        val green = Color.green(i)
        val blue = Color.blue(i)
        if (tlXyz.size != 3) {
            throw IllegalArgumentException("outXyz must have a length of 3.")
        }
        // Each channel is linearized with the sRGB transfer curve: small values are divided by
        // 12.92, and larger ones go through the 2.4 power curve.
        val sr = red / 255.0
        val linearRed = if (sr < 0.04045) sr / 12.92 else Math.pow((sr + 0.055) / 1.055, 2.4)
        val sg = green / 255.0
        val linearGreen = if (sg < 0.04045) sg / 12.92 else Math.pow((sg + 0.055) / 1.055, 2.4)
        val sb = blue / 255.0
        val linearBlue = if (sb < 0.04045) sb / 12.92 else Math.pow((sb + 0.055) / 1.055, 2.4)
        tlXyz[0] = (0.1805 * linearBlue + (0.3576 * linearGreen + 0.4124 * linearRed)) * 100.0
        tlXyz[1] = (0.0722 * linearBlue + (0.7152 * linearGreen + 0.2126 * linearRed)) * 100.0
        tlXyz[2] = (linearBlue * 0.9505 + (linearGreen * 0.1192 + linearRed * 0.0193)) * 100.0
        return tlXyz[1] / 100 > 0.5
    }

    /**
     * Build.VERSION_CODES.R is API level 30.
     */
    fun isAndroid11OrAbove(): Boolean {

        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
    }

    /**
     * Checks whether thisString has the form name(...). For example, "path(M0 0)" matches "path",
     * while "pathx(1)" and "path(1" do not.
     */
    fun matchesFunction(thisString: String, thatString: String) =
        thisString.startsWith("$thatString(") && thisString.endsWith(")")

    /**
     * Accepts only content URIs whose authority is MediaStore.AUTHORITY. Null or file URIs return
     * false.
     */
    fun isMediaStoreUri(uri: Uri?) =
        uri != null && ContentResolver.SCHEME_CONTENT == uri.scheme && MediaStore.AUTHORITY == uri.authority

    /**
     * Returns false when called with no animators.
     */
    fun anyAnimatorRunning(vararg animators: MotionAnimator): Boolean {
        return animators.any { it.isRunning }
    }

    /**
     * For example, f = 0.5 and an overlay alpha of 200 give round(100) = 100. compositeColors then
     * blends the overlay i2 over the base i.
     */
    fun applyAlphaFactor(f: Float, i: Int, i2: Int): Int {
        // Escala el alfa del color superpuesto por f y lo compone sobre el color base.
        val colorWithModulatedAlpha =
            ColorUtils.setAlphaComponent(i2, Math.round(f * Color.alpha(i2)))
        return ColorUtils.compositeColors(colorWithModulatedAlpha, i)
    }


    /**
     * Devuelve `typeface` con el peso ajustado según `fontWeightAdjustment` de la configuración,
     * acotado entre 1 y 1000.
     *
     * @param configuration la configuración actual, que indica si hay un ajuste de peso.
     * @param typeface tipo de letra a ajustar.
     * @return el tipo de letra ajustado, o `null` si no hay ajuste o `typeface` es nulo.
     */
        fun getAdjustedTypeface(configuration: Configuration, typeface: Typeface?): Typeface? {
        // Configuration.fontWeightAdjustment exists only from API 31, so the version check must
        // run first. An undefined or zero adjustment leaves nothing to change.
        val useAdjustedFontWeight =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
 configuration.fontWeightAdjustment != Configuration.FONT_WEIGHT_ADJUSTMENT_UNDEFINED &&
             configuration.fontWeightAdjustment != 0
            if (!useAdjustedFontWeight || typeface == null) {
            return null
        }

              val oldWeight = typeface.weight
        // Adds the adjustment to the current weight and clamps the sum to 1..1000. For example,
        // 400 + 300 = 700, while 900 + 300 = 1200 becomes 1000.
        val newWeight = RangeUtils.clamp(
            oldWeight + configuration.fontWeightAdjustment,
            1,
            1000
        )

                return Typeface.create(typeface, newWeight, typeface.isItalic)
    }

    /**
     * Only a decimal integer value is used. Hex integers, other value types or an unresolved
     * attribute all yield fallback.
     */
    fun getThemeInt(context: Context, attrResId: Int, fallback: Int): Int {
        val value = ThemeAttributes.getTypedValue(attrResId, context)
        return if (value != null && value.type == TypedValue.TYPE_INT_DEC) {
            value.data
        } else {
            fallback
        }
    }
    fun resolveMotionEasing(
        context: Context,
        attrResId: Int,
        defaultInterpolator: Interpolator?
    ): TimeInterpolator? {
        val easingResolved = TypedValue()
        // An attribute missing from the theme is not an error; the caller's default interpolator,
        // possibly null, is returned.
        if (!context.theme.resolveAttribute(attrResId, easingResolved, true)) {
            return defaultInterpolator
        }

        // A resolved @interpolator reference also arrives as TYPE_STRING, holding the resource
        // file path with resourceId set. That is why strings in neither function form go to the
        // resource branch below.
        if (easingResolved.type != TypedValue.TYPE_STRING) {
            throw IllegalArgumentException(
                "Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes."
            )
        }

        // A null string becomes "null", which matches neither function form and so goes to the
        // resource branch.
        val easingString = easingResolved.string?.toString() ?: "null"
        return if (matchesFunction(easingString, "cubic-bezier") || matchesFunction(
                easingString, "path"
            )
        ) {
            // Puntos de control leídos de una cadena con el formato cubic-bezier() de CSS,
            // con valores entre 0 y 1 separados por comas.
            if (matchesFunction(easingString, "cubic-bezier")) {
                // Strips "cubic-bezier(" and the closing parenthesis, then splits on commas, so
                // "cubic-bezier(0.4,0,0.2,1)" yields four parts. An empty part left by a trailing
                // comma is removed by dropLastWhile.
                val easingArgs =
                    easingString.substring(
                        "cubic-bezier".length + 1,
                        easingString.length - 1
                    ).split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                if (easingArgs.size != 4) {
                    throw IllegalArgumentException(
                        "Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: ${easingArgs.size}"
                    )
                }
                return MotionInterpolators.cubicBezier(
                    parseControlPoint(0, easingArgs),
                    parseControlPoint(1, easingArgs),
                    parseControlPoint(2, easingArgs),
                    parseControlPoint(3, easingArgs)
                )
            } else if (matchesFunction(easingString, "path")) {
                // Everything between "path(" and the final ")" is passed on as path data.
                val path =
                    easingString.substring("path".length + 1, easingString.length - 1)
                return MotionInterpolators.pathInterpolator(ChildViewFinder.createPathFromString(path))
            } else {
                throw IllegalArgumentException("Invalid motion easing type: $easingString")
            }
        } else {
            // Carga el interpolador a partir de su ID de recurso con AnimationUtils.loadInterpolator
            AnimationUtils.loadInterpolator(context, easingResolved.resourceId)
        }
    }

    /**
     * Starts each animator in argument order; a call with no arguments does nothing.
     */
    fun startAnimators(vararg animators: MotionAnimator) =
        animators.forEach { it.start() }

    /**
     * Stops each animator in argument order.
     */
    fun stopAnimators(vararg animators: MotionAnimator) =
        animators.forEach { it.stop() }
}
