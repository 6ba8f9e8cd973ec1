package fileutil

import java.io.IOException
import java.nio.file.FileSystemLoopException
import java.nio.file.Files
import java.nio.file.Path

/**
 * Lazily walks the file tree under [start]. Files are always yielded; directories only with
 * [FileWalkOption.INCLUDE_DIRECTORIES]. Depth first unless [FileWalkOption.BREADTH_FIRST];
 * symbolic links are followed only with [FileWalkOption.FOLLOW_LINKS], and a followed link that
 * leads back into a directory on the current path throws FileSystemLoopException.
 */
open class FileTreeWalkBase(
    var start: Path? = null,
    var options: Array<FileWalkOption> = emptyArray()
) : Sequence<Path> {

    private val followLinks: Boolean get() = FileWalkOption.FOLLOW_LINKS in options
    private val includeDirectories: Boolean get() = FileWalkOption.INCLUDE_DIRECTORIES in options
    private val isBFS: Boolean get() = FileWalkOption.BREADTH_FIRST in options

    override fun iterator(): Iterator<Path> {
        val root = start ?: return emptyList<Path>().iterator()
        return if (isBFS) bfsIterator(root) else dfsIterator(root)
    }

    private fun isDirectory(path: Path): Boolean =
        Files.isDirectory(path, *LinkOptions.toLinkOptions(followLinks))

    private fun open(node: FileChannelState): Iterator<Path> {
        if (followLinks && node.isSameFileEntry) {
            throw FileSystemLoopException(node.path.toString())
        }
        return try {
            Files.newDirectoryStream(node.path).use { stream -> stream.toList() }.iterator()
        } catch (e: IOException) {
            // An unreadable directory contributes no entries.
            emptyList<Path>().iterator()
        }
    }

    private fun node(path: Path, parent: FileChannelState?): FileChannelState =
        FileChannelState(path, fileKeyOf(path, LinkOptions.toLinkOptions(followLinks)), parent)

    private fun dfsIterator(root: Path): Iterator<Path> = iterator {
        if (!isDirectory(root)) {
            if (Files.exists(root, *LinkOptions.toLinkOptions(followLinks))) yield(root)
            return@iterator
        }
        val stack = ArrayDeque<FileChannelState>()
        val rootNode = node(root, null)
        rootNode.contentIterator = open(rootNode)
        if (includeDirectories) yield(root)
        stack.addLast(rootNode)
        while (stack.isNotEmpty()) {
            val top = stack.last()
            val children = top.contentIterator!!
            if (!children.hasNext()) {
                stack.removeLast()
                continue
            }
            val child = children.next()
            if (isDirectory(child)) {
                val childNode = node(child, top)
                childNode.contentIterator = open(childNode)
                if (includeDirectories) yield(child)
                stack.addLast(childNode)
            } else {
                yield(child)
            }
        }
    }

    private fun bfsIterator(root: Path): Iterator<Path> = iterator {
        val queue = ArrayDeque<FileChannelState>()
        queue.addLast(node(root, null))
        while (queue.isNotEmpty()) {
            val current = queue.removeFirst()
            if (isDirectory(current.path)) {
                val children = open(current)
                if (includeDirectories) yield(current.path)
                for (child in children) queue.addLast(node(child, current))
            } else if (Files.exists(current.path, *LinkOptions.toLinkOptions(followLinks))) {
                yield(current.path)
            }
        }
    }
}
