/*
 * Drives the "me" tab: it shows the signed-in user's picture, name, ID and gold balance, and sends
 * taps on its entries to other screens, web pages or the user's own room. initViews subscribes to
 * EventBus, wires every clickable view to onClick and sets the shop and settings red dots from
 * stored values; the settings dot's state is then posted as a RedPointEvent for other subscribers.
 * User data is redrawn from UserManager when the tab is first shown, when the detail editor
 * returns OK, and when user, follow, profile or head-picture events arrive. The gold text is read
 * from WalletManager each time the tab is shown and on every GoldUpdateEvent.
 */
package com.branebex.kuoquan.main.fragment;

import analytics.EventTracker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import api.RoomApi;

import app.ui.base.BaseFragment;

import butterknife.BindView;

import callback.ApiCallback;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.branebex.kuoquan.common.bean.UpgradeInfoItem;
import com.branebex.kuoquan.login.bean.User;
import com.telvavan.yindui.main.dialog.DailySignatureDialog;
import com.telvavan.yindui.shop.activity.ShopHomeActivity;
import com.telvavan.yindui.userCenter.activity.IdeaBackActivity;
import com.telvavan.yindui.userCenter.activity.MyWalletActivity;
import com.telvavan.yindui.userCenter.activity.RecentlyBrowseActivity;
import com.telvavan.yindui.userCenter.activity.SettingActivity;
import com.telvavan.yindui.userCenter.activity.SpreadApplicationActivity;
import com.telvavan.yindui.userCenter.activity.UserDetailActivity;
import com.branebex.kuoquan.userCenter.view.UserNameView;
import com.branebex.kuoquan.userCenter.view.UserPicView;
import com.branebex.kuoquan.lantaren.bean.RoomInfo;
import com.branebex.kuoquan.lantaren.view.PersonalityReadView;
import com.umeng.analytics.MobclickAgent;
import com.branebex.kuoquan.R;

import decoration.DecorationUtils;

import app.dialog2.LoadingDialog;

import event.GoldUpdateEvent;
import event.HeadPicUpdateEvent;
import app.event2.UserInfoUpdateEvent;

import listener.OnViewClick;

import manager.UpgradeManager;
import manager.WalletManager;

import org.greenrobot.eventbus.ThreadMode;

import permission.PermissionManager;

import profile.ProfileUpdateEvent;

import relation.FollowChangeEvent;

import setting.SettingManager;

import upgrade.RedPointEvent;
import upgrade.UpgradeTipEvent;

import url.UrlManager;

import account.UserManager;

