/*
 * Builds a user card shown either inside a voice room or elsewhere, choosing its mode from a
 * layout attribute. init inflates the binding, wires every clickable child to this view's accept,
 * and prepares the wealth and charm tip popups. The host calls setData first: it fills the card,
 * computes isSelf and picks the four height values. In room mode the host then calls
 * updateButtons, which uses isSelf and userInfo to choose the visible mic actions and the card
 * height. Taps either forward to the room or card callback or post EventBus events, and most of
 * them end by dismissing the card.
 */
package com.telvavan.yindui.lantaren.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import event.HideCardEvent;
import event.SendGiftEvent;
import event.ShowMoreEvent;

import com.telvavan.yindui.R;
import com.telvavan.yindui.chat.activity.ChatActivity;
import com.telvavan.yindui.friend.bean.resp.FriendInfoBean;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.userCenter.activity.AccompanyTimeActivity;
import com.telvavan.yindui.userCenter.activity.ReportActivity;

import java.io.File;

import manager.Analytics;
import manager.CpListLoader;
import manager.RoomManager;
import manager.RoomRoleManager;

import io.reactivex.functions.Consumer;

import base.ViewBinder;

import level.ResourceManager;
import level.LevelUtil;

import popup.TipPopupWindow;

import utils.ClickUtil;
import utils.DialogUtil;
import utils.DensityUtils;
import utils.ImageLoader;
import utils.MediaViewUtil;
import utils.NumberFormatter;
import utils.ResUtil;
import utils.ToastUtils;
import utils.StoragePathUtil;
import utils.TimeFormatter;

import databinding.UserCardBinding;

import org.greenrobot.eventbus.EventBus;

import bean.ResourceInfo;
import state.RoomStateManager;
import account.UserManager;
import config.AccountManager;

/**
 * Acts as the single click consumer for all child buttons registered through ClickUtil, and as the
 * ViewBinder that inflates its own layout into itself.
 */
public class UserCardView extends FrameLayout implements Consumer<View>, ViewBinder<UserCardBinding> {

    /**
     * cardMode is compared only with MODE_ROOM, so any other value, including the 0 left when no
     * attributes are supplied, follows the non-room paths.
     */
    private static final byte MODE_ROOM = 1;
    private static final byte MODE_PROFILE = 2;

    /**
     * Created once in init, before anything else touches the views, and reused for the life of the
     * view.
     */
    private UserCardBinding binding;
    /**
     * Read from styleable index 0 with MODE_ROOM as the default, but only when attributes exist;
     * the code-only constructor leaves it at 0.
     */
    private int cardMode;
    private UserInfo userInfo;
    /**
     * Set in setData by comparing the current account's userId with the card user's id. It picks
     * the smaller height of each layout pair and hides report and more actions for the own card.
     */
    private boolean isSelf;

    /**
     * Extra height added to every layout height when the accompany-time row is shown; 32dp
     * converted to pixels once at class load.
     */
    private static final int BASE_PADDING = DensityUtils.dp2px(32);

    /**
     * Pixel heights for the four card layouts: base and compact are used when the action panel is
     * hidden, expanded and full when it is shown.
     */
    public static final int HEIGHT_BASE = DensityUtils.dp2px(256);
    public static final int HEIGHT_EXPANDED = DensityUtils.dp2px(296);
    public static final int HEIGHT_COMPACT = DensityUtils.dp2px(295);
    public static final int HEIGHT_FULL = DensityUtils.dp2px(346);
    /**
     * Working heights for the current user; setData swaps them between the plain constants and the
     * padded ones, and the layout helpers read only these fields.
     */
    public int baseHeight = HEIGHT_BASE;
    public int expandedHeight = HEIGHT_EXPANDED;
    public int compactHeight = HEIGHT_COMPACT;
    public int fullHeight = HEIGHT_FULL;

    /**
     * Padded variants used when the accompany-time row is visible. For example, base becomes 256dp
     * + 32dp = 288dp and full becomes 346dp + 32dp = 378dp, in pixels.
     */
    public static final int HEIGHT_BASE_WITH_PADDING = HEIGHT_BASE + BASE_PADDING;
    public static final int HEIGHT_EXPANDED_WITH_PADDING = HEIGHT_EXPANDED + BASE_PADDING;
    public static final int HEIGHT_COMPACT_WITH_PADDING = HEIGHT_COMPACT + BASE_PADDING;
    public static final int HEIGHT_FULL_WITH_PADDING = HEIGHT_FULL + BASE_PADDING;

