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
        return new ImageLoader(Glide.with(context));
    }

    public void cancel() {
        requests.pauseRequests();
    }
}
