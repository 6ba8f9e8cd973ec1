/*
 * Declares the goods contract. A data source buys goods, opens a treasure with chosen positions
 * and rolls a lottery, returning each result bean through a ResultObserver. A view shows counts,
 * owned goods, roll and treasure results, goods packs or an empty state. A panel callback reports
 * roll, treasure-selection, roll-count and panel-refresh events.
 */
package mibevik;

import app.base.BaseView;

import com.branebex.kuoquan.gift.bean.BaseGiftPanelBean;
import com.branebex.kuoquan.gift.bean.GoodsPack;
import com.branebex.kuoquan.gift.bean.TreasureBean;
import com.branebex.kuoquan.shop.bean.RollResultBean;
import com.branebex.kuoquan.userCenter.bean.GoodsNumInfoBean;

import java.util.List;

import observer.ResultObserver;

public interface GoodsContract {
    interface GoodsView extends BaseView {
        void showRollCount(int specialId);

        void showGoodsCount(int goodType);

        void showTreasureCount(int goodsBean);

        void showOwnedGoods(int id, int pitch, List<GoodsNumInfoBean> goodsBean, int state);

        void showRollResult(BaseGiftPanelBean bean, RollResultBean sign);

        void showEmpty(int randomNum);

        void showGoodsPack(int type, int count, GoodsPack roomIdText);

        void showTreasure(TreasureBean effectsNum);
    }

    interface GoodsDataSource {
        /**
         * Like the other two data-source calls, the result comes back only through the callback,
         * here as a GoodsPack.
         */
        void buyGoods(int specialId, int quantity, ResultObserver<GoodsPack> callback);

        void openTreasure(int id, List<Integer> selectedPositions, ResultObserver<TreasureBean> callback);

        void rollLottery(int type, int id, int size, int spaceId, int payType, ResultObserver<RollResultBean> callback);
    }

    interface GoodsPanelCallback {
        void onRollResult(int type, int id, int size, int priceType);

        void onTreasureSelected(int selectedIndex, List<Integer> winIndices);

        void onRollTimes(int id, int size);

        void onPanelRefresh(BaseGiftPanelBean baseGiftPanelBean, int giftAmount, int giftNum, int state, int itemType);
    }
}
