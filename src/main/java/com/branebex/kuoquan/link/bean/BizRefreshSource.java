/*
 * Wraps one RefreshResourceBean under the data field, with a getter and setter for it.
 */
package com.branebex.kuoquan.link.bean;

public class BizRefreshSource {

    /**
     * 资源数据
     */
    private RefreshResourceBean data;

    public RefreshResourceBean getData() {
        return data;
    }

    public void setData(RefreshResourceBean data) {
        this.data = data;
    }

}
