package app.event;

/**
 * 显示贵族信息
 */
public class ShowNobleEvent {
}
