package app.goodsevent;

/**
 * 背包物品有变化
 */
public class PackageGoodsChangedEvent {
}
