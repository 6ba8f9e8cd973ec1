/*
 * Shows room gift effects in three layers, plus sliding sender-to-receiver banners on two tracks.
 * Gifts arrive through onGiftsSent, sendGiftList, addGiftBean or enqueueHighGift, and
 * showGiftOnTrack routes each one by grade. Grade 3 and contract goods go to a full-screen high
 * queue, grade 2 goes to a middle animation queue and a banner, and other grades get a banner
 * plus, for ungrouped sends, an emoji-rain queue. Each queue plays one entry at a time behind its
 * idle flag, and the end callback of its player view sets the flag again and pulls the next entry.
 * Banners with the same non-zero groupId merge into one banner with a rising count, a new banner
 * evicts the older of two showing ones, and swapTracks moves layouts and item references together.
 */
package com.branebex.kuoquan.gift.view;

import androidx.annotation.NonNull;

import app.constants.GoodsTypeUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.gift.GoodsManager;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.bean.GoodsItemBean;
import com.branebex.kuoquan.common.bean.VoiceCardResourceItem;
import com.branebex.kuoquan.common.views.AppAnimView;
import com.branebex.kuoquan.gift.view.fall.EmojiRainLayout;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.lantaren.view.graffiti.GraffitiBean;

import app.util.AppUtils;
import app.util.ColorUtils;
import app.util.ScreenUtils;
import app.util.ImageLoader2;
import app.util.Logger;

import intbox.IntBox;

import org.greenrobot.eventbus.EventBus;

import app.binding.GiftShowBinding2;

import app.config2.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

public class GiftShowView extends FrameLayout {


    public static final String TAG = "GifShowView__";
    public static final long HIGH_QUEUE_INTERVAL = 60000L;
    /**
     * Milliseconds a banner stays after its slide-in ends, or after its latest count update,
     * before exitRunnable takes it away.
     */
    public static final int EXIT_DELAY = 2000;
    /**
     * Sends with fewer pieces than this never start an emoji rain; see enqueueNormalGift.
     */
    public static final int MIN_RAIN_COUNT = 10;
    /**
     * The two banner slots. swapTracks exchanges these references together with trackOneItem and
     * trackTwoItem, so after any swap track1Layout holds the 302dp top margin and track2Layout the
     * 350dp one.
     */
    public FrameLayout track1Layout;
    public FrameLayout track2Layout;

    /**
     * Banner variant used when the sender's goodsSendBannerId is above zero. Its background is a
     * voice-card animation, and the end of that animation, rather than the fixed EXIT_DELAY, can
     * start the exit.
     */
    public class BannerGiftItemView extends GiftItemView {
        public final AppAnimView bannerAnim;
        public TextView numText;
        public TextView songText;

        // the passed view is not used; a fresh banner layout is inflated instead
        public BannerGiftItemView(GiftShowInfo giftShowInfo, FrameLayout frameLayout, View view) {
            super(giftShowInfo, frameLayout, View.inflate(GiftShowView.this.getContext(), R.layout.item_gift_show2, null));
            // numText is looked up by the same id as the base class's giftNumText, so both fields
            // name the same view in this layout.
            this.bannerAnim = (AppAnimView) this.rootView.findViewById(R.id.ani_gift_banner);
            this.songText = (TextView) this.rootView.findViewById(R.id.tv_song);
            this.numText = (TextView) this.rootView.findViewById(R.id.tv_gift_num);
        }

