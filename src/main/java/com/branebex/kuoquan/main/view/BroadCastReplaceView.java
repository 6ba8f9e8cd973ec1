/*
 * Banner for a gift broadcast message. setData fills in the sender, receiver, gift name and count,
 * and picks the colours from noticeType. show slides the content up into place. setListener stores
 * an end callback and immediately starts the slide-out, whose end calls listener.onEnd(this) so
 * the owner can act on the finished banner. When gradeChange is set, the broadcast tag icon
 * animates together with the content in both directions.
 */
package com.branebex.kuoquan.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import app.binding.BroadcastReplaceBinding;
import app.config2.ConfigUtils;
import app.gift.GoodsManager;
import app.im.GoodsNoticeMessage;
import app.util.AppUtils;
import app.util.ImageLoader2;
import app.util.ScreenUtils;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.bean.GoodsItemBean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BroadCastReplaceView extends FrameLayout implements Animation.AnimationListener {

    public GoodsNoticeMessage message;
    public boolean gradeChange;

    /**
     * 显示的view
     */
    public BroadcastReplaceBinding binding;

    public OnAnimationEndListener listener;

    public BroadCastReplaceView(@NonNull Context context) {
        this(context, null);
    }

    public BroadCastReplaceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BroadCastReplaceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The inflated layout is attached as this frame's only child. The binding must exist
        // before setData or the animations run.
        addView((binding = BroadcastReplaceBinding.inflate(LayoutInflater.from(context), this, false)).getRoot());
        initViews();
    }

    public final void initViews() {

    }

    public void clearData() {
    }

    public void setListener(OnAnimationEndListener listener) {
        this.listener = listener;
        // Setting the listener also starts the exit. The listener is stored first so the end
        // callback can reach it.
        animateOut();
    }

    public void show() {
        animateIn();
    }

    public GoodsNoticeMessage getMessage() {
        return message;
    }

    public final void animateIn() {
        // For example, at density 2 this is 160 px, so the content starts 160 px below its place
        // and rises over 500 ms.
        int height = ScreenUtils.dpToPx(80);
        Animation contentAnim = new TranslateAnimation(0, 0, height, 0);
        contentAnim.setDuration(500);
        binding.rlContent.startAnimation(contentAnim);
        if (gradeChange) {
            // The tag moves diagonally, from 80 dp left and 80 dp below, to its place.
            Animation startAnim = new TranslateAnimation(-height, 0, height, 0);
            startAnim.setDuration(500);
            binding.ivBroadcastTag.startAnimation(startAnim);
        }
    }

    public final void animateOut() {
        // The negative dp value makes the content move up by 80 dp.
        int height = ScreenUtils.dpToPx(-80);
        Animation contentAnim = new TranslateAnimation(0, 0, 0, height);
        contentAnim.setDuration(500);
        // Only the content animation has a listener, so onEnd fires once per animateOut even when
        // the tag also animates. fillAfter is not set, so the content returns to its laid-out
        // place when the animation ends.
        contentAnim.setAnimationListener(this);
        binding.rlContent.startAnimation(contentAnim);
        if (gradeChange) {
            // The arguments are fromX, toX, fromY and toY, so the tag moves 80 dp left and 80 dp
            // up at once.
            Animation startAnim = new TranslateAnimation(0, height, 0, height);
            startAnim.setDuration(500);
            binding.ivBroadcastTag.startAnimation(startAnim);
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (listener != null) {
            listener.onEnd(this);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    public void setData(GoodsNoticeMessage message) {
        this.message = message;
        // The message is stored before the lookup, so getMessage returns it even when the goods
        // are unknown. In that case the early return keeps the previous texts and images.
        GoodsItemBean item = GoodsManager.getInstance().getGoods(message.goodsType, message.goodsId);
        if (item == null) return;
        // noticeType 1 uses the normal icon and the colour c_db51e0. Every other value uses the
        // high icon and c_ffcc45.
        if (message.noticeType == 1) {
            binding.ivBroadcastTag.setImageResource(R.mipmap.icon_radio_broadcast);
            binding.tvSongTag.setTextColor(AppUtils.getColor2(R.color.c_db51e0));
            binding.tvGiftName.setTextColor(AppUtils.getColor2(R.color.c_db51e0));
        } else {
            binding.ivBroadcastTag.setImageResource(R.mipmap.icon_radio_broadcast_hight);
            binding.tvSongTag.setTextColor(AppUtils.getColor2(R.color.c_ffcc45));
            binding.tvGiftName.setTextColor(AppUtils.getColor2(R.color.c_ffcc45));
        }
        String name = message.user.getNickName();
        String receiveName = message.toUser.getNickName();
        // For example, goods named "Rose" with goodsNum 3 show as "Rosex3".
        String giftName = item.getGoodsName() + "x" + message.goodsNum;

        binding.tvSendName.setText(name);
        binding.tvReceiverName.setText(receiveName);
        binding.tvGiftName.setText(giftName);
        // Avatar paths are expanded to full URLs by ConfigUtils before loading.
        ImageLoader2.load(binding.ivSenderPic, ConfigUtils.toFullImageUrl(message.user.getHeadPic()));
        ImageLoader2.load(binding.ivReceiverPic, ConfigUtils.toFullImageUrl(message.toUser.getHeadPic()));
        binding.tvSongTag.setVisibility(VISIBLE);
    }

    public void setGradeChange(boolean gradeChange) {
        this.gradeChange = gradeChange;
    }

    public interface OnAnimationEndListener {
        void onEnd(BroadCastReplaceView view);
    }
}
