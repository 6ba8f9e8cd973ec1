/*
 * Writes the receiver string to the Android info log under the given tag.
 */
package app.net

import android.util.Log

fun String.logInfo(tag: String) {
    // 调试日志通道
    Log.i(tag, this)
}
