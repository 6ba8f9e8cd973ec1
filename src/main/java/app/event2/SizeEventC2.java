/*
 * Carries a width and height, stored without any range check.
 */
package app.event2;

public class SizeEventC2 {
    public int width;
    public int height;

    public SizeEventC2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
