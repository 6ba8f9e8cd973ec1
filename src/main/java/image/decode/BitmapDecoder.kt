package image.decode

import android.graphics.Bitmap
import android.graphics.BitmapFactory

/**
 * Decodes a bitmap from one kind of source. [decode] does the plain decode with the given
 * options; [decodeSampled] first reads only the bounds and then decodes with the sample size
 * [SampleSizeCalculator] picks for the requested size.
 */
abstract class BitmapDecoder<T> {

    abstract fun decode(data: T, ops: BitmapFactory.Options): Bitmap?

    /**
     * A non-positive reqWidth or reqHeight decodes at full size.
     */
    fun decodeSampled(data: T, reqWidth: Int, reqHeight: Int): Bitmap? {
        val ops = BitmapFactory.Options()
        ops.inJustDecodeBounds = true
        decode(data, ops)
        ops.inSampleSize = SampleSizeCalculator.calculateInSampleSize(ops, reqWidth, reqHeight)
        ops.inJustDecodeBounds = false
        return decode(data, ops)
    }
}
