/*
 * Opens and closes chat messages for the current room and reports room-type changes to the view.
 * Both switches send the new closed flag through the model. On success they mirror the flag into
 * the cached RoomInfo, post an opened or closed event on the EventBus and notify the view.
 * isMessageClosed reads the same cached RoomInfo that the switches update. OperationMessage events
 * are checked for a room-type attribute that differs from the current type.
 */
package app.presenter2;

import app.bridge.FlagSettingBridge;
import app.contract3.RoomControlContract;
import app.gift.LantaRenManager;
import app.message.OperationMessage;
import payload.MessageClosedEvent;
import payload.MessageOpenedEvent;
import app.util.ColorUtils;
import app.util.EventBusUtils;

import app.base.presenter.BasePresenter2;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.lantaren.bean.RoomInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import observer.ResultObserver;

import org.greenrobot.eventbus.ThreadMode;
import app.presenter5.ViewAction;

public class MessageSwitchPresenter extends BasePresenter2<RoomControlContract.RoomControlView> implements RoomControlContract.RoomControlActions {

    public RoomControlContract.RoomControlCall model;
    /**
     * Captured once at construction and used only in onRoomTypeChanged; the switches read the room
     * id afresh on every call.
     */
    public int roomId;

    public MessageSwitchPresenter() {
        model = new FlagSettingBridge();
        roomId = LantaRenManager.getInstance().getRoomId();
        EventBusUtils.register(this);
    }

    @Override
    public boolean isMessageClosed() {
        // With no cached room info, messages count as open.
        if (LantaRenManager.getInstance().getRoomInfo() == null) {
            return false;
        }
        return LantaRenManager.getInstance().getRoomInfo().isCloseMessage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OperationMessage event) {
        // Only the attribute under key "2" is read. The view is told only when the parsed type
        // differs from the current one, so a repeat of the same type is ignored.
        if (event.attrMap.containsKey("2")) {
            final int roomType = ColorUtils.parseInt(event.attrMap.get("2"));
            if (LantaRenManager.getInstance().getRoomType() != roomType) {
                runOnView(new ViewAction<RoomControlContract.RoomControlView>() {
                    @Override
                    public void run(RoomControlContract.RoomControlView view) {
                        view.onRoomTypeChanged(roomId, roomType);
                    }
                });
            }
        }
    }

    @Override
    public void enableMessages() {
        // The flag sent is false here and true in disableMessages, the same value that is later
        // written to closeMessage.
        model.setFlag(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType(), false, new ResultObserver() {
            @Override
            public void onApiError(final ApiException e) {
                runOnView(new ViewAction<RoomControlContract.RoomControlView>() {
                    @Override
                    public void run(RoomControlContract.RoomControlView view) {
                        view.onSwitchFailed();
                    }
                });
            }

            @Override
            public void onSuccess(Object object) {
                RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
                // With no cached RoomInfo, this success is dropped entirely: no event and no view
                // callback. disableMessages, by contrast, posts and notifies either way.
                if (roomInfo != null) {
                    roomInfo.setCloseMessage(false);
                    EventBus.getDefault().post(new MessageOpenedEvent());
                    runOnView(new ViewAction<RoomControlContract.RoomControlView>() {
                        @Override
                        public void run(RoomControlContract.RoomControlView view) {
                            view.onSwitchSuccess();
                        }
                    });
                }
            }
        });
    }

    @Override
    public void disableMessages() {
        model.setFlag(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType(), true, new ResultObserver() {
            @Override
            public void onApiError(final ApiException e) {
                runOnView(new ViewAction<RoomControlContract.RoomControlView>() {
                    @Override
                    public void run(RoomControlContract.RoomControlView view) {
                        view.onMuteAllFailed();
                    }
                });
            }

            @Override
            public void onSuccess(Object object) {
                RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
                if (roomInfo != null) {
                    roomInfo.setCloseMessage(true);
                }
                // Posted even when RoomInfo is null, so listeners learn of the close whatever the
                // state of the cache.
                EventBus.getDefault().post(new MessageClosedEvent());
                runOnView(new ViewAction<RoomControlContract.RoomControlView>() {
                    @Override
                    public void run(RoomControlContract.RoomControlView view) {
                        view.onMuteAllSuccess();
                    }
                });
            }
        });
    }
}
