/*
 * Outcomes of visiting one entry; the copy step here always returns CONTINUE.
 */
package fileutil

enum class FileVisitAction {
    CONTINUE,

    SKIP_SUBTREE,

    TERMINATE
}
