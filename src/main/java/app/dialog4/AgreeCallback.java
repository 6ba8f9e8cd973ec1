/*
 * Single-method callback run when the user confirms agreement, taking no arguments.
 */
package app.dialog4;

/**
 * 同意协议的回调
 */
public interface AgreeCallback {

    void onConfirm();
}
