/*
 * Shows a large gift banner whose parts fade in one after another over an animated background,
 * with an optional button that opens a room. The constructor inflates the layout and starts the
 * background animation. bindData fills the text, avatars and gift count; for a positive roomId it
 * also schedules the button's fade-in and sets its click handler. The first onMeasure pass
 * schedules staged fade-ins at 1, 3 and 4 seconds and a fade-out of every part at 11 seconds.
 * getPlayTime reports 12 seconds, which is when that fade-out ends, and dismiss removes the view
 * from the WindowManager without an exit animation.
 */
package banner;

import app.banner.callback.BannerCallbacks;

import android.content.Context;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.annotation.NonNull;

import app.api.FriendApi;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.bean.GoodsItemBean;
import com.branebex.kuoquan.push.banner.view.BaseTopBannerView;

import app.util.AppUtils;
import app.util.RoomNavigator;
import app.util.ClickUtils;
import app.util.PagUtil;
import app.util.ImageLoader2;
import app.gift.GoodsManager;
import app.config2.ConfigUtils;
import app.im.GoodsNoticeMessage;
import app.stats.RoomJoinReporter;
import app.binding.GlobalNotifyBinding;

import io.reactivex.functions.Consumer;

public class SuperGiftBannerView extends BaseTopBannerView implements BannerCallbacks.BannerListener {
    public GlobalNotifyBinding binding;
    /**
     * All delays are in milliseconds. The three step delays time the fade-ins from the first
     * measure pass, firstStepDelay also times the button reveal from bindMessage, and 11000 is
     * within the short maximum of 32767 that these constants must stay under.
     */
    public static final short hideDelay = 11 * 1000;
    public static final short firstStepDelay = 1 * 1000;
    public static final short secondStepDelay = 3 * 1000;
    public static final short thirdStepDelay = 4 * 1000;
    /**
     * Each fade-in and the fade-out last this long, and getPlayTime adds it to hideDelay.
     */
    public static final long fadeDuration = 1000L;
    /**
     * Only onMeasure sets this flag and nothing resets it, so the fade timeline is scheduled once
     * for each instance.
     */
    private boolean entranceStarted;

    public SuperGiftBannerView(@NonNull Context context) {
        super(context);
        initBinding(context);
    }

    @Override
    public boolean bindData(BannerMessage message) {
        return bindMessage((GoodsNoticeMessage) message);
    }

    @Override
    public void onClose(View view) {
       // Closing removes the view straight away.
       dismiss(true);
    }

    @Override
    public void onStateChanged(View view, Boolean value) {}

    @Override
    public boolean isClosable() {
        return true;
    }


    @Override
    public void dismiss(boolean atOnce) {
        if (!isAttachedToWindow()) return;
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // When getSystemService returns null, nothing is removed.
        if (windowManager == null) return;
        if (atOnce) {
            if (isAttachedToWindow()) {
                windowManager.removeViewImmediate(this);
            }
        } else {
            // The non-immediate path plays no exit animation either: it turns off clicks on the
            // root and removes the view in the same call.
            binding.rootFrame.setClickable(false);
            windowManager.removeViewImmediate(this);
        }
    }

