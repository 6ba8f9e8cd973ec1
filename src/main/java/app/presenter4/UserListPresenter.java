/*
 * Keeps a list of match candidates for a UserMatchContract view and runs the match-related
 * requests. setMatchEnabled loads users in two model steps, queryMatchUsers and then
 * filterMatchUsers, merges the filtered list into cachedUsers and shows it. The loading flag and
 * lastLoadTime limit how often that load can start. sex and filterType are the values sent with
 * each load; applyMatch and cancelMatch change them and drop the cache whenever the new value
 * differs. Each of the other methods makes one model request and reports back through its own
 * dispatch helper into runOnView.
 */
package app.presenter4;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.main.bean.UserApplyNumBean;
import com.branebex.kuoquan.main.bean.UserMatchBean;

import app.util.AppUtils;
import app.util.ToastHelper;

import app.contract.UserMatchContract;

import app.session.SessionManager;

import app.base.presenter.BasePresenter2;

import java.util.ArrayList;
import java.util.List;

import observer.ResultObserver;

import model.UserListModel;

import push.PushChannelManager;
import app.presenter5.ViewAction;

public class UserListPresenter extends BasePresenter2<UserMatchContract.View2> implements UserMatchContract.Presenter {
    public UserMatchContract.Model model;

    /**
     * Holds users from earlier loads. When a cached user's userId appears in a new result, that
     * cached user is updated from the new entry.
     */
    public List<UserInfo> cachedUsers = new ArrayList<>();
    public int filterType;
    public int sex;

    /**
     * Set only when the filter step succeeds. Because it starts at 0, the first setMatchEnabled
     * call always passes the one-minute check.
     */
    public long lastLoadTime = 0L;
    /**
     * Set before the request and cleared in each of the three callbacks, so any call made while a
     * load is running returns at once.
     */
    public boolean loading;

    public UserListPresenter(UserMatchContract.View2 view) {
        super(view);
        model = new UserListModel();
        // default to the opposite sex of the current user
        if (SessionManager.getInstance().getSelfUser() == null) {
            sex = 2;
        } else if (SessionManager.getInstance().getSelfUser().getSex() == 2) {
            sex = 1;
        } else {
            sex = 2;
        }
    }

    @Override
    public void setMatchEnabled(boolean force) {
        // A call made while a load is running is dropped even when force is true.
        if (loading) return;
        long now = System.currentTimeMillis();
        // skip reloading within a minute unless forced
        if (now - lastLoadTime < 60000L
                && !force) return;
        loading = true;
        model.queryMatchUsers(sex, filterType, new ResultObserver<List<UserInfo>>() {
            @Override
            public void onApiError(ApiException e) {
                dispatchUsersFailure(view -> showLoading(view));
                loading = false;
            }

            private static void showLoading(final UserMatchContract.View2 view) {
                view.showMatchLoading();
            }

            @Override
            public void onSuccess(final List<UserInfo> result) {
                // The first result goes through the model's filter step, and only that step's
                // output is merged and shown.
                model.filterMatchUsers(result, new ResultObserver<List<UserInfo>>() {
                    @Override
                    public void onApiError(ApiException e) {
                        dispatchUsersError(view -> showLoading(view));
                        loading = false;
                    }

                    @Override
                    public void onSuccess(final List<UserInfo> result) {
                        // lastLoadTime is stamped only here, so a failed load leaves the throttle
                        // open for an immediate retry.
                        lastLoadTime = System.currentTimeMillis();
                        // mergeUsers runs before the view call and changes result in place, so the
                        // view receives the list as mergeUsers left it.
                        mergeUsers(result);
                        dispatchUsersSuccess(view -> showUsers(result, view));
                        loading = false;
                    }

                    private static void showLoading(final UserMatchContract.View2 view) {
                        view.showMatchLoading();
                    }

                    private static void showUsers(final List<UserInfo> result, final UserMatchContract.View2 view) {
                        view.showMatchUsers(result);
                    }
                });
            }
        });

    }

    /**
     * Merges each cached user against target, then appends whatever remains in target to the
     * cache.
     */
    public final void mergeUsers(final List<UserInfo> target) {
        for (UserInfo user : cachedUsers) {
            mergeUser(target, user);
        }
        cachedUsers.addAll(target);
    }

    /**
     * Finds the first entry in target with the same userId, updates the cached user from it and
     * calls target.remove(user). The break leaves the loop right after that removal, so iteration
     * never continues over the changed list.
     */
    public final void mergeUser(List<UserInfo> target, UserInfo user) {
        for (UserInfo t : target) {
            if (t.getUserId() == user.getUserId()) {
                user.update(t);
                target.remove(user);
                break;
            }
        }
    }

    @Override
    public int getApplyCount() {
        // Returns the current sex filter, which is the value applyMatch sets.
        return sex;
    }

    @Override
    public void applyMatch(int sex) {
        // Only a real change clears the cache. lastLoadTime is not reset, so a non-forced
        // setMatchEnabled within a minute still returns early.
        if (this.sex != sex) {
            this.sex = sex;
            cachedUsers.clear();
        }
    }

    @Override
    public void cancelMatch(int matchAge) {
        // Stores matchAge as filterType and, when it changes, clears the cache the same way
        // applyMatch does for sex.
        if (filterType != matchAge) {
            filterType = matchAge;
            cachedUsers.clear();
        }
    }

