/*
 * Shows a floating card about a friend, built from a ConnectCpBeanCombination, as its own
 * sub-panel window over an Activity. The card is docked at the bottom right and slides in and out
 * horizontally. bind stores the combination and fills the friend's name and avatar. It calls
 * showAt only when the connection bean's active state is 1, and showAt waits for the next layout
 * of the activity content before adding the view. Both buttons route clicks to accept, which
 * updates OnlineCpManager and cancels the friend's notification. The hidden flag set by dismiss
 * makes the card remove itself on the next click or size change.
 */
package banner;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import app.binding.ConnectionCpBinding;
import app.config2.ConfigUtils;
import app.core.ActivityLifecycleTracker;
import app.gift.OnlineCpManager;
import app.im.GoodsNoticeMessage;
import app.notify.NotificationHelper;
import app.util.ClickUtils;
import app.util.ImageLoader2;
import app.util.ScreenUtils;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.bussinessModel.api.bean.CacheUserSimpleInfo;
import com.branebex.kuoquan.main.bean.ConnectCpBeanCombination;
import com.branebex.kuoquan.push.banner.view.BaseTopBannerView;

import io.reactivex.functions.Consumer;

public class ConnectCpFloatView extends BaseTopBannerView implements Consumer<View> {
    public static final long ANIMATION_DURATION = 500;
    public Activity activity;
    public ConnectionCpBinding binding;
    public ConnectCpBeanCombination combination;
    /**
     * Set by every dismiss call, even one made while the view is not attached. dismissIfHidden
     * then force-removes the view on a later click or size change.
     */
    public boolean hidden;
    public Context context;
    public int marginLeft, marginTop;

    public ConnectCpFloatView(@NonNull Context context) {
        super(context);
        // The context must be an Activity, or this cast throws ClassCastException. showAt uses it
        // for the content view and the window manager.
        activity = (Activity) context;
        initView(context);
    }

    @Override
    public boolean bindData(BannerMessage data) {
        return canHandle((GoodsNoticeMessage) data);
    }

    @Override
    public long getPlayTime() {
        return 0; //无消失限制
    }

    public final boolean canHandle(GoodsNoticeMessage msg) {
        return false;
    }

    @Override
    public void dismiss(boolean forceDismiss) {
        // The flag is set before the attachment check. A dismiss that arrives before the view is
        // in a window therefore still applies once onSizeChanged runs.
        hidden = true;
        if (!isAttachedToWindow()) {
            return;
        }
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // A forced dismiss removes the view at once. Otherwise the view slides right by its
        // measured width over 500 ms and is removed in onAnimationEnd if it is still attached.
        if (forceDismiss) {
            if (isAttachedToWindow()) {
                windowManager.removeViewImmediate(this);
            }
        } else {
            ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationX", 0, getMeasuredWidth());
            animator.setDuration(ANIMATION_DURATION);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (isAttachedToWindow()) {
                        windowManager.removeViewImmediate(ConnectCpFloatView.this);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animator.start();
        }
    }

    /**
     * Click handler for tv_wait and tv_new_lianmai, registered in initView. Before branching it
     * notifies OnlineCpManager and cancels the notification keyed by the friend's user id. It
     * therefore needs a prior bind with a non-null combination and friend info.
     */
    @Override
    public void accept(View view) throws Exception {
        OnlineCpManager.getInstance().onActivityViewDestroyed(this);
        NotificationHelper.getInstance().cancelNotification(combination.getFriendInfoBean().getUserId());
        switch (view.getId()) {
            case R.id.tv_new_lianmai:
                // Room entry uses the activity the tracker reports as current, not the field, and
                // is skipped when none is tracked.
                Activity activity = ActivityLifecycleTracker.getInstance().getCurrentActivity();
                if (null != activity) {
                    OnlineCpManager.getInstance().enterRoomDelayed(activity,
                            combination.getFriendInfoBean().getUserId(), true);
                }
                break;
            case R.id.tv_wait:
                OnlineCpManager.getInstance().refreshFriendCp(combination.getFriendInfoBean());
                break;
        }
        // After handling the click, the card is removed here only if hidden was already set by a
        // dismiss.
        dismissIfHidden();
    }

    public final void dismissIfHidden() {
        if (hidden) {
            dismiss(true);
        }
    }

    /**
     * The window is as wide as the measured card, not the screen, and wraps its height. Values set
     * after construction replace those passed to the constructor.
     */
    public final WindowManager.LayoutParams createLayoutParams() {
        //这个测量是为了获取设置时必需的尺寸信息
        measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0,
                WindowManager.LayoutParams.WRAP_CONTENT);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = getMeasuredWidth();
        // With BOTTOM gravity, y is an offset up from the bottom edge: here 200 sp converted to
        // pixels.
        params.y = ScreenUtils.spToPx(200);
        params.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        //设置FLAG_NOT_FOCUSABLE 不能获得按键输入焦点
        params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        // A sub-panel sits above the application window it belongs to; showAt adds it through the
        // activity's own WindowManager.
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL;
        return params;
    }

