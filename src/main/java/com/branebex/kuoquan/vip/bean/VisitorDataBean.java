package com.branebex.kuoquan.vip.bean;

import java.util.List;

/**
 * A page of profile visitors (list_visitor and related replies): the visitors from index on, and
 * how many there are in all.
 */
public class VisitorDataBean {
    public int index;
    public int total;
    public List<VisitorBean> list;

    public int getIndex() {
        return index;
    }

    public int getTotal() {
        return total;
    }

    public List<VisitorBean> getList() {
        return list;
    }
}
