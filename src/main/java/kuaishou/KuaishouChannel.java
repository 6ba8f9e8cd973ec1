package kuaishou;

import android.content.Context;

/**
 * The Kuaishou ads account id of a "kuaishou" channel build, which that ad platform's attribution
 * SDK writes into the package. That SDK is not part of this build, so there is no account id:
 * null, and AppUtils.getChannelName keeps the plain channel.
 */
public class KuaishouChannel {

    public static String getChannelName(Context context) {
        return null;
    }
}
