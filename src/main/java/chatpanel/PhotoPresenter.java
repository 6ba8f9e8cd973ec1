package chatpanel;

import android.text.TextUtils;

import com.branebex.kuoquan.common.bean.FacetemBean;

import app.gift.FaceResourceManager;
import app.util.ColorUtils;

/**
 * Finds what an animated chat message plays. gifType 2 carries a face id whose animation comes
 * from the face resources; gifType 4 (ice-breaker gif) carries the address itself. Anything that
 * cannot be resolved gives the fallback.
 */
public class PhotoPresenter {

    public String getGifPath(String message, int gifType, String fallback) {
        if (TextUtils.isEmpty(message)) {
            return fallback;
        }
        if (gifType == 2) {
            FacetemBean.FaceResourceInfo face = FaceResourceManager.getInstance().getFaceResource(ColorUtils.parseInt(message));
            if (face == null) {
                return fallback;
            }
            String anim = face.toEmojInfo().getAnim();
            return TextUtils.isEmpty(anim) ? fallback : anim;
        }
        if (gifType == 4) {
            return message;
        }
        return fallback;
    }

    /** Same lookup as {@link #getGifPath}, used by the holders of the user's own messages. */
    public String resolvePath(String message, int gifType, String fallback) {
        return getGifPath(message, gifType, fallback);
    }
}
