package app.event2;

public class EmojSendEvent {
    public int emojId;
    public int resultIndex;

    public EmojSendEvent(int emojId, int resultIndex) {
        this.emojId = emojId;
        this.resultIndex = resultIndex;
    }
}
