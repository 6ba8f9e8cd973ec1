/*
 * Uploads a file through FileUploadApiImpl and forwards the outcome to the view. Each callback is
 * tagged with the caller's from value. A success passes the returned string to showUploadResult,
 * an API error passes its code to showUploadState, and an error-code callback passes the code to
 * showUploadProgress.
 */
package app.presenter5;

import app.base.presenter.BasePresenter2;

import com.branebex.kuoquan.base.request.exception.ApiException;

import java.io.File;

import observer.BeanObserver;

import app.userpanel.FileUploadContract;

import app.bridge2.FileUploadApiImpl;

public class AvatarUploadPresenter extends BasePresenter2<FileUploadContract.FileUploadView> implements FileUploadContract.FileUploadPresenter {


    public FileUploadContract.FileUploadModel model;

    public AvatarUploadPresenter(FileUploadContract.FileUploadView view) {
        super(view);
        model = new FileUploadApiImpl();
    }


    @Override
    public void onFileUploaded(final int from, final int to, File file) {
        // Only to and file go to the model; from is never sent and is only echoed back to the
        // view.
        model.requestFileUpload(to, file, new BeanObserver<String>() {

            @Override
            public void onSuccess(String bean) {
                dispatchToView((view) -> view.showUploadResult(from, bean));
            }

            @Override
            public void onApiError(final ApiException e) {
                dispatchToView((view) -> view.showUploadState(from, e.getCode()));
            }

            @Override
            public void onErrorCode(final int code) {
                dispatchToView((view) -> view.showUploadProgress(from, code));
            }
        });
    }
}
