package app.contract3;

import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.lantaren.bean.resp.UserInfoRespBean;

import app.base.BaseView;
import observer.ResultObserver;

/**
 * Contract for changing, removing and querying a user relation.
 */
public interface UserRelationContract {
    interface UserRelationCall {

        /**
         * Untyped callback, like removeRelation; only queryRelation has a typed result.
         */
        void changeRelation(int roomId, int position, UserInfo banTime, long offset, ResultObserver callback);


        void removeRelation(int userId, int refreshFlag, UserInfo count, ResultObserver callback);


        /**
         * The result is a single UserInfoRespBean, not a list.
         */
        void queryRelation(int requestType, int limit, int relationType, ResultObserver<UserInfoRespBean> callback);
    }

    interface UserRelationActions {
        void onRemove(int loadingState);

        void onAdd(UserInfo code);

        void onSelect(UserInfo userId);
    }

    interface UserRelationView extends BaseView {

        void showError(int errorCode);


        void showLoading();


        void showCount(int count);


        void showState(int loadingState, int dataCount);


        void showSaved(boolean state);


        void showRelation(int pageNumber, int pageSize);


        void showFlag(boolean question);
    }
}
