// Stand-in for io.rong.common.CountDownTimer (RongCloud IMLib; not served): the SDK's copy of
// Android's CountDownTimer.
package io.rong.common;

public abstract class CountDownTimer extends android.os.CountDownTimer {
    public CountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
