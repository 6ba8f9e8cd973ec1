/*
 * Wraps a single int value given to the constructor.
 */
package app.event2;

public class ValueEventP1 {
    public int value;

    public ValueEventP1(int value) {
        this.value = value;
    }
}
