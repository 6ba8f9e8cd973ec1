/*
 * Pairs a count with an enabled flag, both stored exactly as passed.
 */
package app.event2;

public class CountFlagEventG {
    public int count;
    public boolean enabled;

    public CountFlagEventG(int count, boolean enabled) {
        this.count = count;
        this.enabled = enabled;
    }
}
