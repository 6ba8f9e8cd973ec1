package app.model.payload;

public class MusicProgressEvent {
}
