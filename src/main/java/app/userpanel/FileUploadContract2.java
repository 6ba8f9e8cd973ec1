/*
 * Declares an upload contract in which a File is sent together with an int value, and progress,
 * success or failure is reported back to the view.
 */
package app.userpanel;

import java.io.File;

import app.base.BaseView;
import observer.BeanObserver;

public interface FileUploadContract2 {
    interface FileUploadView extends BaseView {
        void showProgress(int i, int width);

        void showUploadSuccess(int i, int width);

        void showUploadError(int path, String errorMsg);
    }

    interface FileUploadPresenter {
        void startUpload(int i, File setNewFile);
    }

    interface FileUploadModel {
        /**
         * Uses a BeanObserver with a String result, unlike the ResultObserver callbacks in the
         * other contracts.
         */
        void uploadFile(int i, File setNewFile, BeanObserver<String> observer);
    }
}
