package app.net

/**
 * module：IM 日志收口
 */
object ImLogger {
    /**
     * Body is empty, so every ImLogger.log call is dropped; String.logInfo writes to Logcat.
     */
    fun log(info: String) {
        // 不输出日志
    }
}
