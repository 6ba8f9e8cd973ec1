/*
 * Count event whose no-argument constructor sets count to one; enabled is never set, so it stays
 * false.
 */
package app.event2;

public class CountEventL0 {
    public int count;
    public boolean enabled;

    public CountEventL0(int count) {
        this.count = count;
    }

    public CountEventL0() {
        this.count = 1;
    }
}
