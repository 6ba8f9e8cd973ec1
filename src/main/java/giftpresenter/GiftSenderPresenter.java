package giftpresenter;

import app.api.LantaRenApi;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.gift.bean.BaseGiftPanelBean;
import com.branebex.kuoquan.userCenter.bean.GoodsNumInfoBean;

import mibevik.GiftPanelContract;
import observer.ResultObserver;

/**
 * 礼物面板里的购买：结果交给面板展示
 */
public class GiftSenderPresenter implements GiftPanelContract.GiftSender {
    public GiftPanelContract.GiftView view;

    public GiftSenderPresenter(GiftPanelContract.GiftView view) {
        this.view = view;
    }

    @Override
    public void buyGoods(BaseGiftPanelBean gift, int num) {
        LantaRenApi.buyGoods(gift.getGoodsId(), num, new ResultObserver<GoodsNumInfoBean>() {
            @Override
            public void onSuccess(GoodsNumInfoBean data) {
                view.showGoodsDialog(gift, num, data);
            }

            @Override
            public void onApiError(ApiException e) {
                view.onError(e.getCode());
            }
        });
    }
}
