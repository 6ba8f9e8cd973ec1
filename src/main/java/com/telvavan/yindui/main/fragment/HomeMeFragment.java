/*
 * Shows the signed-in user's profile page: name, avatar and ID, a menu of entries that open other
 * screens, and red-point markers for notices, shop news, followed rooms and upgrades. initView
 * wires every entry to accept, which branches on view id, and seeds each marker's visibility from
 * SpUtils flags and upgrade info. The markers' visibility is itself the shared state:
 * updateRedPointState reads it back and posts one combined MineRedPointEvent. EventBus handlers
 * turn markers on or refresh user data when other parts of the app post events. Clicking the
 * follow, shop or global-notice entry clears its marker and writes the cleared flag back to
 * SpUtils.
 */
package com.telvavan.yindui.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import account.UserManager;

import api.RoomRequest;

import base.BaseFragment;

import butterknife.BindView;

import callback.ApiCallback;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.bussinessModel.api.bean.PartnerNewGiftStateBean;
import com.telvavan.yindui.common.bean.UpgradeInfoItem;
import com.telvavan.yindui.friend.activity.GlobalNotifyHomeActivity;
import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.main.dialog.DailySignatureDialog;
import com.telvavan.yindui.shop.activity.ShopHomeActivity;
import com.telvavan.yindui.userCenter.activity.IdeaBackActivity;
import com.telvavan.yindui.userCenter.activity.MyWalletActivity;
import com.telvavan.yindui.userCenter.activity.RecentlyBrowseActivity;
import com.telvavan.yindui.userCenter.activity.SettingActivity;
import com.telvavan.yindui.userCenter.activity.UserDetailActivity;
import com.telvavan.yindui.userCenter.view.UserNameView;
import com.telvavan.yindui.userCenter.view.UserPicView;
import com.telvavan.yindui.lantaren.bean.RoomInfo;
import com.telvavan.yindui.lantaren.view.PersonalityReadView;
import com.umeng.analytics.MobclickAgent;

import config.ConfigManager;

import decorate.DecorateUtils;

import events.GlobalNotifyEvent;
import events.UserFieldChangeEvent;

import io.reactivex.functions.Consumer;

import manager.PartnerManager;
import manager.StatisticsManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import partner.PartnerGiftStateEvent;

import permission.PermissionManager;

import profile.HeadPicChangedEvent;
import profile.UserInfoChangedEvent;

import redpoint.FollowRoomTipEvent;
import redpoint.MineRedPointEvent;
import redpoint.ShopNewTipEvent;
import redpoint.UpgradeRedPointEvent;

import upgrade.UpgradeManager;

import userdata.UserRefreshEvent;

import utils.AppUtils;
import utils.ClickUtils;
import utils.CommonUtils;
import utils.JumpUtils;
import utils.SpUtils;
import utils.ToastUtils;

import web.UrlUtils;

import widget.LoadingDialog;

public class HomeMeFragment extends BaseFragment implements Consumer<View> {

    /**
     * Passed when UserDetailActivity is opened; onActivityResult refreshes the header only when a
     * RESULT_OK result comes back with this code.
     */
    public static final int REQUEST_CODE_USER_DETAIL = 1000;
    /**
     * True until the fragment is first unhidden; onHiddenChanged uses it to load user info once,
     * on that first show.
     */
    public boolean firstShow = true;

