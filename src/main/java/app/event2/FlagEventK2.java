/*
 * Has only the default constructor, so flag starts false until assigned.
 */
package app.event2;

public class FlagEventK2 {
    public boolean flag;
}
