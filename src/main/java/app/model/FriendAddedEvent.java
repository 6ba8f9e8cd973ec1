package app.model;

/**
 * Mutable pair of an int value and a boolean flag.
 */
public class FriendAddedEvent {

    public int value;
    public boolean flag;

    public FriendAddedEvent(int nums, boolean rule) {
        this.value = nums;
        this.flag = rule;
    }
}
