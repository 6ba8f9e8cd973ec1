/*
 * Keeps a per-user "join time" for the fans page in SpUtils and counts how many fans on the first
 * page of up to 1000 have a createTime later than it, posting the result as NewFansCountEvent on
 * EventBus. syncFansPage fetches the list only to take the server timestamp. It saves that
 * timestamp as the join time, which in turn runs countNewFans. Both stored values are keyed by a
 * fixed prefix plus the self user's id, so each account on the device keeps its own values. Until
 * a join time is stored, the default of Long.MAX_VALUE means no fan counts as new.
 */
package app.gift;

import com.branebex.kuoquan.base.bean.BaseBean;
import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.bussinessModel.api.bean.PageBean;
import com.branebex.kuoquan.userCenter.bean.Fans;

import java.util.List;

import app.api.UserApi2;
import app.model.payload.NewFansCountEvent;
import app.session.SessionManager;
import app.util.SpUtils;
import observer.ResultObserver;
import org.greenrobot.eventbus.EventBus;

/**
 * Counts fans whose createTime is later than a join time stored per user, and posts the count as
 * NewFansCountEvent.
 */
public class NewFansNotifier {
    // 存储加入粉丝页面的时间的key
    public static final String KEY_JOIN_FANS_PAGE = "KEY_JOIN_FANS_PAGE";
    /**
     * Created lazily on the first getInstance call and reused after that.
     */
    public static NewFansNotifier instance;

    public static NewFansNotifier getInstance() {
        if (instance == null) instance = new NewFansNotifier();
        return instance;
    }

    public void syncFansPage() {
        // 存储的版本号不等于 30010 时才同步
        int lastVersion = SpUtils.getInstance().getInt("APP_OLD_CONTACTS_VERSION" + SessionManager.getInstance().getSelfUser().userId);
        // Runs the sync only when the stored value for this user differs from 30010; otherwise the
        // existing join time is kept.
        if (lastVersion != 30010) {
            //  拉取前1000个粉丝
            UserApi2.getFollowUserList(0L, 0, 1000, new ResultObserver<BaseBean<PageBean<Fans>>>() {
                @Override
                public void onSuccess(BaseBean<PageBean<Fans>> response) {
                    //  使用服务器返回的时间作为加入时间
                    saveFansJoinTime(response.timestamp);

                }

                @Override
                public void onApiError(ApiException e) {

                }
            });
        }
    }
    /**
     * 写入加入粉丝页面的时间
     */
    public  void saveFansJoinTime(long createTime) {
        //  存储自己的userId与KEY_JOIN_FANS_PAGE得出key
        String key = KEY_JOIN_FANS_PAGE + SessionManager.getInstance().getSelfUser().userId;
        // Storing before counting matters: countNewFans reads the join time back from SpUtils on
        // each comparison.
        SpUtils.getInstance().putLong(key, createTime);
        //  存储完成发送一次事件通知
        countNewFans();
    }
    /**
     * 读取加入粉丝页面的时间
     */
    public  long getFansJoinTime() {
        String key = KEY_JOIN_FANS_PAGE + SessionManager.getInstance().getSelfUser().userId;
        //  未存储时默认为 Long.MAX_VALUE，此时 isNewFan 始终为 false
        return SpUtils.getInstance().getLongOrDefault(key, Long.MAX_VALUE);
    }
    /**
     * 判断是否为新粉丝
     */
    public   boolean isNewFan(long createTime) {
        // With no stored time this is Long.MAX_VALUE, and no long is greater than it, so the
        // result is false.
        long time = getFansJoinTime();
        /**
         * 获取到的时间小于创建时间则为新关注
         */
        return createTime > time;
    }
    /**
     * 计算新粉丝数量并发送事件
     */
    public void countNewFans() {
        //  拉取前1000个粉丝
        UserApi2.getFollowUserList(0L, 0, 1000, new ResultObserver<BaseBean<PageBean<Fans>>>() {
            @Override
            public void onSuccess(BaseBean<PageBean<Fans>> response) {
                // Only the first page (offset 0, size 1000) is counted, so the count never goes
                // above 1000.
                List<Fans> list = response.dataInfo.getList();
                int count = 0;
                // Example: with a join time of 500 and fans created at 400, 600 and 700, the count
                // is 2.
                for (Fans fans : list) {
                    //  如果创建时间大于进入时间，则为新粉丝
                    if (fans.createTime > getFansJoinTime())
                        count++;
                }
                //   通过EventBus 发送新粉丝数量
                EventBus.getDefault().post(new NewFansCountEvent(count));
            }

            @Override
            public void onApiError(ApiException e) {

            }
        });
    }
}
