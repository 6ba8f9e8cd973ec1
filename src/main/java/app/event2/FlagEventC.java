/*
 * Wraps one flag; passing a null Boolean throws NullPointerException when it is unboxed.
 */
package app.event2;

public class FlagEventC {
    public boolean flag;

    public FlagEventC(Boolean flag) {
        this.flag = flag;
    }
}
