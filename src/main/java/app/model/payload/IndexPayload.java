package app.model.payload;

/**
 * index is public and mutable, so any receiver can change it.
 */
public class IndexPayload {
    public int index;

    public IndexPayload(int index) {
        this.index = index;
    }
}
