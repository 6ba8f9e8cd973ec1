/*
 * Nests public view, presenter and model interfaces inside a class. The model also extends
 * BasePresenter and submits through a ResultObserver, and the view shows a User and an int result
 * code.
 */
package login;

import com.branebex.kuoquan.login.bean.User;

import app.base.BasePresenter;
import app.base.BaseView;
import observer.ResultObserver;

public class UserActionContract {
    public interface View2 extends BaseView {
        void showUser(User data);

        void showSubmitResult(int code);
    }

    public interface Presenter {
        void onSubmitClick();
    }

    public interface Model extends BasePresenter {
        void submit(ResultObserver<Object> callback);
    }
}
