/*
 * Wraps one int value, stored without any range check.
 */
package app.event2;

public class ValueEventD {
    public int value;

    public ValueEventD(int value) {
        this.value = value;
    }
}
