/*
 * Shows four text tabs (photo, video, audio and other file) in a horizontal strip and keeps them
 * in step with an optional ViewPager2. A tab click sets selectedTab, restyles the tabs and moves
 * the pager. A page change in the pager sets selectedTab and restyles, so both paths meet in the
 * companion updateTabSelection. The binding lasts from construction until detachment, and the
 * pager link lasts from setUpWithViewPager until detachment.
 */
package norririx.vn.melbenex.presentation.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.HorizontalScrollView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager2.widget.ViewPager2
import com.melbenex.datarecovery.restorephoto.deletedvideo.R
import unnamed.DeepScanTabListener
import unnamed.LayoutDeepScanTabBinding
import unnamed.LogSink
import unnamed.Logger

class DeepScanTabLayout(context: Context, val attrs: AttributeSet?) : HorizontalScrollView(context, attrs) {

    /**
     * The fonts load on first use, when a tab is first restyled, not during construction.
     */
    private val selectedTypeface by lazy { ResourcesCompat.getFont(context, R.font.roboto_bold) }
    private val unselectedTypeface by lazy { ResourcesCompat.getFont(context, R.font.roboto_regular) }

    private val selectedFont: Typeface? get() = selectedTypeface
    private val unSelectedFont: Typeface? get() = unselectedTypeface

    /**
     * Index of the highlighted tab: 0 photo, 1 video, 2 audio, 3 other file, matching the pager
     * pages the click handlers select. Setting it directly does not restyle the tabs.
     */
    var selectedTab = DEFAULT_TAB

    private var binding: LayoutDeepScanTabBinding? = null
    /**
     * Throws once onDetachedFromWindow has cleared binding, so no tab code may run after
     * detachment.
     */
    private val currentBinding get() = binding!!

    private var viewPager: ViewPager2? = null
    init {
        // Inflated with attachToRoot false and then added by hand, so the inflated view becomes
        // the single child that a HorizontalScrollView allows.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_deep_scan_tab, this, false)
        addView(view)
        binding = LayoutDeepScanTabBinding.bind(view)
        currentBinding.root.apply {
            isHorizontalScrollBarEnabled = false
            scrollBarSize = 0
        }
        currentBinding.tvTabPhoto.setOnClickListener {
            selectedTab = 0
            updateTabSelection()
            viewPager?.currentItem = selectedTab
        }

        // Example: tapping Video sets index 1, selects and bolds tvTabVideo, scrolls to it, then
        // asks the pager for page 1. The pager's onPageSelected then repeats the same restyle for
        // index 1.
        currentBinding.tvTabVideo.setOnClickListener {
            selectedTab = 1
            updateTabSelection()
            viewPager?.currentItem = selectedTab
        }

        currentBinding.tvTabAudio.setOnClickListener {
            selectedTab = 2
            updateTabSelection()
            viewPager?.currentItem = selectedTab
        }

        currentBinding.tvTabOtherFile.setOnClickListener {
            selectedTab = 3
            updateTabSelection()
            viewPager?.currentItem = selectedTab
        }
    }

