package app.event2;

/**
 * Wraps one primitive boolean flag given at construction.
 */
public class FlagEventS1 {
    public boolean flag;

    public FlagEventS1(boolean flag) {
        this.flag = flag;
    }
}
