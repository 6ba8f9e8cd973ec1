/*
 * Drives the "me" profile tab. It fills the header (name, levels, avatar, id, VIP badge) from
 * SessionManager state on resume, on being shown and on several EventBus events. It keeps the
 * settings, global-notice and visitor red dots in sync and posts a combined MeRedDotEvent whenever
 * one of them changes. Visitor data reaches it through the AccessNumContract.View callbacks of the
 * VipAccessNumPresenter built in initView. The last seen visitor total is stored under
 * KEY_ACCESS_NUM_LAST, so only growth since then is shown. Every registered click lands in accept,
 * which opens screens or, for the own room, runs permission and ID checks before entering.
 */
package app.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.room.event.AnimationEvent;
import androidx.annotation.Nullable;
import app.api.UserApi;
import app.ui.base.BaseFragment;
import app.binding.FragmentMeBinding;
import app.config.AppConfigHolder;
import app.vip2.AccessNumContract;
import app.dialog2.IdCardDialog;
import app.dialog2.LoadingDialog;
import event.MeRedDotEvent;
import userevent.AccessNumReadEvent;
import app.event.UpgradeRedDotEvent;
import io.reactivex.functions.Consumer;
import app.gift.NewFansNotifier;
import app.gift.VoiceSwitchManager;
import app.goods.GoodsNumManager;
import app.goods.StaticResourceManager;
import app.im.GoodsNoticeMessage;
import app.im.StateNoticeMessage;
import app.level.LevelUtils;
import app.model.payload.NewFansCountEvent;
import app.vip3.VipAccessNumPresenter;
import push.PushChannelManager;
import app.config2.ConfigUtils;
import app.report.SettingReporter;
import app.session.SessionManager;
import app.dialog3.SignInDialog;
import app.stats.RoomJoinReporter;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.FuncSwitchUtils;
import app.util.NumberFormatUtils;
import app.util.RoomNavigator;
import app.util.SpUtils;
import app.util.ToastHelper;
import app.wechat.WeChatHelper;

import com.umeng.analytics.MobclickAgent;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.common.bean.UpgradeInfoItem;
import com.branebex.kuoquan.friend.activity.GlobalNotifyHomeActivity;
import com.branebex.kuoquan.login.bean.User;
import com.branebex.kuoquan.shop.activity.MyPackageActivity;
import com.branebex.kuoquan.userCenter.activity.MyWalletActivity;
import com.branebex.kuoquan.userCenter.activity.RecentlyBrowseActivity;
import com.branebex.kuoquan.userCenter.activity.RoomFansActivity;
import com.branebex.kuoquan.userCenter.activity.SettingActivity;
import com.branebex.kuoquan.userCenter.activity.SpreadApplicationActivity;
import com.branebex.kuoquan.userCenter.activity.UserDetailActivity;
import com.branebex.kuoquan.vip.activity.MembershipCenterActivity;
import com.branebex.kuoquan.vip.activity.VisitorActivity;
import com.branebex.kuoquan.vip.bean.AccessNumBean;
import com.branebex.kuoquan.lantaren.bean.RoomInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import observer.ResultObserver;

import org.greenrobot.eventbus.ThreadMode;

import app.giftevent.GiftSentEvent;
import app.userevent.RefreshUserInfoEvent;
import event.HeadPicChangedEvent;
import userevent.VipChangedEvent;

public class MeFragment extends BaseFragment<FragmentMeBinding> implements Consumer<View>, AccessNumContract.View {
    /**
     * Request code for UserDetailActivity; onActivityResult refreshes the header only for this
     * code together with RESULT_OK.
     */
    public static final int REQUEST_USER_DETAIL = 1000;
    /**
     * Most recent visitor data with a nonzero total; it stays null until one arrives. Clicking the
     * visitor card uses it to mark that total as seen.
     */
    public AccessNumBean accessNum;
    /**
     * Created in initView; onHiddenChanged null-checks it before reloading visitor counts.
     */
    public AccessNumContract.Presenter presenter;
    /**
     * True until the fragment is first shown; the first reveal does a full refreshUserInfo, later
     * reveals only reload visitor counts.
     */
    public boolean firstShow = true;

