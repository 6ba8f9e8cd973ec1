/*
 * A share dialog that sends an image file instead of a web page for the four QqManager and
 * WeChatHelper channels. For those clicks it checks imagePath and passes storage permission
 * strings to a CropRequest. From that request's onCancel callback it downloads the image and
 * shares the file, while other entries keep the parent behaviour. After a successful channel call
 * it also reports sourceId and posts a web view callback event.
 */
package app.dialog4;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.hjq.toast.ToastUtils;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.main.activity.WebViewActivity;

import app.api.ActivityApi;
import app.core.ActivityLifecycleTracker;
import app.login.QqManager;
import app.util.CropRequest;
import app.util.DownloadManager;
import app.wechat.WeChatHelper;

import androidx.annotation.NonNull;

import java.io.File;

public class ShareImageSelectDialog extends ShareDialog {
    public static String TAG = "ImageShareSelectDialog";
    public String imagePath;
    public String sourceId;

    public static ShareImageSelectDialog create(Context... context) {
        // Uses the first argument when one is given and not null, otherwise the current activity
        // from ActivityLifecycleTracker. The no-argument ShareDialog constructor then supplies the
        // invite content.
        Context cx = context.length == 0 ? null : context[0];
        if (cx == null) cx = ActivityLifecycleTracker.getInstance().getCurrentActivity();
        return new ShareImageSelectDialog(cx);
    }

    public ShareImageSelectDialog(@NonNull Context context) {
        super(context);
    }

    public ShareImageSelectDialog setImagePath(String imagePath) {
        this.imagePath = imagePath;
        return this;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.ll_share_weChat:
            case R.id.ll_share_weChat_circle:
            case R.id.ll_share_qq:
            case R.id.ll_share_qq_zone:
                break;
            default:
                super.accept(view);
                // The parent accept already dismisses for most ids. This call also closes the
                // dialog for ll_container, which the parent leaves open.
                dismiss();
                return;
        }
        // A null or empty imagePath ends the share with a toast and closes the dialog before any
        // request or download.
        if (TextUtils.isEmpty(imagePath)) {
            ToastUtils.show("分享图片失误");
            dismiss();
            return;
        }

        final CropRequest.CropRequestBuilder builder=CropRequest.CropRequestBuilder.createWithDefaultActivity();
        // The builder receives the two external storage permission strings through setMimeTypes.
        builder.setMimeTypes(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        builder.build().startCropFragment(new CropRequest.PermissionCallback() {
            // The download and share run from onCancel. The download source is imagePath itself,
            // and the clicked view is captured so shareByChannel can pick the channel later.
            @Override
            public void onCancel() {
                // 权限通过后下载图片再分享
                DownloadManager.getInstance().downloadWithCallback(imagePath, new DownloadManager.DownloadCallback() {
                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show("分享图片失误");
                        dismiss();
                    }

                    @Override
                    public void onComplete(File file, String fileName) {
                        // Any exception from sharing is routed to the download onError, which
                        // shows a toast and closes the dialog.
                        try {
                            shareByChannel(view, file);
                        } catch (Exception e) {
                            onError(e);
                        }
                    }
                });

            }

            // This failure path only shows a toast; the dialog stays open.
            @Override
            public void onError(Throwable throwable) {
                ToastUtils.show("权限申请失败！");
            }
        });
    }

    public final void shareByChannel(final View v, File file) throws Exception {
        // WeChatHelper receives the File, while QqManager receives its absolute path.
        switch (v.getId()) {
            case R.id.ll_share_weChat:
                WeChatHelper.getInstance().shareImageToSession(file);
                finishShare();
                break;
            case R.id.ll_share_weChat_circle:
                WeChatHelper.getInstance().shareImageToTimeline(file);
                finishShare();
                break;


            case R.id.ll_share_qq:
                QqManager.getInstance().shareImageToQq(file.getAbsolutePath());
                finishShare();
                break;
            case R.id.ll_share_qq_zone:
                QqManager.getInstance().shareImageToQzone(file.getAbsolutePath());
                finishShare();
                break;
            default:
                super.accept(v);
                break;
        }
        dismiss();
    }

    public final void finishShare() {
        // Reports sourceId through ActivityApi and notifies WebViewActivity. It runs only after a
        // channel call returned without throwing.
        ActivityApi.shareActivity(sourceId);
        WebViewActivity.postCallbackEvent();
    }


}
