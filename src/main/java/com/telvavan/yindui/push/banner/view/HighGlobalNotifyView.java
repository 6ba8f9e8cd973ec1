/*
 * Shows a top banner for one gift notice. bindGiftMessage looks up the gift through GoodsManager,
 * writes a four-part colored sentence and loads the sender, receiver and gift pictures. The first
 * measure pass slides the container in from the right. dismiss either removes the view from its
 * WindowManager at once, or slides it out to the left and removes it after ANIMATION_DURATION.
 * getPlayTime gives 3000 for every message, and a click on the banner dismisses it immediately;
 * the non-immediate dismiss builds a plain Handler, so it must run on a thread with a Looper.
 */
package com.telvavan.yindui.push.banner.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import annotation.NonNullArg;

import api.UrlHelper;

import banner.BannerManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.yindui.R;
import com.telvavan.yindui.common.bean.GoodsItemBean;
import com.telvavan.yindui.lantaren.view.MarqueeTextView;

import manager.GoodsManager;

import message.BaseMessage;

import notice.GiftNoticeMessage;

import ri.NotifyMessage;

import utils.DensityUtil;
import utils.ImageLoader;
import utils.ResUtils;

/**
 * 全服通知(高端礼物)
 */
public class HighGlobalNotifyView extends BaseTopBannerView implements BannerManager.IBannerView {
    /**
     * Serves as the length of each slide and also as the delay before the view is removed after
     * the exit slide, so removal happens when that slide ends.
     */
    public static final long ANIMATION_DURATION = 500;
    @BindView(R.id.ll_global_notify)
    public RelativeLayout llGlobalNotify;

    @BindView(R.id.fl_container)
    public FrameLayout   flContainer;
    @BindView(R.id.tv_global_desc)
    public MarqueeTextView tvGlobalDesc;
    @BindView(R.id.iv_gift_pic)
    public ImageView     ivGiftPic;
    @BindView(R.id.iv_sender_pic)
    public ImageView     ivSenderPic;
    @BindView(R.id.iv_receiver_pic)
    public ImageView     ivReceiverPic;

    /**
     * Set on the first measure pass so the entry slide starts only once, even though onMeasure
     * runs again on later layout passes.
     */
    private boolean entryAnimationStarted;

    public HighGlobalNotifyView(@NonNullArg Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without attaching, then bound by ButterKnife and added by hand, so every bound
        // field points into this one child tree.
        View           view     = inflater.inflate(R.layout.view_global_notify_high, this, false);
        ButterKnife.bind(this, view);
        addView(view);
    }

    /**
     * Starts the entry slide during measurement because getMeasuredWidth is only valid after
     * super.onMeasure. For a width of 1080 the container moves along X from 1080 to minus 5dp. The
     * overshoot interpolator carries it past that end value and then settles it back there.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (entryAnimationStarted) return;
        entryAnimationStarted = true;
        // 入场动画
        final ObjectAnimator animator = ObjectAnimator.ofFloat(flContainer, "translationX",
                getMeasuredWidth(),
                -DensityUtil.dp2px(5));
        animator.setInterpolator(new OvershootInterpolator());
        animator.setDuration(ANIMATION_DURATION);
        animator.start();
    }

    /**
     * Does nothing when the view is not in a window. With immediate set, it removes the view
     * synchronously. Otherwise it makes the container non-clickable and plays the exit slide from
     * minus 5dp to minus the measured width (-1080 for a width of 1080). It then posts the removal
     * for ANIMATION_DURATION later.
     */
    @Override
    public void dismiss(boolean immediate) {
        if (!isAttachedToWindow()) return;
        final WindowManager windowManager = (WindowManager) getContext().getSystemService(
                Context.WINDOW_SERVICE);
        if (immediate) {
            if (isAttachedToWindow()) {
                windowManager.removeViewImmediate(this);
            }
            return;
        }
        flContainer.setClickable(false);
        // 出场动画
        final ObjectAnimator animator = ObjectAnimator.ofFloat(flContainer, "translationX",
                -DensityUtil.dp2px(5),
                -getMeasuredWidth());
        animator.setInterpolator(new AnticipateOvershootInterpolator());
        animator.setDuration(ANIMATION_DURATION);
        animator.start();
        // The posted removal checks attachment again, because the view can be removed in the
        // meantime, for example by a click calling dismiss(true).
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAttachedToWindow()) {
                    windowManager.removeViewImmediate(HighGlobalNotifyView.this);
                }
            }
        }, ANIMATION_DURATION);
    }

    /**
     * A fixed 3000, whatever message was bound.
     */
    @Override
    public long getPlayTime() {
        return 3000;
    }

    @Override
    public boolean canDismiss() {
        return true;
    }

    @Override
    public void onBannerStateChanged(View view, Boolean isDismiss) {

    }

    /**
     * Any click removes the banner at once, with no exit slide.
     */
    @Override
    public void onBannerClick(View view) {
        dismiss(true);
    }

    /**
     * Both entry points cast straight to GiftNoticeMessage, so only gift notices may be passed;
     * any other type throws ClassCastException.
     */
    @Override
    public boolean bindMessage(BaseMessage msgBean) {
        return bindGiftMessage((GiftNoticeMessage) msgBean);
    }

    @Override
    public boolean bind(NotifyMessage msg) {
        return bindGiftMessage((GiftNoticeMessage) msg);
    }

    /**
     * Returns false and leaves the views untouched when GoodsManager has no goods for the
     * message's type and id. The sentence is: sender name, the send string resource, receiver
     * name, then goods name with "x" and the count. Spans alternate room_text_color and c_ffffff
     * over those four parts. With part lengths 3, 2, 2 and 7, the spans cover [0,3), [3,5), [5,7)
     * and [7,14).
     */
    public boolean bindGiftMessage(GiftNoticeMessage msgBean) {
        final GoodsItemBean goodsItemBean = GoodsManager.getInstance().getGoods(msgBean.goodsType,
                msgBean.goodsId);
        if (goodsItemBean == null) {
            return false;
        }

        String sendNickname     = msgBean.sender.getNickName();
        String sendDesc         = ResUtils.getString(R.string.text_annoucement_send);
        String receiverNickName = msgBean.receiver.getNickName();
        String desc             = goodsItemBean.getGoodsName() + "x" + msgBean.goodsNum;
        SpannableStringBuilder span = new SpannableStringBuilder(
                sendNickname + sendDesc + receiverNickName + desc);
        span.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.room_text_color)),
                0,
                sendNickname.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.c_ffffff)),
                sendNickname.length(),
                sendNickname.length() + sendDesc.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.room_text_color)),
                sendNickname.length() + sendDesc.length(),
                sendNickname.length() + sendDesc.length() + receiverNickName.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.c_ffffff)),
                sendNickname.length() + sendDesc.length() + receiverNickName.length(),
                sendNickname.length() + sendDesc.length() + receiverNickName.length() + desc.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvGlobalDesc.setText(span);
        // Picture paths for the sender, receiver and gift are passed through UrlHelper.getFullUrl
        // before ImageLoader loads them.
        ImageLoader.load(ivSenderPic, UrlHelper.getFullUrl(msgBean.sender.getHeadPic()));
        ImageLoader.load(ivReceiverPic, UrlHelper.getFullUrl(msgBean.receiver.getHeadPic()));
        ImageLoader.load(ivGiftPic, UrlHelper.getFullUrl(goodsItemBean.getGoodsIoc()));
        return true;
    }
}
