/*
 * Shares UserApi2.uploadPicture with FileUploadApiImpl; here it is reached through uploadFile,
 * with pre in the first position.
 */
package app.bridge2;

import java.io.File;

import app.api.UserApi2;
import app.userpanel.FileUploadContract2;
import observer.BeanObserver;

public class ImageUploadApiImpl
        implements FileUploadContract2.FileUploadModel {
    @Override
    public void uploadFile(int pre, File file, BeanObserver<String> observer) {
        UserApi2.uploadPicture(pre, file, observer);
    }
}
