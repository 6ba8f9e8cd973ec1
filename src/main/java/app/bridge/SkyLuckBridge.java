package app.bridge;

import app.api.LantaRenApi;
import app.contract3.SkyLuckContract;
import com.branebex.kuoquan.lantaren.bean.resp.RoomSkyLuckBean;

import java.util.List;

import observer.ResultObserver;

/**
 * Single pass-through to LantaRenApi.getRedUserList, taking the room id as a String.
 */
public class SkyLuckBridge implements SkyLuckContract.SkyLuckCall {

    @Override
    public void getRedUserList(String roomId, ResultObserver<List<RoomSkyLuckBean>> callback) {
        LantaRenApi.getRedUserList(roomId, callback);
    }
}
