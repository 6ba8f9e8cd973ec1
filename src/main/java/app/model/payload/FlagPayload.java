package app.model.payload;

/**
 * flag is public and mutable, so any receiver can change it.
 */
public class FlagPayload {
    public int flag;

    public FlagPayload(int flag) {
        this.flag = flag;
    }
}
