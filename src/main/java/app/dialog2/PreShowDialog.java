/*
 * BaseDialog variant that calls the subclass hook onBeforeShow before every show and registers no
 * listeners of its own.
 */
package app.dialog2;

import android.content.Context;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public abstract class PreShowDialog<T extends ViewBinding> extends BaseDialog<T> {

    public PreShowDialog(@NonNull Context context) {
        super(context);
    }

    public PreShowDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public abstract void onBeforeShow();

    @Override
    public void show() {
        // Runs before BaseDialog's window check, so it executes even when nothing ends up shown.
        onBeforeShow();
        super.show();
    }

    @Override
    public void setupListeners() {
    }
}
