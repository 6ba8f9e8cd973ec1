/*
 * Shows a vertical pager of five pages, and each page is a two-column grid of five items bound to
 * no data. The pager adapter builds a new page view in instantiateItem and removes it in
 * destroyItem.
 */
package com.branebex.kuoquan.userCenter.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.base.recyclerView.EasyRecyclerAndHolderView;

import app.binding.CurrentReportBinding;
import app.binding.ShopContentBinding;
import androidx.viewpager.widget.PagerAdapter;
import app.recycler.AdapterContracts;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CurrentReportActivity extends BaseActivity<CurrentReportBinding> {
    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // The page-change callbacks are empty.
        binding.verticalViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.verticalViewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The page count is fixed at five.
                return 5;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself as the key, so a plain identity
                // check matches a view to its key.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // A new page is built on each instantiate call and added to the container before
                // it is returned, as PagerAdapter requires.
                ReportPageView superRoomPage = new ReportPageView(container.getContext());
                container.addView(superRoomPage);
                return superRoomPage;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // The key is the page view itself, so it can be cast and removed directly.
                container.removeView((View) object);
            }
        });
    }

    public class ReportPageView extends EasyRecyclerAndHolderView {

        public ReportPageView(@NonNull Context context) {
            super(context);
            // Match-parent parameters make each page fill the pager.
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            this.setHolderFactory(new AdapterContracts.BaseHolderFactory() {
                @Override
                public AdapterContracts.BaseViewHolder2 createHolderForView(int viewType, ViewGroup parent) {
                    // Every item, whatever its view type, uses the placeholder holder.
                    return new PlaceholderHolder(parent).getHolder();
                }
            });
            setGridLayoutCount(2);

            // Five empty-string items give the grid five cells; the adapter is refreshed only
            // after all five are added.
            addItem("");
            addItem("");
            addItem("");
            addItem("");
            addItem("");
            this.notifyAdapterChanged();

        }
    }

    @Override
    public CurrentReportBinding createBinding() {
        return CurrentReportBinding.inflate(getLayoutInflater());
    }


    /**
     * Inflates the shop content layout for each cell; onBind sets nothing, so every cell shows the
     * layout as inflated.
     */
    public class PlaceholderHolder extends AdapterContracts.BaseViewHolder2.ViewHolderBuilder<Object, ShopContentBinding> {

        public PlaceholderHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public void onBind(ShopContentBinding binding, Object data, int position) {

        }

    }

}
