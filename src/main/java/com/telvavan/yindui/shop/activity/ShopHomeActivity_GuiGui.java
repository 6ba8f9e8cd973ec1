/*
 * A shop screen with four tabs of goods lists. Picking an item in a tab stores it under that tab's
 * index in shopInfoMap, previews it on the avatar or the nickname label, and slides up a bottom
 * panel that shows its expiry text. The exchange button confirms through a dialog and then asks
 * the exchange presenter to exchange the selected tab's item; a success writes the new counts into
 * GoodsCountManager. The send button hands the selected item to RelationWallActivity. At start the
 * shop presenter requests goods counts, and both of its results reload packageView; selectedPage
 * and shopInfoMap are shared by page changes, button clicks and the delayed panel hide.
 */
package com.telvavan.yindui.shop.activity;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableString;
import android.view.View;
import android.view.animation.TranslateAnimation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.common.bean.GoodsItemBean;
import com.telvavan.yindui.friend.activity.RelationWallActivity;
import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.shop.bean.ShopInfoBean;
import com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean;

import gj.ShopContract;

import java.util.HashMap;
import java.util.List;

import mf.Analytics;
import mf.GoodsManager;

import nj.ShopPresenterImpl;

import nm.Consumer;

import org.greenrobot.eventbus.ThreadMode;

import pf.PackageRefreshEvent;

import se.PageLifecycle;

import t1.t_2;

import uj.ResUtil;
import uj.TimeFormatter;
import uj.ViewClickUtil;
import uj.PreferenceManager;
import uj.DensityUtils;
import uj.SpanUtils;
import uj.ToastUtils;

import wi.ExchangeContract;

import xp.EventBus;
import xp.Subscribe;

import zg.ShopHomeBinding2;

import zi.GoodsListFragment;

import ij.GoodsChangedEvent;

import ue.UserManager;

import qg.GoodsCountManager;

import og.ConfirmDialog;
import og.LoadingDialog;

import cj.ShopExchangePresenter;

public class ShopHomeActivity_GuiGui extends BaseActivity<ShopHomeBinding2> implements Consumer<View>, ShopContract.ShopView, ExchangeContract.ExchangeView {

    /**
     * One goods-list fragment per tab: 0 headgear, 1 chat bubble, 2 nick tag, 3 room door.
     * initView fills it and the pager adapter reads it, so its length of 4 sets the tab count and
     * must match the titles array.
     */
    private final PageLifecycle[] tabFragments = new PageLifecycle[4];
    private GoodsPagerAdapter pagerAdapter;
    private ExchangeContract.ExchangePresenter exchangePresenter;
    private ShopContract.ShopPresenter shopPresenter;
    /**
     * Index of the tab the pager shows. It starts at 0, only onPageSelected changes it, and it is
     * the key the buttons and the delayed hide use to read shopInfoMap.
     */
    private int selectedPage;
    /**
     * Last item chosen per tab index. Entries stay after the user switches tabs, so coming back to
     * a tab restores its panel and expiry text. The shown code only adds or replaces entries.
     */
    private HashMap<Integer, ShopInfoBean> shopInfoMap = new HashMap<>();

    @Override
    public void exchangeFailed(int code) {
        // Closes the loading dialog that onConfirm opened before the request.
        LoadingDialog.getInstance(this).dismiss();
        // 60003: not enough pieces for the exchange
        if (code != 60003) {
            // Every code other than 60003 goes to ResUtil's error-code toast.
            ResUtil.toastErrorCode(code);
        } else {
            ToastUtils.show("碎片数量不足");
        }
    }

    @Override
    public void exchangeSuccess(List<GoodsNumInfoBean> goodsNumInfoBeans) {
        LoadingDialog.getInstance(this).dismiss();
        ToastUtils.showRes(R.string.text_room_op_success);
        // Only goods types 101, 106 and 100 update stored counts; other entries in the list are
        // skipped.
        for (GoodsNumInfoBean bean : goodsNumInfoBeans) {
            switch (bean.getGoodsType()) {
                case 101:
                    GoodsCountManager.getInstance().setType101Num(bean.getGoodsNum());
                    break;
                case 106:
                    GoodsCountManager.getInstance().setType106Num(bean.getGoodsNum());
                    break;
                case 100:
                    GoodsCountManager.getInstance().setType100Num(bean.getGoodsNum());
                    break;
            }
        }
        // GoodsChangedEvent is the event the onEvent handler below answers by reloading the
        // package view.
        EventBus.getDefault().q(new GoodsChangedEvent());
    }

    @Override
    public void buyGoodsSuccess(ShopInfoBean data, int goodsNum, List<GoodsNumInfoBean> goodsNumInfoBeans) {
    }

    @Override
    public void buyGoodsFailed(int code) {
    }

    @Override
    public void getShopListFailed(int code) {
    }

    @Override
    public void getShopListSuccess(List<ShopInfoBean> resultList) {
    }

    @Override
    public void updateGoodsNumSuccess(List<GoodsNumInfoBean> goodsNumInfoBeans) {
    }

