/*
 * Looks up per-gift cast animation settings and shows a cast dialog when a send count qualifies.
 * Two maps, one for shop gifts and one for package gifts, are filled together from
 * StaticResourceManager's gift cast data on the first send call. Each send method first ensures
 * the maps and then finds the gift's settings. It checks that the count is a whole multiple of the
 * configured send number, then either opens GiftCastDialog on the current activity or calls
 * onCastFailed on the listener.
 */
package app.gift;

import com.branebex.kuoquan.common.bean.GiftCastItemBean;
import com.branebex.kuoquan.gift.bean.BaseGiftPanelBean;
import com.branebex.kuoquan.gift.bean.GiftInfo;

import app.core.ActivityLifecycleTracker;
import app.gift2.GiftCastDialog;
import app.goods.StaticResourceManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 程序内动画礼物数据管理器
 *
 * 管理商店礼物集和收纳箱礼物集的{@link GiftCastItemBean.GiftCastItemData}缓存数据
 */
public class GiftCastManager {
    /**
     * Created on the first getInstance call and then shared by every caller.
     */
    public static GiftCastManager instance;

    /**
     * Keyed by each shop item's sendId and read with the gift's goodsSendId. It stays null until
     * ensureCastData first finds source data.
     */
    public Map<Integer, GiftCastItemBean.GiftCastItemData> shopCastMap;
    /**
     * Keyed by each package item's sendId but read with the gift's goodsId. It is built in the
     * same pass as shopCastMap.
     */
    public Map<Integer, GiftCastItemBean.GiftCastItemData> packageCastMap;

    public static GiftCastManager getInstance(){
        if(instance == null){
            instance = new GiftCastManager();
        }
        return instance;
    }

    /**
     * 赠送收纳箱礼物
     *
     * @param giftBean     礼物的{@link BaseGiftPanelBean}数据
     * @param sendGoodsNum 赠送数量
     * @param listener     赠送动画结果通知回调接口
     */
    public void sendPackageGift(BaseGiftPanelBean giftBean, int sendGoodsNum, GiftCastListener listener){
        // ensureCastData has already called onCastFailed when it returns true, so this only stops.
        if(ensureCastData(listener)){
            return;
        }

        // The map can exist but be empty when the source list had no entries or only null ones.
        if(packageCastMap == null || packageCastMap.size() == 0){
            listener.onCastFailed();
            return;
        }

        GiftCastItemBean.GiftCastItemData castItemData = packageCastMap.get(giftBean.getGoodsId());
        if(castItemData == null){
            listener.onCastFailed();
            return;
        }

        // getSendNum must be nonzero. With a send number of 5, sending 10 gives 10 % 5 = 0 and
        // shows the dialog, while sending 7 gives 2 and fails.
        if(sendGoodsNum % castItemData.getSendNum() == 0){
            // 满足赠送条件，显示动画
            showCastDialog(giftBean.getGoodsName(), giftBean.getGoodsIcon(), sendGoodsNum, castItemData, listener);
        }else{
            // 不满足条件,触发动画失败
            listener.onCastFailed();
        }

    }

    /**
     * 赠送商店礼物
     *
     * @param giftBean     礼物的{@link BaseGiftPanelBean}数据
     * @param sendGoodsNum 赠送数量
     * @param listener     赠送动画结果通知回调接口
     */
    public void sendShopGift(BaseGiftPanelBean giftBean, int sendGoodsNum, GiftCastListener listener){
        if(ensureCastData(listener)){
            return;
        }
        if(shopCastMap == null || shopCastMap.size() == 0){
            listener.onCastFailed();
            return;
        }
        // Shop gifts are matched by goodsSendId, not by goodsId as in sendPackageGift.
        GiftCastItemBean.GiftCastItemData castItemData = shopCastMap.get(giftBean.getGoodsSendId());
        if(castItemData == null){
            listener.onCastFailed();
            return;
        }

        if(sendGoodsNum % castItemData.getSendNum() == 0){
            // 满足赠送条件，显示动画
            showCastDialog(giftBean.getGoodsName(), giftBean.getGoodsIcon(), sendGoodsNum, castItemData, listener);
        }else{
            // 不满足条件,触发动画失败
            listener.onCastFailed();
        }
    }

    /**
     * Builds the dialog on the activity that ActivityLifecycleTracker reports as current and shows
     * it only when bindCastItem accepts the data. The listener is handed to the dialog.
     */
    public final void showCastDialog(String giftName, String giftIconUrl, int sendGoodsNum, GiftCastItemBean.GiftCastItemData castItemData, GiftCastListener listener){
        GiftCastDialog castDialog = new GiftCastDialog(ActivityLifecycleTracker.getInstance().getCurrentActivity(), listener);
        if(castDialog.bindCastItem(giftName, giftIconUrl, sendGoodsNum, castItemData)){
            // 数据无异常，才显示弹窗
            castDialog.show();
        }
    }

    /**
     * 确保动画数据缓存完毕
     *
     * @return true:有异常，false:无异常
     */
    public final boolean ensureCastData(GiftCastListener listener){
        // Only shopCastMap is tested, because both maps are built together below. When the source
        // data is null, both maps stay null and the next call tries again.
        if(shopCastMap == null){
            GiftCastItemBean giftCastData = StaticResourceManager.getInstance().getGiftCast();
            if(giftCastData == null){
                listener.onCastFailed();
                return true;
            }

            shopCastMap = new HashMap<>();
            for(GiftCastItemBean.GiftCastItemData shopItem : giftCastData.shopGiftCastList){
                if(shopItem == null){
                    continue;
                }
                // A later item with the same sendId replaces an earlier one.
                shopCastMap.put(shopItem.getSendId(), shopItem);
            }

            packageCastMap = new HashMap<>();
            for(GiftCastItemBean.GiftCastItemData packItem : giftCastData.packageGiftCastList){
                if(packItem == null){
                    continue;
                }
                packageCastMap.put(packItem.getSendId(), packItem);
            }
        }
        return false;
    }

    public final void onGiftSelected(BaseGiftPanelBean selectGiftBean){

    }

    /**
     * Result callbacks that are passed to GiftCastDialog. This class calls onCastFailed itself
     * whenever no animation is started.
     */
    public interface GiftCastListener{
        void onCastSuccess(GiftInfo giftInfo, int effectiveGoodsNum, int effectGiftNum);

        /**
         * 未触发赠送动画时回调
         */
        void onCastFailed();
    }

}