    companion object {
        const val DEFAULT_TAB = 0
        /**
         * Marks exactly one tab selected and bold and the other three unselected and regular, then
         * scrolls to the chosen tab. An index outside 0 to 3 matches no branch and leaves the tabs
         * unchanged.
         */
        fun updateTabSelection(deepScanTabLayout: DeepScanTabLayout) {
            when (deepScanTabLayout.selectedTab) {
                0  -> {
                    deepScanTabLayout.currentBinding.tvTabPhoto.isSelected = true
                    deepScanTabLayout.currentBinding.tvTabVideo.isSelected = false
                    deepScanTabLayout.currentBinding.tvTabOtherFile.isSelected = false
                    deepScanTabLayout.currentBinding.tvTabAudio.isSelected = false
                    deepScanTabLayout.currentBinding.tvTabPhoto.typeface = deepScanTabLayout.selectedFont
                    deepScanTabLayout.currentBinding.tvTabVideo.typeface = deepScanTabLayout.unSelectedFont
                    deepScanTabLayout.currentBinding.tvTabOtherFile.typeface = deepScanTabLayout.unSelectedFont
                    deepScanTabLayout.currentBinding.tvTabAudio.typeface = deepScanTabLayout.unSelectedFont
                    deepScanTabLayout.scrollToTab(deepScanTabLayout.currentBinding.tvTabPhoto)
                }

                1 -> {
                    deepScanTabLayout.currentBinding.tvTabPhoto.isSelected = false
                    deepScanTabLayout.currentBinding.tvTabVideo.isSelected = true
                    deepScanTabLayout.currentBinding.tvTabOtherFile.isSelected = false
                    deepScanTabLayout.currentBinding.tvTabAudio.isSelected = false
                    deepScanTabLayout.currentBinding.tvTabPhoto.typeface = deepScanTabLayout.unSelectedFont
                    deepScanTabLayout.currentBinding.tvTabVideo.typeface = deepScanTabLayout.selectedFont
                    deepScanTabLayout.currentBinding.tvTabOtherFile.typeface = deepScanTabLayout.unSelectedFont
                    deepScanTabLayout.currentBinding.tvTabAudio.typeface = deepScanTabLayout.unSelectedFont
                    deepScanTabLayout.scrollToTab(deepScanTabLayout.currentBinding.tvTabVideo)
                }

                2 -> {
                    deepScanTabLayout.currentBinding.tvTabPhoto.isSelected = false
                    deepScanTabLayout.currentBinding.tvTabVideo.isSelected = false
                    deepScanTabLayout.currentBinding.tvTabOtherFile.isSelected = false
                    deepScanTabLayout.currentBinding.tvTabAudio.isSelected = true
                    deepScanTabLayout.currentBinding.tvTabPhoto.typeface = deepScanTabLayout.unSelectedFont
                    deepScanTabLayout.currentBinding.tvTabVideo.typeface = deepScanTabLayout.unSelectedFont
                    deepScanTabLayout.currentBinding.tvTabOtherFile.typeface = deepScanTabLayout.unSelectedFont
                    deepScanTabLayout.currentBinding.tvTabAudio.typeface = deepScanTabLayout.selectedFont
                    deepScanTabLayout.scrollToTab(deepScanTabLayout.currentBinding.tvTabAudio)
                }

                3 -> {
                    deepScanTabLayout.currentBinding.tvTabPhoto.isSelected = false
                    deepScanTabLayout.currentBinding.tvTabVideo.isSelected = false
                    deepScanTabLayout.currentBinding.tvTabAudio.isSelected = false
                    deepScanTabLayout.currentBinding.tvTabOtherFile.isSelected = true
                    deepScanTabLayout.currentBinding.tvTabPhoto.typeface = deepScanTabLayout.unSelectedFont
                    deepScanTabLayout.currentBinding.tvTabVideo.typeface = deepScanTabLayout.unSelectedFont
                    deepScanTabLayout.currentBinding.tvTabAudio.typeface = deepScanTabLayout.unSelectedFont
                    deepScanTabLayout.currentBinding.tvTabOtherFile.typeface = deepScanTabLayout.selectedFont
                    deepScanTabLayout.scrollToTab(deepScanTabLayout.currentBinding.tvTabOtherFile)
                }
            }
        }
    }

    private fun updateTabSelection() {
        updateTabSelection(this)
    }

    /**
     * Scrolls the binding root horizontally to the tab's left coordinate within its parent. Before
     * layout that coordinate is still 0.
     */
    fun scrollToTab(selectedTab: TextView) {
        currentBinding.root.smoothScrollTo(selectedTab.left, 0)
    }

    /**
     * Clears the binding and unhooks the page callback before the view leaves the window. After
     * this the pager no longer calls back into a view whose binding is gone.
     */
    override fun onDetachedFromWindow() {
        binding = null
        viewPager?.unregisterOnPageChangeCallback(pageChangeListener)
        viewPager = null
        super.onDetachedFromWindow()
    }

    // Always reads as null; assigned values are ignored.
    var listener: DeepScanTabListener?
        get() = null
        set(value) {}

    /**
     * Only registers the callback. It neither pushes selectedTab to the pager nor reads the
     * pager's current page, so the two agree only after the next click or page change. Any
     * exception is logged, and the link stays as far as it got.
     */
    fun setUpWithViewPager(viewPager: ViewPager2) {
        try {
            this.viewPager = viewPager
            this.viewPager!!.registerOnPageChangeCallback(pageChangeListener)
        } catch (e: Exception) {
            Logger.shared.tag("RecoveredTabView")
            e.toString()
            LogSink.error()
        }
    }

    /**
     * Initialized during construction after the init block, so it already exists before any caller
     * can reach setUpWithViewPager.
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Swiping the pager moves the tab highlight; a tab click moves the pager too.
            selectedTab = position
            updateTabSelection()
        }
    }
}
