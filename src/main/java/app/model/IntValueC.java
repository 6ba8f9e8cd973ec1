package app.model;

/**
 * Mutable holder for one public int value, with no checks.
 */
public class IntValueC {

    public int value;

    public IntValueC(int value) {
        this.value = value;
    }

}
