/*
 * Concrete walker that takes all its behavior from FileTreeWalkBase unchanged.
 */
package fileutil

class FileTreeWalk : FileTreeWalkBase()
