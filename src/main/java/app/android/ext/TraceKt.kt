/*
 * Runs a block inside a named trace section.
 */
package app.android.ext

import androidx.core.os.TraceCompat

@Suppress("NOTHING_TO_INLINE", "DEPRECATION")
@Deprecated("Use androidx.tracing.Trace instead", replaceWith = ReplaceWith("trace(sectionName)", "androidx.tracing.trace"))
inline fun <T> trace2(sectionName: String, block: () -> T): T {
  TraceCompat.beginSection(sectionName)
  // finally keeps begin and end paired even when the block throws.
  try {
    return block()
  } finally {
    TraceCompat.endSection()
  }
}
