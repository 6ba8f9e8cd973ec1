package event;

/**
 * 青少年模式（健康模式）开关在别处改变后发出，设置页据此刷新。
 */
public class HealthyModeEvent {
}
