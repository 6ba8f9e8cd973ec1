/*
 * Mutable box for an int, so a callback can change a shared number.
 */
package holder;

public class IntHolder
{
    public int value;

    public IntHolder(int value)
    {
        this.value = value;
    }
}
