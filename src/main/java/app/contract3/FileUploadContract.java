package app.contract3;

import java.io.File;

import app.base.BaseView;
import observer.BeanObserver;
import observer.ResultObserver;

/**
 * A class rather than an interface, holding public nested interfaces for file uploads.
 */
public class FileUploadContract {
    public interface FileUploadCall {
        /**
         * Upload reports through BeanObserver, while submitUpload uses ResultObserver; the two
         * callbacks are not interchangeable.
         */
        void uploadFile(int flag, String reason, int type, File file, BeanObserver callback);

        void submitUpload(int loadingState, int code, int currentMoney, String filePath,ResultObserver callback);

    }

    public interface FileUploadActions {

        void uploadFileAction(int flag, String description, int reason, File file, int type);

        void submitUploadAction(int flag, int userId, int type, String filePath, int code);
    }

    public interface FileUploadView extends BaseView {

        void onUploadStart();


        /**
         * Progress is delivered as an int.
         */
        void onUploadProgress(int limit);


        void onUploadEnd();


        void onUploadError(int errorCode);
    }
}
