/*
 * Shows the result of a gold exchange in a dialog that slides in from the bottom and out to the
 * bottom. The caller fills the labels through showExchangeResult, and the cancel label closes the
 * dialog. Every dismiss() call, whatever its source, is passed on to an optional
 * ExchangeDismissListener after the dialog itself has closed.
 */
package app.dialog4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;

import com.branebex.kuoquan.R;

import app.binding.ExchangeResultBinding;
import app.dialog2.BaseDialog;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.TimeUtils;
import app.util.WindowUtil;

import io.reactivex.functions.Consumer;

public class ExchangeSuccessDialog extends BaseDialog<ExchangeResultBinding> implements Consumer<View> {
    public ExchangeDismissListener listener;
    public ExchangeSuccessDialog(@NonNull Context context) {
        super(context);
        // getWindow() is checked first because the window style can only be applied when the
        // dialog has a window.
        if (getWindow() != null) {
            WindowUtil.applyWindowStyle(getWindow());
        }
    }

    @Override
    public ExchangeResultBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return ExchangeResultBinding.inflate(inflater, container, false);
    }
    @Override
    public void setupListeners() {
        ClickUtils.bindClick(binding.tvCancel, this);
    }

    @Override
    public void accept(View view) throws Exception {
        // Only the cancel id is handled; clicks on any other bound view do nothing.
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    public void showExchangeResult(String goldAmount, String useDiamondAmount, String diamondBalance, long timestamp) {
        // The gold amount appears twice: formatted into the title string resource, and on its own
        // in its own field.
        binding.tvExchangeGoldTitle.setText(String.format(AppUtils.getStringRes(R.string.exchange_gold_success), goldAmount));
        binding.tvExchangeGoldNum.setText(goldAmount);
        binding.tvUseDiamondNum.setText(useDiamondAmount);
        binding.tvDiamondBalanceNum.setText(diamondBalance);
        binding.tvTransactionTime.setText(TimeUtils.formatTime(timestamp, TimeUtils.getCurrentTime()));
    }
    @Override
    public Animation getEnterAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_open_from_bottom);
    }

    @Override
    public Animation getExitAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_close_to_bottom);
    }

    public void setDismissListener(ExchangeDismissListener dismissListener) {
        listener = dismissListener;
    }

    public interface ExchangeDismissListener {
        public void onDismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The listener runs after super.dismiss(), so it fires for the cancel click and for any
        // other caller of dismiss(). With no listener set, the dialog just closes.
        if (listener != null) listener.onDismiss();
    }
}
