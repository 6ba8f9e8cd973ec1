package app.model.payload;

public class PendingContractEvent {
}
