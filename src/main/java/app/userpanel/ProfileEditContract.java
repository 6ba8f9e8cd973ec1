/*
 * Declares profile edit interfaces in which each onXUpdated presenter method has a matching
 * requestUpdateX model method, every model call reports through a ResultObserver<Object>, and the
 * view shows only a saved state or an int error code.
 */
package app.userpanel;

import app.base.BaseView;

import observer.ResultObserver;

public interface ProfileEditContract {
    interface ProfileEditView extends BaseView {
        void showProfileSaved();

        void showProfileError(int code);
    }

    interface ProfileEditPresenter {
        void onAvatarUpdated(int id, int width, long height, String url);

        void onLevelUpdated(int id, int levelId, long levelType);

        void onGenderUpdated(int id, String male);

        void onPairUpdated(int id, String pairA, String pairB);

        void onSignUpdated(int id, String content);

        void onTagUpdated(int id, String content);

        void onRemarkUpdated(int id, String content);

        void onCityUpdated(int id, String content);

        void onBirthdayUpdated(int id, long height, String width);

        void onNicknameUpdated(int id, String content);
    }

    interface ProfileEditModel {
        /**
         * Unlike onLevelUpdated, levelId comes first and id second here, followed by a long, so a
         * caller mapping one method to the other has to reorder the two ints.
         */
        void requestUpdateLevel(int levelId, int id, long levelId2, ResultObserver<Object> observer);

        /**
         * Matches onAvatarUpdated's shape (int, int, long, String); the long is named avatarId
         * here and height there.
         */
        void requestUpdateAvatar(int id, int width, long avatarId, String url, ResultObserver<Object> observer);

        void requestUpdateGender(int id, String rating, ResultObserver<Object> observer);

        void requestUpdatePair(int id, String name, String remark, ResultObserver<Object> observer);

        void requestUpdateSign(int id, String content, ResultObserver<Object> observer);

        void requestUpdateTag(int id, String content, ResultObserver<Object> observer);

        void requestUpdateRemark(int id, String content, ResultObserver<Object> observer);

        void requestUpdateCity(int id, String content, ResultObserver<Object> observer);

        /**
         * onBirthdayUpdated passes a long then a String, so its long lines up with birthday and
         * its String with zodiac.
         */
        void requestUpdateBirthday(int id, long birthday, String zodiac, ResultObserver<Object> observer);

        void requestUpdateNickname(int id, String content, ResultObserver<Object> observer);
    }
}
