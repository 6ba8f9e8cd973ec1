/*
 * Crop callback for replacing an existing photo from the album: when the cropped file is ready, it
 * marks that photo uploading and uploads it to the photo's own serverIndex. Crop failures are
 * ignored.
 */
package app.mention;

import app.util.CropRequest;

import java.io.File;

public class AlbumResultCallback implements CropRequest.CropCallback {

    public final PicMenuListener menuListener;

    public AlbumResultCallback(PicMenuListener listener) {
        this.menuListener = listener;
    }

    @Override
    public void onFileReady(String type, File file) {
        menuListener.picItem.uploadStatus = ProfileEditFragment.PicAdapter.UPLOAD_STATUE_UPLOADING;
        menuListener.fragment.uploadPresenter.startUpload(menuListener.picItem.serverIndex, file);
    }

    @Override
    public void onFailure(Throwable e) {

    }
}
