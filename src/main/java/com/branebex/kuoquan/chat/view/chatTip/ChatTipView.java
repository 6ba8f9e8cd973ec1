/*
 * Banner view for one chat tip, plus the data object that builds it. ChatTipInfo.build copies its
 * fields into a new ChatTipView and adjusts the action button, and ChatTipManager adds the result
 * to a window. The view slides in on its first measure. It leaves either through the animated
 * dismiss, which removes it from the window when the animation ends, or through a swipe reported
 * by SwipeDismissTouchListener, which removes it at once. Removal from the window triggers
 * onDetachedFromWindow, which lets ChatTipManager show the next queued tip.
 */
package com.branebex.kuoquan.chat.view.chatTip;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import app.binding.ChatTopTipBinding;
import app.config2.ConfigUtils;
import androidx.annotation.NonNull;
import app.util.DrawableBuilder;
import app.util.ImageLoader2;

import com.branebex.kuoquan.R;

public class ChatTipView extends FrameLayout implements SwipeDismissTouchListener.SwipeCallback {
    /**
     * 动画时间
     */
    public static final long ANIM_DURATION = 500;
    /**
     * 显示时间
     */
    public static final long SHOW_DURATION = 3000;
    /**
     * Inflated layout; its root is the only child and the target of all translation animations and
     * of the swipe listener.
     */
    public ChatTopTipBinding binding;
    /**
     * Keeps the entrance animation from starting again on later measure passes.
     */
    private boolean entranceStarted;

    public SpannableStringBuilder content;
    public ChatTipActionListener clickListener;
    public String title;
    public String friendTitle;
    public String userId;
    public String nickname;
    public int type;
    public int roomId;

    public ChatTipView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    /**
     * A view that is no longer attached returns at once, so calling this after removal does
     * nothing.
     */
    public void dismiss(boolean immediate, int type) {
        // 已经被销毁
        if (!isAttachedToWindow()) {
            return;
        }

        // Uses the WindowManager from the view's own context, the activity it was built with.
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        if (immediate) {
            if (isAttachedToWindow()) {
                wm.removeViewImmediate(this);
            }
            return;
        }

        // Stops further taps while the view slides out.
        binding.root.setClickable(false);
        // Slides up by the full measured height, so it ends just above its resting place.
        ObjectAnimator anim = ObjectAnimator.ofFloat(binding.root, "translationY", 0f, -getMeasuredHeight());
        switch (type){
            case 2: //右打开
                ObjectAnimator.ofFloat(binding.root, "translationX",-getMeasuredHeight(), 0f);
                break;
            case 3://左打开
                ObjectAnimator.ofFloat(binding.root, "translationX", 0f, -getMeasuredHeight());
                break;
                default:
                break;
        }
        anim.setInterpolator(new AnticipateOvershootInterpolator());
        anim.setDuration(ANIM_DURATION);
        // Removal waits until the animation ends; the detach that follows restarts
        // ChatTipManager's queue.
        anim.addListener(new RemoveViewListener(this, wm));
        anim.start();


    }

    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false, and the root is added explicitly on the next line.
        binding = ChatTopTipBinding.inflate(inflater, this, false);
        addView(binding.getRoot());

