/*
 * Holds a chat safety warning as a byte type code and message text.
 */
package com.branebex.kuoquan.bussinessModel.api.bean;

public class ChatSafeTipMessageBean {
    public byte warningType;
    public String warningMessage;
}
