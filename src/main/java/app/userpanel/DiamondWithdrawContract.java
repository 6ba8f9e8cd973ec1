/*
 * Declares a withdrawal flow: the model loads a withdraw list, a sign list and goods, and submits
 * a withdrawal target, each through a ResultObserver. The view receives those lists or single int
 * values for counts, fees, limits, completion and errors.
 */
package app.userpanel;

import com.branebex.kuoquan.userCenter.bean.DiamondWithdrawListBean;
import com.branebex.kuoquan.userCenter.bean.GoodsNumInfoBean;
import com.branebex.kuoquan.userCenter.bean.resp.WithdrawSignBean;

import java.util.List;

import app.base.BaseView;
import observer.ResultObserver;

public interface DiamondWithdrawContract {
    interface DiamondWithdrawView extends BaseView {
        void showWithdrawCount(int width);

        void showWithdrawFee(int secondEntrance);

        void showWithdrawLimit(int secondEntrance);

        void showWithdrawDone(int i);

        void showWithdrawGoods(List<GoodsNumInfoBean> accessoryList);

        void showWithdrawList(List<DiamondWithdrawListBean> topMap);

        void showWithdrawError(int requestCode);

        void showSignList(List<WithdrawSignBean> commonData);

    }

    interface DiamondWithdrawPresenter {
        void onWithdrawSelected(int position);

        void onRefresh();

        /**
         * Takes two strings and three ints in a fixed order; callers and implementations must
         * agree on that order because the types cannot catch two swapped ints or two swapped
         * strings.
         */
        void requestWithdraw(String id, int position, int anInt, String empty, int id1);

        void onWithdrawFailed(int requestCode, String errorMsg);
    }

    interface DiamondWithdrawModel {
        void loadWithdrawList(int id, ResultObserver<List<DiamondWithdrawListBean>> observer);

        void loadSignList(ResultObserver<List<WithdrawSignBean>> observer);

        /**
         * The Object result type leaves the success payload unspecified.
         */
        void submitWithdraw(String target, ResultObserver<Object> observer);

        /**
         * Mixes two String and three int parameters, so argument order must match exactly, as with
         * requestWithdraw.
         */
        void loadWithdrawGoods(String type, int id, int page, String page1, int category, ResultObserver<List<GoodsNumInfoBean>> observer);

    }
}
