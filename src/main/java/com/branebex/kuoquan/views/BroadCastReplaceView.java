/*
 * Displays one gift broadcast as a frame holding an inflated layout. setData fills sender,
 * receiver, gift text and colors from a ChatMessageEvent. show then slides the content in, and
 * exit slides it out and reports to an ExitListener when the exit animation ends. The gradeChange
 * flag, set beforehand, makes both animations also move binding.b.
 */
package com.branebex.kuoquan.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.telvavan.yindui.common.bean.GoodsItemBean;
import com.branebex.kuoquan.R;

import df.UrlUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.gift.GoodsManager;

import sf.ChatMessageEvent;

import app.util.ScreenUtils;
import app.util.ImageLoader2;
import utils.ResUtil;

import app.binding.BroadcastReplaceBinding;

public class BroadCastReplaceView extends FrameLayout implements Animation.AnimationListener {

    private BroadcastReplaceBinding binding;
    private ExitListener             exitListener;
    private ChatMessageEvent message;

    private boolean gradeChange = false;

    public BroadCastReplaceView(@NonNull Context context) {
        this(context, null);
    }

    public BroadCastReplaceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so the binding and its root child exist before any
     * setData, show or exit call.
     */
    public BroadCastReplaceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = BroadcastReplaceBinding.e(LayoutInflater.from(context), this, false);
        addView(binding.a());
        init();
    }

    private void init() {

    }

    private void playEnterAnimation() {
        // Enter animation: binding.g slides from ScreenUtils.dpToPx(80f) below its place back to rest
        // over 500 ms.
        int firstLayW = ScreenUtils.dpToPx(80f);
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, firstLayW, 0);
        translateAnimation.setDuration(500);
        binding.g.startAnimation(translateAnimation);

        // The grade icon starts offset by (-firstLayW, firstLayW), left and below its place, and
        // moves back to rest in the same 500 ms as the main slide.
        if (gradeChange) {
            TranslateAnimation gradeAnimation = new TranslateAnimation(-firstLayW, 0, firstLayW, 0);
            gradeAnimation.setDuration(500);
            binding.b.startAnimation(gradeAnimation);
        }
    }

    private void playExitAnimation() {
        // Here firstLayW comes from dpToPx(-80f) and is used as the end Y offset, while the enter
        // animation starts from dpToPx(80f).
        int firstLayW = ScreenUtils.dpToPx(-80f);
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, firstLayW);
        translateAnimation.setDuration(500);
        // Only this main animation has the listener, so onAnimationEnd runs once per exit. The
        // grade animation has the same duration and finishes with it.
        translateAnimation.setAnimationListener(this);
        binding.g.startAnimation(translateAnimation);

        if (gradeChange) {
            TranslateAnimation gradeAnimation = new TranslateAnimation(0, firstLayW, 0, firstLayW);
            gradeAnimation.setDuration(500);
            binding.b.startAnimation(gradeAnimation);
        }

    }

    public void reset() {
    }

    public void exit(ExitListener callback) {
        // Each call replaces the stored listener. A null callback still plays the animation but
        // nothing is notified.
        this.exitListener = callback;
        playExitAnimation();
    }

    public void show() {
        playEnterAnimation();
    }

    public ChatMessageEvent getMessage() {
        return message;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The listener stays stored after onExit, and only the exit animation is wired to this
        // view, so enter animations never trigger it.
        if (exitListener != null) {
            exitListener.onExit(this);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    public interface ExitListener {
        void onExit(BroadCastReplaceView view);
    }


    public void setData(ChatMessageEvent message) {
        // The message is stored before the lookup, so getMessage returns it even when the goods
        // lookup yields null. In that case the early return leaves the views with their previous
        // content.
        this.message = message;
        GoodsItemBean goodsItemBean = GoodsManager.i().d(message.c, message.a);
        if (goodsItemBean == null) return;
        /* 修改布局 */
        if (message.d == 1) {
            binding.b.setImageResource(R.mipmap.icon_radio_broadcast);
            binding.k.setTextColor(ResUtil.p(R.color.c_db51e0));
            binding.h.setTextColor(ResUtil.p(R.color.c_db51e0));
        } else {
            binding.b.setImageResource(R.mipmap.icon_radio_broadcast_hight);
            binding.k.setTextColor(ResUtil.p(R.color.c_ffcc45));
            binding.h.setTextColor(ResUtil.p(R.color.c_ffcc45));
        }

        String sendName = message.j.getNickName();
        String reciveName = message.i.getNickName();
        // The gift text is the goods name followed by x and message.b, so a name Rose with b equal
        // to 3 reads Rosex3.
        String giftName = goodsItemBean.getGoodsName() + "x" + message.b;

        binding.j.setText(sendName);
        binding.i.setText(reciveName);
        binding.h.setText(giftName);
        // message.j and message.i must be non-null, since both their nick names and head pictures
        // are read.
        ImageLoader2.load(binding.e, UrlUtil.c(message.j.getHeadPic()));
        ImageLoader2.load(binding.c, UrlUtil.c(message.i.getHeadPic()));

        binding.k.setVisibility(VISIBLE);
    }

    /**
     * playEnterAnimation and playExitAnimation read this flag when they start, so set it before
     * show or exit.
     */
    public void setGradeChange(boolean gradeChange) {
        this.gradeChange = gradeChange;
    }
}
