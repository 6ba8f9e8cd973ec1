/*
 * Mutable box for a boolean, so a callback can change a shared flag.
 */
package holder;

public class BooleanHolder {
    public boolean value;

    public BooleanHolder(boolean value) {
        this.value = value;
    }
}
