/*
 * A withdrawal success dialog built on BaseDialog with a WithdrawResultBinding. Its hooks provide
 * the layout, a description with a colored part, the cancel click and slide-in and slide-out
 * animations. The caller fills in the amount, balance, account and time with setWithdrawInfo. The
 * caller can also set a DismissListener, which runs after every dismiss, whether it comes from the
 * cancel view or elsewhere.
 */
package app.dialog4;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.binding.WithdrawResultBinding;
import app.dialog2.BaseDialog;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.TimeUtils;
import app.util.WindowUtil;

import com.branebex.kuoquan.R;

import androidx.annotation.NonNull;

import io.reactivex.functions.Consumer;

/**
 * 提现成功弹框
 */
public class WithdrawSuccessDialog extends BaseDialog<WithdrawResultBinding> implements Consumer<View> {

    public DismissListener dismissListener;

    public WithdrawSuccessDialog(@NonNull Context context) {
        super(context);
        // getWindow can return null; window setup is then skipped and the dialog still builds.
        if (getWindow() != null) {
            WindowUtil.setupWindow(getWindow());
        }
    }

    @Override
    public void dismiss() {
        // The base dismiss runs first, so the listener is called only after the dialog has started
        // closing.
        super.dismiss();
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    @Override
    public void accept(View view) throws Exception {
        // Only the cancel view closes the dialog; clicks with other ids do nothing.
        if (view.getId() == R.id.tv_cancel) {
            dismiss();
        }
    }

    /**
     * 设置数据
     *
     * @param withdrawNum    提现金额
     * @param balanceNum     余额
     * @param alipayNum      支付宝
     * @param transactionTime 交易时间
     */
    public void setWithdrawInfo(int withdrawNum, int balanceNum, String alipayNum, long transactionTime) {
        // The amount is shown as a whole number after a yuan sign with no decimals, e.g. 50 shows
        // as "￥50"; the balance gets no sign.
        binding.tvWithdrawNum.setText("￥" + withdrawNum);
        binding.tvBalanceNum.setText(String.valueOf(balanceNum));
        binding.tvAlipayNum.setText(alipayNum);
        binding.tvTransactionTime.setText(TimeUtils.format(transactionTime, TimeUtils.getDefaultPattern()));
    }

    @Override
    public void setupListeners() {
        SpannableStringBuilder resultDesc = new SpannableStringBuilder();
        resultDesc.append(AppUtils.getStringRes(R.string.withdraw_success_desc));
        // Colors the characters at index 4 to 8 (end exclusive, five characters). The resource
        // text must be at least 9 characters long, or setSpan throws IndexOutOfBoundsException.
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from taking the color.
        resultDesc.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_e02020)), 4, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvResultDesc.setText(resultDesc);
        // Clicks on the cancel view go to accept, which checks the id.
        ClickUtils.bindClick(binding.tvCancel, this);
    }

    @Override
    public Animation getEnterAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_open_from_bottom);
    }

    @Override
    public Animation getExitAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_close_to_bottom);
    }

    @Override
    public WithdrawResultBinding createBinding(LayoutInflater layoutInflater, ViewGroup parent) {
        // attachToRoot is false, so the inflated root is returned without being added to parent.
        return WithdrawResultBinding.inflate(layoutInflater, parent, false);
    }

    /**
     * 设置dismiss监听
     *
     * @param dismissListener dismiss回调
     */
    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * One callback that runs after each dismiss of this dialog, as long as a listener is set.
     */
    public interface DismissListener {


        void onDismiss();
    }
}
