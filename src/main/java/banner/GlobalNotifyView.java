/*
 * Shows a top banner for a gift or goods notice that slides in horizontally and removes itself
 * from the WindowManager when dismissed. The constructor inflates the layout. bindData casts the
 * message and fills the text, the gift image, both avatars and the background, returning false
 * when a needed goods item cannot be found. The first onMeasure pass starts the slide-in. dismiss
 * either removes the view at once or plays a leftward slide and removes it after the 500 ms
 * animation, and getPlayTime reports a fixed 3 seconds.
 */
package banner;

import app.banner.callback.BannerCallbacks;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.text.SpannableStringBuilder;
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
import app.util.ImageLoader2;
import app.im.GoodsNoticeMessage;
import app.config2.ConfigUtils;
import app.binding.ViewGlobalNotifyUpperBinding;

public class GlobalNotifyView extends BaseTopBannerView implements BannerCallbacks.BannerListener {
    public ViewGlobalNotifyUpperBinding binding;
    /**
     * The slide-in, the slide-out and the delayed removal all use this duration, so changing it
     * keeps the removal in step with the exit slide.
     */
    public static final long animationDuration = 500L;
    /**
     * Only onMeasure sets this flag and nothing resets it, so each instance plays its entrance
     * once.
     */
    private boolean entranceStarted;

    public GlobalNotifyView(@NonNull Context context) {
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
        // A view that is not attached has nothing to remove, so both paths stop here.
        if (!isAttachedToWindow()) return;
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        if (atOnce) {
            if (isAttachedToWindow()) {
                windowManager.removeViewImmediate(this);
            }
        } else {
            // Clicks on the container are turned off so it cannot be tapped while it slides away.
            binding.container.setClickable(false);
            // The slide starts from -5dp, the resting offset the entrance leaves, and moves left
            // by the full measured width so the container ends off screen; with a width of 1080 px
            // it travels from -5dp to -1080 px.
            ObjectAnimator animator = ObjectAnimator.ofFloat(binding.container, "translationX", -ScreenUtils.dpToPx(5), -getMeasuredWidth());
            animator.setInterpolator(new AnticipateOvershootInterpolator());
            animator.setDuration(animationDuration);
            animator.start();
            // new Handler() binds to the calling thread's Looper, so dismiss must run on a thread
            // that has one; the removal waits the same 500 ms as the slide.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Attachment is checked again because onClose may already have removed the
                    // view during the 500 ms wait.
                    if (isAttachedToWindow()) {
                        windowManager.removeViewImmediate(GlobalNotifyView.this);
                    }
                }
            }, animationDuration);

        }
    }

    public final void initBinding(Context context) {
        // The layout is inflated with attachToRoot false and then added with addView, which makes
        // its root a child of this view.
        binding = ViewGlobalNotifyUpperBinding.inflate(LayoutInflater.from(context), this, false);
        addView(binding.getRoot());
    }

    @Override
    public boolean bindData(BannerMessage msg) {
        // A message that is not a GoodsNoticeMessage fails this cast with a ClassCastException.
        return bindGiftMessage((GoodsNoticeMessage) msg);
    }
    public boolean bindGiftMessage(GoodsNoticeMessage msg) {
        SpannableStringBuilder builder;
        // Scene type 1 needs no goods lookup and shows a fixed drawable. Scene 2 and every other
        // value look up the goods item and differ only in which AppUtils builder formats the text.
        switch (msg.sceneType) {
            case 1://手绘
                builder = AppUtils.buildHandGiftNotice(msg);
                binding.giftPic.setImageResource(R.mipmap.ic_graffiti_notice);
                break;
            case 2:
                GoodsItemBean goodsItemBean = GoodsManager.getInstance().getGoods(msg.goodsType, msg.goodsId);
                // This return happens before any view is changed, so a failed lookup leaves the
                // banner showing none of this message's data.
                if (goodsItemBean == null) return false;
                builder = AppUtils.buildGiftNoticeWithGoods(msg, goodsItemBean);
                ImageLoader2.load(binding.giftPic, ConfigUtils.toResizedImageUrl(goodsItemBean.getGoodsIoc(),200));
                break;
            default:
                goodsItemBean = GoodsManager.getInstance().getGoods(msg.goodsType, msg.goodsId);
                if (goodsItemBean == null) return false;
                builder = AppUtils.buildGoodsNotice(msg, goodsItemBean);
                ImageLoader2.load(binding.giftPic, ConfigUtils.toResizedImageUrl(goodsItemBean.getGoodsIoc(),200));
                break;
        }
        binding.desc.setText(builder);
        ImageLoader2.load(binding.senderPic, ConfigUtils.toResizedImageUrl(msg.user.getHeadPic(),200));
        ImageLoader2.load(binding.receiverPic, ConfigUtils.toResizedImageUrl(msg.toUser.getHeadPic(),200));

        // The background variant depends only on the goods type, for every scene type including
        // scene 1.
        boolean isGoodsTypeKey = AppUtils.hasMatchingGoodsTypeKey(msg.goodsType);
        if (isGoodsTypeKey) {
            binding.background.setBackgroundResource(R.mipmap.bg_high_global_notify_dress);
        } else {
            binding.background.setBackgroundResource(R.mipmap.bg_high_global_notify);
        }
        return true;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Enters from one measured width to the right and settles at -5dp. This runs on the first
        // measure pass only, so a re-measure does not restart the slide.
        if (entranceStarted) {
            return;
        }
        entranceStarted = true;
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.container, "translationX", getMeasuredWidth(), -ScreenUtils.dpToPx(5));
        animator.setInterpolator(new OvershootInterpolator());
        animator.setDuration(animationDuration);
        animator.start();
    }

    @Override
    public long getPlayTime() {
        // A fixed display time of 3000 ms, separate from the 500 ms animations.
        return 3 * 1000L;
    }
}
