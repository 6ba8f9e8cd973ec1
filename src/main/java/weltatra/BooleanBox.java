/*
 * A mutable holder for one boolean, read and written directly through value.
 */
package weltatra;

public class BooleanBox {
    public boolean value;
    public BooleanBox(boolean value) {
        this.value = value;
    }
}
