/*
 * Runs the share chosen in the share dialog once storage permission is granted. Each target
 * captures the activity's captureLayout and saves it under a random UUID name. The WeChat targets
 * get the saved file, and the QQ targets get its absolute path. The in-app target opens
 * RelationWallActivity and hands the file to ShareImageResult.
 */
package com.branebex.kuoquan.userCenter.activity;

import android.os.Bundle;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.friend.activity.RelationWallActivity;

import gx.WeChatShare;

import java.io.File;
import java.util.UUID;

import ot.QqShare;

import utils.AmountParser;
import xv.ImageFileUtils;
import util.PermissionHelper;

public class ShareTargetAction extends PermissionHelper.PermissionCallback {
    public final SharePickCallback pickCallback;
    /**
     * A view id from the share dialog, matched against R.id values in onGranted; an unmatched id
     * does nothing.
     */
    public final int choice;

    public ShareTargetAction(SharePickCallback pickCallback, int choice) {
        this.pickCallback = pickCallback;
        this.choice = choice;
    }

    @Override
    public void onFailure(Throwable throwable) {

    }

    @Override
    public void onGranted() {
        switch (choice) {
            case R.id.ll_friend_tag:
                WeChatShare.getInstance().shareToFriends(ImageFileUtils.saveToCache(pickCallback.activity
                        .captureView(pickCallback.activity.binding.captureLayout, true), UUID.randomUUID().toString()));
                break;
            case R.id.ll_qq_tag:
                QqShare.getInstance().shareToQq(ImageFileUtils.saveToCache(pickCallback.activity
                        .captureView(pickCallback.activity.binding.captureLayout, true), UUID.randomUUID().toString())
                        .getAbsolutePath());
                break;
            case R.id.ll_weixin_tag:
                WeChatShare.getInstance().shareToWeChat(ImageFileUtils.saveToCache(pickCallback.activity
                        .captureView(pickCallback.activity.binding.captureLayout, true), UUID.randomUUID().toString()));
                break;
            case R.id.ll_zone_tag:
                QqShare.getInstance().shareToQzone(ImageFileUtils.saveToCache(pickCallback.activity
                        .captureView(pickCallback.activity.binding.captureLayout, true), UUID.randomUUID().toString())
                        .getAbsolutePath());
                break;
            // Unlike the other targets, this one passes false to captureView and saves through
            // saveToFile rather than the cache.
            case R.id.ll_kuokuo_tag:
                File file = ImageFileUtils.saveToFile(pickCallback.activity
                        .captureView(pickCallback.activity.binding.captureLayout, false), UUID
                        .randomUUID().toString());
                Bundle bundle = new Bundle();
                // The activity's userId is parsed to an int for the launched activity's bundle.
                bundle.putInt("CLEARUSERID", AmountParser.parseUserId(pickCallback.activity.userId));
                PermissionHelper.PermissionBuilder.get().build()
                        .startActivity(RelationWallActivity.class, bundle, new ShareImageResult(this, file));
                break;
        }
    }
}
