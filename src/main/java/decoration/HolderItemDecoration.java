package decoration;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

/**
 * Sticky top-tag headers of an EasyRecyclerAndHolderView; the adapter supplies the header holders.
 */
public class HolderItemDecoration extends StickyRecyclerHeadersDecoration {

    public HolderItemDecoration(StickyRecyclerHeadersAdapter adapter) {
        super(adapter);
    }
}
