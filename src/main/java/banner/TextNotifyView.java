/*
 * Shows a compact, text-only banner for a gift notice or a nobility notice, sliding down from
 * above and back up when dismissed. bindData picks showGift or showNoble by the message's runtime
 * type and returns false for any other type; both only set tvGlobalDesc. The first onMeasure pass
 * starts the slide-in. dismiss either removes the view from the WindowManager at once or slides
 * the container up by its measured height and removes it 500 ms later, and getPlayTime reports a
 * fixed 3 seconds.
 */
package banner;

import app.banner.callback.BannerCallbacks;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.NonNull;

import app.gift.GoodsManager;

import app.api.FriendApi;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.bean.GoodsItemBean;
import com.branebex.kuoquan.push.banner.view.BaseTopBannerView;

import app.util.AppUtils;
import app.util.ScreenUtils;
import app.im.GoodsNoticeMessage;
import app.im.GenericMessage;
import app.binding.ViewGlobalNotifyLowerBinding;
import app.level.LevelManager;

public class TextNotifyView extends BaseTopBannerView implements BannerCallbacks.BannerListener {
    public ViewGlobalNotifyLowerBinding binding;
    public static final long animationDuration = 500L;
    /**
     * Only onMeasure sets this flag and nothing resets it, so each instance plays its entrance
     * once.
     */
    private boolean entranceStarted;

    public TextNotifyView(@NonNull Context context) {
        super(context);
        initBinding(context);
    }

    @Override
    public void onClose(View view) {
        // Closing skips the exit slide and removes the view straight away.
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
        if (atOnce) {
            if (isAttachedToWindow()) {
                windowManager.removeViewImmediate(this);
            }
        } else {
            // Clicks are turned off so the container cannot be tapped while it slides away.
            binding.container.setClickable(false);
            // The slide moves up by the full measured height from the -5dp rest, so the container
            // ends above the top edge; with a 200 px height it travels from -5dp to -200 px.
            ObjectAnimator animator = ObjectAnimator.ofFloat(binding.container, "translationY", -ScreenUtils.dpToPx(5), -getMeasuredHeight());
            animator.setInterpolator(new AnticipateOvershootInterpolator());
            animator.setDuration(animationDuration);
            animator.start();
            // new Handler() binds to the calling thread's Looper. The removal waits 500 ms to
            // match the slide.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Attachment is checked again because onClose may already have removed the
                    // view during the wait.
                    if (isAttachedToWindow()) {
                        windowManager.removeViewImmediate(TextNotifyView.this);
                    }
                }
            }, animationDuration);
        }
    }

    @Override
    public boolean bindData(BannerMessage message) {
        // A GoodsNoticeMessage returns true even when showGift stops early for a missing goods
        // item, because showGift gives no result back.
        if (message instanceof GoodsNoticeMessage) {
            showGift((GoodsNoticeMessage) message);
            return true;
        } else if (message instanceof GenericMessage) {
            showNoble((GenericMessage) message);
            return true;
        }
        return false;
    }

    public final void initBinding(Context context) {
        binding = ViewGlobalNotifyLowerBinding.inflate(LayoutInflater.from(context), this, false);
        addView(binding.getRoot());
    }

    public final void showGift(GoodsNoticeMessage msg) {
        SpannableStringBuilder builder;
        // Picks the text builder the same way as GlobalNotifyView.bindGiftMessage, but no images
        // are loaded here.
        switch (msg.sceneType) {
            case 1://手绘
                builder = AppUtils.buildHandGiftNotice(msg);
                break;
            case 2:
                GoodsItemBean goodsItemBean = GoodsManager.getInstance().getGoods(msg.goodsType, msg.goodsId);
                // When the goods item is missing, tvGlobalDesc keeps its current text.
                if (goodsItemBean == null) return;
                builder = AppUtils.buildGiftNoticeWithGoods(msg, goodsItemBean);
                break;
            default:
                goodsItemBean = GoodsManager.getInstance().getGoods(msg.goodsType, msg.goodsId);
                if (goodsItemBean == null) return;
                builder = AppUtils.buildGoodsNotice(msg, goodsItemBean);
                break;
        }
        binding.tvGlobalDesc.setText(builder);
    }

    public final void showNoble(GenericMessage msg) {
        SpannableStringBuilder desc = buildNobleText(msg);
        binding.tvGlobalDesc.setText(desc);
    }

    /**
     * Joins a fixed two-character prefix, the nickname, an action phrase, the level name and an
     * optional suffix. The fixed words are colored white and the nickname and level name get the
     * button color, and the prefix length is the constant 2 in every offset. For example, a
     * 3-character nickname, a 4-character phrase and a 2-character level name with state 0 give
     * spans [0,2), [2,5), [5,9), [9,11) and [11,13).
     */
    public final SpannableStringBuilder buildNobleText(GenericMessage msg) {
        String n = msg.userInfo.getNickName();
        // State 1 selects the first phrase and any other value the second. The suffix r is
        // non-empty only for state 0, so for every other state the last span is empty.
        String l = msg.state == 1 ? "成为贵族" : "保级贵族";
        String nobility = LevelManager.getInstance().getNobleLevel(msg.level).getLevelName();
        String r = msg.state == 0 ? "成功" : "";
        SpannableStringBuilder builder = new SpannableStringBuilder(("恭喜" + n + l + nobility + r));
        builder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_ffffff)), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_bt_main_color)), 2, n.length() + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        builder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_ffffff)), n.length() + 2, n.length() + l.length() + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_bt_main_color)), n.length() + l.length() + 2, n.length() + l.length() + nobility.length() + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_ffffff)), n.length() + l.length() + nobility.length() + 2, n.length() + l.length() + nobility.length() + r.length() + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return builder;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Starts one measured height above and settles at -5dp, the value dismiss starts from. It
        // runs on the first measure pass only.
        if (entranceStarted) {
            return;
        }
        entranceStarted = true;
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.container, "translationY", -getMeasuredHeight(), -ScreenUtils.dpToPx(5));
        animator.setInterpolator(new OvershootInterpolator());
        animator.setDuration(animationDuration);
        animator.start();
    }

    @Override
    public long getPlayTime() {
        // A fixed display time of 3000 ms, separate from the 500 ms slides.
        return 3 * 1000L;
    }
}
