/*
 * Uploads a file under a given operate code through an ImageUploadApiImpl model, using a
 * BeanObserver with three outcomes. A success string first triggers a refresh of the current
 * user's info in SessionManager, then goes to the view. A code from onErrorCode goes to
 * showProgress, and an ApiException's code goes to showUploadSuccess. operate is passed back to
 * the view on every path alongside the result.
 */
package app.presenter5;

import app.base.presenter.BasePresenter2;

import com.branebex.kuoquan.base.request.exception.ApiException;

import java.io.File;

import app.userpanel.FileUploadContract2;

import app.bridge2.ImageUploadApiImpl;

import observer.BeanObserver;

import app.session.SessionManager;

public class UploadPresenter extends BasePresenter2<FileUploadContract2.FileUploadView> implements FileUploadContract2.FileUploadPresenter {

    public FileUploadContract2.FileUploadModel model;

    public UploadPresenter(FileUploadContract2.FileUploadView view) {
        super(view);
        this.model = new ImageUploadApiImpl();
    }

    @Override
    public void startUpload(final int operate, File targetFile) {
        this.model.uploadFile(operate, targetFile, new BeanObserver<String>() {
            @Override
            public void onSuccess(String s) {
                // The session refresh is requested before the view is notified of the result.
                SessionManager.getInstance().refreshSelfInfo();
                runOnView(view -> notifySuccess(operate, s, view));
            }

            @Override
            public void onErrorCode(int i) {
                // The integer from onErrorCode is forwarded unchanged, together with operate.
                runOnView(view -> notifyProgress(operate, i, view));
            }

            @Override
            public void onApiError(ApiException e) {
                runOnView(view -> notifyUploadSuccess(operate, e, view));
            }
        });
    }

    private void notifySuccess(int operate, String result, FileUploadContract2.FileUploadView view) {
        view.showUploadError(operate, result);
    }

    private void notifyUploadSuccess(int operate, ApiException e, FileUploadContract2.FileUploadView view) {
        view.showUploadSuccess(operate, e.getCode());
    }

    private void notifyProgress(int operate, int result, FileUploadContract2.FileUploadView view) {
        view.showProgress(operate, result);
    }
}
