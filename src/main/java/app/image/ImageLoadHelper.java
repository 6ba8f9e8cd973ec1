package app.image;

import android.graphics.Bitmap;

/**
 * Loading of pictures as bitmaps, for places that draw them themselves (PAG layers, share thumbnails).
 */
public class ImageLoadHelper {

    /**
     * Told once per load: the decoded bitmap, or that the picture could not be loaded.
     */
    public interface ImageLoadCallback {

        void onLoaded(Bitmap bitmap);


        void onFailed();
    }
}
