package roomevents;

/**
 * 礼物面板已隐藏
 */
public class GiftPanelHiddenEvent {
}
