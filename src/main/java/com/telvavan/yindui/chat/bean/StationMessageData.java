/*
 * Mutable holder for a versioned list of station messages: a version number plus a list of
 * DataInfo entries, each exposing its fields through plain getters and setters with no validation,
 * so unset fields keep Java's defaults of null for strings and 0 for numbers.
 */
package com.telvavan.yindui.chat.bean;

import java.util.List;

public class StationMessageData {

    /**
     * Stays 0 until setVersion is called; nothing in this class interprets it.
     */
    private long version;
    /**
     * Null until setData is called; getData returns this same list reference, so changes made
     * through it show up in this object.
     */
    private List<DataInfo> data;

    public List<DataInfo> getData() {
        return data;
    }

    public long getVersion() {
        return version;
    }

    public void setData(List<DataInfo> data) {
        this.data = data;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    /**
     * Non-static inner class, so constructing one directly needs an enclosing StationMessageData
     * instance; each instance carries one message's fields.
     */
    public class DataInfo {

        /**
         * Times are held in two forms, createTime and endSendTime as strings and sendTime as a
         * long, with no conversion between them here.
         */
        private String createTime;
        private String endSendTime;
        /**
         * Kept as an int rather than a boolean; no value range is checked.
         */
        private int isRead;
        private String letterPaperBack;
        private String messageContents;
        private String messageId;
        private String messageImgUrl;
        private String messageLink;
        private String messageReceiver;
        /**
         * Plain int; this class attaches no meaning to its values.
         */
        private int messageType;
        private String remarks;
        private String secondTitle;
        private String secondTitleUrl;
        /**
         * Long value, unlike the string time fields above; stays 0 when never set.
         */
        private long sendTime;
        private String title;

        public String getCreateTime() {
            return createTime;
        }

        public String getEndSendTime() {
            return endSendTime;
        }

        public int getIsRead() {
            return isRead;
        }

        public String getLetterPaperBack() {
            return letterPaperBack;
        }

        public String getMessageContents() {
            return messageContents;
        }

        public String getMessageId() {
            return messageId;
        }

        public String getMessageImgUrl() {
            return messageImgUrl;
        }

        public String getMessageLink() {
            return messageLink;
        }

        public String getMessageReceiver() {
            return messageReceiver;
        }

        public int getMessageType() {
            return messageType;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getSecondTitle() {
            return secondTitle;
        }

        public String getSecondTitleUrl() {
            return secondTitleUrl;
        }

        public long getSendTime() {
            return sendTime;
        }

        public String getTitle() {
            return title;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setEndSendTime(String endSendTime) {
            this.endSendTime = endSendTime;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }

        public void setLetterPaperBack(String letterPaperBack) {
            this.letterPaperBack = letterPaperBack;
        }

        public void setMessageContents(String messageContents) {
            this.messageContents = messageContents;
        }

        public void setMessageId(String messageId) {
            this.messageId = messageId;
        }

        public void setMessageImgUrl(String messageImgUrl) {
            this.messageImgUrl = messageImgUrl;
        }

        public void setMessageLink(String messageLink) {
            this.messageLink = messageLink;
        }

        public void setMessageReceiver(String messageReceiver) {
            this.messageReceiver = messageReceiver;
        }

        public void setMessageType(int messageType) {
            this.messageType = messageType;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setSecondTitle(String secondTitle) {
            this.secondTitle = secondTitle;
        }

        public void setSecondTitleUrl(String secondTitleUrl) {
            this.secondTitleUrl = secondTitleUrl;
        }

        public void setSendTime(long sendTime) {
            this.sendTime = sendTime;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
