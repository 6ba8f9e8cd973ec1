package app.net

/** IM 状态：码值、描述及是否需要重新登录 */
class ImStatus(val code: Int, val desc: String? = null, val needLogin: Boolean = false)
