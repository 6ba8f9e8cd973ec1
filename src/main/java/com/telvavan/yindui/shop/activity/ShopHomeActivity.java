/*
 * Runs the shop home: four GoodsListFragment tabs in a view pager, a preview of the user's avatar,
 * headgear, nickname and label, and a top bar of goods counts. Clicks on headgear and label items
 * preview the item through setHeadgear and applyNicknameLabel; the bubble and room-door tabs get
 * no click listener. The presenter loads goods counts at start, and onGoodsLoaded stores them in
 * GoodsCountManager before refreshing the top bar. Goods-changed events also refresh the bar, and
 * package events set the stored package-dot flag that onResume reads.
 */
package com.telvavan.yindui.shop.activity;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.common.bean.GoodsItemBean;
import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.shop.bean.ShopInfoBean;
import com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean;

import e.k0_2;

import gj.ShopContract.ShopPresenter;
import gj.ShopContract.ShopView;

import ij.GoodsChangedEvent;

import java.util.List;

import mf.Analytics;
import mf.GoodsManager;

import nj.ShopPresenterImpl;

import nm.g_2;

import org.greenrobot.eventbus.ThreadMode;

import pf.PackageRefreshEvent;

import qg.GoodsCountManager;

import se.PageLifecycle;

import t1.t_2;

import ue.UserManager;

import uj.ClickUtil;
import uj.PreferenceManager;
import uj.ResUtil;

import xp.l_2;

import zg.ShopHomeBinding;

import zi.GoodsListFragment;

public class ShopHomeActivity extends BaseActivity<ShopHomeBinding> implements g_2<View>, ShopView {

    /**
     * Filled in initViewAndData before the adapter exists; the adapter's a() and getCount read it,
     * so every slot must be set first.
     */
    private final PageLifecycle[] fragments = new PageLifecycle[4];

    private ShopPagerAdapter pagerAdapter;

    private ShopPresenter presenter;

    @Override
    public ShopHomeBinding createBinding() {
        return ShopHomeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViewAndData(@k0_2 Bundle savedInstanceState) {
        // The egg machine entry is the only view given a click listener here.
        ClickUtil.setOnClick(binding.flEggMachine, this);

        GoodsListFragment headGearTabFragment = GoodsListFragment.newInstance(1, 3);
        headGearTabFragment.setOnGoodsClickListener(goodsInfoBean -> applyHeadgear(goodsInfoBean));
        fragments[0] = headGearTabFragment;

        GoodsListFragment bubbleTabFragment = GoodsListFragment.newInstance(1, 6);
        fragments[1] = bubbleTabFragment;

        GoodsListFragment labelTabFragment = GoodsListFragment.newInstance(1, 7);
        labelTabFragment.setOnGoodsClickListener(goodsInfoBean -> applyNicknameLabel(goodsInfoBean));
        fragments[2] = labelTabFragment;

        GoodsListFragment roomDoorTabFragment = GoodsListFragment.newInstance(1, 4);
        fragments[3] = roomDoorTabFragment;

        User user = UserManager.getInstance().getUser();
        // With no user, the preview keeps its layout defaults.
        if (user != null) {
            binding.headView.setUserPic(user.getSex(), user.getHeadPic(), user.newUser);
            setHeadgear(user.headgearId);
            binding.tvNickname.setText(user.nickName);
            binding.nicknameLabelView.setLabel(user.nicknameLabelId, 7, 0);
        }

        pagerAdapter = new ShopPagerAdapter(getSupportFragmentManager());
        // A limit of 3 with four pages keeps every page alive once built.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        presenter = new ShopPresenterImpl(this);
        // The answer returns through onGoodsLoaded or onGoodsError, and both refresh the top bar.
        presenter.loadGoodsNum();

    }

    @Override
    public void onResume() {
        super.onResume();
        binding.topBar.showPackageDot(PreferenceManager.getInstance().getBoolean("new_packagegood"));
    }

    private void setHeadgear(int id) {
        // Id 0, or an id GoodsManager does not know, leaves the current headgear in place.
        if (id == 0) {
            return;
        }
        GoodsItemBean goods = GoodsManager.getInstance().getGoodsById(id);
        if (goods == null) {
            return;
        }
        binding.headView.setDynamicHeadgear(goods);
    }

    private void applyHeadgear(ShopInfoBean shopInfoBean) {
        setHeadgear(shopInfoBean.getGoodsId());
    }

    private void applyNicknameLabel(ShopInfoBean shopInfoBean) {
        // The initial label passes a fixed 7 as its type, while a clicked item passes its own
        // goods type.
        binding.nicknameLabelView.setLabel(shopInfoBean.getGoodsId(), shopInfoBean.getGoodsType(), 0);
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.ll_my_package:
                Analytics.getInstance().onEvent("mine_package_enter");
                navigator.start(MyPackageActivity.class);
                break;
            case R.id.fl_egg_machine:
                navigator.start(RollMachineActivity.class);
                Analytics.getInstance().onEvent("shop_roll_egg_enter");
                break;
            default:
                break;
        }
    }

    @l_2(threadMode = ThreadMode.MAIN)
    public void onEvent(GoodsChangedEvent event) {
        refreshGoods();
    }

    @l_2(threadMode = ThreadMode.MAIN)
    public void onEvent(PackageRefreshEvent event) {
        binding.topBar.showPackageDot(true);
        // Stores the same flag onResume reads, so the dot persists across visits.
        PreferenceManager.getInstance().putBoolean("new_packagegood", true);
    }

    private void refreshGoods() {
        binding.topBar.refreshGoods();
        binding.topBar.refreshBalance();
    }

    public class ShopPagerAdapter extends t_2 {

        /**
         * Titles follow the order of the fragments array: headgear, bubble, label, room door.
         */
        private final String[] pageTitles = {
                ResUtil.getString(R.string.pic_headgear),
                getString(R.string.chat_bubble),
                getString(R.string.nick_tag),
                ResUtil.getString(R.string.room_door),
        };

        public ShopPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment a(int position) {
            return fragments[position];
        }

        @Override
        public int getCount() {
            return fragments.length;
        }

        @k0_2
        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles[position];
        }

        @k0_2
        @Override
        public Parcelable saveState() {
            // Returning null means the adapter saves no page state of its own.
            return null;
        }
    }

    @Override
    public void onGoodsLoaded(List<GoodsNumInfoBean> goodsNumInfoBeans) {
        GoodsCountManager.getInstance().setGoodsNum(goodsNumInfoBeans);
        refreshGoods();
    }

    @Override
    public void onGoodsError(int ERROR) {
        // Even on error the top bar refreshes, showing whatever counts GoodsCountManager already
        // holds.
        refreshGoods();
    }
}
