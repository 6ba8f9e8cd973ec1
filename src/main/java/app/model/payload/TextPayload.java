package app.model.payload;

public class TextPayload {
    public int code;
    public String message;

    /**
     * code and message are public and mutable after construction.
     */
    public TextPayload(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
