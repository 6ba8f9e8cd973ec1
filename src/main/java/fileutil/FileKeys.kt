/*
 * Finds whether a walk entry denotes the same file as any of its ancestors. It compares file keys
 * when both keys exist and otherwise asks the file system. It also reads those keys, giving null
 * when they are unavailable.
 */
package fileutil

import java.io.IOException
import java.nio.file.Files
import java.nio.file.LinkOption
import java.nio.file.Path
import java.nio.file.attribute.BasicFileAttributes

// Walks up the parent chain looking for an entry that denotes the same file
private val FileChannelState.hasSameFileInChain: Boolean
    get() {
        var entry: FileChannelState? = parent
        while (entry != null) {
            // Two known keys are compared directly and never fall back to isSameFile; an entry
            // that cannot be checked counts as different.
            if (entry.key != null && key != null) {
                if (entry.key == key) return true
            } else if (
                try {
                    Files.isSameFile(entry.path, path)
                } catch (e: IOException) {
                    false
                } catch (e: SecurityException) {
                    false
                }
            ) {
                return true
            }
            entry = entry.parent
        }
        return false
    }

internal val FileChannelState.isSameFileEntry: Boolean
    get() = hasSameFileInChain

internal fun fileKeyOf(path: Path, options: Array<LinkOption>): Any? =
    readFileKey(path, options)

private fun readFileKey(path: Path, linkOptions: Array<LinkOption>): Any? {
    // Any failure yields null, and so does a file system that offers no key.
    return runCatching {
        Files.readAttributes(path, BasicFileAttributes::class.java, *linkOptions).fileKey()
    }.getOrNull()
}
