package douyin;

import android.content.Context;

/**
 * The Douyin (ByteDance ads) account id of a "douyin" channel build, which that ad platform's
 * attribution SDK writes into the package. That SDK is not part of this build, so there is no
 * account id: null, and AppUtils.getChannelName keeps the plain channel.
 */
public class DouyinChannel {

    public static String getChannelName(Context context) {
        return null;
    }
}
