package luckbag;

import android.content.Context;

import com.branebex.kuoquan.gift.bean.BaseGiftPanelBean;

import app.gift2.LuckTreasureDialog;

/**
 * 礼物面板里的宝箱：类型 14（抽取）和 15（开礼包）交给宝箱弹窗，弹窗在结果返回后显示
 */
public class LuckBagPresenter {
    public final Context context;
    public int roomMode;
    public LuckTreasureDialog dialog;

    public LuckBagPresenter(Context context) {
        this.context = context;
    }

    public void setRoomMode(int roomMode) {
        this.roomMode = roomMode;
    }

    /**
     * 宝箱交给弹窗处理并返回 true；其它物品返回 false，由调用方照常赠送
     */
    public boolean handleTreasureChest(BaseGiftPanelBean gift, int num) {
        if (gift.getGoodsType() != 14 && gift.getGoodsType() != 15) {
            return false;
        }
        if (dialog == null) {
            dialog = new LuckTreasureDialog(context);
        }
        dialog.roomMode = roomMode;
        dialog.useGoods(gift, num);
        return true;
    }

    public void release() {
        if (dialog != null) {
            dialog.unregisterEvents();
            dialog = null;
        }
    }
}
