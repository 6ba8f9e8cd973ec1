/*
 * Declares upload interfaces: the presenter gets an id, a type and a File, and the model uploads
 * the File for that type and reports a String through a typed BeanObserver; the view shows int
 * states, progress and a String result.
 */
package app.userpanel;

import app.base.BaseView;

import java.io.File;

import observer.BeanObserver;

public interface FileUploadContract {
    interface FileUploadView extends BaseView {
        void showUploadState(int code, int state);

        void showUploadProgress(int width, int state);

        void showUploadResult(int width, String content);
    }

    interface FileUploadPresenter {
        void onFileUploaded(int id, int type, File file);
    }

    interface FileUploadModel {
        void requestFileUpload(int type, File file, BeanObserver<String> observer);
    }
}
