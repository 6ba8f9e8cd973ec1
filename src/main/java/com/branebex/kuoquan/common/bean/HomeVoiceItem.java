package com.branebex.kuoquan.common.bean;

/**
 * One home voice-room category of the "voice_classify" static resource, kept in its own table.
 * No caller reads a field of it yet.
 */
public class HomeVoiceItem {

    public HomeVoiceItem() {
    }
}
