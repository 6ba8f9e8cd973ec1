/*
 * Converts drawables to bitmaps and sets their bounds, with arguments that default to the
 * drawable's current size or edges.
 */
package ext.drawable

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.Px

fun Drawable.toBitmap(
  @Px width: Int = intrinsicWidth,
  @Px height: Int = intrinsicHeight,
  config: Bitmap.Config? = null
): Bitmap {
  // A BitmapDrawable reuses its bitmap when no config is asked for or the config matches: it
  // returns the very same instance at intrinsic size, or a filtered scaled copy otherwise. Every
  // other case is drawn onto a new canvas.
  if (this is BitmapDrawable) {
    if ((config == null || bitmap.config == config)) {
      // Return the original bitmap when no scaling is needed.
      if (width == intrinsicWidth && height == intrinsicHeight) {
        return bitmap
      }
      return Bitmap.createScaledBitmap(bitmap, width, height, true)
    }
  }

  // The bounds are saved because drawing needs bounds of 0, 0, width, height, and restoring them
  // afterwards leaves the drawable's layout elsewhere unchanged.
  val previousLeft = bounds.left
  val previousTop = bounds.top
  val previousRight = bounds.right
  val previousBottom = bounds.bottom

  // createBitmap needs a positive width and height, so drawables without an intrinsic size need
  // explicit sizes; a missing config becomes ARGB_8888.
  val bitmap = Bitmap.createBitmap(width, height, config ?: Bitmap.Config.ARGB_8888)
  setBounds(0, 0, width, height)
  draw(Canvas(bitmap))

  setBounds(previousLeft, previousTop, previousRight, previousBottom)
  return bitmap
}

/**
 * Each edge defaults to its current value, so setBoundsTo(right = 100) moves only the right edge.
 */
fun Drawable.setBoundsTo(
  @Px left: Int = bounds.left,
  @Px top: Int = bounds.top,
  @Px right: Int = bounds.right,
  @Px bottom: Int = bounds.bottom
) = setBounds(left, top, right, bottom)
