package app.contract3;

import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.lantaren.bean.resp.UserInfoRespBean;

import java.util.List;

import app.base.BasePresenter;
import app.base.BaseView;
import observer.ResultObserver;

public interface RankUserContract {


    interface RankUserCall extends BasePresenter {


        /**
         * The callback yields UserInfoRespBean items, while RankUserView.showUsers takes UserInfo,
         * so the results must be converted between the two.
         */
        void loadRankUsers(int type, int length, ResultObserver<List<UserInfoRespBean>> callback);
    }


    interface RankUserActions {


        /**
         * Takes no arguments; the reload parameters come from the implementation.
         */
        void reload();
    }


    interface RankUserView extends BaseView {


        void showLoading();


        void showUsers(List<UserInfo> data);
    }
}
