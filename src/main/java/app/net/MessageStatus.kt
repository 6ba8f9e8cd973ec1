package app.net

/**
 * 发送状态
 * module：IM 数据层
 */
enum class MessageStatus {
    /**
     * Declared in send order, SENDING through READ; ordinals follow this order.
     */
    SENDING,  // 发送中
    SENT,     // 已发送
    FAIL,     // 发送失败
    RECEIVE,// 已送达
    READ    // 已读
}