    @Override
    public void hideAccessViews(int i) {
        binding.tvWhoSeeMeNum.setVisibility(View.INVISIBLE);
        binding.tvWhoSeeMePoint.setVisibility(View.INVISIBLE);
    }

    @Override
    public void updateVisitorView(@Nullable AccessNumBean accessNum) {
        if (accessNum != null && accessNum.getTotalNum() != 0) {
            this.accessNum = accessNum;
            int lastNum = SpUtils.getInstance().getIntOrDefault("KEY_ACCESS_NUM_LAST", 0);
            int increase = accessNum.getTotalNum() - lastNum;
            if (increase > 0 && lastNum > 0) {
                // Posts true directly because postRedDotEvent looks only at the settings and
                // global-notice dots, not at the visitor badge.
                EventBus.getDefault().post(new MeRedDotEvent(true));
                binding.tvWhoSeeMeNum.setVisibility(View.VISIBLE);
                binding.tvWhoSeeMePoint.setVisibility(View.VISIBLE);
                binding.tvWhoSeeMeNum.setText(String.format(AppUtils.getStringRes(R.string.add_d), increase));
            } else {
                // Recomputes the combined dot from the other two indicators now that the visitor
                // badge is hidden.
                postRedDotEvent();
                binding.tvWhoSeeMeNum.setVisibility(View.INVISIBLE);
                binding.tvWhoSeeMePoint.setVisibility(View.INVISIBLE);
            }
        } else {
            binding.tvWhoSeeMeNum.setVisibility(View.INVISIBLE);
            binding.tvWhoSeeMePoint.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void accept(View v) throws Exception {
        switch (v.getId()) {
            case R.id.ll_idea_back:
                // The configured feedback deep link is used only when opening customer service
                // returns false.
                if (!WeChatHelper.getInstance().openCustomerService()) {
                    RoomNavigator.handleDeepLink(getContext(), ConfigUtils.getConfigValue("feedback"));
                }
                break;
            case R.id.ll_setting:
                SettingReporter.INSTANCE.reportMeClickSetting();
                navigator.startActivity(SettingActivity.class);
                break;
            case R.id.cl_vip:
                navigator.startActivity(MembershipCenterActivity.class);
                break;
            case R.id.cl_who_see_me:
                navigator.startActivity(VisitorActivity.class);
                if (accessNum != null) {
                    // Stores the current total before redrawing, so updateVisitorView computes an
                    // increase of 0 and hides the badge (13 stored, 13 total gives 0).
                    SpUtils.getInstance().putInt("KEY_ACCESS_NUM_LAST", accessNum.getTotalNum());
                    updateVisitorView(accessNum);
                }
                break;
            case R.id.ll_global_notify:
                // Clears the persisted flag as well as the view, so initView does not bring the
                // dot back on the next creation, then recomputes the combined dot.
                if (binding.tvRedPointGlobalNotify.getVisibility() == View.VISIBLE) {
                    binding.tvRedPointGlobalNotify.setVisibility(View.INVISIBLE);
                    SpUtils.getInstance().putBoolean("IS_HAVE_GLOBAL_NOTIFY", false);
                    postRedDotEvent();
                }
                navigator.startActivity(GlobalNotifyHomeActivity.class);
                break;
            case R.id.rl_user_info:
                navigator.startActivityForResult(this, UserDetailActivity.class, REQUEST_USER_DETAIL);
                break;
            case R.id.fl_room_fans:
                RoomNavigator.startActivitySafely(getContext(), RoomFansActivity.class);
                break;
            case R.id.ll_noble_power:
                //贵族特权
                RoomNavigator.openWebView(getContext(), ConfigUtils.getConfigValue("nobility"));
                break;
            case R.id.fl_my_follow_room:
                Bundle bundleFollow = new Bundle();
                bundleFollow.putInt(RecentlyBrowseActivity.typeKey, RecentlyBrowseActivity.TYPE_FOLLOW);
                navigator.startActivityWithBundle(RecentlyBrowseActivity.class, bundleFollow);
                break;
            case R.id.fl_footprint:
                Bundle bundle = new Bundle();
                bundle.putInt(RecentlyBrowseActivity.typeKey, RecentlyBrowseActivity.TYPE_HISTORY);
                navigator.startActivityWithBundle(RecentlyBrowseActivity.class, bundle);
                break;
            case R.id.ll_share:
                navigator.startActivity(SpreadApplicationActivity.class);
                break;
            case R.id.ll_my_wallet:
                navigator.startActivity(MyWalletActivity.class);
                break;
            case R.id.ll_my_package:
                navigator.startActivity(MyPackageActivity.class);
                break;
            case R.id.ll_apply_support:
                RoomNavigator.openWebViewWithTitle(getContext(), ConfigUtils.getConfigValue("support"), AppUtils.getStringRes(R.string.text_apply_support));
                break;
            case R.id.fl_my_room:
                // The room cannot be entered while the fallback push channel reports it is not
                // granted; a toast is shown and nothing opens.
                if (!PushChannelManager.getInstance().getFallbackChannel().isGranted()) {
                    ToastHelper.showShort(AppUtils.getStringRes(R.string.permission_less));
                    return;
                }
                //判断是否实名认证
                if (!SessionManager.getInstance().isIdCardVerified() && getActivity() != null) {
                    new IdCardDialog(getActivity()).show();
                    return;
                }
                // A cached room is entered at once; otherwise it is fetched from the server with a
                // loading dialog that both callbacks dismiss.
                RoomInfo roomInfo = SessionManager.getInstance().getRoomInfo();
                if (roomInfo == null) {
                    LoadingDialog.getInstance(getContext()).show();
                    UserApi.getSelfRoom(new ResultObserver<RoomInfo>() {
                        @Override
                        public void onSuccess(RoomInfo info) {
                            LoadingDialog.getInstance(getContext()).dismiss();
                            // A null result or room id 0 both mean the user has no room.
                            if (info == null || info.getRoomId() == 0) {
                                ToastHelper.showShort(AppUtils.getStringRes(R.string.no_room_tip));
                            } else {
                                SessionManager.getInstance().updateRoomInfo(info);
                                // The join source is set before entering so the join is attributed
                                // to this click.
                                RoomJoinReporter.joinRoomFrom = RoomJoinReporter.JoinRoomFrom.MY_ROOM_CLICK;
                                RoomNavigator.enterRoom(getContext(), info.getRoomId(), info.getRoomType(), "");
                            }
                        }

                        @Override
                        public void onApiError(ApiException e) {
                            LoadingDialog.getInstance(getContext()).dismiss();
                            // Error code 40004 gets the same no-room toast; any other code gets
                            // the generic request-failure toast.
                            if (e.getCode() == 40004) {
                                ToastHelper.showShort(AppUtils.getStringRes(R.string.no_room_tip));
                            } else {
                                AppUtils.showRequestFailedToast(e.getCode());
                            }
                        }
                    });
                } else {
                    RoomJoinReporter.joinRoomFrom = RoomJoinReporter.JoinRoomFrom.MY_ROOM_CLICK;
                    RoomNavigator.enterRoom(getContext(), roomInfo.getRoomId(), roomInfo.getRoomType(), "");
                }
                break;
            case R.id.ll_daily_signature:
                SignInDialog.showDialog();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_USER_DETAIL:
                    refreshUserInfo();
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VipChangedEvent change) {
        refreshVipInfo();
    }

    @Override
    public FragmentMeBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentMeBinding.inflate(inflater, container, false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            refreshUserInfo();
        } else {
            if (firstShow) {
                firstShow = false;
                refreshUserInfo();
            } else {
                if (presenter != null) {
                    presenter.loadAccessNum();
                }
            }
            binding.tvMyGoldNum.setText(GoodsNumManager.getInstance().getNumOfType100Text());
            NewFansNotifier.getInstance().countNewFans();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Must pair with onPageStart in onResume under the same page name.
        MobclickAgent.onPageEnd("HomeMeFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("HomeMeFragment");
        refreshUserInfo();
        NewFansNotifier.getInstance().countNewFans();
    }

    /**
     * Reads the current dot visibilities, so callers must update the settings or global-notice dot
     * before calling it. The visitor badge is not part of this check.
     */
    public final void postRedDotEvent() {
        boolean reach = binding.tvRedPointSetting.getVisibility() == View.VISIBLE
                || binding.tvRedPointGlobalNotify.getVisibility() == View.VISIBLE;
        EventBus.getDefault().post(new MeRedDotEvent(reach));
    }

    /**
     * Does nothing when no session user exists. Level types 3, 1 and 2 feed the name and its level
     * icons. A non-empty session tag replaces the user's head picture as the avatar source and
     * turns the tag display on. It finishes with refreshVipInfo.
     */
    public final void refreshUserInfo() {
        User user = SessionManager.getInstance().getSelfUser();
        if (user != null) {
            binding.tvName.setNameForId(user.nickName, LevelUtils.getLevelOfType(SessionManager.getInstance().getUserLevels(), (byte) 3));
            binding.tvName.setLevels(LevelUtils.getLevelOfType(SessionManager.getInstance().getUserLevels(), (byte) 1),
                    LevelUtils.getLevelOfType(SessionManager.getInstance().getUserLevels(), (byte) 2));
            if (TextUtils.isEmpty(SessionManager.getInstance().getTag())) {
                binding.ivPic.hideTag();
                binding.ivPic.setAvatarWithHeadgear(user.getSex(), user.headPic, user.userState, user.headgearId, user.newUser);
            } else {
                binding.ivPic.showTag();
                binding.ivPic.setAvatarWithHeadgear(user.getSex(), SessionManager.getInstance().getTag(), user.userState, user.headgearId, user.newUser);
            }
            binding.tvId.setText(String.format(AppUtils.getStringRes(R.string.id_d), user.surfing));
            refreshVipInfo();
        }
    }

    /**
     * VoiceSwitchManager gates the whole VIP section. When it is enabled, the badge and expiry
     * text are set, and both cards are shown even if no self user exists. When it is disabled, the
     * badge is reset and both cards are GONE, which removes them from the layout.
     */
    public final void refreshVipInfo() {
        if (VoiceSwitchManager.INSTANCE.isEnabled()) {
            User self = SessionManager.getInstance().getSelfUser();
            if (self != null) {
                binding.tvName.setLevelBadge(self.vipType, self.vipState, LevelUtils.getLevelOfType(SessionManager.getInstance().getUserLevels(), (byte) 6));
                if (self.vipState) {
                    long currentTime = System.currentTimeMillis();
                    long remainTime = self.vipExpireTime - currentTime;
                    //距离过期时间大于15天
                    long fifteenDay = 2 * 7 * 24 * 3600 * 1000L + 24 * 3600 * 1000L;
                    if (remainTime >= fifteenDay) {
                        binding.tvVipDesc.setVisibility(View.INVISIBLE);
                    } else {
                        binding.tvVipDesc.setVisibility(View.VISIBLE);
                        // Divides by milliseconds per day as a double, so 3.6 days stays
                        // fractional until formatFixed renders it with zero decimals.
                        double remainDay = remainTime / (1000.0 * 24 * 3600);
                        String remainDayStr = NumberFormatUtils.formatFixed(remainDay, 0);
                        binding.tvVipDesc.setText(String.format(AppUtils.getStringRes(R.string.remain_day_expire), remainDayStr));
                    }
                } else {
                    binding.tvVipDesc.setVisibility(View.INVISIBLE);
                }
            }
            binding.clVip.setVisibility(View.VISIBLE);
            binding.clWhoSeeMe.setVisibility(View.VISIBLE);
        } else {
            binding.tvName.setLevelBadge(0, false, 0);
            binding.tvVipDesc.setVisibility(View.INVISIBLE);
            binding.clVip.setVisibility(View.GONE);
            binding.clWhoSeeMe.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {
        registerEventBus();
        presenter = new VipAccessNumPresenter(this);
        AppUtils.setCopyableId(binding.tvId, AppUtils.getStringRes(R.string.copy_id_success), R.mipmap.icon_copy);
        ClickUtils.setClickListener(binding.flMyRoom, this);
        ClickUtils.setClickListener(binding.llMyWallet, this);
        ClickUtils.setClickListener(binding.flMyFollowRoom, this);
        ClickUtils.setClickListener(binding.llIdeaBack, this);
        ClickUtils.setClickListener(binding.llShare, this);
        ClickUtils.setClickListener(binding.llSetting, this);
        ClickUtils.setClickListener(binding.flFootprint, this);
        ClickUtils.setClickListener(binding.llGlobalNotify, this);
        ClickUtils.setClickListener(binding.llMyPackage, this);
        ClickUtils.setClickListener(binding.flRoomFans, this);
        ClickUtils.setClickListener(binding.clVip, this);
        ClickUtils.setClickListener(binding.clWhoSeeMe, this);
        ClickUtils.setClickListener(binding.rlUserInfo, this);
        ClickUtils.setClickListener(binding.llApplySupport, this);
        ClickUtils.setClickListener(binding.llDailySignature, this);


        boolean showRedDotGlobal = SpUtils.getInstance().getBooleanOrDefault("IS_HAVE_GLOBAL_NOTIFY", false);
        if (showRedDotGlobal) {
            binding.tvRedPointGlobalNotify.setVisibility(View.VISIBLE);
        } else {
            binding.tvRedPointGlobalNotify.setVisibility(View.INVISIBLE);
        }

        // The noble entry needs both the UI config flag and the noble switch; its click handler is
        // attached only when it is shown.
        if (AppConfigHolder.getInstance().getUiConfig().isVipVisible() && FuncSwitchUtils.isNobleEnabled()) {
            ClickUtils.setClickListener(binding.llNoblePower, this);
            binding.llNoblePower.setVisibility(View.VISIBLE);
        } else {
            binding.llNoblePower.setVisibility(View.GONE);
        }


        UpgradeInfoItem item = StaticResourceManager.getInstance().getUpgradeInfo();
        if (item != null) {
            int showVersion = SpUtils.getInstance().getInt("APP_UPGRADE_SHOW_VERSION");
            // The dot shows whenever the stored shown version differs from the available upgrade's
            // versionCode, e.g. stored 5 and versionCode 6.
            if (showVersion != item.versionCode) {
                binding.tvRedPointSetting.setVisibility(View.VISIBLE);
            } else {
                binding.tvRedPointSetting.setVisibility(View.INVISIBLE);
            }
        } else {
            binding.tvRedPointSetting.setVisibility(View.INVISIBLE);
        }
        postRedDotEvent();
        presenter.loadAccessNum();
        refreshVipInfo();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshUserInfoEvent event) {
        refreshUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AnimationEvent event) {
        refreshUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NewFansCountEvent payload) {
        if (payload.count > 0) {
            binding.tvUnReadFansNum.setVisibility(View.VISIBLE);
            binding.tvUnReadFansNum.setText(payload.count + "");
        } else {
            binding.tvUnReadFansNum.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StateNoticeMessage message) {
        // Only type 1 messages are handled; they redraw the name with level type 3. Every other
        // type is ignored.
        if (message.type == 1) {
            User user = SessionManager.getInstance().getSelfUser();
            if (user != null) {
                binding.tvName.setNameForId(user.nickName, LevelUtils.getLevelOfType(SessionManager.getInstance().getUserLevels(), (byte) 3));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HeadPicChangedEvent event) {
        User user = SessionManager.getInstance().getSelfUser();
        binding.ivPic.setAvatarWithHeadgear(user.getSex(), user.getHeadPic(), user.userState, user.headgearId, user.newUser);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpgradeRedDotEvent upgradeDotEvent) {
        // Enabling posts true straight away. Disabling hides the dot first and then recomputes,
        // because postRedDotEvent reads visibility.
        if (upgradeDotEvent.enabled) {
            EventBus.getDefault().post(new MeRedDotEvent(true));
            binding.tvRedPointSetting.setVisibility(View.VISIBLE);
        } else {
            binding.tvRedPointSetting.setVisibility(View.INVISIBLE);
            postRedDotEvent();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GoodsNoticeMessage message) {
        // Shows the global-notice dot without persisting the stored flag, then recomputes the
        // combined dot.
        binding.tvRedPointGlobalNotify.setVisibility(View.VISIBLE);
        postRedDotEvent();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GiftSentEvent event) {
        if (binding.tvMyGoldNum == null) {
            return;
        }
        binding.tvMyGoldNum.setText(GoodsNumManager.getInstance().getNumOfType100Text());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AccessNumReadEvent event) {
        binding.tvWhoSeeMeNum.setVisibility(View.INVISIBLE);
        binding.tvWhoSeeMePoint.setVisibility(View.INVISIBLE);
        postRedDotEvent();
    }

    public static MeFragment newInstance() {
        return new MeFragment();
    }
}
