/*
 * Carries one text string, stored as given, null included.
 */
package app.event2;

public class TextEventF0 {
    public String text;

    public TextEventF0(String text) {
        this.text = text;
    }
}
