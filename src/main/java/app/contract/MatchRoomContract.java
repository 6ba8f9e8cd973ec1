/*
 * Declares the match-room roles: the Presenter fetches, and the Model delivers an
 * MxMatchRoomResultBean through a ResultObserver. The View shows either a state int or the whole
 * bean.
 */
package app.contract;

import com.branebex.kuoquan.bussinessModel.api.bean.MxMatchRoomResultBean;
import app.base.BaseView;
import observer.ResultObserver;

/**
 * 匹配专区
 */
public interface MatchRoomContract {

    interface Model {

        /**
         * 查询匹配房间状态
         */
        void queryMatchRoom(ResultObserver<MxMatchRoomResultBean> observer);

    }

    interface Presenter {

        /**
         * 获取房间匹配状态
         */
        void fetchMatchRoom();
    }

    interface View2 extends BaseView {

        /**
         * 显示匹配房间状态
         */
        void showMatchRoomState(int type);

        /**
         * Receives the full bean, whereas showMatchRoomState gets only an int type.
         */
        void showMatchRoomResult(MxMatchRoomResultBean bean);

    }
}
