/*
 * Orders GiftItemBean rows by ascending sortNum for the gift list that StaticResourceManager
 * builds, and equal values compare as 0.
 */
package app.goods;

import com.branebex.kuoquan.common.bean.GiftItemBean;

import java.util.Comparator;

public class GiftItemComparator implements Comparator<GiftItemBean> {
    public final StaticResourceManager manager;

    public GiftItemComparator(StaticResourceManager manager) {
        this.manager = manager;
    }

    /**
     * The result comes from explicit greater and less comparisons of sortNum alone, and the stored
     * manager is not read here.
     */
    @Override
    public int compare(GiftItemBean giftitembean, GiftItemBean giftitembean1) {
        if (giftitembean.sortNum > giftitembean1.sortNum) {
            return 1;
        } else if (giftitembean.sortNum < giftitembean1.sortNum) {
            return -1;
        } else {
            return 0;
        }
    }
}
