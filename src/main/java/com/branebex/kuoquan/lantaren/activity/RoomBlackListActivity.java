/*
 * Hosts two room blacklists, a room blacklist and a mute blacklist, as tabs of a ViewPager linked
 * to the toolbar's tab layout. createTabs builds one page view per title and registers it with the
 * pager adapter. tabPages keeps the pages in that same order, so a pager position indexes it
 * directly. Whenever a page becomes visible and implements PageVisibleListener, it receives the
 * toolbar so it can set up the menu, which starts disabled.
 */
package com.branebex.kuoquan.lantaren.activity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import app.binding.ActivityBlackListInRoomBinding;
import app.blacklist.BlacklistView;
import app.blacklist.RoomBlackListView;
import app.adapter.QuotaGiftPagerAdapter;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.base.recyclerView.EasyRecyclerAndHolderView;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class RoomBlackListActivity extends BaseActivity<ActivityBlackListInRoomBinding> {
    /**
     * The titles read "room blacklist" and "mute blacklist"; their order decides which view
     * createTabs builds for each index.
     */
    public String[] tabTitles = new String[]{"房间黑名单", "禁言黑名单"};
    public List<EasyRecyclerAndHolderView> tabPages;

    @Override
    public void initToolBar(BaseToolBar toolBar) {
        toolBar.setMenuEnableColor(R.color.sel_enable_ffffff_666666);
        // The menu starts disabled; a visible page can change it through PageVisibleListener.
        toolBar.setMenuEnable(false);
    }

    public final List<EasyRecyclerAndHolderView> createTabs(QuotaGiftPagerAdapter giftPagerAdapter) {
        List<EasyRecyclerAndHolderView> result = new ArrayList<>();
        for (int i = 0; i < tabTitles.length; i++) {
            // Index 0 gets a BlacklistView and index 1 a RoomBlackListView; the switch has no
            // default, so an extra title would get no page.
            switch (i) {
                case 0: {
                    BlacklistView cpGiftView = new BlacklistView(this);
                    giftPagerAdapter.addPage(cpGiftView, tabTitles[i]);
                    result.add(cpGiftView);
                }
                break;
                case 1: {
                    RoomBlackListView boyFriendGiftListView = new RoomBlackListView(this);
                    giftPagerAdapter.addPage(boyFriendGiftListView, tabTitles[i]);
                    result.add(boyFriendGiftListView);
                }
                break;
            }
        }

        return result;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        QuotaGiftPagerAdapter giftPagerAdapter = new QuotaGiftPagerAdapter(this);
        tabPages = createTabs(giftPagerAdapter);
        binding.toolbar.getTabLayout().setupWithViewPager(binding.viewPager);
        giftPagerAdapter.bindViewPager(binding.viewPager);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Valid because tabPages was filled in the same order as the pager's pages.
                EasyRecyclerAndHolderView pageVisible = tabPages.get(position);
                if (pageVisible instanceof PageVisibleListener) {
                    ((PageVisibleListener) pageVisible).onPageVisible(binding.toolbar);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // onPageSelected is not called for the page already showing at start, so the first page is
        // told directly here.
        EasyRecyclerAndHolderView pv = tabPages.get(0);
        if (pv instanceof PageVisibleListener) {
            ((PageVisibleListener) pv).onPageVisible(binding.toolbar);
        }
    }

    @Override
    public ActivityBlackListInRoomBinding createBinding() {
        return ActivityBlackListInRoomBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean isFloatingEnabled() {
        return false;
    }


    /**
     * Implemented by pages that need the toolbar when they come into view.
     */
    public interface PageVisibleListener {
        void onPageVisible(BaseToolBar bar);
    }
}
