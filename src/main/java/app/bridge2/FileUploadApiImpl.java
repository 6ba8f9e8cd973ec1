/*
 * Passes client, the file and a BeanObserver typed for a String result to UserApi2.uploadPicture.
 */
package app.bridge2;

import java.io.File;

import app.api.UserApi2;
import app.userpanel.FileUploadContract;
import observer.BeanObserver;

public class FileUploadApiImpl
        implements FileUploadContract.FileUploadModel {
    @Override
    public void requestFileUpload(int client, File file, BeanObserver<String> observer) {
        UserApi2.uploadPicture(client,file,observer);
    }
}
