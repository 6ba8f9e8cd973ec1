// Stand-in for org.libpag.PAGImage (libpag; native in the served AAR): a replacement image for an
// image layer, here the bitmap itself.
package org.libpag;

import android.graphics.Bitmap;

public class PAGImage {
    private final Bitmap bitmap;
    private int scaleMode = PAGScaleMode.LetterBox;

    private PAGImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static PAGImage FromBitmap(Bitmap bitmap) {
        return bitmap == null ? null : new PAGImage(bitmap);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int width() {
        return bitmap.getWidth();
    }

    public int height() {
        return bitmap.getHeight();
    }

    public void setScaleMode(int mode) {
        scaleMode = mode;
    }

    public int scaleMode() {
        return scaleMode;
    }
}
