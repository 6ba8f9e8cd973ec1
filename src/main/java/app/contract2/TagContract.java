/*
 * Declares a tag contract where tags are plain strings: loadTags and loadTagCounts both deliver a
 * List<String>, saveTag takes an id, and renameTag takes an id with a new string code.
 */
package app.contract2;

import java.util.List;

import app.base.BaseView;
import observer.ResultObserver;

public interface TagContract {

    interface TagListener {
        void onTagsLoaded();
        void onTagRenamed(int id, String code);
        void onTagEmpty();
        void onTagDeleted(int id);
    }

    /**
     * The view has paired show and hide calls for loading, plus calls for tags, count, name,
     * status, the empty state and dismissing its dialog.
     */
    interface TagView extends BaseView {
        void showTags(List<String> tags);
        void showTagCount(int count);
        void showTagLoading();
        void hideTagLoading();
        void showTagEmpty();
        void showTagName(String code);
        void showTagStatus(int statusCode);
        void dismissTagDialog();
    }

    interface TagModel {
        void loadTags(ResultObserver<List<String>> callback);
        void loadTagCounts(ResultObserver<List<String>> callback);
        void saveTag(int id, ResultObserver callback);
        void renameTag(int id, String code, ResultObserver callback);
    }
}
