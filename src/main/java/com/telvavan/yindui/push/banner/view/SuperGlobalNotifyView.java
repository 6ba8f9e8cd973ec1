/*
 * Shows the banner for a top-tier gift notice. It has a PAG background, a colored sentence, sender
 * and receiver pictures with names, and the gift picture with its count. When the notice carries a
 * room, it also shows a button that enters that room. initView starts the PAG asset and
 * bindGiftMessage fills the views. The first measure pass schedules staggered fade-ins plus a
 * fade-out that starts at 9000 and lasts 1000, ending at getPlayTime's 10000. dismiss has no exit
 * animation: both paths remove the view from its WindowManager at once.
 */
package com.telvavan.yindui.push.banner.view;

import android.content.Context;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import annotation.NonNullArg;

import api.UrlHelper;

import banner.BannerManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import callback.ThrowingConsumer;

import com.telvavan.yindui.R;
import com.telvavan.yindui.common.bean.GoodsItemBean;
import com.telvavan.yindui.common.views.font.FontTextView;
import com.telvavan.yindui.userCenter.view.UserPicView;
import com.telvavan.yindui.lantaren.view.MarqueeTextView;

import manager.GoodsManager;

import message.BaseMessage;

import notice.GiftNoticeMessage;

import org.libpag.PAGView;

import ri.NotifyMessage;

import utils.ClickUtils;
import utils.ImageLoader;
import utils.PagUtils;
import utils.ResUtils;
import utils.RoomJumpUtils;

/**
 * 全服通知(神级礼物)
 */
public class SuperGlobalNotifyView extends BaseTopBannerView implements BannerManager.IBannerView {
    /**
     * Length of every fade started in onMeasure, both in and out.
     */
    public static final long ANIMATION_DURATION = 1000;
    /**
     * With a 1000 fade, the sentence is fully shown at 2000, the sender and receiver at 4000, and
     * the gift info (THIRD_OFFSET) at 5000.
     */
    public static final short FIRST_OFFSET = 1000;
    public static final short SECOND_OFFSET = 3000;
    public static final short THIRD_OFFSET = 4000;
    /**
     * Delay before the fade-out is posted; 9000 plus the 1000 fade ends at 10000, the value
     * getPlayTime returns.
     */
    public static final short FADE_OUT_DELAY = 9000;
    /**
     * Set on the first measure pass so the fades and the posted fade-out are scheduled only once.
     */
    private boolean mAnimationStarted;
    @BindView(R.id.fl_container)
    public FrameLayout flContainer;
    @BindView(R.id.tv_global_desc)
    public MarqueeTextView tvGlobalDesc;
    @BindView(R.id.pag_view)
    public PAGView pagView;
    @BindView(R.id.iv_go_see)
    public ImageView ivGoSee;

    @BindView(R.id.iv_sender_pic)
    public UserPicView ivSenderPic;
    @BindView(R.id.tv_sender_name)
    public TextView tvSenderName;
    @BindView(R.id.ll_sender_container)
    public LinearLayout llSenderContainer;

    @BindView(R.id.iv_receiver_pic)
    public UserPicView ivReceiverPic;
    @BindView(R.id.tv_receiver_name)
    public TextView tvReceiverName;
    @BindView(R.id.ll_receiver_container)
    public LinearLayout llReceiverContainer;

    @BindView(R.id.fl_gift_info_container)
    public FrameLayout flGiftInfoContainer;
    @BindView(R.id.iv_gift_pic)
    public ImageView ivGiftPic;
    @BindView(R.id.tv_gift_num)
    public FontTextView tvGiftNum;

