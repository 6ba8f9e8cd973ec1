/*
 * A bottom menu of five items plus a clear button. It slides in from the bottom, slides out the
 * same way, and closes on an outside tap. A click on one of the five items passes that view's id
 * to the listener, so callers compare it against the R.id values.
 */
package app.dialog4;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.branebex.kuoquan.R;

import app.util.AppUtils;
import app.util.ClickUtils;
import app.dialog2.BaseDialog;
import app.binding.OptionMenuDialogBinding;
import androidx.annotation.NonNull;
import io.reactivex.functions.Consumer;

public class OptionMenuDialog extends BaseDialog<OptionMenuDialogBinding> implements Consumer<View> {

    public interface ItemClickListener {
        void onItemSelected(int resId);
    }

    public ItemClickListener listener;

    public OptionMenuDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public OptionMenuDialogBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return OptionMenuDialogBinding.inflate(inflater, container, false);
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
    public void setupListeners() {
        setCanceledOnTouchOutside(true);
        ClickUtils.addClickListener(binding.tvItemTop, this);
        ClickUtils.addClickListener(binding.tvItemSecond, this);
        ClickUtils.addClickListener(binding.tvItemThird, this);
        ClickUtils.addClickListener(binding.tvItemFourth, this);
        ClickUtils.addClickListener(binding.tvItemFifth, this);
        ClickUtils.addClickListener(binding.tvClear, this);
    }

    @Override
    public void accept(View view) throws Exception {
        // Every click dismisses the dialog. tv_clear skips the listener, while the other items
        // call it with no null check, so listener must be set before an item is clicked.
        if (view.getId() != R.id.tv_clear){
            listener.onItemSelected(view.getId());
        }
        dismiss();
    }

    /**
     * Uses the current top activity as the context and shows the menu at once with the given
     * listener.
     */
    public static void showMenu(ItemClickListener listener){
        Activity activity = AppUtils.getTopActivity();
        OptionMenuDialog dialog = new OptionMenuDialog(activity);
        dialog.listener = listener;
        dialog.show();
    }

}
