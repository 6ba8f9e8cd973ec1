/*
 * Adds one attribute to a room through LantaRenApi.addLantaRenAttr. The room id is a String,
 * attrType is an int, and the result is an untyped Object.
 */
package app.bridge;

import app.api.LantaRenApi;
import app.contract3.RoomInfoContract;

import observer.ResultObserver;

/**
 * Room Contract Generic Bridge
 */
public class RoomCreateBridge implements RoomInfoContract.RoomInfoCall {

    @Override
    public void addLantaRenAttr(String roomId, int attrType, String attrValue,
                                 ResultObserver<Object> callback) {
        LantaRenApi.addLantaRenAttr(roomId, attrType, attrValue, callback);
    }
}
