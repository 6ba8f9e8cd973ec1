/*
 * A two-step province-then-city picker hosted in a view pager. Page 0 is created with a reference
 * to this activity, and showCities fills page 1 with one province's cities, moves the pager there
 * and puts the province name in the toolbar. Back on page 1 goes back to page 0 and restores the
 * toolbar title; on page 0 it does the normal back action. The activity and its inner adapter
 * share the pages array, which the adapter also rewrites.
 */
package com.branebex.kuoquan.userCenter.activity;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.util.AppUtils;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.userCenter.bean.ProvinceItemBean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.base.BaseFragment;

import app.binding.CitySelectActivityBinding;

import app.mention.CityListFragment;

import app.mention.CitySelectFragment;

public class CitySelectActivity extends BaseActivity<CitySelectActivityBinding> {

    public static final String EXTRA_CITY_NAME = "DATA_CITY_NAME";
    public CityPagerAdapter pagerAdapter;

    /**
     * Index 0 holds the province page and index 1 the city page; the adapter's getCount returns
     * this length, so the pager has exactly two pages.
     */
    public BaseFragment[] pages = new BaseFragment[2];

    /**
     * Needs initViews to have filled pages first, because it casts pages[1] to CityListFragment
     * and calls it directly.
     */
    public void showCities(ProvinceItemBean provinceItemBean) {
        ((CityListFragment)pages[1]).setCities(provinceItemBean.cityList);
        binding.viewPager.setCurrentItem(1);
        binding.toolbar.setTitle(provinceItemBean.getName());
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // Both pages are created before the adapter is attached, so getItem never hands the pager
        // a null slot.
        pages[0] = CitySelectFragment.newInstance(this);
        pages[1] = CityListFragment.newInstance();
        pagerAdapter = new CityPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public CitySelectActivityBinding createBinding() {
        return CitySelectActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onBackPressed() {
        // Page 1 only ever shows cities, so back there means going back to the province list
        // rather than leaving the activity.
        if (binding.viewPager.getCurrentItem() == 1) {
            // showCities replaced the title with the province name, so the province title has to
            // be set again here.
            binding.toolbar.setTitle(AppUtils.getStringRes(R.string.province));
            binding.viewPager.setCurrentItem(0);
            return;
        }
        super.onBackPressed();
    }

    public class CityPagerAdapter extends FragmentPagerAdapter {

        public CityPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public BaseFragment getItem(int position) {
            // Returns the instance created in initViews instead of building a new one.
            return pages[position];
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // After a re-creation the pager shows the restored fragment, so pages must hold that one.
            pages[position] = (BaseFragment) super.instantiateItem(container, position);
            return pages[position];
        }

        @Override
        public int getCount() {
            return pages.length;
        }

        @Nullable
        @Override
        public Parcelable saveState() {// pager state is not saved
            return null;
        }
    }
}
