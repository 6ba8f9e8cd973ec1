/*
 * Manages friend titles: system suggestions, stored with user id 0, and the current user's
 * recently used titles. Each is kept both in a list and in the TitleBean table. loadTitles must
 * run first, because it sets the dao that newTitle and useTitle use. It reads the stored rows,
 * then asks the server for suggestions, sending the saved version. useTitle and deleteTitle call
 * the server first, then update local state, post an event and forward the result to the caller's
 * observer.
 */
package app.gift;

import android.text.TextUtils;

import app.api.FriendApi;
import app.cache.DbManager;
import app.model.payload.FriendTitleChangedEvent;
import app.model.payload.FriendTitleClearedEvent;
import app.session.SessionManager;
import app.util.Logger;
import app.util.SpUtils;
import com.greendao.gen.TitleBeanDao;
import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.bussinessModel.api.bean.FriendTitleInfoBean;
import com.branebex.kuoquan.bussinessModel.bean.TitleBean;
import observer.ResultObserver;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TitleManager {
    /**
     * Upper bound on stored recent titles for the current user.
     */
    public static final int MAX_RECENT_TITLES = 6;
    private static TitleManager driver;
    private List<TitleBean> systemTitles = new ArrayList<>();
    private List<TitleBean> userTitles = new ArrayList<>();
    private TitleBeanDao dao;

    public static TitleManager getInstance() {
        if (driver == null) {
            driver = new TitleManager();
        }
        return driver;
    }

    /**
     * Rows are appended without clearing, so calling this twice without clearTitles duplicates
     * entries. User titles are reversed from query order.
     */
    public void loadTitles() {
        dao = DbManager.getInstance().getDaoSession().getTitleBeanDao();

        userTitles.addAll(dao.queryRaw("where " + TitleBeanDao.Properties.UserId.columnName + "=?", String.valueOf(SessionManager.getInstance().getSelfUser().userId)));
        Collections.reverse(userTitles);
        systemTitles.addAll(dao.queryRaw("where " + TitleBeanDao.Properties.UserId.columnName + "=?", "0"));
        FriendApi.getFriendTitles(SpUtils.getInstance().getInt("recommend_titles_version"), new ResultObserver<FriendTitleInfoBean>() {
            @Override
            public void onSuccess(FriendTitleInfoBean data) {
                // The new version is saved even when the reply carries no titles.
                SpUtils.getInstance().putInt("recommend_titles_version", data.getVersion());
                try {
                    // A failed delete is only logged, and the in-memory list is cleared anyway.
                    dao.deleteInTx(systemTitles);
                } catch (Exception e) {
                    Logger.logException(e);
                }
                systemTitles.clear();
                if (data.getTitles() != null) {
                    for (String title : data.getTitles()) {
                        systemTitles.add(newTitle(0, title));
                    }
                }
            }

            @Override
            public void onApiError(ApiException e) {

            }
        });
    }

    // Stores the title in the database and returns it with its generated id
    private TitleBean newTitle(int userId, String title) {
        // insertOrReplace returns the row id, which is set on the bean so that later deletes find
        // the row.
        TitleBean titleBean = new TitleBean();
        titleBean.setUserId(userId);
        titleBean.setTitle(title);
        long id = dao.insertOrReplace(titleBean);
        titleBean.setId(id);
        return titleBean;
    }

    public void clearTitles() {
        systemTitles.clear();
        userTitles.clear();
    }

    public List<TitleBean> getSystemTitleList() {
        return systemTitles;
    }

    public List<TitleBean> getUserTitleList() {
        return userTitles;
    }

    /**
     * The callbacks call observer without a null check, so the caller must pass one.
     */
    public void useTitle(final int type, final String title, final ResultObserver observer) {
        FriendApi.setFriendTitle(type, title, new ResultObserver() {
            @Override
            public void onSuccess(Object data) {
                // The loop breaks right after removing, so the removal cannot trigger
                // ConcurrentModificationException. An existing entry with the same text is deleted
                // before being re-added, which keeps titles unique.
                for (TitleBean titleBean : userTitles) {
                    if (titleBean.getTitle().equals(title)) {
                        dao.delete(titleBean);
                        userTitles.remove(titleBean);
                        break;
                    }
                }
                // Most recent title goes first; the oldest one is dropped beyond the limit
                if (!TextUtils.isEmpty(title)) {
                    // Reusing D in [A,B,C,D,E,F] gives [D,A,B,C,E,F]. Using a new G gives
                    // [G,A,B,C,D,E,F], and then F is removed and deleted. An empty title is not
                    // stored, but the event is still posted.
                    userTitles.add(0, newTitle(SessionManager.getInstance().getSelfUser().userId, title));
                    if (userTitles.size() > MAX_RECENT_TITLES) {
                        dao.delete(userTitles.remove(userTitles.size() - 1));
                    }
                }
                EventBus.getDefault().post(new FriendTitleChangedEvent(type, title));
                observer.onSuccess(data);
            }

            @Override
            public void onApiError(ApiException e) {
                observer.onApiError(e);
            }
        });
    }

    /**
     * Sends an empty title to the server and leaves the recent-title list untouched.
     */
    public void deleteTitle(final int type, final ResultObserver observer) {
        FriendApi.setFriendTitle(type, "", new ResultObserver() {
            @Override
            public void onSuccess(Object data) {
                EventBus.getDefault().post(new FriendTitleClearedEvent(type));
                observer.onSuccess(data);
            }

            @Override
            public void onApiError(ApiException e) {
                observer.onApiError(e);
            }
        });
    }


}
