/*
 * Mutable box for a String, so a callback can replace a shared value.
 */
package holder;

public class StringHolder
{
    public String value;

    public StringHolder(String value)
    {
        this.value = value;
    }
}
