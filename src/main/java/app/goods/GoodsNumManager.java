/*
 * Keeps an in-memory, process-wide cache of goods balances, one GoodsNumInfoBean per goods type,
 * filled from UserApi2.getGoodsBalance. init registers the EventBus subscriptions and does the
 * first fetch. After that, each RoomSessionStartedEvent or WeltatraEvent triggers a fresh fetch on
 * the main thread. Typed getters and setters read and patch entries in goodsList between fetches,
 * and a successful fetch replaces the whole list, which drops any local patches. Listeners learn
 * of changes through GiftSentEvent.
 */
package app.goods;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.userCenter.bean.GoodsNumInfoBean;

import app.api.UserApi2;
import app.model.payload.RoomSessionStartedEvent;
import observer.ResultObserver;
import app.session.SessionManager;
import app.util.EventBusUtils;
import app.util.NumberFormatUtils;

import weltatra.WeltatraEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import app.giftevent.GiftSentEvent;

public class GoodsNumManager {
    /**
     * Replaced wholesale by setGoodsList, so it is null before the first fetch and after a null
     * server result; every getter and setter below checks for null first.
     */
    public List<GoodsNumInfoBean> goodsList;

    /**
     * Eagerly created single instance; getInstance just returns it.
     */
    public static final GoodsNumManager INSTANCE = new GoodsNumManager();

    public static GoodsNumManager getInstance() {
        return INSTANCE;
    }

    public void init() {
        EventBusUtils.register(this);
        refreshFromServer();
    }

    /**
     * A linear scan returns the count of the first entry with this type. With no list, or no entry
     * of the type, it returns 0, so a missing balance and a zero balance look the same.
     */
    public int getNumOfType101() {
        if (goodsList == null) return 0;
        for (GoodsNumInfoBean goods : goodsList) {
            if (goods.getGoodsType() == 101) {
                return goods.getGoodsNum();
            }
        }
        return 0;
    }

    /**
     * Upsert: updates the first matching entry in place, or creates the list, or appends a new
     * entry, so a following getter returns num. No event is posted, unlike setNumOfType100.
     */
    public void setNumOfType101(int num) {
        if (goodsList == null) {
            goodsList = new ArrayList<>();
            GoodsNumInfoBean info = new GoodsNumInfoBean();
            info.setGoodsNum(num);
            info.setGoodsType(101);
            goodsList.add(info);
            return;
        }

        for (GoodsNumInfoBean goods : goodsList) {
            if (goods.getGoodsType() == 101) {
                goods.setGoodsNum(num);
                return;
            }
        }
        GoodsNumInfoBean info = new GoodsNumInfoBean();
        info.setGoodsNum(num);
        info.setGoodsType(101);
        goodsList.add(info);
    }

    /**
     * Same lookup as getNumOfType101, for type 106: first match wins and a missing entry reads as
     * 0.
     */
    public int getNumOfType106() {
        if (goodsList == null) return 0;
        for (GoodsNumInfoBean goods : goodsList) {
            if (goods.getGoodsType() == 106) {
                return goods.getGoodsNum();
            }
        }
        return 0;
    }

    public void setNumOfType106(int num) {
        if (goodsList == null) {
            goodsList = new ArrayList<>();
            GoodsNumInfoBean info = new GoodsNumInfoBean();
            info.setGoodsNum(num);
            info.setGoodsType(106);
            goodsList.add(info);
            return;
        }

        for (GoodsNumInfoBean goods : goodsList) {
            if (goods.getGoodsType() == 106) {
                goods.setGoodsNum(num);
                return;
            }
        }
        GoodsNumInfoBean info = new GoodsNumInfoBean();
        info.setGoodsNum(num);
        info.setGoodsType(106);
        goodsList.add(info);
    }


    public int getNumOfType100() {
        if (goodsList == null) return 0;
        for (GoodsNumInfoBean goods : goodsList) {
            if (goods.getGoodsType() == 100) {
                return goods.getGoodsNum();
            }
        }
        return 0;
    }

    /**
     * Same upsert as the other setters, but it also posts GiftSentEvent on every call, whether the
     * entry was found, appended or the list was created.
     */
    public void setNumOfType100(int num) {
        if (goodsList == null) {
            goodsList = new ArrayList<>();
            GoodsNumInfoBean info = new GoodsNumInfoBean();
            info.setGoodsNum(num);
            info.setGoodsType(100);
            goodsList.add(info);
        } else {
            boolean found = false;
            for (GoodsNumInfoBean goods : goodsList) {
                if (goods.getGoodsType() == 100) {
                    goods.setGoodsNum(num);
                    found = true;
                    break;
                }
            }

            if (!found) {
                GoodsNumInfoBean info = new GoodsNumInfoBean();
                info.setGoodsNum(num);
                info.setGoodsType(100);
                goodsList.add(info);
            }
        }

        EventBus.getDefault().post(new GiftSentEvent());
    }

    public int getNumOfType107() {
        if (goodsList == null) return 0;
        for (GoodsNumInfoBean goods : goodsList) {
            if (goods.getGoodsType() == 107) {
                return goods.getGoodsNum();
            }
        }
        return 0;
    }

    public void setNumOfType107(int num) {
        if (goodsList == null) {
            goodsList = new ArrayList<>();
            GoodsNumInfoBean info = new GoodsNumInfoBean();
            info.setGoodsNum(num);
            info.setGoodsType(107);
            goodsList.add(info);
            return;
        }

        for (GoodsNumInfoBean goods : goodsList) {
            if (goods.getGoodsType() == 107) {
                goods.setGoodsNum(num);
                return;
            }
        }
        GoodsNumInfoBean info = new GoodsNumInfoBean();
        info.setGoodsNum(num);
        info.setGoodsType(107);
        goodsList.add(info);
    }

    /**
     * Both events only refetch; ThreadMode.MAIN makes EventBus deliver them on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomSessionStartedEvent b) {
        refreshFromServer();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WeltatraEvent b) {
        refreshFromServer();
    }

    /**
     * The text forms pass the current count and 0 to NumberFormatUtils, so a missing entry is
     * formatted from the value 0.
     */
    public String getNumOfType101Text() {
        return NumberFormatUtils.formatWithThousandsSeparators(getNumOfType101(), 0);
    }

    public String getNumOfType106Text() {
        return NumberFormatUtils.formatWithThousandsSeparators(getNumOfType106(), 0);
    }

    public String getNumOfType100Text() {
        return NumberFormatUtils.formatWithThousandsSeparators(getNumOfType100(), 0);
    }

    public String getNumOfType107Text() {
        return NumberFormatUtils.formatWithThousandsSeparators(getNumOfType107(), 0);
    }

    /**
     * Asynchronous: the getters keep returning the old list until onSuccess runs.
     */
    public void refreshFromServer() {
        UserApi2.getGoodsBalance(new ResultObserver<List<GoodsNumInfoBean>>() {
            @Override
            public void onSuccess(List<GoodsNumInfoBean> goodsNumInfoBeans) {
                // The server list is stored by reference. Self user info is then refetched without
                // forcing, and GiftSentEvent tells listeners to read the balances again.
                GoodsNumManager.this.setGoodsList(goodsNumInfoBeans);
                SessionManager.getInstance().fetchSelfUserInfo(false);
                EventBus.getDefault().post(new GiftSentEvent());
            }

            // Errors are ignored, so the previous list, or null, stays in place.
            @Override
            public void onApiError(ApiException e) {

            }
        });
    }

    public void setGoodsList(List<GoodsNumInfoBean> goodsList) {
        this.goodsList = goodsList;
    }
}
