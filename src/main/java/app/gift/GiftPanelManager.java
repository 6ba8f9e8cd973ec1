/*
 * Builds and caches gift entries for the gift panel from gift-item records requested through the
 * static resource manager. loadGiftPanel empties both caches and requests the records. For each
 * goods entry in each record, it looks up the matching goods, skips missing or expired ones, and
 * builds a GiftInfo through createGiftInfo. Every built entry goes into giftsByKey and
 * hand-painted ones also go into panelBeans, after which a GraffitiLoadEvent is posted.
 * getGiftInfo triggers a load when the map is empty, and the loading flag keeps a second load from
 * starting while one is pending.
 */
package app.gift;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.common.bean.GiftItemBean;
import com.branebex.kuoquan.common.bean.GoodsItemBean;
import com.branebex.kuoquan.gift.bean.BaseGiftPanelBean;
import com.branebex.kuoquan.gift.bean.ContractInfo;
import com.branebex.kuoquan.gift.bean.GiftInfo;

import androidx.annotation.Nullable;
import app.constants.GoodsTypeUtils;
import app.events.GraffitiLoadEvent;
import app.goods.StaticResourceManager;
import app.util.Logger;
import observer.ResultObserver;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GiftPanelManager {

    public static GiftPanelManager instance;

    public static GiftPanelManager getInstance() {
        if (instance == null) {
            instance = new GiftPanelManager();
        }
        return instance;
    }

    /**
     * 礼物(key:goodsId_goodsSendTypeId  value礼物)
     */
    public Map<String,GiftInfo> giftsByKey = new HashMap<>();

    /**
     * 绘画礼物面板
     */
    public List<BaseGiftPanelBean> panelBeans = new ArrayList<>();

    /**
     * 是否正在加载
     */
    public boolean loading;

    /**
     * Returns null for a null goods item. Contract-type goods get a ContractInfo and everything
     * else gets a plain GiftInfo. giftPrice is stored as the goods price, and loadGiftPanel fills
     * it from the entry's consumeGoodsNum.
     */
    public GiftInfo createGiftInfo(GoodsItemBean goodsItemBean,
                                   int goodsSendId,
                                   int giftPrice,
                                   String labelId,
                                   int wealthLevelStage,
                                   int vipLevel) {
        if (goodsItemBean == null) {
            return null;
        }

        GiftInfo giftInfo;
        if (GoodsTypeUtils.instance.isContract(goodsItemBean.goodsType)) {
            giftInfo = new ContractInfo();
        } else {
            giftInfo = new GiftInfo();
        }
        giftInfo.setGoodsInfo(goodsItemBean);
        giftInfo.setGoodsSendId(goodsSendId);
        giftInfo.setLabelId(labelId);
        giftInfo.setGoodsPrice(giftPrice);
        giftInfo.setWealthLevelStage(wealthLevelStage);
        giftInfo.setVipLevel(vipLevel);

        // Goods found in the red goods cache get luck type 3; any other goods keep the luck type
        // GiftInfo starts with.
        if (RedGoodsCache.getInstance().hasGoods(goodsItemBean.goodsId)) {
            giftInfo.setLuckType(3);
        }

        return giftInfo;
    }

    /**
     * Same as createGiftInfo with wealth level stage and VIP level both set to 0.
     */
    public GiftInfo createDefaultGiftInfo(GoodsItemBean goodsItemBean, int goodsSendId, int giftPrice, String labelId) {
        return createGiftInfo(goodsItemBean, goodsSendId, giftPrice, labelId, 0, 0);
    }

    @Nullable
    public void applyTimeLimit(GiftInfo giftInfo,
                               int timeLimitGoods,
                               long startTime,
                               long endTime,
                               int vipLevel) {
        // A null gift is ignored. The VIP level given here overwrites the one set when the gift
        // was created.
        if (giftInfo == null) {
            return;
        }
        giftInfo.setTimeLimitGoods(timeLimitGoods);
        giftInfo.setTimeLimitStartTime(startTime);
        giftInfo.setTimeLimitEndTime(endTime);
        giftInfo.setVipLevel(vipLevel);
    }

    /**
     * An empty cache first starts a load. If the map is still empty when loadGiftPanel returns,
     * for example because the request has not yet called back, null is returned.
     */
    public GiftInfo getGiftInfo(int goodsId, int goodsSendTypeId) {
        if (giftsByKey.size() == 0) {
            loadGiftPanel();
        }
        if (giftsByKey.size() == 0) {
            return null;
        }
        return giftsByKey.get(makeKey(goodsId, goodsSendTypeId));
    }

    /**
     * Linear scan by send id over the hand-painted list; the first match wins, and null is
     * returned when nothing matches or the list is empty.
     */
    public BaseGiftPanelBean findPanelBean(int goodsSendTypeId) {
        if (panelBeans.size() == 0) {
            return null;
        }
        for (BaseGiftPanelBean panelBean : panelBeans) {
            if (panelBean.getGoodsSendId() == goodsSendTypeId) {
                return panelBean;
            }
        }
        return null;
    }

    public void loadGiftPanel() {
        // A call made while a request is pending returns at once and leaves the caches as they
        // are.
        if (loading) {
            Logger.debug("GoodsManager_", "GiftPanelManager-初始化-ING");
            return;
        }
        Logger.debug("GoodsManager_", "GiftPanelManager-初始化-START");

        // 清空旧的
        giftsByKey.clear();
        // Both caches are emptied before the request, so readers see empty collections until
        // onSuccess refills them.
        panelBeans.clear();
        // 正在加载
        loading = true;

        // 从DB数据库读取
        StaticResourceManager.getInstance().requestGiftItems(new ResultObserver<List<GiftItemBean>>() {
            @Override
            public void onSuccess(List<GiftItemBean> giftItemBeans) {
                // 加载完成
                loading = false;
                // loading is cleared before the emptiness check, so an empty result still lets a
                // later call try again.
                if (giftItemBeans == null || giftItemBeans.size() == 0) {
                    Logger.debug("GoodsManager_", "GiftPanelManager-DB为空");
                    return;
                }
                Logger.debug("GoodsManager_", "GiftPanelManager-DB读取成功-Size：" + giftItemBeans.size());
                for (GiftItemBean giftItemBean : giftItemBeans) {
                    List<GiftItemBean.GiftItemData> giftPanelDatum = giftItemBean.goods;
                    if (giftPanelDatum == null || giftPanelDatum.size() == 0) {
                        Logger.debug("GoodsManager_", "GiftPanelManager-giftPanelDatum为空");
                        continue;
                    }
                    // Each entry is keyed by its own goodsId with the outer record's
                    // goodsSendTypeId, while the GiftInfo's send id comes from the entry's
                    // goodsSendId.
                    for (GiftItemBean.GiftItemData giftItemData : giftPanelDatum) {
                        // Entries whose goods id GoodsManager does not know are dropped, so only
                        // goods with a goods record reach the panel.
                        GoodsItemBean goodsItem = GoodsManager.getInstance().findGoods(giftItemData.goodsId);
                        if (goodsItem == null) {
                            Logger.debug("GoodsManager_", "GiftPanelManager-DB读取成功-goodsInfo为空");
                            continue;
                        }
                        if (giftItemData.isOverEndLimit()) { // 过了限时时间不显示
                            continue;
                        }
                        // 构建GiftInfo
                        GiftInfo giftInfo = createGiftInfo(
                                goodsItem,
                                giftItemData.goodsSendId,
                                giftItemData.consumeGoodsNum,
                                giftItemData.labelId,
                                giftItemData.wealthLevelStage,
                                giftItemData.vipLevel
                        );

                        // 区分礼物类型
                        if (goodsItem.handPaintedStatus == 1) {
                            // 手绘礼物
                            panelBeans.add(giftInfo);
                        }

                        // 放入缓存
                        giftsByKey.put(makeKey(giftItemData.goodsId, giftItemBean.goodsSendTypeId), giftInfo);
                    }
                }
                // 告知涂鸦面板，重新加载
                EventBus.getDefault().post(new GraffitiLoadEvent());
            }

            @Override
            public void onApiError(ApiException exception) {
                // 加载失败
                loading = false;
                // A failed request also clears loading, which leaves both caches empty until the
                // next load.
                Logger.debug("GoodsManager_", "GiftPanelManager-DB读取失败");
            }
        });
    }

    /**
     * Joins the two ids with an underscore: goods 12 on send type 3 gives "12_3".
     */
    public final String makeKey(int goodsId, int goodsSendType) {
        return goodsId + "_" + goodsSendType;
    }

    /**
     * Returns the cached list itself rather than a copy, so changes made by callers change the
     * panel data.
     */
    public List<BaseGiftPanelBean> getPanelBeans() {
        return panelBeans;
    }
}
