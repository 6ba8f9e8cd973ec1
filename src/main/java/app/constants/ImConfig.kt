package app.constants

import app.util.AppUtils
import com.branebex.kuoquan.R

/**
 * IM SDK settings.
 */
object ImConfig {
    /** The RongCloud app key, from the string resource RONG_APP_KEY. */
    val appKey: String
        get() = AppUtils.getStringRes(R.string.RONG_APP_KEY)
}
