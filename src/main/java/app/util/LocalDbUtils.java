/*
 * Static helpers over the greenDAO session from DbManager for three local tables: recently sent
 * album photos, dress-up purchase history per user, and cached user info. Each method fetches the
 * session afresh and runs one DAO call or query, so no state is kept here beyond the database
 * itself. Dress-up history writes go through addDressUpHistoryIfAbsent, which checks
 * hasDressUpHistory first, so these helpers give a user id at most one row.
 */
package app.util;

import app.cache.DbManager;
import com.greendao.gen.RecentSendPhotosBeanDao;
import com.greendao.gen.SendingDressUpHistoryBeanDao;
import com.greendao.gen.UserInfoDao;
import com.branebex.kuoquan.chat.bean.RecentSendPhotosBean;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.main.bean.SendingDressUpHistoryBean;

import java.util.Collections;
import java.util.List;

public class LocalDbUtils {

    /**
     * 获取保存的发送本地相册内的最近照片
     *
     * @return RecentSendPhotosBean bean list
     */
    public static List<RecentSendPhotosBean> getRecentSendPhotos() {
        List<RecentSendPhotosBean> list = DbManager.getInstance().getDaoSession().getRecentSendPhotosBeanDao().loadAll();
        // loadAll returns every row unsorted, and an empty table gives an empty list. The list is
        // sorted in place with a new RecentSendPhotosBean as the Comparator, so the order is
        // whatever that bean's compare method defines.
        Collections.sort(list, new RecentSendPhotosBean());
        return list;
    }

    /**
     * 添加购买换装历史
     */
    public static synchronized void addDressUpHistoryIfAbsent(String userId) {
        // Writes only when hasDressUpHistory finds nothing for this userId (it reads one row a user).
        if (!hasDressUpHistory(userId)) {
            // The static synchronized lock on this class makes the check and the insert one step
            // for concurrent callers, so two threads adding the same userId cannot both insert. A
            // DAO insert made elsewhere is outside this lock.
            DbManager.getInstance().getDaoSession().getSendingDressUpHistoryBeanDao().insert(new SendingDressUpHistoryBean(userId));
        }
    }

    /**
     * 清除所有本地发送相册内的最近照片
     */
    public static void clearRecentSendPhotos() {
        DbManager.getInstance().getDaoSession().getRecentSendPhotosBeanDao().deleteAll();
    }

    /**
     * 从本地聊天发送照片列表中，删除指定路径的照片数据
     *
     * @param path 需要删除的照片绝对路径
     */
    public static void deleteRecentSendPhotoByPath(String path) {
        // One SQL delete removes every row whose Path equals path, and no match deletes nothing.
        // Beans already loaded stay attached to the session's identity scope.
        DbManager.getInstance().getDaoSession().queryBuilder(RecentSendPhotosBean.class)
                .where(RecentSendPhotosBeanDao.Properties.Path.eq(path))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * 插入本地购买换装历史
     */
    public static void insertDressUpHistory(String userId) {
        // The table has no key: an insert is kept to one row a user, as hasDressUpHistory reads it.
        addDressUpHistoryIfAbsent(userId);
    }

    /**
     * 通过用户 id 获用户信息
     */
    public static UserInfo getUserInfoByUserId(int userId) {
        // unique() returns null when no row matches and throws if more than one row has this
        // userId.
        return DbManager.getInstance().getDaoSession().queryBuilder(UserInfo.class)
                .where(UserInfoDao.Properties.UserId.eq(userId))
                .unique();
    }

    /**
     * 存储一个照片类型的 对象
     */
    public static void saveRecentSendPhoto(RecentSendPhotosBean recentSendPhotoss) {
        DbManager.getInstance().getDaoSession().getRecentSendPhotosBeanDao().insert(recentSendPhotoss);
    }

    /**
     * 存储一个照片类型的 对象 合集
     */
    public static void saveRecentSendPhotos(List<RecentSendPhotosBean> recentSendPhotoses) {
        // Rows with a matching key are replaced, and the whole list is written in one transaction;
        // saveRecentSendPhoto uses plain insert instead.
        DbManager.getInstance().getDaoSession().getRecentSendPhotosBeanDao().insertOrReplaceInTx(recentSendPhotoses);
    }

    /**
     * 存储 用户信息
     */
    public static void saveUserInfo(UserInfo userInfo) {
        DbManager.getInstance().getDaoSession().getUserInfoDao().insertOrReplace(userInfo);
    }

    /**
     * 查询是否存在换装历史记录
     */
    public static boolean hasDressUpHistory(String userId) {
        // unique() throws on more than one match, so this relies on addDressUpHistoryIfAbsent
        // keeping the table at one row per user.
        return DbManager.getInstance().getDaoSession().queryBuilder(SendingDressUpHistoryBean.class)
                .where(SendingDressUpHistoryBeanDao.Properties.UserId.eq(userId)).unique() != null;
    }

    /**
     * 从本地聊天发送照片列表中，处理一个照片型对象
     */
    public static void deleteRecentSendPhoto(RecentSendPhotosBean recentSendPhotos) {
        DbManager.getInstance().getDaoSession().getRecentSendPhotosBeanDao().delete(recentSendPhotos);
    }

}
