package converter;

import com.branebex.kuoquan.login.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;

import observer.ResultObserver;

/**
 * Hands a page of searched users on to the list that shows them, as a new list in the server's
 * order; a failure while doing so reaches the observer as an error, with no partial list.
 */
public class UserInfoConverter {

    public void convert(List<UserInfo> users, ResultObserver<List<UserInfo>> observer) {
        List<UserInfo> result;
        try {
            result = new ArrayList<>(users);
        } catch (RuntimeException e) {
            observer.onError(e);
            return;
        }
        observer.onSuccess(result);
    }
}
