/*
 * Works out a power-of-two inSampleSize from outWidth and outHeight, which must already be filled
 * by a bounds-only decode.
 */
package image.decode

import android.graphics.BitmapFactory

// 采集sampleSize, 减少内存开销
object SampleSizeCalculator {
    fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        var (hei, wid) = options.outHeight to options.outWidth
        var inSampleSize = 1

        // A non-positive requested size, or an image that already fits, keeps the size at 1.
        if (reqHeight > 0 && reqWidth > 0 && (hei > reqHeight || wid > reqWidth)) {
            val halfHeight: Int = hei / 2
            val halfWidth: Int = wid / 2

            // Keeps doubling while both halves still meet the request; for 4000x3000 into 1000x750
            // this gives 1, 2, then 4.
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }

        return inSampleSize
    }
}
