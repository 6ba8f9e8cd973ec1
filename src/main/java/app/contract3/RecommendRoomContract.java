package app.contract3;

import com.branebex.kuoquan.lantaren.bean.RecommendRoomBean;

import java.util.List;

import app.base.BaseView;
import observer.ResultObserver;

/**
 * Contract for the recommended rooms: the list and the one room to enter.
 */
public interface RecommendRoomContract {

    interface RecommendRoomCall {

        void getSingleSearchRecommend(ResultObserver<List<RecommendRoomBean>> callback);

        void enterSingleVoice(ResultObserver<RecommendRoomBean> callback);
    }

    interface RecommendRoomActions {

        void loadRecommendList();

        void loadRecommendRoom();
    }

    interface RecommendRoomView extends BaseView {

        void onRecommendListSuccess(List<RecommendRoomBean> datas);

        void onRecommendListFailed(int rstCode);

        void onRecommendRoomSuccess(RecommendRoomBean dataBean);

        void onRecommendRoomFailed(int rstCode);
    }
}