    /**
     * Room mode reports dismissal through roomCallback and other modes through cardCallback; the
     * mic buttons and the friend button call roomCallback without a null check.
     */
    private RoomCardCallback roomCallback;
    private CardCallback cardCallback;
    /**
     * Built once in init and shown as anchored tips when the wealth or charm area is tapped.
     */
    private TipPopupWindow wealthTip;
    private TipPopupWindow charmTip;

    /**
     * Static accessors let the anonymous click listeners read the current callback and user at
     * click time, so they see the latest setData rather than the values present when the listener
     * was created.
     */
    public static RoomCardCallback getRoomCallback(UserCardView userCardView) {
        return userCardView.roomCallback;
    }

    public static UserInfo getUserInfo(UserCardView userCardView) {
        return userCardView.userInfo;
    }

    /**
     * Minimal callback for non-room cards: it is only told when the card should close.
     */
    public interface CardCallback {

        void onDismiss();

    }

    /**
     * Room-mode callback: the card forwards mic and friend actions here and leaves the actual room
     * operations to the host.
     */
    public interface RoomCardCallback extends CardCallback {
        void onPushMicDown();

        void onMicOff();

        void onBaoMic();

        void onMicOn();

        // 开放模式下管理按钮被隐藏时回调
        void onMicActionsHidden();

        void onPushMicUp();

        void onInviteMic();

        void onMicLock();

        void onRestoreFriend();

        void onApplyFriend();
    }

    /**
     * 消失回调
     */
    private void dismissCard() {
        // Routes the close notification by mode: room cards use roomCallback and every other mode
        // uses cardCallback. When the matching callback is unset, nothing happens.
        if (cardMode != MODE_ROOM) {
            if (cardCallback != null) {
                cardCallback.onDismiss();
            }
        } else {
            if (roomCallback != null) {
                roomCallback.onDismiss();
            }
        }
    }

    /**
     * Every constructor ends in init, so the binding and click wiring exist regardless of how the
     * view is created.
     */
    public UserCardView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public UserCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public UserCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * attachToParent is true, so the inflated layout becomes a child of this FrameLayout.
     */
    @Override
    public UserCardBinding inflateBinding(Context context, ViewGroup parent) {
        return UserCardBinding.inflate(LayoutInflater.from(context), parent, true);
    }


