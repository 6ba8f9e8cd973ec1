package app.model.payload;

public class MicOffEvent {
}
