package app.fonts

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/**
 * A font of res/font, or the default typeface when it cannot be loaded (no font file is bundled).
 */
object FontLoader {
    fun loadTypeface(fontId: Int, context: Context): Typeface = try {
        // getFont can return null as well as throw; both cases give Typeface.DEFAULT.
        ResourcesCompat.getFont(context, fontId) ?: Typeface.DEFAULT
    } catch (e: Resources.NotFoundException) {
        Typeface.DEFAULT
    }
}
