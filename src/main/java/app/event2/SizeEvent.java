package app.event2;

public class SizeEvent {
    public int width;
    public int height;

    public SizeEvent(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
