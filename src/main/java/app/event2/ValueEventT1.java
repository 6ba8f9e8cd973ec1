/*
 * Holds a single int value set once in the constructor.
 */
package app.event2;

public class ValueEventT1 {
    public int value;

    public ValueEventT1(int value) {
        this.value = value;
    }
}