    @Override
    public void getGoodsNumFailed(int code) {
        // A failed count request still refreshes the view, using whatever counts GoodsCountManager
        // already holds.
        reloadData();
    }

    @Override
    public void getGoodsNumSuccess(List<GoodsNumInfoBean> data) {
        // Counts are stored before reloadData so the package view reads the new numbers.
        GoodsCountManager.getInstance().setGoodsNumList(data);
        reloadData();
    }

    public class GoodsPagerAdapter extends t_2 {

        /**
         * Titles line up by index with tabFragments; both ResUtil and the activity's getString
         * resolve string resources.
         */
        private final String[] titles = {ResUtil.getString(R.string.pic_headgear), ShopHomeActivity_GuiGui.this.getString(R.string.chat_bubble), ShopHomeActivity_GuiGui.this.getString(R.string.nick_tag), ResUtil.getString(R.string.room_door)};

        public GoodsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment a(int position) {
            // Returns the same instance each time, created once in initView.
            return tabFragments[position];
        }

        @Override
        public int getCount() {
            return tabFragments.length;
        }

        @e.Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        // Fragment state is not saved
        @e.Nullable
        @Override
        public Parcelable saveState() {
            return null;
        }
    }

    @Override
    public void initView(@e.Nullable Bundle savedInstanceState) {
        // Clicks on send and exchange are routed through ViewClickUtil to accept(View) below.
        ViewClickUtil.setOnClick(binding.tvSend, this);
        ViewClickUtil.setOnClick(binding.tvExchange, this);

        // Each tab gets a GoodsListFragment built with 1 and its own second argument (3, 6, 7, 4).
        // Its select listener calls the matching select method, which records the bean under that
        // tab's index.
        GoodsListFragment headgearFragment = GoodsListFragment.newInstance(1, 3);
        headgearFragment.setOnSelectListener(bean -> selectHeadgear(bean));
        tabFragments[0] = headgearFragment;

        GoodsListFragment bubbleFragment = GoodsListFragment.newInstance(1, 6);
        bubbleFragment.setOnSelectListener(bean -> selectChatBubble(bean));
        tabFragments[1] = bubbleFragment;

        GoodsListFragment nickFragment = GoodsListFragment.newInstance(1, 7);
        nickFragment.setOnSelectListener(bean -> selectNickTag(bean));
        tabFragments[2] = nickFragment;

        GoodsListFragment doorFragment = GoodsListFragment.newInstance(1, 4);
        doorFragment.setOnSelectListener(bean -> selectRoomDoor(bean));
        tabFragments[3] = doorFragment;

        // With no user, the avatar, headgear and nickname label are left unset.
        User user = UserManager.getInstance().getUser();
        if (user != null) {
            binding.userPic.setPic(user.getSex(), user.getHeadPic(), user.newUser);
            equipHeadgear(user.headgearId);
            binding.tvNickName.setText(user.nickName);
            binding.nickLabel.setLabel(user.nicknameLabelId, 7, 0);
        }

        pagerAdapter = new GoodsPagerAdapter(getSupportFragmentManager());
        // A limit of 3 pages on each side covers all four pages, so no tab's fragment view is
        // dropped while the user swipes.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setAdapter(pagerAdapter);
        // Tab labels come from the adapter's getPageTitle.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                selectedPage = i;
                // Example: pick a headgear on tab 0, then swipe to tab 1 with nothing picked.
                // get(1) is null, so the panel slides out and the text clears. Swiping back to tab
                // 0 finds the saved bean, shows its expiry and slides the panel in.
                if (shopInfoMap.get(i) == null) {
                    slideOutPanel();
                    binding.tvExpireTime.setText("");
                } else {
                    showExpireText(shopInfoMap.get(i));
                    slideInPanel();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        shopPresenter = new ShopPresenterImpl(this);
        // Both the success and the failure callback of this request end in reloadData.
        shopPresenter.requestGoodsNum();
        // Only onConfirm uses this presenter, so it is set before any exchange click can reach it.
        exchangePresenter = new ShopExchangePresenter(this);
    }

    private void reloadData() {
        // Counts are refreshed before the list.
        binding.packageView.refreshCounts();
        binding.packageView.refreshList();
    }

    private void selectHeadgear(ShopInfoBean bean) {
        // Previews the item on the avatar before recording it.
        equipHeadgear(bean.getGoodsId());
        recordSelection(bean, 0);
    }

    private void selectChatBubble(ShopInfoBean bean) {
        recordSelection(bean, 1);
    }

    private void selectNickTag(ShopInfoBean bean) {
        // Uses the item's own goods type, where initView passes 7 for the user's current label.
        binding.nickLabel.setLabel(bean.getGoodsId(), bean.getGoodsType(), 0);
        recordSelection(bean, 2);
    }

    private void selectRoomDoor(ShopInfoBean bean) {
        recordSelection(bean, 3);
    }

    private void equipHeadgear(int goodsId) {
        // An id of 0, or one GoodsManager cannot resolve, leaves the current headgear unchanged.
        if (goodsId == 0) return;
        GoodsItemBean bean = GoodsManager.getInstance().getGoodsItem(goodsId);
        if (bean == null) return;
        binding.userPic.setDynamicHeadgear(bean);
    }

    private void recordSelection(ShopInfoBean selectInfo, int tabIdx) {
        // Replaces any earlier choice for this tab, so the buttons and onPageSelected act on the
        // latest pick.
        shopInfoMap.put(tabIdx, selectInfo);
        slideInPanel();
        showExpireText(selectInfo);
    }

    private void showExpireText(ShopInfoBean selectInfo) {
        // An expire time of 0 shows a fixed text with no formatting.
        if (selectInfo.getGoodsExpireTime() == 0) {
            binding.tvExpireTime.setText("佩戴永久有效");
        } else {
            String timeStr = TimeFormatter.formatTime(selectInfo.getGoodsExpireTime());
            SpannableString timeSpan = SpanUtils.scaleSpan(
                    timeStr, 0.9f, SpanUtils.getSpanRange(timeStr));
            // The formatted time sits between a fixed prefix and suffix.
            binding.tvExpireTime.setText("佩戴" + timeSpan.toString() + "后失效");
        }
    }

    private void slideInPanel() {
        // Already visible means no replay; for example, picking a second item on the same tab does
        // not bounce the panel.
        if (binding.bottomPanel.getVisibility() == View.VISIBLE)
            return;
        binding.bottomPanel.setVisibility(View.VISIBLE);
        // Moves from 90dp below its place up to it over 200 ms. Visibility is set first so the
        // motion can be seen.
        TranslateAnimation animation = new TranslateAnimation(0, 0, DensityUtils.dp2px(90), 0);
        animation.setDuration(200);
        binding.bottomPanel.startAnimation(animation);
    }

    private void slideOutPanel() {
        if (binding.bottomPanel.getVisibility() == View.GONE)
            return;
        // The reverse move: from its place to 90dp below. The panel stays visible while it plays
        // and is only hidden once it ends.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, DensityUtils.dp2px(90));
        animation.setDuration(200);
        binding.bottomPanel.startAnimation(animation);
        // Runs after the same 200 ms as the animation; hiding earlier would cut the slide short.
        binding.bottomPanel.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips the change if the binding has been cleared before the delayed task runs, or
                // if the tab shown by then has a choice.
                if (binding == null || shopInfoMap.get(selectedPage) != null) return;
                binding.bottomPanel.setVisibility(View.GONE);
            }
        }, 200);
    }

    @Override
    public ShopHomeBinding2 createBinding() {
        return ShopHomeBinding2.inflate(getLayoutInflater());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GoodsChangedEvent event) {
        reloadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the stored flag on each resume, so a flag set by PackageRefreshEvent survives
        // leaving and reopening the screen.
        binding.packageView.setNewFlag(PreferenceManager.getInstance().getBoolean("new_packagegood"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PackageRefreshEvent event) {
        // Sets both the view and the preference, so onResume later restores the same state.
        binding.packageView.setNewFlag(true);
        PreferenceManager.getInstance().putBoolean("new_packagegood", true);
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.ll_my_package:
                Analytics.getInstance().logEvent("mine_package_enter");
                navigator.startActivity(MyPackageActivity.class);
                break;
            case R.id.tv_exchange:
                Analytics.getInstance().logEvent("shop_headgear_exchange");
                // Null when nothing has been picked on the current tab; the click then ends with a
                // fixed toast.
                ShopInfoBean info = shopInfoMap.get(selectedPage);
                if (info == null) {
                    ToastUtils.show("数据异常，请重新选择");
                    return;
                }
                // The listener captures info at click time, so switching tabs while the dialog is
                // open still exchanges the item shown when the click happened.
                new ConfirmDialog(this)
                        .setContent(R.string.exchange_confirm_desc)
                        .setConfirmText(R.string.text_confirm)
                        .setCancelText(R.string.text_cancel)
                        .setConfirmListener(new ConfirmDialog.ConfirmListener() {
                            @Override
                            public void onConfirm(ConfirmDialog dialog) {
                                // The loading dialog stays up until exchangeSuccess or
                                // exchangeFailed dismisses it.
                                LoadingDialog.getInstance(ShopHomeActivity_GuiGui.this).show();
                                exchangePresenter.exchangeGoods(info.getGoodsShopId(), 1);
                            }
                        })
                        .setCancelListener(new ConfirmDialog.CancelListener() {
                            @Override
                            public void onCancel(ConfirmDialog dialog) {

                            }
                        }).show();
                break;
            case R.id.tv_send:
                // Same check as exchange, but here the analytics event is only logged once an item
                // exists.
                ShopInfoBean sendInfo = shopInfoMap.get(selectedPage);
                if (sendInfo == null) {
                    ToastUtils.show("数据异常，请重新选择");
                    return;
                }
                Analytics.getInstance().logEvent("shop_headgear_send");
                Bundle sendData = new Bundle();
                // The chosen item travels as a Serializable under the key DATA_GOODS_INFO.
                sendData.putSerializable("DATA_GOODS_INFO", sendInfo);
                navigator.startActivityWithBundle(RelationWallActivity.class, sendData);
                break;
        }
    }
}
