/*
 * A result dialog for a finished diamond exchange. showExchangeResult fills the title and detail
 * rows from strings that are already formatted. dismiss notifies the optional listener and then
 * posts a RechargeDialogClosedEvent. The constructor sets up the window whenever one exists.
 */
package app.dialog6;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.branebex.kuoquan.R;

import org.greenrobot.eventbus.EventBus;

import app.binding.RoomExchangeResultDialogBinding;
import app.dialog2.BaseDialog;
import app.event2.RechargeDialogClosedEvent;
import app.util.TimeUtils;
import app.util.WindowUtil;

import io.reactivex.functions.Consumer;

import androidx.annotation.NonNull;

/**
 * 兑换成功弹窗
 */
public class ExchangeSuccessDialog extends BaseDialog<RoomExchangeResultDialogBinding>
        implements Consumer<View> {

    public ExchangeDismissListener dismissListener;

    public ExchangeSuccessDialog(@NonNull Context context) {
        super(context);
        if (getWindow() != null) {
            WindowUtil.setupWindow(getWindow());
        }
    }

    /**
     * 兑换成功消失监听
     */
    public interface ExchangeDismissListener {
        void onDismiss();
    }

    public void setDismissListener(ExchangeDismissListener listener) {
        this.dismissListener = listener;
    }

    @Override
    public void dismiss() {
        // The order is base dismiss, then the listener, then the event. A listener that closes the
        // exchange dialog therefore runs before the event goes out.
        super.dismiss();
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
        EventBus.getDefault().post(new RechargeDialogClosedEvent(
                null));
    }

    @Override
    public void setupListeners() {
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    @Override
    public RoomExchangeResultDialogBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return RoomExchangeResultDialogBinding.inflate(inflater, parent, false);
    }

    @Override
    public Animation getEnterAnimation() {
        return  AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_open_from_bottom);
    }

    @Override
    public Animation getExitAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_close_to_bottom);
    }

    /**
     * 展示兑换结果
     *
     * @param gold                金豆数
     * @param diamond             使用的钻石数
     * @param diamondBalance      钻石结余
     * @param transactionTime     交易时间
     */
    public void showExchangeResult(String gold,
                                   String diamond,
                                   String diamondBalance,
                                   long transactionTime) {
        // The arguments are display text: diamondBalance here is a formatted string, not a count.
        SpannableStringBuilder titleSb = new SpannableStringBuilder();
        titleSb.append("成功兑换 " + gold + " 豆豆");
        // The span starts at 5, the length of the prefix 成功兑换 plus its space, and ends after the
        // gold text. For example, "1,234" colours characters 5 to 10.
        int end = 5 + ("" + gold).length();
        titleSb.setSpan(new ForegroundColorSpan(
                        binding.tvExchangeGoldTitle.getResources().getColor(
                                R.color.c_0091ff)),
                5,
                end,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvExchangeGoldTitle.setText(titleSb);
        binding.tvExchangeGoldNum.setText(gold);
        binding.tvUseDiamondNum.setText(diamond);
        binding.tvDiamondBalanceNum.setText(diamondBalance);
        binding.tvTransactionTime.setText(TimeUtils.formatDateTime(transactionTime, TimeUtils.getDefaultPattern()));
    }
}