        // Touches on the content go through the swipe listener, which calls this view's onSwipe
        // methods.
        binding.root.setOnTouchListener(new SwipeDismissTouchListener(binding.root, this));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The view can leave the window through dismiss, a swipe, or showTip replacing it. Each
        // path ends here, so the manager's flag is reset and its queue restarted in one place.
        ChatTipManager.getInstance().tipShowing = false;
        ChatTipManager.getInstance().restartQueue();
    }

    /**
     * The slide-in starts here because the height is only known after measuring. Later measure
     * passes do not start it again.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (entranceStarted) {
            return;
        }
        entranceStarted = true;

        // Starts one full height above its place and overshoots into position.
        ObjectAnimator anim = ObjectAnimator.ofFloat(binding.root, "translationY", -getMeasuredHeight(), 0f);
        anim.setInterpolator(new OvershootInterpolator());
        anim.setDuration(ANIM_DURATION);
        anim.start();
    }

    public void setContent(SpannableStringBuilder content) {
        binding.content.setText(content);
    }

    public void setTitle(String title) {
        binding.title.setText(title);
    }

    /**
     * The value "system" loads the full-size URL with the app helper icon as placeholder; any
     * other value loads as a thumbnail.
     */
    public void setPic(String picUrl) {
        if ("system".equals(picUrl)) {
            ImageLoader2.loadImageWithPlaceholder(binding.ivPic, ConfigUtils.toFullImageUrl(picUrl), R.mipmap.ic_app_helper);
        } else {
            ImageLoader2.load(binding.ivPic, ConfigUtils.toThumbnailUrl(picUrl));
        }
    }

    /**
     * An empty title leaves the label's visibility as the layout sets it.
     */
    public void setfriendTitle(String friendTitle) {
        if (!TextUtils.isEmpty(friendTitle)) {
            binding.userTitle.setText(friendTitle);
            binding.userTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * ChatTipManager calls this listener with 1 for the body and 2 for the button, in place of its
     * default navigation.
     */
    public void setOnClickListener(ChatTipActionListener listener) {
        this.clickListener = listener;
    }

    /**
     * Type 1 hides the action button and type 6 relabels it for a room invite. The stored type
     * also drives ChatTipManager's reporting and its filtering inside rooms.
     */
    public void setType(int type) {
        switch (type){
            case 1://默认打招呼
                binding.callBack.setVisibility(View.GONE);
                break;
            case 6://房间邀请
                binding.callBack.setText("进房");
                break;
            default:
                break;
        }
        this.type = type;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public int getRoomId() {
        return roomId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Swipes remove the view immediately, since the swipe listener has already animated it out.
     */
    @Override
    public void onSwipeUp(View v) {
        dismiss(true,1);
    }

    @Override
    public void onSwipeLeft(View v) {
        dismiss(true,3);
    }

    @Override
    public void onSwipeRight(View v) {
        dismiss(true,2);
    }

    /**
     * Holds the view and its WindowManager so the view can be removed once the exit animation
     * ends.
     */
    private static class RemoveViewListener extends AnimatorListenerAdapter {
        final WindowManager windowManager;
        final ChatTipView tipView;

        RemoveViewListener(ChatTipView view, WindowManager wm) {
            this.tipView = view;
            this.windowManager = wm;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);

            // Posting defers removal until after the animator's end callbacks. Handler() binds to
            // the current thread's looper, the thread the animation ran on.
            new Handler().post(new RemoveViewRunnable(this));
        }

        private static class RemoveViewRunnable implements Runnable {
            final RemoveViewListener listener;

            RemoveViewRunnable(RemoveViewListener listener) {
                this.listener = listener;
            }

            @Override
            public void run() {
                // The view may already be gone, for example after showTip removed it for a newer
                // tip.
                if (listener.tipView.isAttachedToWindow()) {
                    listener.windowManager.removeViewImmediate(listener.tipView);
                }
            }
        }

    }

    public interface ChatTipActionListener {
        void onAction(int actionId);
    }

    /**
     * Plain data for one tip; ChatTipManager queues these and builds a view only when one can be
     * shown.
     */
    public static class ChatTipInfo {
        public String picUrl;
        public String userId;
        public String nickname;
        public String friendTitle;
        public int flag;
        public SpannableStringBuilder content;
        public ChatTipActionListener listener;
        public boolean hideAction;
        public String buttonText;
        public int type;
        public int roomId;

        /**
         * Order matters here: setType may hide the button, hideAction hides it, and a non-empty
         * buttonText then sets its text and makes it visible again, overriding both. The title
         * shows the nickname.
         */
        public ChatTipView build(Activity context) {
            final ChatTipView tipView = new ChatTipView(context);
            tipView.info = this;
            tipView.setUserId(userId);
            tipView.setfriendTitle(friendTitle);
            tipView.setContent(content);
            tipView.setNickname(nickname);
            tipView.setPic(picUrl);
            tipView.setType(type);
            tipView.setTitle(nickname);
            tipView.setRoomId(roomId);
            tipView.setOnClickListener(listener);

            if (hideAction) {
                tipView.binding.callBack.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(buttonText)) {
                tipView.binding.callBack.setText(buttonText);
                tipView.binding.callBack.setVisibility(View.VISIBLE);
                // One specific label also gets a rounded, 24-radius solid background from color
                // c_8853f7.
                if ("复合".equals(buttonText)) {
                    DrawableBuilder.create()
                            .setRadius(24.0F)
                            .setSolidColorRes(R.color.c_8853f7)
                            .buildDrawable(tipView.binding.callBack);
                }
            }
            return tipView;
        }
    }

    /**
     * Set by build, so the view keeps the info it was built from.
     */
    public ChatTipInfo info;

}