    /**
     * Inflation must happen before the mode checks, because the room-mode branch hides views
     * through the binding.
     */
    private void init(Context context, AttributeSet attrs) {
        binding = inflateBinding(context, this);
        // Without attributes the TypedArray step is skipped, so cardMode keeps its default of 0
        // and the room-only hiding below does not run.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.UserCardView);
            cardMode = ta.getInt(0, MODE_ROOM);
            ta.recycle();
        }
        // Room cards start with the action panel, friend action, more button and report entry
        // hidden; updateButtons later decides which of them return.
        if (cardMode == MODE_ROOM) {
            binding.llActionPanel.setVisibility(View.GONE);
            binding.llFriendAction.setVisibility(View.GONE);
            binding.ivMore.setVisibility(View.GONE);
            binding.tvMenuReport.setVisibility(View.GONE);
        }
        // Makes the ID text copyable, with a toast message shown on a successful copy.
        ResUtil.setCopyable(binding.tvUserId, "ID号复制成功");
        binding.friendIntegralView.setStyle(6);
        ClickUtil.setOnClick(binding.ivMore, this);
        ClickUtil.setOnClick(binding.ivHead, this);
        ClickUtil.setOnClick(binding.tvGift, this);
        ClickUtil.setOnClick(binding.flCharm, this);
        ClickUtil.setOnClick(binding.flWealth, this);
        ClickUtil.setOnClick(binding.tvInvite, this);
        ClickUtil.setOnClick(binding.tvBaoMic, this);
        ClickUtil.setOnClick(binding.tvPushMicDown, this);
        ClickUtil.setOnClick(binding.tvPushMicUp, this);
        ClickUtil.setOnClick(binding.tvMicOff, this);
        ClickUtil.setOnClick(binding.tvMicOn, this);
        ClickUtil.setOnClick(binding.tvMicLock, this);
        ClickUtil.setOnClick(binding.tvMenuReport, this);
        // Both tips share the same enter and exit animations and differ only in their text.
        wealthTip = new TipPopupWindow(getContext());
        wealthTip.setTipText(R.string.text_wealth_tip);
        wealthTip.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_activity_bottom_open_enter), AnimationUtils.loadAnimation(getContext(), R.anim.anim_activity_bottom_close_exit));
        charmTip = new TipPopupWindow(getContext());
        charmTip.setTipText(R.string.text_charm_tip);
        charmTip.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_activity_bottom_open_enter), AnimationUtils.loadAnimation(getContext(), R.anim.anim_activity_bottom_close_exit));
        MediaViewUtil.setLoops(binding.svgaHeadDecor, -1);
        MediaViewUtil.setLoops(binding.svgaRiding, -1);
    }


    /**
     * Cases that break fall through to the shared dismiss-and-hide at the end. Cases that return
     * handle their own closing or keep the card open, as the tip and root-card taps do.
     */
    @Override
    public void accept(View view) throws Exception {
        // The ids come from the views registered in init, plus the accompany and friend buttons,
        // which have their own listeners.
        switch (view.getId()) {
            case R.id.iv_head: //点击头像
                // Opens the user detail screen, then the break lets the card close through the
                // shared tail.
                DialogUtil.startUserDetail(getContext(), userInfo.getUserId(), 1);
                break;
            case R.id.iv_more: //点击更多
                // Dismisses the card before posting the events, so the more-menu handler receives
                // the userInfo snapshot after the card is gone.
                dismissCard();
                EventBus.getDefault().post(new HideCardEvent());
                EventBus.getDefault().post(new ShowMoreEvent(userInfo));
                return;
            case R.id.tv_bao_mic: //点击抱麦
            {
                handleMicAction(1);
                break;
            }
            case R.id.tv_invite:// 点击邀请上麦
            {
                handleMicAction(2);
                break;
            }
            // These room-only actions call roomCallback directly, so setRoomCardCallback must run
            // before the buttons can be tapped.
            case R.id.tv_push_mic_up://点击抱麦上
            {
                roomCallback.onPushMicUp();
                break;
            }

            case R.id.tv_push_mic_down://点击抱麦下
            {
                roomCallback.onPushMicDown();
                break;
            }
            case R.id.tv_mic_off://点击封麦
            {
                roomCallback.onMicOff();
                break;
            }

            case R.id.tv_mic_on://点击开麦
            {
                roomCallback.onMicOn();
                break;
            }
            case R.id.tv_mic_lock://点击锁麦
            {
                roomCallback.onMicLock();
                break;
            }
            case R.id.tv_gift: //点击礼物
                dismissCard();
                EventBus.getDefault().post(new HideCardEvent());
                EventBus.getDefault().post(new SendGiftEvent(userInfo));
                Analytics.getInstance().onEvent("user_card_gift");
                return;
            case R.id.tv_menu_report: //点击举报
            {
                dismissCard();
                EventBus.getDefault().post(new HideCardEvent());
                Bundle bundle = new Bundle();
                bundle.putString("DATA_ID", String.valueOf(userInfo.getUserId()));
                bundle.putInt("DATA_TYPE", 1);
                DialogUtil.startActivity(getContext(), ReportActivity.class, bundle);
                return;
            }
            case R.id.fl_wealth:
                // The vertical offset is the negative popup height minus 5dp; the wealth tip is
                // also shifted left by the anchor's own width, while the charm tip keeps an x
                // offset of 0.
                wealthTip.showAt(binding.flWealth, -binding.flWealth.getWidth(), -wealthTip.getPopupHeight() - DensityUtils.dp2px(5));
                return;
            case R.id.fl_charm:
                charmTip.showAt(binding.flCharm, 0, -charmTip.getPopupHeight() - DensityUtils.dp2px(5));
                return;
            // A tap on the card body is absorbed here so that it does not reach the shared dismiss
            // below.
            case R.id.slice_room_user_card:
                return;
            default:
                break;

        }
        // Reached by the head tap, the mic actions and unknown ids: the card closes and a
        // HideCardEvent is posted.
        dismissCard();
        EventBus.getDefault().post(new HideCardEvent());
    }

    /**
     * action is 1 for the hold-on-mic button and 2 for the invite button.
     */
    private void handleMicAction(int action) {
        // In mic modes 3 and 7 both actions go straight to the room callback with no seat check;
        // any other action value is ignored.
        if (RoomManager.getInstance().getMicMode() == 3 || RoomManager.getInstance().getMicMode() == 7) {
            if (action == 1) {
                roomCallback.onBaoMic();
                return;
            }

            if (action == 2) {
                roomCallback.onInviteMic();
                return;
            }
            return;
        }

        // In other modes the action needs a free seat; when none exists a toast is shown and no
        // event is posted.
        if (!RoomManager.getInstance().hasEmptyMic()) {
            ToastUtils.show(ResUtil.getString(R.string.text_pit_full));
            return;
        }

        // A free seat exists, so the mic request is posted with the card user and the action code.
        BreathingLampView.postUpMicEvent(userInfo, action);
    }

    /**
     * Hides the six mic action buttons and then applies the expanded layout, which shows the
     * action panel even though it may now have no visible buttons.
     */
    public void hideAllButtons() {
        binding.tvBaoMic.setVisibility(View.GONE);
        binding.tvInvite.setVisibility(View.GONE);
        binding.tvPushMicDown.setVisibility(View.GONE);
        binding.tvMicOff.setVisibility(View.GONE);
        binding.tvMicOn.setVisibility(View.GONE);
        binding.tvMicLock.setVisibility(View.GONE);
        applyExpandedLayout();
    }

    /**
     * Shows the action panel and picks expandedHeight for the own card or fullHeight for others.
     */
    private void applyExpandedLayout() {
        if (isSelf) {
            setHeight(expandedHeight);
        } else {
            setHeight(fullHeight);
        }
        binding.llActionPanel.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the action panel and picks baseHeight for the own card or compactHeight for others.
     */
    private void applyCompactLayout() { 
        if (isSelf) {
            setHeight(baseHeight);
        } else {
            setHeight(compactHeight);
        }
        binding.llActionPanel.setVisibility(View.GONE);
    }
    
    public void setCardCallback(CardCallback cardCallback) {
        this.cardCallback = cardCallback;
    }

    /**
     * Must run before updateButtons and before any tap, since it sets userInfo and isSelf, which
     * both depend on. It also has to run before the layout helpers for the chosen height family to
     * apply.
     */
    public void setData(UserInfo userInfo) {
        long voiceTime = userInfo.getVoiceTime();
        // Example: a voiceTime of 61 shows the accompany row and switches to the padded heights,
        // while 60 or less hides it and restores the plain heights.
        if (voiceTime > 60) {
            binding.tvAccompanyTime.setVisibility(VISIBLE);
            binding.tvAccompanyTime.setText("相伴时长 " + TimeFormatter.formatDuration(voiceTime));
            baseHeight = HEIGHT_BASE_WITH_PADDING;
            expandedHeight = HEIGHT_EXPANDED_WITH_PADDING;
            compactHeight = HEIGHT_COMPACT_WITH_PADDING;
            fullHeight = HEIGHT_FULL_WITH_PADDING;
            // The listener captures this call's voiceTime; setData on a smaller value hides the
            // row instead of replacing the listener.
            ClickUtil.setOnClick(binding.tvAccompanyTime, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    if (voiceTime > 60) {
                        DialogUtil.startActivity(getContext(), AccompanyTimeActivity.class);
                    }
                }
            });
        } else {
            binding.tvAccompanyTime.setVisibility(GONE);
            baseHeight = HEIGHT_BASE;
            expandedHeight = HEIGHT_EXPANDED;
            compactHeight = HEIGHT_COMPACT;
            fullHeight = HEIGHT_FULL;
        }
        this.userInfo = userInfo;
        // Compared with ==, so both ids must be numeric primitives, and the current user must be
        // non-null.
        this.isSelf = UserManager.getInstance().getCurrentUser().userId == userInfo.getUserId();
        // The friend action appears only on other users' cards outside room mode.
        if (!isSelf && cardMode != MODE_ROOM) {
            binding.llFriendAction.setVisibility(View.VISIBLE);
            updateFriendButton();
        } else {
            binding.llFriendAction.setVisibility(View.GONE);
        }

        // 如果是房间模式，确保从基础高度开始
        if (cardMode == MODE_ROOM) { 
            // Room cards reset to the base height here; updateButtons later grows them if the
            // action panel is shown.
            setHeight(baseHeight);
        }

        // The type-3 level drives both the noble visuals and the nickname styling.
        int nobelLevel = LevelUtil.getLevel(userInfo.getLevelList(), (byte) 3);
        setNobleInfo(nobelLevel);
        binding.ivHead.setUserHead(userInfo.getHeadPic(), userInfo.getUserState(), userInfo.getHeadgearId(),userInfo.getSex(), userInfo.isNewUser());
        binding.userNameView.setNickName(userInfo.getNickName(), nobelLevel);
        binding.userNameView.setLevel(LevelUtil.getLevel(userInfo.getLevelList(), (byte) 1), LevelUtil.getLevel(userInfo.getLevelList(), (byte) 2));
        binding.sexView.setSex(userInfo.getSex());
        binding.userInfoExtraView.setUserInfoExtra(userInfo);
        // The integral view appears only when the cached friend list has an entry for this user;
        // otherwise it is hidden.
        FriendInfoBean friendInfoBean = CpListLoader.getInstance().getFriendInfo(userInfo.getUserId());
        if (friendInfoBean != null) {
            binding.friendIntegralView.setVisibility(View.VISIBLE);
            binding.friendIntegralView.setFriendIntegral(friendInfoBean.getFriendIntegral(), false);
        } else {
            binding.friendIntegralView.setVisibility(View.GONE);
        }


        // Only a colour string starting with '#' is parsed and gets the highlighted ID background;
        // empty or other values fall back to grey text.
        if (!TextUtils.isEmpty(userInfo.getColor()) && userInfo.getColor().startsWith("#")) {
            int color = Color.parseColor(userInfo.getColor());
            binding.tvUserId.setTextColor(color);
            binding.tvUserId.setBackgroundResource(R.drawable.bg_7b62d7_r10_stroke_c8b9ff);
        } else {
            binding.tvUserId.setTextColor(ResUtil.getColor(R.color.c_666666));
            binding.tvUserId.setBackgroundResource(R.drawable.bg_1affffff_r10);
        }
        // The surfing value, not the user id, is shown in the ID label; the concatenation turns it
        // into a string for the format.
        binding.tvUserId.setText(String.format(ResUtil.getString(R.string.text_id_label), "" + userInfo.getSurfing()));

        // Wealth and charm values both come from the level list, formatted with the same second
        // argument of 0.
        binding.tvWealth.setText(NumberFormatter.format(LevelUtil.getWealthValue(userInfo.getLevelList()), 0));
        binding.tvCharm.setText(NumberFormatter.format(LevelUtil.getCharmValue(userInfo.getLevelList()), 0));
    }

    /**
     * Chooses the friend button's look, state and click target from deleteUserId and friendState;
     * the deleteUserId branch takes precedence over the friendState switch.
     */
    public void updateFriendButton() {
        // 处理被解除友谊
        if (userInfo.deleteUserId > 0) {
            // When a deletion is recorded, state 1 shows a disabled applied button and every other
            // state offers restore through the room callback.
            if (userInfo.friendState != 1) {
                binding.tvFriendAction.setEnabled(true); 
                binding.tvFriendAction.setBackgroundResource(R.drawable.bg_user_card_complex);
                binding.tvFriendAction.setTextColor(ResUtil.getColor(R.color.complex_text_color));
                binding.tvFriendAction.setText(ResUtil.getString(R.string.complex));
                ClickUtil.setOnClick(binding.tvFriendAction, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        getRoomCallback(UserCardView.this).onRestoreFriend();
                    }
                });
            } else { 
                binding.tvFriendAction.setBackgroundResource(R.drawable.bg_afbecf_r24);
                binding.tvFriendAction.setText(R.string.already_apply);
                binding.tvFriendAction.setTextColor(ResUtil.getColor(R.color.c_ffffff));
                binding.tvFriendAction.setEnabled(false);
            }
            return;
        }
        // States 1 to 5 and 0 are handled; any other value leaves the button as a previous call
        // left it.
        switch (userInfo.friendState) {
            case 1: // 已申请
                binding.tvFriendAction.setBackgroundResource(R.drawable.bg_user_card_chu_cp_un_enable);
                binding.tvFriendAction.setTextColor(ResUtil.getColor(R.color.c_ffffff));
                binding.tvFriendAction.setText(R.string.already_apply);
                binding.tvFriendAction.setEnabled(false);
                break;
            case 2:
            case 3:
            case 4:
                binding.tvFriendAction.setBackgroundResource(R.drawable.bg_32c5ff_r24);
                binding.tvFriendAction.setTextColor(ResUtil.getColor(R.color.c_ffffff));
                binding.tvFriendAction.setText(R.string.chat);
                binding.tvFriendAction.setEnabled(true);
                // The chat target is read through getUserInfo when tapped, so it follows the
                // latest setData.
                ClickUtil.setOnClick(binding.tvFriendAction, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        ChatActivity.start(getContext(), "" + getUserInfo(UserCardView.this).getUserId());
                    }
                });
                break;
            // States 0 and 5 show the apply button, whose text comes from account config by the
            // user's sex.
            case 0:
            case 5:
                binding.tvFriendAction.setBackgroundResource(R.drawable.bg_user_card_chu_cp);
                binding.tvFriendAction.setText(AccountManager.getInstance().getConfig().getFriendButtonText(userInfo.getSex()));
                binding.tvFriendAction.setTextColor(ResUtil.getColor(R.color.c_text_color_black));
                binding.tvFriendAction.setEnabled(true);
                ClickUtil.setOnClick(binding.tvFriendAction, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        getRoomCallback(UserCardView.this).onApplyFriend();
                    }
                });
                break;
        }
    }


    public void setRoomCardCallback(RoomCardCallback callback) {
        roomCallback = callback;
    }

    /**
     * Relies on isSelf and userInfo from setData. The first chain sets report and more visibility
     * by role priority: own card, room owner, manager over a manageable user, manager over a
     * privileged user, super, patrol or official roles, then everyone else.
     */
    public void updateButtons(boolean isRoomOwner, boolean isOnMic, boolean isMicMuted) {
        if (isSelf) {
            binding.ivMore.setVisibility(View.GONE);
            binding.tvMenuReport.setVisibility(View.GONE);
            binding.llFriendAction.setVisibility(View.GONE);
        } else if (RoomManager.getInstance().isOwner()) {
            binding.tvMenuReport.setVisibility(View.GONE);
            binding.ivMore.setVisibility(VISIBLE);
        } else if (RoomRoleManager.getInstance().isManager() && RoomRoleManager.getInstance().canManage(userInfo)) {
            binding.tvMenuReport.setVisibility(View.GONE);
            binding.ivMore.setVisibility(VISIBLE);
        } else if (RoomRoleManager.getInstance().isManager() && RoomRoleManager.getInstance().isPrivileged(userInfo)) {
            binding.tvMenuReport.setVisibility(VISIBLE);
            binding.ivMore.setVisibility(View.GONE);
        } else if (RoomStateManager.getInstance().getRoleInfo().isSuperManager() || RoomStateManager.getInstance().getRoleInfo().isPatrol() || RoomStateManager.getInstance().getRoleInfo().isOfficial()) {
            binding.tvMenuReport.setVisibility(View.GONE);
            binding.ivMore.setVisibility(VISIBLE);
        } else {
            binding.tvMenuReport.setVisibility(VISIBLE);
            binding.ivMore.setVisibility(View.GONE);
        }
        // The owner or admin branch shows mic controls. On the own card without admin right it
        // collapses instead.
        if (isRoomOwner || ResUtil.hasAdminRight()) {
            if (isSelf && !ResUtil.hasAdminRight()) {
                applyCompactLayout();
                return;
            }
            binding.tvPushMicUp.setVisibility(View.GONE);
            binding.tvPushMicDown.setText("抱下麦");
            // Mic mode 1 hides all actions and tells the room callback; mode 2 offers only the
            // mute toggle; every other mode offers the full set below.
            if (RoomManager.getInstance().getMicMode() == 1) {
                applyCompactLayout();
                roomCallback.onMicActionsHidden();
            } else if (RoomManager.getInstance().getMicMode() == 2) {
                // In mode 2 only one of mic off or mic on can show, and only when the target is on
                // mic; both off mic.
                binding.tvInvite.setVisibility(View.GONE);
                binding.tvBaoMic.setVisibility(View.GONE);
                binding.tvPushMicDown.setVisibility(View.GONE);
                binding.tvMicLock.setVisibility(View.GONE);
                if (isOnMic && !isMicMuted) {
                    binding.tvMicOff.setVisibility(View.VISIBLE);
                } else {
                    binding.tvMicOff.setVisibility(View.GONE);
                }
                if (isOnMic && isMicMuted) {
                    binding.tvMicOn.setVisibility(View.VISIBLE);
                } else {
                    binding.tvMicOn.setVisibility(View.GONE);
                }
                applyExpandedLayout();
            } else {
                // Example, mode 4, target on mic and unmuted: hold, push down, mic off and lock
                // show, while invite and mic on hide. Mode 3 with the same target hides hold and
                // lock.
                if (RoomManager.getInstance().getMicMode() == 3 || RoomManager.getInstance().getMicMode() == 7) {
                    if (!isOnMic) {
                        binding.tvBaoMic.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvBaoMic.setVisibility(View.GONE);
                    }
                } else {
                    binding.tvBaoMic.setVisibility(View.VISIBLE);
                }
                // Invite and push down are complementary: invite shows off mic and push down shows
                // on mic.
                if (!isOnMic) {
                    binding.tvInvite.setVisibility(View.VISIBLE);
                } else {
                    binding.tvInvite.setVisibility(View.GONE);
                }
                if (isOnMic) {
                    binding.tvPushMicDown.setVisibility(View.VISIBLE);
                } else {
                    binding.tvPushMicDown.setVisibility(View.GONE);
                }
                if (isOnMic && !isMicMuted) {
                    binding.tvMicOff.setVisibility(View.VISIBLE);
                } else {
                    binding.tvMicOff.setVisibility(View.GONE);
                }
                if (isOnMic && isMicMuted) {
                    binding.tvMicOn.setVisibility(View.VISIBLE);
                } else {
                    binding.tvMicOn.setVisibility(View.GONE);
                }
                // The lock action is never offered in modes 3 and 7, and otherwise only for a
                // target already on mic.
                if (RoomManager.getInstance().getMicMode() == 3 || RoomManager.getInstance().getMicMode() == 7) {
                    binding.tvMicLock.setVisibility(GONE);
                } else {
                    if (isOnMic) {
                        binding.tvMicLock.setVisibility(VISIBLE);
                    } else {
                        binding.tvMicLock.setVisibility(GONE);
                    }
                }
                applyExpandedLayout();
            }
        } else {
            // A user without owner or admin right viewing their own card gets only the up or down
            // toggle, except in mode 2, where the panel collapses.
            if (isSelf) {
                binding.tvPushMicDown.setText(ResUtil.getString(R.string.text_push_down_mic));
                if (RoomManager.getInstance().getMicMode() == 2) {
                    applyCompactLayout();
                } else {
                    binding.tvInvite.setVisibility(View.GONE);
                    binding.tvBaoMic.setVisibility(View.GONE);

                    // Push down shows while on mic and push up while off, so exactly one of them
                    // is visible.
                    if (isOnMic) {
                        binding.tvPushMicDown.setVisibility(View.VISIBLE); 
                        binding.tvPushMicUp.setVisibility(View.GONE);
                    } else {
                        binding.tvPushMicDown.setVisibility(View.GONE); 
                        binding.tvPushMicUp.setVisibility(View.VISIBLE);
                    }

                    binding.tvMicOff.setVisibility(View.GONE);
                    binding.tvMicOn.setVisibility(View.GONE);
                    binding.tvMicLock.setVisibility(View.GONE);
                    applyExpandedLayout();
                    // Mode 7 off mic collapses again right after the expanded layout, so the panel
                    // ends hidden in that case.
                    if (!isOnMic && RoomManager.getInstance().getMicMode() == 7) {
                        applyCompactLayout(); 
                    }
                }
                return;
            }
            //管理员可以对他人下麦 解除抱麦
            if (RoomRoleManager.getInstance().canManage(userInfo) && !RoomManager.getInstance().isOwner() && RoomRoleManager.getInstance().isManager()) {
                // A non-owner manager over a manageable user gets the same mode rules as the owner
                // branch.
                binding.tvPushMicUp.setVisibility(View.GONE);
                binding.tvPushMicDown.setText("抱下麦");
                if (RoomManager.getInstance().getMicMode() == 1) {
                    applyCompactLayout();
                    roomCallback.onMicActionsHidden();
                } else if (RoomManager.getInstance().getMicMode() == 2) {
                    // Mic off is set hidden and then reset by the on-mic check below, so only the
                    // final check decides it.
                    binding.tvInvite.setVisibility(View.GONE);
                    binding.tvBaoMic.setVisibility(View.GONE);
                    binding.tvPushMicDown.setVisibility(View.GONE);
                    binding.tvMicLock.setVisibility(View.GONE);
                    binding.tvMicOff.setVisibility(View.GONE);
                    if (isOnMic && !isMicMuted) {
                        binding.tvMicOff.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvMicOff.setVisibility(View.GONE);
                    }
                    if (isOnMic && isMicMuted) {
                        binding.tvMicOn.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvMicOn.setVisibility(View.GONE);
                    }
                    applyExpandedLayout();
                } else {
                    // Every action is cleared first, then the on-mic and mode checks re-enable the
                    // same set as the owner branch.
                    binding.tvInvite.setVisibility(View.GONE);
                    binding.tvBaoMic.setVisibility(View.GONE);
                    binding.tvPushMicDown.setVisibility(View.GONE);
                    binding.tvMicLock.setVisibility(View.GONE);
                    binding.tvMicOff.setVisibility(View.GONE);
                    if (RoomManager.getInstance().getMicMode() == 3 ||
                            RoomManager.getInstance().getMicMode() == 7) {
                        if (!isOnMic) {
                            binding.tvBaoMic.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvBaoMic.setVisibility(View.GONE);
                        }
                    } else {
                        binding.tvBaoMic.setVisibility(View.VISIBLE);
                    }
                    if (!isOnMic) {
                        binding.tvInvite.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvInvite.setVisibility(View.GONE);
                    }
                    if (isOnMic) {
                        binding.tvPushMicDown.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvPushMicDown.setVisibility(View.GONE);
                    }
                    if (isOnMic && !isMicMuted) {
                        binding.tvMicOff.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvMicOff.setVisibility(View.GONE);
                    }
                    if (isOnMic && isMicMuted) {
                        binding.tvMicOn.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvMicOn.setVisibility(View.GONE);
                    }
                    if (RoomManager.getInstance().getMicMode() == 3 || RoomManager.getInstance().getMicMode() == 7) {
                        binding.tvMicLock.setVisibility(GONE);
                    } else {
                        if (isOnMic) {
                            binding.tvMicLock.setVisibility(VISIBLE);
                        } else {
                            binding.tvMicLock.setVisibility(GONE);
                        }
                    }
                    applyExpandedLayout();
                }
            } else {
                // Any other viewer has no mic actions, so the card collapses.
                applyCompactLayout();
            }
        }
    }

    /**
     * Needs existing layout params (the view must have a parent or assigned params). Reassigning
     * them makes the new height take effect in the next layout pass.
     */
    public void setHeight(int height) {
        ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
        layoutParams.height = height;
        this.setLayoutParams(layoutParams);
    }

    /**
     * activate is the type-3 level; 0 or a disabled noble config restores the plain colour
     * backgrounds and hides every noble layer.
     */
    private void setNobleInfo(int activate) {
        if (activate == 0 || !AccountManager.getInstance().getConfig().isNobleEnabled()) {
            binding.ivBorder.setVisibility(INVISIBLE);
            binding.nobleBgLayer.setVisibility(View.GONE);
            binding.nobleFgLayer.setVisibility(View.GONE);
            binding.ivCardBg.setImageResource(R.color.c_252c4f);
            binding.ivActionPanelBg.setImageResource(R.color.c_192247);
            return;
        }
        binding.nobleBgLayer.setVisibility(View.VISIBLE);
        binding.nobleFgLayer.setVisibility(View.VISIBLE);

        // Every noble image below is resolved as a file name under the resource directory reported
        // by StoragePathUtil.
        ResourceInfo resourceInfo = ResourceManager.getInstance().getNobleInfo(activate);

        // The panel background is loaded only if the panel is visible during this call, so it
        // reflects the layout applied before setData ran.
        if (binding.llActionPanel.getVisibility() == View.VISIBLE) {
            File file = new File(StoragePathUtil.getResDir(), resourceInfo.getPanelBgImage());
            ImageLoader.loadFile(binding.ivActionPanelBg, file, R.color.c_192247);
        }

        File file = new File(StoragePathUtil.getResDir(), resourceInfo.getCardBgImage());
        ImageLoader.loadFile(binding.ivCardBg, file, R.color.c_252c4f);

        // The border is decoded as a nine-patch from the bitmap's chunk. A missing file or a
        // failed decode hides the border while keeping its space.
        File borderFile = new File(StoragePathUtil.getResDir(), resourceInfo.getBorderImage());
        if (borderFile.exists()) {
            Bitmap bitmap = BitmapFactory.decodeFile(borderFile.getPath());
            if (bitmap != null) {
                // An empty Rect is passed as padding, so the border adds no padding of its own.
                NinePatchDrawable ninePatchDrawable = new NinePatchDrawable(getContext().getResources(), bitmap, ImageLoader.getNinePatchChunk(bitmap), new Rect(), null);
                binding.ivBorder.setImageDrawable(ninePatchDrawable);
                binding.ivBorder.setVisibility(VISIBLE);
            } else {
                binding.ivBorder.setVisibility(INVISIBLE);
            }
        } else {
            binding.ivBorder.setVisibility(INVISIBLE);
        }

        // A head-decoration animation, when present, replaces the bubble image; otherwise the
        // animation is stopped and the bubble image loads with no placeholder.
        File headDecorFile = new File(StoragePathUtil.getResDir(), resourceInfo.getHeadDecorAnim());
        if (headDecorFile.exists()) {
            binding.ivBubble.setVisibility(INVISIBLE);
            binding.svgaHeadDecor.setVisibility(VISIBLE);
            MediaViewUtil.playFile(binding.svgaHeadDecor, headDecorFile.getPath());
        } else {
            binding.ivBubble.setVisibility(VISIBLE);
            binding.svgaHeadDecor.setVisibility(INVISIBLE);
            MediaViewUtil.stopAnim(binding.svgaHeadDecor);
            File bubbleFile = new File(StoragePathUtil.getResDir(), resourceInfo.getBubbleImage());
            ImageLoader.loadFile(binding.ivBubble, bubbleFile, 0);
        }

        // The riding animation and the licence background work the same way as the head pair: one
        // shows while the other is hidden.
        File ridingFile = new File(StoragePathUtil.getResDir(), resourceInfo.getRidingAnim());
        if (ridingFile.exists()) {
            binding.ivLicenceBg.setVisibility(INVISIBLE);
            binding.svgaRiding.setVisibility(VISIBLE);
            MediaViewUtil.playFile(binding.svgaRiding, ridingFile.getPath());
        } else {
            binding.ivLicenceBg.setVisibility(VISIBLE);
            binding.svgaRiding.setVisibility(INVISIBLE);
            MediaViewUtil.stopAnim(binding.svgaRiding);
            File licenceBgFile = new File(StoragePathUtil.getResDir(), resourceInfo.getLicenceBgImage());
            ImageLoader.loadFile(binding.ivLicenceBg, licenceBgFile, 0);
        }
    }
}
