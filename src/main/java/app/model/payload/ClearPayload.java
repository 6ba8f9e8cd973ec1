package app.model.payload;

public class ClearPayload {
}
