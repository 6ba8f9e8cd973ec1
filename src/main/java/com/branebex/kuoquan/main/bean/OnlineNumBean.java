/*
 * Pairs a list of head-picture strings with a total count. num is set separately, so it need not
 * equal the list's size.
 */
package com.branebex.kuoquan.main.bean;

import java.util.List;

public class OnlineNumBean {
    private List<String> headPicList;//用户头像

    private int num;//总人数

    public void setHeadPicList(List<String> headPicList) {
        this.headPicList = headPicList;
    }

    public List<String> getHeadPicList() {
        return this.headPicList;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getNum() {
        return this.num;
    }

}
