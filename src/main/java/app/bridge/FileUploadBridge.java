/*
 * Forwards seat picture uploads and seat renames to LantaRenApi without changing any argument. The
 * upload reports through a BeanObserver while the rename uses a ResultObserver, so the two
 * callbacks are not interchangeable.
 */
package app.bridge;

import app.api.LantaRenApi;
import app.contract3.FileUploadContract;

import java.io.File;

import observer.ResultObserver;
import observer.BeanObserver;

/**
 * File Upload Bridge
 */
public class FileUploadBridge implements FileUploadContract.FileUploadCall {

    @Override
    public void uploadMicrophonePic(int roomId, String path, int scene,
                                    File file, BeanObserver callback) {
        LantaRenApi.uploadMicrophonePic(roomId, path, scene, file, callback);
    }

    @Override
    public void setMicrophoneName(int roomId, int roomType, int microphoneIndex,
                                  String name, ResultObserver callback) {
        LantaRenApi.setMicrophoneName(roomId, roomType, microphoneIndex, name, callback);
    }
}
