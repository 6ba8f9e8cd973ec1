package app.model.payload;

/**
 * type is public and mutable, so any receiver can change it.
 */
public class TypePayload {
    public int type;

    public TypePayload(int type) {
        this.type = type;
    }
}
