package app.event2;

public class RecommendUserEvent {
    public int userId;
    public String text;

    public RecommendUserEvent(int userId, String text) {
        this.userId = userId;
        this.text = text;
    }
}
