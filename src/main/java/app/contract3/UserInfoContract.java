/*
 * Declares the room kick-list screen. UserInfoCall pages the list with getVoiceBlackList and lifts
 * kicks with unkickVoice, which takes the ids as one String. UserInfoActions pages the list,
 * searches one user and removes users. UserInfoView gets a paged list, a single search result or
 * the outcome of a removal.
 */
package app.contract3;

import com.branebex.kuoquan.bussinessModel.api.bean.PageBean;
import com.branebex.kuoquan.lantaren.bean.resp.UserInfoRespBean;

import app.base.BaseView;
import observer.ResultObserver;

public interface UserInfoContract {
    interface UserInfoCall {

        void getVoiceBlackList(int roomId, String roomType, int keywordType, int page, int pageSize,
                               ResultObserver<PageBean<UserInfoRespBean>> callback);

        void unkickVoice(int roomId, String roomType, String userIds, ResultObserver callback);
    }

    interface UserInfoActions {

        /**
         * Looks one user up by id in the room's kick list.
         */
        void loadRoomUsers(int roomId, String roomType, int userId);

        /**
         * Takes the users in userIds off the kick list.
         */
        void updateRoomField(int roomId, String roomType, String userIds);

        /**
         * Paging is by page and pageSize, and the view receives the whole PageBean, not just its
         * list.
         */
        void loadRoomPage(int roomId, String roomType, int page, int pageSize);
    }

    interface UserInfoView extends BaseView {

        void onBlackListLoaded(PageBean<UserInfoRespBean> page);

        void onBlackListLoadFailed();

        void onSearchUserSuccess(UserInfoRespBean userInfo);

        void onSearchUserFailed(int code);

        void onRemoveFailed();

        void onRemoveSuccess();
    }
}