        @Override
        public void enter() {
            // Any failure loading the voice card or parsing a colour is swallowed, and the steps
            // after it are skipped. If nothing has started yet, the base slide-in is used instead.
            boolean entered = false;
            try {
                VoiceCardResourceItem.VoiceCard voiceCard = GoodsManager.getInstance().loadVoiceCard(this.info.sender.goodsSendBannerId);
                this.numText.setVisibility(View.INVISIBLE);
                // A static png card gets the ordinary timed banner. Any other resource is treated
                // as a playing animation, and the banner leaves when that animation ends.
                if (voiceCard.roomBannerAnimation.toLowerCase().endsWith("png")) {
                    super.enter();
                    entered = true;
                } else {
                    // Set before any call that could throw, so a later failure in this branch does
                    // not also run super.enter() and slide the banner in twice.
                    entered = true;
                    this.bannerAnim.setAnimPlayListener(new AppAnimView.AnimPlayListener() {
                        @Override
                        public void onPlayEnd() {
                            // The exit is posted rather than run inside the callback. Setting
                            // state 1 lets a dismiss() that arrives before the post runs cancel
                            // and re-post that same runnable.
                            BannerGiftItemView.this.rootView.post(BannerGiftItemView.this.exitRunnable);
                            BannerGiftItemView.this.state = 1;

                        }

                        @Override
                        public void onPlayStart() {

                        }
                    });
                    TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
                    translateAnimation.setDuration(300L);
                    this.rootView.startAnimation(translateAnimation);
                    // Unlike the base enter, no EXIT_DELAY timer is scheduled here, and state
                    // stays 0 until the animation ends. Only a dismiss() made during the slide,
                    // which sets state 2, makes the banner leave early.
                    this.rootView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            BannerGiftItemView.this.bounceCount();
                            if (BannerGiftItemView.this.state == 2) {
                                BannerGiftItemView.this.rootView.post(BannerGiftItemView.this.exitRunnable);
                            }
                        }
                    }, 300L);
                }
                // Played in both branches. In the png branch, super.enter() has already started
                // the timed exit.
                this.bannerAnim.showLocalResource(voiceCard.roomBannerAnimation, 1);
                String nichengColor = voiceCard.nichengColor;
                String shuliangColor = voiceCard.shuliangColor;
                String songColor = voiceCard.songColor;
                // Sender and receiver names both take the card's nickname colour.
                this.senderName.setTextColor(ColorUtils.parseColor(nichengColor));
                this.songText.setTextColor(ColorUtils.parseColor(songColor));
                this.numText.setTextColor(ColorUtils.parseColor(shuliangColor));
                this.receiverName.setTextColor(ColorUtils.parseColor(nichengColor));
            } catch (Throwable th) {
                if (!entered) {
                    super.enter();
                }

            }

        }
    }

    /**
     * One gift send as shown by a banner or a high-level animation. createdAt is stamped at
     * construction and decides which of two showing banners is older and gets evicted.
     */
    public static class GiftShowInfo {
        public int count;
        public long createdAt;
        public long groupId;
        public UserInfo receiver;
        public UserInfo sender;
        public int showType;
        public GoodsItemBean goods = null;
        public GiftShowInfo() {
            this.createdAt = System.currentTimeMillis();
        }
    }

    /**
     * A queued emoji-rain request, kept only when the send had at least MIN_RAIN_COUNT pieces.
     */
    public static class PendingGift {
        public int count;
        public int goodsId;

    }

    public static final short TYPE_SINGLE = 1;
    public static final short TYPE_MULTI = 2;

    /**
     * One banner on a track. state moves from 0 (sliding in, no exit timer yet) to 1 (shown, exit
     * scheduled after EXIT_DELAY) to 2 (exit requested or running). dismiss() and the enter
     * runnable read it to decide whether to leave at once.
     */
    public class GiftItemView {
        public GiftItemListener listener;
        public GiftShowInfo info;
        public FrameLayout parentLayout;
        public View rootView;
        public ImageView senderAvatar;
        public TextView receiverName;
        public TextView giftNumText;
        public TextView senderName;
        public ImageView giftIcon;
        public int state = 0;
        /**
         * Adds the view to the given track at once, so it is on screen before enter() animates it.
         * receiver is read only when showType is neither 1 nor 2, and goods must be set because
         * its resource path is always read.
         */
        public GiftItemView(GiftShowInfo giftShowInfo, FrameLayout frameLayout, View view) {
            this.info = giftShowInfo;
            this.parentLayout = frameLayout;
            this.rootView = view;
            frameLayout.addView(this.rootView);

            this.senderAvatar = (ImageView) this.rootView.findViewById(R.id.id_iv_sender);
            this.giftIcon = (ImageView) this.rootView.findViewById(R.id.id_iv_gift);
            this.senderName = (TextView) this.rootView.findViewById(R.id.id_tv_sender);
            this.receiverName = (TextView) this.rootView.findViewById(R.id.id_tv_receiver);
            this.giftNumText = (TextView) this.rootView.findViewById(R.id.tv_gift_num);

            this.senderName.setText(giftShowInfo.sender.getNickName());
            if (giftShowInfo.showType == 1) {
                this.receiverName.setText(R.string.text_all_mic);
            } else if (giftShowInfo.showType == 2) {
                this.receiverName.setText("多人");
            } else {
                this.receiverName.setText(giftShowInfo.receiver.getNickName());
            }
            // Count 5 reads x5; enter() hides this label until the slide-in ends.
            this.giftNumText.setText("x" + giftShowInfo.count);

            ImageLoader2.loadImageWithPlaceholder(this.senderAvatar, ConfigUtils.toThumbnailUrl(giftShowInfo.sender.getHeadPic()), R.mipmap.ic_pic_default_oval);

            // Gif resources load from the full-size URL, other images from the thumbnail URL.
            if (giftShowInfo.goods.getGoodsResource().endsWith(".gif")) {
                ImageLoader2.loadImage(this.giftIcon,
                        ConfigUtils.toFullImageUrl(giftShowInfo.goods.getGoodsResource()));
            } else {
                ImageLoader2.load(this.giftIcon,
                        ConfigUtils.toThumbnailUrl(giftShowInfo.goods.getGoodsResource()));
            }
        }

        /**
         * Called when a newer banner takes this banner's track. The listener is cleared first, so
         * this banner no longer reports count changes or frees a track slot. In state 0 it only
         * marks state 2, and the enter runnable then exits at once instead of scheduling
         * EXIT_DELAY. In state 1 the pending timed exit is cancelled and re-posted to run now. In
         * state 2 nothing more happens.
         */
        public void dismiss() {
            this.listener = null;
            if (this.state == 0) {
                this.state = 2;
            } else if (this.state == 1) {
                this.rootView.removeCallbacks(this.exitRunnable);
                this.rootView.post(this.exitRunnable);
            }
        }

        /**
         * Shows the count and replays a 150ms scale from 2.5x to 1x about its centre, with
         * overshoot. The animation object is created once and shared by every banner of this view.
         * The listener hears each bounce, which lets the owning view reorder tracks by count.
         */
        public void bounceCount() {
            this.giftNumText.setVisibility(View.VISIBLE);
            this.giftNumText.clearAnimation();
            if (bounceAnim == null) {
                bounceAnim = new ScaleAnimation(2.5f, 1.0f, 2.5f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                bounceAnim.setDuration(150L);
                bounceAnim.setInterpolator(new OvershootInterpolator());
            }
            this.giftNumText.startAnimation(bounceAnim);
            if (this.listener != null) {
                this.listener.onCountChanged();
            }
        }

        public void enter() {
            this.giftNumText.setVisibility(View.INVISIBLE);
            // The banner slides in from one own width to the left over 300ms, and the count
            // bounces when the slide ends.
            TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
            translateAnimation.setDuration(300L);
            this.rootView.startAnimation(translateAnimation);
            this.rootView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // State is checked only after the slide ends, so a dismiss() during those
                    // 300ms still lets the banner finish entering before it leaves.
                    GiftItemView.this.bounceCount();
                    if (GiftItemView.this.state == 2) {
                        GiftItemView.this.rootView.post(GiftItemView.this.exitRunnable);
                    } else {
                        GiftItemView.this.rootView.postDelayed(GiftItemView.this.exitRunnable, EXIT_DELAY);
                        GiftItemView.this.state = 1;
                    }
                }
            }, 300L);
        }

        /**
         * Raises the shown count for a merged group send. In state 1 the exit timer restarts, so a
         * banner stays EXIT_DELAY ms after its latest update; in state 0 the enter runnable will
         * schedule the timer.
         */
        public void updateCount(int i) {
            this.info.count = i;
            this.giftNumText.setText("x" + this.info.count);
            this.giftNumText.clearAnimation();
            bounceCount();
            if (this.state == 1) {
                this.rootView.removeCallbacks(this.exitRunnable);
                this.rootView.postDelayed(this.exitRunnable, EXIT_DELAY);
            }
        }

        public GiftShowInfo getInfo() {
            return this.info;
        }

        public void setListener(GiftItemListener giftItemListener) {
            this.listener = giftItemListener;
        }

        /**
         * onFinish runs first, so the owning view frees the track slot as soon as the exit starts,
         * not when the view is removed. The banner then fades out and slides up by its own height
         * over 200ms, and is removed from its parent after the same 200ms.
         */
        public Runnable exitRunnable = new Runnable() {
            public void run() {
                if (GiftItemView.this.listener != null) {
                    GiftItemView.this.listener.onFinish();
                }
                GiftItemView.this.state = 2;
                // false keeps each child's own interpolator instead of sharing one.
                AnimationSet animationSet = new AnimationSet(false);
                Animation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                alphaAnimation.setDuration(200L);
                TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
                translateAnimation.setDuration(200L);
                animationSet.addAnimation(alphaAnimation);
                animationSet.addAnimation(translateAnimation);
                rootView.startAnimation(animationSet);
                rootView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        GiftItemView.this.parentLayout.removeView(rootView);
                    }
                }, 200L);
            }
        };
    }

    public GiftShowView(@NonNull Context context) {
        this(context, null);
    }

    public GiftShowView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * The banner that currently owns each track, or null. onFinish and swapTracks keep these
     * paired with track1Layout and track2Layout.
     */
    public GiftItemView trackOneItem;
    public GiftItemView trackTwoItem;
    public Animation highLeftAnim, highRightAnim;
    public Animation dismissLeftAnim, dismissRightAnim;
    public Animation contractShowAnim, contractDismissAnim;
    /**
     * The goodsType 14 or 15 item whose high animation is playing. Its type is posted as an IntBox
     * event when that animation ends, and then the field is cleared.
     */
    public GoodsItemBean specialGoods = null;
    /**
     * Each queue is consumed from its head by its process method. The matching idle flag is false
     * while an entry plays, and it is set back by the player's end callback, by a skipped or
     * refused entry, or by an empty queue.
     */
    public List<GiftShowInfo> highQueue = new ArrayList<>();
    public boolean highIdle = true;
    public List<GoodsItemBean> midQueue = new ArrayList<>();
    public boolean midIdle = true;
    /**
     * clearQueues does not empty this queue.
     */
    public List<PendingGift> normalQueue = new ArrayList<>();
    public boolean normalIdle = true;

    @SuppressLint("HandlerLeak")
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message message) {
            if (GiftShowView.this.binding == null) {
                return;
            }
            int i = message.what;
            if (i != 1) {
                if (i == 2) {
                    GiftShowView.this.binding.rlHighDescLeft.startAnimation(GiftShowView.this.dismissLeftAnim);
                    GiftShowView.this.binding.rlHighDescRight.startAnimation(GiftShowView.this.dismissRightAnim);
                    GiftShowView.this.binding.flHighDesc.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (GiftShowView.this.binding == null) {
                                return;
                            }
                            GiftShowView.this.binding.flHighDesc.setVisibility(View.GONE);
                        }
                    }, 500L);
                    return;
                }
                return;
            }

            GiftShowView.this.binding.flHighDesc.setVisibility(View.VISIBLE);
            GiftShowView.this.binding.rlHighDescLeft.setVisibility(View.VISIBLE);
            GiftShowView.this.binding.rlHighDescRight.setVisibility(View.VISIBLE);
            GiftShowView.this.binding.rlHighDescLeft.startAnimation(GiftShowView.this.highLeftAnim);
            GiftShowView.this.binding.rlHighDescRight.startAnimation(GiftShowView.this.highRightAnim);
        }
    };
    /**
     * Wall-clock start of the latest high entry. It starts at 0, so the time test alone would
     * already pass for the first entry.
     */
    public long lastHighTime;
    /**
     * Created lazily by bounceCount and shared by every banner.
     */
    public ScaleAnimation bounceAnim;

    /**
     * Wires the three queue players. Each end callback marks its layer idle and pulls the next
     * entry; the high player first posts any pending special-goods event.
     */
    public final void initAnimations() {

        this.highRightAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_high_gift_show_right);
        this.highLeftAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_high_gift_show_left);
        this.dismissLeftAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_high_gift_dismiss_left);
        this.dismissRightAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_high_gift_dismiss_right);

        this.contractShowAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_contract_show);
        this.contractDismissAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_contract_dismiss);

        this.binding.animHigh.setAnimPlayListener(new AppAnimView.AnimPlayListener() {
            @Override
            public void onPlayStart() {

            }

            @Override
            public void onPlayEnd() {
                if (specialGoods != null) {
                    // Posted only when the animation ends, so receivers of the event see it after
                    // the effect has played.
                    EventBus.getDefault().post(new IntBox(specialGoods.goodsType));
                    specialGoods = null;
                }
                highIdle = true;
                processHighQueue();
            }
        });
        this.binding.animMiddle.setAnimPlayListener(new AppAnimView.AnimPlayListener() {
            @Override
            public void onPlayStart() {

            }

            @Override
            public void onPlayEnd() {
                midIdle = true;
                processMidQueue();
            }
        });
        this.binding.giftRainView.setFinishCallback(new EmojiRainLayout.FinishCallback() {
            @Override
            public void onFinish() {
                normalIdle = true;
                processNormalQueue();
            }
        });
    }

    public GiftShowView(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Inflated without a parent, so match_parent params are set by hand before adding it.
        this.binding = GiftShowBinding2.inflate(LayoutInflater.from(context),
                null, false);
        binding.getRoot().setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        this.track1Layout = (FrameLayout) this.binding.getRoot().findViewById(R.id.fl_gift_track_1);
        this.track2Layout = (FrameLayout) this.binding.getRoot().findViewById(R.id.fl_gift_track_2);

        addView(this.binding.getRoot());
        // Runs after binding is set, because it registers listeners on the binding's views.
        initAnimations();
    }


    public GiftShowBinding2 binding;

    /**
     * Treats the goods as one ungrouped piece with no sender or receiver and showType 0. A grade-3
     * item of goodsType 14 or 15 can still play, because showGiftInfo needs no sender or receiver
     * for those types.
     */
    public void addGiftBean(GoodsItemBean goodsItemBean) {
        showGiftOnTrack(null, null, goodsItemBean, 1, 0L, 0);
    }

    /**
     * Drops the waiting high and middle entries and clears both players. The rain queue, the idle
     * flags and the banners are left as they are, and any exception is ignored.
     */
    public void clearQueues() {
        try {
            this.highQueue.clear();
            this.midQueue.clear();

            binding.animHigh.clear();
            binding.animMiddle.clear();
        } catch (Throwable th) {
        }
    }

    /**
     * Rain is only for plain gifts: count 9 is dropped, count 10 is queued, and grades 2 and 3
     * never rain because they have their own animation queues.
     */
    public void enqueueNormalGift(int goodsId, int count, int goodsGrade) {
        if (count < MIN_RAIN_COUNT) {
            return;
        }
        if (goodsGrade == 2 || goodsGrade == 3) {
            return;
        }
        PendingGift pendingGift = new PendingGift();
        pendingGift.goodsId = goodsId;
        pendingGift.count = count;
        normalQueue.add(pendingGift);
        processNormalQueue();
    }

    /**
     * Queues one high entry for one receiver, with count 1, groupId 0 and showType 0. It skips the
     * grade checks and the effects setting that showGiftOnTrack applies.
     */
    public void enqueueHighGift(UserInfo sender, UserInfo receiver, GoodsItemBean goodsItemBean) {
        GiftShowInfo buildGiftInfo = buildGiftInfo(sender, receiver, goodsItemBean, 1, 0L, 0);
        this.highQueue.add(buildGiftInfo);
        processHighQueue();
    }

    public void showGraffiti(List<GraffitiBean> list) {
        binding.graffitiPlayView.play(list);
    }

    // showType: 0 = single receiver, 1 = all mic, 2 = several receivers
    public void onGiftsSent(UserInfo sender,
                            UserInfo[] receivers,
                            GoodsItemBean goodsItemBean,
                            int count, long groupId, boolean isMulti) {
        // Contract goods bypass banners and the grade rules: each receiver gets its own high
        // entry.
        if (GoodsTypeUtils.INSTANCE.isContractGoods(goodsItemBean.goodsType)) {
            for (UserInfo receiver : receivers) {
                enqueueHighGift(sender, receiver, goodsItemBean);
            }
            return;
        }
        // Each receiver gets its own call, so a grade-3 send of count 2 to three receivers queues
        // six high entries.
        if (goodsItemBean.goodsGrade == 3 || goodsItemBean.goodsGrade == 2) {

            for (UserInfo userInfo2 : receivers) {
                showGiftOnTrack(sender, userInfo2, goodsItemBean, count, groupId, 0);
            }
        } else if (isMulti) {
            showGiftOnTrack(sender, null, goodsItemBean, count, groupId, 1);
        } else {
            // Any receiver count other than one, including an empty array, becomes a single
            // showType 2 banner with no receiver.
            if (receivers.length == 1) {
                showGiftOnTrack(sender, receivers[0], goodsItemBean, count, groupId, 0);
            } else {
                showGiftOnTrack(sender, null, goodsItemBean, count, groupId, 2);
            }
        }
    }

    @NonNull
    public final GiftShowInfo buildGiftInfo(UserInfo sender, UserInfo receiver, GoodsItemBean goodsItemBean, int count, long groupId, int showType) {
        GiftShowInfo giftShowInfo = new GiftShowInfo();
        giftShowInfo.goods = goodsItemBean;
        giftShowInfo.receiver = receiver;
        giftShowInfo.sender = sender;
        giftShowInfo.count = count;
        giftShowInfo.groupId = groupId;
        giftShowInfo.showType = showType;
        return giftShowInfo;
    }

    /**
     * Routes one send by grade, then places or merges a banner. Grade 3 only queues high entries
     * and returns. Grade 2 queues one middle animation whatever the count, then continues to a
     * banner. Other grades may queue a rain when ungrouped, then show a banner.
     */
    public void showGiftOnTrack(UserInfo sender, UserInfo receiver, GoodsItemBean goodsItemBean, int count, long groupId, int showType) {
        int track;
        FrameLayout frameLayout;
        // With effects off, grade 2 and 3 sends show nothing. goodsType 14 or 15 still posts the
        // same IntBox event that the high player would post when its animation ends.
        if ((goodsItemBean.goodsGrade == 3 || goodsItemBean.goodsGrade == 2) && !AppUtils.isGiftEffectsEnabled()) {
            if (goodsItemBean.goodsType == 14 || goodsItemBean.goodsType == 15) {
                EventBus.getDefault().post(new IntBox(goodsItemBean.goodsType));
                return;
            }
            return;
        }

        int targetTrack = 2;

        GiftShowInfo buildGiftInfo = buildGiftInfo(sender, receiver, goodsItemBean, count, groupId, showType);
        if (goodsItemBean.goodsGrade == 3) {
            // A matching goods-type key skips the send altogether, with no animation and no
            // banner.
            if (AppUtils.hasMatchingGoodsTypeKey(goodsItemBean.goodsType)) {
                return;
            }

            // The same info object is queued count times, so count 3 plays the animation three
            // times in a row.
            for (int index = 0; index < count; index++) {
                Logger.log(TAG, "高级特效队列添加");
                this.highQueue.add(buildGiftInfo);
                processHighQueue();
            }
            return;
        }

        if (goodsItemBean.goodsGrade == 2) {
            // The same skip as for grade 3.
            if (AppUtils.hasMatchingGoodsTypeKey(goodsItemBean.goodsType)) {
                return;
            }

            Logger.log(TAG, "中级特效队列添加");
            this.midQueue.add(goodsItemBean);
            processMidQueue();
        } else if (groupId == 0) {
            enqueueNormalGift(goodsItemBean.goodsId, count, goodsItemBean.goodsGrade);
        }
        // A repeat of a group already on a track only raises that banner's count. A lower or equal
        // count, such as a late x3 after x5, is ignored, and no new banner is made either way.
        GiftItemView giftItemView = this.trackOneItem;
        if (giftItemView != null && giftItemView.getInfo().groupId == groupId && groupId != 0) {
            if (this.trackOneItem.getInfo().count < count) {
                this.trackOneItem.updateCount(count);
                return;
            }
            return;
        }
        GiftItemView giftItemView2 = this.trackTwoItem;
        if (giftItemView2 != null && giftItemView2.getInfo().groupId == groupId && groupId != 0) {
            if (this.trackTwoItem.getInfo().count < count) {
                this.trackTwoItem.updateCount(count);
                return;
            }
            return;
        }
        // Slot choice: no banner on track 1 gives track 1; track 1 busy and track 2 free gives
        // track 2; both busy dismisses the older by createdAt, and a tie dismisses track 2.
        if (this.trackOneItem != null) {
            if (this.trackTwoItem != null) {
                if (this.trackOneItem.getInfo().createdAt < this.trackTwoItem.getInfo().createdAt) {
                    this.trackOneItem.dismiss();
                    track = 1;
                } else {
                    this.trackTwoItem.dismiss();
                    track = 2;
                }
            } else {
                track = 2;
            }
        } else {
            track = 1;
        }
        // When track 1 is freed while track 2 is busy, the tracks swap: the remaining banner moves
        // into track 1 and the new one goes on track 2. The old track-1 layout is animated only
        // when it held an item. A new banner therefore lands on track 1 only when both tracks were
        // empty.
        if (track == 1 && this.trackTwoItem != null) {
            swapTracks(this.trackOneItem != null, true);
        } else {
            targetTrack = track;
        }
        if (targetTrack == 1) {
            frameLayout = this.track1Layout;
        } else {
            frameLayout = this.track2Layout;
        }
        // sender is dereferenced here, so every path that reaches this point needs one. A
        // goodsSendBannerId above zero selects the voice-card banner.
        GiftItemView giftItemView3 = sender.goodsSendBannerId > 0 ? new BannerGiftItemView(buildGiftInfo, frameLayout, View.inflate(getContext(), R.layout.item_gift_show2, null)) : new GiftItemView(buildGiftInfo, frameLayout, View.inflate(getContext(), R.layout.item_gift_show, null));
        giftItemView3.setListener(new GiftItemListener() {
            @Override
            public void onCountChanged() {
                // When both tracks show group sends and track 1 has the lower count, the tracks
                // swap so the larger count sits on track 1. With x5 on track 1 and x8 on track 2,
                // the x8 banner moves to track 1.
                if (GiftShowView.this.trackOneItem != null && GiftShowView.this.trackTwoItem != null && GiftShowView.this.trackOneItem.getInfo().groupId > 0 && GiftShowView.this.trackTwoItem.getInfo().groupId > 0 && GiftShowView.this.trackOneItem.getInfo().count < GiftShowView.this.trackTwoItem.getInfo().count) {
                    swapTracks(true, true);
                }
            }

            @Override
            public void onFinish() {
                // Compared by identity, since GiftItemView does not override equals. An item that
                // is not on track 1 clears track 2.
                if (giftItemView3.equals(GiftShowView.this.trackOneItem)) {
                    GiftShowView.this.trackOneItem = null;
                } else {
                    GiftShowView.this.trackTwoItem = null;
                }
            }
        });
        if (targetTrack == 1) {
            this.trackOneItem = giftItemView3;
        } else {
            this.trackTwoItem = giftItemView3;
        }
        // The slot is set before enter(), so the count check run by the entry bounce already sees
        // this banner on its track.
        giftItemView3.enter();
    }

    /**
     * When the rain view refuses to start, no finish callback will come. The layer is therefore
     * marked idle here, and the next request is tried at once.
     */
    public void tryEmojiRain(int goodsId, int count) {
        if (!this.binding.giftRainView.startRain(goodsId, count)) {
            this.normalIdle = true;
            processNormalQueue();
        }
    }

    /**
     * While a rain plays, new requests only wait in the queue, and the finish callback pulls them.
     * A run of refused starts walks the queue through tryEmojiRain with one nested call per entry.
     */
    public final void processNormalQueue() {
        if (this.normalQueue.size() == 0) {
            this.normalIdle = true;
            return;
        }
        if (this.normalIdle) {
            this.normalIdle = false;
            PendingGift remove = this.normalQueue.remove(0);
            tryEmojiRain(remove.goodsId, remove.count);
        }
    }

    /**
     * An empty queue marks the layer idle and hides the middle player.
     */
    public final void processMidQueue() {
        if (this.midQueue.size() == 0) {
            this.midIdle = true;

            binding.animMiddle.hide();
            return;
        }
        if (this.midIdle) {
            this.midIdle = false;
            GoodsItemBean remove = this.midQueue.remove(0);
            binding.animMiddle.showGoodsAnimationById(remove.goodsId, 2, 1);
        }
    }

    // a running high-level animation is not waited for longer than one minute
    public final void processHighQueue() {
        if (this.highQueue.size() == 0) {
            this.highIdle = true;
            binding.animHigh.hide();
        } else if (this.highIdle || System.currentTimeMillis() - HIGH_QUEUE_INTERVAL >= this.lastHighTime) {
            this.lastHighTime = System.currentTimeMillis();
            this.highIdle = false;
            showGiftInfo(this.highQueue.remove(0));
        }
    }

    /**
     * Plays one high entry. goodsType 14 and 15 play without names and leave their event for the
     * end callback. An entry missing goods, sender or receiver is skipped, and the next one is
     * pulled. Contract goods show the contract panel; other goods show the caption panel unless
     * hasMatchingGoodsTypeKey matches.
     */
    public final void showGiftInfo(GiftShowInfo giftShowInfo) {

        if (giftShowInfo.goods == null || giftShowInfo.goods.goodsType == 14 || giftShowInfo.goods.goodsType == 15 || giftShowInfo.sender == null || giftShowInfo.receiver == null) {
            if (giftShowInfo.goods != null && (giftShowInfo.goods.goodsType == 14 || giftShowInfo.goods.goodsType == 15)) {
                this.specialGoods = giftShowInfo.goods;

                binding.animHigh.showGoodsAnimation(giftShowInfo.goods, 1);

                return;
            }
            this.highIdle = true;
            processHighQueue();
            return;
        }

        binding.animHigh.showGoodsAnimationById(giftShowInfo.goods.goodsId, giftShowInfo.goods.goodsType, 1);

        if (GoodsTypeUtils.INSTANCE.isContractGoods(giftShowInfo.goods.goodsType)) {
            ImageLoader2.loadImageWithPlaceholder(this.binding.ivContractSenderPic, ConfigUtils.toResizedImageUrl(giftShowInfo.sender.getHeadPic(), 200), R.mipmap.ic_pic_default_oval);
            ImageLoader2.loadImageWithPlaceholder(this.binding.idIvContractReceiverPic, ConfigUtils.toThumbnailUrl(giftShowInfo.receiver.getHeadPic()), R.mipmap.ic_pic_default_oval);
            this.binding.tvContractSenderName.setText(giftShowInfo.sender.getNickName());
            this.binding.idTvContractReceiverName.setText(giftShowInfo.receiver.getNickName());

            // The goods name is wrapped in a coloured font tag with non-breaking spaces and placed
            // into the string resource's format argument before Html.fromHtml renders it.
            this.binding.tvContractName.setText(Html.fromHtml(
                    String.format(AppUtils.getStringRes(R.string.text_contract_apply_global_notice),
                            String.format("&nbsp;<font color=\"#e92577\">%s</font>&nbsp;", giftShowInfo.goods
                                    .getGoodsName()))));
            // Panel timing from the start of the animation: shown at 500ms, dismiss animation at
            // 8500ms, hidden at 10000ms.
            this.binding.rlContractDesc.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (GiftShowView.this.binding == null) {
                        return;
                    }
                    GiftShowView.this.binding.rlContractDesc.setVisibility(View.VISIBLE);
                    GiftShowView.this.binding.rlContractDesc.startAnimation(GiftShowView.this.contractShowAnim);
                }
            }, 500L);
            this.binding.rlContractDesc.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (GiftShowView.this.binding == null) {
                        return;
                    }
                    GiftShowView.this.binding.rlContractDesc.startAnimation(GiftShowView.this.contractDismissAnim);
                    GiftShowView.this.binding.rlContractDesc.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (GiftShowView.this.binding == null) {
                                return;
                            }
                            GiftShowView.this.requestLayout();
                            GiftShowView.this.binding.rlContractDesc.setVisibility(View.GONE);
                        }
                    }, 1500L);
                }
            }, 8500L);
            return;
        }
        // The caption panel is filled only when hasMatchingGoodsTypeKey is false; otherwise only
        // the animation plays.
        if (giftShowInfo.goods == null || !AppUtils.hasMatchingGoodsTypeKey(giftShowInfo.goods.goodsType)) {
            this.binding.tvSenderName.setText(giftShowInfo.sender.getNickName());
            ImageLoader2.loadImageWithPlaceholder(this.binding.ivSenderPic, ConfigUtils.toThumbnailUrl(giftShowInfo.sender.getHeadPic()), R.mipmap.ic_pic_default_oval);
            // Each name gets one of two gradient backgrounds, chosen by whether getSex() returns
            // 1.
            if (giftShowInfo.sender.getSex() == 1) {
                this.binding.tvSenderName.setBackgroundResource(R.drawable.gradient_start_tran_32c5ff_tran);
            } else {
                this.binding.tvSenderName.setBackgroundResource(R.drawable.gradient_start_tran_ff5cb2_tran);
            }
            this.binding.tvReceiverName.setText(giftShowInfo.receiver.getNickName());
            ImageLoader2.loadImageWithPlaceholder(this.binding.ivReceiverPic, ConfigUtils.toThumbnailUrl(giftShowInfo.receiver.getHeadPic()), R.mipmap.ic_pic_default_oval);
            if (giftShowInfo.receiver.getSex() == 1) {
                this.binding.tvReceiverName.setBackgroundResource(R.drawable.gradient_start_tran_32c5ff_tran);
            } else {
                this.binding.tvReceiverName.setBackgroundResource(R.drawable.gradient_start_tran_ff5cb2_tran);
            }
            // Pending show and hide messages from an earlier entry are removed first, so its hide
            // cannot cut this caption short. This caption shows at 500ms and hides at 3500ms,
            // about three seconds on screen.
            this.messageHandler.removeMessages(1);
            this.messageHandler.removeMessages(2);
            this.messageHandler.sendEmptyMessageDelayed(1, 500L);
            this.messageHandler.sendEmptyMessageDelayed(2, 3500L);
        }
    }

    /**
     * Exchanges the two banner tracks on screen and in the fields. distance is the vertical gap
     * between the layouts before the move. Each layout then takes the other slot's fixed top
     * margin and animates over 200ms from its old position to the new one. For example, with the
     * upper layout 48dp above the lower one, the upper layout starts its animation offset by minus
     * 48dp, the lower by plus 48dp.
     */
    public final void swapTracks(boolean animateTrack1, boolean animateTrack2) {
        float distance = this.track1Layout.getY() - this.track2Layout.getY();
        float reverseDistance = -distance;
        this.track1Layout.clearAnimation();
        this.track2Layout.clearAnimation();
        // Both tracks must sit in a RelativeLayout, or these casts fail.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.track1Layout.getLayoutParams();
        layoutParams.topMargin = ScreenUtils.dpToPx(350.0f);
        this.track1Layout.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) this.track2Layout.getLayoutParams();
        layoutParams2.topMargin = ScreenUtils.dpToPx(302.0f);
        this.track2Layout.setLayoutParams(layoutParams2);
        if (animateTrack1) {
            TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.ABSOLUTE, distance, Animation.ABSOLUTE, 0.0f);
            translateAnimation.setDuration(200L);
            this.track1Layout.startAnimation(translateAnimation);
        }
        if (animateTrack2) {
            TranslateAnimation translateAnimation2 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.ABSOLUTE, reverseDistance, Animation.ABSOLUTE, 0.0f);
            translateAnimation2.setDuration(200L);
            this.track2Layout.startAnimation(translateAnimation2);
        }
        // References swap last, so trackOneItem and trackTwoItem still match the layouts their
        // views live in.
        FrameLayout frameLayout = this.track1Layout;
        this.track1Layout = this.track2Layout;
        this.track2Layout = frameLayout;
        GiftItemView giftItemView = this.trackOneItem;
        this.trackOneItem = this.trackTwoItem;
        this.trackTwoItem = giftItemView;
    }



    /**
     * onCountChanged follows every count bounce. onFinish comes once an exit starts, unless
     * dismiss() cleared the listener first.
     */
    public interface GiftItemListener {
        void onCountChanged();
        void onFinish();
    }

    /**
     * Each goods in the list is shown once, as an ungrouped single send to one receiver, so none
     * of them merges into an existing banner.
     */
    public void sendGiftList(UserInfo sender, UserInfo receiver, List<GoodsItemBean> list) {
        for (GoodsItemBean goodsItemBean : list) {
            showGiftOnTrack(sender, receiver, goodsItemBean, 1, 0L, 0);
        }
    }
}
