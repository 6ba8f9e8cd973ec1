package app.event2;

/**
 * Each constructor sets at most one field; otherwise text stays null and enabled false.
 */
public class TextFlagEventM2 {
    public String text;
    public boolean enabled;

    public TextFlagEventM2() {

    }

    public TextFlagEventM2(boolean enabled) {
        this.enabled = enabled;
    }

    public TextFlagEventM2(String text) {
        this.text = text;
    }
}
