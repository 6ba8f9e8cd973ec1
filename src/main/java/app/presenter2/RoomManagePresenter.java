/*
 * Handles room-owner invitation actions through RoomSettingBridge. onRoomOwnerCheck and
 * onRoomOwnerEnd act only when the cached RoomInfo exists and its owner id matches the current
 * user from UserInfo.buildSelf. Otherwise they send nothing and the view hears nothing. Both pass
 * the room type to the server as a decimal string. inviteUser sends a titled invitation and echoes
 * the title back to the view on both outcomes.
 */
package app.presenter2;

import app.base.presenter.BasePresenter2;

import app.gift.LantaRenManager;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.lantaren.bean.RoomInfo;

import app.bridge.RoomSettingBridge;

import observer.ResultObserver;

import app.contract3.TopicContract;

public class RoomManagePresenter extends BasePresenter2<TopicContract.TopicView> implements TopicContract.TopicActions {
    /**
     * Public and non-final, so another TopicCall can replace RoomSettingBridge.
     */
    public TopicContract.TopicCall model = new RoomSettingBridge();

    public RoomManagePresenter(TopicContract.TopicView view) {
        super(view);
    }

    @Override
    public void onRoomOwnerCheck() {
        RoomInfo info = LantaRenManager.getInstance().getRoomInfo();
        // The null check covers a room that is not loaded yet, and the owner comparison keeps
        // non-owners from sending the random invitation.
        if (info != null && info.getUserId() == UserInfo.buildSelf().getUserId()) {
            int roomId = info.getRoomId();
            int roomType = info.getRoomType();
            // roomType is sent as text, so a type of 3 goes out as "3".
            model.sendRandomInvitation(roomId, Integer.toString(roomType), new ResultObserver() {
                @Override
                public void onSuccess(Object object) {
                    RoomManagePresenter.this.runOnView(view -> ownerCheckSuccess(view));
                }
                @Override
                public void onApiError(ApiException e) {
                    RoomManagePresenter.this.runOnView(view -> ownerCheckError(e, view));
                }
            });
        }
    }
    private static void ownerCheckSuccess(TopicContract.TopicView view) {
        view.onInviteWaiting();
    }
    private static void ownerCheckError(ApiException e, TopicContract.TopicView view) {
        view.onInviteFailed(e.getCode());
    }

    @Override
    public void onRoomOwnerEnd() {
        RoomInfo info = LantaRenManager.getInstance().getRoomInfo();
        // Same owner gate as onRoomOwnerCheck; a non-owner or a missing room gets no callback at
        // all.
        if (info != null && info.getUserId() == UserInfo.buildSelf().getUserId()) {
            int roomId = info.getRoomId();
            int roomType = info.getRoomType();
            model.getRandomButton(roomId, Integer.toString(roomType), new ResultObserver<Integer>() {
                @Override
                public void onSuccess(Integer object) {
                    // Only a server value of exactly 1 starts the invite via onInviteStart; 0, 2
                    // or any other value leads to onStateRefresh.
                    if (object.intValue() == 1) {
                        RoomManagePresenter.this.runOnView(view -> endRoomConfirmed(view));
                    } else {
                        RoomManagePresenter.this.runOnView(view -> endRoomNoConfirm(view));
                    }
                }
                @Override
                public void onApiError(ApiException e) {
                    RoomManagePresenter.this.runOnView(view -> endRoomError(view));
                }
            });
        }
    }
    /**
     * An API error and a non-1 result both end in onStateRefresh, so the view cannot tell them
     * apart.
     */
    private static void endRoomError(TopicContract.TopicView view) {
        view.onStateRefresh();
    }
    private static void endRoomConfirmed(TopicContract.TopicView view) {
        view.onInviteStart();
    }
    private static void endRoomNoConfirm(TopicContract.TopicView view) {
        view.onStateRefresh();
    }


    @Override
    public void inviteUser(int roomId, String roomType, String title) {
        // No owner check here. The caller supplies room id, type string and title, and the view
        // gets the title back with success, or with the API code on failure.
        model.sendInvitation(roomId, roomType, title, new ResultObserver() {
            @Override
            public void onSuccess(Object object) {
                RoomManagePresenter.this.runOnView(view -> titleSuccess(title, view));
            }
            @Override
            public void onApiError(ApiException e) {
                RoomManagePresenter.this.runOnView(view -> titleError(e, title, view));
            }
        });
    }
    private static void titleSuccess(String title, TopicContract.TopicView view) {
        view.onInviteReply(title);
    }
    private static void titleError(ApiException e, String title, TopicContract.TopicView view) {
        view.onInviteResult(e.getCode(), title);
    }
}
