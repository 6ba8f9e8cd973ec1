package app.event;

/**
 * 商城有新上架的物品（显示红点）
 */
public class ShopNewTipEvent {
}