    public SuperGlobalNotifyView(@NonNullArg Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_global_notify_super, this, false);
        ButterKnife.bind(this, view);
        addView(view);
        // The PAG background is set up and started in the constructor, before any message is
        // bound.
        PagUtils.setRepeatCount(pagView, -1);
        PagUtils.playAsset(pagView, "bg_notice_super.pag");
    }


    /**
     * Each fade-in uses setFillAfter so the view stays at full alpha once its fade ends; only the
     * drawn alpha is animated, and visibility is left as it is.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mAnimationStarted) {
            return;
        }
        mAnimationStarted = true;
        AlphaAnimation noticeAnim = new AlphaAnimation(0, 1);
        noticeAnim.setDuration(ANIMATION_DURATION);
        noticeAnim.setStartOffset(FIRST_OFFSET);
        noticeAnim.setFillAfter(true);

        //sender 与 receiver 需要做动画的两个View，所以与3000ms后显示。
        AlphaAnimation infoAnim = new AlphaAnimation(0, 1);
        infoAnim.setDuration(ANIMATION_DURATION);
        infoAnim.setStartOffset(SECOND_OFFSET);
        infoAnim.setFillAfter(true);

        //gift详情单独设置一个动画
        AlphaAnimation giftAnim = new AlphaAnimation(0, 1);
        giftAnim.setDuration(ANIMATION_DURATION);
        giftAnim.setStartOffset(THIRD_OFFSET);
        giftAnim.setFillAfter(true);

        tvGlobalDesc.startAnimation(noticeAnim);
        // One infoAnim instance is started on both containers, so the sender and receiver fade in
        // together.
        llSenderContainer.startAnimation(infoAnim);
        llReceiverContainer.startAnimation(infoAnim);
        flGiftInfoContainer.startAnimation(giftAnim);


        //FADE out 动画
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A single fadeOutAnim instance is shared by every view; fillAfter holds them at
                // alpha 0 once it ends.
                AlphaAnimation fadeOutAnim = new AlphaAnimation(1, 0);
                fadeOutAnim.setFillAfter(true);
                fadeOutAnim.setDuration(ANIMATION_DURATION);
                // Animated only when visible, so a hidden go-see button is left alone.
                if (ivGoSee.getVisibility() == View.VISIBLE) {
                    ivGoSee.startAnimation(fadeOutAnim);
                }
                tvGlobalDesc.startAnimation(fadeOutAnim);
                llSenderContainer.startAnimation(fadeOutAnim);
                llReceiverContainer.startAnimation(fadeOutAnim);
                flGiftInfoContainer.startAnimation(fadeOutAnim);
            }
        }, FADE_OUT_DELAY);
    }

    /**
     * Returns when the view is detached or no WindowManager is available. The immediate path
     * checks attachment again before removing. The normal path makes the container non-clickable
     * and then removes the view synchronously, which cuts off any fade still running.
     */
    @Override
    public void dismiss(boolean immediate) {
        if (!isAttachedToWindow()){
            return;
        }
        final WindowManager windowManager = (WindowManager) getContext().getSystemService(
                Context.WINDOW_SERVICE);
        if (windowManager == null){
            return;
        }
        if (immediate) {
            if (isAttachedToWindow()) {
                windowManager.removeViewImmediate(this);
            }
            return;
        }
        flContainer.setClickable(false);
        windowManager.removeViewImmediate(this);
    }

    @Override
    public long getPlayTime() {
        // Matches the end of the fade-out: FADE_OUT_DELAY 9000 plus ANIMATION_DURATION 1000.
        return 10000;
    }

    @Override
    public boolean canDismiss() {
        return true;
    }

    @Override
    public void onBannerStateChanged(View view, Boolean isDismiss) {

    }

    @Override
    public void onBannerClick(View view) {
        // Any click removes the banner at once.
        dismiss(true);
    }

    @Override
    public boolean bindMessage(BaseMessage msgBean) {
        // Both entry points cast straight to GiftNoticeMessage, so any other message type throws
        // ClassCastException.
        return bindGiftMessage((GiftNoticeMessage) msgBean);
    }

    @Override
    public boolean bind(NotifyMessage msg) {
        return bindGiftMessage((GiftNoticeMessage) msg);
    }

    /**
     * Returns false without touching the views when GoodsManager has no goods for the message's
     * type and id. The span offsets follow the fixed segment lengths. For sender "Ann", receiver
     * "Bo" and gift "Star", the spans are [0,7), [7,10), [10,22), [22,24), [24,31) and [31,35).
     * The space after each name belongs to the following fixed segment.
     */
    public boolean bindGiftMessage(GiftNoticeMessage msgBean) {
        final GoodsItemBean goodsItemBean = GoodsManager.getInstance().getGoods(msgBean.goodsType,
                msgBean.goodsId);
        if (goodsItemBean == null) {
            return false;
        }
        String uidA = msgBean.sender.getNickName();
        String uidB = msgBean.receiver.getNickName();
        String giftName = goodsItemBean.getGoodsName();
        SpannableStringBuilder span = new SpannableStringBuilder(
                "碉堡了！神豪" + " " +
                        uidA + " " + "高端大气低调奢华赠送" + " " +
                        uidB + " " +
                        "价值连城的" + " " +
                        giftName);
        // 固定文字段长度：开头 7，赠送段 12，价值连城段 7（均含前后空格）
        span.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.c_text_main_color)),
                0,
                7,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.c_bt_main_color)),
                7,
                7 + uidA.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.c_text_main_color)),
                7 + uidA.length(),
                7 + uidA.length() + 12,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.c_bt_main_color)),
                7 + uidA.length() + 12,
                7 + uidA.length() + 12 + uidB.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.c_text_main_color)),
                7 + uidA.length() + 12 + uidB.length(),
                7 + uidA.length() + 12 + uidB.length() + 7,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.c_bt_main_color)),
                7 + uidA.length() + 12 + uidB.length() + 7,
                7 + uidA.length() + 12 + uidB.length() + 7 + giftName.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvGlobalDesc.setText(span);

        ivSenderPic.a(msgBean.sender.getHeadPic(),msgBean.sender.getUserState(),msgBean.sender.getHeadgearId());
        tvSenderName.setText(msgBean.sender.getNickName());
        ivReceiverPic.a(msgBean.receiver.getHeadPic(),msgBean.receiver.getUserState(),msgBean.receiver.getHeadgearId());
        tvReceiverName.setText(msgBean.receiver.getNickName());

        ImageLoader.load(ivGiftPic, UrlHelper.getFullUrl(goodsItemBean.getGoodsIoc()));
        // The count is shown only here, in its own text view; the sentence carries just the gift
        // name.
        tvGiftNum.setText("x" + msgBean.goodsNum);

        // Only a positive roomId sets up the go-see button; for zero or negative ids it gets no
        // reveal and no click handler. After 1000 it is made VISIBLE and faded in over 1000.
        if (msgBean.roomId > 0) {
            ivGoSee.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (ivGoSee == null){
                        return;
                    }
                    AlphaAnimation alpha = new AlphaAnimation(0, 1);
                    alpha.setDuration(1000);
                    alpha.setFillAfter(true);
                    ivGoSee.setVisibility(View.VISIBLE);
                    ivGoSee.startAnimation(alpha);
                }
            }, 1000);
            // A click enters the room named by this message's roomId through RoomJumpUtils.
            ClickUtils.setOnClick(ivGoSee, new ThrowingConsumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    RoomJumpUtils.enterRoom(getContext(), msgBean.roomId, 0, "", 5, "");
                }
            });
        }
        return  true;
    }
}
