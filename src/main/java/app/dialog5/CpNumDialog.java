/*
 * Shows a cp value as a number with thousands separators. It picks a label and a background by
 * comparing that value with the threshold array from the global item config's cp limits.
 * showCpLevel does all of the display work, and the confirm path only closes the dialog.
 */
package app.dialog5;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.DialogCpNumBinding;
import app.dialog2.BaseDialog;
import app.goods.StaticResourceManager;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.NumberFormatUtils;

import io.reactivex.functions.Consumer;

import com.branebex.kuoquan.R;

import androidx.annotation.NonNull;

public class CpNumDialog extends BaseDialog<DialogCpNumBinding> implements Consumer<View> {

    @Override
    public void accept(View view) throws Exception {

        // Only this id closes the dialog; clicks with any other id are ignored.
        int vID = view.getId();
        if (vID == R.id.tv_confirm) {
            dismiss();
        }
    }

    public void showCpLevel(int cpLevel) {
        // Index 0 is the threshold for the soul mate label, and index 4 is the threshold for the
        // high background. With {100,200,300,400,500}, a value of 450 gets the soul mate label on
        // the normal background, 500 gets the high background, and 90 gets the normal label.
        int[] items = StaticResourceManager.getInstance().getGlobalItem().getCpLimit();
        // A null or empty array means no thresholds, so the value gets the normal label and
        // background.
        if (items != null && items.length > 0) {
            if (cpLevel >= items[0]) {
                binding.cpStateText.setText(AppUtils.getStringRes(R.string.soul_mate));
                //sm cp亲密度
                if (items.length >= 5 && cpLevel >= items[4]) {
                    binding.background.setImageResource(R.mipmap.bg_cp_num_dialog_high);
                } else {
                    binding.background.setImageResource(R.mipmap.bg_cp_num_dialog_normal);
                }
            } else {
                binding.background.setImageResource(R.mipmap.bg_cp_num_dialog_normal);
                binding.cpStateText.setText(AppUtils.getStringRes(R.string.normal_cp));
            }

        } else {
            binding.background.setImageResource(R.mipmap.bg_cp_num_dialog_normal);
            binding.cpStateText.setText(AppUtils.getStringRes(R.string.normal_cp));
        }
        // The number text is set in every branch, whatever label was chosen.
        binding.cpNumText.setText(NumberFormatUtils.formatWithThousandsSeparators(cpLevel, 0));
    }

    public CpNumDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public DialogCpNumBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return DialogCpNumBinding.inflate(inflater, parent, false);
    }

    @Override
    public void setupListeners() {
        ClickUtils.setOnClick(binding.confirmButton, this);
    }
}
