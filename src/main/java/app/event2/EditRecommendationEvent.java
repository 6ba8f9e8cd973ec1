package app.event2;

public class EditRecommendationEvent {
    public String text;
    public int count;

    /**
     * Count comes first and text second in the parameter order.
     */
    public EditRecommendationEvent(int count, String text) {
        this.count = count;
        this.text = text;
    }
}
