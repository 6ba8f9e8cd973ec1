package model;

import com.branebex.kuoquan.main.bean.RankTargetsInfoBean;
import com.branebex.kuoquan.main.bean.RankingInfoBean;

import app.api.ActivityApi;
import observer.ResultObserver;

/**
 * Ranking requests by tab of the ranking screen. Ranking tabs: 0 sending (contribution),
 * 1 revenue (charm). Target tabs: 0 day sending, 1 day revenue, 2 week sending, 3 week revenue.
 */
public class RankModel {

    public void queryFirstTabRanking(ResultObserver<RankingInfoBean> observer) {
        ActivityApi.getWeekRankSendInfo(observer);
    }

    public void querySecondTabRanking(ResultObserver<RankingInfoBean> observer) {
        ActivityApi.getWeekRankRevenue(observer);
    }

    public void queryFirstTabTargets(ResultObserver<RankTargetsInfoBean> observer) {
        ActivityApi.getDayRankSendList(observer);
    }

    public void querySecondTabTargets(ResultObserver<RankTargetsInfoBean> observer) {
        ActivityApi.getDayRankRevenueList(observer);
    }

    public void queryThirdTabTargets(ResultObserver<RankTargetsInfoBean> observer) {
        ActivityApi.getWeekRankSendTargets(observer);
    }

    public void queryFourthTabTargets(ResultObserver<RankTargetsInfoBean> observer) {
        ActivityApi.getWeekRankRevenueTargets(observer);
    }
}
