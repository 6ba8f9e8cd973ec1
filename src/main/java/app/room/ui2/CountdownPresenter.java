/*
 * Runs the combo button shown after a gift is sent. startCountdown starts a 6-second progress
 * ring, shows the slice, starts a pulsing scale animation and posts ComboStateEvent(false).
 * stopCountdown runs when the ring finishes, when the slice pauses or on most errors; it hides the
 * slice and posts ComboStateEvent(true). Each tap plays a short shrink animation and asks the
 * controller to send another combo, and send failures come back through onError, which decides
 * whether the combo ends.
 */
package app.room.ui2;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintSet;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.lantaren.activity.RoomActivity;
import com.branebex.kuoquan.lantaren.view.CircleProgressView;

import org.greenrobot.eventbus.EventBus;

import app.base.SliceFragment;
import app.binding.SliceRoomComboBinding;
import contract.CountdownContract;
import event.ComboStateEvent;
import app.presenter2.GiftPresenter;
import app.util.AppUtils;
import app.util.ScreenUtils;
import app.util.ToastHelper;

public class CountdownPresenter extends SliceFragment<RoomActivity, SliceRoomComboBinding> implements CountdownContract.View {

    /**
     * Fetched from the activity in initView, with this view passed in, so taps can send combos and
     * failures return to onError.
     */
    public CountdownContract.Presenter controller;
    public Handler handler = new Handler();

    @Override
    public boolean isTransparent() {
        // Reports this slice as transparent to the SliceFragment base class.
        return true;
    }

    @Override
    public SliceRoomComboBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return SliceRoomComboBinding.inflate(inflater, parent, false);
    }

    @Override
    public void initView() {

        binding.cpvCombo.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // The shrink animation starts before the send, so the tap gets visual feedback
                // whatever the request's outcome.
                startShrinkAnimation();
                controller.sendCombo();
            }
        });

        binding.cpvCombo.setCallback(new CircleProgressView.FinishCallback() {
            @Override
            public void onFinish() {
                //倒计时结束逻辑
                stopCountdown();
            }
        });
        // The activity is asked for the GiftPresenter together with this view and is cast to the
        // countdown contract; sendCombo needs this to be set before the first tap.
        controller = (CountdownContract.Presenter) getActivity().getPresenter(GiftPresenter.class, this);
    }

    @Override
    public void onLayoutUpdate(ConstraintSet set, int id) {
        super.onLayoutUpdate(set, id);

        // Anchors the button to the parent's bottom-right corner, 16 dp from the right edge and 53
        // dp from the bottom.
        set.connect(id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
        set.connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        set.setMargin(id, ConstraintSet.RIGHT, ScreenUtils.dpToPx(16.0F));
        set.setMargin(id, ConstraintSet.BOTTOM, ScreenUtils.dpToPx(53.0F));
    }

    @Override
    public void startCountdown() {
        // The ring counts 6000 ms; its finish callback set in initView calls stopCountdown.
        binding.cpvCombo.setCountDown(6000);
        this.show();
        startPulseAnimation();
        // false is posted while the combo is running and true when it stops, so listeners can
        // follow the combo state.
        EventBus.getDefault().post(new ComboStateEvent(false));
    }

    @Override
    public void stopCountdown() {
        // Ends the infinite pulse; without this the hidden view would keep animating.
        binding.llCombo.clearAnimation();
        this.hide();
        EventBus.getDefault().post(new ComboStateEvent(true));
    }

    @Override
    public void onPause() {
        // Pausing the slice ends the combo, so the last posted state is never left at false.
        stopCountdown();
    }

    /**
     * 开始脉冲缩放动画
     */
    public final void startPulseAnimation() {
        // Clearing first keeps repeated calls from layering one scale animation on another.
        binding.llCombo.clearAnimation();
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                1.0f, 1.1f, 1.0f, 1.1f,           // 从原始比例放大到1.1倍
                Animation.RELATIVE_TO_SELF, 0.5f, // X方向基准点为中心
                Animation.RELATIVE_TO_SELF, 0.5f  // Y方向基准点为中心
        );
        // With REVERSE and INFINITE, the button grows from 1.0 to 1.1 over 750 ms and shrinks back
        // over 750 ms, a 1.5 s cycle that lasts until clearAnimation is called.
        scaleAnimation.setDuration(750);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);

        binding.llCombo.startAnimation(scaleAnimation);
    }

    /**
     * 开始点击后的缩放动画
     */
    public final void startShrinkAnimation() {
        // 清除可能正在运行的脉冲动画
        binding.llCombo.clearAnimation();
        
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                1.3f, 1.0f, 1.3f, 1.0f,           // 从1.3倍缩放到1倍
                Animation.RELATIVE_TO_SELF, 0.5f, // X方向基准点为中心
                Animation.RELATIVE_TO_SELF, 0.5f  // Y方向基准点为中心
        );
        scaleAnimation.setDuration(300);
        
        binding.llCombo.startAnimation(scaleAnimation);
        
        // 动画结束后启动脉冲动画
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startPulseAnimation();
            }
        }, 300); // 延迟300ms，与第一个动画时长一致
    }



    @Override
    public void onError(int code, int sendMode) {
        // Codes 300 and 60003 end the countdown. Then sendMode == 1 opens the balance dialog, and
        // any other sendMode shows the package-limit toast. 60038 keeps the countdown running and
        // shows nothing. Every other code stops it and shows a generic failure toast.
        switch (code) {
            case 300:
            case 60003:
                stopCountdown();
                if (sendMode == 1) {
                    AppUtils.showBalanceInsufficientDialog(getActivity());
                } else {
                    ToastHelper.showShortResource(R.string.text_package_limit);
                }
                break;
            // 40015 also ends the countdown but shows the user-not-in-room toast instead of the
            // generic failure toast.
            case 40015:
                stopCountdown();
                ToastHelper.showShortResource(R.string.text_user_not_in_room);
                break;
            case 60038:
                break;
            default:
                stopCountdown();
                AppUtils.showRequestFailedToast(code);
                break;
        }
    }
}
