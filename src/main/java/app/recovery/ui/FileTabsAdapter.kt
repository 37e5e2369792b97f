/*
 * Supplies ViewPager2 with a fixed list of page fragments: each position returns the list entry at
 * that index, and the page count is the list size.
 */
package app.recovery.ui

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

internal class FileTabsAdapter(
    fragment: Fragment,
    private val listFragment: List<Fragment>,
) : FragmentStateAdapter(fragment.childFragmentManager, fragment.lifecycle) {

    override fun createFragment(position: Int): Fragment =
        listFragment[position]

    override fun getItemCount() =
        listFragment.size
}
