package app.events;

public class GraffitiLoadEvent {
}
