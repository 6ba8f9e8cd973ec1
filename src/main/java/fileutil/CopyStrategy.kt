/*
 * Defines the single copy step applied to each walked source entry.
 */
package fileutil

import java.nio.file.Path

internal interface CopyStrategy {
    fun Path.copyEntry(target: Path, followLinks: Boolean): FileVisitAction
}
