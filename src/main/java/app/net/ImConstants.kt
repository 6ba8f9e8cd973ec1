package app.net

/**
 * @describe IM Binding : 常用常量
 *
 */
object ImConstants {
    /**
     * Values are strings, so compare them with string fields only.
     */
    const val NOT_SET = "-1"
    const val ZERO = "0"
    const val RECEIVE_STATE = "receive_state"
}
