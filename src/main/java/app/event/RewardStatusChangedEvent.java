package app.event;

/**
 * 奖励领取状态有变化
 */
public class RewardStatusChangedEvent {
}