    @BindView(R.id.iv_pic)
    public UserPicView ivPic;
    @BindView(R.id.tv_name)
    public UserNameView tvName;
    @BindView(R.id.tv_id)
    public TextView    tvId;
    @BindView(R.id.ll_my_room)
    public LinearLayout    llMyRoom;
    @BindView(R.id.ll_my_wallet)
    public LinearLayout    llMyWallet;
    @BindView(R.id.ll_my_follow_room)
    public LinearLayout    llMyFollowRoom;
    @BindView(R.id.ll_setting)
    public LinearLayout    llSetting;
    @BindView(R.id.ll_partner)
    public LinearLayout    llPartner;
    @BindView(R.id.iv_partner_new_gift)
    public ImageView       ivPartnerNewGift;
    @BindView(R.id.rl_user_info)
    public RelativeLayout  rlUserInfo;
    @BindView(R.id.ll_noble_power)
    public LinearLayout    llNoblePower;
    @BindView(R.id.ll_shop)
    public LinearLayout    llShop;
    @BindView(R.id.ll_idea_back)
    public LinearLayout    llIdeaBack;
    @BindView(R.id.ll_recently_view)
    public LinearLayout    llRecentlyView;
    @BindView(R.id.ll_global_notify)
    public LinearLayout    llGlobalNotify;
    /**
     * tvRedPointGlobalNotify, tvRedPointMyFollow, tvRedPointSetting and tvShopTip double as state,
     * because updateRedPointState reads their visibility. tvRedPointShop is toggled with tvShopTip
     * but is never read.
     */
    @BindView(R.id.tv_red_point_global_notify)
    public TextView        tvRedPointGlobalNotify;
    @BindView(R.id.tv_red_point_my_follow)
    public TextView        tvRedPointMyFollow;
    @BindView(R.id.tv_red_point_setting)
    public TextView        tvRedPointSetting;
    @BindView(R.id.tv_shop_tip)
    public TextView        tvShopTip;
    @BindView(R.id.tv_red_point_shop)
    public TextView        tvRedPointShop;
    @BindView(R.id.ll_daily_signature)
    public LinearLayout    llDailySignature;
    @BindView(R.id.view_noble_line)
    public View            viewNobleLine;