    /**
     * Joins prefix f, the sender, connector s, the receiver, connector by and the goods name into
     * one string, then colors each piece by running offsets. The fixed words get the main text
     * color and the names and goods get the button color. Each span starts where the previous one
     * ended; with f at 3 characters, a 4-character sender and s at 5 characters, the sender covers
     * [3,7) and s covers [7,12).
     */
    public final SpannableStringBuilder buildGoodsText(GoodsNoticeMessage msg, GoodsItemBean itemBean) {
        String sender = msg.user.getNickName();
        String receiver = msg.toUser.getNickName();
        String goodsName = itemBean.getGoodsName();
        String f = "大气！";
        String s = " 赠送了 ";
        String by = " 价值连城的 ";
        SpannableStringBuilder builder = new SpannableStringBuilder(f + sender + s + receiver + by + goodsName);
        builder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_text_main_color)), 0, f.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_bt_main_color)), f.length(), f.length() + sender.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_text_main_color)), f.length() + sender.length(), f.length() + sender.length() + s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_bt_main_color)), f.length() + sender.length() + s.length(), f.length() + sender.length() + s.length() + receiver.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_text_main_color)), f.length() + sender.length() + s.length() + receiver.length(), f.length() + sender.length() + s.length() + receiver.length() + by.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_bt_main_color)), f.length() + sender.length() + s.length() + receiver.length() + by.length(), f.length() + sender.length() + s.length() + receiver.length() + by.length() + goodsName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Same layout and offsets as buildGoodsText, but the goods name is replaced by two fixed
     * words; the last span covers both, so they share the highlight color.
     */
    public final SpannableStringBuilder buildHandDrawGiftText(GoodsNoticeMessage msg) {
        String sender = msg.user.getNickName();
        String receiver = msg.toUser.getNickName();
        String f = "大气！";
        String s = " 赠送了 ";
        String by = " 价值连城的 ";
        String goodsName = "手绘";
        String g = "礼物";
        SpannableStringBuilder builder = new SpannableStringBuilder(f + sender + s + receiver + by + goodsName + g);
        builder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_text_main_color)), 0, f.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_bt_main_color)), f.length(), f.length() + sender.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_text_main_color)), f.length() + sender.length(), f.length() + sender.length() + s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_bt_main_color)), f.length() + sender.length() + s.length(), f.length() + sender.length() + s.length() + receiver.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_text_main_color)), f.length() + sender.length() + s.length() + receiver.length(), f.length() + sender.length() + s.length() + receiver.length() + by.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_bt_main_color)), f.length() + sender.length() + s.length() + receiver.length() + by.length(), f.length() + sender.length() + s.length() + receiver.length() + by.length() + goodsName.length() + g.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * The background animation is loaded from assets and started when the view is built, before
     * any message is bound.
     */
    public final void initBinding(Context context) {
        binding = GlobalNotifyBinding.inflate(LayoutInflater.from(context), this, false);
        addView(binding.getRoot());
        PagUtil.setupView(binding.pagView, -1);
        PagUtil.playFromAssets(binding.pagView, "notify/bg_notice_super.pag");
    }

    public boolean bindMessage(GoodsNoticeMessage msg) {
        SpannableStringBuilder builder;
        // Scene type 1 skips the goods lookup and always shows a count of x1. Other scene types
        // show msg.goodsNum, and they return false before any view is changed when the goods item
        // is missing.
        if (msg.sceneType == 1) {//手绘
            builder = buildHandDrawGiftText(msg);
            binding.tvGlobalDesc.setText(builder);
            binding.ivGiftPic.setImageResource(R.mipmap.ic_graffiti_notice);
            binding.tvGiftNum.setText("x1");
        } else {
            GoodsItemBean goodsItemBean = GoodsManager.getInstance().getGoods(msg.goodsType, msg.goodsId);
            if (goodsItemBean == null) return false;
            builder = buildGoodsText(msg, goodsItemBean);
            binding.tvGlobalDesc.setText(builder);
            ImageLoader2.load(binding.ivGiftPic, ConfigUtils.toResizedImageUrl(goodsItemBean.getGoodsIoc(),200));
            binding.tvGiftNum.setText("x" + msg.goodsNum);
        }
        // Avatars are set from the full user fields, including sex, state, headgear and the
        // new-user flag, not from the head image alone.
        binding.ivSenderPic.setAvatarWithHeadgear(msg.user.getSex(), msg.user.getHeadPic(), msg.user.getUserState(), msg.user.getHeadgearId(), msg.user.isNewUser());
        binding.tvSenderName.setText(msg.user.getNickName());
        binding.ivReceiverPic.setAvatarWithHeadgear(msg.toUser.getSex(), msg.toUser.getHeadPic(), msg.toUser.getUserState(), msg.toUser.getHeadgearId(), msg.toUser.isNewUser());
        binding.tvReceiverName.setText(msg.toUser.getNickName());
        // Without a positive roomId the go-see button gets neither the reveal nor a click
        // listener, so it keeps the visibility set in the layout.
        if (msg.roomId > 0) {
            // The reveal is posted on ivGoSee 1 s after binding. Fill-after keeps the button fully
            // opaque once its 1 s fade ends, which lets the fade-out check its visibility later.
            binding.ivGoSee.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Returns early when the binding field has been set to null before the post
                    // runs.
                    if (getBinding(SuperGiftBannerView.this) == null) return;
                    Animation animation = new AlphaAnimation(0f, 1f);
                    animation.setDuration(fadeDuration);
                    animation.setFillAfter(true);
                    getBinding(SuperGiftBannerView.this).ivGoSee.setVisibility(VISIBLE);
                    getBinding(SuperGiftBannerView.this).ivGoSee.startAnimation(animation);
                }
            }, firstStepDelay);
            ClickUtils.setOnClickListener(binding.ivGoSee, new Consumer<View>() {
                @Override
                public void accept(View v) throws Exception {
                    // The static join source is assigned before navigation, so it is already set
                    // when enterRoomWithJoinTag runs.
                    RoomJoinReporter.joinRoomFrom = RoomJoinReporter.JoinRoomFrom.GLOBAL_NOTIFY_ROOM;
                    RoomNavigator.enterRoomWithJoinTag(getContext(), msg.roomId, 0, "", 5, "");
                }
            });
        }
        return true;
    }

    /**
     * The posted runnables call this to read the binding field when they run, not when they are
     * posted.
     */
    public static GlobalNotifyBinding getBinding(SuperGiftBannerView view) {
        return view.binding;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (entranceStarted) {
            return;
        }
        entranceStarted = true;
        // The timeline counts from the first measure pass. The description fades in from 1 s to 2
        // s, the sender and receiver containers from 3 s to 4 s, and the gift info from 4 s to 5
        // s; fill-after keeps each part visible afterwards.
        Animation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(fadeDuration);
        animation.setStartOffset(firstStepDelay);
        animation.setFillAfter(true);

        Animation animation2 = new AlphaAnimation(0f, 1f);
        animation2.setDuration(fadeDuration);
        animation2.setStartOffset(secondStepDelay);
        animation2.setFillAfter(true);

        Animation animation3 = new AlphaAnimation(0f, 1f);
        animation3.setDuration(fadeDuration);
        animation3.setStartOffset(thirdStepDelay);
        animation3.setFillAfter(true);
        binding.tvGlobalDesc.startAnimation(animation);
        // The sender and receiver containers share one Animation object, so they fade in together.
        binding.llSenderContainer.startAnimation(animation2);
        binding.llReceiverContainer.startAnimation(animation2);
        binding.flGiftInfoContainer.startAnimation(animation3);
        // The fade-out starts at 11 s, and fill-after keeps every part hidden until getPlayTime
        // ends. Like the fade-ins, this is scheduled on the first measure pass only.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // One Animation object fades every part from opaque to transparent at the same
                // moment.
                Animation animation = new AlphaAnimation(1f, 0f);
                animation.setFillAfter(true);
                animation.setDuration(fadeDuration);
                // ivGoSee is faded out only if it was revealed, which needs a positive roomId and
                // a reveal that has already run.
                if (getBinding(SuperGiftBannerView.this).ivGoSee.getVisibility() == VISIBLE)
                    getBinding(SuperGiftBannerView.this).ivGoSee.startAnimation(animation);
                getBinding(SuperGiftBannerView.this).tvGlobalDesc.startAnimation(animation);
                getBinding(SuperGiftBannerView.this).llSenderContainer.startAnimation(animation);
                getBinding(SuperGiftBannerView.this).llReceiverContainer.startAnimation(animation);
                getBinding(SuperGiftBannerView.this).flGiftInfoContainer.startAnimation(animation);
            }
        }, hideDelay);
    }

    @Override
    public long getPlayTime() {
        // 11000 + 1000 = 12000 ms, the moment the fade-out scheduled in onMeasure finishes.
        return hideDelay + fadeDuration;
    }
}
