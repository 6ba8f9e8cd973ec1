/*
 * Shows a shop screen with four paged item lists, a preview of the signed-in user's avatar and
 * name, and a bottom bar with send and exchange buttons. Each list fragment reports a pick through
 * a listener. The listener previews the pick where it can and stores it in selectedGoods under
 * that page's index. selectedPosition is kept in step by the page listener, and it decides which
 * stored pick the bar acts on. Exchange goes through a confirm dialog to the shop presenter, and
 * results come back through the view callbacks, which update counts, toasts and the toolbar's gold
 * and diamond text.
 */
package com.branebex.kuoquan.shop.activity;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableString;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import io.reactivex.functions.Consumer;

import app.goodsevent.PackageGoodsChangedEvent;

import app.callbacks.ShopGoodsCallbacks;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.common.bean.GoodsItemBean;
import com.branebex.kuoquan.friend.activity.RelationWallActivity;
import com.branebex.kuoquan.login.bean.User;
import com.branebex.kuoquan.shop.bean.ShopInfoBean;
import com.branebex.kuoquan.userCenter.bean.GoodsNumInfoBean;

import app.userpanel.GoodsNumContract2;

import app.binding.ShopHomeBinding;

import app.dialog2.LoadingDialog;
import app.dialog2.TwoButtonDialog;

import app.giftevent.GiftSentEvent;

import androidx.annotation.Nullable;

import app.gift.GoodsManager;

import app.goods.GoodsNumManager;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import app.presenter3.ShopGoodsPresenter;

import app.session.SessionManager;

import app.shop.bag.ShopListFragment;

import app.ui.base.BaseFragment;

import app.presenter5.GoodsNumPresenter2;

import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.PriceTextUtils;
import app.util.ScreenUtils;
import app.util.SpUtils;
import app.util.TimeUtils;
import app.util.ToastHelper;

