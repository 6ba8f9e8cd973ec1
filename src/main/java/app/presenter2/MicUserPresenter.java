package app.presenter2;

import app.base.presenter.BasePresenter2;
import app.contract3.SeatUserContract;
import app.gift.LantaRenManager;

import com.branebex.kuoquan.login.bean.UserInfo;

import java.util.List;

/**
 * 麦上的用户：每次都从房间的麦位读取，不另存一份
 */
public class MicUserPresenter extends BasePresenter2<SeatUserContract.SeatUserView> implements SeatUserContract.SeatUserSource {

    @Override
    public List<UserInfo> getUserList() {
        return LantaRenManager.getInstance().getMicUsers();
    }
}
