/*
 * Fetches one user's list of level entries by passing the id and the observer to
 * UserApi.getLevelList.
 */
package go;

import app.api.UserApi;
import com.branebex.kuoquan.login.bean.UserLevelBean;
import login.UserLevelContract;
import observer.ResultObserver;

import java.util.List;

public class UserLevelSource implements UserLevelContract.Model{
    @Override
    public void fetchUserLevel(String userId, ResultObserver<List<UserLevelBean>> l) {
        UserApi.getLevelList(userId, l);
    }
}
