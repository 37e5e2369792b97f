/*
 * Feeds a prebuilt list of fragments to a ViewPager2 by position, with the item count equal to the
 * list size.
 */
package app.onboarding

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import norririx.vn.melbenex.presentation.screen.onboarding.OnBoardingActivity
import java.util.ArrayList

class OnBoardingPagerAdapter(fragment: OnBoardingActivity, listFragment: ArrayList<Fragment>) :
    FragmentStateAdapter(fragment.supportFragmentManager, fragment.lifecycle) {
    val fragments: ArrayList<Fragment> = listFragment

    /**
     * Returns the instance already held in the list; a position outside the list throws.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
