/*
 * Lays out a live room's microphone seats as rows of inflated seat views and keeps their data
 * (micInfos) and view holders (micViews) in maps keyed by mic id. reloadMics rebuilds both maps
 * from LantaRenManager's mic list, addMicView places each seat into a row, and bindMic paints one
 * holder from its MicInfo and wires its click handlers. EventBus handlers running on the main
 * thread apply seat changes, speaking state, profits, contracts and emoji messages, mostly by
 * updating the maps and then calling refreshMic, updateLayoutHeight or reloadMics. Per-seat queues
 * hold waiting emoji and interactive gifts so that one animation plays per seat at a time.
 * selfMicId and previousMicId track the user's own seat so that a failed mic request can roll back
 * to where it started.
 */
package app.room.ui2;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.opensource.svgaplayer.SVGAImageView;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.bean.GoodsItemBean;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.main.view.StrokeTextView;
import com.branebex.kuoquan.userCenter.view.UserPicView;
import com.branebex.kuoquan.lantaren.activity.RoomActivity;
import com.branebex.kuoquan.lantaren.activity.RoomInviteMicActivity;
import com.branebex.kuoquan.lantaren.bean.EmojInfo;
import com.branebex.kuoquan.lantaren.bean.MicInfo;
import com.branebex.kuoquan.lantaren.bean.RoomContractInfo;
import com.branebex.kuoquan.lantaren.bean.RoomInfo;
import com.branebex.kuoquan.lantaren.view.BreathingLampView;
import com.branebex.kuoquan.lantaren.view.MicAnimPlayView;
import com.branebex.kuoquan.lantaren.view.MicNameView;
import com.branebex.kuoquan.lantaren.view.WaveView;

import app.base.SliceFragment;
import app.binding.SliceRoomMicsBinding;
import app.contract3.MicContract;
import app.dialog2.LoadingDialog;
import app.dialog2.TwoButtonDialog;
import app.gift.FaceResourceManager;
import app.gift.RoomMemberManager;
import app.gift.RoomUserCache;
import app.gift.LantaRenManager;
import app.goods.StaticResourceManager;
import app.config.AppConfigHolder;
import app.config2.ConfigUtils;
import app.image.GifLoader;
import app.level.LevelManager;
import app.level.LevelUtils;
import app.level.model.LevelItem;
import app.message.AtMessage;
import app.message.RoomMicrophoneMessage;
import app.model.payload.ContractPayload;
import app.model.payload.ContractSyncPayload;
import app.model.payload.RoomUserLeftEvent;
import app.model.payload.MicListRefreshEvent;
import app.model.payload.RoomUserJoinedEvent;
import app.presenter2.LantaRenPresenter;
import app.session.SessionManager;
import app.stats.MicDownReporter;
import app.stats.MicUpReporter;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.ColorUtils;
import app.util.ImageLoader2;
import app.util.Logger;
import app.util.ScreenUtils;
import app.util.StoragePaths;
import app.util.SvgaUtils;
import app.util.ToastHelper;
import app.event2.AtmosphereResumeEvent;
import app.event2.EmojiFinishedEvent;
import app.event2.FireStateEvent;
import app.event2.GiftStateEvent;
import app.event2.MicNameChangedEvent;
import app.event2.MicApplyEvent;
import app.event2.MicEditModeEvent;
import app.event2.MicEditSaveEvent;
import app.event2.MicModeEvent;
import app.event2.MicProfitsEvent;
import app.event2.MicRefreshEvent;
import app.event2.MicSettingEvent;
import app.event2.MicShowStatusEvent;
import app.event2.MicSpeakingEvent;
import app.event2.MicStateEvent;
import app.event2.MicUpSuccessEvent;
import app.event2.OwnerMicEvent;
import app.event2.ShowUserCardEvent;
import app.event2.EmojSendEvent;
import app.event2.UserInfoUpdateEvent;
import app.event2.UserLongClickEvent;
import app.userevent.RefreshUserInfoEvent;
import push.PushChannelManager;
import io.reactivex.functions.Consumer;
import com.opensource.svgaplayer.SVGACallback;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements MicContract.MicView so that LantaRenPresenter can report failures back to the slice.
 * initView must run before any other member is used, because it registers for events, creates
 * presenter5 and performs the first reloadMics.
 */
public class RoomMicsSlice extends SliceFragment<RoomActivity, SliceRoomMicsBinding> implements MicContract.MicView {

    public static final String LOG_TAG = "RoomMicsSlice___";

    /**
     * Seat data keyed by mic id. The owner seat uses id -1, and in room type 3 a filler seat
     * created here uses id 0. Some handlers replace entries with the manager's copy, so an entry
     * is not always the same object as in LantaRenManager's list.
     */
    public SparseArray<MicInfo> micInfos = new SparseArray<>();
    /**
     * Holders keyed by the same mic ids as micInfos. addMicToRow overwrites an id's holder, and
     * rebindMicViews rebuilds the whole map, so a holder can end up serving a different id than
     * the one it was inflated for.
     */
    public SparseArray<MicViewHolder> micViews = new SparseArray<>();
    /**
     * At most one running MicCountDown per mic id. startCountDown checks this map before posting,
     * and the task removes its own entry once the time reaches zero.
     */
    public SparseArray<MicCountDown> countDownTasks = new SparseArray<>();
    /**
     * Grade-4 gifts waiting per mic id. Element 0 is the one currently playing. clearGiftFor
     * stores null here rather than removing the key.
     */
    public SparseArray<List<GoodsItemBean>> giftQueues = new SparseArray<>();
    /**
     * True while a seat is showing an emoji. playEmoji queues new emoji for that seat while the
     * flag is set, and removeEmojiFor clears it before starting the next one.
     */
    public SparseBooleanArray emojiPending = new SparseBooleanArray();
    /**
     * FIFO of emoji waiting per mic id. pollEmoji removes a seat's list as soon as it becomes
     * empty, so a non-null list here always holds at least one item.
     */
    public SparseArray<List<RoomMicsSlice.PendingEmoji>> emojiQueues = new SparseArray<>();
    /**
     * Created in initView and destroyed and nulled in unregisterEventBus. MicEditSaveEvent uses it
     * without a null check, so saving only works between those two calls.
     */
    public MicContract.MicActions presenter5;
    /**
     * Hide-seat edit mode. It only survives in room type 5, because bindMic resets it to false for
     * every other room type.
     */
    public boolean editMode;
    /**
     * The seat this client holds or is asking for. 0 means none and -1 is the owner seat. It is
     * set before requestMic is called, because requestMic reads it as the target seat.
     */
    public int selfMicId = 0;
    /**
     * The seat held before a jump. requestMic's error path copies it back into selfMicId, and both
     * the success and error paths reset it to 0.
     */
    public int previousMicId = 0;
    /**
     * Count of seat views added so far. addMicView derives the row and slot from it, and
     * removeMicView decrements it, so it must match the number of seat views on screen.
     */
    public int addedMicCount = 0;
    /**
     * Set by reloadMics for each room type (5, 4, 6 or 2). addMicView divides by it, so it must be
     * set before any seat is added.
     */
    public int micsPerRow = 0;
    /**
     * Last height in px applied to micLayout. updateLayoutHeight only resets the layout params
     * when the computed height differs from this value.
     */
    public int micsHeight;
    /**
     * Height of one seat layout, measured once and lazily by updateLayoutHeight. A value of 0 or
     * less means it has not been measured yet.
     */
    public int itemHeight;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the slice. Countdowns, emoji timing and result display are all scheduled on it.
     */
    public Handler handler = new Handler();

    //房间类型4、5每行的麦位数量
    public static final int ROW_CAPACITY = 5;

    /**
     * Grade-4 gifts go into the seat holder's SVGA queue. Any other gift is shown as a static
     * image that pops up in giftView. Resources ending in ".gif" load from the full image URL and
     * others from the thumbnail URL. A mic id without a holder is ignored.
     */
    @Override
    public void animateGift(int micId, GoodsItemBean gift, int count) {
        Logger.log("RoomMicsSlice", "animate gift:" + gift.getGoodsName());
        MicViewHolder holder = micViews.get(micId);
        if (holder == null) {
            return;
        }
        if (gift.getGoodsGrade() == 4) {
            holder.enqueueGift(micId, gift, count);
        } else {
            if (gift.getGoodsResource().endsWith(".gif")) {
                ImageLoader2.loadImage(holder.giftView, ConfigUtils.toFullImageUrl(gift.getGoodsResource()));
            } else {
                ImageLoader2.loadImage(holder.giftView, ConfigUtils.toThumbnailUrl(gift.getGoodsResource()));
            }
            holder.replayGiftAnim();
        }
    }

    /**
     * Appends the seat at the next free slot, using the current addedMicCount as the slot index.
     */
    public final void addMic(MicInfo micInfo) {
        addMicView(micInfo, addedMicCount);
    }

