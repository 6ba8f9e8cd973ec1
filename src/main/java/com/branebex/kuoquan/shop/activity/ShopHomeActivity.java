/*
 * Shop home screen. A header previews the user's avatar, headgear and nickname tag, and four
 * ShopListFragment tabs list goods. Selecting headgear or a nickname tag in its tab updates that
 * preview. tabFragments is filled in initViews before the pager adapter that reads it is created.
 * Toolbar balance texts are reloaded after gift events and goods-number replies, and the new-items
 * badge lives in a preference shared with RollMachineActivity.
 */
package com.branebex.kuoquan.shop.activity;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.binding.ShopHomeBinding;
import app.giftevent.GiftSentEvent;
import app.gift.GoodsManager;
import app.goods.GoodsNumManager;
import app.goodsevent.PackageGoodsChangedEvent;
import app.presenter5.GoodsNumPresenter2;
import app.session.SessionManager;
import app.shop.bag.ShopListFragment;
import app.ui.base.BaseFragment;
import app.userpanel.GoodsNumContract2;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.SpUtils;

import io.reactivex.functions.Consumer;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.common.bean.GoodsItemBean;
import com.branebex.kuoquan.login.bean.User;
import com.branebex.kuoquan.shop.bean.ShopInfoBean;
import com.branebex.kuoquan.userCenter.bean.GoodsNumInfoBean;

import androidx.annotation.Nullable;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class ShopHomeActivity extends BaseActivity<ShopHomeBinding>
        implements Consumer<View>, GoodsNumContract2.GoodsNumView {

    public ShopPagerAdapter pagerAdapter;
    /**
     * Filled by initViews in tab order; ShopPagerAdapter reads its length and entries, so it must
     * be complete before the adapter is set.
     */
    public final BaseFragment[] tabFragments = new BaseFragment[4];

    public GoodsNumContract2.GoodsNumPresenter presenter;

    @Override
    public ShopHomeBinding createBinding() {
        return ShopHomeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        ClickUtils.setOnClick(binding.eggMachineLayout, this);

        // Only the headgear and nickname-tag tabs get a select listener; selections in the other
        // two tabs do not change the header preview.
        ShopListFragment fragment = ShopListFragment.newInstance(1, 3);
        fragment.setSelectListener(this::onHeadgearSelected);
        tabFragments[0] = fragment;

        fragment = ShopListFragment.newInstance(1, 6);
        tabFragments[1] = fragment;

        fragment = ShopListFragment.newInstance(1, 7);
        fragment.setSelectListener(this::onNickTagSelected);
        tabFragments[2] = fragment;

        fragment = ShopListFragment.newInstance(1, 4);
        tabFragments[3] = fragment;

        User user = SessionManager.getInstance().getSelfUser();
        // Without a signed-in user the header is left as laid out.
        if (user != null) {
            binding.userPicView.setAvatarOnly(user.getSex(), user.getHeadPic(), user.newUser);
            setHeadgear(user.headgearId);
            binding.nameText.setText(user.nickName);
            binding.nameGarnishView.showGoodsById(user.nicknameLabelId, 7, 0);
        }

        pagerAdapter = new ShopPagerAdapter(getSupportFragmentManager());
        // A limit of 3 with four tabs keeps every page loaded.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        // The presenter answers through showGoodsNumList and showGoodsCount.
        presenter = new GoodsNumPresenter2(this);
        presenter.release();
    }

    private void onHeadgearSelected(ShopInfoBean bean) {
        setHeadgear(bean.getGoodsId());
    }

    private void onNickTagSelected(ShopInfoBean bean) {
        binding.nameGarnishView.showGoodsById(bean.getGoodsId(), bean.getGoodsType(), 0);
    }

    /**
     * Id 0 means no headgear. Either that or an id unknown to GoodsManager leaves the current
     * preview unchanged.
     */
    public final void setHeadgear(int headgearId) {
        if (headgearId == 0) return;
        GoodsItemBean goods = GoodsManager.getInstance().getGoodsOfType3(headgearId);
        if (goods == null) return;
        binding.userPicView.setDynamicHeadgear(goods);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GiftSentEvent event) {
        refreshPackageBadge();
    }

    /**
     * Reloads the toolbar's balance and goods count; the badge itself is handled by
     * setFlagVisible.
     */
    public final void refreshPackageBadge() {
        binding.shopToolbar.refreshDiamondText();
        binding.shopToolbar.refreshGoldText();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the same preference that RollMachineActivity writes, so new items from a roll show
        // here too.
        binding.shopToolbar.setFlagVisible(SpUtils.getInstance().getBoolean("new_packagegood"));
    }

    @Override
    public void accept(View v) throws Exception {
        // eggMachineLayout is the only view registered for clicks in initViews.
        switch (v.getId()) {
            case R.id.fl_egg_machine:
                navigator.startActivity(RollMachineActivity.class);
                break;
            case R.id.ll_my_package:
                navigator.startActivity(MyPackageActivity.class);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PackageGoodsChangedEvent event) {
        binding.shopToolbar.setFlagVisible(true);
        // Persisted so that onResume shows the badge again later.
        SpUtils.getInstance().putBoolean("new_packagegood", true);
    }

    @Override
    public void showGoodsNumList(List<GoodsNumInfoBean> goodsNumInfoBeanList) {
        // Counts are stored before the balance texts are reloaded.
        GoodsNumManager.getInstance()
                .setGoodsList(goodsNumInfoBeanList);
        refreshPackageBadge();
    }

    @Override
    public void showGoodsCount(int counts) {
        // The count itself is not used; only the texts are reloaded.
        refreshPackageBadge();
    }

    public class ShopPagerAdapter extends FragmentPagerAdapter {

        /**
         * In the same order as tabFragments; built when the adapter is created, from the
         * activity's resources.
         */
        public final String[] titles = new String[]{
                AppUtils.getStringRes(R.string.pic_headgear),
                getString(R.string.chat_bubble),
                getString(R.string.nick_tag),
                AppUtils.getStringRes(R.string.room_door)};

        public ShopPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabFragments.length;
        }

        @Override
        public Fragment getItem(int position) {
            return tabFragments[position];
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Nullable
        @Override
        public Parcelable saveState() {
            // Returning null means no adapter state is saved.
            return null;
        }
    }
}
