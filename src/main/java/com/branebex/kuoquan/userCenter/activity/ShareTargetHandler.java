/*
 * Runs the chosen share option once the storage-permission request reports back through
 * onCancel(). Each option snapshots the activity's capture area with captureBitmap: the in-app
 * friend option leaves the watermark off, and the four external options turn it on. The in-app
 * path saves the image, opens RelationWallActivity and hands the file to CropResultCallback. The
 * external paths save to storage and pass the file to platform share helpers, and a menu id
 * matching no case does nothing.
 */
package com.branebex.kuoquan.userCenter.activity;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.friend.activity.RelationWallActivity;

import app.login.QqManager;

import app.util.ColorUtils;
import app.util.CropRequest;
import app.util.FileUtils;

import app.wechat.WeChatHelper;

import java.io.File;
import java.util.UUID;

public class ShareTargetHandler extends CropRequest.PermissionCallback {
    public final SaveHighlightCallback saveCallback;
    /**
     * Id of the item picked in the option menu; it selects the case in onCancel().
     */
    public final int selectedId;

    public ShareTargetHandler(SaveHighlightCallback saveCallback, int selectedId) {
        this.saveCallback = saveCallback;
        this.selectedId = selectedId;
    }

    @Override
    public void onCancel() {
        Bitmap bitmap;
        switch (selectedId) {
            case R.id.ll_kuokuo_tag:
                // This case stores the image with saveBitmapToPictures under a random UUID name,
                // while the external cases use saveBitmapToStorage.
                bitmap = saveCallback.activity.captureBitmap(saveCallback.activity.binding.captureArea, false);
                //保存图片到本地，选择好友后通过聊天发送
                File file = FileUtils.saveBitmapToPictures(bitmap, UUID.randomUUID().toString());
                Bundle bundle = new Bundle();
                // The viewed user's id goes along as CLEARUSERID, parsed from the activity's
                // userId string.
                bundle.putInt("CLEARUSERID", ColorUtils.parseInt(saveCallback.activity.userId));
                // Opens the friend picker and delivers its result to CropResultCallback together
                // with the saved file.
                CropRequest.CropRequestBuilder.createWithDefaultActivity()
                        .build()
                        .navigateSavingState(RelationWallActivity.class, bundle,
                                new CropResultCallback(this, file));
                break;
            case R.id.ll_weixin_tag:
                // External shares capture with the watermark visible. The four cases differ only
                // in the helper called and whether it takes the File or its absolute path.
                bitmap = saveCallback.activity.captureBitmap(saveCallback.activity.binding.captureArea, true);
                file = FileUtils.saveBitmapToStorage(bitmap, UUID.randomUUID().toString());
                WeChatHelper.getInstance().shareImageToSession(file);
                break;
            case R.id.ll_friend_tag:
                bitmap = saveCallback.activity.captureBitmap(saveCallback.activity.binding.captureArea, true);
                file = FileUtils.saveBitmapToStorage(bitmap, UUID.randomUUID().toString());
                WeChatHelper.getInstance().shareImageToTimeline(file);
                break;
            case R.id.ll_qq_tag:
                bitmap = saveCallback.activity.captureBitmap(saveCallback.activity.binding.captureArea, true);
                file = FileUtils.saveBitmapToStorage(bitmap, UUID.randomUUID().toString());
                QqManager.getInstance().shareImageToQq(file.getAbsolutePath());
                break;
            case R.id.ll_zone_tag:
                bitmap = saveCallback.activity.captureBitmap(saveCallback.activity.binding.captureArea, true);
                file = FileUtils.saveBitmapToStorage(bitmap, UUID.randomUUID().toString());
                QqManager.getInstance().shareImageToQzone(file.getAbsolutePath());
                break;
        }
    }

    /**
     * A permission error ends the flow with nothing captured or shared.
     */
    @Override
    public void onError(Throwable throwable) {

    }
}
