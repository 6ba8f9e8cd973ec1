package event;

/**
 * 契约关系变化（同意/拒绝/解除）后发出，其他页面据此刷新。
 */
public class ContractChangedEvent {
}
