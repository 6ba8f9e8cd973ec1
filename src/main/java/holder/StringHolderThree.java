package holder;

/**
 * Same shape as StringHolder but a distinct type, so never interchangeable.
 */
public class StringHolderThree
{
    public String value;

    public StringHolderThree(String value)
    {
        this.value = value;
    }
}
