/*
 * Saves room settings through a JsonRequestBridge. After the server accepts them, it copies each
 * changed value into the room info held by LantaRenManager and by SessionManager. postData is a
 * JSON object whose numeric string keys pick which setting to apply; keys absent from it leave the
 * stored values as they are. Once the local copies are updated, a UserRoomEvent with the current
 * room info is posted to EventBus and the view is told the save succeeded. A failed request only
 * reports the error code to the view.
 */
package app.presenter2;

import android.text.TextUtils;

import app.base.presenter.BasePresenter2;

import app.gift.LantaRenManager;
import app.session.SessionManager;
import app.config.AppConfigHolder;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.login.bean.UserInfo;

import app.bridge.JsonRequestBridge;

import app.util.NumberUtils;
import app.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.contract3.MessageContract.MessageActions;
import app.contract3.MessageContract.MessageCall;
import app.contract3.MessageContract.MessageView;

import app.event2.UserRoomEvent;

import org.greenrobot.eventbus.EventBus;

import observer.ResultObserver;
import app.presenter5.ViewAction;

/**
 * Keeps the LantaRenManager and SessionManager room info in step after settings are saved.
 */
public class RoomSettingPresenter extends BasePresenter2<MessageView> implements MessageActions {

    public MessageCall model;

    public RoomSettingPresenter(MessageView view) {
        super(view);
        model = new JsonRequestBridge();
    }

    @Override
    public void onRoomSettingsSaved(final String tagId, final JSONObject postData) {
        // The local room info is changed only in onSuccess, so a rejected request leaves both
        // copies as they were.
        model.updateRoomAdmin(tagId, postData, new ResultObserver() {
            @Override
            public void onSuccess(Object o) {
                try {
                    // A non-empty tagId replaces the tag list with a single parsed id; for
                    // example, "7" becomes [7]. An empty or null tagId leaves the tags unchanged.
                    if (!TextUtils.isEmpty(tagId)) {
                        List<Integer> tagIds = new ArrayList<>();
                        tagIds.add(NumberUtils.parseInt(tagId));
                        LantaRenManager.getInstance().getRoomInfo().setTagIds(tagIds);
                        // Both managers are given the same list so their room info stays in step.
                        SessionManager.getInstance().getRoomInfo().setTagIds(tagIds);
                    }
                    if (postData.has("54")) {
                        // An empty value under "54" clears the password and sets password state 2;
                        // any other value sets state 1 and stores that value as the password in
                        // both copies.
                        if (TextUtils.isEmpty(postData.get("54").toString())) {
                            LantaRenManager.getInstance().getRoomInfo().setPasswordState(2);
                            SessionManager.getInstance().getRoomInfo().setPasswordState(2);
                            SessionManager.getInstance().getRoomInfo().setRoomPassword("");
                            LantaRenManager.getInstance().getRoomInfo().setRoomPassword("");
                        } else {
                            LantaRenManager.getInstance().getRoomInfo().setPasswordState(1);
                            SessionManager.getInstance().getRoomInfo().setPasswordState(1);
                            String password = postData.get("54").toString();
                            SessionManager.getInstance().getRoomInfo().setRoomPassword(password);
                            LantaRenManager.getInstance().getRoomInfo().setRoomPassword(password);
                        }
                    }
                    if (postData.has("61")) {
                        // getBoolean and getInt throw JSONException when the value cannot be
                        // converted, which ends processing of every later key.
                        boolean isShow = postData.getBoolean("61");
                        LantaRenManager.getInstance().getRoomInfo().setShowInUser(isShow);
                        SessionManager.getInstance().getRoomInfo().setShowInUser(isShow);
                    }
                    if (postData.has("108")) {
                        int roomReverberationStatus = postData.getInt("108");
                        LantaRenManager.getInstance().getRoomInfo().setRoomReverberationStatus(roomReverberationStatus);
                        SessionManager.getInstance().getRoomInfo().setRoomReverberationStatus(roomReverberationStatus);
                    }
                    if (postData.has("109")) {
                        int roomVoiceChange = postData.getInt("109");
                        LantaRenManager.getInstance().getRoomInfo().setRoomVoiceChangeStatus(roomVoiceChange);
                        SessionManager.getInstance().getRoomInfo().setRoomVoiceChangeStatus(roomVoiceChange);
                    }
                    if (postData.has("56")) {
                        // Both "56" and "71" are read as strings and count as true only when they
                        // equal "true".
                        String isFired = (String) postData.get("56");
                        LantaRenManager.getInstance().getRoomInfo().setShowFire(isFired.equals("true"));
                        SessionManager.getInstance().getRoomInfo().setShowFire(isFired.equals("true"));
                    }
                    if (postData.has("71")) {
                        String isGif = (String) postData.get("71");
                        LantaRenManager.getInstance().getRoomInfo().setShowGif(isGif.equals("true"));
                        SessionManager.getInstance().getRoomInfo().setShowGif(isGif.equals("true"));
                    }
                    // The three welcome states "116" to "118" are written to LantaRenManager
                    // only, not to SessionManager.
                    if (postData.has("116")) {
                        int state = postData.getInt("116");
                        LantaRenManager.getInstance().getRoomInfo().setJoinWelcomeState(state);
                    }
                    if (postData.has("117")) {
                        int state = postData.getInt("117");
                        LantaRenManager.getInstance().getRoomInfo().setMicrophoneUpWelcomeState(state);
                    }
                    if (postData.has("118")) {
                        int state = postData.getInt("118");
                        LantaRenManager.getInstance().getRoomInfo().setFollowWelcomeState(state);
                    }

                    // Room name and play description are applied only when the UI config reports
                    // rooms enabled. For example, {"1": "Lobby"} with rooms enabled renames the
                    // room in both managers and shows a success toast; with rooms disabled it is
                    // ignored.
                    if (postData.has("1") && AppConfigHolder.getInstance().getUiConfig().isRoomEnabled()) {
                        String roomName = postData.getString("1");
                        LantaRenManager.getInstance().getRoomInfo().setRoomName(roomName);
                        SessionManager.getInstance().getRoomInfo().setRoomName(roomName);
                        ToastHelper.showShortResource(R.string.you_room_name_already_upload_success);
                    }
                    if (postData.has("55") && AppConfigHolder.getInstance().getUiConfig().isRoomEnabled()) {
                        String roomPlayDesc = postData.getString("55");
                        LantaRenManager.getInstance().getRoomInfo().setRoomPlayDesc(roomPlayDesc);
                        SessionManager.getInstance().getRoomInfo().setRoomPlayDesc(roomPlayDesc);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                // Posted after the updates so subscribers read the new values from
                // LantaRenManager's room info.
                EventBus.getDefault().post(new UserRoomEvent(UserInfo.buildSelf(), LantaRenManager.getInstance().getRoomInfo()));

                postSaveSuccess(RoomSettingPresenter.this, view -> applySuccess(view));
            }

            @Override
            public void onApiError(ApiException e) {
                postSaveError(RoomSettingPresenter.this, view -> applyError(e, view));
            }
        });
    }

    private static void postSaveSuccess(RoomSettingPresenter presenter, ViewAction<MessageView> action) {
        presenter.runAction(action);
    }

    private static void postSaveError(RoomSettingPresenter presenter, ViewAction<MessageView> action) {
        presenter.runAction(action);
    }

    private static void applyError(ApiException e, MessageView view) {
        // Only the error code reaches the view; nothing is changed locally.
        view.showSaveError(e.getCode());
    }

    private static void applySuccess(MessageView view) {
        view.onSettingsSaved();
    }
}
