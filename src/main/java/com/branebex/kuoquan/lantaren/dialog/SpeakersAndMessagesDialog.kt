/*
 * Shows a bottom popup with a tabbed ViewPager2. Right now it holds one page, a
 * MegaphoneListFragment under the global megaphone title. The fragment can close the popup through
 * its DismissListener. onCreate looks up the tab and pager views before building the pager, and
 * onDismiss detaches the mediator that links the tabs to the pages.
 */
package com.branebex.kuoquan.lantaren.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.megaphone.MegaphoneListFragment
import app.ui.base.BaseFragment
import app.util.AppUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lxj.xpopup.core.BottomPopupView
import com.branebex.kuoquan.R

@SuppressLint("ViewConstructor")
class SpeakersAndMessagesDialog(context: Context, private val sourceType: Int) : BottomPopupView(context) {

    companion object {
        const val TYPE_FIRST = 1
        const val TYPE_SECOND = 2
    }

    /**
     * lateinit, so reading this before initViewPager runs throws.
     */
    private lateinit var megaphoneListFragment: MegaphoneListFragment

    private var tabLayout: TabLayout? = null
    private var viewPager: ViewPager2? = null
    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * fragments and titles are parallel lists indexed by page position. getItemCount counts titles
     * while createFragment indexes fragments, so they must be added in pairs.
     */
    private val fragments = mutableListOf<BaseFragment<*>>()
    private val titles: MutableList<String> = mutableListOf()

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        tab.setText(titles[position])
    }

    private fun initViewPager() {
        megaphoneListFragment = MegaphoneListFragment.newInstance()

        megaphoneListFragment.setDismissListener(object : MegaphoneListFragment.DismissListener {
            override fun onDismiss() {
                this@SpeakersAndMessagesDialog.dismiss()
            }
        })
        fragments.add(megaphoneListFragment)
        titles.add(AppUtils.getStringRes(R.string.text_global_megaphone))

        // The popup's context is cast to FragmentActivity, so opening it from any other context
        // throws ClassCastException.
        val pagerAdapter = TabPagerAdapter(context as FragmentActivity)

        // -1 is ViewPager2's default limit, which leaves off-screen page retention to
        // RecyclerView's normal caching.
        viewPager?.offscreenPageLimit = -1
        viewPager?.adapter = pagerAdapter
        // The !! operators require onCreate() to have looked up both views first. autoRefresh rebuilds
        // the tabs whenever the adapter data changes.
        tabLayoutMediator =
            TabLayoutMediator(tabLayout!!, viewPager!!, true, true) { tab, position ->
                configureTab(
                    tab,
                    position
                )
            }
        tabLayoutMediator?.attach()
    }

    override fun onCreate() {
        super.onCreate()
        tabLayout = findViewById(R.id.tabLayout)
        viewPager = findViewById(R.id.viewPager2)
        initViewPager()
    }

    /**
     * This is null-safe because the mediator only exists once onCreate() has run initViewPager.
     */
    override fun onDismiss() {
        super.onDismiss()
        tabLayoutMediator?.detach()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_speaker_and_messages
    }

    inner class TabPagerAdapter(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {
        override fun getItemCount(): Int = titles.size
        override fun createFragment(position: Int): Fragment {
            // Returns the stored fragment instance rather than building a new one, so the
            // DismissListener set in initViewPager stays attached.
            return fragments[position]
        }
    }
}