    @Override
    public int getMatchCount() {
        return filterType;
    }

    @Override
    public void updateMatchFlags(final boolean recommendEnable, final boolean joyEnable) {
        model.queryApplyNum(new ResultObserver<UserApplyNumBean>() {
            @Override
            public void onApiError(ApiException e) {
                // On failure only the two flags reach the view, through updateMatchButtons.
                dispatchApplyCountError(view -> updateButtons(view, recommendEnable, joyEnable));
            }

            @Override
            public void onSuccess(final UserApplyNumBean result) {
                dispatchApplyCountSuccess(view -> showApplyInfo(result, recommendEnable, joyEnable, view));
            }

            private void updateButtons(final UserMatchContract.View2 view, final boolean recommendEnable, final boolean joyEnable) {
                view.updateMatchButtons(recommendEnable, joyEnable);
            }

            private void showApplyInfo(final UserApplyNumBean result,
                                          final boolean recommendEnable, final boolean joyEnable,
                                          final UserMatchContract.View2 view) {
                // The third argument is totalNum minus applyNum; for example, totalNum 5 and
                // applyNum 2 give 3.
                view.showApplyNum(
                        result,
                        result.totalNum - result.applyNum,
                        recommendEnable,
                        joyEnable);
            }
        });
    }

    @Override
    public boolean isUserMatched(int userId) {
        // Returned straight from the model's isMatchEnabled, with no observer or view call
        // involved.
        return model.isMatchEnabled(userId);
    }

    @Override
    public void refreshMatch() {
        // Clears only the cache; no reload starts and lastLoadTime is kept.
        cachedUsers.clear();
    }

    @Override
    public void acceptMatch(final int chatId) {
        model.queryUserMatch(chatId, new ResultObserver<UserMatchBean>() {
            @Override
            public void onApiError(final ApiException e) {
                dispatchMatchError(new ViewAction<UserMatchContract.View2>() {
                    @Override
                    public void run(UserMatchContract.View2 view) {
                        // chatId is passed with both outcomes: to showMatchResult with the code,
                        // or to showUserMatch with the bean.
                        showResultError(view, e, chatId);
                    }
                });

            }

            @Override
            public void onSuccess(final UserMatchBean result) {
                dispatchMatchSuccess(new ViewAction<UserMatchContract.View2>() {
                    @Override
                    public void run(UserMatchContract.View2 view) {
                        showResult(view, result, chatId);
                    }
                });
            }

            private static void showResultError(final UserMatchContract.View2 view,
                                                final ApiException e, final int chatId) {
                view.showMatchResult(chatId, e.getCode());
            }

            private static void showResult(final UserMatchContract.View2 view,
                                                   final UserMatchBean result, final int chatId) {
                view.showUserMatch(chatId, result);
            }
        });
    }


    private void dispatchApplyCountError(ViewAction<UserMatchContract.View2> viewAction) {
        runOnView(viewAction);
    }

    private void dispatchMatchError(ViewAction<UserMatchContract.View2> viewAction) {
        runOnView(viewAction);
    }

    private void dispatchMatchSuccess(ViewAction<UserMatchContract.View2> viewAction) {
        runOnView(viewAction);
    }

    private void dispatchUsersSuccess(ViewAction<UserMatchContract.View2> viewAction) {
        runOnView(viewAction);
    }

    private void dispatchUsersError(ViewAction<UserMatchContract.View2> viewAction) {
        runOnView(viewAction);
    }

    private void dispatchUsersFailure(ViewAction<UserMatchContract.View2> viewAction) {
        runOnView(viewAction);
    }

    /**
     * dispatchJoinSuccess and dispatchJoinError serve followUser, and like the other helpers they
     * forward to runOnView unchanged.
     */
    private void dispatchJoinSuccess(ViewAction<UserMatchContract.View2> viewAction) {
        runOnView(viewAction);
    }

    private void dispatchJoinError(ViewAction<UserMatchContract.View2> viewAction) {
        runOnView(viewAction);
    }

    private void dispatchApplyCountSuccess(ViewAction<UserMatchContract.View2> viewAction) {
        runOnView(viewAction);
    }

    @Override
    public void followUser(final int userId) {
        // Without permission on the fallback channel this shows a toast and returns, so no request
        // is made and no dispatch helper runs.
        if (!PushChannelManager.getInstance().getFallbackChannel().hasPermission()) {
            ToastHelper.showShort(AppUtils.getStringRes(R.string.permission_less));
            return;
        }

        model.queryMatchStatus(userId, new ResultObserver<Object>() {
            @Override
            public void onApiError(final ApiException e) {
                dispatchJoinError(new ViewAction<UserMatchContract.View2>() {
                    @Override
                    public void run(UserMatchContract.View2 view) {
                        showError(view, e);
                    }
                });
            }

            @Override
            public void onSuccess(Object result) {
                dispatchJoinSuccess(new ViewAction<UserMatchContract.View2>() {
                    @Override
                    public void run(UserMatchContract.View2 view) {
                        // The success response is ignored; the view only gets showMatchEmpty.
                        showEmpty(view);
                    }
                });
            }

            private static void showError(final UserMatchContract.View2 view, final ApiException e) {
                view.showMatchCount(e.getCode());
            }

            private static void showEmpty(final UserMatchContract.View2 view) {
                view.showMatchEmpty();
            }
        });
    }
}
