package mibevik;

import app.base.BaseView;

import com.branebex.kuoquan.gift.bean.BaseGiftPanelBean;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.userCenter.bean.GoodsNumInfoBean;

public interface GiftPanelContract {

    interface GiftView extends BaseView {
        /** 购买成功：展示得到的物品 */
        void showGoodsDialog(BaseGiftPanelBean gift, int nextTipTimes, GoodsNumInfoBean numInfoBean);

        void onError(int code);

        void onUserInfo(UserInfo userInfo);

        void onVersionChanged(int ver);
    }

    interface GiftSender {
        /** 从商店购买 num 个 gift */
        void buyGoods(BaseGiftPanelBean gift, int num);
    }
}
