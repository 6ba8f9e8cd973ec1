/*
 * Carries optional text; the no-argument constructor leaves it null.
 */
package app.event2;

public class TextEventU0 {
    public String text;

    public TextEventU0() {

    }

    public TextEventU0(String text) {
        this.text = text;
    }
}
