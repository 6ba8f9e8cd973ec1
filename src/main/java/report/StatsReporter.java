package report;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.login.bean.User;

import app.config2.ConfigUtils;
import app.config2.HttpManager;
import app.rx.IoMainSchedulers;
import app.session.SessionManager;
import observer.ResultObserver;

/**
 * Tells the server that the self user looked at part of another user's profile (user_visit), so it
 * shows up in that user's visitor list. visitType is the part, as the visitor list names it:
 * 1 home page, 4 album, 6 like, 7 gift wall, 12 highlights (see VisitorAdapter.getVisitContent).
 * A VIP with invisible visiting on sends the visit as hidden. Own profile visits are not sent.
 */
public class StatsReporter {
    public static final StatsReporter INSTANCE = new StatsReporter();

    public void report(int toUserId, int visitType) {
        if (toUserId <= 0 || !SessionManager.getInstance().hasToken() || SessionManager.getInstance().isSelf(toUserId)) {
            return;
        }
        User self = SessionManager.getInstance().getSelfUser();
        boolean hidden = self.vipState && self.getSetting() != null && self.getSetting().accessHiddenSwitch;
        HttpManager.getInstance().getApiService()
                .setVisitPrivacy(ConfigUtils.getConfigValue("user_visit"), toUserId, visitType, hidden)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        // A lost visit record is not worth telling the user about.
                    }
                });
    }
}
