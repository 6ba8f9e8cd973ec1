/*
 * Shows two tabs, a visitor list and a visit track, in a view pager linked to a tab layout.
 * initViews fills fragments in order before attaching the adapter, and the adapter serves pages
 * and titles by the same index.
 */
package com.branebex.kuoquan.vip.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.branebex.kuoquan.R
import com.branebex.kuoquan.base.activity.BaseActivity
import com.branebex.kuoquan.base.custom.BaseToolBar
import app.binding.VisitorBinding
import app.util.AppUtils
import visitor.VisitorFragment
import visitor.VisitorTrackFragment

class VisitorActivity : BaseActivity<VisitorBinding>() {
    /**
     * Must match fragments in order and count, since getPageTitle indexes this array by pager
     * position.
     */
    private val titles: Array<String> = arrayOf(
        AppUtils.getStringRes(R.string.text_membership_center_detail_1),
        AppUtils.getStringRes(
            R.string.text_user_visit_track
        )
    )
    private val fragments = ArrayList<Fragment>()

    override fun initToolBar(toolBar: BaseToolBar) {
    }

    override fun createBinding(): VisitorBinding {
        return VisitorBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        fragments.add(
            VisitorFragment.newInstance()
        )
        fragments.add(
            VisitorTrackFragment.newInstance()
        )
        // Behavior 1 is FragmentPagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the
        // visible tab's fragment reaches the resumed state.
        binding?.viewPager?.adapter = VisitorPagerAdapter(supportFragmentManager, 1);
        binding?.tabLayout?.setupWithViewPager(binding?.viewPager)
    }

    inner class VisitorPagerAdapter(fm: FragmentManager, behavior: Int) :
        FragmentPagerAdapter(fm, behavior) {
        override fun getItem(position: Int): Fragment {
            // Returns the stored instances, so each tab keeps the fragment created in initViews.
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }

    }
}
