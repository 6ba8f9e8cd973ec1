/*
 * Shows the room blacklist and the mute blacklist as two tabs in a view pager, with the tab layout
 * linked to the pager. Each page is also kept in a list so that, whenever a tab becomes current,
 * the page can set up the shared tab toolbar if it implements TabToolBarListener. The first page
 * gets this call directly once setup is done. The toolbar menu starts disabled with a colour
 * selector for its enabled state, which a page may change through applyToolBar.
 */
package com.telvavan.yindui.lantaren.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.base.recyclerView.EasyRecyclerAndHolderView;

import java.util.ArrayList;
import java.util.List;

import roomview.MuteBlackListView;
import roomview.RoomBlackListView;

import widget.EasyPagerAdapter;

import databinding.RoomBlackListBinding;

public class RoomBlackListActivity extends BaseActivity<RoomBlackListBinding> {

    private String[] tabTitles = {"房间黑名单", "禁言黑名单"};
    /**
     * Holds the pages in pager order so that a selected position can be mapped back to its view.
     */
    private List<EasyRecyclerAndHolderView> pages;

    @Override
    public RoomBlackListBinding createBinding() {
        return RoomBlackListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViewAndData(@Nullable Bundle savedInstanceState) {
        EasyPagerAdapter pagerAdapter = new EasyPagerAdapter(this);
        pages = createPages(pagerAdapter);

        binding.tabToolBar
                .getTabLayout()
                .setupWithViewPager(binding.viewPager);

        pagerAdapter.bindViewPager(binding.viewPager);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Assumes pages has one entry per pager position, which createPages keeps by
                // adding each view to the adapter and to the list together.
                EasyRecyclerAndHolderView page = pages.get(position);
                if (page instanceof TabToolBarListener) {
                    ((TabToolBarListener) page).applyToolBar(binding.tabToolBar);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The page-change listener only reacts to later page changes, so the page shown at start
        // is given the toolbar here.
        EasyRecyclerAndHolderView defaultPage = pages.get(0);
        if (defaultPage instanceof TabToolBarListener) {
            ((TabToolBarListener) defaultPage).applyToolBar(binding.tabToolBar);
        }

    }

    private List<EasyRecyclerAndHolderView> createPages(EasyPagerAdapter pagerAdapter) {
        List<EasyRecyclerAndHolderView> pages = new ArrayList<>();

        // Only indices 0 and 1 create pages, so a third title would get no page and no tab.
        for (int i = 0; i < tabTitles.length; i++) {
            if (i == 0) {
                RoomBlackListView roomBlackListView = new RoomBlackListView(this);
                pagerAdapter.addPage(roomBlackListView, tabTitles[i]);
                pages.add(roomBlackListView);
            } else if (i == 1) {
                MuteBlackListView blackListView = new MuteBlackListView(this);
                pagerAdapter.addPage(blackListView, tabTitles[i]);
                pages.add(blackListView);
            }
        }
        return pages;
    }


    @Override
    public boolean isFloatingRoomEnabled() {
        return false;
    }

    @Override
    public void initToolBar(BaseToolBar toolBar) {
        toolBar.setMenuEnableColor(R.color.sel_enable_ffffff_666666);
        toolBar.setMenuEnable(false);
    }

    /**
     * Pages implement this to set up the shared tab toolbar each time their tab becomes current.
     */
    public interface TabToolBarListener {
        void applyToolBar(BaseToolBar toolBar);
    }

}
