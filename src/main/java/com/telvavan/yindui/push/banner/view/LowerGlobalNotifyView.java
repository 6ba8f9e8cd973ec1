/*
 * Shows a top banner for either a gift notice or a noble notice, drawn as one colored sentence in
 * a marquee text view. bindMessage picks the path by message class. Gift notices are checked
 * against GoodsManager, then built by buildGiftText, or by buildSpecialGiftText when luckyGoodsId
 * is nonzero. Noble notices go through buildNobleText. Each builder first concatenates its parts
 * and then colors each part by running offsets, alternating c_bt_main_color and c_ffffff. The
 * container drops in from above on the first measure pass and, unless dismissed immediately,
 * slides back up before the view is removed from its WindowManager.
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
import android.widget.LinearLayout;

import annotation.NonNullArg;

import banner.BannerManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.yindui.R;
import com.telvavan.yindui.common.bean.GoodsItemBean;
import com.telvavan.yindui.lantaren.view.MarqueeTextView;

import manager.GoodsManager;

import message.BaseMessage;

import noble.NobleManager;

import notice.GiftNoticeMessage;
import notice.NobleNoticeMessage;

import ri.NotifyMessage;

import utils.DensityUtil;
import utils.ResUtils;

/**
 * 全服通知（贵族和xx赠送给xx房间的xx开出了xx）
 */
public class LowerGlobalNotifyView extends BaseTopBannerView implements BannerManager.IBannerView {
    /**
     * Serves as the length of each slide and as the delay before removal after the exit slide.
     */
    public static final long ANIMATION_DURATION = 500;
    /**
     * Set on the first measure pass so the entry slide starts only once across repeated layout
     * passes.
     */
    private boolean entryStarted;
    @BindView(R.id.ll_global_notify)
    public LinearLayout    llGlobalNotify;
    @BindView(R.id.fl_container)
    public FrameLayout flContainer;
    @BindView(R.id.tv_global_desc)
    public MarqueeTextView tvGlobalDesc;

    public LowerGlobalNotifyView(@NonNullArg Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without attaching, then bound and added by hand, so the bound fields point into
        // this child tree.
        View           view     = inflater.inflate(R.layout.view_global_notify_lower, this, false);
        ButterKnife.bind(this, view);
        addView(view);
    }

