/*
 * Serves tag operations from the shared title manager. The two loaders read its system and user
 * title lists synchronously and hand them to the observer as plain strings, calling back before
 * they return. Save and rename forward a position to the manager's delete and use calls.
 */
package app.friend.adapter;

import app.contract2.TagContract;
import app.gift.TitleManager;
import com.branebex.kuoquan.bussinessModel.bean.TitleBean;
import observer.ResultObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 称号Adapter
 */
public class TitleAdapter implements TagContract.TagModel {

    /**
     * A null input gives an empty list rather than null, so the loaders always report a list, and
     * the strings keep the beans' order.
     */
    public final List<String> toTitleStrings(List<TitleBean> titleBeans) {
        List<String> titles = new ArrayList<>();
        if (titleBeans != null) {
            for (TitleBean bean : titleBeans) {
                titles.add(bean.getTitle());
            }
        }
        return titles;
    }

    @Override
    public void loadTags(ResultObserver<List<String>> observer) {
        observer.onSuccess(toTitleStrings(TitleManager.getInstance().getSystemTitleList()));
    }

    @Override
    public void loadTagCounts(ResultObserver<List<String>> observer) {
        observer.onSuccess(toTitleStrings(TitleManager.getInstance().getUserTitleList()));
    }

    @Override
    public void saveTag(int position, ResultObserver observer) {
        TitleManager.getInstance().deleteTitle(position,observer);
    }

    @Override
    public void renameTag(int position, String tag, ResultObserver observer) {
        TitleManager.getInstance().useTitle(position,tag,observer);
    }
}
