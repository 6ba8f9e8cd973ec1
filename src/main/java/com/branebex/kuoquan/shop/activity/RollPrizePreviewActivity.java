/*
 * Shows the prize catalogue as four swipeable tabs of ShopListFragment pages, each paired by index
 * with a title, with the tab strip bound to the pager.
 */
package com.branebex.kuoquan.shop.activity;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.binding.RollPrizePreviewBinding;
import app.shop.bag.ShopListFragment;
import app.ui.base.BaseFragment;
import app.util.AppUtils;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;

import androidx.annotation.Nullable;

public class RollPrizePreviewActivity extends BaseActivity<RollPrizePreviewBinding> {

    @Override
    public RollPrizePreviewBinding createBinding() {
        return RollPrizePreviewBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        PreviewPagerAdapter adapter = new PreviewPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(adapter);
        // A limit of 10 exceeds the four pages, so every page stays loaded once created.
        binding.viewPager.setOffscreenPageLimit(10);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    public class PreviewPagerAdapter extends FragmentPagerAdapter {

        /**
         * Built together with the adapter, in the same order as titles; the first argument is 2
         * here, where ShopHomeActivity's tabs use 1.
         */
        public final BaseFragment[] fragments = new BaseFragment[]{
                ShopListFragment.newInstance(2, 3),
                ShopListFragment.newInstance(2, 6),
                ShopListFragment.newInstance(2, 7),
                ShopListFragment.newInstance(2, 4)};

        public final String[] titles = new String[]{
                AppUtils.getStringRes(R.string.pic_headgear),
                AppUtils.getStringRes(R.string.chat_bubble),
                AppUtils.getStringRes(R.string.nick_tag),
                AppUtils.getStringRes(R.string.room_door)};

        public PreviewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The page count comes from fragments, so titles must keep the same length and order.
            return fragments.length;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Nullable
        @Override
        public Parcelable saveState() {
            // Returning null means the adapter saves no state of its own.
            return null;
        }
    }

}
