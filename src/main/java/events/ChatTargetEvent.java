package events;

public class ChatTargetEvent {
    public String targetId;

    public ChatTargetEvent(String targetId) {
        this.targetId = targetId;
    }
}
