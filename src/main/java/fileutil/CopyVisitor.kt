/*
 * Copies one entry to its target and always lets the walk continue.
 */
package fileutil

import java.nio.file.Files
import java.nio.file.LinkOption
import java.nio.file.Path

internal object CopyVisitor : CopyStrategy {
    override fun Path.copyEntry(target: Path, followLinks: Boolean): FileVisitAction {
        val linkOptions = LinkOptions.toLinkOptions(followLinks)
        // Nothing is copied when both are directories, which keeps an existing target directory
        // intact.
        if (!Files.isDirectory(this, *linkOptions) || !Files.isDirectory(target, LinkOption.NOFOLLOW_LINKS)) {
            Files.copy(this, target, *linkOptions)
        }
        return FileVisitAction.CONTINUE
    }
}
