/*
 * Carries one horn message: id, text, creation time, index, the sender's cached basic info, and a
 * JSON string of @-mentioned users. getAtUserList turns that string into AtUser objects when
 * called, so the stored extend string stays the only source of the mention list.
 */
package com.branebex.kuoquan.lantaren.bean;

import android.text.TextUtils;

import com.branebex.kuoquan.bussinessModel.api.bean.CacheUserSimpleInfo;

import app.util.JsonUtil;

import java.util.ArrayList;

public class VoiceHornMessageBean {
    private String id;
    private String content;
    private String hornMessageExtend;
    /**
     * A boxed Long, so it is null until set. Unboxing it to a long while it is null throws
     * NullPointerException.
     */
    private Long createTime;   // 消息创建时间
    private int hornMessageIndex;
    private CacheUserSimpleInfo cacheUserSimpleInfo;

    /**
     * Parses hornMessageExtend afresh on every call, so changes to the returned list are not kept.
     * A null or empty string gives a new empty list without parsing.
     */
    public ArrayList<AtUser> getAtUserList() {
       if (!TextUtils.isEmpty(hornMessageExtend)) {
            return JsonUtil.jsonToArrayList(hornMessageExtend, AtUser.class);
        }
        return new ArrayList<>();
    }

    public CacheUserSimpleInfo getCacheUserSimpleInfo() {
        return cacheUserSimpleInfo;
    }

    public String getContent() {
        return content;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public String getHornMessageExtend() {
        return hornMessageExtend;
    }

    public int getHornMessageIndex() {
        return hornMessageIndex;
    }

    public String getId() {
        return id;
    }

    public void setCacheUserSimpleInfo(CacheUserSimpleInfo cacheUserSimpleInfo) {
        this.cacheUserSimpleInfo = cacheUserSimpleInfo;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setHornMessageExtend(String hornMessageExtend) {
        this.hornMessageExtend = hornMessageExtend;
    }

    public void setHornMessageIndex(int hornMessageIndex) {
        this.hornMessageIndex = hornMessageIndex;
    }

    public void setId(String id) {
        this.id = id;
    }
}
