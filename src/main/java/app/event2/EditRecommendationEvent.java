package app.event2;

public class EditRecommendationEvent {
    public String text;
    public int userId;

    /**
     * User id comes first and text second in the parameter order.
     */
    public EditRecommendationEvent(int userId, String text) {
        this.userId = userId;
        this.text = text;
    }
}
