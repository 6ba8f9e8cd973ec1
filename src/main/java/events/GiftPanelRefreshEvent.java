package events;

/**
 * 礼物面板需要重新加载背包
 */
public class GiftPanelRefreshEvent {
}
