/*
 * Uploads a chosen avatar file and reports the outcome to the view. A path that is not a regular
 * file is rejected locally. An upload error resets the avatar state and shows a failure toast for
 * its code, and success hands the result's string form to showAvatarUrl.
 */
package app.presenter5;

import app.base.presenter.BasePresenter2;
import app.bridge2.FileApiImpl;
import app.userpanel.AvatarContract;
import app.util.AppUtils;
import app.util.ToastHelper;

import com.branebex.kuoquan.base.request.exception.ApiException;

import observer.BeanObserver;

import java.io.File;

public class PicUploadPresenter extends BasePresenter2<AvatarContract.AvatarView> implements AvatarContract.AvatarPresenter {

    public final FileApiImpl imageModel = new FileApiImpl();

    public PicUploadPresenter(AvatarContract.AvatarView view) {
        super(view);
    }

    @Override
    public void onAvatarSelected(File file) {

        // isFile is false for directories and missing paths, so these never reach the upload
        // request, but the view is still told to show its avatar state.
        if (!file.isFile()) {
            ToastHelper.showShort("图片解析失败，请重试");
            runOnView((view) -> view.showAvatarState());

            return;
        }

        imageModel.requestAvatarUpload(file, new BeanObserver() {
            @Override
            public void onApiError(ApiException e) {
                runOnView((view) -> {
                    view.showAvatarState();
                    AppUtils.showRequestFailedToast(e.getCode());
                });
            }

            @Override
            public void onSuccess(Object bean) {
                runOnView((view) -> {
                    // The result is used only through toString, so whatever object the model
                    // returns becomes the URL text.
                    view.showAvatarUrl(bean.toString());
                });
            }
        });

    }
}
