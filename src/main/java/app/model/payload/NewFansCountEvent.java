package app.model.payload;

public class NewFansCountEvent {
    /**
     * count is final, so no receiver can change it after construction.
     */
    public final int count;

    public NewFansCountEvent(int count) {
        this.count = count;
    }
}
