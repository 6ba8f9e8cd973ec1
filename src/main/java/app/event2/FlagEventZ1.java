package app.event2;

/**
 * Holds a single boolean flag stored as passed.
 */
public class FlagEventZ1 {
    public boolean flag;

    public FlagEventZ1(boolean flag) {
        this.flag = flag;
    }
}
