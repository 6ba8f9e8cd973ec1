package app.model.payload;

public class ContractsChangedEvent {
}
