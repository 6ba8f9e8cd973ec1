/*
 * Holds one int count, set only through the constructor.
 */
package app.event2;

public class CountEventB {
    public int count;

    public CountEventB(int count) {
        this.count = count;
    }
}
