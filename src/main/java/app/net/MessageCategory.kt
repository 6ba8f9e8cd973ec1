package app.net

/**
 * 会话类型
 * module：IM 数据层
 */
enum class MessageCategory {
    /**
     * Declaration order sets ordinals; add new entries at the end to keep existing ones.
     */
    SYSTEM,  // 系统通知
    CHAT,    // 聊天
    ROOM,    // 房间通知
    BROADCAST   // 广播
}
