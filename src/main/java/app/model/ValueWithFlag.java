package app.model;

/**
 * Mutable pair of an int value and a boolean flag.
 */
public class ValueWithFlag {

    public int value;
    public boolean flag;

    public ValueWithFlag(int nums, boolean rule) {
        this.value = nums;
        this.flag = rule;
    }
}
