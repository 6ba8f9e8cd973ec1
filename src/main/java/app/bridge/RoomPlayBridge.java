package app.bridge;

import app.api.LantaRenApi;
import app.contract3.RoomPlayContract;
import com.branebex.kuoquan.lantaren.bean.resp.RoomPlayInfo;

import java.util.List;

import observer.ResultObserver;

/**
 * 房间游戏 Bridge — 封装房间游戏列表接口
 */
public class RoomPlayBridge implements RoomPlayContract.RoomPlayCall {

    /**
     * Forwards roomId and the String type unchanged to LantaRenApi.getPlayList.
     */
    @Override
    public void getPlayList(int roomId, String type, ResultObserver<List<RoomPlayInfo>> callback) {
        LantaRenApi.getPlayList(roomId, type, callback);
    }
}
