/*
 * Computes the path of one path relative to another after normalizing both, and refuses inputs it
 * cannot express relatively. For example, path a/b against base a gives b, and a/b against the
 * empty base gives a/b.
 */
package fileutil

import java.nio.file.Path
import java.nio.file.Paths

internal object PathUtils {
    val CURRENT_DIR: Path = Paths.get("")
    val PARENT_DIR: Path = Paths.get("..")

    fun relativize(path: Path, base: Path): Path {
        val normalPath = path.normalize()
        val normalBase = base.normalize()
        val basePathToNormalPath = normalBase.relativize(normalPath)

        val nameCount = minOf(normalBase.nameCount, normalPath.nameCount)
        // Each leading .. in the base must be matched by a .. in the path at the same index; base
        // ../x with path y throws.
        for (i in 0 until nameCount) {

            if (normalBase.getName(i) != PARENT_DIR) {
                break
            }

            if (normalPath.getName(i) != PARENT_DIR) {
                throw IllegalArgumentException("Unable to compute relative path")
            }
        }

        val startsFromCurrent = normalBase == CURRENT_DIR

        // An empty base returns the normalized path directly instead of the relativize result.
        return if (normalPath != normalBase && startsFromCurrent) {
            normalPath
        } else {
            // the relative path may end with a separator, so remove it
            if (basePathToNormalPath.toString().endsWith(basePathToNormalPath.fileSystem.separator)) {
                basePathToNormalPath
                    .fileSystem
                    .getPath(
                        basePathToNormalPath
                            .toString()
                            .dropLast(basePathToNormalPath.fileSystem.separator.length)
                    )
            } else {
                basePathToNormalPath
            }
        }
    }
}
