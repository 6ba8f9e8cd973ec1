/*
 * Builds a user profile card on top of a FrameLayout and runs its buttons. setData fills the
 * avatar, name, level badges, wealth and charm scores and friend button from a UserInfo.
 * updateMicButtons and showWallTip then pick which mic controls and menu entries show, and whether
 * the card expands or shrinks. Every registered child view routes its clicks through accept, which
 * opens a page, posts an EventBus event or calls a RoomCardCallback, and usually ends by closing
 * the card through closeCard. The card mode read from the XML attribute picks whether closing goes
 * to CardCallback or RoomCardCallback. setData must run before any click, because the handlers
 * read userInfo, isSelf and the mic fields directly.
 */
package com.branebex.kuoquan.lantaren.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import app.gift.FriendManager2;
import app.gift.RoomUserCache;
import app.gift.RoomMemberManager;
import app.gift.LantaRenManager;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.chat.activity.ChatActivity;
import com.branebex.kuoquan.chat.view.CpNumView;
import com.branebex.kuoquan.friend.bean.resp.FriendInfoBean;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.userCenter.activity.AccompanyTimeActivity;
import com.branebex.kuoquan.userCenter.activity.GradeHeadgearActivity;
import com.branebex.kuoquan.userCenter.activity.ReportActivity;

import app.binding.PopTopWallBinding;
import app.binding.UserCardBinding;

import app.config.AppConfigHolder;

import events.ActionCodeEvent;
import events.ChatOpenEvent;
import events.CardDismissEvent;
import events.ChatTargetEvent;
import events.UserMoreEvent;
import events.GiftPanelEvent;

import app.goods.StaticResourceManager;

import app.level.LevelManager;
import app.level.LevelUtils;

import app.level2.LevelData;

import app.session.SessionManager;

import app.util.AppUtils;
import app.util.ColorUtils;
import app.util.ClickUtils;
import app.util.DrawableBuilder;
import app.util.ImageLoader2;
import app.util.NumberFormatUtils;
import app.util.PagUtil;
import app.util.RoomNavigator;
import app.util.ScreenUtils;
import app.util.SpUtils;
import app.util.StoragePaths;
import app.util.TimeUtils;
import app.util.ToastHelper;

import io.reactivex.functions.Consumer;

import app.base.Bindable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

import ui.popup.BindingPopup;
import ui.popup.TextPopup;

import org.greenrobot.eventbus.EventBus;

import push.PushChannelManager;

import app.level.model.LevelItem;

/**
 * Serves as its own click handler: the Consumer<View> passed to ClickUtils for every button is
 * this view, so all taps arrive in accept. Bindable supplies the createBinding hook that init uses
 * to inflate the layout.
 */
