/*
 * Creates ColorDrawables from either a Color object or a packed ARGB color int.
 */
package ext.drawable

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import androidx.annotation.ColorInt
import androidx.annotation.RequiresApi

/**
 * Color.toArgb exists only from API 26, which is why this overload carries that requirement.
 */
@RequiresApi(Build.VERSION_CODES.O)
fun Color.toColorDrawable() = ColorDrawable(toArgb())

fun @receiver:ColorInt Int.toColorDrawable() = ColorDrawable(this)
