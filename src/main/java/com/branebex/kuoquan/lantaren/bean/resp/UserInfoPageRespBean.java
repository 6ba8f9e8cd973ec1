package com.branebex.kuoquan.lantaren.bean.resp;

import java.util.List;

public class UserInfoPageRespBean {
    private int index;
    private int total;
    private List<UserInfoRespBean> list;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<UserInfoRespBean> getList() {
        return list;
    }

    public void setList(List<UserInfoRespBean> list) {
        this.list = list;
    }
}