public abstract class UserCardView extends FrameLayout implements Consumer<View>,
        Bindable<UserCardBinding> {

    /**
     * Mode values are compared against the int cardMode, so a byte constant matches the value read
     * from the styleable attribute.
     */
    public static final byte MODE_NORMAL = 1;

    public static final byte MODE_ROOM = 2;
    /**
     * The three heights are converted from dp once, when the class loads; expandCard and
     * shrinkCard choose among them depending on whether the card shows the viewer's own profile.
     */
    public static final int CARD_HEIGHT_SMALL = ScreenUtils.dpToPx(270.0F);
    public static final int CARD_HEIGHT_MEDIUM = ScreenUtils.dpToPx(320.0F);
    public static final int CARD_HEIGHT_LARGE = ScreenUtils.dpToPx(364.0F);
    /**
     * Read from the cardMode attribute in init, defaulting to 1 there. Without attributes it keeps
     * the field default of 0, which equals neither mode constant.
     */
    public int cardMode;
    ///  用户数据
    public UserInfo userInfo;
    /// 是否自己
    public boolean isSelf;
    /// 细节显示气泡
    public BindingPopup popupWindow;
    /// 是否上麦
    public boolean isOnMic;
    /**
     * Stored by setMicInfo and copied into the gift panel events built in accept; the card reads
     * them nowhere else.
     */
    public int micType, micPosition;
    public UserCardBinding binding;
    /**
     * Both tips are built in init with their own messages and slide animations; accept shows
     * charmTip when the charm badge is tapped.
     */
    public TextPopup wealthTip, charmTip;
    /**
     * Used by closeCard only when cardMode is MODE_NORMAL; every other mode routes hide through
     * roomCardCallback instead.
     */
    public CardCallback cardCallback;
    public RoomCardCallback roomCardCallback;
    public int cardHeight;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the view. closeCard clears it so a delayed wall tip cannot appear after the card
     * closes.
     */
    private final Handler wallTipHandler = new Handler();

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
     * Level 0 or a hidden VIP setting resets the card to flat colors and hides the decorations.
     * Any other level loads backgrounds, a nine-patch border and top and bottom ornaments from
     * files named by the LevelData entry. Each ornament prefers a PAG animation file and falls
     * back to a static image when that file is absent.
     */
    private void setNobleInfo(int level) {
        // The same plain branch covers both cases, so a user with a level still gets the flat card
        // while the UI config hides VIP visuals.
        if (level == 0 || !AppConfigHolder.getInstance().getUiConfig().isVipVisible()) {//没等级
            binding.ivStroke.setVisibility(View.INVISIBLE);
            binding.flBottomContainer.setVisibility(View.GONE);
            binding.flTopContainer.setVisibility(View.GONE);
            binding.ivBg.setImageResource(R.color.c_252c4f);
            binding.ivManagerBg.setImageResource(R.color.c_1affffff);
        } else {//有等级
            binding.flBottomContainer.setVisibility(View.VISIBLE);
            binding.flTopContainer.setVisibility(View.VISIBLE);
            LevelData item = LevelManager.getInstance().getNobleLevel(level);
            // Depends on the manager row's visibility at the time of the call. init hides it for
            // mode 1 and expandCard or shrinkCard toggle it, so the manager background is only
            // loaded if that row is already showing.
            if (binding.flManager.getVisibility() == View.VISIBLE) {//管理
                File bg_manager = new File(StoragePaths.getLevelDir(), item.getUserCardManager());
                ImageLoader2.loadImageWithResource(binding.ivManagerBg, bg_manager, R.color.c_1affffff);
            }
            File tip_file = new File(StoragePaths.getLevelDir(), item.getUserCardBg());
            ImageLoader2.loadImageWithResource(binding.ivBg, tip_file, R.color.c_252c4f);
            File stroke_file = new File(StoragePaths.getLevelDir(), item.getUserCardBorder());
            // The border is kept invisible when the file is missing or BitmapFactory cannot decode
            // it, so a broken asset never leaves the previous user's stroke on screen.
            if (stroke_file.exists()) {
                Bitmap bitmap = BitmapFactory.decodeFile(stroke_file.getPath());
                if (bitmap != null) {
                    // The nine-patch chunk is built from the decoded bitmap itself and the padding
                    // rect is empty, so the border stretches around the card without adding
                    // padding.
                    NinePatchDrawable ninePatchDrawable = new NinePatchDrawable(getContext().getResources(), bitmap, ImageLoader2.buildNinePatchChunk(bitmap), new Rect(), null);
                    binding.ivStroke.setImageDrawable(ninePatchDrawable);
                    binding.ivStroke.setVisibility(View.VISIBLE);
                } else {
                    binding.ivStroke.setVisibility(View.INVISIBLE);
                }
            } else {
                binding.ivStroke.setVisibility(View.INVISIBLE);
            }
            // Either the PAG view or the static image is visible at a time. Resetting the PAG view
            // in the fallback stops an animation left over from a previously shown level.
            File pag_top = new File(StoragePaths.getLevelDir(), item.getUserCardTopPag());
            if (pag_top.exists()) {
                binding.topImg.setVisibility(View.INVISIBLE);
                binding.pagViewTop.setVisibility(View.VISIBLE);
                PagUtil.playFromPath(binding.pagViewTop, pag_top.getPath());
            } else {
                binding.topImg.setVisibility(View.VISIBLE);
                binding.pagViewTop.setVisibility(View.INVISIBLE);
                PagUtil.resetView(binding.pagViewTop);
                File tip_top = new File(StoragePaths.getLevelDir(), item.getUserCardTop());
                ImageLoader2.loadImageWithResource(binding.topImg, tip_top, 0);
            }
            // The bottom ornament follows the same rule as the top: animation if its file exists,
            // otherwise a static image with no placeholder resource (0).
            File pag_bottom = new File(StoragePaths.getLevelDir(), item.getUserCardBottomPag());
            if (pag_bottom.exists()) {
                binding.bottomImg.setVisibility(View.INVISIBLE);
                binding.pagViewBottom.setVisibility(View.VISIBLE);
                PagUtil.playFromPath(binding.pagViewBottom, pag_bottom.getPath());
            } else {
                binding.bottomImg.setVisibility(View.VISIBLE);
                binding.pagViewBottom.setVisibility(View.INVISIBLE);
                PagUtil.resetView(binding.pagViewBottom);
                File tip_bottom = new File(StoragePaths.getLevelDir(), item.getUserCardBottom());
                ImageLoader2.loadImageWithResource(binding.bottomImg, tip_bottom, 0);
            }
        }
    }

    public abstract void onLayoutChanged(int type);

    /**
     * Passing true as the last argument attaches the inflated layout to parent. init passes this
     * view, so the card's children become children of the FrameLayout.
     */
    @Override
    public UserCardBinding createBinding(Context context, ViewGroup parent) {
        return UserCardBinding.inflate(LayoutInflater.from(context), parent, true);
    }

    /**
     * All three constructors end here, so the binding exists before any other member touches it.
     * The mode is read from attributes, buttons are hidden for mode 1, click routing is wired and
     * both tips and PAG views are prepared.
     */
    public void init(Context context, AttributeSet attrs) {
        // inflate our layout
        binding = this.createBinding(context, this);
        // TypedArray must be recycled after reading, and the attribute default is 1, which matches
        // MODE_NORMAL.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.p2);
            cardMode = ta.getInt(R.styleable.p2_cardMode, 1);
            ta.recycle();
        }
        // Mode 1 cards hide the manager row, the bottom button bar, the more icon and the report
        // menu up front. setData and updateMicButtons may later change some of these again.
        if (cardMode == 1) {
            binding.flManager.setVisibility(GONE);
            binding.llBtContainer.setVisibility(GONE);
            binding.ivMore.setVisibility(GONE);
            binding.tvMenuReport.setVisibility(GONE);
        }
        AppUtils.setCopyableId(
                binding.tvId,
                AppUtils.getStringRes(R.string.copy_id_success),
                R.mipmap.icon_copy
        );
        binding.ivBgHeade.setAlpha(0.1f);
        binding.cpView.setStyle(CpNumView.STYLE_SHALLOW);
        // Each registered view sends its click to accept; views not registered here never reach
        // that switch.
        ClickUtils.setClickListener(binding.ivMore, this);
        ClickUtils.setClickListener(binding.ivHead, this);
        ClickUtils.setClickListener(binding.tvGift, this);
        ClickUtils.setClickListener(binding.flCharm, this);
        ClickUtils.setClickListener(binding.flWealth, this);
        ClickUtils.setClickListener(binding.tvInvite, this);
        ClickUtils.setClickListener(binding.tvBaoMic, this);
        ClickUtils.setClickListener(binding.tvPushMicDown, this);
        ClickUtils.setClickListener(binding.tvPushMicUp, this);
        ClickUtils.setClickListener(binding.tvMicOff, this);
        ClickUtils.setClickListener(binding.tvMicOn, this);
        ClickUtils.setClickListener(binding.tvMicLock, this);
        ClickUtils.setClickListener(binding.tvMenuReport, this);
        ClickUtils.setClickListener(binding.ivDressUp, this);

        // The tips are built once per card and kept for reuse instead of being recreated on every
        // tap.
        wealthTip = new TextPopup(getContext());
        wealthTip.setMessage(R.string.text_wealth_tip);
        wealthTip.setAnimations(
                AnimationUtils.loadAnimation(getContext(), R.anim.anim_activity_bottom_open_enter),
                AnimationUtils.loadAnimation(getContext(), R.anim.anim_activity_bottom_close_exit)
        );
        charmTip = new TextPopup(getContext());
        charmTip.setMessage(R.string.text_charm_tip);
        charmTip.setAnimations(
                AnimationUtils.loadAnimation(getContext(), R.anim.anim_activity_bottom_open_enter),
                AnimationUtils.loadAnimation(getContext(), R.anim.anim_activity_bottom_close_exit)
        );
        PagUtil.setupView(binding.pagViewTop, -1);
        PagUtil.setupView(binding.pagViewBottom, -1);
    }

    /**
     * Dispatches on the clicked view id. Branches that return keep the card open or have already
     * closed it themselves. Branches that break fall through to the shared tail, which closes the
     * card and posts CardDismissEvent.
     */
    @Override
    public void accept(View view) throws Exception {
        // userInfo is read in several branches, so setData must have run before the first click.
        switch (view.getId()) {
            case R.id.tv_menu_report:
                closeCard();
                EventBus.getDefault().post(new CardDismissEvent());
                Bundle bundle1 = new Bundle();
                bundle1.putString("DATA_ID", String.valueOf(userInfo.getUserId()));
                bundle1.putInt("DATA_TYPE", 1);
                RoomNavigator.startActivityWithBundle(getContext(), ReportActivity.class, bundle1);
                return;
            // After posting the gift panel event and an ActionCodeEvent with code 10021, this
            // branch breaks instead of returning. The shared tail therefore calls closeCard again
            // and posts a second CardDismissEvent.
            case R.id.iv_dress_up:
                closeCard();
                EventBus.getDefault().post(new CardDismissEvent());
                GiftPanelEvent qEvent = new GiftPanelEvent(userInfo);
                qEvent.onMic = isOnMic;
                qEvent.micType = micType;
                qEvent.micPosition = micPosition;
                EventBus.getDefault().post(qEvent);
                ActionCodeEvent codeEvent = new ActionCodeEvent(10021);
                codeEvent.enabled = true;
                EventBus.getDefault().post(codeEvent);
                break;
            // This id has no click listener registered in init; if it arrives, the card stays open
            // and nothing is posted.
            case R.id.slice_room_user_card:
                return;
            // Places the tip above the badge: the y offset is minus the tip's text height minus
            // 5dp. For a text height of 40px and 5dp equal to 15px, it shows 55px above the badge,
            // and the card stays open.
            case R.id.fl_charm:
                charmTip.showAt(
                        binding.flCharm,
                        0,
                        -charmTip.getTextHeight() - ScreenUtils.dpToPx(5.0F)
                );
                return;
            // Opens the headgear grade page for the card's user, passing the id as a string, and
            // leaves the card open behind it.
            case R.id.fl_wealth:
                Bundle bundle = new Bundle();
                bundle.putString("DATA_USER_ID", userInfo.getUserId() + "");
                RoomNavigator.startActivityWithBundle(getContext(), GradeHeadgearActivity.class, bundle);
                return;
            case R.id.iv_more:
                closeCard();
                EventBus.getDefault().post(new CardDismissEvent());
                EventBus.getDefault().post(new UserMoreEvent(userInfo));
                return;
            // After opening the detail page this branch breaks, so the tail closes the card.
            case R.id.iv_head:
                if (isOnMic) {
                    // The detail page gets source 10 for micType 1, 11 for any other type, and 1 when
                    // the user is off mic.
                    if (micType == 1) {
                        RoomNavigator.openUserDetail(getContext(), userInfo.getUserId(), 10);
                    } else
                        RoomNavigator.openUserDetail(getContext(), userInfo.getUserId(), 11);
                } else
                    RoomNavigator.openUserDetail(getContext(), userInfo.getUserId(), 1);
                break;
            // The gift panel receives the mic state stored by setMicInfo, so that call must come
            // before the click for the panel to target the right seat.
            case R.id.tv_gift:
                closeCard();
                EventBus.getDefault().post(new CardDismissEvent());
                GiftPanelEvent giftEvent = new GiftPanelEvent(userInfo);
                giftEvent.onMic = isOnMic;
                giftEvent.micType = micType;
                giftEvent.micPosition = micPosition;
                EventBus.getDefault().post(giftEvent);
                return;
            // Invite passes type 2 and hold-mic passes type 1 to handleMicAction; both then close
            // the card through the tail.
            case R.id.tv_invite:
                handleMicAction(2);
                break;
            case R.id.tv_bao_mic:
                handleMicAction(1);
                break;
            // These mic branches call roomCardCallback without a null check, so a card showing
            // these buttons needs setRoomCardCallback first.
            case R.id.tv_push_mic_down:
                roomCardCallback.pushMicDown();
                break;
            case R.id.tv_push_mic_up:
                roomCardCallback.pushMicUp();
                break;
            case R.id.tv_mic_off:
                roomCardCallback.muteMic();
                break;
            case R.id.tv_mic_on:
                roomCardCallback.unmuteMic();
                break;
            case R.id.tv_mic_lock:
                roomCardCallback.lockMic();
                break;
            default:
                break;
        }
        // Shared tail for every branch that breaks, including the default for unknown ids.
        closeCard();
        EventBus.getDefault().post(new CardDismissEvent());
    }

    /**
     * An expanded card shows the manager row. Another user's card is 364dp tall and the viewer's
     * own card is 320dp.
     */
    public final void expandCard() {
        if (isSelf) {
            setCardHeight(CARD_HEIGHT_MEDIUM);
        } else {
            setCardHeight(CARD_HEIGHT_LARGE);
        }
        binding.flManager.setVisibility(VISIBLE);
    }

    /**
     * Shrinking hides the manager row. Another user's card drops from 364dp to 320dp, and the
     * viewer's own card drops from 320dp to 270dp.
     */
    public final void shrinkCard() {
        if (isSelf) {
            setCardHeight(CARD_HEIGHT_SMALL);
        } else {
            setCardHeight(CARD_HEIGHT_MEDIUM);
        }
        binding.flManager.setVisibility(GONE);
    }

    public void setCardCallback(CardCallback cardCallback) {
        this.cardCallback = cardCallback;
    }

    public void setRoomCardCallback(RoomCardCallback roomCardCallback) {
        this.roomCardCallback = roomCardCallback;
    }

    /**
     * Room types 3 and 7 hand the action straight to the callback, and a type other than 1 or 2
     * does nothing there. Other rooms first check for a free mic seat: when none is left a toast
     * is shown, otherwise a lamp event carrying userInfo and the type is posted through
     * BreathingLampView.
     */
    public final void handleMicAction(int type) {
        if (LantaRenManager.getInstance().getRoomType() == 3 || LantaRenManager.getInstance().getRoomType() == 7) {
            switch (type) {
                case 1:
                    roomCardCallback.holdMic();
                    break;
                case 2:
                    roomCardCallback.inviteToMic();
                    break;
            }
        } else {
             /* 判断麦位是否满了*/
            if (!LantaRenManager.getInstance().hasEmptyMic()) {
                // No event is posted in this case, so the target user stays where they are.
                ToastHelper.showShort(AppUtils.getStringRes(R.string.text_pit_full));
            } else
                BreathingLampView.postLampEvent(userInfo, type);
        }
    }

    /**
     * Hides six mic buttons but not tvPushMicUp, then expands the card so the manager row shows.
     */
    public void hideMicButtons() {
        binding.tvBaoMic.setVisibility(GONE);
        binding.tvInvite.setVisibility(GONE);
        binding.tvPushMicDown.setVisibility(GONE);
        binding.tvMicOff.setVisibility(GONE);
        binding.tvMicOn.setVisibility(GONE);
        binding.tvMicLock.setVisibility(GONE);
        expandCard();
    }

    /**
     * The second argument is stored as micType and the third as micPosition.
     */
    public void setMicInfo(boolean onMic, int micType, int micPosition) {
        // The boolean becomes the isOnMic field read by the head and gift handlers. It is separate
        // from the isOnMic parameter of updateMicButtons.
        isOnMic = onMic;
        this.micType = micType;
        this.micPosition = micPosition;
    }

    /**
     * 单独调整底部按钮右边框
     */
    public void applyButtonBorders() {
        // Every bottom button except tvBaoMic gets the right-border background.
        binding.tvInvite.setBackgroundResource(R.drawable.border_right_1dp_80ffffff);
        binding.tvPushMicUp.setBackgroundResource(R.drawable.border_right_1dp_80ffffff);
        binding.tvPushMicDown.setBackgroundResource(R.drawable.border_right_1dp_80ffffff);
        binding.tvMicOn.setBackgroundResource(R.drawable.border_right_1dp_80ffffff);
        binding.tvMicOff.setBackgroundResource(R.drawable.border_right_1dp_80ffffff);
        binding.tvMicLock.setBackgroundResource(R.drawable.border_right_1dp_80ffffff);
    }

    /**
     * The height is applied to rlContainer, not to this FrameLayout. setLayoutParams requests a
     * new layout so the change shows on the next pass.
     */
    public void setCardHeight(int height) {
        cardHeight = height;
        // Assumes rlContainer already has layout params, which inflation with a parent provides.
        ViewGroup.LayoutParams lp = binding.rlContainer.getLayoutParams();
        lp.height = height;
        binding.rlContainer.setLayoutParams(lp);
    }

    /**
     * Fills every part of the card from one user. It assigns userInfo and isSelf and, for
     * room-mode cards showing someone else, refreshes the friend button.
     */
    public void setData(UserInfo user) {
        // Only more than 60 shows the label. A value of 60 or less hides it, though a listener set
        // by an earlier call stays attached.
        final long voiceTime = user.getVoiceTime();
        if (voiceTime > 60) {
            binding.tvAccompanyTime.setVisibility(View.VISIBLE);
            binding.tvAccompanyTime.setText("相伴时长 " + TimeUtils.formatDuration(voiceTime));

            // The listener captures this call's voiceTime, so the check inside always sees the
            // value that made the label visible.
            ClickUtils.setClickListener(binding.tvAccompanyTime, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    if (voiceTime > 60) {
                        RoomNavigator.startActivitySafely(getContext(), AccompanyTimeActivity.class);
                    }
                }
            });
        } else {
            binding.tvAccompanyTime.setVisibility(View.GONE);
        }

        // Must be assigned before updateFriendButton, which reads userInfo.friendState and
        // deleteUserId.
        this.userInfo = user;
        // Compares the user ids of the signed-in user and the card's user; this flag drives the
        // height choices and button rules later.
        this.isSelf = SessionManager.getInstance().getSelfUser().userId == user.getUserId();
        // Only normal-mode cards reset to the small height here. Room-mode cards get their height
        // from expandCard or shrinkCard in the mic and wall tip logic.
        if (cardMode == MODE_NORMAL) {
            setCardHeight(CARD_HEIGHT_SMALL);
        }

        // The level with type 3 from the user's level list drives both the card decoration in
        // setNobleInfo and the name styling below.
        int nobleLevel = LevelUtils.getLevelOfType(user.getLevelList(), (byte) 3);
        setNobleInfo(nobleLevel);
        // The avatar view gets the headgear id, sex, state and new-user flag so it can draw its
        // decorations along with the picture.
        binding.ivHead.setAvatarAndHeadgear(
                user.getHeadPic(),
                user.getUserState(),
                user.getHeadgearId(),
                user.getSex(),
                user.isNewUser()
        );
        // The name view receives the levels of types 1 and 2 and then a badge built from the VIP
        // fields and the type 6 level.
        binding.userNameView.setNameForId(user.getNickName(), nobleLevel);
        binding.userNameView.setLevels(
                LevelUtils.getLevelOfType(user.getLevelList(), (byte) 1),
                LevelUtils.getLevelOfType(user.getLevelList(), (byte) 2));
        binding.userNameView.setLevelBadge(
                user.getVipType(),
                user.isVipState(),
                LevelUtils.getLevelOfType(user.getLevelList(), (byte) 6));
        binding.ivGender.setSex(user.getSex());

        binding.tvUserInfoExtra.showInfo(user, false);

        // A CP counter shows only when the user appears in the local friend list; anyone else gets
        // no counter.
        FriendInfoBean friend = FriendManager2.getInstance().getFriendByUserId(
                user.getUserId());
        if (friend != null) {
            binding.cpView.setVisibility(View.VISIBLE);
            binding.cpView.updateCpNum(friend.getFriendIntegral(), false);
        } else {
            binding.cpView.setVisibility(View.GONE);
        }
        // The wealth level number next to the avatar shows only for a level headgear, and only
        // when parseWealthIconId returns a nonzero value. Its text color is the first entry of the
        // level's colors, with a 2sp white border.
        if (StaticResourceManager.getInstance().getGlobalItem().isLevelHeadgear(user.getHeadgearId())) {
            LevelItem lItem = LevelManager.getInstance().getWealthLevel(user.getWealthLevel());
            int levelName2 = LevelUtils.parseWealthIconId(lItem);
            if (levelName2 == 0) {
                binding.stWealthLevelName.setVisibility(View.GONE);
            } else {
                binding.stWealthLevelName.setBorderSize(ScreenUtils.spToPx(2.0F));
                binding.stWealthLevelName.setBorderTextColor(AppUtils.getColor2(R.color.c_ffffff));
                binding.stWealthLevelName.setTextColor(ColorUtils.parseColor(lItem.getColors()[0]));
                binding.stWealthLevelName.setText(levelName2 + "");
                binding.stWealthLevelName.setVisibility(View.VISIBLE);
            }
        } else {
            binding.stWealthLevelName.setVisibility(View.GONE);
        }
        /* 解析用户id颜色数据*/
        if (!TextUtils.isEmpty(user.getColor()) && user.getColor().startsWith("#")) {
            // A color such as "#FF8800" tints the id text and switches to the outlined background.
            // Any empty value or one without the leading '#' falls back to the default color and
            // background.
            int color = ColorUtils.parseColor(user.getColor());
            binding.tvId.setTextColor(color);
            binding.tvId.setBackgroundResource(R.drawable.bg_7b62d7_r10_stroke_c8b9ff);
        } else {
            binding.tvId.setTextColor(AppUtils.getColor2(R.color.c_80ffffff));
            binding.tvId.setBackgroundResource(R.drawable.bg_1affffff_r10);
        }
        // The id label shows the surfing value formatted into a string resource, not the numeric
        // user id.
        binding.tvId.setText(String.format(AppUtils.getStringRes(R.string.text_id_label), user.getSurfing() + ""));

        // The wealth score is formatted with thousands separators and no decimals, so 1234567
        // shows as "1,234,567".
        binding.tvWealth.setText(NumberFormatUtils.formatWithThousandsSeparators(LevelUtils.getWealthScore(user.getLevelList()), 0));
        // The level item is looked up for the type 1 level, even when that level is 0; only the
        // branch below depends on whether it is positive.
        LevelItem levelItem = LevelManager.getInstance().getWealthLevel(LevelUtils.getLevelOfType(user.getLevelList(), (byte) 1));
        File icon = new File(StoragePaths.getLevelDir(), levelItem.getBackgroundName());
        // A positive type 1 level shows the wealth badge with its number, a stroke color from the
        // first level color, and the level's wealth icon. Level 0 hides the whole badge.
        if (LevelUtils.getLevelOfType(user.getLevelList(), (byte) 1) > 0) {
            binding.tvWealthTagLevel.setText(LevelUtils.parseWealthIconId(levelItem) + "");
            binding.tvWealthTagLevel.setBorderSize(ScreenUtils.spToPx(2.0F));
            /* 描边色取getColors()[0] */
            binding.tvWealthTagLevel.setBorderTextColor(ColorUtils.parseColor(levelItem.getColors()[0]));
            // The wealth score background runs left to right between the two gradient colors, with
            // 4-unit left corners and 8-unit right corners.
            DrawableBuilder.create()
                    .setTopLeftRadius(4.0F).setBottomLeftRadius(4.0F)
                    .setTopRightRadius(8.0F).setBottomRightRadius(8.0F)
                    .setStrokeWidth(1.0F)
                    .gradientFromHex(GradientDrawable.Orientation.LEFT_RIGHT,
                            levelItem.getGradientColors()[0], levelItem.getGradientColors()[1])
                    .buildDrawable(binding.tvWealth);
            icon = new File(StoragePaths.getLevelDir(), levelItem.getWealthIconName());
            ImageLoader2.loadFile(binding.ivWealthTag, icon);
            binding.flWealth.setVisibility(VISIBLE);
        } else {
            binding.flWealth.setVisibility(GONE);
        }
        // The charm score always gets the same pink pill with a white 1-unit stroke; only its
        // visibility changes below.
        DrawableBuilder.create()
                .setTopRightRadius(8.0F)
                .setBottomRightRadius(8.0F)
                .setStrokeWidthAndColorRes(1.0F, R.color.c_ffffff)
                .setSolidColor("#FC6CA0")
                .buildDrawable(binding.tvCharm);
        binding.tvCharm.setText(NumberFormatUtils.formatWithThousandsSeparators(LevelUtils.getCharmScore(user.getLevelList()), 0));
        // Charm shows only when the leaderboard switch is 1. On the viewer's own card it shows
        // when the score is above 0. On someone else's it is hidden when relation is set and
        // isUserType1 is false, otherwise shown when the score is above 0.
        if (StaticResourceManager.getInstance().getLeaderboardSwitch().getUser_detall_leaderboard() == 1) {
            if (isSelf) {
                if (LevelUtils.getCharmScore(user.getLevelList()) > 0) {
                    binding.flCharm.setVisibility(View.VISIBLE);
                } else {
                    binding.flCharm.setVisibility(View.GONE);
                }
            } else {
                if (user.relation && !AppUtils.isUserType1()) {
                    binding.flCharm.setVisibility(View.GONE);
                } else if (LevelUtils.getCharmScore(user.getLevelList()) > 0) {
                    binding.flCharm.setVisibility(View.VISIBLE);
                } else {
                    binding.flCharm.setVisibility(View.GONE);
                }
            }
        } else {
            binding.flCharm.setVisibility(View.GONE);
        }
        // The bottom bar with the friend button is for other users on room-mode cards; the
        // viewer's own card and normal cards hide it.
        if (!isSelf && this.cardMode != UserCardView.MODE_NORMAL) {
            binding.llBtContainer.setVisibility(View.VISIBLE);
            updateFriendButton();
        } else {
            binding.llBtContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The button's look and action come from deleteUserId and friendState, with deleteUserId above
     * 0 checked first. A friendState outside 0 to 5 matches no case, and the button keeps whatever
     * the previous call set.
     */
    public void updateFriendButton() {
        // 发送cp时显示已申请
        if (userInfo.deleteUserId > 0) {
            // With deleteUserId above 0, friendState 1 means a disabled "already applied" button,
            // and any other state offers applyCp.
            if (userInfo.friendState != 1) {
                binding.tvFriendState.setEnabled(true);
                binding.tvFriendState.setBackgroundResource(R.drawable.bg_user_card_complex);
                binding.tvFriendState.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
                binding.tvFriendState.setText(AppUtils.getStringRes(R.string.complex));
                ClickUtils.setClickListener(binding.tvFriendState, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        roomCardCallback.applyCp();
                    }
                });
                return;
            } else {
                binding.tvFriendState.setBackgroundResource(R.drawable.bg_user_card_chu_cp_un_enable);
                binding.tvFriendState.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
                binding.tvFriendState.setText(R.string.already_apply);
                binding.tvFriendState.setEnabled(false);
                return;
            }
        }
        // States 0 and 5 offer a CP request, 1 shows the disabled "already applied" look, and 2 to
        // 4 turn the button into a chat entry.
        switch (userInfo.friendState) {
            case 0:
            case 5:
                binding.tvFriendState.setBackgroundResource(R.drawable.bg_user_card_chu_cp);
                // The button label comes from the UI config and depends on the user's sex.
                binding.tvFriendState.setText(AppConfigHolder.getInstance().getUiConfig().getCpRelationLabel(userInfo.getSex()));
                binding.tvFriendState.setTextColor(AppUtils.getColor2(R.color.c_text_color_black));
                binding.tvFriendState.setEnabled(true);
                ClickUtils.setClickListener(binding.tvFriendState, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        roomCardCallback.requestCp();
                    }
                });
                break;
            case 1:
                binding.tvFriendState.setBackgroundResource(R.drawable.bg_user_card_chu_cp_un_enable);
                binding.tvFriendState.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
                binding.tvFriendState.setText(R.string.already_apply);
                binding.tvFriendState.setEnabled(false);
                break;
            // Room-mode cards open chat inside the room through two events, the second carrying
            // the target id as a string. Other modes start ChatActivity instead.
            case 2:
            case 3:
            case 4:
                binding.tvFriendState.setBackgroundResource(R.drawable.bg_eb53c3_r24);
                binding.tvFriendState.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
                binding.tvFriendState.setText(R.string.chat);
                binding.tvFriendState.setEnabled(true);
                ClickUtils.setClickListener(binding.tvFriendState, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        if (cardMode == MODE_ROOM) {
                            EventBus.getDefault().post(new ChatOpenEvent());
                            EventBus.getDefault().post(new ChatTargetEvent(userInfo.getUserId() + ""));
                        } else {
                            ChatActivity.start(getContext(), userInfo.getUserId() + "");
                        }
                    }
                });
                break;
        }
    }

    /**
     * Uses the isOnMic argument, which shadows the field set by setMicInfo. It first decides
     * between the more icon and the report entry, then sets each mic button from the room type,
     * the target's mic state, isKing and isLock. Every path ends by expanding or shrinking the
     * card.
     */
    public void updateMicButtons(final boolean isOnMic, final boolean isKing, boolean isLock) {
        // Dress-up is hidden first so that only the viewer's own card turns it back on below.
        binding.ivDressUp.setVisibility(View.GONE);
        // The first matching condition decides: own card hides both menus and the button bar, room
        // owner and room members get the more icon, and the push channel check can show report.
        // Everyone else gets the more icon.
        if (isSelf) {
            binding.ivDressUp.setVisibility(View.VISIBLE);
            binding.ivMore.setVisibility(View.GONE);
            binding.tvMenuReport.setVisibility(View.GONE);
            binding.llBtContainer.setVisibility(GONE);
        } else if (LantaRenManager.getInstance().isRoomOwner()) {// 房主进入房间
            binding.tvMenuReport.setVisibility(View.GONE);
            binding.ivMore.setVisibility(View.VISIBLE);
        } else if (RoomMemberManager.getInstance().isSelfMember()) {
            binding.tvMenuReport.setVisibility(View.GONE);
            binding.ivMore.setVisibility(View.VISIBLE);
        } else if (RoomMemberManager.getInstance().isSelfMember() && RoomMemberManager.getInstance().containsUser(userInfo)) {
            binding.tvMenuReport.setVisibility(View.VISIBLE);
            binding.ivMore.setVisibility(View.GONE);
        } else if (!PushChannelManager.getInstance().getFallbackChannel().isTokenReady() && !PushChannelManager.getInstance().getFallbackChannel().isRegistered() && !PushChannelManager.getInstance().getFallbackChannel().isEnabled()) {
            binding.tvMenuReport.setVisibility(View.VISIBLE);
            binding.ivMore.setVisibility(View.GONE);
        } else {
            binding.tvMenuReport.setVisibility(View.GONE);
            binding.ivMore.setVisibility(View.VISIBLE);
        }
        // On-mic target: room type 1 just shrinks and calls leaveMic, room type 2 shows only the
        // mute toggle, and any other type sets every mic button one by one.
        if (isOnMic) {
            // The viewer's own on-mic card shrinks with no mic controls unless isUserType1 holds;
            // in that case it falls through to the same control logic as other users.
            if (isSelf && !(AppUtils.isUserType1())) {
                shrinkCard();
            } else {
                binding.tvPushMicUp.setVisibility(View.GONE);
                binding.tvPushMicDown.setText("抱下麦");
                if (LantaRenManager.getInstance().getRoomType() == 1) {
                    shrinkCard();
                    roomCardCallback.leaveMic();
                } else if (LantaRenManager.getInstance().getRoomType() == 2) {
                    // isKing with isLock shows unmute and isKing without isLock shows mute, so at
                    // most one of the two is visible.
                    binding.tvBaoMic.setVisibility(View.GONE);
                    binding.tvInvite.setVisibility(View.GONE);
                    binding.tvPushMicDown.setVisibility(View.GONE);
                    binding.tvMicLock.setVisibility(View.GONE);
                    /* 没有静音过才静音和取消静音同一时间只显示一个*/
                    if (isKing && !isLock) {
                        binding.tvMicOff.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvMicOff.setVisibility(View.GONE);
                    }
                    if (isKing && isLock) {
                        binding.tvMicOn.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvMicOn.setVisibility(View.GONE);
                    }
                    expandCard();
                } else {
                    // Example for room type 3 with isKing false: hold-mic and invite show,
                    // push-down, mute, unmute and lock hide. For room type 4 with isKing true and
                    // isLock false: hold-mic, push-down, mute and lock show, and invite and unmute
                    // hide.
                    if (LantaRenManager.getInstance().getRoomType() == 3 || LantaRenManager.getInstance().getRoomType() == 7) {
                        if (!isKing) {
                            binding.tvBaoMic.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvBaoMic.setVisibility(View.GONE);
                        }
                    } else {
                        binding.tvBaoMic.setVisibility(View.VISIBLE);
                    }
                    if (!isKing) {
                        binding.tvInvite.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvInvite.setVisibility(View.GONE);
                    }
                    if (isKing) {
                        binding.tvPushMicDown.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvPushMicDown.setVisibility(View.GONE);
                    }
                    if (isKing && !isLock) {
                        binding.tvMicOff.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvMicOff.setVisibility(View.GONE);
                    }
                    if (isKing && isLock) {
                        binding.tvMicOn.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvMicOn.setVisibility(View.GONE);
                    }
                    if (LantaRenManager.getInstance().getRoomType() == 3 || LantaRenManager.getInstance().getRoomType() == 7) {
                        binding.tvMicLock.setVisibility(View.GONE);
                    } else {
                        if (isKing) {
                            binding.tvMicLock.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvMicLock.setVisibility(View.GONE);
                        }
                    }
                    // Expanding last makes the manager row visible whatever combination of buttons
                    // was chosen.
                    expandCard();
                }
            }
        } else {
            // Off-mic on the viewer's own card: room type 2 shrinks, other types offer push-down
            // when isKing is true and push-up otherwise.
            if (isSelf) {
                binding.tvPushMicDown.setText(AppUtils.getStringRes(R.string.text_push_down_mic));
                if (LantaRenManager.getInstance().getRoomType() == 2) {
                    shrinkCard();
                } else {
                    // Hold-mic, invite, mute, unmute and lock are all hidden, so at most one of
                    // the push buttons is visible.
                    binding.tvBaoMic.setVisibility(View.GONE);
                    binding.tvInvite.setVisibility(View.GONE);
                    if (isKing) {
                        binding.tvPushMicDown.setVisibility(View.VISIBLE);
                        binding.tvPushMicUp.setVisibility(View.GONE);
                    } else {
                        binding.tvPushMicDown.setVisibility(View.GONE);
                        binding.tvPushMicUp.setVisibility(View.VISIBLE);
                    }
                    binding.tvMicOff.setVisibility(View.GONE);
                    binding.tvMicOn.setVisibility(View.GONE);
                    binding.tvMicLock.setVisibility(View.GONE);
                    expandCard();
                    // Room type 7 without isKing expands and then shrinks, so the card ends at the
                    // small self height with the manager row hidden.
                    if (!isKing && LantaRenManager.getInstance().getRoomType() == 7) {
                        shrinkCard();
                    }
                }
            } else {  /*点击的他人*/
                // A target missing from RoomUserCache gets a shrunk card with none of the button
                // changes below.
                if (!RoomUserCache.getInstance().containsUser(userInfo.getUserId())) {
                    shrinkCard();
                    return;
                }
                // Mic controls for an off-mic target need an addable user, a viewer who is not the
                // room owner and a viewer who is a room member. If any one fails, the card shrinks
                // instead.
                if (RoomMemberManager.getInstance().isAddable(userInfo)
                        && !LantaRenManager.getInstance().isRoomOwner()
                        && RoomMemberManager.getInstance().isSelfMember()) {
                    binding.tvPushMicUp.setVisibility(View.GONE);
                    binding.tvPushMicDown.setText("抱下麦");
                    // Same type 1 behaviour as for an on-mic target: shrink and call leaveMic.
                    if (LantaRenManager.getInstance().getRoomType() == 1) {
                        shrinkCard();
                        roomCardCallback.leaveMic();
                    } else if (LantaRenManager.getInstance().getRoomType() == 2) {
                        binding.tvBaoMic.setVisibility(View.GONE);
                        binding.tvInvite.setVisibility(View.GONE);
                        binding.tvPushMicDown.setVisibility(View.GONE);
                        binding.tvMicLock.setVisibility(View.GONE);
                        binding.tvMicOff.setVisibility(View.GONE);
                        /* 没有静音过才静音和取消静音同一时间只显示一个*/
                        if (isKing && !isLock) {
                            binding.tvMicOff.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvMicOff.setVisibility(View.GONE);
                        }
                        if (isKing && isLock) {
                            binding.tvMicOn.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvMicOn.setVisibility(View.GONE);
                        }
                        expandCard();
                    } else {
                        // Every mic button is reset to hidden first, then each is turned back on
                        // by its own condition, so nothing stays visible from the previous user.
                        binding.tvBaoMic.setVisibility(View.GONE);
                        binding.tvInvite.setVisibility(View.GONE);
                        binding.tvPushMicDown.setVisibility(View.GONE);
                        binding.tvMicLock.setVisibility(View.GONE);
                        binding.tvMicOff.setVisibility(View.GONE);
                        if (LantaRenManager.getInstance().getRoomType() == 3 || LantaRenManager.getInstance().getRoomType() == 7) {
                            if (!isKing) {
                                binding.tvBaoMic.setVisibility(View.VISIBLE);
                            } else {
                                binding.tvBaoMic.setVisibility(View.GONE);
                            }
                        } else {
                            binding.tvBaoMic.setVisibility(View.VISIBLE);
                        }
                        if (!isKing) {
                            binding.tvInvite.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvInvite.setVisibility(View.GONE);
                        }
                        if (isKing) {
                            binding.tvPushMicDown.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvPushMicDown.setVisibility(View.GONE);
                        }
                        /* 没有静音过才静音和取消静音同一时间只显示一个*/
                        if (isKing && !isLock) {
                            binding.tvMicOff.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvMicOff.setVisibility(View.GONE);
                        }
                        if (isKing && isLock) {
                            binding.tvMicOn.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvMicOn.setVisibility(View.GONE);
                        }
                        /* 房间玩法3 恋爱玩法 麦上用户始终不显示上锁按钮*/
                        if (LantaRenManager.getInstance().getRoomType() == 3 || LantaRenManager.getInstance().getRoomType() == 7) {
                            binding.tvMicLock.setVisibility(View.GONE);
                        } else {
                            if (isKing) {
                                binding.tvMicLock.setVisibility(View.VISIBLE);
                            } else {
                                binding.tvMicLock.setVisibility(View.GONE);
                            }
                        }
                        expandCard();
                    }
                } else {
                    // Also reached when the viewer is the room owner.
                    shrinkCard();
                }
            }
        }
    }

    /**
     * Schedules a one-time tip at the more icon for room owners and members, keyed per signed-in
     * user. It then shows the more icon for those viewers. For other viewers it shrinks the card
     * unless the target is the room owner or has a room game.
     */
    public void showWallTip() {

        // The preference key joins a fixed prefix with the signed-in user's id, so each account
        // sees the tip at most once on this device.
        if (!SpUtils.getInstance().getBoolean("ivWallNotifyTop" + SessionManager.getInstance().getSelfUser().userId)) {
            // The 500ms delay lets the visibility change below run first. The check inside then
            // sees the more icon already visible for owners and members.
            wallTipHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Roles and visibility are checked again when the task runs, because the card
                    // may have changed in the meantime.
                    if (LantaRenManager.getInstance().isRoomOwner() || RoomMemberManager.getInstance().isSelfMember()) {
                        if (binding.ivMore.getVisibility() == View.VISIBLE) {
                            if (popupWindow == null) {
                                // The local binding shadows the card's field, so the card's own
                                // views are reached through UserCardView.this.binding.
                                final PopTopWallBinding binding = PopTopWallBinding.inflate(LayoutInflater.from(getContext()), null, false);
                                popupWindow = new BindingPopup(getContext(), binding);
                                popupWindow.setFocusable(false);
                                // Offsets centre the popup over the icon and lift it: with
                                // getWidth2 200, icon width 60 and getHeight2 40, x is -100-30 =
                                // -130 and y is -40*3/2 = -60, using integer division.
                                popupWindow.showAsDropDown(UserCardView.this.binding.ivMore, -popupWindow.getWidth2() / 2 - UserCardView.this.binding.ivMore.getWidth() / 2, -UserCardView.this.popupWindow.getHeight2() * 3 / 2);
                                // The flag is written only after the popup is shown. If the task
                                // is cancelled by closeCard or its checks fail, the tip is tried
                                // again next time.
                                SpUtils.getInstance().putBoolean("ivWallNotifyTop" + SessionManager.getInstance().getSelfUser().userId, true);
                            }
                        }

                    }
                }
            }, 500L);

        }
        // Owners and members keep the more icon and skip the shrink checks below.
        if (LantaRenManager.getInstance().isRoomOwner() || RoomMemberManager.getInstance().isSelfMember()) {/* 房主和嘉宾身份都显示照片墙操作入口*/
            binding.ivMore.setVisibility(View.VISIBLE);
            return;
        }
        // Returns before the shrink check when the target is the room owner.
        if (LantaRenManager.getInstance().isOwnerId(userInfo.getUserId())) {
            return;
        }
        // A target without a room game gets the shrunk card.
        if (!LantaRenManager.getInstance().hasRoomGame(userInfo.getUserId())) {
            shrinkCard();
        }
    }

    /** 供外部隐藏气泡 */
    public void dismissPopup() {
        // popupWindow stays assigned after dismiss, so showWallTip's delayed task does not create
        // another popup for this view.
        if (popupWindow != null) popupWindow.dismiss();
    }

    /** 卡片可见性控制，交由callback通知外部 */
    public final void closeCard() {
        // Removes any pending wall tip task first, so the popup cannot open after the card is
        // gone.
        wallTipHandler.removeCallbacksAndMessages(null);
        dismissPopup();
        // Mode 1 notifies cardCallback and every other mode notifies roomCardCallback; either may
        // be null and is skipped then.
        if (cardMode == MODE_NORMAL) {
            if (cardCallback != null) cardCallback.hide();
        } else {
            if (roomCardCallback != null) roomCardCallback.hide();
        }
    }

    /**
     * Single hook that the card calls when it wants to be hidden; closeCard is its only caller in
     * this class.
     */
    public interface CardCallback {
        void hide();
    }

    /**
     * Extends CardCallback, so a room card uses the same object for hide and for every mic and CP
     * action triggered from its buttons.
     */
    public interface RoomCardCallback extends CardCallback {
        /// 送麦
        void holdMic();

        /// 邀请上麦
        void inviteToMic();

        /// cp
        void requestCp();

        /// 上麦
        void pushMicUp();

        /// 下麦
        void pushMicDown();

        /**
         * Called from updateMicButtons, not from a click: when the room type is 1, showing an
         * eligible user's card both shrinks it and invokes this.
         */
        void leaveMic();

        /// 锁麦
        void lockMic();

        /// 申请cp
        void applyCp();

        /// 解除静麦
        void unmuteMic();

        /// 静麦
        void muteMic();

    }

}
