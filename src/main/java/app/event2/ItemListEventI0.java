/*
 * Holds the microphone member list by reference, not as a copy, so later changes stay shared.
 */
package app.event2;

import app.message.RoomMicrophoneMessage.MicrophoneMember;

import java.util.List;

public class ItemListEventI0 {
    public List<MicrophoneMember> items;

    public ItemListEventI0(List<MicrophoneMember> items) {
        this.items = items;
    }
}
