/*
 * Shows a two-button confirm dialog whose texts and listeners callers set before it appears.
 * setupContractStyle switches it to a refuse/agree request with a countdown lock. onBeforeShow
 * styles both buttons and routes their clicks to accept. When counting is set, it greys the cancel
 * label and starts a 3-second timer after a 1-second delay. The timer writes the remaining seconds
 * into the cancel label, and on finish resetCancelButton clears counting so cancel works again.
 * Neither button dismisses the dialog itself; that is left to the listeners.
 */
package app.dialog6;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.binding.DialogConfirmContractBinding;
import app.dialog2.PreShowDialog;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.DrawableBuilder;
import app.util.ObservableUtils;

import io.reactivex.functions.Consumer;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.userCenter.view.UserPicView;

import androidx.annotation.NonNull;

public class CountdownConfirmDialog extends PreShowDialog<DialogConfirmContractBinding> implements Consumer<View> {

    public ConfirmListener confirmListener;
    public CancelListener cancelListener;
    public CountDownTimer countdownTimer;
    /**
     * True from startCountdown until resetCancelButton, and while true, cancel taps are ignored.
     * onBeforeShow reads it, so it must be set before the dialog is shown.
     */
    public boolean counting;

    public CountdownConfirmDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public DialogConfirmContractBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return DialogConfirmContractBinding.inflate(inflater, parent, false);
    }

    public TextView getContentView() {
        return binding.tvConfirmText;
    }

    public UserPicView getUserPicView() {
        return binding.ivUserPic;
    }

    public CountdownConfirmDialog setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public CountdownConfirmDialog setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    @Override
    public void onBeforeShow() {
        DrawableBuilder.create().setRadius(8).setStrokeWidthAndColorRes(2, R.color.c_fcfa97).gradientColors(GradientDrawable.Orientation.TOP_BOTTOM, R.color.c_d9a53f, R.color.c_feed94).buildDrawable(binding.tvConfirm);
        DrawableBuilder.create().setRadius(8).setStrokeWidthAndColorRes(2, R.color.c_e3e3e3).setSolidColorRes(R.color.c_eeeeee).buildDrawable(binding.tvCancel);
        ClickUtils.addClickListener(binding.tvCancel, this);
        ClickUtils.addClickListener(binding.tvConfirm, this);

        setCanceledOnTouchOutside(false);
        if (counting) {
            // 启动倒计时
            binding.tvCancel.setTextColor(AppUtils.getColor2(R.color.c_cccccc));
            // Runs 3000 ms in total with a tick every 1000 ms.
            countdownTimer = new CountDownTimer(3000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division truncates, so 2999 ms remaining shows as "2s".
                    int seconds = (int) (millisUntilFinished / 1000);
                    showCountdown(seconds);
                }

                @Override
                public void onFinish() {
                    resetCancelButton();
                }
            };
            // The timer starts 1000 ms after onBeforeShow, so the lock lasts about 4 s from
            // showing. For the first second the label is grey but keeps its previous text.
            ObservableUtils.runDelayed(new Runnable() {
                @Override
                public void run() {
                    countdownTimer.start();
                }
            }, 1000);
        }
    }

    @Override
    public void accept(View view) {
        int id = view.getId();
        // Confirm is forwarded regardless of the countdown; only cancel is gated by counting.
        if (id == R.id.id_tv_confirm) {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
        } else if (id == R.id.id_tv_cancel) {
            if (!counting && cancelListener != null) {
                cancelListener.onCancel();
            }

        }
    }


    public interface ConfirmListener {
        void onConfirm();
    }

    public interface CancelListener {
        void onCancel();
    }

    public void setCancelText(String txt) {//设置取消文字
        binding.tvCancel.setText(txt);
    }

    public void setConfirmText(String txt) {//设置确认文字
        binding.tvConfirm.setText(txt);
    }

    public void setContentText(String txt) {  //设置内容文字
        binding.tvConfirmText.setText(txt);
    }

    /**
     * A contract request: refuse / agree buttons, and refusing stays locked while the countdown
     * runs. Call it before the dialog is shown.
     */
    public void setupContractStyle() {
        setCancelText("拒绝");
        setConfirmText("同意");
        startCountdown();
    }

    public void startCountdown() {
        counting = true;
    }

    public final void showCountdown(int second) {
        // For example, 3 becomes "3s".
        binding.tvCancel.setText("" + String.format("%ds", second));
    }

    public final void resetCancelButton() {
        // Clearing the flag lets accept forward cancel taps again. The label returns to the fixed
        // refuse text, not to any text given earlier through setCancelText.
        counting = false;
        binding.tvCancel.setTextColor(AppUtils.getColor2(R.color.c_666666));
        binding.tvCancel.setText("拒绝");
    }

}
