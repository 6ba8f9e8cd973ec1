/*
 * Plain holder for a room's id, state, name and microphone flag.
 */
package com.branebex.kuoquan.chat.bean;

public class CurrentRoomInfo {

    public int roomId;
    public int roomState;
    public String roomName;
    public boolean upMicro;
}
