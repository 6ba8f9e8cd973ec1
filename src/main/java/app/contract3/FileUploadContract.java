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

        void uploadMicrophonePic(int roomId, String roomType, int microphoneIndex, File file, BeanObserver callback);

        void setMicrophoneName(int roomId, int roomType, int microphoneIndex, String name, ResultObserver callback);
    }

    public interface FileUploadActions {

        /**
         * A null file resets the seat picture; typeId comes back in onUploadResult.
         */
        void updateMicBackground(int roomId, String roomType, int micId, File file, int typeId);

        void updateMicName(int roomId, int roomType, int micId, String name, int typeId);
    }

    public interface FileUploadView extends BaseView {
        void onUploadStart();

        void onUploadProgress(int progress);

        /**
         * The request failed; its message was shown already.
         */
        void onUploadFinished();

        /**
         * The request went through; typeId is the one the action was given.
         */
        void onUploadResult(int typeId);
    }
}
