/*
 * Holds a single string set through the constructor.
 */
package app.event2;

public class TextEventK {
    public String text;

    public TextEventK(String text) {
        this.text = text;
    }
}
