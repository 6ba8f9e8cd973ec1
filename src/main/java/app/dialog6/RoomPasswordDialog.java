/*
 * Shows a dialog that asks for a room password. At most one dialog instance is kept per Context in
 * a static map, and that instance is reused and cleared on each later showDialog. Once the input
 * reaches PASSWORD_LENGTH characters, the registered InputListener receives the text. The listener
 * is called again on each further change while the length stays at or above the limit. The dialog
 * can also show an error label that shakes, and it opens the keyboard half a second after showing.
 * Tapping the background or the cancel button dismisses it, and dismissing also hides the
 * keyboard.
 */
package app.dialog6;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import com.branebex.kuoquan.common.views.StrokeEditText;

import app.binding.LockRoomBinding;
import app.dialog2.BaseDialog;
import app.util.ClickUtils;
import app.util.KeyboardUtils;
import app.util.ScreenUtils;

import io.reactivex.functions.Consumer;

import androidx.annotation.NonNull;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class RoomPasswordDialog extends BaseDialog<LockRoomBinding> implements Consumer<View> {

    /**
     * The key is the Context that requested the dialog. The entry stays until dismissAll clears
     * the map; a plain dismiss does not remove it.
     */
    public static Map<Context, RoomPasswordDialog> instances = new HashMap<>();

    public InputListener listener;

    /**
     * Each cached dialog is dismissed first. Then the map's values view is cleared, and because
     * that view is backed by the HashMap, every entry is removed and the next showDialog builds a
     * new instance.
     */
    public static void dismissAll() {
        Collection<RoomPasswordDialog> values = instances.values();
        for (RoomPasswordDialog dialog : values) {
            dialog.dismiss();
        }
        values.clear();
    }

    /**
     * 每个Context只保留一个弹窗实例，已存在时清空输入后重新显示
     */
    public static void showDialog(Context context, InputListener listener, boolean isHideError) {
        // The first call for a context creates, stores and shows a new dialog. Later calls reuse
        // the stored one: they replace its listener and empty the input first. Setting an empty
        // text leaves the length at 0, below 4, so clearing the input never triggers onInput.
        if (instances.get(context) == null) {
            //界面没有记录
            instances.put(context, new RoomPasswordDialog(context));

            RoomPasswordDialog roomPasswordDialog = instances.get(context);
            roomPasswordDialog
                    .setListener(listener);
            // Passing true hides the error label, and passing false shows it and starts the shake
            // animation.
            roomPasswordDialog.showError(isHideError);
            roomPasswordDialog.show();
        } else {
            //界面有记录
            RoomPasswordDialog roomPasswordDialog = instances.get(context);
            roomPasswordDialog
                    .setListener(listener);
            roomPasswordDialog.binding.etInputContent.setText("");
            roomPasswordDialog.showError(isHideError);
            roomPasswordDialog.show();
        }


    }

    /**
     * 密码位数，输满后回调
     */
    public static final int PASSWORD_LENGTH = 4;

    public RoomPasswordDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * 设置viewBinding
     */
    @Override
    public LockRoomBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return LockRoomBinding.inflate(inflater, parent, false);

    }

    public RoomPasswordDialog setSize(int numberSize) {
        return this;
    }

    public RoomPasswordDialog setHint(String hint) {
        return this;
    }

    public RoomPasswordDialog setListener(InputListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The keyboard is hidden after super.dismiss, using the input view from this dialog's binding.
     */
    @Override
    public void dismiss() {
        super.dismiss();
       KeyboardUtils.hideKeyboardView( binding.etInputContent);


    }

    @Override
    public void accept(View view) throws Exception {
        dismiss();
    }

    public void showError(boolean isHideError) {
        if (isHideError) {
            binding.tvCheckPassword.setVisibility(View.GONE);
        } else {
            binding.tvCheckPassword.setVisibility(View.VISIBLE);
            // The animation is posted so it starts on a later pass of the UI thread, after the
            // label has been made visible. The label moves between -5dp and +5dp, and
            // CycleInterpolator(5) runs five back-and-forth cycles within 300 ms.
            binding.tvCheckPassword.post(new Runnable() {
                @Override
                public void run() {
                    Animation translateAnimation = new TranslateAnimation(
                            -ScreenUtils.dpToPx(5), ScreenUtils.dpToPx(5), 0, 0);
                    translateAnimation.setInterpolator(new CycleInterpolator(5));
                    translateAnimation.setDuration(300);
                    translateAnimation.setRepeatMode(Animation.REVERSE);
                    binding.tvCheckPassword.startAnimation(translateAnimation);
                }
            });

        }
    }

    @Override
    public void show() {
        super.show();
        // Opening the keyboard is delayed by 500 ms after the dialog is shown.
        if (binding.etInputContent != null) {
            //0.5秒以后才显示键盘
            binding.etInputContent.postDelayed(new Runnable() {
                @Override
                public void run() {
                    KeyboardUtils.showKeyboard(binding.etInputContent);

                }
            }, 500);
        }


    }

    @Override
    public void setupListeners() {
        // A tap on the root view or on the cancel button (through accept) closes the dialog.
        ClickUtils.bindClick(binding.getRoot(), new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                dismiss();
            }
        });
        ClickUtils.bindClick(binding.cancel, this);


        //监听输入
        binding.etInputContent.setTextChangedListener(new StrokeEditText.TextChangedListener() {
            @Override
            public void onChanged(CharSequence s) {

                // The text length is checked on every change. With PASSWORD_LENGTH 4, typing the
                // fourth digit fires onInput once, and each later change that leaves four or more
                // characters fires it again. Nothing happens when no listener is set.
                if (binding.etInputContent.getText().toString().length() >= PASSWORD_LENGTH) {
                    if (listener != null) {
                        listener.onInput(binding.etInputContent.getText().toString());
                    }
                }
            }

            @Override
            public void onChangeStart(CharSequence changeText) {
            }


        });
    }

    /**
     * Receives the entered password text once it is at least PASSWORD_LENGTH characters long.
     */
    public interface InputListener {
        void onInput(String content);
    }
}
