// Stand-in for com.hjq.toast.Toaster (hjq Toaster, API v12+); shows through the same toast as ToastUtils.
package com.hjq.toast;

public final class Toaster {
    private Toaster() {
    }

    public static void showShort(int id) {
        ToastUtils.show(id);
    }

    public static void showShort(CharSequence text) {
        ToastUtils.show(text);
    }
}
