package com.branebex.kuoquan.bussinessModel.bean;

/**
 * Entity stored by com.greendao.gen.TitleBeanDao; Gson fills it from the server JSON by the same field names.
 */
public class TitleBean {
    public Long id;
    public int userId;
    public String title;

    public TitleBean() {
    }

    public TitleBean(Long id, int userId, String title) {
        this.id = id;
        this.userId = userId;
        this.title = title;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
