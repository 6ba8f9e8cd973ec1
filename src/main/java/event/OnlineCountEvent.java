package event;

public class OnlineCountEvent {
    public int count;
    public boolean isAdd;

    public OnlineCountEvent(int count, boolean isAdd) {
        this.count = count;
        this.isAdd = isAdd;
    }
}
