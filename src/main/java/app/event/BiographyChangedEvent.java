package app.event;

import com.branebex.kuoquan.userCenter.bean.GiftWallInfo;

/**
 * Posted when a gift's biography level was unlocked; carries the gift-wall item with its new
 * goodsLockLevel so gift walls can refresh it.
 */
public class BiographyChangedEvent {
    public GiftWallInfo giftInfo;

    public BiographyChangedEvent(GiftWallInfo giftInfo) {
        this.giftInfo = giftInfo;
    }
}
