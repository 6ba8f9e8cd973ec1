/*
 * Groups user-level interfaces. The presenter loads levels for a token String or refreshes, and
 * the model fetches a list of UserLevelBean through a ResultObserver. The view shows that list and
 * the current level.
 */
package login;

import com.branebex.kuoquan.login.bean.UserLevelBean;

import java.util.List;

import app.base.BaseView;
import observer.ResultObserver;

public interface UserLevelContract {
    interface View2 extends BaseView {
        void showLevels(List<UserLevelBean> data);

        void showCurrentLevel(int level);
    }

    interface Presenter {
        void loadLevels(String nativeToken);

        void refresh();
    }

    interface Model {
        void fetchUserLevel(String nativeToken, ResultObserver<List<UserLevelBean>> callback);
    }
}