public class ShopHomeActivity_GuiGui extends BaseActivity<ShopHomeBinding>
        implements Consumer<View>, GoodsNumContract2.GoodsNumView, ShopGoodsCallbacks.ShopGoodsView {
    /**
     * The index is both the page position and the key used in selectedGoods. The adapter hands out
     * these same instances, so the array length fixes the page count.
     */
    public final BaseFragment[] fragments = new BaseFragment[4];
    public ShopPagerAdapter pagerAdapter;
    // 用来记录用户选择的商品位置
    public HashMap<Integer, ShopInfoBean> selectedGoods = new HashMap<>();
    //记录选择的位置
    public int selectedPosition;
    /**
     * Receives the exchange request that the confirm dialog in accept sends.
     */
    public ShopGoodsCallbacks.ShopGoodsActions exchangePresenter;
    public GoodsNumContract2.GoodsNumPresenter rollPresenter;

    @Override
    public ShopHomeBinding createBinding() {
        return ShopHomeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // Only these two views are bound here, and taps on them arrive in accept(View).
        ClickUtils.bindClick(binding.tvSend, this);
        ClickUtils.bindClick(binding.tvExchange, this);

        // The second argument of each newInstance call matches a goodsType code listed in
        // ShopInfoBean (3, 6, 7, 4). Each fragment's array index equals the slot number its
        // listener passes to storeSelection.
        ShopListFragment headMark = ShopListFragment.newInstance(1, 3);
        headMark.setSelectListener(this::onHeadgearSelected);
        fragments[0] = headMark;

        ShopListFragment chatBubble = ShopListFragment.newInstance(1, 6);
        chatBubble.setSelectListener(this::onBubbleSelected);
        fragments[1] = chatBubble;

        ShopListFragment nickName = ShopListFragment.newInstance(1, 7);
        nickName.setSelectListener(this::onNickTagSelected);
        fragments[2] = nickName;

        ShopListFragment roomDoor = ShopListFragment.newInstance(1, 4);
        roomDoor.setSelectListener(this::onRoomDoorSelected);
        fragments[3] = roomDoor;

        // 填充用户信息
        User user = SessionManager.getInstance().getSelfUser();
        // With no signed-in user, the preview keeps its layout defaults.
        if (user != null) {
            binding.userPicView.setAvatarOnly(user.getSex(), user.getHeadPic(), user.newUser);
            applyHeadgear(user.headgearId);
            binding.nameText.setText(user.nickName);
            binding.nameGarnishView.showGoodsById(user.nicknameLabelId, 7, 0);
        }

        pagerAdapter = new ShopPagerAdapter(getSupportFragmentManager());
        // A limit of 3 with four pages keeps every list fragment's view alive while the user pages
        // between them.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A pick made earlier on this page is still in selectedGoods, so coming back to a
                // page restores its bar and expiry text. A page with no pick hides the bar and
                // clears the text.
                selectedPosition = position;
                ShopInfoBean info = selectedGoods.get(position);
                if (info == null) {
                    hideSendButton();
                    binding.tvGoodsTime.setText("");
                } else {
                    showExpireTime(selectedGoods.get(position));
                    showSendButton();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });

        rollPresenter = new GoodsNumPresenter2(this);
        rollPresenter.release();
        exchangePresenter = new ShopGoodsPresenter(this);
    }

    private void onHeadgearSelected(ShopInfoBean info) {
        // Headgear and nickname picks are previewed on the avatar and name. Bubble and room-door
        // picks are only stored.
        applyHeadgear(info.getGoodsId());
        storeSelection(info, 0);
    }

    private void onBubbleSelected(ShopInfoBean info) {
        storeSelection(info, 1);
    }

    private void onNickTagSelected(ShopInfoBean info) {
        binding.nameGarnishView.showGoodsById(info.getGoodsId(), info.getGoodsType(), 0);
        storeSelection(info, 2);
    }

    private void onRoomDoorSelected(ShopInfoBean info) {
        storeSelection(info, 3);
    }

    /**
     * An id of 0, or an id GoodsManager cannot resolve, returns early and leaves the current
     * headgear shown.
     */
    public final void applyHeadgear(int goodsId) {
        if (goodsId == 0) {
            return;
        }
        GoodsItemBean item = GoodsManager.getInstance().getGoodsOfType3(goodsId);
        if (item == null) {
            return;
        }
        binding.userPicView.setDynamicHeadgear(item);
    }

    /**
     * Overwrites any earlier pick for the slot, so each page holds at most one item.
     */
    public final void storeSelection(ShopInfoBean info, int slot) {
        selectedGoods.put(slot, info);
        showSendButton();
        showExpireTime(info);
    }

    public final void hideSendButton() {
        // Slides the bar 90dp down over 200 ms and only then sets it GONE. The view stays VISIBLE
        // during the slide, so a showSendButton call in that window returns early. The delayed
        // check of selectedGoods for the current page is what keeps the bar if a pick has appeared
        // by then. The binding null check covers the activity having gone away.
        if (binding.llBtContainer.getVisibility() == View.GONE) {
            return;
        }
        Animation hideMove = new TranslateAnimation(0, 0, 0, ScreenUtils.dpToPx(90.0F));
        hideMove.setDuration(200);
        binding.llBtContainer.startAnimation(hideMove);
        binding.llBtContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (binding == null || selectedGoods.get(selectedPosition) != null) {
                    return;
                }
                binding.llBtContainer.setVisibility(View.GONE);
            }
        }, 200);
    }

    public final void showSendButton() {
        // Sets the bar VISIBLE before sliding it in from 90dp below, so the animation is drawn.
        if (binding.llBtContainer.getVisibility() == View.VISIBLE) {
            return;
        }
        binding.llBtContainer.setVisibility(View.VISIBLE);
        Animation showMove = new TranslateAnimation(0, 0, ScreenUtils.dpToPx(90.0F), 0);
        showMove.setDuration(200);
        binding.llBtContainer.startAnimation(showMove);
    }

    public final void showExpireTime(ShopInfoBean info) {
        // An expire time of 0 shows the permanent text. Otherwise TimeUtils formats the time.
        // toString() drops the size span built on that text, so the label is plain text wrapped in
        // the prefix and suffix.
        if (info.getGoodsExpireTime() == 0L) {
            binding.tvGoodsTime.setText("佩戴永久有效");
        } else {
            String duration = TimeUtils.formatDuration(info.getGoodsExpireTime());
            SpannableString durationText = PriceTextUtils.setRelativeSizeSpanFrom(duration, 0.9F, PriceTextUtils.getLastNonDigitIndex(duration));
            binding.tvGoodsTime.setText("佩戴" + durationText.toString() + "后失效");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GiftSentEvent event) {
        refreshPackageList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the flag that the PackageGoodsChangedEvent handler stores, so the badge is shown
        // again when the screen comes back.
        binding.shopToolbar.setFlagVisible(SpUtils.getInstance().getBoolean("new_packagegood"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PackageGoodsChangedEvent event) {
        // The flag is stored as well as shown, so onResume keeps it on. Nothing in this class
        // clears it.
        binding.shopToolbar.setFlagVisible(true);
        SpUtils.getInstance().putBoolean("new_packagegood", true);
    }

    public final void refreshPackageList() {
        binding.shopToolbar.refreshGoldText();
        binding.shopToolbar.refreshDiamondText();
    }

    @Override
    public void showShopList(List<ShopInfoBean> list) {

    }

    @Override
    public void showShopDetail(ShopInfoBean bean, int num, List<GoodsNumInfoBean> payType) {

    }

    @Override
    public void showBuySuccess(int goodsId) {

    }

    @Override
    public void showBuyFailure(int returnCode) {

    }

    @Override
    public void showGoods(List<GoodsNumInfoBean> list) {
        // Results for types 100, 101 and 106 update GoodsNumManager's counts, and other types in
        // the list are ignored. Posting GiftSentEvent afterward lets subscribers, such as this
        // activity's onEvent, refresh their currency text.
        LoadingDialog.getInstance(this).dismiss();
        ToastHelper.showShortResource(R.string.text_room_op_success);
        for (GoodsNumInfoBean info : list) {
            switch (info.getGoodsType()) {
                case 100:
                    GoodsNumManager.getInstance().setNumOfType100(info.getGoodsNum());
                    break;
                case 101:
                    GoodsNumManager.getInstance().setNumOfType101(info.getGoodsNum());
                    break;
                case 106:
                    GoodsNumManager.getInstance().setNumOfType106(info.getGoodsNum());
                    break;
                default:
                    break;
            }
        }
        EventBus.getDefault().post(new GiftSentEvent());
    }

    @Override
    public void showGoodsList(List<GoodsNumInfoBean> list) {

    }

    @Override
    public void showGoodsNumList(List<GoodsNumInfoBean> list) {
        // Replaces the whole stored list before the toolbar reads from it.
        GoodsNumManager.getInstance().setGoodsList(list);
        refreshPackageList();
    }

    @Override
    public void showGoodsCount(int amount) {
        refreshPackageList();
    }

    @Override
    public void showCartCount(int amount) {
        LoadingDialog.getInstance(this).dismiss();
        // The amount is treated as a result code. 60003 gets its own shortage message, and every
        // other code goes to the generic request-failed toast.
        switch (amount) {
            case 60003:
                ToastHelper.showShort("碎片数量不足");
                break;
            default:
                AppUtils.showRequestFailedToast(amount);
                break;
        }
    }

    public class ShopPagerAdapter extends FragmentPagerAdapter {
        /**
         * The order must match fragments, since index i titles fragments[i].
         */
        public final String[] titles = new String[]{
                AppUtils.getStringRes(R.string.pic_headgear),
                getString(R.string.chat_bubble),
                getString(R.string.nick_tag),
                AppUtils.getStringRes(R.string.room_door)
        };

        public ShopPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }

        @Override
        public int getCount() {
            return fragments.length;
        }

        @Nullable
        @Override
        public Parcelable saveState() {
            // No adapter state is saved.
            return null;
        }
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.ll_my_package:
                navigator.start(MyPackageActivity.class);
                break;

            case R.id.tv_send:
                // Uses the pick stored for the visible page. A page without a pick shows an error
                // toast instead of navigating. ShopInfoBean is Serializable through SendGoodInfo,
                // which is what lets it go into the Bundle.
                ShopInfoBean selected = selectedGoods.get(selectedPosition);
                if (selected == null) {
                    ToastHelper.showShort("数据异常，请重新选择");
                    return;
                }
                Bundle param = new Bundle();
                param.putSerializable("DATA_GOODS_INFO", selected);
                navigator.startWithBundle(RelationWallActivity.class, param);

                break;

            case R.id.tv_exchange:
                ShopInfoBean exchangeData = selectedGoods.get(selectedPosition);
                if (exchangeData == null) {
                    ToastHelper.showShort("数据异常，请重新选择");
                    return;
                }
                // Confirming shows the loading dialog and requests one unit of the picked shop
                // listing. showGoods and showCartCount both dismiss that dialog. vipLock() on
                // ShopInfoBean always returns 0.
                new TwoButtonDialog(ShopHomeActivity_GuiGui.this)
                        .setExtraText(R.string.exchange_confirm_desc)
                        .setSubtitle(R.string.text_confirm)
                        .setTitleRes(R.string.text_cancel)
                        .setConfirmListener(new TwoButtonDialog.OnConfirmClickListener() {
                            @Override
                            public void onConfirm(TwoButtonDialog dialog) {
                                LoadingDialog.getInstance(ShopHomeActivity_GuiGui.this).show();
                                exchangePresenter.updateCart(exchangeData.getGoodsShopId(), 1, exchangeData.vipLock());
                            }
                        }).setCancelListener(new TwoButtonDialog.OnCancelClickListener() {
                    @Override
                    public void onCancel(TwoButtonDialog dialog) {

                    }
                }).show();
                break;

            default:
                break;
        }
    }

}
