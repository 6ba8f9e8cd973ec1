package fileutil

import java.nio.file.LinkOption

/**
 * Link options for the walk and the copy: following links means no options, otherwise links are
 * not followed.
 */
internal object LinkOptions {
    private val followLinkOption = emptyArray<LinkOption>()
    private val noFollowLinkOption = arrayOf(LinkOption.NOFOLLOW_LINKS)

    fun toLinkOptions(followLinks: Boolean): Array<LinkOption> =
        if (followLinks) followLinkOption else noFollowLinkOption
}
