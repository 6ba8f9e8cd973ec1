/*
 * Shows billing history as five tabbed pages in a ViewPager, starting on the tab given by an
 * optional launch extra. BillPagerAdapter holds fixed, index-aligned arrays of fragments and
 * titles, and the tab layout takes its titles from the adapter.
 */
package com.telvavan.yindui.userCenter.activity;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import bill.BalanceDetailFragment;
import bill.DealingsFragment;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;

import databinding.BillBinding;

import fragment.BaseFragment;

import t1.t_2;

import utils.ResUtil;

/**
 * 账单
 */
public class BillActivity extends BaseActivity<BillBinding> {

    private BillPagerAdapter pagerAdapter;

    /**
     * Extra holding the zero-based index of the tab to open; if the extras are missing the
     * activity opens on tab 0.
     */
    public static final String KEY_SELECT_POSITION = "DATA_SELECT_POSITION";
    private int selectPosition;

    @Override
    public void initViewAndData(@Nullable Bundle savedInstanceState) {
        pagerAdapter = new BillPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        if (activityHelper.getExtras() != null) {
            selectPosition = activityHelper.getExtras().getInt(KEY_SELECT_POSITION, 0);
        }
        // A limit of 4 pages on each side of the current one keeps all five pages alive.
        binding.viewPager.setOffscreenPageLimit(4);
        binding.viewPager.setCurrentItem(selectPosition);
    }

    @Override
    public BillBinding createBinding() {
        return BillBinding.inflate(getLayoutInflater());
    }

    public class BillPagerAdapter extends t_2 {

        /**
         * Order matters: index i here pairs with pageTitles[i], so the dealings page at index 3
         * sits between detail types 2 and 3.
         */
        private final BaseFragment[] fragments = new BaseFragment[]{
                BalanceDetailFragment.newInstance(0),
                BalanceDetailFragment.newInstance(1),
                BalanceDetailFragment.newInstance(2),
                DealingsFragment.newInstance(),
                BalanceDetailFragment.newInstance(3)
        };

        private final String[] pageTitles = new String[]{
                ResUtil.getString(R.string.text_recharge_detail),
                ResUtil.getString(R.string.text_send_detail),
                ResUtil.getString(R.string.text_receive_detail),
                ResUtil.getString(R.string.dealings_detail),
                ResUtil.getString(R.string.others_balance_history)
        };


        public BillPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Returns the prebuilt fragment for the position, so each page is created once per
         * adapter.
         */
        @Override
        public Fragment a(int position) {
            return fragments[position];
        }

        @Override
        public int getCount() {
            return fragments.length;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles[position];
        }

        /**
         * Reports no saved adapter state.
         */
        @Nullable
        @Override
        public Parcelable saveState() {
            return null;
        }
    }
}
