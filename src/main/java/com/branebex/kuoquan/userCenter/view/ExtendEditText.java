package com.branebex.kuoquan.userCenter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 可拦截输入的输入框：输入法提交文字前、按退格键时先问 OnCommitTextListener，用于把 @ 的好友当作
 * 一个整体选中或删除。
 */
public class ExtendEditText extends AppCompatEditText {

    public interface OnCommitTextListener {
        /**
         * @return true 放行这段输入，false 拦下
         */
        boolean onCommitText(CharSequence text, int cursorPosition);

        /**
         * @return true 表示退格已处理，输入框不再删字
         */
        boolean onBackspace();
    }

    private OnCommitTextListener onCommitTextListener;

    public ExtendEditText(Context context) {
        super(context);
    }

    public ExtendEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtendEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnCommitTextListener(OnCommitTextListener listener) {
        this.onCommitTextListener = listener;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection target = super.onCreateInputConnection(outAttrs);
        if (target == null) {
            return null;
        }
        return new InputConnectionWrapper(target, true) {
            @Override
            public boolean commitText(CharSequence text, int newCursorPosition) {
                if (onCommitTextListener != null && !onCommitTextListener.onCommitText(text, newCursorPosition)) {
                    return false;
                }
                return super.commitText(text, newCursorPosition);
            }

            @Override
            public boolean sendKeyEvent(KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL
                        && onCommitTextListener != null && onCommitTextListener.onBackspace()) {
                    return true;
                }
                return super.sendKeyEvent(event);
            }

            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                // Most soft keyboards delete through here instead of sending a DEL key.
                if (beforeLength == 1 && afterLength == 0 && onCommitTextListener != null
                        && onCommitTextListener.onBackspace()) {
                    return true;
                }
                return super.deleteSurroundingText(beforeLength, afterLength);
            }
        };
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL && onCommitTextListener != null && onCommitTextListener.onBackspace()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
