/*
 * Controls a room's wall: opening and closing it, listing and searching its entries, putting a
 * user up or taking one down, reading one user's wall state and recommending content. Each method
 * forwards its arguments, in the same order, to the LantaRenApi call of the same name and keeps no
 * state.
 */
package app.bridge;

import app.api.LantaRenApi;
import app.contract3.RingWallContract;
import com.branebex.kuoquan.bussinessModel.api.bean.PageBean;
import com.branebex.kuoquan.lantaren.bean.RingWallBean;

import java.util.List;

import observer.ResultObserver;

/**
 * RingWallBridge
 */
public class RingWallBridge implements RingWallContract.RingWallCall {

    @Override
    public void openWall(int roomId, ResultObserver callback) {
        LantaRenApi.openWall(roomId, callback);
    }

    @Override
    public void closeWall(int roomId, ResultObserver callback) {
        LantaRenApi.closeWall(roomId, callback);
    }

    @Override
    public void getVoiceWallList(int roomId,
                                 ResultObserver<List<RingWallBean>> callback) {
        LantaRenApi.getVoiceWallList(roomId, callback);
    }

    @Override
    public void upWall(int roomId, int userId, ResultObserver callback) {
        // upWall names a userId, while downWall below takes a type instead, so taking down does
        // not name a user.
        LantaRenApi.upWall(roomId, userId, callback);
    }

    @Override
    public void getUserRoomWallInfo(int roomId, int userId,
                                    ResultObserver callback) {
        LantaRenApi.getUserRoomWallInfo(roomId, userId, callback);
    }

    @Override
    public void downWall(int roomId, int type, ResultObserver callback) {
        LantaRenApi.downWall(roomId, type, callback);
    }

    @Override
    public void searchUserRoomWall(int roomId, String nickname, int page, int pageSize,
                                   ResultObserver<PageBean<RingWallBean>> callback) {
        // page and pageSize go through as given, and the result arrives as a PageBean of
        // RingWallBean.
        LantaRenApi.searchUserRoomWall(roomId, nickname, page, pageSize, callback);
    }

    @Override
    public void recommendWallContent(int roomId, int position, String nickname,
                                     ResultObserver callback) {
        LantaRenApi.recommendWallContent(roomId, position, nickname, callback);
    }
}
