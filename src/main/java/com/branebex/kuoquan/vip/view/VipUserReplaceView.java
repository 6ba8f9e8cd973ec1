package com.branebex.kuoquan.vip.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.vip.bean.VipUserBean;

import app.binding.VipUserReplaceBinding;
import app.config2.ConfigUtils;
import app.util.ImageLoader2;
import app.util.ScreenUtils;

/**
 * One line "avatar + nickname 开通了会员" that slides in, stays, and slides out; the membership
 * centre rotates the recent VIP users through it. While a user is on show, message holds it;
 * it is null again once the line has left.
 */
public class VipUserReplaceView extends FrameLayout {
    /** How long a user stays on show between sliding in and sliding out. */
    public static final long SHOW_DURATION = 2000L;
    public static final long SLIDE_DURATION = 300L;

    public interface OnMessageDismissedListener {
        void onMessageDismissed(VipUserReplaceView view);
    }

    private final VipUserReplaceBinding binding;
    private VipUserBean message;
    private OnMessageDismissedListener dismissedListener;

    public VipUserReplaceView(Context context) {
        this(context, null);
    }

    public VipUserReplaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = VipUserReplaceBinding.inflate(LayoutInflater.from(context), this, true);
        setVisibility(INVISIBLE);
    }

    /** The user on show, or null when nothing is shown. */
    public VipUserBean getMessage() {
        return message;
    }

    public void setData(VipUserBean user) {
        this.message = user;
        if (user == null) {
            return;
        }
        ImageLoader2.load(binding.ivHead, ConfigUtils.toThumbnailUrl(user.getHeadPic()), R.mipmap.ic_pic_default_oval);
        binding.textView.setText(String.format("%s开通了会员", user.getNickName() == null ? "" : user.getNickName()));
    }

    /** Runs once, when the user now on show has left (right away if nothing is shown). */
    public void onMessageDismissed(OnMessageDismissedListener listener) {
        if (message == null) {
            listener.onMessageDismissed(this);
        } else {
            dismissedListener = listener;
        }
    }

    /** Slides the current user in from below, keeps it SHOW_DURATION, then slides it out upwards. */
    public void startAnimation() {
        animate().cancel();
        float distance = getHeight() > 0 ? getHeight() : ScreenUtils.dpToPx(20f);
        setTranslationY(distance);
        setAlpha(0f);
        setVisibility(VISIBLE);
        animate().translationY(0f).alpha(1f).setStartDelay(0).setDuration(SLIDE_DURATION).withEndAction(() ->
                animate().translationY(-distance).alpha(0f).setStartDelay(SHOW_DURATION).setDuration(SLIDE_DURATION)
                        .withEndAction(this::dismissMessage).start()).start();
    }

    private void dismissMessage() {
        setVisibility(INVISIBLE);
        animate().setStartDelay(0);
        message = null;
        OnMessageDismissedListener listener = dismissedListener;
        dismissedListener = null;
        if (listener != null) {
            listener.onMessageDismissed(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        animate().cancel();
        message = null;
        dismissedListener = null;
    }
}
