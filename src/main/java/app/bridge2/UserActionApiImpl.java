/*
 * Sends each profile edit as one UserApi2 call, with client first and the new values after it in
 * the order received. None of the ten methods checks or transforms its arguments, and each reports
 * to a ResultObserver of Object.
 */
package app.bridge2;

import app.api.UserApi2;
import app.userpanel.ProfileEditContract;
import observer.ResultObserver;

public class UserActionApiImpl
        implements ProfileEditContract.ProfileEditModel {
    @Override
    public void requestUpdateNickname(int client, String userNickname, ResultObserver<Object> observer) {
        UserApi2.revokeResetUserHead(client, userNickname, observer);
    }

    @Override
    public void requestUpdateSign(int client, String signature, ResultObserver<Object> observer) {
        UserApi2.revokeResetNickName(client, signature, observer);
    }

    @Override
    public void requestUpdateCity(int client, String city, ResultObserver<Object> observer) {
        UserApi2.revokeResetVoiceBack(client, city, observer);
    }

    @Override
    public void requestUpdateBirthday(int client, long birthdayTime, String constellationTitle, ResultObserver<Object> observer) {
        // Birthday travels as a long together with its constellation title in one call, so both
        // update together.
        UserApi2.revokeProhibitUser(client, birthdayTime, constellationTitle, observer);
    }

    @Override
    public void requestUpdateGender(int client, String gender, ResultObserver<Object> observer) {
        UserApi2.revokeResetRoomName(client, gender, observer);
    }

    @Override
    public void requestUpdateAvatar(int client, int presentId, long expandAt, String expandImg, ResultObserver<Object> observer) {
        // Avatar takes a present id, a long expandAt and an image string alongside client.
        UserApi2.revokeProhibitRoom(client, presentId, expandAt, expandImg, observer);
    }

    @Override
    public void requestUpdateLevel(int client, int sendLevel, long receivedLevel, ResultObserver<Object> observer) {
        // The widths differ: sendLevel is an int and receivedLevel is a long.
        UserApi2.revokeUpdateRoomCreditLevel(client, sendLevel, receivedLevel, observer);
    }

    @Override
    public void requestUpdateTag(int client, String receivedLevel, ResultObserver<Object> observer) {
        // The tag value is the String receivedLevel, forwarded as is.
        UserApi2.revokeResetDescription(client, receivedLevel, observer);
    }

    @Override
    public void requestUpdatePair(int client, String expandImg, String vipExpandAt,ResultObserver<Object> observer) {
        // Both pair strings, expandImg and vipExpandAt, go through unparsed.
        UserApi2.revokeResetUserBack(client, expandImg, vipExpandAt,observer);
    }

    @Override
    public void requestUpdateRemark(int client, String prohibit,ResultObserver<Object> observer) {
        UserApi2.revokeResetUserBackWall(client, prohibit,observer);
    }
}
