/*
 * Loads the emoji catalogue and sends an emoji to a room through an EmojiBridge model, then
 * reports results to an EmojiView. Each model callback wraps its view update in a lambda. It
 * routes that lambda through a static post helper into the base class's runAction, which supplies
 * the view the lambda receives. Before the request, sendEmoji turns the emoji id into a message
 * type and content. Afterwards, it turns the server's reply string into a largess count.
 */
package app.presenter2;

import app.base.presenter.BasePresenter2;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.lantaren.bean.EmojInfo;

import app.util.NumberUtils;

import java.util.List;
import java.util.Map;

import app.contract3.EmojiContract.EmojiActions;
import app.contract3.EmojiContract.EmojiCall;
import app.contract3.EmojiContract.EmojiView;

import app.bridge.EmojiBridge;

import observer.ResultObserver;
import app.presenter5.ViewAction;

public class EmojiPresenter extends BasePresenter2<EmojiView> implements EmojiActions {

    public EmojiCall model;

    public EmojiPresenter(EmojiView view) {
        super(view);
        // The bridge is built here, so each presenter gets its own model instance; the field is
        // public and can be reassigned after construction.
        model = new EmojiBridge();
    }

    @Override
    public void loadEmojiList() {
        model.loadEmojis(new ResultObserver<Map<String, List<EmojInfo>>>() {
            @Override
            public void onSuccess(Map<String, List<EmojInfo>> map) {
                postEmojiListSuccess(EmojiPresenter.this, view -> applyEmojis(map, view));
            }

            // API errors while loading the catalogue are not passed on, so the view receives no
            // callback in that case.
            @Override
            public void onApiError(ApiException e) {
            }
        });
    }

    @Override
    public void sendEmoji(int roomId, int to, final int emojId) {
        int type;
        String content;
        // These ids are sent as their own type with empty content; all others as type 2 with the id as content
        if (emojId == 118
                || emojId == 124
                || emojId == 125
                || emojId == 126
                || emojId == 127
                || emojId == 123
                || emojId == 120
                || emojId == 121
                || emojId == 122
                || emojId == 119) {
            type = emojId;
            content = "";
        } else {
            type = 2;
            // For example, id 3 becomes type 2 with content "3", while id 120 becomes type 120
            // with content "".
            content = emojId + "";
        }
        model.sendEmoji(roomId, to, type, UserInfo.buildSelf(), content, new ResultObserver<String>() {
            @Override
            public void onSuccess(String s) {
                int largess = 0;
                try {
                    // The reply string is parsed as a count; if NumberUtils.parseInt throws,
                    // largess stays 0.
                    largess = NumberUtils.parseInt(s);
                } catch (Exception e) {
                }
                // Id 123 always reports a largess of 1, overriding whatever the reply parsed to.
                if (emojId == 123) {
                    largess = 1;
                }
                // Copied into a final local so the lambda can capture it, since largess is
                // reassigned above.
                final int finalLargess = largess;
                postSendSuccess(EmojiPresenter.this, view -> applySendSuccess(emojId, finalLargess, view));
            }

            @Override
            public void onApiError(ApiException e) {
                postSendError(EmojiPresenter.this, view -> applySendError(e, view));
            }
        });
    }

    private static void postEmojiListSuccess(EmojiPresenter presenter, ViewAction<EmojiView> action) {
        presenter.runAction(action);
    }

    private static void postSendSuccess(EmojiPresenter presenter, ViewAction<EmojiView> action) {
        presenter.runAction(action);
    }

    private static void postSendError(EmojiPresenter presenter, ViewAction<EmojiView> action) {
        presenter.runAction(action);
    }

    private static void applyEmojis(Map map, EmojiView view) {
        view.showEmojis(map);
    }

    private static void applySendSuccess(int emojId, int finalLargess, EmojiView view) {
        view.showEmojiSent(emojId, finalLargess);
    }

    private static void applySendError(ApiException e, EmojiView view) {
        view.showSendError(e.getCode());
    }
}