    /**
     * Row math: a new row starts when addNum % micsPerRow is 0, otherwise the seat goes into row
     * addNum / micsPerRow at slot index % micsPerRow. For example, with micsPerRow 4 and
     * addedMicCount 6, the seat goes to row 1, slot 2. addedMicCount grows by one on each path.
     */
    public final void addMicView(MicInfo micInfo, int index) {
        micInfos.put(micInfo.getMicId(), micInfo);
        //根据房间设置麦位数量
        int addNum = addedMicCount;

        // In a game room the owner seat takes its own first row. Both counters are shifted down by
        // one and the row lookup is shifted up by padding. For example, the second seat added gets
        // addNum 0 and starts a new row, and the third gets addNum 1 and finds child 1 / 4 + 1 =
        // 1.
        int padding = 0;
        if (LantaRenManager.getInstance().isGameRoom()) {
            addNum -= 1;
            index -= 1;
            padding = 1;
            //游戏房: 房主麦位单独占一行
            if (micInfo.getMicId() == -1) {
                LinearLayout layout = new LinearLayout(getActivity());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.topMargin = ScreenUtils.dpToPx(-4);
                lp.gravity = Gravity.CENTER_HORIZONTAL;
                layout.setClipChildren(false);
                binding.micContainer.addView(layout, lp);
                addMicToRow(layout, micInfo, index);
                addedMicCount++;
                return;
            }
        }
        LinearLayout layout;
        // Each new row is a wrap-content LinearLayout that does not clip its children, so seat
        // decorations can draw outside the row bounds.
        if (addNum % micsPerRow == 0) {
            layout = new LinearLayout(getActivity());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            // The top margin depends on the room type. A negative margin pulls the row up into the
            // row above it. Room type 5 is checked before the game-room case.
            if (LantaRenManager.getInstance().getRoomInfo() != null
                    && LantaRenManager.getInstance().getRoomInfo().getRoomType() == 5) {
                lp.topMargin = ScreenUtils.dpToPx(-4);
            } else if (LantaRenManager.getInstance().isGameRoom()) {
                lp.topMargin = ScreenUtils.dpToPx(-10);
            } else {
                lp.topMargin = ScreenUtils.dpToPx(2);
            }
            layout.setClipChildren(false);
            binding.micContainer.addView(layout, lp);
        } else {
            // Here the row must already exist. micContainer holds only rows, so the child index
            // equals the row number plus the game-room offset.
            layout = (LinearLayout) binding.micContainer.getChildAt(addNum / micsPerRow + padding);
        }
        addMicToRow(layout, micInfo, index);
        addedMicCount++;
    }

    /**
     * Registers the holder under the mic id, replacing any earlier holder for that id. The slot
     * index % micsPerRow must not exceed the row's current child count.
     */
    public final void addMicToRow(LinearLayout layout, MicInfo micInfo, int index) {
        MicViewHolder holder = createMicView(layout, micInfo);
        //将麦位添加到指定的行中去
        layout.addView(holder.itemView, index % micsPerRow);
        //记录麦位视图
        micViews.put(micInfo.getMicId(), holder);
    }

    /**
     * Chooses the seat layout by room type. Room type 6 gives the owner seat (-1) a separate top
     * layout. The holder is bound before it is returned, so the view is fully painted when
     * addMicToRow attaches it.
     */
    public final MicViewHolder createMicView(ViewGroup viewGroup, MicInfo micInfo) {
        int resId;
        if (LantaRenManager.getInstance().getRoomType() == 3 || LantaRenManager.getInstance().getRoomType() == 7) {
            resId = R.layout.item_mics_six;
        } else if (LantaRenManager.getInstance().getRoomType() == 5 || LantaRenManager.getInstance().getRoomType() == 4) {
            resId = R.layout.item_mics;
        } else if (LantaRenManager.getInstance().getRoomType() == 2) {
            resId = R.layout.item_mics_1v1;
        } else if (LantaRenManager.getInstance().getRoomType() == 8) {
            resId = R.layout.item_mics_nine;
        } else if (LantaRenManager.getInstance().getRoomType() == 6) {
            if (micInfo.getMicId() == -1) {  //房主麦位
                resId = R.layout.item_mics_nine_top;
            } else {
                resId = R.layout.item_mics_nine;
            }
        } else {
            resId = R.layout.item_mics;
        }
        View micView = getActivity().getLayoutInflater()
                .inflate(resId, viewGroup, false);
        MicViewHolder holder = new MicViewHolder(micView);
        bindMic(holder, micInfo);
        return holder;
    }

    /**
     * 刷新指定麦位
     */
    public final void refreshMic(int micId) {
        // Any Throwable is swallowed. A missing MicInfo for an existing holder, or any failure
        // inside bindMic, therefore leaves the seat as it was without reporting an error.
        try {
            MicViewHolder micView = micViews.get(micId);
            MicInfo info = micInfos.get(micId);
            bindMic(micView, info);
        } catch (Throwable e) {
        }
    }

