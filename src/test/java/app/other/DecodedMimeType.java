package app.other;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * BitmapFactory.decodeFile as on a device: it also tells the image's MIME type (outMimeType), which the photo
 * picker reads before handing a picked file back. Robolectric's legacy graphics (the native ones have no Linux
 * Arm build) give it from decodeStream only, so decodeFile decodes the file's stream.
 */
@Implements(BitmapFactory.class)
public class DecodedMimeType extends ShadowBitmapFactory {
    @Implementation
    protected static Bitmap decodeFile(String path, BitmapFactory.Options options) {
        try (InputStream in = new BufferedInputStream(new FileInputStream(path))) {
            return decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }
}
