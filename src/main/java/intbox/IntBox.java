/*
 * A mutable holder for one int, read and written directly through value.
 */
package intbox;

public class IntBox {
    public int value;
    public IntBox(int value) {
        this.value = value;
    }
}
