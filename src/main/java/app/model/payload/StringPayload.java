package app.model.payload;

/**
 * text is public and mutable, so any receiver can change it.
 */
public class StringPayload {
    public String text;
    
    public StringPayload(String text) {
        this.text = text;
    }
}
