package app.image;

/**
 * Loading of one-shot GIF animations (the emoji played on a mic seat).
 */
public class GifLoader {

    /**
     * Told when the animation has played to its end, or when it was cancelled before that.
     */
    public interface Callback {

        void onAnimDone();


        void onCancel();
    }
}
