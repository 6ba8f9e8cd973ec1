package app.model.payload;

/**
 * 房间内的契约关系有变化
 */
public class ContractsChangedEvent {
}