    /**
     * Takes no arguments; all state comes from the managers and SpUtils when the view is set up.
     */
    public static HomeMeFragment newInstance() {
        return new HomeMeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    public void initView() {
        registerEventBus();
        CommonUtils.bindCopyText(tvId, "ID号复制成功");

        // Every entry shares this fragment as its click consumer, and accept then branches on the
        // clicked view's id. A new entry therefore needs both a line here and a case in accept.
        ClickUtils.setOnClick(llMyRoom, this);
        ClickUtils.setOnClick(llMyWallet, this);
        ClickUtils.setOnClick(llShop, this);
        ClickUtils.setOnClick(llMyFollowRoom, this);
        ClickUtils.setOnClick(llIdeaBack, this);
        ClickUtils.setOnClick(rlUserInfo, this);
        ClickUtils.setOnClick(llPartner, this);
        ClickUtils.setOnClick(llSetting, this);
        ClickUtils.setOnClick(llGlobalNotify, this);
        ClickUtils.setOnClick(llRecentlyView ,this);
        ClickUtils.setOnClick(llDailySignature, this);

        // A true IS_HAVE_GLOBAL_NOTIFY shows the notice marker; the global notify click resets it
        // to false.
        boolean hasRead = SpUtils.getInstance().getBoolean("IS_HAVE_GLOBAL_NOTIFY", false);
        if (hasRead){
            tvRedPointGlobalNotify.setVisibility(View.VISIBLE);
        } else {
            tvRedPointGlobalNotify.setVisibility(View.INVISIBLE);
        }
        // Only the value 1 shows the marker. The follow-room click writes 2, so both 0 (unset) and
        // 2 keep the marker hidden on later starts.
        int guideTip = SpUtils.getInstance().getInt("FOLLOW_ROOM_GUIDE_TIP", 0);
        if (guideTip == 1){
            tvRedPointMyFollow.setVisibility(View.VISIBLE);
        } else {
            tvRedPointMyFollow.setVisibility(View.INVISIBLE);
        }
        // One flag drives both the shop tip text and the shop red point; the shop click resets it
        // to false.
        boolean isShowShopTip = SpUtils.getInstance().getBoolean("SHOP_NEW_TIP", false);
        if (isShowShopTip){
            tvShopTip.setVisibility(View.VISIBLE);
            tvRedPointShop.setVisibility(View.VISIBLE);
        } else {
            tvShopTip.setVisibility(View.INVISIBLE);
            tvRedPointShop.setVisibility(View.INVISIBLE);
        }

        // The noble entry gets a click handler and is shown only when both the config and the
        // feature check allow it. Otherwise the entry and its divider are GONE and receive no
        // click handler.
        if (ConfigManager.getInstance().getConfig().isNobleEnabled() && AppUtils.isFeatureEnabled()) {
            ClickUtils.setOnClick(llNoblePower, this);
            viewNobleLine.setVisibility(View.VISIBLE);
            llNoblePower.setVisibility(View.VISIBLE);
        } else {
            viewNobleLine.setVisibility(View.GONE);
            llNoblePower.setVisibility(View.GONE);
        }
        // The setting red point stays until the offered upgrade version has been shown
        UpgradeInfoItem appVersionInfo = UpgradeManager.getInstance().getUpgradeInfo();
        // Example: if versionCode 13 is offered and APP_UPGRADE_SHOW_VERSION holds 12, the marker
        // shows; once it holds 13 the marker hides. With no upgrade info the marker stays hidden.
        if (appVersionInfo != null) {
            int showVersionCode = SpUtils.getInstance().readInt("APP_UPGRADE_SHOW_VERSION");
            if (showVersionCode != appVersionInfo.versionCode) {
                tvRedPointSetting.setVisibility(View.VISIBLE);
            } else {
                tvRedPointSetting.setVisibility(View.INVISIBLE);
            }
        } else {
            tvRedPointSetting.setVisibility(View.INVISIBLE);
        }

        // Must run after every marker visibility above has been set, since the combined state is
        // derived from them.
        updateRedPointState();
        updatePartnerGiftState();
    }

    private void updateRedPointState(){
        boolean hasRead = tvRedPointGlobalNotify.getVisibility() == View.VISIBLE;
        boolean hasNewSetting = tvRedPointSetting.getVisibility() == View.VISIBLE;
        boolean hasNewShop = tvShopTip.getVisibility() == View.VISIBLE;
        boolean hasMyFollow = tvRedPointMyFollow.getVisibility() == View.VISIBLE;
        // Any one visible marker is enough to post true. For example, only the shop tip visible
        // gives true, and no visible marker gives false.
        boolean showRedPoint = hasRead || hasNewSetting || hasNewShop || hasMyFollow;
        EventBus.getDefault().post(new MineRedPointEvent(showRedPoint));
    }

    private void updatePartnerGiftState() {
        PartnerNewGiftStateBean stateBean = UserManager.getInstance().getPartnerGiftState();
        // With no stored gift state, the new-gift icon is hidden.
        if (stateBean == null) {
            ivPartnerNewGift.setVisibility(View.GONE);
            return;
        }
        // States 0 and 1 show the icon; any other value, for example 2, hides it.
        if (stateBean.state == 0 || stateBean.state == 1) {
            ivPartnerNewGift.setVisibility(View.VISIBLE);
        } else {
            ivPartnerNewGift.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as the user backing out, leave the header unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_USER_DETAIL:
                    updateUserInfo();
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfoChangedEvent event) {
        updateUserInfo();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the first time the fragment turns visible triggers a load. Later updates rely on
        // the subscribed events and on the activity result.
        if (!hidden && firstShow) {
            firstShow = false;
            updateUserInfo();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page name here must match the one in onResume so the analytics start and end calls
        // refer to the same page.
        MobclickAgent.onPageEnd("HomeMeFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("HomeMeFragment");
    }

    /**
     * Reads the current user from UserManager; with no user, the header keeps whatever it showed
     * before.
     */
    private void updateUserInfo() {
        User user = UserManager.getInstance().getUser();
        if (user != null) {
            // The name is drawn with the decoration of type 3 from the user's decorate list, and
            // types 1 and 2 go to setDecorate. These byte values are passed straight to
            // DecorateUtils.getDecorateByType.
            tvName.setName(user.nickName, DecorateUtils.getDecorateByType(UserManager.getInstance().getDecorateList(),
                    (byte) 3));
            tvName.setDecorate(DecorateUtils.getDecorateByType(UserManager.getInstance().getDecorateList(), (byte) 1), DecorateUtils.getDecorateByType(UserManager.getInstance().getDecorateList(), (byte) 2));
            ivPic.setPic(user.getHeadPic(), user.userState, user.headgearId, user.sex);
            // R.string.id_d is used as a format string and filled with user.surfing.
            tvId.setText(String.format(CommonUtils.getString(R.string.id_d), user.surfing));
        }
    }

    @Override
    public void accept(View view) throws Exception {
        // Handles every click registered in initView by branching on view id; an id with no case
        // does nothing.
        switch (view.getId()) {
            case R.id.ll_my_room:
                // Without room permission the click only shows a toast and returns, before any
                // request or statistics event.
                if (!PermissionManager.getInstance().getPermission().hasRoomPermission()) {
                    ToastUtils.show(CommonUtils.getString(R.string.permission_less));
                    return;
                }

                // A cached room is entered directly. Otherwise the room is fetched, cached on
                // success and then entered.
                RoomInfo myRoom = UserManager.getInstance().getMyRoom();
                if (myRoom == null) {
                    LoadingDialog.getInstance(getContext()).show();
                    RoomRequest.getMyRoom(new ApiCallback<RoomInfo>() {
                        @Override
                        public void onSuccess(RoomInfo roomInfo) {
                            // The loading dialog is dismissed in both onSuccess and onFail, so
                            // each outcome closes it.
                            LoadingDialog.getInstance(getContext()).dismiss();
                            // A null result or a room id of 0 counts as having no room and shows
                            // the no-room tip instead of entering.
                            if (roomInfo != null && roomInfo.getRoomId() != 0) {
                                UserManager.getInstance().setMyRoom(roomInfo);
                                JumpUtils.enterRoom(getContext(), roomInfo.getRoomId(), roomInfo.getRoomType(), "");
                            } else {
                                ToastUtils.show(CommonUtils.getString(R.string.no_room_tip));
                            }
                        }

                        @Override
                        public void onFail(ApiException apiException) {
                            LoadingDialog.getInstance(getContext()).dismiss();
                            // Error code 40004 gets the same no-room tip as an empty result; every
                            // other code goes to the general error toast.
                            if (apiException.getCode() == 40004) {
                                ToastUtils.show(CommonUtils.getString(R.string.no_room_tip));
                            } else {
                                CommonUtils.showErrorToast(apiException.getCode());
                            }
                        }
                    });
                } else {
                    JumpUtils.enterRoom(getContext(), myRoom.getRoomId(), myRoom.getRoomType(), "");
                }
                // Logged as soon as the request starts or the cached room is entered, not when a
                // room actually opens.
                StatisticsManager.getInstance().onEvent("mine_room_click");
                break;
            case R.id.ll_my_wallet:
                navigator.startActivity(MyWalletActivity.class);
                StatisticsManager.getInstance().onEvent("mine_wallet_click");
                break;
            case R.id.ll_my_follow_room:
                // Clearing writes 2, not 0. Because initView shows the marker only for 1, it stays
                // hidden after restarts. The combined state is then recomputed, since other
                // markers may still be on.
                if (tvRedPointMyFollow.getVisibility() == View.VISIBLE){
                    tvRedPointMyFollow.setVisibility(View.INVISIBLE);
                    SpUtils.getInstance().putInt("FOLLOW_ROOM_GUIDE_TIP", 2);
                    updateRedPointState();
                }
                Bundle bundle = new Bundle();
                bundle.putInt(RecentlyBrowseActivity.KEY_TYPE, RecentlyBrowseActivity.TYPE_FOLLOW_ROOM);
                navigator.startActivityWithBundle(RecentlyBrowseActivity.class, bundle);
                StatisticsManager.getInstance().onEvent("mine_attention_room_click");
                break;
            case R.id.ll_setting:
                navigator.startActivity(SettingActivity.class);
                break;
            case R.id.ll_partner:
                JumpUtils.openUrl(getContext(), PartnerManager.getInstance().getPartnerUrl(false));
                break;
            case R.id.rl_user_info:
                // Started for a result so that onActivityResult can refresh the header when the
                // detail screen returns RESULT_OK.
                navigator.startActivityForResult(this, UserDetailActivity.class, REQUEST_CODE_USER_DETAIL);
                break;
            case R.id.ll_noble_power:
                // Reachable only when initView gave the noble entry its click handler.
                JumpUtils.openUrl(getContext(), UrlUtils.getUrl("nobility"));
                break;
            case R.id.ll_shop:
                navigator.startActivity(ShopHomeActivity.class);
                StatisticsManager.getInstance().onEvent("mine_shop_enter");
                // The shop screen is started before the tip is cleared. Clearing stores
                // SHOP_NEW_TIP as false and recomputes the combined red point.
                if (tvShopTip.getVisibility() == View.VISIBLE){
                    tvShopTip.setVisibility(View.INVISIBLE);
                    tvRedPointShop.setVisibility(View.INVISIBLE);
                    SpUtils.getInstance().putBoolean("SHOP_NEW_TIP", false);
                    updateRedPointState();
                }
                // Runs on every shop click, whether or not the tip was showing.
                PersonalityReadView.markRead();
                break;
            case R.id.ll_idea_back:
                navigator.startActivity(IdeaBackActivity.class);
                break;
            case R.id.ll_global_notify:
                // Resetting IS_HAVE_GLOBAL_NOTIFY to false makes initView keep this marker hidden
                // next time.
                if (tvRedPointGlobalNotify.getVisibility() == View.VISIBLE){
                    tvRedPointGlobalNotify.setVisibility(View.INVISIBLE);
                    SpUtils.getInstance().putBoolean("IS_HAVE_GLOBAL_NOTIFY", false);
                    updateRedPointState();
                }
                navigator.startActivity(GlobalNotifyHomeActivity.class);
                StatisticsManager.getInstance().onEvent("mine_announcement_click");
                break;
            case R.id.ll_daily_signature:
                DailySignatureDialog.showDialog();
                break;
            // Opens the same RecentlyBrowseActivity as the follow entry; the two differ only by
            // their KEY_TYPE value.
            case R.id.ll_recently_view:
                Bundle bundle1 = new Bundle();
                bundle1.putInt(RecentlyBrowseActivity.KEY_TYPE, RecentlyBrowseActivity.TYPE_RECENTLY_BROWSE);
                navigator.startActivityWithBundle(RecentlyBrowseActivity.class, bundle1);
                StatisticsManager.getInstance().onEvent("mine_browse_room_click");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserRefreshEvent event) {
        updateUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PartnerGiftStateEvent event) {
        updatePartnerGiftState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserFieldChangeEvent event) {
        // Only field type 1 is handled, and it redraws only the name with its type 3 decoration;
        // other types are ignored.
        if (event.type == 1) {
            User user = UserManager.getInstance().getUser();
            if (user != null) {
                tvName.setName(user.nickName, DecorateUtils.getDecorateByType(UserManager.getInstance().getDecorateList(),
                        (byte) 3));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HeadPicChangedEvent event) {
        // Redraws only the avatar, from the current user in UserManager.
        User user = UserManager.getInstance().getUser();
        ivPic.setPic(user.getHeadPic(), user.userState, user.headgearId, user.sex);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpgradeRedPointEvent event) {
        // Showing the marker can post true straight away, but hiding it must recompute, since
        // other markers may still keep the combined point on.
        if (event.showRedPoint) {
            EventBus.getDefault().post(new MineRedPointEvent(true));
            tvRedPointSetting.setVisibility(View.VISIBLE);
        } else {
            tvRedPointSetting.setVisibility(View.INVISIBLE);
            updateRedPointState();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GlobalNotifyEvent event){
        // This handler and the two below show a marker and post true directly. They write nothing
        // to SpUtils themselves.
        tvRedPointGlobalNotify.setVisibility(View.VISIBLE);
        EventBus.getDefault().post(new MineRedPointEvent(true));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShopNewTipEvent event){
        tvShopTip.setVisibility(View.VISIBLE);
        tvRedPointShop.setVisibility(View.VISIBLE);
        EventBus.getDefault().post(new MineRedPointEvent(true));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FollowRoomTipEvent event){
        tvRedPointMyFollow.setVisibility(View.VISIBLE);
        EventBus.getDefault().post(new MineRedPointEvent(true));
    }
}
