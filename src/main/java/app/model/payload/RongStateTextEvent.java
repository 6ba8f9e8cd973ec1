/*
 * Wraps one text string in a public, mutable field, with null accepted.
 */
package app.model.payload;

public class RongStateTextEvent {
    public String text;
    
    public RongStateTextEvent(String text) {
        this.text = text;
    }
}
