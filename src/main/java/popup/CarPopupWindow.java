/*
 * Popup window whose content is a ChatRecordStateBinding inflated from the given context; its
 * RxJava Consumer<View> accept does nothing.
 */
package popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import io.reactivex.functions.Consumer;

import app.binding.ChatRecordStateBinding;

public class CarPopupWindow extends PopupWindow implements Consumer<View> {
    public final ChatRecordStateBinding binding;

    public CarPopupWindow(Context context) {
        super(context);
        // Inflated without a parent, so the root has no parent layout params and the popup sizes
        // it.
        binding = ChatRecordStateBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());

    }


    @Override
    public void accept(View view) throws Exception {

    }
}
