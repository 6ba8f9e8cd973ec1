/*
 * Hands the avatar file and the BeanObserver to UserApi2.updateBackground, adding nothing.
 */
package app.bridge2;

import java.io.File;

import app.api.UserApi2;
import app.userpanel.AvatarContract;
import observer.BeanObserver;

public class FileApiImpl
        implements AvatarContract.AvatarModel {
    @Override
    public void requestAvatarUpload(File file, BeanObserver observer) {
        UserApi2.updateBackground(file, observer);
    }
}
