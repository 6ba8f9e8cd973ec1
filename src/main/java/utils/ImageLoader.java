package utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Image requests of one page: with(context).cancel() stops the loads that page still has running
 * (the page calls it while it is being destroyed).
 */
public class ImageLoader {

    public final RequestManager requests;

    public ImageLoader(RequestManager requests) {
        this.requests = requests;
    }

    public static ImageLoader with(Context context) {
        // Pages call this from onDestroy, when the Activity already counts as destroyed (Glide
        // refuses it then); Glide ends a destroyed page's loads itself, so nothing is left to stop.
        if (context instanceof android.app.Activity && ((android.app.Activity) context).isDestroyed()) {
            return new ImageLoader(null);
        }
        return new ImageLoader(Glide.with(context));
    }

    public void cancel() {
        if (requests != null) {
            requests.pauseRequests();
        }
    }
}
