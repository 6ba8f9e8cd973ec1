/*
 * Carries a single int value set at construction.
 */
package app.event2;

public class ValueEventN0 {
    public int value;

    public ValueEventN0(int value) {
        this.value = value;
    }
}
