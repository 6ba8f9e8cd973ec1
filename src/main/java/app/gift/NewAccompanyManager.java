package app.gift;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.userCenter.bean.NewAccompanyBean;

import java.util.ArrayList;
import java.util.List;

import app.api.UserApi2;
import observer.ResultObserver;

/**
 * 新的陪伴时长用户（消息页“陪伴时长”标签的未读角标）。refresh 从服务器拉取角标用户，
 * getUnreadCount 是其人数，陪伴页显示过一页后 markRead 清零。
 */
public class NewAccompanyManager {
    public static NewAccompanyManager instance;

    public List<NewAccompanyBean> newAccompanys = new ArrayList<>();

    public static NewAccompanyManager getInstance() {
        if (instance == null) instance = new NewAccompanyManager();
        return instance;
    }

    /**
     * 拉取有新陪伴时长的用户，成功后替换当前列表；失败时保留原列表。
     */
    public void refresh() {
        UserApi2.getRoomTimeBadge(new ResultObserver<List<NewAccompanyBean>>() {
            @Override
            public void onSuccess(List<NewAccompanyBean> list) {
                newAccompanys = list == null ? new ArrayList<>() : new ArrayList<>(list);
            }

            @Override
            public void onApiError(ApiException e) {
            }
        });
    }

    public List<NewAccompanyBean> getNewAccompanys() {
        return newAccompanys;
    }

    public int getUnreadCount() {
        return newAccompanys.size();
    }

    /**
     * 已读：换成新的空列表，调用方手里的旧列表保持不变（陪伴页用它高亮这些用户）。
     */
    public void markRead() {
        newAccompanys = new ArrayList<>();
    }
}
