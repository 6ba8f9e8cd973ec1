/*
 * Bottom-anchored input popup for typing a custom gift count. The typed value is parsed, clamped
 * to 1..9999999 and passed to NumSelectListener. showAtAnchor registers on the event bus, switches
 * the activity window to adjust-pan and opens the keyboard after 300 ms. A ContextHolder event for
 * the same context fades the content out and closes it after 200 ms, then restores the saved soft
 * input mode and unregisters. The context must be an Activity, because getWindow casts it.
 */
package com.branebex.kuoquan.gift.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;
import android.widget.TextView;

import io.reactivex.functions.Consumer;

import com.snail.antifake.jni.EmulatorDetectUtil;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.application.App;

import app.binding.PopGiftNumInputBinding;
import app.feature.register.ContextHolder;
import app.util.ClickUtils;
import app.util.ColorUtils;
import app.util.EventBusUtils;
import app.util.KeyboardUtils;

import app.base.Bindable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 自定义数量输入弹窗
 */
public class GiftCustomNumPopup extends PopupWindow implements Consumer<View>, Bindable<PopGiftNumInputBinding> {
    /**
     * Must be an Activity: getWindow casts it, and initView already calls getWindow during the
     * constructor.
     */
    public Context context;
    public PopGiftNumInputBinding binding;

    @Override
    public PopGiftNumInputBinding createBinding(Context context, ViewGroup parent) {
        return PopGiftNumInputBinding.inflate(LayoutInflater.from(context), parent, false);
    }

    public GiftCustomNumPopup(Context context) {
        super(context);
        setAnimationStyle(R.style.PopupWindow_Animation);
        initView(context);
    }

    /**
     * Click callback wired to the send icon through ClickUtils; clicks on any other view id are
     * ignored.
     */
    @Override
    public void accept(View v) throws Exception {
        if (v.getId() == R.id.iv_send) {
            sendCustomNum();
        }
    }

    @Override
    public void dismiss() {
        KeyboardUtils.hideKeyboardView(binding.etContent);
        if (EmulatorDetectUtil.isEmulator(App.appContext)) {
            super.dismiss();
        }
    }

    public final void sendCustomNum() {
        // Stays 1 if parsing throws, for example on empty text. Zero or negative results also
        // become 1, and anything above 9999999 is capped, so "0" gives 1 and "12345678" gives
        // 9999999.
        int num = 1;
        try {
            num = ColorUtils.parseInt(binding.etContent.getText().toString());
        } catch (Exception e) {
            //防止解析出错
        }
        num = num > 0 ? num : 1;

        if (num > 9999999) {
            num = 9999999;
        }

        if (numListener != null) {
            numListener.onNumSelected(num);
        }

        // Clears the field so the next opening starts empty.
        binding.etContent.setText("");
        dismiss();
    }

    public final void initView(Context context) {
        this.context = context;
        // Saved before any change, so onEvent can restore it after showAtAnchor forces adjust-pan.
        originalSoftInputMode = getWindow().getAttributes().softInputMode;
        binding = createBinding(context, null);
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        ClickUtils.setOnClick(binding.ivSend, this);

        // Replaces the wrap-content width set above, so the input bar spans the full width.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        binding.getRoot().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Consumes Back and routes it through the overridden dismiss.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
        binding.etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both the IME Done action and a hardware Enter submit. The event argument can be
                // null for IME actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    sendCustomNum();
                    return true;
                }
                return false;
            }
        });
    }

    public int originalSoftInputMode;

    public final Window getWindow() {
        return ((Activity) context).getWindow();
    }

    public void showAtAnchor(View anchor) {
        EventBusUtils.register(this);
        binding.getRoot().setAlpha(1f);

        // The switch happens only when the saved mode differs; onEvent restores under the same
        // condition.
        if (originalSoftInputMode != WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        // The keyboard is requested 300 ms after showAtLocation, once the popup has been shown.
        binding.etContent.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showKeyboard(binding.etContent);
            }
        }, 300);
    }

    /**
     * 输入确认选择数量
     */
    public interface NumSelectListener {
        /**
         * 用户确认选择礼物数量
         *
         * @param num 请求选择的礼物数量
         */
        void onNumSelected(int num);
    }

    public NumSelectListener numListener;

    public void setNumListener(NumSelectListener numListener) {
        this.numListener = numListener;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContextHolder event) {
        // Events for other contexts are ignored. The 200 ms fade matches the delay before
        // dismissInternal runs.
        if (this.context.equals(event.context)) {
            binding.getRoot().animate().alphaBy(1.0f).alpha(0f).setDuration(200).start();
            binding.getRoot().postDelayed(() -> dismissInternal(), 200);
            if (originalSoftInputMode != WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN) {
                getWindow().setSoftInputMode(originalSoftInputMode);
            }
            EventBusUtils.unregister(this);
        }
    }

    /**
     * Calls PopupWindow.dismiss directly, bypassing the overridden dismiss and its emulator check.
     */
    private void dismissInternal() {
        super.dismiss();
    }
}