import utils.AppStateUtils;
import app.util.ClickUtils;
import utils.CommonUtils;
import utils.JumpUtils;
import app.util.SpUtils;
import app.util.ToastHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeMeFragment extends BaseFragment implements OnViewClick<View> {

    @BindView(R.id.iv_pic)
    public UserPicView ivPic;
    @BindView(R.id.tv_name)
    public UserNameView tvName;
    @BindView(R.id.tv_id)
    public TextView tvId;
    @BindView(R.id.rl_user_info)
    public RelativeLayout rlUserInfo;
    @BindView(R.id.iv_red_point_shop)
    public ImageView ivRedPointShop;
    @BindView(R.id.fl_shop)
    public FrameLayout flShop;
    @BindView(R.id.fl_my_follow_room)
    public FrameLayout flMyFollowRoom;
    @BindView(R.id.fl_footprint)
    public FrameLayout flFootprint;
    @BindView(R.id.fl_my_room)
    public FrameLayout flMyRoom;
    @BindView(R.id.tv_my_gold_num)
    public TextView tvMyGoldNum;
    @BindView(R.id.tv_recharge_withdraw)
    public TextView tvRechargeWithdraw;
    @BindView(R.id.ll_my_wallet)
    public LinearLayout llMyWallet;
    @BindView(R.id.iv_daily_signature)
    public ImageView ivDailySignature;
    @BindView(R.id.ll_daily_signature)
    public LinearLayout llDailySignature;
    @BindView(R.id.ll_apply_support)
    public LinearLayout llApplySupport;
    @BindView(R.id.ll_share)
    public LinearLayout llShare;
    @BindView(R.id.ll_idea_back)
    public LinearLayout llIdeaBack;
    @BindView(R.id.tv_red_point_setting)
    public TextView tvRedPointSetting;
    @BindView(R.id.ll_setting)
    public LinearLayout llSetting;
    @BindView(R.id.ll_noble_power)
    public LinearLayout llNoblePower;

    /**
     * Request code used when opening the user-detail editor; onActivityResult refreshes user info
     * only for this code together with RESULT_OK.
     */
    public static final int REQUEST_CODE_USER_DETAIL = 1000;

    public static HomeMeFragment newInstance() {
        return new HomeMeFragment();
    }

    /**
     * Cleared the first time onHiddenChanged reports the tab as visible, so that path calls
     * refreshUserInfo only once; later refreshes come only from events and the editor's result.
     */
    public boolean needRefresh = true;//首次显示时刷新用户信息

    @Override
    public int getLayoutId() {
        return R.layout.fragment_me_kuoquan;
    }

    @Override
    public void initViews() {
        // Subscribes the onEvent handlers below to EventBus.
        registerEventBus();

        CommonUtils.setCopyText(tvId,"ID号复制成功");

        // Each of these views reports to onClick, which tells them apart by view id.
        ClickUtils.setOnClick(flMyRoom, this);
        ClickUtils.setOnClick(llMyWallet, this);
        ClickUtils.setOnClick(flMyFollowRoom, this);
        ClickUtils.setOnClick(llIdeaBack, this);
        ClickUtils.setOnClick(rlUserInfo, this);
        ClickUtils.setOnClick(llSetting, this);
        ClickUtils.setOnClick(flFootprint, this);
        ClickUtils.setOnClick(flShop, this);
        ClickUtils.setOnClick(llDailySignature, this);
        ClickUtils.setOnClick(llApplySupport, this);
        ClickUtils.setOnClick(llShare, this);

        // The shop dot follows a stored flag, which onClick sets to false when the shop is opened;
        // INVISIBLE rather than GONE keeps the dot's space in the layout.
        if (SpUtils.getInstance().getBoolean("SHOP_NEW_TIP", false)) {
            ivRedPointShop.setVisibility(View.VISIBLE);
        } else {
            ivRedPointShop.setVisibility(View.INVISIBLE);
        }

        // The noble entry gets a click listener only when the config enables it and the app state
        // is normal; otherwise it is GONE and never wired, so its onClick case cannot be reached.
        if (SettingManager.getInstance().getConfig().isNobleOpen() && AppStateUtils.isNormal()) {
            ClickUtils.setOnClick(llNoblePower, this);
            llNoblePower.setVisibility(View.VISIBLE);
        } else {
            llNoblePower.setVisibility(View.GONE);
        }
        //设置红点控制 有版本更新信息时才显示
        UpgradeInfoItem upgradeInfoItem = UpgradeManager.getInstance().getUpgradeInfo();
        if (upgradeInfoItem != null) {
            //目前使用的是versionCode
            if (SpUtils.getInstance().getInt("APP_UPGRADE_SHOW_VERSION") != upgradeInfoItem.versionCode) {
                tvRedPointSetting.setVisibility(View.VISIBLE);
            } else {
                tvRedPointSetting.setVisibility(View.INVISIBLE);
            }
        } else {
            tvRedPointSetting.setVisibility(View.INVISIBLE);
        }
        // Runs last because it reads the settings dot visibility set just above and posts it as
        // the red-point state.
        postRedPointState();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the user-detail editor redraws the header; a cancelled
        // edit leaves it unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_USER_DETAIL) {
            refreshUserInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfoUpdateEvent event) {
        refreshUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FollowChangeEvent event) {
        refreshUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProfileUpdateEvent event) {
        // Only type 1 is handled, and it redraws just the name with its type-3 decoration; all
        // other types are ignored.
        if (event.type == 1) {
            User user = UserManager.getInstance().getUser();
            if (user != null) {
                tvName.setName(user.nickName, DecorationUtils.getByType(UserManager.getInstance().getDecorationList(), (byte) 3));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HeadPicUpdateEvent event) {
        // Redraws only the picture, using the current user's head picture, state, headgear and
        // sex.
        User user = UserManager.getInstance().getUser();
        ivPic.setPic(user.getHeadPic(), user.userState, user.headgearId, user.sex);
    }

    /**
     * Redraws name, decorations, picture and ID from the current UserManager user, and does
     * nothing when there is no user. The decoration list is filtered by type 3 for the name and by
     * types 1 and 2 for the decoration pair.
     */
    private void refreshUserInfo() {
        User curUser = UserManager.getInstance().getUser();
        if (curUser != null) {
            tvName.setName(curUser.nickName, DecorationUtils.getByType(UserManager.getInstance().getDecorationList(), (byte) 3));
            tvName.setDecorations(DecorationUtils.getByType(UserManager.getInstance().getDecorationList(), (byte) 1), DecorationUtils.getByType(UserManager.getInstance().getDecorationList(), (byte) 2));
            ivPic.setPic(curUser.getHeadPic(), curUser.userState, curUser.headgearId, curUser.sex);
            // The shown ID is the user's surfing field, formatted with the id_d string resource.
            tvId.setText(String.format(CommonUtils.getString(R.string.id_d), curUser.surfing));
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Every time the tab becomes visible the gold text is read again, but user info is
        // refreshed only on the first such call, while needRefresh is still true.
        if (!hidden) {
            if (needRefresh) {
                needRefresh = false;
                refreshUserInfo();
            }
            tvMyGoldNum.setText(WalletManager.getInstance().getGoldText());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page timing for analytics; the name must match the one passed to onPageStart in onResume
        // so that the two calls pair up.
        MobclickAgent.onPageEnd("HomeMeFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("HomeMeFragment");
    }

    @Override
    public void onClick(View v) throws Exception {
        switch (v.getId()) {
            case R.id.fl_my_follow_room: {
                Bundle bundle = new Bundle();
                // Both room entries open the same activity; TYPE_FOLLOW here and TYPE_BROWSE in
                // the footprint case select which list it is given.
                bundle.putInt(RecentlyBrowseActivity.KEY_TYPE, RecentlyBrowseActivity.TYPE_FOLLOW);
                navigator.startActivity(RecentlyBrowseActivity.class, bundle);

                EventTracker.getInstance().track("mine_attention_room_click");
                break;
            }
            case R.id.fl_footprint: {
                Bundle bundle = new Bundle();
                bundle.putInt(RecentlyBrowseActivity.KEY_TYPE, RecentlyBrowseActivity.TYPE_BROWSE);
                navigator.startActivity(RecentlyBrowseActivity.class, bundle);

                EventTracker.getInstance().track("mine_browse_room_click");
                break;
            }
            case R.id.fl_my_room: {
                // Without permission to open a room, the tap ends here with a toast, so no
                // tracking event is sent for it.
                if (!PermissionManager.getInstance().getPermission().canOpenRoom()) {
                    ToastHelper.showShort(CommonUtils.getString(R.string.permission_less));
                    return;
                }
                //我的房间
                RoomInfo roomInfo = UserManager.getInstance().getRoomInfo();
                // A cached room is entered at once; otherwise the room is fetched while a loading
                // dialog shows, and both callbacks dismiss that dialog before doing anything else.
                if (roomInfo == null) {
                    LoadingDialog.get(getContext()).show();
                    RoomApi.getMyRoom(new ApiCallback<RoomInfo>() {
                        @Override
                        public void onSuccess(RoomInfo roomInfo) {
                            LoadingDialog.get(getContext()).dismiss();
                            // A null room and a room id of 0 both count as having no room;
                            // otherwise the result is cached in UserManager, so later taps skip
                            // the request.
                            if (roomInfo == null || roomInfo.getRoomId() == 0) {
                                ToastHelper.showShort(CommonUtils.getString(R.string.no_room_tip));
                            } else {
                                //设置我的房间信息
                                UserManager.getInstance().setRoomInfo(roomInfo);
                                //直接进入房间
                                JumpUtils.enterRoom(getContext(), roomInfo.getRoomId(), roomInfo.getRoomType(), "");
                            }
                        }

                        @Override
                        public void onFailed(ApiException e) {
                            LoadingDialog.get(getContext()).dismiss();
                            // Error code 40004 gets the same no-room tip as an empty result, and
                            // any other code shows the general error toast for that code.
                            if (e.getCode() != 40004) {
                                CommonUtils.showErrorToast(e.getCode());
                            } else {
                                ToastHelper.showShort(CommonUtils.getString(R.string.no_room_tip));
                            }
                        }
                    });
                } else {
                    //直接进入房间
                    JumpUtils.enterRoom(getContext(), roomInfo.getRoomId(), roomInfo.getRoomType(), "");
                }

                // Tracked as soon as the request is started or the room is entered, not after the
                // request finishes.
                EventTracker.getInstance().track("mine_room_click");
                break;

            }
            case R.id.ll_my_wallet:
                //我的钱包
                navigator.startActivity(MyWalletActivity.class);
                EventTracker.getInstance().track("mine_wallet_click");
                break;
            case R.id.ll_daily_signature:
                DailySignatureDialog.showDialog();
                break;
            case R.id.ll_setting:
                //设置
                navigator.startActivity(SettingActivity.class);
                break;
            case R.id.rl_user_info:
                // 编辑资料
                navigator.startActivityForResult(this, UserDetailActivity.class, REQUEST_CODE_USER_DETAIL);
                break;
            case R.id.ll_idea_back:
                //意见反馈
                navigator.startActivity(IdeaBackActivity.class);
                break;
            case R.id.fl_shop:
                //商店
                navigator.startActivity(ShopHomeActivity.class);
                EventTracker.getInstance().track("mine_shop_enter");
                //消除红点
                if (ivRedPointShop.getVisibility() == View.VISIBLE) {
                    ivRedPointShop.setVisibility(View.INVISIBLE);
                    SpUtils.getInstance().putBoolean("SHOP_NEW_TIP", false);
                    // 通知tab红点已阅读
                    postRedPointState();
                }
                // Runs on every shop tap, whether or not the dot was showing.
                PersonalityReadView.refreshState();
                break;
            case R.id.ll_noble_power:
                //贵族特权说明
                JumpUtils.openWebUrl(getContext(), UrlManager.getUrl("nobility"));
                break;
            case R.id.ll_apply_support:
                JumpUtils.openWeb(getContext(), UrlManager.getUrl("support"), CommonUtils.getString(R.string.text_apply_support));
                break;
            case R.id.ll_share:
                navigator.startActivity(SpreadApplicationActivity.class);
                EventTracker.getInstance().track("mine_share_app_click");
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpgradeTipEvent event) {
        // Showing posts true directly, while hiding first sets the dot INVISIBLE, so
        // postRedPointState reads it and posts false.
        if (event.show) {
            EventBus.getDefault().post(new RedPointEvent(true));
            tvRedPointSetting.setVisibility(View.VISIBLE);
        } else {
            tvRedPointSetting.setVisibility(View.INVISIBLE);
            // 通知tab隐藏红点
            postRedPointState();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GoldUpdateEvent event) {
        // Guards against a gold event arriving after the binding has nulled this field.
        if (tvMyGoldNum == null) {
            return;
        }
        tvMyGoldNum.setText(WalletManager.getInstance().getGoldText());
    }

    private void postRedPointState() {
        // The posted state depends on the settings dot's visibility alone.
        boolean isShowRedPoint = this.tvRedPointSetting.getVisibility() == View.VISIBLE;
        EventBus.getDefault().post(new RedPointEvent(isShowRedPoint));
    }
}
