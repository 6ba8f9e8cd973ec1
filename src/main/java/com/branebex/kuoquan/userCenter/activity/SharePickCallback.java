/*
 * Takes the share target chosen in the share dialog and records a share click. It then asks for
 * external storage read and write permission before ShareTargetAction carries out the chosen
 * share.
 */
package com.branebex.kuoquan.userCenter.activity;

import android.Manifest;
import android.view.View;

import jv.SharePickDialog;

import wr.Tracker;

import util.PermissionHelper;

public class SharePickCallback implements SharePickDialog.Callback {
    public final HighlightsSingleActivity activity;
    public final View view;

    public SharePickCallback(HighlightsSingleActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onChoice(int id) {
        Tracker.instance.trackShareClick("1", System.currentTimeMillis());
        // The chosen id travels inside ShareTargetAction, so the share runs only from its granted
        // callback.
        PermissionHelper.PermissionBuilder.get()
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .build()
                .request(new ShareTargetAction(this, id));
    }
}
