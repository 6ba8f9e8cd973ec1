package app.contracts;

import com.branebex.kuoquan.main.bean.RoomListRespBean;

import java.util.List;

import app.base.BaseView;

/**
 * The room search screen and its presenter: audio rooms and hot search tags to show, and a page
 * of rooms under a tag.
 */
public interface RoomListContracts {

    interface RoomListContract {
        void loadAudioRooms();

        void loadTags();

        void loadRoomList(String tag, int curPage, int size);
    }

    interface RoomListView extends BaseView {
        void onAudioRoomsLoaded(List<RoomListRespBean.CylaRaInfo> rooms);

        void onAudioRoomsFailed(int code);

        void onTagsLoaded(List<String> tags);

        /** A tag list or room page request failed with this code. */
        void onRequestFailed(int code);

        void onRoomListLoaded(RoomListRespBean page);
    }
}
