package app.event;

/**
 * Holds a single count in a public field with no checks.
 */
public class CountHolder {
    public int count;

    public CountHolder(int count) {
        this.count = count;
    }
}
