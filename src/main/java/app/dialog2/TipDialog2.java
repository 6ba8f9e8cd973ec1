/*
 * A tip dialog with a title, a description, and cancel and confirm buttons. Its texts come either
 * from string resource ids, via the five-argument constructor and applyResources, or from plain
 * strings through the setters. Taps on either button are reported to a TipListener, and the dialog
 * then closes. Static factories build preset variants: each one fixes the resource ids and may
 * then fill the description from a formatted string or hide the cancel button.
 */
package app.dialog2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.branebex.kuoquan.R;

import app.util.AppUtils;
import app.util.ClickUtils;

import androidx.annotation.NonNull;

import app.binding.TitleBarWhiteTitleBinding;

import io.reactivex.functions.Consumer;

public class TipDialog2 extends BaseDialog<TitleBarWhiteTitleBinding>
        implements Consumer<View> {

    /**
     * An id of 0 means unset. applyResources skips any id that is not greater than zero, so the
     * layout text stays in place.
     */
    public int titleRes = 0;
    public int contentRes = 0;
    public int cancelRes = 0;
    public int confirmRes = 0;

    public TipListener listener;


    public TipDialog2(@NonNull Context context) {
        super(context);
    }

    public TipDialog2(Context context, int titleRes, int contentRes, int cancelRes, int confirmRes) {
        super(context);
        this.titleRes = titleRes;
        this.contentRes = contentRes;
        this.cancelRes = cancelRes;
        this.confirmRes = confirmRes;
        // Touches the binding right away, so it relies on the binding existing once super(context)
        // returns.
        applyResources();
    }

    @Override
    public TitleBarWhiteTitleBinding createBinding(LayoutInflater inflater, ViewGroup root) {
        return TitleBarWhiteTitleBinding.inflate(inflater, root, false);
    }

    @Override
    public void setupListeners() {
        ClickUtils.setClickListener(binding.tvCancel, this);
        ClickUtils.setClickListener(binding.tvConfirm, this);
    }

    @Override
    public void accept(View v) throws Exception {
        switch (v.getId()) {
            case R.id.tv_cancel:
                if (listener != null) {
                    listener.onCancel();
                }
                // The listener runs first and the dialog closes afterwards, the same way for both
                // buttons.
                dismiss();
                break;

            case R.id.tv_confirm:
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
                break;
        }
    }

    public void setListener(TipListener listener) {
        this.listener = listener;
    }

    public void setTitleAndContent(String titleText, String contentText) {
        binding.tvTitle.setText(titleText);
        binding.tvDesc.setText(contentText);
    }

    public void setTitleText(String titleText) {
        binding.tvTitle.setText(titleText);
    }

    public void setContentText(String text) {
        binding.tvDesc.setText(text);
    }

    public void setCancelText(String cancelText) {
        binding.tvCancel.setText(cancelText);
    }

    public void setConfirmText(String confirmText) {
        binding.tvConfirm.setText(confirmText);
    }

    public void hideCancelButton() {
        binding.tvCancel.setVisibility(View.GONE);
    }

    public interface TipListener {

        void onConfirm();

        void onCancel();
    }

    /**
     * Each id is checked on its own. For example, createLuckyExchangeSuccess passes 0 for the
     * content, so the description is left as it is until setContentText fills it.
     */
    public final void applyResources() {
        if (titleRes > 0) {
            binding.tvTitle.setText(titleRes);
        }

        if (contentRes > 0) {
            binding.tvDesc.setText(contentRes);
        }

        if (cancelRes > 0) {
            binding.tvCancel.setText(cancelRes);
        }

        if (confirmRes > 0) {
            binding.tvConfirm.setText(confirmRes);
        }
    }

    /**
     * The gift name is inserted into the content resource with String.format. The cancel text is
     * set but the button is then hidden, so confirm is the only button shown.
     */
    public static TipDialog2 createLuckyExchangeSuccess(Context context, String giftName) {
        TipDialog2 dialog = new TipDialog2(context,
                R.string.lucky_exchange_success,
                0,
                R.string.cancel,
                R.string.text_confirm);
        dialog.setContentText(String.format(context.getString(R.string.lucky_exchange_success_content), giftName));
        dialog.hideCancelButton();

        return dialog;
    }

    /**
     * All four texts come from resources, and nothing is formatted or hidden.
     */
    public static TipDialog2 createLuckyExchangeFail(Context context) {
        TipDialog2 dialog = new TipDialog2(context,
                R.string.lucky_exchange_fail,
                R.string.lucky_exchange_no_enough_content,
                R.string.cancel,
                R.string.lucky_exchange_no_enough_get);

        return dialog;
    }

    /**
     * Same shape as the success variant, but the cancel button stays visible.
     */
    public static TipDialog2 createNotifySetting(Context context, String giftName) {
        TipDialog2 dialog = new TipDialog2(context,
                R.string.notify_all_setting_title,
                0,
                R.string.cancel,
                R.string.text_confirm);
        dialog.setContentText(String.format(context.getString(R.string.notify_all_setting_content), giftName));

        return dialog;
    }

    /**
     * Unlike the other factories, the content is read through AppUtils.getStringRes rather than
     * from the given context.
     */
    public static TipDialog2 createExitGameTip(Context context) {
        TipDialog2 dialog = new TipDialog2(context,
                R.string.common_tip,
                0,
                R.string.cancel,
                R.string.text_confirm);
        dialog.setContentText(AppUtils.getStringRes(R.string.tip_exit_game_dialog));

        return dialog;
    }

    /**
     * Reuses the notify-setting title with different content text.
     */
    public static TipDialog2 createCloseGameTip(Context context) {
        TipDialog2 dialog = new TipDialog2(context,
                R.string.notify_all_setting_title,
                0,
                R.string.cancel,
                R.string.text_confirm);
        dialog.setContentText(AppUtils.getStringRes(R.string.tip_close_game_dialog));

        return dialog;
    }

    /**
     * Cancel is hidden, so the go_bind button is the only action.
     */
    public static TipDialog2 createBindPhone(Context context) {
        TipDialog2 dialog = new TipDialog2(context,
                R.string.bind_phone,
                0,
                R.string.cancel,
                R.string.go_bind);
        dialog.setContentText(context.getString(R.string.text_bind_tip));
        dialog.hideCancelButton();

        return dialog;
    }
}
