package holder;

/**
 * Same shape as StringHolder but a separate type; not interchangeable with it.
 */
public class StringHolderTwo
{
    public String value;

    public StringHolderTwo(String value)
    {
        this.value = value;
    }
}
