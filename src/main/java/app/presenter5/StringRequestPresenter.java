package app.presenter5;

import app.base.presenter.BasePresenter2;
import app.bridge2.BlackAddApiImpl;
import app.gift.BlacklistManager;
import app.userpanel.NicknameContract;
import app.util.ColorUtils;

import com.branebex.kuoquan.base.request.exception.ApiException;

import observer.ResultObserver;

/**
 * On success this presenter changes the blacklist as well as the view.
 */
public class StringRequestPresenter extends BasePresenter2<NicknameContract.NicknameView> implements NicknameContract.NicknamePresenter {

    public NicknameContract.NicknameModel stringModel;

    public StringRequestPresenter(NicknameContract.NicknameView view) {
        super(view);
        stringModel = new BlackAddApiImpl();
    }

    @Override
    public void onNicknameChecked(String nickname) {
        stringModel.requestNicknameCheck(nickname, new ResultObserver() {
            @Override
            public void onSuccess(Object bean) {
                // The nickname is parsed to an int and added to the blocked users before the view
                // is updated, so the blacklist already holds it when showNicknameError runs.
                BlacklistManager.getInstance().addBlockedUser(ColorUtils.parseInt(nickname));
                runOnView((view) -> {
                    view.showNicknameError(nickname);
                });
            }

            @Override
            public void onApiError(ApiException e) {
                runOnView((view) -> {
                    view.showNicknameState(e.getCode());
                });
            }
        });
    }
}
