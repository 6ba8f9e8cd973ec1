/*
 * Wraps one primitive boolean flag stored exactly as passed.
 */
package app.event2;

public class FlagEventJ {
    public boolean flag;

    public FlagEventJ(boolean flag) {
        this.flag = flag;
    }
}
