package holder;

/**
 * Same shape as StringHolder, yet a separate type that cannot substitute.
 */
public class StringHolderFour {

    public String value;

    public StringHolderFour(String value)
    {
        this.value = value;
    }
}
