/*
 * Drives a recommended-user presenter outside any screen so that contacts can be uploaded in the
 * background. It acts as its own view, and every view callback is empty, so results coming back
 * from the presenter are ignored. checkContactsVersion compares a per-user stored value with a
 * constant and, on a mismatch, calls uploadIfPermitted, which starts the presenter's refresh only
 * when the READ_CONTACTS permission is already granted.
 */
package app.gift;

import android.content.pm.PackageManager;

import com.branebex.kuoquan.base.application.App;
import com.branebex.kuoquan.bussinessModel.api.bean.PageBean;
import com.branebex.kuoquan.common.bean.RecommendUser;

import app.contract.RecommendUserContract;
import app.presenter4.RecommendUserPresenter;
import app.session.SessionManager;
import app.util.SpUtils;

import java.util.List;
import androidx.core.content.ContextCompat;

public class OldContactsPresenter implements RecommendUserContract.View2 {

    public static OldContactsPresenter instance;
    /**
     * Created in the constructor with this object as its view, so its callbacks land in the empty
     * methods below.
     */
    public RecommendUserPresenter presenter;

    public OldContactsPresenter() {
        presenter = new RecommendUserPresenter(this);
    }

    public static OldContactsPresenter getInstance() {
        if (instance == null) {
            instance = new OldContactsPresenter();
        }
        return instance;
    }

    @Override
    public void showRecommendLoading() {

    }

    @Override
    public void showRecommendUsers(List<RecommendUser> users) {

    }

    @Override
    public void showRecommendPage(PageBean<RecommendUser> page) {

    }

    @Override
    public void showRecommendEmpty() {

    }

    @Override
    public void showRecommendCount(int count) {

    }

    @Override
    public void showRecommendResult(int index, int result) {

    }

    @Override
    public void showRecommendState(int state) {

    }

    @Override
    public void showRecommendFollow(int userId) {

    }

    /**
     * The stored key joins a fixed prefix with the signed-in user's id, so each account on the
     * device is tracked separately; any stored value other than 30010 leads to an upload attempt.
     */
    public void checkContactsVersion() {
        int userContactsVersion = SpUtils.getInstance().getInt("APP_OLD_CONTACTS_VERSION" + SessionManager.getInstance().getSelfUser().userId);
        if (userContactsVersion != 30010) {
            uploadIfPermitted();
        }
    }

    /**
     * Never asks for the permission itself; without it, nothing happens.
     */
    public void uploadIfPermitted() {
        if (hasContactsPermission()) {
            presenter.refreshRecommend();
        }
    }

    public boolean hasContactsPermission() {
        return ContextCompat.checkSelfPermission(App.appContext, "android.permission.READ_CONTACTS") == PackageManager.PERMISSION_GRANTED;
    }
}
