/*
 * Result popup for a sign-in or make-up: callers fill its goods name, icon, count, expiry,
 * reward-days text and title through the getters before queueing or showing it. onBeforeShow gives
 * the title top corners of 12, the confirm button a radius of 20 and the content block a radius of
 * 4, and stops outside touches from closing the dialog. A click on the view with id id_tv_confirm
 * dismisses it, and any other click is ignored.
 */
package app.dialog3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.binding.DialogDailysignatureSuccessBinding;
import app.dialog2.PreShowDialog;
import app.util.ClickUtils;
import app.util.DrawableBuilder;

import io.reactivex.functions.Consumer;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.font.FontTextView;

import androidx.annotation.NonNull;

public class SignResultDialog extends PreShowDialog<DialogDailysignatureSuccessBinding> implements Consumer<View> {

    public SignResultDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public DialogDailysignatureSuccessBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return DialogDailysignatureSuccessBinding.inflate(inflater, parent, false);
    }

    @Override
    public void onBeforeShow() {
        setCanceledOnTouchOutside(false);
        ClickUtils.bindClick(binding.confirmText, this);

        DrawableBuilder.create().setTopLeftRadius(12).setTopRightRadius(12).setSolidColorRes(R.color.c_6b9efd).buildDrawable(binding.titleText);
        DrawableBuilder.create().setRadius(20).setSolidColorRes(R.color.c_6b9efd).buildDrawable(binding.confirmText);
        DrawableBuilder.create().setRadius(4).setSolidColorRes(R.color.c_f5f6f7).buildDrawable(binding.contentLayout);
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {

            case R.id.id_tv_confirm:
                dismiss();
                break;
            default:
                break;
        }
    }

    public FontTextView getGoodsNameView() {
        return binding.goodsName;
    }

    public ImageView getGoodsIconView() {
        return binding.goodsPic;
    }

    public TextView getGoodsCountView() {
        return binding.goodsCount;
    }

    public TextView getExpireView() {
        return binding.goodsPrescription;
    }

    public TextView getRewardDaysView() {
        return binding.signNotifyContent;
    }

    /**
     * Returned as a plain TextView so callers can restyle or retitle it, as setTitle below also
     * does.
     */
    public TextView getTitleView() {
        return binding.titleText;
    }

    public void setConfirmText(String confirm) {
        binding.confirmText.setText(confirm);
    }

    public void setTitle(String title) {
        binding.titleText.setText(title);
    }
}
