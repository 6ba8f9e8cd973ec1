package app.event2;

public class WallUserEvent {
    public int userId;
    public String name;
    public boolean isUp;

    public WallUserEvent(int userId, String name, boolean isUp) {
        this.userId = userId;
        this.name = name;
        this.isUp = isUp;
    }
}
