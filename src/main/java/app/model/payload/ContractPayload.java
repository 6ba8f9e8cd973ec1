package app.model.payload;

public class ContractPayload {
}
