/*
 * Makes a RecyclerView list reorderable by drag while keeping swipe off, and passes each step of a
 * drag to a MoveListener as a pair of adapter positions. Grid and staggered-grid layouts allow
 * dragging in four directions; any other layout manager allows only up and down. The listener must
 * be set before the first drag, because onMove calls it without a null check.
 */
package app.gift.ui;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class DragSortCallback extends ItemTouchHelper.Callback {

    public static final java.lang.String DRAG_TYPE = "drag";
    public MoveListener moveListener;

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // In both branches the swipe flags are 0, so ItemTouchHelper starts no swipe and onSwiped
        // below does nothing.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager || recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            //如果是Gridview 支持上下左右拖动
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        } else {
            //Listview,只支持上下拖动
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        }
    }


    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        //不处理
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        // Positions are read from the two holders at the moment of the swap, and the listener is
        // left to reorder the data itself. Returning true tells ItemTouchHelper the move was
        // accepted, so the drag carries on from the new position.
        int fromPosition = from.getAdapterPosition();
        int toPosition = to.getAdapterPosition();
        moveListener.onMove(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
    }

    public void setMoveListener(MoveListener moveListener) {
        this.moveListener = moveListener;
    }

    public interface MoveListener {
        void onMove(int from, int to);
    }
}
