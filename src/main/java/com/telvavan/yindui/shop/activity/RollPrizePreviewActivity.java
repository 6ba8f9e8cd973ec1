/*
 * Shows a tabbed prize preview: four GoodsListFragment pages in a view pager tied to the tab
 * layout. Each page pairs with the title at the same index.
 */
package com.telvavan.yindui.shop.activity;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;

import e.k0_2;

import se.PageLifecycle;

import t1.t_2;

import zg.RollPrizePreviewBinding;

import zi.GoodsListFragment;

import uj.ResUtil;

public class RollPrizePreviewActivity extends BaseActivity<RollPrizePreviewBinding> {

    @Override
    public void initViewAndData(@k0_2 Bundle savedInstanceState) {
        PreviewPagerAdapter pageAdapter = new PreviewPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(pageAdapter);
        // A limit of 10 is above the four pages, so every page stays alive once built.
        binding.viewPager.setOffscreenPageLimit(10);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public RollPrizePreviewBinding createBinding() {
        return RollPrizePreviewBinding.inflate(getLayoutInflater());
    }

    public class PreviewPagerAdapter extends t_2 {

        /**
         * The fragments are built once per adapter and handed out by a(). getCount uses this array
         * while getPageTitle indexes the title array, so both arrays must keep the same length.
         */
        private final PageLifecycle[] pageFragments = {
                GoodsListFragment.newInstance(2, 3),
                GoodsListFragment.newInstance(2, 6),
                GoodsListFragment.newInstance(2, 7),
                GoodsListFragment.newInstance(2, 4),
        };

        private final String[] pageTitles = {
                ResUtil.getString(R.string.pic_headgear),
                ResUtil.getString(R.string.chat_bubble),
                ResUtil.getString(R.string.nick_tag),
                ResUtil.getString(R.string.room_door),
        };

        public PreviewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment a(int position) {
            return pageFragments[position];
        }

        @Override
        public int getCount() {
            return pageFragments.length;
        }

        @k0_2
        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles[position];
        }

        @k0_2
        @Override
        public Parcelable saveState() {
            return null;
        }
    }
}
