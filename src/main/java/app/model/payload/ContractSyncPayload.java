package app.model.payload;

public class ContractSyncPayload {
}
