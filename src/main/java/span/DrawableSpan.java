package span;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * Shows a downloaded picture in place of the "[image]" mark of a chat text.
 */
public class DrawableSpan extends ImageSpan {

    public DrawableSpan(Bitmap bitmap) {
        super(bitmap);
    }

    public DrawableSpan(Drawable drawable) {
        super(drawable);
    }
}
