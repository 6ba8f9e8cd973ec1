/*
 * Carries one int value, stored without checks.
 */
package app.event2;

public class ValueEventQ1 {
    public int value;

    public ValueEventQ1(int value) {
        this.value = value;
    }
}
