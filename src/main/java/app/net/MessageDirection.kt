package app.net

/**
 * 消息方向
 * module：IM 数据层
 */
enum class MessageDirection {
    /**
     * Declaration order sets ordinals; reordering changes any ordinal values kept elsewhere.
     */
    OUT,   // 我发出的
    INCOME    // 别人发我的
}
