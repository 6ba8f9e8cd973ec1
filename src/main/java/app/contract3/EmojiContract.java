/*
 * Declares the three roles of the emoji feature. EmojiCall performs the send and load requests
 * with ResultObserver callbacks, and EmojiActions is what a screen calls. EmojiView receives the
 * outcomes, including the emoji list grouped as a Map from String to lists of EmojInfo.
 */
package app.contract3;

import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.lantaren.bean.EmojInfo;

import java.util.List;
import java.util.Map;

import app.base.BaseView;
import observer.ResultObserver;

public interface EmojiContract {
    interface EmojiCall {

        void sendEmoji(int amount, int sender, int index, UserInfo receiver, String quantity, ResultObserver<String> callback);


        void loadEmojis(ResultObserver<Map<String, List<EmojInfo>>> callback);
    }

    interface EmojiActions {

        void sendEmoji(int roomId, int roomType, int emojId);

        void loadEmojiList();
    }

    interface EmojiView extends BaseView {

        void showEmojiSent(int emojId, int largess);


        void showSendError(int errorCode);


        void showEmojis(Map<String, List<EmojInfo>> map);


        void showSelected(int sectionIndex);
    }
}
