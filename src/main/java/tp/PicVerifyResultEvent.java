package tp;

/**
 * Posted when the review of one album picture ends: its url and validate state.
 */
public class PicVerifyResultEvent {
    public String picUrl;
    public int validateState;

    public PicVerifyResultEvent(String picUrl, int validateState) {
        this.picUrl = picUrl;
        this.validateState = validateState;
    }
}