    /**
     * Runs after super.onMeasure so that getMeasuredHeight is valid. For a height of 120, the
     * container moves along Y from -120 (fully above) to minus 5dp. It overshoots past that point
     * and settles back.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (entryStarted) return;
        entryStarted = true;
        // 入场动画
        final ObjectAnimator animator = ObjectAnimator.ofFloat(flContainer, "translationY",
                -getMeasuredHeight(),
                -DensityUtil.dp2px(5));
        animator.setInterpolator(new OvershootInterpolator());
        animator.setDuration(ANIMATION_DURATION);
        animator.start();
    }

    /**
     * Does nothing when the view is detached. With immediate set, it removes the view
     * synchronously. Otherwise it makes the container non-clickable and slides it up from minus
     * 5dp to minus the measured height. It then posts the removal for ANIMATION_DURATION later.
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
        final ObjectAnimator animator = ObjectAnimator.ofFloat(flContainer, "translationY",
                -DensityUtil.dp2px(5),
                -getMeasuredHeight());
        animator.setInterpolator(new AnticipateOvershootInterpolator());
        animator.setDuration(ANIMATION_DURATION);
        animator.start();
        // Checks attachment again, since an immediate dismiss may already have removed the view
        // before this runs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAttachedToWindow()) {
                    windowManager.removeViewImmediate(LowerGlobalNotifyView.this);
                }
            }
        }, ANIMATION_DURATION);
    }

    /**
     * A fixed 3000 for both gift and noble notices.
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
     * Returns true after binding a noble notice, or a gift notice whose goods GoodsManager knows.
     * Returns false, with no text set, for a gift with unknown goods or for any other message
     * class. The goods check is done here so that bindGiftMessage and its builders can use the
     * goods item without checking it.
     */
    @Override
    public boolean bindMessage(BaseMessage msgBean) {
        if (msgBean instanceof GiftNoticeMessage) {
            GiftNoticeMessage giftMessage = (GiftNoticeMessage) msgBean;
            if (GoodsManager.getInstance().getGoods(giftMessage.goodsType, giftMessage.goodsId) == null) {
                return false;
            }
            bindGiftMessage(giftMessage);
        } else if (msgBean instanceof NobleNoticeMessage) {
            showNobleMessage((NobleNoticeMessage) msgBean);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean bind(NotifyMessage msg) {
        // The cast assumes every NotifyMessage passed here is also a BaseMessage.
        return bindMessage((BaseMessage) msg);
    }

    /**
     * 从自定义消息中获取贵族信息
     */
    private void showNobleMessage(NobleNoticeMessage msgBean) {
        // Noble notices set only the sentence; this layout binds no pictures.
        SpannableStringBuilder span = buildNobleText(msgBean);
        tvGlobalDesc.setText(span);
    }

    /**
     * Looks the goods up again and relies on bindMessage having found them. A zero luckyGoodsId
     * selects the plain gift sentence; any other value selects the lucky-draw sentence.
     */
    private void bindGiftMessage(GiftNoticeMessage msgBean) {
        final GoodsItemBean goodsItemBean = GoodsManager.getInstance().getGoods(msgBean.goodsType,
                msgBean.goodsId);
        SpannableStringBuilder span;
        //luckyGoodsId不等于零 处于抽奖环境下
        if (msgBean.luckyGoodsId == 0) {
            span = buildGiftText(msgBean, goodsItemBean);
        } else {
            span = buildSpecialGiftText(msgBean, goodsItemBean);
        }
        tvGlobalDesc.setText(span);
    }

    /**
     * Looks up the lucky item as goods type 10 with luckyGoodsId and falls back to the plain gift
     * sentence when none is found. The sentence is: sender, "赠送给" (3 chars), receiver, "的" (1),
     * lucky item name, "开出了" (3), then gift name with "x" and the count. For lengths 3, 2 and 3
     * and the tail "Rosex2", the total is 21 and the spans are [0,3), [3,6), [6,8), [8,9), [9,12),
     * [12,15) and [15,21).
     */
    private SpannableStringBuilder buildSpecialGiftText(
            GiftNoticeMessage msgBean, GoodsItemBean goodsItemBean) {
        final GoodsItemBean luckyBean    = GoodsManager.getInstance().getGoods(10, msgBean.luckyGoodsId);
        if (luckyBean == null) {
            return buildGiftText(msgBean, goodsItemBean);
        }
        String              uidA           = msgBean.sender.getNickName();
        String              uidB           = msgBean.receiver.getNickName();
        String              luckyRoomName  = luckyBean.getGoodsName();
        String              luckyGiftInfo  = goodsItemBean.getGoodsName() + "x" + msgBean.goodsNum;
        SpannableStringBuilder luckyRoomSpan = new SpannableStringBuilder(
                uidA + "赠送给" + uidB + "的" + luckyRoomName + "开出了" + luckyGiftInfo);
        luckyRoomSpan.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.c_bt_main_color)),
                0,
                uidA.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        luckyRoomSpan.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.c_ffffff)),
                uidA.length(),
                uidA.length() + 3,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        luckyRoomSpan.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.c_bt_main_color)),
                uidA.length() + 3,
                uidA.length() + 3 + uidB.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        luckyRoomSpan.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.c_ffffff)),
                uidA.length() + 3 + uidB.length(),
                uidA.length() + 3 + uidB.length() + "的".length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        luckyRoomSpan.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.c_bt_main_color)),
                uidA.length() + 3 + uidB.length() + "的".length(),
                uidA.length() + 3 + uidB.length() + "的".length() + luckyRoomName.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        luckyRoomSpan.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.c_ffffff)),
                uidA.length() + 3 + uidB.length() + "的".length() + luckyRoomName.length(),
                uidA.length() + 3 + uidB.length() + "的".length() + luckyRoomName.length() + 3,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // The last span is measured back from the end of the builder. Because the parts are
        // contiguous, it starts exactly where the "开出了" span ends.
        luckyRoomSpan.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.c_bt_main_color)),
                luckyRoomSpan.length() - luckyGiftInfo.length(),
                luckyRoomSpan.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return luckyRoomSpan;
    }

    /**
     * describe is "成为贵族" when actionType is 1 and "保级贵族" for every other value. The suffix "成功" is
     * added only when actionType is 0, so any other value gets an empty suffix. For nickname "Ann"
     * with actionType 0 and noble name "Duke", the text is "恭喜Ann保级贵族Duke成功" with spans [0,2),
     * [2,5), [5,9), [9,13) and [13,15).
     */
    private SpannableStringBuilder buildNobleText(NobleNoticeMessage msgBean) {
        String nickName = msgBean.user.getNickName();
        String describe = null;
        if (msgBean.actionType == 1) {
            describe = "成为贵族";
        } else {
            describe = "保级贵族";
        }
        // 根据贵族ID 返回贵族名称
        String nobleName = NobleManager.getInstance().getNoble(msgBean.nobleId).getName();
        String suff      = "";
        if (msgBean.actionType == 0) {
            suff = "成功";
        }

        SpannableStringBuilder nobleSpannable = new SpannableStringBuilder(
                "恭喜" + nickName + describe + nobleName + suff);

        // The fixed "恭喜" prefix is always 2 chars, which is why every later offset starts from 2.
        nobleSpannable.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.c_ffffff)),
                0,
                2,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        nobleSpannable.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.c_bt_main_color)),
                2,
                2 + nickName.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        nobleSpannable.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.c_ffffff)),
                2 + nickName.length(),
                2 + nickName.length() + describe.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        nobleSpannable.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.c_bt_main_color)),
                2 + nickName.length() + describe.length(),
                2 + nickName.length() + describe.length() + nobleName.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // When the suffix is empty, this span's start equals its end, so it colors nothing.
        nobleSpannable.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.c_ffffff)),
                2 + nickName.length() + describe.length() + nobleName.length(),
                2 + nickName.length() + describe.length() + nobleName.length() + suff.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return nobleSpannable;
    }

    /**
     * Goods type 112 changes two parts: the connector comes from text_to instead of
     * text_annoucement_send, and the tail is the text_contract_apply_global_notice format filled
     * with the goods name, with no count. Other types use goods name, capital "X" and the count.
     * The colors run: sender in main color, connector in c_ffffff, receiver in main color, tail in
     * c_ffffff.
     */
    private SpannableStringBuilder buildGiftText(
            GiftNoticeMessage msgBean, GoodsItemBean goodsItemBean) {
        String sendNickName = msgBean.sender.getNickName();
        String sendDesc;
        if (goodsItemBean.getGoodsType() == 112) {
            sendDesc = ResUtils.getString(R.string.text_to);
        } else {
            sendDesc = ResUtils.getString(R.string.text_annoucement_send);
        }
        String receiverNickName = msgBean.receiver.getNickName();
        String desc;
        if (goodsItemBean.getGoodsType() == 112) {
            desc = String.format(ResUtils.getString(R.string.text_contract_apply_global_notice),
                    goodsItemBean.getGoodsName());
        } else {
            desc = goodsItemBean.getGoodsName() + "X" + msgBean.goodsNum;
        }
        SpannableStringBuilder span = new SpannableStringBuilder(
                sendNickName + sendDesc + receiverNickName + desc);
        span.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.c_bt_main_color)),
                0,
                sendNickName.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.c_ffffff)),
                sendNickName.length(),
                sendNickName.length() + sendDesc.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.c_bt_main_color)),
                sendNickName.length() + sendDesc.length(),
                sendNickName.length() + sendDesc.length() + receiverNickName.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.c_ffffff)),
                sendNickName.length() + sendDesc.length() + receiverNickName.length(),
                sendNickName.length() + sendDesc.length() + receiverNickName.length() + desc.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return span;
    }
}
