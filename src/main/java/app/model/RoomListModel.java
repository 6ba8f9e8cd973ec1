package app.model;

import com.branebex.kuoquan.main.bean.RoomListRespBean;

import java.util.List;

import app.api.ActivityApi;
import app.contract.RoomListContract;
import observer.ResultObserver;

/**
 * Room lists: the list of a tag (RoomListContract) and the search screen's requests (recommended
 * rooms, hot search words, rooms found by keyword).
 */
public class RoomListModel implements RoomListContract.Model {
    @Override
    public void queryRoomList(String groupId, int start, int size, ResultObserver<RoomListRespBean> observer) {
        ActivityApi.getRoomList(start, size, false, groupId, observer);
    }

    public void getAudioRooms(ResultObserver<List<RoomListRespBean.CylaRaInfo>> observer) {
        ActivityApi.getVoiceSearchRecommend(observer);
    }

    public void getTags(ResultObserver<List<String>> observer) {
        ActivityApi.getVoiceSearchHosts(observer);
    }

    public void getRoomList(String keyword, int page, int size, ResultObserver<RoomListRespBean> observer) {
        ActivityApi.searchVoiceRooms(keyword, page, size, observer);
    }
}
