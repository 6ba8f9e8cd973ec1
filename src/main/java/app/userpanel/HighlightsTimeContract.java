/*
 * Declares a highlights-time contract: the model queries highlights, loads a single time and loads
 * a range. The view shows each result, a count, an empty state with an int, or an error code.
 */
package app.userpanel;

import com.branebex.kuoquan.userCenter.bean.HighlightsTimeBean;
import com.branebex.kuoquan.userCenter.bean.HighlightsTimeSingle;

import app.base.BaseView;
import observer.ResultObserver;

public interface HighlightsTimeContract {
    interface HighlightsTimeView extends BaseView {

        void showHighlightRange(HighlightsTimeBean bean, int requestCode);

        void showHighlightCount(int second);

        void showHighlightEmpty(int nextPageLen);

        void showHighlightError(int requestCode);

        void showHighlightTime(HighlightsTimeSingle bean);

        void showHighlightSaved(int index);
    }

    interface HighlightsTimePresenter {

        void saveHighlight(String userId, int roomId);

        void updateHighlight(int index, String currValue);

        /**
         * Mixes int and long positional arguments, so callers must keep the declared order.
         */
        void submitHighlightTime(int id, long version, int start, int second3, int current);

    }

    interface HighlightsTimeModel {

        /**
         * The raw observer leaves the delivered result type unchecked at compile time.
         */
        void queryHighlights(String id, int num, ResultObserver observer);

        void loadHighlightTime(int userId, String id, ResultObserver<HighlightsTimeSingle> observer);

        /**
         * Takes a long second argument among ints; an int passed there widens silently, so a
         * swapped int argument still compiles.
         */
        void loadHighlightRange(int id, long start, int end, int id1, int version, ResultObserver<HighlightsTimeBean> observer);

    }
}
