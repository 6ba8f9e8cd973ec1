/*
 * Holds one IM failure as an optional code, reason text and throwable; the getters report which
 * parts are present, and a null code reads as -1.
 */
package app.net

/**
 * IM 统一错误回调，兼容 int code / reason / throwable
 */
data class ImFailEntity(
    val code: Int? = null,
    val reason: String? = null,
    val exception: Throwable? = null
) {
    /**
     * 码值，为空时返回 -1
     */
    val codeOrDefault: Int
        get() = code ?: -1

    /**
     * 是否存在异常
     */
    val hasException: Boolean
        get() = exception != null

    /**
     * 是否存在码值
     */
    val hasCode: Boolean
        get() = code != null

    /**
     * 从异常或错误文本构建
     */
    companion object {
        const val CODE_EXCEPTION = -9527
        const val CODE_REASON = -9528
        /**
         * The factories always set a code, so entities built through them have hasCode true and
         * codeOrDefault returns that constant.
         */
        fun ofException(e: Throwable?) = ImFailEntity(CODE_EXCEPTION, null, e)
        fun ofReason(reason: String?) = ImFailEntity(CODE_REASON, reason, null)
    }
}
