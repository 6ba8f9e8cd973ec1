/*
 * Asks the user to accept a child payment agreement. The dialog is its own click consumer for the
 * detail link and the acknowledge button, and it dispatches on view id. Acknowledging reports the
 * action, stores a local flag, notifies the optional AgreeCallback and closes the dialog, while
 * touching outside does nothing.
 */
package app.dialog4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.request.exception.ApiException;

import app.api.UserApi2;
import app.binding.DialogRechargeChildAgreeBinding;
import app.dialog2.BaseDialog;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.Logger;
import app.util.RoomNavigator;
import app.util.SpUtils;
import app.config2.ConfigUtils;

import androidx.annotation.NonNull;

import observer.ResultObserver;

import io.reactivex.functions.Consumer;

/**
 * 同意儿童类充值弹框
 */
public class RechargeChildAgreeDialog extends BaseDialog<DialogRechargeChildAgreeBinding> implements Consumer<View> {

    public AgreeCallback callback;

    public RechargeChildAgreeDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public DialogRechargeChildAgreeBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return DialogRechargeChildAgreeBinding.inflate(inflater, parent, false);
    }

    public void setCallback(AgreeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setupListeners() {
        setCanceledOnTouchOutside(false);
        ClickUtils.setOnClick(binding.tvKnow, this);
        ClickUtils.setOnClick(binding.tvAgreeDetail, this);
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.tv_agree_detail:// 协议内容
                // The page address is the config value keyed by the key_child_pay_agree string
                // resource, and the dialog stays open.
                String url = ConfigUtils.getConfigValue(AppUtils.getStringRes(R.string.key_child_pay_agree));
                RoomNavigator.openWebView(getContext(), url);
                break;
            case R.id.tv_know:
                // 上报
                reportAgreement();
                // 本地存一个已经同意协议的标志
                SpUtils.getInstance().putBoolean("RECHARGE_CHILD_PAY_AGREE", true);
                // The report is sent without waiting for its result, and the flag is written
                // before the callback runs. A null callback is skipped, and the dialog still
                // closes.
                if (callback != null) {
                    callback.onConfirm();
                }
                dismiss();
                break;
            default:break;
        }
    }

    /**
     * 上报
     */
    public final void reportAgreement() {
        // Success and API errors are only logged, with the error code on failure. Neither outcome
        // changes the dialog or the stored flag.
        UserApi2.reportOperatedLog(1, new ResultObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                Logger.log("RechargeChildAgreeDialog", "上报成功");
            }

            @Override
            public void onApiError(ApiException e) {
                Logger.log("RechargeChildAgreeDialog","code=" + e.getCode());
            }
        });
    }
}
