/*
 * Carries one policy text: a boxed Long id, a title, the contents, a show flag, and creation and
 * update times, with a getter and setter for each field.
 */
package com.branebex.kuoquan.common.bean;

public class PolicyItemBean {
    /**
     * Boxed so the id can be null, which the primitive fields below cannot be.
     */
    public Long id;
    public String title;
    public String contents;
    public boolean show;
    public long createTime;
    public long updateTime;

    public PolicyItemBean(Long id, String title, String contents, boolean show, long createTime, long updateTime) {
        this.id = id;
        this.title = title;
        this.contents = contents;
        this.show = show;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    /**
     * Leaves id, title and contents null, show false and both times 0 until a mapper fills them.
     */
    public PolicyItemBean() {
    }

    public String getContents() {
        return contents;
    }

    public long getCreateTime() {
        return createTime;
    }

    public Long getId() {
        return id;
    }

    public boolean getShow() {
        return show;
    }

    public String getTitle() {
        return title;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
