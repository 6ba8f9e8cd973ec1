/*
 * Runnable that calls DeviceIdUtil.queryIdResult for the given context and discards both its
 * result and any exception, so it can run on a background executor.
 */
package com.netease.mobsec.deviceid;

import android.content.Context;

public class ServiceFetchTask implements Runnable {

    public final Context context;

    public ServiceFetchTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        try {
            DeviceIdUtil.queryIdResult(context);
        } catch (Exception e) {
            // failures are ignored
        }
    }
}
