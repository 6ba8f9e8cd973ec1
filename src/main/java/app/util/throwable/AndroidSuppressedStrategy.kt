/*
 * Supplies Kotlin's platform hooks for suppressed exceptions on Android. From SDK 19 onward it
 * uses Throwable's own methods, and on older levels it defers to the base implementation. SdkInfo
 * reads the SDK level once by reflection, so the class still works where android.os.Build cannot
 * be loaded.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.util.throwable

import kotlin.internal.PlatformImplementations

internal open class AndroidSuppressedStrategy : PlatformImplementations() {

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (isAtLeastSdk(19)) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    override fun getSuppressed(exception: Throwable): List<Throwable> {
        return if (isAtLeastSdk(19)) {
            exception.suppressed.toList()
        } else {
            super.getSuppressed(exception)
        }
    }

    object SdkInfo {
        // Read by reflection; null when unavailable or not positive.
        @JvmField
        val sdkInt: Int? = try {
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null) as? Int
        } catch (e: Throwable) {
            null
        }.takeIf { (it ?: 0) > 0 }
    }

    // An unknown SDK level counts as new enough.
    fun isAtLeastSdk(version: Int): Boolean {
        // For example, with SDK_INT 21, isAtLeastSdk(19) returns true and Throwable.addSuppressed
        // is called directly.
        val sdkInt = SdkInfo.sdkInt ?: return true
        return sdkInt >= version
    }
}
