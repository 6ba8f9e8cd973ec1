/*
 * Receives the item picked from the highlight option menu and logs a share event. It then requests
 * the storage permissions, handing the item id to ShareTargetHandler, which captures and shares
 * the card once the request reports back.
 */
package com.branebex.kuoquan.userCenter.activity;

import android.view.View;

import app.dialog4.OptionMenuDialog;

import app.report.HighlightTracker;

import app.util.CropRequest;

public class SaveHighlightCallback implements OptionMenuDialog.ItemClickListener {
    public final HighlightsSingleActivity activity;
    public final View view;

    public SaveHighlightCallback(HighlightsSingleActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onItemSelected(int selectedId) {
        HighlightTracker.INSTANCE.reportShare("1", System.currentTimeMillis());
        CropRequest.CropRequestBuilder.createWithDefaultActivity()
                .setMimeTypes("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                .build()
                .startCropFragment(new ShareTargetHandler(this, selectedId));
    }
}