    public final void initView(Context context) {
        this.context = context;
        binding = ConnectionCpBinding.inflate(LayoutInflater.from(context),
                this, false);
        addView(binding.getRoot());
        // Both buttons share accept as their consumer, and accept tells them apart by view id.
        ClickUtils.setOnClick(binding.tvWait, this);
        ClickUtils.setOnClick(binding.tvNewLianmai, this);
    }

    /**
     * Name and avatar are set only when both the friend info and its user are present. The card is
     * shown only when the connection bean's active state equals 1, with animIfNecessary passed
     * through to showAt.
     */
    public void bind(ConnectCpBeanCombination combination, int left, int top, boolean animIfNecessary) {
        this.combination = combination;
        marginLeft = left;
        marginTop = top;
        if (null != combination && null != combination.getFriendInfoBean()) {
            if (null != combination.getFriendInfoBean().getUser()) {
                String friendName = combination.getFriendInfoBean().getUser().getNickName();
                binding.idTvFriendName.setText(friendName);
                String picUrl = ConfigUtils.toFullImageUrl(combination.getFriendInfoBean().getUser().getHeadPic());
                ImageLoader2.loadImage(binding.pic, picUrl);
            }
        }
        if (null != combination && null != combination.getConnectCpBean()
                && combination.getConnectCpBean().getActiveState() == 1) {
            showAt(animIfNecessary);
        }
    }

    public void showAt(boolean animIfNecessary) {
        //用同样的规则在插入到顶层的窗口中
        View container = activity.findViewById(android.R.id.content);
        // Work waits for the content view's next global layout. The listener removes itself first,
        // so each showAt runs it once.
        container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                WindowManager windowManager = activity.getWindowManager();
                //connect-float-view独立显示在 活动界面上
                if (isAttachedToWindow()) {
                    windowManager.removeViewImmediate(ConnectCpFloatView.this);
                }
                if (null != getParent()) {
                    windowManager.removeView(ConnectCpFloatView.this);
                }
                windowManager.addView(ConnectCpFloatView.this, ConnectCpFloatView.layoutParamsOf(ConnectCpFloatView.this));
                // Slides in from its measured width, just off the right edge, to 0 over 500 ms.
                // measure(0, 0) measures unspecified in both directions.
                if (animIfNecessary) {
                    measure(0, 0);
                    float toX, fromX;
                    fromX = getMeasuredWidth();
                    toX = 0;
                    ObjectAnimator animator = ObjectAnimator.ofFloat(ConnectCpFloatView.this, "translationX", fromX, toX);
                    animator.setDuration(ANIMATION_DURATION);
                    animator.start();
                }
            }
        });
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Lets a dismiss made before the view had a size take effect as soon as layout sizes it.
        dismissIfHidden();
    }

    /**
     * Static helper that the inner layout listener uses to build the params for the given view.
     */
    public static WindowManager.LayoutParams layoutParamsOf(ConnectCpFloatView view) {
        return view.createLayoutParams();
    }

    public void updateUserInfo(CacheUserSimpleInfo userSimpleInfo) {
    }
}
