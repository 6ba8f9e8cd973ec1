/*
 * Declares an image picker contract for camera, album, crop and pick flows started from a
 * Fragment. It also declares a callback that receives the selected file path and the compressed
 * file.
 */
package contract;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.base.BaseView;

import java.io.File;

public interface ActivityResultContract {
    interface ImagePickerContract {
        /**
         * The four request codes are distinct, so onActivityResult can tell which flow returned.
         */
        int REQUEST_CODE_CAMERA = 19011;
        int REQUEST_CODE_ALBUM = 19022;
        int REQUEST_CODE_CROP = 19033;
        int REQUEST_CODE_PICK = 19034;

        void openCamera(Fragment fragment);
        void openAlbum(Fragment fragment);
        void onActivityResult(Fragment fragment , int requestCode, int resultCode, Intent data);
        void onProgressChanged(int modifier, int size);
    }

    interface FileUploadCallback extends BaseView {
        void onFileSelected(String path);
        void onFileCompressed(String path, File file);
    }
}
