package app.contract3;

import com.branebex.kuoquan.base.recyclerView.EasyRecyclerAndHolderView;
import com.branebex.kuoquan.lantaren.bean.resp.RankingListRespBean;
import com.branebex.kuoquan.login.bean.UserInfo;

import java.util.List;

import app.base.BaseView;

public interface RankContract {
    interface RankActions {

        /**
         * Loads one page of a ranking into the given list.
         */
        void loadRankingList(EasyRecyclerAndHolderView recyclerView, int roomId, String type, int rankType);


        /**
         * Loads the top entries shown in the room header.
         */
        void loadDefaultRanking(int roomId, String type, int rankType);
    }

    interface RankView extends BaseView {

        void onRankingLoaded(List<RankingListRespBean> rankList);


        void onRankListEmpty(EasyRecyclerAndHolderView view);


        void onRankListRefreshed(EasyRecyclerAndHolderView view, List<RankingListRespBean> refreshList);


        void onRankingFailed();
    }
}
