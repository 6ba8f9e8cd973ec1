/*
 * Keeps the current user's tag list from the server, leaving out entries with verify state 3, and
 * posts LabelRefreshEvent whenever the list changes. The constructor registers the instance on the
 * event bus, so each RefreshUserInfoEvent reloads the list on the main thread. labels stays null
 * until the first successful load.
 */
package app.gift;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.userCenter.bean.LableInfoBean;

import app.api.UserApi2;
import app.event.LabelRefreshEvent;
import app.userevent.RefreshUserInfoEvent;
import app.util.EventBusUtils;
import observer.ResultObserver;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LabelListManager {
    private static LabelListManager driver;
    private List<LableInfoBean> labels;

    public LabelListManager() {
        EventBusUtils.register(this);
    }

    /**
     * Creating the instance is what subscribes it to RefreshUserInfoEvent, so reloads on that
     * event start only after the first call.
     */
    public static LabelListManager getInstance() {
        if (driver == null) {
            driver = new LabelListManager();
        }
        return driver;
    }

    /**
     * Before the first load, labels is null, so the label is dropped and no event is posted.
     */
    public void addLabel(LableInfoBean labelInfoBean) {
        if (labels != null) {
            labels.add(labelInfoBean);
            EventBus.getDefault().post(new LabelRefreshEvent());
        }
    }

    public List<LableInfoBean> getLabels() {
        return labels;
    }

    public void refresh() {
        loadLabels();
    }

    public void loadLabels() {
        UserApi2.getUserTagList(new ResultObserver<List<LableInfoBean>>() {
            @Override
            public void onSuccess(List<LableInfoBean> data) {
                // Labels with verify state 3 are left out
                Iterator<LableInfoBean> iterator = data.iterator();
                while (iterator.hasNext()) {
                    LableInfoBean next = iterator.next();
                    if (next.getVerifyState() == 3) {
                        iterator.remove();
                    }
                }
                // The server list replaces the old one, so labels added locally are lost on
                // reload.
                labels = data;
                EventBus.getDefault().post(new LabelRefreshEvent());
            }

            @Override
            public void onApiError(ApiException e) {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshUserInfoEvent event) {
        refresh();
    }
}
