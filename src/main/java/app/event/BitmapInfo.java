/*
 * Bundles a bitmap with a width and height in public fields, set without checks.
 */
package app.event;

import android.graphics.Bitmap;

public class BitmapInfo {
    public int width;
    public int height;
    public Bitmap bitmap;

    public BitmapInfo(int width, int height, Bitmap bitmap) {
        this.width = width;
        this.height = height;
        this.bitmap = bitmap;
    }
}
