/*
 * Offers two payment rows in a dialog that slides in from the bottom and hands the choice to a
 * RecordPresenter, for which this dialog acts as the settings view. A click on either row calls
 * the presenter and then closes the dialog. The loading and saved callbacks are empty, so only
 * error and result messages reach the user, as short toasts.
 */
package app.dialog4;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;

import com.branebex.kuoquan.R;

import app.binding.AutomaticRenewalBinding;
import app.dialog2.BaseDialog;
import app.presenter5.RecordPresenter;
import app.userpanel.SettingsContract;
import app.util.ClickUtils;
import app.util.ToastHelper;

import io.reactivex.functions.Consumer;

public class PayDialog extends BaseDialog<AutomaticRenewalBinding> implements Consumer<View>, SettingsContract.SettingsView {
    public final Activity activity;
    public final RecordPresenter payHelper;

    public static void show12(Context context) {
        new PayDialog(context).show();
    }

    public PayDialog(@NonNull Context context) {
        super(context);
        // The context must be an Activity; any other Context makes this cast throw a
        // ClassCastException during construction.
        this.activity = (Activity) context;
        payHelper = new RecordPresenter(this, activity);
    }

    @Override
    public AutomaticRenewalBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return AutomaticRenewalBinding.inflate(inflater, container, false);
    }

    @Override
    public void setupListeners() {
        ClickUtils.bindClick(binding.weChatRow, this);
        ClickUtils.bindClick(binding.aliPayRow, this);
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
    public void accept(View view) throws Exception {
        // The rl_we_chat row calls onSettingsEnd and the rl_ali_pay row calls onSettingsStart.
        // Each one dismisses the dialog right after the presenter call returns.
        switch (view.getId()) {
            case R.id.rl_we_chat:
                payHelper.onSettingsEnd();
                this.dismiss();
                break;
            case R.id.rl_ali_pay:
                payHelper.onSettingsStart();
                this.dismiss();
                break;
        }
    }

    @Override
    public void showSettingLoading() {

    }

    @Override
    public void showSettingSaved() {

    }

    @Override
    public void showSettingError(String msg) {
        ToastHelper.showShort(msg);
    }

    @Override
    public void showSettingResult(String msg) {
        ToastHelper.showShort(msg);
    }


}
