package tp;

/**
 * Posted when the review of the user's head picture ends, with its validate state.
 */
public class HeadVerifyEvent {
    public int validateState;

    public HeadVerifyEvent(int validateState) {
        this.validateState = validateState;
    }
}
