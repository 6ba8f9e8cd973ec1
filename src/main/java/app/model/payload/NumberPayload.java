package app.model.payload;

/**
 * number is public and mutable, so any receiver can change it.
 */
public class NumberPayload {
    public int number;

    public NumberPayload(int number) {
        this.number = number;
    }
}
