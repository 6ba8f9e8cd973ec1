package chatpanel;

import android.text.TextUtils;

import com.branebex.kuoquan.common.bean.FacetemBean;

import app.gift.EmojiManager;
import app.gift.FaceResourceManager;
import com.branebex.kuoquan.lantaren.bean.EmojInfo;
import app.util.ColorUtils;

/**
 * Finds what an animated chat message plays. gifType 2 carries an emoji id: an emoji of the face
 * panel's emoji page (EmojiManager) or of a face group (face resources), as
 * ZenviVioView.getAnimByEmojiId looks it up; gifType 4 (ice-breaker gif) carries the address itself. Anything that
 * cannot be resolved gives the fallback.
 */
public class PhotoPresenter {

    public String getGifPath(String message, int gifType, String fallback) {
        if (TextUtils.isEmpty(message)) {
            return fallback;
        }
        if (gifType == 2) {
            EmojInfo emoji = EmojiManager.getInstance().findById(ColorUtils.parseInt(message));
            if (emoji != null) {
                return emoji.getAnim();
            }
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
