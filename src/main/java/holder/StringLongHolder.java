package holder;

/**
 * Pairs a string with a long time; both public fields are mutable.
 */
public class StringLongHolder
{
    public String text;
    public long time;
    public StringLongHolder(String text, long time)
    {
        this.text = text;
        this.time = time;
    }
}
