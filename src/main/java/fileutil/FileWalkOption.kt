/*
 * Settings that a file-tree walk can be configured with.
 */
package fileutil

enum class FileWalkOption {
    INCLUDE_DIRECTORIES,

    BREADTH_FIRST,

    FOLLOW_LINKS
}
