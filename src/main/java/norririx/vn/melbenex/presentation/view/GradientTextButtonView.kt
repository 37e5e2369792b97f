/*
 * Compound view that inflates a layout holding a text view and sets its text from the first
 * styleable attribute when one is given. Clicks on the inflated root go to a replaceable onClick
 * lambda.
 */
package norririx.vn.melbenex.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.res.use
import binding.GradientTextButtonBinding
import com.melbenex.datarecovery.restorephoto.deletedvideo.R

class GradientTextButtonView constructor(
    context: Context, val attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    /**
     * Inflated without attaching and then added here through also, so the root is added once.
     */
    private val binding: GradientTextButtonBinding = GradientTextButtonBinding.inflate(
        LayoutInflater.from(context),
        this,
        false
    ).also { addView(it.root) }

    /**
     * Read at click time, so a lambda assigned after construction takes effect; the default does
     * nothing.
     */
    var onClick: () -> Unit = {}

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.GradientTextButtonView, DEFAULT_STYLE, DEFAULT_STYLE
        ).use { typedArray ->
            if (typedArray.hasValue(0))
                binding.textView.text = typedArray.getString(0)
        }

        binding.root.setOnClickListener {
            onClick.invoke()
        }
    }

    fun setText(text: String) {
        binding.textView.text = text
    }

    companion object {
        private const val DEFAULT_STYLE = 0
    }
}
