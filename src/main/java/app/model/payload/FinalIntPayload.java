package app.model.payload;

public class FinalIntPayload {
    /**
     * value is final, so no receiver can change it after construction.
     */
    public final int value;

    public FinalIntPayload(int value) {
        this.value = value;
    }
}
