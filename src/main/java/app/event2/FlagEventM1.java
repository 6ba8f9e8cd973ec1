package app.event2;

/**
 * Carries a single boolean flag, set once in the constructor.
 */
public class FlagEventM1 {
    public boolean flag;

    public FlagEventM1(boolean flag) {
        this.flag = flag;
    }
}
