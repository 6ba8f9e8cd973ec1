package app.drag;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 长按拖动调整列表（照片墙）顺序：行可上下左右拖动，不可滑动删除。拖到另一行上时交给实现了
 * OnItemMoveListener 的 adapter 交换数据；被拖的或目标行不是可拖的行（如“添加”格）或被固定时不动。
 */
public class DragTouchCallback extends ItemTouchHelper.Callback {

    /**
     * adapter 实现：把 fromPosition 的条目移到 toPosition。
     */
    public interface OnItemMoveListener {
        void onItemMove(int fromPosition, int toPosition);
    }

    /**
     * 可拖动的行；isDragDisabled 为 true 时这一行固定不动。
     */
    public interface DraggableViewHolder {
        boolean isDragDisabled();

        /** 这一行被长按拿起时。 */
        void onDragStarted();

        /** 这一行被放下（拖动结束）时。 */
        void onDragEnded();
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        if (!isMovable(viewHolder) || !isMovable(target)) {
            return false;
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (!(adapter instanceof OnItemMoveListener)) {
            return false;
        }
        ((OnItemMoveListener) adapter).onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    private static boolean isMovable(RecyclerView.ViewHolder holder) {
        return holder instanceof DraggableViewHolder && !((DraggableViewHolder) holder).isDragDisabled();
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder instanceof DraggableViewHolder) {
            ((DraggableViewHolder) viewHolder).onDragStarted();
        }
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof DraggableViewHolder) {
            ((DraggableViewHolder) viewHolder).onDragEnded();
        }
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }
}
