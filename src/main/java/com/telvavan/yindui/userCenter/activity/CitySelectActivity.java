/*
 * Two-page city picker backed by a pager: a province list on page 0 and a city list on page 1.
 * onProvinceSelected gives the chosen province's cities to the city page, moves to it, and puts
 * the province name in the title. Back on the city page returns to the province page and restores
 * its title instead of closing the activity.
 */
package com.telvavan.yindui.userCenter.activity;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.FragmentManager;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.userCenter.bean.ProvinceItemBean;

import e.NonNull;
import e.Nullable;

import jj.CityListFragment;
import jj.ProvinceListFragment;

import se.PageLifecycle;

import t1.t_2;

import uj.ResUtil;

import zg.CitySelectBinding;

public class CitySelectActivity extends BaseActivity<CitySelectBinding> {

    public static final String EXTRA_CITY_NAME = "DATA_CITY_NAME";

    private PageAdapter pagerAdapter;
    /**
     * Both pages are created once in initViewAndData and handed out by index from this array.
     */
    private PageLifecycle[] pages = new PageLifecycle[2];

    @Override
    public void initViewAndData(@Nullable Bundle savedInstanceState) {
        pages[0] = ProvinceListFragment.newInstance(this);
        pages[1] = CityListFragment.newInstance();
        pagerAdapter = new PageAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public CitySelectBinding createBinding() {
        return CitySelectBinding.inflate(getLayoutInflater());
    }

    /**
     * 点击省份
     */
    public void onProvinceSelected(ProvinceItemBean data) {
        ((CityListFragment) pages[1]).setCityList(data.cityList);
        // The city list is set before switching, so page 1 already holds the new cities when it
        // appears.
        binding.viewPager.setCurrentItem(1);
        binding.toolBar.setTitle(data.getName());
    }

    @Override
    public void onBackPressed() {
        if (binding.viewPager.getCurrentItem() == 1) {
            binding.toolBar.setTitle(ResUtil.getString(R.string.province));
            binding.viewPager.setCurrentItem(0);
        } else {
            super.onBackPressed();
        }
    }

    public class PageAdapter extends t_2 {

        public PageAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public PageLifecycle a(int i) {
            return pages[i];
        }

        @Override
        public int getCount() {
            return pages.length;
        }

        @Nullable
        @Override
        public Parcelable saveState() {
            // No pager state is saved; the pages always come from the array built in
            // initViewAndData.
            return null;
        }
    }

}
