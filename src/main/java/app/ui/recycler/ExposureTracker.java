package app.ui.recycler;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Lets the rows of one view type (a list's section headers) take the full width of a grid: a
 * GridLayoutManager gets a span lookup giving them every span, and in a staggered grid each such
 * row is marked full-span when it is attached.
 */
public class ExposureTracker {

    /** Call from the adapter's onAttachedToRecyclerView. Other view types keep the lookup they had. */
    public static void attach(@NonNull RecyclerView recyclerView, @NonNull final RecyclerView.Adapter<?> adapter, final int fullSpanType) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof GridLayoutManager)) {
            return;
        }
        final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
        final GridLayoutManager.SpanSizeLookup previous = gridLayoutManager.getSpanSizeLookup();
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (adapter.getItemViewType(position) == fullSpanType) {
                    return gridLayoutManager.getSpanCount();
                }
                return previous != null ? previous.getSpanSize(position) : 1;
            }
        });
    }

    /** Call from the adapter's onViewAttachedToWindow. */
    public static void trackViewAttached(@NonNull RecyclerView.ViewHolder holder, @NonNull RecyclerView.Adapter<?> adapter, int fullSpanType) {
        int position = holder.getLayoutPosition();
        if (position < 0 || position >= adapter.getItemCount() || adapter.getItemViewType(position) != fullSpanType) {
            return;
        }
        if (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(true);
        }
    }
}
