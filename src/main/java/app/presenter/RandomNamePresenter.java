/*
 * Drives a tag view through a model built as a TitleAdapter, turning each listener callback into
 * one model request whose outcome is handed to dispatch as a view action. Besides the model it
 * keeps one Random, used only when a loaded list is shown as a single randomly chosen name. Errors
 * in onTagsLoaded and onTagEmpty close or hide UI rather than report a code.
 */
package app.presenter;

import app.base.presenter.BasePresenter2;

import com.branebex.kuoquan.base.request.exception.ApiException;

import java.util.List;
import java.util.Random;

import app.contract2.TagContract;

import app.friend.adapter.TitleAdapter;

import observer.ResultObserver;

public class RandomNamePresenter extends BasePresenter2<TagContract.TagView> implements TagContract.TagListener {
    public TagContract.TagModel model;
    /**
     * Created once and reused across calls to onTagEmpty.
     */
    public Random random;

    public RandomNamePresenter(TagContract.TagView view){
        super(view);
        model = new TitleAdapter();
        random = new Random();
    }


    @Override
    public void onTagsLoaded() {
        model.loadTagCounts(new ResultObserver<List<String>>() {
            @Override
            public void onSuccess(List<String> object) {
                dispatch(view -> view.showTags(object));
            }

            @Override
            public void onApiError(ApiException e) {
                dispatch(view -> view.hideTagLoading());
            }
        });
    }

    @Override
    public void onTagRenamed(int tagId,String s) {
        model.renameTag(tagId, s, new ResultObserver() {
            @Override
            public void onSuccess(Object bean) {
                dispatch(view -> view.showTagEmpty());
            }

            @Override
            public void onApiError(ApiException e) {
                dispatch(view -> view.showTagStatus(e.getCode()));
            }
        });
    }

    @Override
    public void onTagEmpty() {
        model.loadTags(new ResultObserver<List<String>>() {
            @Override
            public void onSuccess(List<String> object) {
                // The size check matters because Random.nextInt throws for a bound of zero; an
                // empty list instead dismisses the dialog, as an error does.
                if (object.size() > 0){
                    // show one entry picked at random
                    int randomPosition = random.nextInt(object.size());
                    // With three names, nextInt(3) gives 0, 1 or 2, so each index in range is
                    // equally likely.
                    dispatch(view -> view.showTagName(object.get(randomPosition)));
                }else {
                    dispatch(view -> view.dismissTagDialog());
                }
            }

            @Override
            public void onApiError(ApiException e) {
                dispatch(view -> view.dismissTagDialog());
            }
        });
    }

    @Override
    public void onTagDeleted(int tagId) {
        // Only the tag id is sent; success shows the loading state rather than using the reply.
        model.saveTag(tagId, new ResultObserver() {
            @Override
            public void onSuccess(Object bean) {
                dispatch(view -> view.showTagLoading());
            }

            @Override
            public void onApiError(ApiException e) {
                dispatch(view -> view.showTagCount(e.getCode()));
            }
        });
    }

}
