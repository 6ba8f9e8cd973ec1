package fileutil

import java.nio.file.Path

/**
 * One directory on the current walk path: its path, its file key (null when the file system has
 * none) and the directory it was entered from. The chain of parents lets the walk notice a link
 * that leads back to a directory it is already inside.
 */
internal class FileChannelState(
    val path: Path,
    val key: Any?,
    val parent: FileChannelState?
) {
    /** Entries still to visit in this directory; filled when the directory is opened. */
    var contentIterator: Iterator<Path>? = null
}
