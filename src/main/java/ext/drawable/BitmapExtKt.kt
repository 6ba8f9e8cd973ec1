/*
 * Wraps a Bitmap in a BitmapDrawable that uses the given Resources for density scaling.
 */
package ext.drawable

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable

fun Bitmap.toDrawable(resources: Resources): BitmapDrawable = BitmapDrawable(resources, this)
