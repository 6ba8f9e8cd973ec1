package app.model.payload;

/**
 * 房间公屏新增了消息
 */
public class MessageAddedEvent {
}
