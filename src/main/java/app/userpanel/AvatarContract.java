/*
 * Declares the interfaces for choosing and uploading an avatar: the presenter gets the chosen
 * File, and the model uploads a File and reports through a BeanObserver.
 */
package app.userpanel;

import app.base.BaseView;

import java.io.File;

import observer.BeanObserver;

public interface AvatarContract {
    interface AvatarView extends BaseView {

        void showAvatarUrl(String avatarUrl);

        void showAvatarState();
    }

    interface AvatarPresenter {
        void onAvatarSelected(File avatarPath);
    }

    interface AvatarModel {
        void requestAvatarUpload(File file, BeanObserver observer);
    }
}
