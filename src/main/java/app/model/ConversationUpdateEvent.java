package app.model;

/**
 * 会话列表有更新；好友会话页收到后重新检查通知权限提示条。只有类型本身带含义。
 */
public class ConversationUpdateEvent {
    public ConversationUpdateEvent() {
    }
}
