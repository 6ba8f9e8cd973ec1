package app.bridge;

import app.api.LantaRenApi;
import app.contract3.RoomBackgroundContract;

import java.io.File;

import observer.BeanObserver;
import observer.ResultObserver;

/**
 * 房间背景 Bridge — 选择背景和上传自定义背景
 */
public class RoomBackgroundBridge implements RoomBackgroundContract.RoomBackgroundCall {

    @Override
    public void requestSetBackground(int roomId, String backgroundId, int type, ResultObserver<Object> callback) {
        LantaRenApi.sendBackgroundChoice(roomId, backgroundId, type, callback);
    }

    @Override
    public void requestUpload(File file, BeanObserver<Object> callback) {
        LantaRenApi.updateBackground(file, callback);
    }
}
