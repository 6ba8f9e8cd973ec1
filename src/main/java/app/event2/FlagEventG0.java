/*
 * Carries a single primitive boolean flag set at construction.
 */
package app.event2;

public class FlagEventG0 {
    public boolean flag;

    public FlagEventG0(boolean flag) {
        this.flag = flag;
    }
}
