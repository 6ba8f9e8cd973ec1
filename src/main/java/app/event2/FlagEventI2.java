/*
 * Stores one flag from a Boolean; a null argument throws NullPointerException on unboxing.
 */
package app.event2;

public class FlagEventI2 {
    public boolean flag;

    public FlagEventI2(Boolean flag) {
        this.flag = flag;
    }
}
