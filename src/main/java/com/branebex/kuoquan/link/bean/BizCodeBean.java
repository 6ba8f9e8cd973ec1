/*
 * Holds only an operation type id, exposed through getBizId.
 */
package com.branebex.kuoquan.link.bean;

public class BizCodeBean {

    /**
     * 操作类型
     */
    private int bizId;

    public int getBizId() {
        return bizId;
    }

}
