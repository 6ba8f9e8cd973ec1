/*
 * Shows five bill pages in a ViewPager tied to a tab layout and opens on the page index passed
 * under EXTRA_SELECT_POSITION. The nested adapter builds every fragment and title when it is
 * constructed and serves them by position.
 */
package com.branebex.kuoquan.userCenter.activity;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.binding.BillActivityBinding;
import app.mention.BillFragment;
import app.mention.BillFragment2;
import app.ui.base.BaseFragment;
import app.util.AppUtils;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;

import androidx.annotation.Nullable;

public class BillActivity extends BaseActivity<BillActivityBinding> {


    /**
     * Bundle key read in initViews; its value is a page index matching the adapter's order, 0 to
     * 4.
     */
    public static final String EXTRA_SELECT_POSITION = "DATA_SELECT_POSITION";

    public class TabPagerAdapter extends FragmentPagerAdapter {

        /**
         * Four pages come from BillFragment with arguments 0, 1, 2 and 3, and the fourth slot
         * holds a BillFragment2, so position 4 passes 3.
         */
        public final BaseFragment[] fragments = new BaseFragment[]{
                BillFragment.newInstance(0),
                BillFragment.newInstance(1),
                BillFragment.newInstance(2),
                BillFragment2.newInstance(),
                BillFragment.newInstance(3),
        };

        /**
         * Indexed by the same position as fragments, so both arrays must keep the same length and
         * order.
         */
        public final String[] pageTitles = new String[]{
                AppUtils.getStringRes(R.string.text_recharge_detail),
                AppUtils.getStringRes(R.string.text_send_detail),
                AppUtils.getStringRes(R.string.text_receive_detail),
                AppUtils.getStringRes(R.string.dealings_detail),
                AppUtils.getStringRes(R.string.others_balance_history)
        };

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }

        @Override
        public int getCount() {
            // The page count comes from the fragment array alone, five here.
            return fragments.length;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles[position];
        }


        @Nullable
        @Override
        public Parcelable saveState() {
            // The adapter hands the pager no state to save.
            return null;
        }
    }

    public TabPagerAdapter adapter;
    public int selectPosition;

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {

        adapter = new TabPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        // Without a bundle, selectPosition keeps its default of 0 and the first page opens.
        if (navigator.getBundle() != null) {
            selectPosition = navigator.getBundle().getInt(EXTRA_SELECT_POSITION, 0);
        }
        // A limit of four on each side keeps all five pages alive whichever one is shown.
        binding.viewPager.setOffscreenPageLimit(4);
        binding.viewPager.setCurrentItem(selectPosition);

    }

    @Override
    public BillActivityBinding createBinding() {
        return BillActivityBinding.inflate(getLayoutInflater());
    }

}
