/*
 * Builds three asset paths inside a folder named after a resource file, and resolves each against
 * the download directory whenever a getter is called.
 */
package com.branebex.kuoquan.base.bean

import java.io.File

import app.util.StoragePaths
import app.util.UriUtil

data class ColorNameInfo(
        var webpBottom: String,
        var webpTop: String,
        var scroll: String
) {
    companion object {
        const val BOTTOM = "bottom.webp"
        const val TOP = "top.webp"
        const val SCROLL = "scroll.png"

        fun create(resourceWap: String): ColorNameInfo {
            // The folder is the extracted name up to its first dot, so gold.v2.zip gives gold/ and
            // webpTop becomes gold/top.webp.
            val reFlag = UriUtil.getFileNameFromPath(resourceWap).substringBefore('.') + File.separator
            return ColorNameInfo(
                    webpBottom = reFlag + BOTTOM,
                    webpTop = reFlag + TOP,
                    scroll = reFlag + SCROLL
            )
        }
    }

    fun getWebpBottomFile(): File = File(StoragePaths.getDownloadDir(), webpBottom)
    fun getWebpTopFile(): File = File(StoragePaths.getDownloadDir(), webpTop)
    fun getScrollFile(): File = File(StoragePaths.getDownloadDir(), scroll)
}
