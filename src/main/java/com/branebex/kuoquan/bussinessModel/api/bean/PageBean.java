package com.branebex.kuoquan.bussinessModel.api.bean;

import java.util.List;

/**
 * One page of a paged list reply: the page index, the total count of items and the items of this page.
 */
public class PageBean<T> {
    private int index;
    private int total;
    private List<T> list;
    /** Items the page stands for when the list holds groups of them (the highlight day groups). */
    private int length;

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

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public void setLength(int length) {
        this.length = length;
    }
}
