package image.decode

import android.graphics.Bitmap
import android.graphics.BitmapFactory

/**
 * Decodes a whole byte array into a Bitmap with the given BitmapFactory options, returning null
 * when it cannot be decoded.
 */
object ByteArrayDecoder : BitmapDecoder<ByteArray>() {
    override fun decode(data: ByteArray, ops: BitmapFactory.Options): Bitmap? {
        return BitmapFactory.decodeByteArray(data, 0, data.size, ops)
    }
}
