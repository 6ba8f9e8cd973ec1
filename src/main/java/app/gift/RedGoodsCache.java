/*
 * Holds the list of red goods from the server and answers whether a goods id is among them. reset
 * clears the retry counter and starts a fetch. A successful response replaces the list contents. A
 * failed request is retried every 5 seconds until MAX_RETRY_COUNT failures have been counted since
 * the last reset. Until the first success, the list is empty, so hasGoods returns false.
 */
package app.gift;

import android.os.Handler;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.lantaren.bean.RedGoodsVersionInfoBean;

import app.api.LantaRenApi;
import app.util.Logger;
import observer.ResultObserver;

import java.util.ArrayList;
import java.util.List;

public class RedGoodsCache {
    private List<RedGoodsVersionInfoBean.RedGoodsInfoBean> goodsList;
    /**
     * Counts failed requests since the last reset; only reset sets it back to zero.
     */
    private short retryCount;
    public static final short MAX_RETRY_COUNT = 3;
    public static RedGoodsCache instance;

    public static RedGoodsCache getInstance() {
        if (RedGoodsCache.instance == null) {
            RedGoodsCache.instance = new RedGoodsCache();
        }
        return RedGoodsCache.instance;
    }

    public RedGoodsCache() {
        this.goodsList = new ArrayList<RedGoodsVersionInfoBean.RedGoodsInfoBean>();
    }

    /**
     * Linear scan by goodsId. It returns false on an empty list, for example before any fetch
     * succeeds.
     */
    public boolean hasGoods(final int n) {
        for (final RedGoodsVersionInfoBean.RedGoodsInfoBean redGoodsInfoBean : this.goodsList) {
            if (redGoodsInfoBean.goodsId == n) {
                return true;
            }
        }
        return false;
    }

    public void reset() {
        this.retryCount = 0;
        this.fetchRedGoods();
    }

    private void fetchRedGoods() {
        LantaRenApi.getRedGoods(new ResultObserver<RedGoodsVersionInfoBean>() {
            @Override
            public void onApiError(final ApiException ex) {
                Logger.error(ex.getCode());
                RedGoodsCache.this.retryCount++;
                // With MAX_RETRY_COUNT 3, the first and second failures each schedule a retry and
                // the third stops it, so a reset makes at most three requests.
                if (RedGoodsCache.this.retryCount < RedGoodsCache.MAX_RETRY_COUNT) {
                    // A Handler built with no arguments uses the Looper of the thread running the
                    // error callback, so that callback must run on a Looper thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            RedGoodsCache.this.fetchRedGoods();
                        }
                    }, 5000L);
                }
            }

            @Override
            public void onSuccess(final RedGoodsVersionInfoBean redGoodsVersionInfoBean) {
                if (redGoodsVersionInfoBean.redGoodsInfoBeanList != null) {
                    // Replaces what the list already holds; a null list in the response leaves
                    // it unchanged.
                    RedGoodsCache.this.goodsList.clear();
                    RedGoodsCache.this.goodsList.addAll(redGoodsVersionInfoBean.redGoodsInfoBeanList);
                }
            }
        });
    }

    /**
     * Returns the live list rather than a copy, so a later successful fetch changes what callers
     * already hold.
     */
    public List<RedGoodsVersionInfoBean.RedGoodsInfoBean> getGoodsList() {
        return this.goodsList;
    }
}
