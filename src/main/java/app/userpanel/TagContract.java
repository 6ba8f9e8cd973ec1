package app.userpanel;

import app.base.BaseView;

import java.util.List;

import observer.ResultObserver;

/**
 * Tags are saved as a whole list, and the model reports through an untyped observer.
 */
public interface TagContract {
    interface TagView extends BaseView {
        void showTagCount(int count);

        void showTags(List<String> tags);
    }

    interface TagPresenter {
        void onTagsSaved(List<String> tags);
    }

    interface TagModel {
        void requestTagSave(List<String> tags, ResultObserver observer);
    }
}
