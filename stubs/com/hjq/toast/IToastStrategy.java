// Stand-in for com.hjq.toast.IToastStrategy (hjq Toaster/ToastUtils): how a toast is shown.
package com.hjq.toast;

import android.widget.Toast;

public interface IToastStrategy {
    void bind(Toast toast);

    void show(CharSequence text);

    void cancel();
}
