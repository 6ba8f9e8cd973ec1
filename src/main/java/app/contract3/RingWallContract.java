package app.contract3;

import com.branebex.kuoquan.bussinessModel.api.bean.PageBean;
import com.branebex.kuoquan.lantaren.bean.RingWallBean;

import java.util.List;

import app.base.BaseView;
import observer.ResultObserver;

/**
 * Contract for the room's wall: listing, searching, putting users up on the wall and taking them
 * down.
 */
public interface RingWallContract {

    interface RingWallCall {

        void openWall(int roomId, ResultObserver callback);

        void closeWall(int roomId, ResultObserver callback);

        void getVoiceWallList(int roomId, ResultObserver<List<RingWallBean>> callback);

        void upWall(int roomId, int userId, ResultObserver callback);

        void getUserRoomWallInfo(int roomId, int userId, ResultObserver callback);

        void downWall(int roomId, int type, ResultObserver callback);

        void searchUserRoomWall(int roomId, String nickname, int page, int pageSize,
                                ResultObserver<PageBean<RingWallBean>> callback);

        void recommendWallContent(int roomId, int position, String nickname, ResultObserver callback);
    }

    interface RingWallActions {

        void loadRingWalls(int userId);

        void loadRingWall(int userId, int ringId);

        void loadRingWallPage(int userId, String name, int pageNum, int pageSize);

        void updateRingWall(int id, int type, String content);

        void deleteRingWall(int ringId);

        void setRingWallOrder(int ringId, int order);

        void publishRingWall(int ringId);

        void moveRingWall(int ringId, int targetIndex);
    }

    interface RingWallView extends BaseView {

        void onListUpdated(List<RingWallBean> beans);

        void onDownWallSuccess();

        void onDataCleared();

        void onSearchResultLoaded(PageBean<RingWallBean> data);

        void onUpWallSuccess(int seatNum);

        void onUserSelected(RingWallBean user);

        void onModeChanged(int mode);

        void onStatusChanged(int statusCode);

        void onCountChanged(int count);

        void onSelectionChanged(int selectedCount);

        void onPositionChanged(int position);

        void onSearchFailed(int errorCode);

        void onListLoadFailed(int errorCode);

        void onRequestFailed(int errorCode);

        void onRefreshComplete();

        void onEmptyState();
    }
}
