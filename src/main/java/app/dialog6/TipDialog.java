/*
 * Shows a text message that can only be closed with the close icon, because outside touches are
 * disabled in the constructor. setMessage fills the content and toggles a placeholder view.
 */
package app.dialog6;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.RulesDialogBinding;
import app.dialog2.BaseDialog;
import app.util.ClickUtils;

import io.reactivex.functions.Consumer;

import androidx.annotation.NonNull;

/**
 * 消息弹窗
 */
public class TipDialog extends BaseDialog<RulesDialogBinding> implements Consumer<View> {

    public TipDialog(@NonNull Context context) {
        super(context);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public RulesDialogBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return RulesDialogBinding.inflate(inflater, parent, false);
    }

    @Override
    public void setupListeners() {
        ClickUtils.setOnClick(binding.ivClose,this);
    }

    public void setMessage(String message){
        // An empty or null message shows the placeholder. Any text hides it, and the content view
        // is always set to the given value.
        binding.tvNull.setVisibility(TextUtils.isEmpty(message) ? View.VISIBLE : View.GONE);
        binding.tvContent.setText(message);
    }

    @Override
    public void accept(View view) throws Exception {
        dismiss();
    }
}
