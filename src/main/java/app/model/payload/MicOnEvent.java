package app.model.payload;

public class MicOnEvent {
}
