package app.model.payload;

public class MusicListChangedEvent {
}
