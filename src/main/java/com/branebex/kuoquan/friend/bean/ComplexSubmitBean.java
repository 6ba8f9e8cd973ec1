/*
 * Pairs a gift panel item with an int count. The constructor sets both public fields, and they
 * stay writable afterwards.
 */
package com.branebex.kuoquan.friend.bean;

import com.branebex.kuoquan.gift.bean.BaseGiftPanelBean;

public class ComplexSubmitBean {
    public BaseGiftPanelBean giftPanelBean;
    public int num;

    public ComplexSubmitBean(BaseGiftPanelBean giftPanelBean, int num) {
        this.giftPanelBean = giftPanelBean;
        this.num = num;
    }
}
