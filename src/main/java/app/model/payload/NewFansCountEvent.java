package app.model.payload;

public class NewFansCountEvent {
    /**
     * value is final, so no receiver can change it after construction.
     */
    public final int value;

    public NewFansCountEvent(int value) {
        this.value = value;
    }
}
