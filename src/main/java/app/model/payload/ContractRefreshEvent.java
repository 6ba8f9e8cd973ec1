package app.model.payload;

public class ContractRefreshEvent {
}
