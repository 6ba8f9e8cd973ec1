package app.model.payload;

/**
 * count is public and mutable, so any receiver can change it.
 */
public class CountPayload {
    public int count;

    public CountPayload(int count) {
        this.count = count;
    }
}
