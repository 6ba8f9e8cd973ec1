/*
 * Connects RoomListModel requests to the room list view. Each load method starts a model call with
 * a ResultObserver. Its success and API-error callbacks forward the data or the error code to the
 * view through dispatchToView. Room list results are filtered in place before delivery: rooms
 * needing a password are removed while the push channel forbids room passwords. Audio room
 * failures use their own view callback, while tag and room list failures share onRequestFailed.
 */
package app.roomlist;

import app.base.presenter.BasePresenter2;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.main.bean.RoomListRespBean;
import com.branebex.kuoquan.main.bean.RoomListRespBean.CylaRaInfo;

import app.contracts.RoomListContracts.RoomListContract;
import app.contracts.RoomListContracts.RoomListView;

import app.model.RoomListModel;

import observer.ResultObserver;

import push.PushChannelManager;

import java.util.Iterator;
import java.util.List;

public class RoomListPresenter extends BasePresenter2<RoomListView> implements RoomListContract {
    /**
     * Each presenter builds its own model instance.
     */
    public RoomListModel model = new RoomListModel();

    public RoomListPresenter(RoomListView v) {
        super(v);
    }

    @Override
    public void loadAudioRooms() {
        model.getAudioRooms(new ResultObserver<List<CylaRaInfo>>() {
            @Override
            public void onSuccess(List<CylaRaInfo> list) {
                // The list is passed through unchanged, without any filtering.
                dispatchToView(v -> v.onAudioRoomsLoaded(list));
            }

            @Override
            public void onApiError(ApiException e) {
                dispatchToView(v -> v.onAudioRoomsFailed(e.getCode()));
            }
        });
    }

    @Override
    public void loadTags() {
        model.getTags(new ResultObserver<List<String>>() {
            @Override
            public void onSuccess(List<String> list) {
                dispatchToView(v->v.onTagsLoaded(list));
            }

            @Override
            public void onApiError(ApiException e) {
                dispatchToView(v->v.onRequestFailed(e.getCode()));
            }
        });
    }

    @Override
    public void loadRoomList(String tag, int curPage, int size) {
        // The tag, page and size are passed to the model unchanged.
        model.getRoomList(tag, curPage, size, new ResultObserver<RoomListRespBean>() {
            @Override
            public void onSuccess(RoomListRespBean roomListRespBean) {
                // A null response or a null list skips filtering, and the view still receives the
                // response as is, even when it is null.
                if (roomListRespBean != null && roomListRespBean.list != null) {
                    // 处理data
                    List<CylaRaInfo> rooms = roomListRespBean.list;
                    // Removing through the iterator edits the response's own list, so the view
                    // gets the filtered data. Example: states 0, 1, 1 with passwords disallowed
                    // leave one room.
                    Iterator<CylaRaInfo> it = rooms.iterator();
                    while (it.hasNext()) {
                        CylaRaInfo r = it.next();
                        // Rooms with passwordState 1 are dropped only while the store channel does
                        // not allow room passwords. The policy is read again for every room.
                        if (PushChannelManager.getInstance().getChannel().isRoomPasswordEnabled() == false) {
                            if (r.passwordState == 1) {
                                // 此房间需要密码，删除
                                it.remove();
                            }
                        }
                    }
                    dispatchToView(v -> {
                        v.onRoomListLoaded(roomListRespBean);
                    });
                } else {
                    dispatchToView(v -> {
                        v.onRoomListLoaded(roomListRespBean);
                    });
                }
            }

            @Override
            public void onApiError(ApiException e) {
                // Only the error code reaches the view.
                dispatchToView(v -> v.onRequestFailed(e.getCode()));
            }
        });
    }
}