    /**
     * Repaints one seat and re-attaches its click and long-press listeners on every call. The
     * position click looks up the seat's current MicInfo in micInfos when tapped, while the hide
     * toggle acts on the MicInfo object passed in here.
     */
    public final void bindMic(MicViewHolder holder, MicInfo micInfo) {
        if (holder == null) {
            return;
        }
        int micId = micInfo.getMicId();
        // The holder only looks these overlay views up when the room type is not 2. Every rebind
        // in other room types hides the emoji and result overlays.
        if (LantaRenManager.getInstance().getRoomType() != 2) {
            holder.micAnimView.setVisibility(View.GONE);
            holder.gifAnimView.setVisibility(View.GONE);
            holder.resultView.setVisibility(View.GONE);
        }
        //隐藏麦进入编辑模式
        if (LantaRenManager.getInstance().getRoomType() == 5) {
            ClickUtils.bindClick(holder.hideContainer, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    if (micInfo.getMicId() == -1) {
                        return;
                    }
                    if (micInfo.getMicShowEditState() == 1) {
                        micInfo.setMicShowEditState(2);
                    } else {
                        micInfo.setMicShowEditState(1);
                    }
                    holder.updateHideState(micInfo, micInfo.getMicShowEditState());
                }
            });
        }
        ClickUtils.bindClick(holder.positionView, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                // Seat taps are refused with a toast unless the push manager's fallback channel
                // reports that it is granted. No seat logic runs in that case.
                if (!PushChannelManager.getInstance().getFallbackChannel().isGranted()) {
                    ToastHelper.showShort(AppUtils.getStringRes(R.string.permission_less));
                    return;
                }
                final MicInfo mic = micInfos.get(micId);
                //如果自己不在麦上
                if (selfMicId == 0) {
                    if (mic.getMicId() == -1 && !getActivity().isSelfInRoom()) {
                        return;
                    }
                    if (getActivity().isSelfInRoom() && !LantaRenManager.getInstance().isOnMic()) {
                        selfMicId = -1;
                        MicUpReporter.INSTANCE.reportStart(MicUpReporter.MicUpScene.MIC_CLICK);
                        requestMic();
                    } else {
                        // State 1 is a locked seat. Room members and user type 1 open the seat
                        // settings. Other users see a toast on a locked seat, and on an open seat
                        // they request it directly.
                        if (mic.getMicState() == 1) {
                            //如果是房管就可以跳转到设置页
                            if (RoomMemberManager.getInstance().isSelfMember() || AppUtils.isUserType1()) {
                                EventBus.getDefault().post(new MicSettingEvent(mic));
                            } else {
                                ToastHelper.showShortResource(R.string.mic_lock_desc);
                            }
                        } else {
                            //如果是房管就可以跳转到设置页
                            if (RoomMemberManager.getInstance().isSelfMember() || AppUtils.isUserType1()) {
                                EventBus.getDefault().post(new MicSettingEvent(mic));
                            } else {
                                //选择麦，发起请求
                                selfMicId = mic.getMicId();
                                MicUpReporter.INSTANCE.reportStart(MicUpReporter.MicUpScene.MIC_CLICK);
                                requestMic();
                            }
                        }
                    }
                } else {
                    // Already seated. Outside room type 2, isSelfInRoom opens the settings for the
                    // tapped seat. The member check below runs independently of it, and its branch
                    // returns before any jump logic.
                    if (getActivity().isSelfInRoom() && LantaRenManager.getInstance().getRoomType() != 2) {
                        EventBus.getDefault().post(new MicSettingEvent(mic));
                    }
                    if ((AppUtils.isUserType1() || RoomMemberManager.getInstance().isSelfMember()) && LantaRenManager.getInstance().getRoomType() != 2) {
                        // In room type 3 a member is sent to RoomInviteMicActivity with mic_id 0
                        // instead of the tapped seat's settings.
                        if (LantaRenManager.getInstance().getRoomType() == 3) {
                            Bundle mbdle = new Bundle();
                            mbdle.putInt("mic_id", 0);
                            getPresenter().navigate(RoomInviteMicActivity.class, mbdle);
                        } else {
                            EventBus.getDefault().post(new MicSettingEvent(mic));
                        }
                        return;
                    }
                    //自己已在麦上，换麦
                    if ((LantaRenManager.getInstance().getRoomType() == 4 || LantaRenManager.getInstance().getRoomType() == 5
                            || LantaRenManager.getInstance().getRoomType() == 6 || LantaRenManager.getInstance().getRoomType() == 8)
                            && selfMicId != 0 && !getActivity().isSelfInRoom()) {
                        if (mic.getMicState() == 1) {

                            if (RoomMemberManager.getInstance().isSelfMember() || AppUtils.isUserType1()) {
                                EventBus.getDefault().post(new MicSettingEvent(mic));
                            } else {
                                ToastHelper.showShortResource(R.string.mic_lock_desc);
                            }
                        } else {
                            MicUpReporter.INSTANCE.reportStart(MicUpReporter.MicUpScene.MIC_JUMP);
                            new TwoButtonDialog(getActivity())
                                    .setExtraText(R.string.text_change_mic_confirm)
                                    .setConfirmListener(new TwoButtonDialog.OnConfirmClickListener() {
                                        @Override
                                        public void onConfirm(TwoButtonDialog dialog) {
                                            // On confirm, the current seat is saved into
                                            // previousMicId before selfMicId moves, so that
                                            // requestMic's error path can put the user back on the
                                            // old seat.
                                            MicUpReporter.INSTANCE.reportJumpDialog(true);
                                            previousMicId = selfMicId;
                                            selfMicId = mic.getMicId();
                                            requestMic();
                                        }
                                    })
                                    .setCancelListener(new TwoButtonDialog.OnCancelClickListener() {
                                        @Override
                                        public void onCancel(TwoButtonDialog dialog) {
                                            MicUpReporter.INSTANCE.reportJumpDialog(false);
                                        }
                                    })
                                    .show();
                        }
                    }
                }
            }
        });
        //点击头像
        ClickUtils.bindClick(holder.avatarView, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                //点击空房主头像时上麦
                if (micId == -1 && LantaRenManager.getInstance().isRoomOwner() && !LantaRenManager.getInstance().isOnMic()) {
                    MicUpReporter.INSTANCE.reportStart(MicUpReporter.MicUpScene.MIC_CLICK);
                    selfMicId = -1;
                    requestMic();
                } else if (micId == -1) {
                    if (LantaRenManager.getInstance().getRoomInfo() != null) {
                        EventBus.getDefault().post(new ShowUserCardEvent(LantaRenManager.getInstance().getRoomInfo().getOwner()));
                    }
                } else {
                    MicInfo mic = micInfos.get(micId);
                    if (mic == null || mic.getMicUser() == null) {
                        return;
                    }
                    EventBus.getDefault().post(new ShowUserCardEvent(mic.getMicUser()));
                }
            }
        });

        // Only the layouts for room types 4, 5, 6 and 8 look up the breathing lamp, so it is null
        // elsewhere.
        if (holder.breathingLampView != null) {
            holder.breathingLampView.bindMicInfo(micInfo);
        }
        if (editMode && LantaRenManager.getInstance().getRoomType() != 5) {
            editMode = false;
        }
        if (LantaRenManager.getInstance().getRoomType() == 5) {
            holder.updateHideState(micInfo, micInfo.getMicShowState());
        }
        // The seated user, or null for an empty seat. The contract display, wave colour and
        // long-press handler below read it.
        UserInfo user = null;
        if (micInfo.getMicUser() != null) {
            // 设置头像
            holder.avatarView.setVisibility(View.VISIBLE);
            holder.waveView.setVisibility(View.VISIBLE);

            holder.avatarView.setAvatarWithHeadgear(micInfo.getMicUser().getSex(),
                    micInfo.getMicUser().getHeadPic(),
                    micInfo.getMicUser().getUserState(), micInfo.getMicUser().getHeadgearId(), micInfo.getMicUser().isNewUser());
            // 设置昵称
            holder.nameView.setVisibility(View.VISIBLE);
            holder.nameView.bindNameById(micInfo.getMicUser().getNickName(), micInfo.getMicUser().getNobleLevel());

            // 财富等级
            UserInfo userInfo = micInfo.getMicUser();
            // The wealth badge is shown only for a level headgear. A parsed level id of 0 hides
            // it. Otherwise the badge text is the id, and its colour is the level's first colour;
            // a colour that fails to parse is logged and the default colour is kept.
            if (StaticResourceManager.getInstance().getGlobalItem().isLevelHeadgear(userInfo.getHeadgearId())) {
                LevelItem wealthLevelItem = LevelManager.getInstance().getWealthLevel(userInfo.getWealthLevel());
                int levelId = LevelUtils.parseWealthIconId(wealthLevelItem);
                if (levelId == 0) {
                    holder.wealthLevelView.setVisibility(View.GONE);
                } else {
                    holder.wealthLevelView.setBorderSize(ScreenUtils.spToPx(1.0f));
                    holder.wealthLevelView.setBorderTextColor(AppUtils.getColor2(R.color.c_ffffff));
                    if (wealthLevelItem.getColors() != null && wealthLevelItem.getColors().length > 0) {
                        try {
                            holder.wealthLevelView.setTextColor(ColorUtils.parseColor(wealthLevelItem.getColors()[0]));
                        } catch (Exception e) {
                            Logger.logError(e);
                        }
                    }

                    holder.wealthLevelView.setText("" + levelId);
                    holder.wealthLevelView.setVisibility(View.VISIBLE);
                }
            } else {
                holder.wealthLevelView.setVisibility(View.GONE);
            }

            user = micInfo.getMicUser();
        } else {
            holder.wealthLevelView.setVisibility(View.GONE);
            // Empty seat. Room types 4, 5, 6 and 8 show the seat's own name, and other room types
            // hide the name.
            holder.avatarView.setVisibility(View.GONE);

            //显示麦位名称
            if (LantaRenManager.getInstance().getRoomType() == 4 ||
                    LantaRenManager.getInstance().getRoomType() == 5
                    || LantaRenManager.getInstance().getRoomType() == 6
                    || LantaRenManager.getInstance().getRoomType() == 8) {
                holder.nameView.setText(micInfo.getMicName());
                holder.nameView.setVisibility(View.VISIBLE);
            } else {
                holder.nameView.setVisibility(View.GONE);
            }
            holder.waveView.setVisibility(View.GONE);

            if (LantaRenManager.getInstance().getRoomType() != 2) {
                //取消麦位上的表情动画
                if (holder.gifAnimView != null && holder.gifAnimView.getVisibility() == View.VISIBLE) {
                    GifLoader.Callback callback = (GifLoader.Callback) holder.gifAnimView.getTag(R.id.tag_gif_anim_callback);
                    if (callback != null) {
                        callback.onCancel();
                        holder.gifAnimView.setTag(null);
                    }
                    holder.gifAnimView.setVisibility(View.GONE);
                    holder.resultView.setVisibility(View.GONE);
                } else if (holder.micAnimView != null && holder.micAnimView.getVisibility() == View.VISIBLE) {
                    holder.micAnimView.release();
                    holder.micAnimView.setVisibility(View.GONE);
                    holder.resultView.setVisibility(View.GONE);
                }
            }
            user = null;
        }

        if (LantaRenManager.getInstance().getRoomType() != 2) {
            // Room-type layouts without a countdown view stop the bind here, so every later step,
            // including the profit, contract, mute and owner display, is skipped for them.
            if (holder.countDownView == null) {
                return;
            }
            //倒计时
            if (micInfo.getTime() > 0) {
                holder.countDownView.setVisibility(View.VISIBLE);
                holder.countDownView.setText(micInfo.getTime() / 1000 + "s");
                startCountDown(micInfo);
            } else {
                holder.countDownView.setVisibility(View.GONE);
            }

            //是否锁麦
            if (micInfo.getMicState() == 1) //锁了
            {
                // A locked seat shows the lock view and clears the position icon. An open seat
                // shows the overlay only when it has a seat picture, and restores the mic icon.
                holder.lockView.setVisibility(View.VISIBLE);
                holder.mongoliaPicView.setVisibility(View.GONE);
                holder.positionView.setImageDrawable(null);
            } else {
                holder.lockView.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(micInfo.getMicPic())) {
                    holder.mongoliaPicView.setVisibility(View.VISIBLE);
                } else {
                    holder.mongoliaPicView.setVisibility(View.GONE);
                }
                holder.positionView.setImageResource(R.mipmap.img_mic);
            }
        }


        //麦位贡献值
        refreshFireGift(holder, micInfo);
        //合约
        if (LantaRenManager.getInstance().getRoomType() == 4 || LantaRenManager.getInstance().getRoomType() == 5 ||
                LantaRenManager.getInstance().getRoomType() == 3 || LantaRenManager.getInstance().getRoomType() == 6 ||
                LantaRenManager.getInstance().getRoomType() == 7 || LantaRenManager.getInstance().getRoomType() == 8) {
            if (user != null) {
                RoomContractInfo contractInfo = RoomUserCache.getInstance().getTopMutualContract(user.getUserId());
                if (contractInfo != null && contractInfo.getContractInfo() != null) {
                    loadSvga(holder.contractView, new File(StoragePaths.getGoodsDir(), contractInfo.getContractInfo().getMicResource()));
                    holder.contractView.setVisibility(View.VISIBLE);
                } else {
                    holder.contractView.setVisibility(View.GONE);
                }
            } else {
                holder.contractView.setVisibility(View.GONE);
            }
        }
        //麦位语音状态，自己的ui和其他人的麦位ui不同
        if (micInfo.getMicUser() != null && micInfo.getMicUser().getUserId() == SessionManager.getInstance().getSelfUser().userId) {
            if (LantaRenManager.getInstance().isPaused()) {
                holder.micIconView.setVisibility(View.VISIBLE);
            } else {
                holder.micIconView.setVisibility(View.GONE);
            }
        } else {
            holder.micIconView.setVisibility(View.GONE);
            if (LantaRenManager.getInstance().getRoomType() == 7 && micInfo.getUserVoiceState() != 1) {
                holder.micIconView.setVisibility(View.VISIBLE);
            } else {
                holder.micIconView.setVisibility(View.GONE);
            }
        }

        //麦位是否被禁音
        if (micInfo.getMicState() == 3) {
            holder.muteView.setVisibility(View.VISIBLE);

        } else {
            holder.muteView.setVisibility(View.GONE);
        }

        //房主麦位无人的时候显示房主
        if (micInfo.getMicId() == -1 && micInfo.getMicUser() == null && LantaRenManager.getInstance().getRoomInfo() != null && LantaRenManager.getInstance().getRoomInfo().getOwner() != null) {
            holder.avatarView.setVisibility(View.VISIBLE);
            UserInfo userInfo = LantaRenManager.getInstance().getRoomInfo().getOwner();
            holder.avatarView.setAvatarAndHeadgear(userInfo.getHeadPic(), userInfo.getUserState(), userInfo.getHeadgearId(), userInfo.getSex(), userInfo.isNewUser());

            //离开文字
            holder.avatarView.setMaskDesc(AppUtils.getStringRes(R.string.text_leave));

            holder.nameView.setVisibility(View.VISIBLE);
            holder.nameView.bindNameById(userInfo.getNickName(), userInfo.getNobleLevel());
        } else {
            holder.avatarView.setMaskDesc("");
        }

        if (user != null) {
            holder.waveView.setColor(AppConfigHolder.getInstance().getUiConfig().getColorForType(user.getSex()));
        }

        // The user is captured at bind time. Long press always consumes the event, but it only
        // posts UserLongClickEvent for another user outside room type 2.
        final UserInfo longPressUser = user;
        holder.avatarView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (longPressUser != null
                        && longPressUser.getUserId() != SessionManager.getInstance().getSelfUser().userId
                        && LantaRenManager.getInstance().getRoomType() != 2) {
                    EventBus.getDefault().post(new UserLongClickEvent(longPressUser));
                }
                return true;
            }
        });
        //设置默认的图片
        if (!TextUtils.isEmpty(micInfo.getMicPic())) {
            holder.defaultPicView.setVisibility(View.VISIBLE);
            ImageLoader2.load(holder.defaultPicView, ConfigUtils.toThumbnailUrl(micInfo.getMicPic()), R.mipmap.ic_default_send_pic);
        } else {
            holder.defaultPicView.setVisibility(View.GONE);
            holder.defaultPicView.setImageDrawable(null);
        }

        // 自定义名字有用户的时候隐藏
        if (micInfo.getMicUser() == null && !TextUtils.isEmpty(micInfo.getMiccustomName())) {
            holder.nameView.setText(micInfo.getMiccustomName());
        }
        // Runs last so that MicNameView sees the final editMode together with the seat data, after
        // every earlier setText.
        if (LantaRenManager.getInstance().getRoomType() == 4 || LantaRenManager.getInstance().getRoomType() == 5 || LantaRenManager.getInstance().getRoomType() == 6 || LantaRenManager.getInstance().getRoomType() == 8) {
            holder.nameView.bindMicInfo(editMode, micInfo);
        }
    }

    /**
     * 刷新麦位的贡献值
     */
    public final void refreshFireGift(MicViewHolder holder, MicInfo micInfo) {
        //显示贡献值&礼值
        if (LantaRenManager.getInstance().getRoomType() == 4 ||
                LantaRenManager.getInstance().getRoomType() == 6 ||
                LantaRenManager.getInstance().getRoomType() == 5
                || LantaRenManager.getInstance().getRoomType() == 8) {
            RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
            if (roomInfo != null && roomInfo.isShowFire()) {
                holder.fireContainer.setVisibility(View.VISIBLE);
                holder.fireNumView.setText(String.valueOf(micInfo.getProfits()));
            } else {
                holder.fireContainer.setVisibility(View.GONE);
                holder.fireNumView.setText("0");
            }
            if (roomInfo != null && roomInfo.isShowGif()) {
                holder.giftContainer.setVisibility(View.VISIBLE);
                holder.giftNumView.setText(String.valueOf(micInfo.getGiffits()));
            } else {
                holder.giftContainer.setVisibility(View.GONE);
                holder.giftNumView.setText("0");
            }
        }
    }

    /**
     * 移除麦
     */
    public final void removeMicView(int micId) {
        micInfos.remove(micId);
        for (int i = 0; i < binding.micContainer.getChildCount(); i++) {
            ((LinearLayout) binding.micContainer.getChildAt(i)).removeView(micViews.get(micId).itemView);
        }
        addedMicCount--;
    }

    /**
     * Full rebuild. Views, both maps, the counters and selfMicId are reset, then the seat list is
     * chosen per room type and added in order. Countdown tasks and the emoji and gift queues are
     * not touched here.
     */
    public final void reloadMics() {
        binding.micContainer.removeAllViews();
        micInfos.clear();
        micViews.clear();
        addedMicCount = 0;
        selfMicId = 0;
        List<MicInfo> allMicInfo = LantaRenManager.getInstance().getMicList();
        List<MicInfo> mics = new ArrayList<>();

        if (LantaRenManager.getInstance().getRoomType() == 4 || LantaRenManager.getInstance().getRoomType() == 5) {
            micsPerRow = ROW_CAPACITY;
            for (MicInfo micInfo : allMicInfo) {
                mics.add(micInfo);
            }
        } else if (LantaRenManager.getInstance().getRoomType() == 6 ||
                LantaRenManager.getInstance().getRoomType() == 8) {
            for (MicInfo micInfo : allMicInfo) {
                mics.add(micInfo);
            }
            micsPerRow = 4;
        } else if (LantaRenManager.getInstance().getRoomType() == 3 || LantaRenManager.getInstance().getRoomType() == 7) {
            micsPerRow = 6;
            //只保留有人的麦位，房主麦在最前，其余按上麦时间排序
            for (int i = 0; i < allMicInfo.size(); i++) {
                MicInfo info = allMicInfo.get(i);
                if (info.getMicUser() == null) {
                    continue;
                }
                if (info.getMicId() != -1) {
                    int index = -1;
                    for (int j = 0; j < mics.size(); j++) {
                        if (mics.get(j).getMicId() != -1) {
                            if (info.getTakeUpTime() < mics.get(j).getTakeUpTime()) {
                                index = j;
                                break;
                            }
                        }
                    }

                    if (index >= 0) {
                        mics.add(index, info);
                    } else {
                        mics.add(info);
                    }

                } else {
                    mics.add(0, info);
                }
            }
            // Guarantees that the owner seat is the first entry, adding an empty placeholder with
            // id -1 when the owner seat is not occupied.
            if (mics.size() == 0 || mics.get(0).getMicId() != -1) {
                MicInfo fakeMic = new MicInfo();
                fakeMic.setMicId(-1);
                mics.add(0, fakeMic);
            }
            //补一个空麦位
            if (LantaRenManager.getInstance().getRoomType() == 3 && mics.size() < 6) {
                MicInfo fakeMic = new MicInfo();
                fakeMic.setMicId(0);
                mics.add(fakeMic);
            }
        } else {
            for (MicInfo info : allMicInfo) {
                mics.add(info);
            }
            micsPerRow = 2;
        }
        //添加麦位视图，并记录自己所在的麦位
        for (int i = addedMicCount; i < mics.size(); i++) {
            MicInfo info = mics.get(i);
            if (info.getMicUser() != null && info.getMicUser().getUserId() == SessionManager.getInstance().getSelfUser().userId) {
                selfMicId = info.getMicId();
            }
            addMic(mics.get(i));
        }

        updateLayoutHeight();
    }

    /**
     * 把下一行的麦位挪到未填满的行中，并移除空行
     */
    public final void removeEmptyRows() {
        int currentRows = binding.micContainer.getChildCount();
        for (int i = 0; i < currentRows; i++) {
            LinearLayout curr = (LinearLayout) binding.micContainer.getChildAt(i);
            if (curr == null) {
                continue;
            }
            int childCount = curr.getChildCount();
            if (childCount == 0) {
                binding.micContainer.removeView(curr);
                return;
            }
            if (childCount < micsPerRow) {
                int offset = micsPerRow - childCount;
                LinearLayout next = (LinearLayout) binding.micContainer.getChildAt(i + 1);
                if (next == null) {
                    continue;
                }

                List<View> children = getChildViews(next);
                for (int j = 0; j < offset; j++) {
                    View fn = children.get(j);
                    if (fn != null) {
                        next.removeView(fn);
                        curr.addView(fn);
                    }
                }
            }
        }
    }

    /**
     * Dismisses the loading dialog, leaves edit mode and applies the returned string as the seat
     * show states. It then tells other listeners that edit mode has ended.
     */
    @Override
    public void onPasswordFailed(String psw) {
        LoadingDialog.getInstance(getActivity()).dismiss();
        editMode = false;
        applyMicStates(psw);
        EventBus.getDefault().post(new MicEditModeEvent(false));
    }

    /**
     * Only dismisses the loading dialog and shows the standard toast for the code; no seat state
     * changes.
     */
    @Override
    public void onRequestFailed(int requestCode) {
        LoadingDialog.getInstance(getActivity()).dismiss();
        AppUtils.showRequestFailedToast(requestCode);
    }

    /**
     * Only room type 7 sizes the seat area. Rows are addedMicCount / micsPerRow plus one for a
     * partial row, and the height is capped at 5.5 rows. For example, with 6 per row, 8 seats give
     * 2 rows, 12 give 2, 30 give 5, and 32 or more give 5.5.
     */
    public final void updateLayoutHeight() {
        if (LantaRenManager.getInstance().getRoomType() != 7) {
            return;
        }
        if (itemHeight <= 0) {
            View view = getActivity().getLayoutInflater()
                    .inflate(R.layout.item_mics_six, binding.micContainer, false);
            if (view != null) {
                // measure(0, 0) passes MeasureSpec.UNSPECIFIED for both axes, so the seat layout
                // reports its natural height.
                view.measure(0, 0);
                itemHeight = view.getMeasuredHeight();
            }
        }
        // One row is the seat height plus the 2dp row margin that addMicView uses outside room
        // types 5 and game rooms.
        int m = itemHeight + ScreenUtils.dpToPx(2);
        //add 5 ,max height
        int height = 0;
        int charts = addedMicCount / micsPerRow;
        if (charts > 5) {
            height = 5 * m + m / 2;
        } else if (charts == 0) {
            height = m * 1;
        } else if (charts < 5 && addedMicCount % micsPerRow > 0) {
            height = m * charts + m;
        } else if (charts == 5 && addedMicCount % micsPerRow > 0) {
            height = m * 5 + m / 2;
        } else {
            height = m * charts;
        }
        if (height != micsHeight) {
            ViewGroup.LayoutParams params = binding.micLayout.getLayoutParams();
            params.height = height;
            binding.micLayout.setLayoutParams(params);
            micsHeight = height;
        }

        // After the height change, the rows are compacted and the holders are re-paired with seat
        // data, so gaps left by removed seats close up.
        removeEmptyRows();
        rebindMicViews();
    }

    /**
     * 合约刷新
     */
    public final void refreshContracts() {
        if (LantaRenManager.getInstance().getRoomType() == 4
                || LantaRenManager.getInstance().getRoomType() == 3
                || LantaRenManager.getInstance().getRoomType() == 7
                || LantaRenManager.getInstance().getRoomType() == 5
                || LantaRenManager.getInstance().getRoomType() == 6
                || LantaRenManager.getInstance().getRoomType() == 8) {
            List<MicInfo> infos = LantaRenManager.getInstance().getMicList();
            for (MicInfo info : infos) {
                int micId = info.getMicId();
                UserInfo user = info.getMicUser();
                final MicViewHolder holder = micViews.get(micId);
                if (holder == null || holder.contractView == null) {
                    continue;
                }
                if (user != null) {
                    RoomContractInfo contractInfo = RoomUserCache.getInstance().getTopMutualContract(user.getUserId());
                    if (contractInfo != null && contractInfo.getContractInfo() != null) {
                        loadSvga(holder.contractView, new File(StoragePaths.getGoodsDir(), contractInfo.getContractInfo().getMicResource()));
                        holder.contractView.setVisibility(View.VISIBLE);
                    } else {
                        holder.contractView.setVisibility(View.GONE);
                    }
                } else {
                    holder.contractView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * The file's absolute path is stored as the view tag, so asking for the same file again
     * returns without reloading. A null view, a null file or a file that does not exist is
     * ignored.
     */
    public final void loadSvga(SVGAImageView svgaImageView, File file) {
        if (svgaImageView == null || file == null || !file.exists()) {
            return;
        }
        String svgaKey = file.getAbsolutePath();
        Object cacheTag = svgaImageView.getTag();
        Logger.log("SVGAUtils_", "cacheTag = " + cacheTag + " , svgaKey = " + svgaKey);
        if (cacheTag != null && (cacheTag instanceof String) && svgaKey.equals(cacheTag)) {
            Logger.log("SVGAUtils_", "same key return ");
            return;
        } else {
            svgaImageView.setTag(svgaKey);
        }
        SvgaUtils.loadFileSvga(svgaImageView, file);
    }

    /**
     * Returns a snapshot of the children, so callers can move or remove views while iterating over
     * it.
     */
    public final List<View> getChildViews(ViewGroup parent) {
        ArrayList<View> views = new ArrayList<>();
        for (int k = 0; k < parent.getChildCount(); k++) {
            views.add(parent.getChildAt(k));
        }
        return views;
    }

    /**
     * 按麦位顺序重新绑定各行中的麦位视图
     */
    public final void rebindMicViews() {
        List<MicViewHolder> views = new ArrayList<>();
        for (View view : getChildViews(binding.micContainer)) {
            if (!(view instanceof ViewGroup)) {
                continue;
            }
            for (View c : getChildViews((ViewGroup) view)) {
                for (int i = 0; i < micViews.size(); i++) {
                    MicViewHolder holder = micViews.valueAt(i);
                    if (holder.itemView == c) {
                        views.add(holder);
                    }
                }
            }
        }
        micViews.clear();
        List<MicInfo> datas = new ArrayList<>();
        for (int i = 0; i < micInfos.size(); i++) {
            datas.add(micInfos.valueAt(i));
        }
        Collections.sort(datas, new Comparator<MicInfo>() {
            @Override
            public int compare(MicInfo o1, MicInfo o2) {
                if (o1.getMicId() < o2.getMicId()) {
                    return -1;
                } else {
                    return 1;
                }
            }
        });
        // There must be at least as many entries in micInfos as holders on screen. Each paired
        // holder's wave is stopped before it is repainted for its new seat.
        for (int i = 0; i < views.size(); i++) {
            MicInfo info = datas.get(i);
            if (info != null) {
                MicViewHolder holder = views.get(i);
                holder.waveView.stopWave();
                micViews.put(info.getMicId(), holder);
                refreshMic(info.getMicId());
            }
        }
    }


    /**
     * 重置房间的麦位显示状态
     */
    public final void applyMicStates(String micStateString) {
        if (TextUtils.isEmpty(micStateString)) {
            return;
        }
        if (micStateString.length() < 15) //15个数据
        {
            return;
        }
        //存下来，用于多个页面使用
        LantaRenManager.getInstance().setDisplayStatus(micStateString);
        for (int i = 0; i < micViews.size(); i++) {
            final MicViewHolder holder = micViews.get(micViews.keyAt(i));
            MicInfo info = micInfos.get(micInfos.keyAt(i));
            info.setMicShowState(ColorUtils.parseInt(String.valueOf(micStateString.charAt(i))));
            info.setMicShowEditState(ColorUtils.parseInt(String.valueOf(micStateString.charAt(i))));
            // If the user's own seat becomes hidden, the user is told, the removal is reported,
            // and the manager leaves the mic.
            if (selfMicId != 0 && selfMicId == info.getMicId() && info.getMicShowState() == 2) {
                //自己所在的麦位被隐藏，自动下麦
                ToastHelper.showShort("当前麦位已被房主隐藏，你已自动下麦");
                MicDownReporter.INSTANCE.reportTrigger(MicDownReporter.MicDownScene.MIC_HIDE,
                        "", LantaRenManager.getInstance().buildStatKey());
                LantaRenManager.getInstance().leaveMic();
            }

            // A hidden seat cannot keep a user. The user is removed locally and a position 1 (leave)
            // event is posted, so queues and layout are cleared as for any other leave.
            if (info.getMicShowState() == 2 && info.getMicUser() != null) {
                //下麦
                info.setMicUser(null);
                EventBus.getDefault().post(new MicModeEvent(info, 1));
            }
            if (holder == null) {
                continue;
            }
            refreshMic(info.getMicId());
        }
    }

    /**
     * 请求上 selfMicId 对应的麦位，失败时恢复到原来的麦位
     */
    public final void requestMic() {
        LantaRenManager.getInstance().requestMic(selfMicId, false, new LantaRenManager.MicOperationCallback() {
            @Override
            public void onSuccess(int micId) {
                if (micId == -1) {
                    EventBus.getDefault().post(new OwnerMicEvent(Boolean.TRUE));
                }

                refreshMic(micId);
                previousMicId = 0;
                EventBus.getDefault().post(new MicUpSuccessEvent());
            }

            @Override
            public void onError(int code) {
                // The two codes marked full and needs-review post MicApplyEvent with the seat that
                // was tried, before selfMicId is restored below.
                if (code == 40029) {   //麦位已满
                    EventBus.getDefault().post(new MicApplyEvent(selfMicId));
                    ToastHelper.showShortResource(R.string.text_mics_is_full);
                } else if (code == 40034) {   //需要审核
                    EventBus.getDefault().post(new MicApplyEvent(selfMicId));
                    ToastHelper.showShortResource(R.string.text_mics_need_review);
                } else if (code == 40017) {
                    ToastHelper.showShortResource(R.string.text_mic_been_occupied);
                } else if (code == 40016) {
                    ToastHelper.showShortResource(R.string.no_mic_can_use_tip);
                } else {
                    AppUtils.showRequestFailedToast(code);
                }
                selfMicId = previousMicId;
                previousMicId = 0;
            }
        });
    }

    /**
     * Hides the static gift pop on the seat. Interactive SVGA gifts are handled by clearGiftQueue.
     */
    public final void cancelGiftAnim(int micId) {
        MicViewHolder holder = micViews.get(micId);
        if (holder == null) {
            return;
        }
        micViews.get(micId).stopGiftAnim();
    }

    /**
     * Drops the seat's waiting emoji. If one is playing, removeEmojiFor clears the flag; because
     * the queue is already gone, it then only posts EmojiFinishedEvent when this is the user's own
     * or previous seat.
     */
    public final void clearMicEmoji(int micId) {
        if (LantaRenManager.getInstance().getRoomType() == 2) {  //1v1房间禁止互动表情
            return;
        }
        emojiQueues.remove(micId);
        if (emojiPending.get(micId)) {
            //正在播放时结束当前表情
            removeEmojiFor(micId);
        }
    }

    /**
     * Does nothing when the seat has no holder. Otherwise the holder nulls the queue and stops its
     * SVGA animation.
     */
    public final void clearGiftQueue(int micId) {
        if (micViews.get(micId) == null) {
            return;
        }
        micViews.get(micId).clearGiftFor(micId);
    }

    /**
     * 开始麦位倒计时
     */
    public final void startCountDown(MicInfo info) {
        if (countDownTasks.get(info.getMicId()) == null) {
            MicCountDown run = new MicCountDown(info);
            handler.postDelayed(run, 1000);
            countDownTasks.put(info.getMicId(), run);
        }
    }

    // -----------------------------------------------

    @Override
    public void initView() {
        // Room type 1 hides the slice, returns before registering for events, and never creates a
        // presenter.
        if (LantaRenManager.getInstance().getRoomType() == 1) {
            hide();
            return;
        }
        registerEventBus();
        presenter5 = new LantaRenPresenter(this);
        reloadMics();
        //房主自动上麦
        if (getActivity().isSelfInRoom() && !LantaRenManager.getInstance().isOnMic()) {
            MicUpReporter.INSTANCE.reportStart(MicUpReporter.MicUpScene.AUTO_OWNER);
            selfMicId = -1;
            requestMic();
        }
        // Room type 7 requests a seat only once per room flag, which is cleared here. The request
        // uses whatever selfMicId reloadMics left, which is 0 when the user holds no seat.
        if (LantaRenManager.getInstance().getRoomType() == 7) {
            MicUpReporter.INSTANCE.reportStart(MicUpReporter.MicUpScene.AUTO_WAN);
            if (LantaRenManager.getInstance().isRoomFlag()) {
                LantaRenManager.getInstance().setRoomFlag(false);
                if (!LantaRenManager.getInstance().isRoomOwner() && !LantaRenManager.getInstance().isOnMic()) {
                    requestMic();
                }
            }
        }
        //如果是1v1房间，我没有上麦的情况下，默认上麦
        if (LantaRenManager.getInstance().getRoomType() == 2) {
            MicUpReporter.INSTANCE.reportStart(MicUpReporter.MicUpScene.AUTO_1V1);
            UserInfo user = UserInfo.buildSelf();
            if (user.getUserType() == 1 || user.getUserType() == 110) {
                return;
            }
        }

        if (!getActivity().isSelfInRoom() && LantaRenManager.getInstance().getRoomType() == 2 && !LantaRenManager.getInstance().isOnMic()) {
            requestMic();
        }
    }

    /**
     * Inflates without attaching; the base slice attaches the root itself.
     */
    @Override
    public SliceRoomMicsBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return SliceRoomMicsBinding.inflate(inflater, container, false);
    }

    /**
     * Shows the voice wave for a speaking seat. The user's own seat shows no wave while paused or
     * while the seat is in state 3. Seats without a holder or wave view are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MicSpeakingEvent event) { //说话状态变化
        MicInfo mic = micInfos.get(event.micId);
        MicViewHolder micView = micViews.get(event.micId);
        if (micView == null || micView.waveView == null) {
            return;
        }
        //自己闭麦或麦位被禁音时不显示声波
        if (event.micId == selfMicId && (LantaRenManager.getInstance().isPaused() || mic.getMicState() == 3)) {
            micView.waveView.stopWave();
            return;
        }
        if (event.speaking) {
            micView.waveView.startWave();
        } else {
            micView.waveView.stopWave();
        }
    }

    /**
     * Clears the own seat's emoji, gift pop and gift queue, then repaints it. The ids are reset
     * last, because every earlier call needs the old selfMicId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AtmosphereResumeEvent event) {
        clearMicEmoji(selfMicId);
        cancelGiftAnim(selfMicId);
        clearGiftQueue(selfMicId);
        refreshMic(selfMicId);
        previousMicId = 0;
        selfMicId = 0;
    }

    /**
     * Replaces the stored MicInfo with the manager's copy before repainting only the profit and
     * gift numbers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MicProfitsEvent event) {
        MicInfo micInfo = LantaRenManager.getInstance().findMic(event.micId);
        MicViewHolder micView = micViews.get(event.micId);
        micInfos.put(event.micId, micInfo);
        //刷新麦位的贡献
        if (micInfo != null && micView != null) {
            refreshFireGift(micView, micInfo);
        }
    }

    /**
     * Repaints the seat from the manager's MicInfo. micInfos is not updated here, so a later
     * refreshMic paints from the stored copy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MicRefreshEvent event) {
        MicInfo micInfo = LantaRenManager.getInstance().findMic(event.micId);
        MicViewHolder micView = micViews.get(event.micId);
        if (micInfo != null && micView != null) {
            bindMic(micView, micInfo);
        }
    }

    /**
     * position 1 is leaving, 0 is joining and any other value is an update. After the branch, the
     * seat, contracts and layout height are always refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MicModeEvent event) {
        if (event.position == 1) { //下麦
            clearMicEmoji(event.micInfo.getMicId());
            cancelGiftAnim(event.micInfo.getMicId());
            clearGiftQueue(event.micInfo.getMicId());

            if (event.micInfo.getMicId() == selfMicId) {
                previousMicId = 0;
                selfMicId = 0;
            }
            // Room types 3 and 7 only show occupied seats, so a leaving seat's view is removed,
            // except the owner seat. In room type 3, dropping to 5 views without a filler adds a
            // filler with id 0 to get back to six.
            if (LantaRenManager.getInstance().getRoomType() == 3 || LantaRenManager.getInstance().getRoomType() == 7) {
                if (event.micInfo.getMicId() == -1) {
                    //房主麦位不移除
                } else {
                    removeMicView(event.micInfo.getMicId());
                    if (LantaRenManager.getInstance().getRoomType() == 3 && addedMicCount == 5 && micInfos.get(0) == null) {
                        //补一个空麦位
                        MicInfo fakeMic = new MicInfo();
                        fakeMic.setMicId(0);
                        addMic(fakeMic);
                    }
                }
            }
        } else if (event.position == 0) { //上麦
            // getMicUser() must not be null for a position 0 event.
            if (event.micInfo.getMicUser().getUserId() == SessionManager.getInstance().getSelfUser().userId) {
                selfMicId = event.micInfo.getMicId();
            }
            if (LantaRenManager.getInstance().getRoomType() == 3 || LantaRenManager.getInstance().getRoomType() == 7) {
                if (event.micInfo.getMicId() == -1) {
                    micInfos.put(event.micInfo.getMicId(), event.micInfo);
                } else {
                    if (LantaRenManager.getInstance().getRoomType() == 7) {
                        addMic(event.micInfo);
                    } else {
                        //麦位已满时，把空麦位移除
                        if (addedMicCount == 6) {
                            //删除空麦
                            removeMicView(0);
                            addMic(event.micInfo);
                        } else {
                            addMicView(event.micInfo, addedMicCount - 1);
                        }
                    }
                }

            }
        } else {
            if (LantaRenManager.getInstance().getRoomType() == 3 || LantaRenManager.getInstance().getRoomType() == 7) {
                //更新麦
                micInfos.put(event.micInfo.getMicId(), event.micInfo);
            }
        }
        refreshMic(event.micInfo.getMicId());
        refreshContracts();
        updateLayoutHeight();
    }

    /**
     * Looks the emoji up in the activity first, then in FaceResourceManager. It plays on the
     * user's own seat only when the user holds one, and uses resultIndex as the cost.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EmojSendEvent event) {
        EmojInfo emojInfo = getActivity().getEmojInfo(event.emojId);
        if (emojInfo == null) {
            emojInfo = FaceResourceManager.getInstance().getFaceResource(event.emojId)
                    .toEmojInfo();
        }
        if (emojInfo == null) {
            return;
        }
        MicInfo mic = micInfos.get(selfMicId);
        if (mic == null || selfMicId == 0) {
            return;
        }
        //自己发送的表情
        playEmoji(selfMicId, emojInfo, event.resultIndex);
    }

    /**
     * Uses each member's index as the mic id and repaints that seat. A failure for one member is
     * swallowed, and the rest are still repainted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MicNameChangedEvent event) {
        for (RoomMicrophoneMessage.MicrophoneMember member : event.members) {
            try {
                int index = member.index;
                MicViewHolder holder = micViews.get(index);
                MicInfo info = micInfos.get(index);
                bindMic(holder, info);
            } catch (Throwable e) {

            }

        }
    }

    /**
     * Only while on a mic. The user on the current seat is replaced with a freshly built self user
     * and repainted; a missing seat entry would throw here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshUserInfoEvent event) {
        if (!LantaRenManager.getInstance().isOnMic()) {
            return;
        }
        int id = LantaRenManager.getInstance().getCurrentMicId();
        //刷新当前上麦自己头像
        micInfos.get(id).setMicUser(UserInfo.buildSelf());
        MicViewHolder holder = micViews.get(id);
        bindMic(holder, micInfos.get(id));
    }

    /**
     * Runs when the room is minimised or destroyed. Gift queues are dropped and the presenter is
     * destroyed, so MicEditSaveEvent needs a new initView after this.
     */
    @Override
    public void unregisterEventBus() {
        super.unregisterEventBus();
        if (giftQueues != null) {
            Logger.log(LOG_TAG, "房间最小化 or 销毁，清空所有互动礼物队列");
            giftQueues.clear();
        }
        if (null != presenter5) {
            presenter5.onDestroy();
            presenter5 = null;
        }
    }

    /**
     * An id of 0 from findMicIdByUser is treated as "not on a seat", and nothing is refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfoUpdateEvent event) {
        int micId = LantaRenManager.getInstance().findMicIdByUser(event.userInfo.getUserId());
        if (micId == 0) {
            return;
        }
        refreshMic(micId);
    }

    /**
     * Passes state 1, 2 or 3 to every holder. Holders without the profit views ignore it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FireStateEvent event) {
        for (int i = 0; i < micViews.size(); i++) {
            MicViewHolder holder = micViews.get(micViews.keyAt(i));
            if (holder != null) {
                holder.setFireState(event.state);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GiftStateEvent event) {
        for (int i = 0; i < micViews.size(); i++) {
            MicViewHolder holder = micViews.get(micViews.keyAt(i));
            if (holder != null) {
                holder.setGiftState(event.state);
            }
        }
    }

    /**
     * Leaving edit mode discards unsaved toggles by copying the saved show state back into the
     * edit state. Index i must refer to the same seat in both maps.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MicEditModeEvent event) {
        editMode = event.enabled;
        for (int i = 0; i < micViews.size(); i++) {
            final MicViewHolder holder = micViews.get(micViews.keyAt(i));
            MicInfo info = micInfos.get(micInfos.keyAt(i));
            if (holder == null) {
                continue;
            }
            //显示 或者 隐藏 麦位
            if (!editMode) {
                info.setMicShowEditState(info.getMicShowState());
            }
            holder.updateHideState(info, info.getMicShowState());
        }
    }

    /**
     * 跳麦的时候发送
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MicStateEvent event) {
        if (event.enabled) {
            MicUpReporter.INSTANCE.reportStart(MicUpReporter.MicUpScene.MIC_JUMP);
            MicUpReporter.INSTANCE.reportJumpDialog(true);
        } else {
            MicUpReporter.INSTANCE.reportStart(MicUpReporter.MicUpScene.MIC_CLICK);
        }
        previousMicId = selfMicId;
        selfMicId = event.micInfo.getMicId();
        requestMic();
    }

    /**
     * Sends the whole micInfos map as soon as one seat's edit state differs from its show state.
     * If none differ, the user is told that there is nothing to save.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MicEditSaveEvent event) {
        for (int i = 0; i < micInfos.size(); i++) {
            MicInfo info = micInfos.get(micInfos.keyAt(i));
            if (info.getMicShowEditState() != info.getMicShowState()) {
                LoadingDialog.getInstance(getActivity()).show();
                presenter5.updateMicShowState(LantaRenManager.getInstance().getRoomId(), micInfos);
                return;
            }
        }
        ToastHelper.showShort("当前麦位没有变化，如不变动可点\"X\"退出");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MicShowStatusEvent event) {
        applyMicStates(event.text);
    }

    /**
     * 接收表情消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AtMessage event) {
        if (event.userId == SessionManager.getInstance().getSelfUser().userId) {
            return;
        }
        //1V1过滤房间表情礼物
        if (LantaRenManager.getInstance().getRoomType() == 2) {
            return;
        }
        if (event.messageType == 1 || event.messageType == 3) {
            return;
        }

        EmojInfo emoji;
        int value = 1;
        // For type 2 the message text is the emoji id and the cost is 0, so there is no result.
        // For other types the type is the emoji id and the text is the cost, except types 123 and
        // 118, which keep 1. For example, "3" selects result 3.
        if (event.messageType == 2) {
            emoji = getActivity().getEmojInfo(ColorUtils.parseInt(event.message));
            value = 0;
            if (emoji == null && FaceResourceManager.getInstance().getFaceResource(ColorUtils.parseInt(event.message)) != null) {
                emoji = FaceResourceManager.getInstance().getFaceResource(ColorUtils.parseInt(event.message)).toEmojInfo();
            }
        } else {
            emoji = getActivity().getEmojInfo(event.messageType);
            if (event.messageType != 123 && event.messageType != 118) {
                value = ColorUtils.parseInt(event.message);
            }
        }
        if (emoji == null) {
            return;
        }
        int micId = LantaRenManager.getInstance().findMicIdByUser(event.userId);
        MicInfo mic = micInfos.get(micId);
        if (null == mic || micId == 0) {
            return;          //该用户不在麦上。不播放
        }
        playEmoji(micId, emoji, value);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MicListRefreshEvent event) {
        reloadMics();
    }

    /**
     * Contract changes and room user joins and leaves all repaint every seat's contract animation
     * through refreshContracts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContractPayload event) {
        refreshContracts();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomUserJoinedEvent event) {
        refreshContracts();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomUserLeftEvent event) {
        refreshContracts();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContractSyncPayload event) {
        refreshContracts();
    }

    /**
     * 倒计时任务
     */
    public class MicCountDown implements Runnable {

        public MicInfo mic;

        public MicCountDown(MicInfo mic) {
            this.mic = mic;
        }

        @Override
        public void run() {
            long m1 = System.currentTimeMillis();
            //倒计时不为0
            if (mic.getTime() > 0) {
                long newTime = mic.getTime() - 1000;
                mic.setTime(newTime < 0 ? 0 : newTime);
                refreshMic(mic.getMicId());
            }
            if (mic.getTime() > 0) {
                // Subtracts the time this run took from the next delay. For example, a run that
                // took 40 ms schedules the next tick in 960 ms, so the countdown does not drift.
                handler.postDelayed(this, 1000 - System.currentTimeMillis() + m1);
            } else {
                //移除
                countDownTasks.remove(mic.getMicId());
            }
        }
    }

    /**
     * Plays the emoji, or queues it while the seat is busy. Requires a holder for the seat. cost -
     * 1 selects the result image, and an out-of-range index gives no result. For example, cost 3
     * uses results[2].
     */
    public final void playEmoji(int micId, @NonNull EmojInfo emoji, int cost) {
        MicInfo mic = micInfos.get(micId);
        if (null == mic) {
            return;
        }
        final MicViewHolder holder = micViews.get(micId);
        boolean progress = emojiPending.get(mic.getMicId());
        UserInfo from = mic.getMicUser();
        if (!progress) {
            emojiPending.put(mic.getMicId(), true);
            // 结果
            int resultIndex = cost - 1;
            String resultText = resultIndex >= 0 && resultIndex < emoji.getResults().length ? emoji.getResults()[resultIndex] : "";
            // Emoji types other than 0 and 2 play as a GIF. The callback is stored on the view tag
            // so that bindMic can cancel it. After 3000 ms the runnable calls onAnimDone, and the
            // finished flag makes any later call do nothing.
            if (emoji.getEmojType() != 0 && emoji.getEmojType() != 2) {
                // GIF
                holder.gifAnimView.setVisibility(View.VISIBLE);
                GifAnimCallback callback = new GifAnimCallback(holder, mic.getMicId(), emoji, resultText, from);
                holder.gifAnimView.setTag(R.id.tag_gif_anim_callback, callback);
                if (emoji.isOnline()) {
                    ImageLoader2.loadGifWithCallback(holder.gifAnimView, ConfigUtils.toFullImageUrl(emoji.getAnim()), callback);
                } else {
                    ImageLoader2.loadGifWithCallback(holder.gifAnimView,
                            "file:///android_asset/" + emoji.getAnim(), callback);
                }
                handler.postDelayed(new GifAnimRunnable(callback), 3000);
            } else {
                // 麦位动画
                holder.micAnimView.setVisibility(View.VISIBLE);
                // Emoji types 0 and 2 play in MicAnimPlayView at 0.7 scale. showResult runs from
                // onStart, and again from onFinish when the finish reports loop 0.
                holder.micAnimView.setCallback(new MicAnimPlayView.AnimCallback() {
                    @Override
                    public void onStart() {
                        showResult(from, holder, mic.getMicId(), emoji, resultText);
                    }

                    @Override
                    public void onFinish(int loop) {
                        holder.micAnimView.setVisibility(View.GONE);
                        if (loop > 0) {
                            return;
                        }
                        onStart();
                    }
                });
                holder.micAnimView.playScaled(emoji.getAnim(), false, 0, 0.7f);
            }

        } else {
            //正在播放，加入队列
            queueEmoji(mic.getMicId(), emoji, cost);
        }

    }


    /**
     * Appends to the seat's FIFO, creating the list on first use. playEmoji replays entries in the
     * order they were queued.
     */
    public final void queueEmoji(int micId, EmojInfo emoji, int cost) {
        PendingEmoji pe = new PendingEmoji();
        pe.emoji = emoji;
        pe.value = cost;
        List<PendingEmoji> qe;
        if (emojiQueues.get(micId) != null) {
            qe = emojiQueues.get(micId);
        } else {
            qe = new ArrayList<>();
            emojiQueues.put(micId, qe);
        }
        qe.add(pe);
    }

    /**
     * 显示表情的结果，结束后播放下一个排队的表情
     */
    public final void showResult(UserInfo from, MicViewHolder holder, int micId, EmojInfo emoji, String resultText) {
        // 结果
        if (!TextUtils.isEmpty(resultText)) {
            holder.resultView.setVisibility(View.VISIBLE);
            ImageLoader2.loadImage(holder.resultView, resultText);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    holder.resultView.setVisibility(View.GONE);
                    // 播放下一个排队的表情
                    removeEmojiFor(micId);
                }
            }, emoji.getResultShowTime());
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    removeEmojiFor(micId);
                }
            });
        }
    }

    /**
     * 播放下一个排队的表情
     */
    public final void removeEmojiFor(int micId) {
        emojiPending.delete(micId);
        RoomMicsSlice.PendingEmoji pe = pollEmoji(micId);
        if (pe != null) {
            playEmoji(micId, pe.emoji, pe.value);
        } else {
            if (micId == selfMicId || micId == previousMicId) {
                EventBus.getDefault().post(new EmojiFinishedEvent());
            }
        }
    }

    /**
     * 获取第一个待显示的表情
     */
    public final RoomMicsSlice.PendingEmoji pollEmoji(int micId) {
        if (emojiQueues.get(micId) != null) {
            List<RoomMicsSlice.PendingEmoji> qe = emojiQueues.get(micId);
            RoomMicsSlice.PendingEmoji pe = qe.remove(0);
            if (qe.size() == 0) {
                emojiQueues.remove(micId);
            }
            return pe;
        } else {
            return null;
        }
    }

    public final void addMicAt(MicInfo micInfo) {
        addMic(micInfo);
    }

    /**
     * A queued emoji; value is passed back to playEmoji as its cost.
     */
    public static class PendingEmoji {
        public EmojInfo emoji;
        public int value;
    }

    public class GifAnimRunnable implements Runnable {
        public GifAnimCallback callback;

        public GifAnimRunnable(GifAnimCallback callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            callback.onAnimDone();
        }
    }

    /**
     * Hides the GIF, clears the view tag and shows the result, at most once, guarded by finished.
     * onCancel does nothing, so bindMic's cancel only affects the view.
     */
    public class GifAnimCallback implements GifLoader.Callback {
        public MicViewHolder holder;
        public int micId;
        public EmojInfo emoji;
        public UserInfo user;
        public String resultText;
        public boolean finished;

        public GifAnimCallback(MicViewHolder holder, int micId, EmojInfo emoji, String resultText, UserInfo user) {
            this.holder = holder;
            this.micId = micId;
            this.emoji = emoji;
            this.resultText = resultText;
        }

        @Override
        public void onAnimDone() {
            if (!finished) {
                holder.gifAnimView.setVisibility(View.GONE);
                holder.gifAnimView.setTag(null);
                showResult(user, holder, micId, emoji, resultText);
                finished = true;
            }
        }

        @Override
        public void onCancel() {

        }
    }

    /**
     * Looks up views according to the room type when it is built. Fields that the type does not
     * use stay null, which is why callers check them before use.
     */
    public class MicViewHolder {
        public View itemView;
        public MicNameView nameView;
        public ImageView positionView;
        public ImageView defaultPicView;
        public View defaultContainer;
        public View mongoliaPicView;
        public UserPicView avatarView;
        public StrokeTextView wealthLevelView;
        public ImageView micIconView;
        public ImageView muteView;
        public ImageView giftView;
        public WaveView waveView;
        public GiftScaleHelper giftAnimator;
        public SVGAImageView giftAnimView; //互动礼物动画
        public MicAnimPlayView micAnimView;
        public ImageView resultView;
        public ImageView gifAnimView;
        public TextView countDownView;
        public RelativeLayout lockView;
        public BreathingLampView breathingLampView;  //呼吸灯
        public SVGAImageView contractView; //合约动画
        public View hideContainer;
        public ImageView hideStateView;
        public TextView hidePositionView;
        public TextView hideNameView;
        public View fireContainer;
        public TextView fireNumView; //贡献值

        public View giftContainer;
        public TextView giftNumView; //礼值

        public MicViewHolder(@NonNull View itemView) {
            this.itemView = itemView;
            nameView = itemView.findViewById(R.id.view_mic_name);
            defaultPicView = itemView.findViewById(R.id.id_iv_mic_defaultPic);
            positionView = itemView.findViewById(R.id.id_iv_mic_position);
            mongoliaPicView = itemView.findViewById(R.id.id_iv_mic_defaultPic_mongolia);
            avatarView = itemView.findViewById(R.id.iv_pic);
            wealthLevelView = itemView.findViewById(R.id.st_wealth_level_name);
            micIconView = itemView.findViewById(R.id.id_iv_microphone);
            muteView = itemView.findViewById(R.id.id_iv_mute);

            giftView = itemView.findViewById(R.id.id_iv_gift);
            waveView = itemView.findViewById(R.id.id_wave_view);
            giftAnimView = itemView.findViewById(R.id.svga_interactive_gift);
            if (LantaRenManager.getInstance().getRoomType() == 4 || LantaRenManager.getInstance().getRoomType() == 6
                    || LantaRenManager.getInstance().getRoomType() == 5 || LantaRenManager.getInstance().getRoomType() == 8) {
                contractView = itemView.findViewById(R.id.id_iv_contract);
                fireContainer = itemView.findViewById(R.id.ll_fire_container);
                fireNumView = itemView.findViewById(R.id.tv_fire_num);
                giftContainer = itemView.findViewById(R.id.ll_gift_container);
                giftNumView = itemView.findViewById(R.id.ftv_gift_num);
                breathingLampView = itemView.findViewById(R.id.id_mic_breathing);

            }
            if (LantaRenManager.getInstance().getRoomType() == 3 || LantaRenManager.getInstance().getRoomType() == 7) {
                contractView = itemView.findViewById(R.id.id_iv_contract);
            }
            if (LantaRenManager.getInstance().getRoomType() == 5) {
                hideStateView = itemView.findViewById(R.id.iv_mic_hide_state);
                defaultContainer = itemView.findViewById(R.id.ll_default_container);
                hideContainer = itemView.findViewById(R.id.ll_mic_hide_container);
                hidePositionView = itemView.findViewById(R.id.tv_mic_hide_position);
                hideNameView = itemView.findViewById(R.id.tv_mic_hide_name);
            }
            if (LantaRenManager.getInstance().getRoomType() != 2) {
                micAnimView = itemView.findViewById(R.id.id_anim_view);
                resultView = itemView.findViewById(R.id.id_iv_result);
                gifAnimView = itemView.findViewById(R.id.id_anim_view_gif);
                lockView = itemView.findViewById(R.id.id_rl_mic_lock);
                countDownView = itemView.findViewById(R.id.id_tv_count_down);
            }
            giftAnimator = new GiftScaleHelper(giftView);
        }

        /**
         * 1 显示，2 隐藏，3 清零
         */
        public void setFireState(int state) {
            if (fireContainer == null) {
                return;
            }
            switch (state) {
                case 1://显示
                    fireContainer.setVisibility(View.VISIBLE);
                    break;
                case 2://隐藏
                    fireContainer.setVisibility(View.GONE);
                    break;
                case 3://清零
                    fireNumView.setText("0");
                    break;
            }
        }

        /**
         * Same 1/2/3 handling as setFireState, applied to the gift value views.
         */
        public void setGiftState(int state) {
            if (giftContainer == null) {
                return;
            }
            switch (state) {
                case 1://显示
                    giftContainer.setVisibility(View.VISIBLE);
                    break;
                case 2://隐藏
                    giftContainer.setVisibility(View.GONE);
                    break;
                case 3://清零
                    giftNumView.setText("0");
                    break;
            }
        }

        /**
         * In edit mode every seat is visible, and hidden ones are drawn at 30% alpha. In normal
         * mode a hidden seat is INVISIBLE, which keeps its space in the row, so the other seats do
         * not shift.
         */
        public void updateHideState(MicInfo info, int state) {
            //设置文本显示
            AppUtils.setMicSeatView(editMode, hidePositionView, info);
            //房主麦位不能隐藏
            if (info.getMicId() == -1) {
                return;
            }
            if (hideStateView == null) {
                return;
            }
            hideNameView.setText(info.getMicName());
            if (editMode) {  //进入隐藏麦位编辑模式
                itemView.setVisibility(View.VISIBLE);
                hideContainer.setVisibility(View.VISIBLE);
                defaultContainer.setVisibility(View.GONE);
                if (state == 2) {//需要隐藏
                    //半透明显示
                    hideStateView.setImageResource(R.mipmap.ic_mic_state_hide);
                    itemView.setAlpha(0.3f);
                } else {
                    hideStateView.setImageResource(R.mipmap.ic_mic_state_show);
                    itemView.setAlpha(1f);
                }
            } else { //正常模式
                hideContainer.setVisibility(View.GONE);
                defaultContainer.setVisibility(View.VISIBLE);
                if (state == 2) {
                    //不显示
                    itemView.setVisibility(View.INVISIBLE);
                    defaultContainer.setEnabled(false);
                } else {
                    itemView.setAlpha(1f);
                    defaultContainer.setEnabled(true);
                    itemView.setVisibility(View.VISIBLE);
                }
            }
        }

        /**
         * hide() cancels the pending hide timer first, so an earlier gift's timer cannot cut the
         * new pop short.
         */
        public void replayGiftAnim() {
            giftAnimator.hide();
            giftAnimator.show5();
        }

        /**
         * Adds count copies of the gift. For example, count 3 on an idle view plays the gift three
         * times: each onFinished removes the head and loads the next, until the list is empty.
         */
        public void enqueueGift(int micId, GoodsItemBean gift, int count) {
            List<GoodsItemBean> gifts = giftQueues.get(micId);
            boolean isNew = false;
            if (gifts == null) {
                gifts = new ArrayList<>();
                isNew = true;
            }
            Logger.log(LOG_TAG, "当前队列长度：" + gifts.size());
            for (int i = 0; i < count; i++) {
                gifts.add(gift);
            }
            Logger.log(LOG_TAG, "添加之后的队列长度：" + gifts.size());
            if (isNew) {
                giftQueues.put(micId, gifts);
            }

            // The load and the callback are set only when isAnimating() returns false. Otherwise
            // the new gifts only join the queue.
            if (!giftAnimView.isAnimating()) {
                SvgaUtils.loadGoodsAnimById(giftAnimView, 2, gift.getGoodsId());
                giftAnimView.setCallback(new SVGACallback() {

                    @Override
                    public void onPause() {
                        Logger.log(LOG_TAG, "麦位" + micId + "的动画onPause");
                    }

                    @Override
                    public void onRepeat() {
                        Logger.log(LOG_TAG, "麦位" + micId + "的动画onRepeat");
                    }

                    @Override
                    public void onStep(int frame, double percentage) {

                    }


                    @Override
                    public void onFinished() {
                        List<GoodsItemBean> gifts = giftQueues.get(micId);
                        if (gifts == null || gifts.size() == 0) {
                            return;
                        }
                        gifts.remove(0);
                        Logger.log(LOG_TAG, "麦位" + micId + "的动onFinished，剩余长度：" + gifts.size());
                        if (gifts.size() >= 1) {
                            SvgaUtils.loadGoodsAnimById(giftAnimView, 2, gifts.get(0).getGoodsId());
                        }
                    }
                });
            }

        }

        /**
         * Storing null makes the next enqueueGift start a fresh list, and makes any pending
         * onFinished return without loading.
         */
        public void clearGiftFor(int micId) {
            giftQueues.put(micId, null);
            giftAnimView.stopAnimation(true);
            Logger.log(LOG_TAG, "麦位" + micId + "下麦，清空互动礼物队列");
        }

        public void stopGiftAnim() {
            giftAnimator.hide();
        }
    }


    /**
     * Pops an image in with a 1000 ms bounce scale from its centre and hides it 2000 ms after the
     * pop starts. hide() cancels both the animation and the timer.
     */
    public static class GiftScaleHelper {
        public ImageView target;
        public Runnable hideTask;

        public GiftScaleHelper(ImageView target) {
            this.target = target;
            hideTask = new Runnable() {
                @Override
                public void run() {
                    target.setVisibility(View.GONE);
                }
            };
        }

        public void show5() {
            target.setVisibility(View.VISIBLE);
            ScaleAnimation an = new ScaleAnimation(0, 1, 0, 1,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            an.setInterpolator(new BounceInterpolator());
            an.setDuration(1000);
            target.startAnimation(an);
            target.postDelayed(hideTask, 2000);
        }

        public void hide() {
            target.clearAnimation();
            target.removeCallbacks(hideTask);
            target.setVisibility(View.GONE);
        }
    }


}
