package app.dialog4;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ScreenUtils;

/**
 * Gives items a fixed width and even spacing, and centers a short last row inside totalWidth.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    public int itemCount; // 总 item 数量
    public int totalWidth; // 总宽度
    public int itemWidth; // 单个 item 宽度
    public int itemSpacing; // item 之间的间距

    public GridSpacingDecoration(int itemCount, int totalWidth, int itemWidth, int itemSpacing) {
        this.itemCount = itemCount;
        this.totalWidth = totalWidth;
        this.itemWidth = itemWidth;
        this.itemSpacing = itemSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only works with a GridLayoutManager; any other layout manager throws ClassCastException
        // here.
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        int spanCount = layoutManager.getSpanCount(); // 列数
        int position = parent.getChildAdapterPosition(view); // 获取 item 位置
        int column = position % spanCount; // 当前列数

        // 垂直偏移量
        if (position >= spanCount) {
            outRect.top = ScreenUtils.dpToPx(5f); // 每个 item 的顶部偏移
        }

        // 设置 item 的宽度
        view.getLayoutParams().width = itemWidth;

        // 计算每一排的起始偏移量，使得每排居中
        int rowStartOffset = getStartOffset(position, spanCount);

        // 设置每一列的左右偏移
        outRect.left = rowStartOffset + column * itemSpacing / spanCount;
        outRect.right = itemSpacing - (column + 1) * itemSpacing / spanCount;
    }

    /**
     * 计算每一排的起始偏移量，保证不足一排时居中显示
     */
    public final int getStartOffset(int position, int spanCount) {
        int row = getRow(position, spanCount); // 获取该 item 所属排
        int rowItemCount = getRowItemCount(row, spanCount); // 当前排的 item 数量

        // 如果当前排的 item 数量正好等于 spanCount，则不需要居中
        if (rowItemCount == spanCount) {
            return 0;
        }

        // 计算当前排的总宽度（item 的总宽度 + item 之间的间距）
        int totalRowWidth = rowItemCount * itemWidth + (rowItemCount - 1) * itemSpacing;

        // 计算需要的居中偏移量
        int offset = (totalWidth - totalRowWidth) / 2;

        return offset;
    }

    /**
     * 获取 position 所属的排（行号）
     */
    public final int getRow(int position, int spanCount) {
        return position / spanCount;
    }

    /**
     * 获取指定排（row）内的实际 item 数量
     */
    public final int getRowItemCount(int row, int spanCount) {
        // 当前排的 item 数量根据剩余的 item 数量决定
        int rowItemCount = (row + 1) * spanCount <= itemCount ? spanCount : itemCount - row * spanCount;
        return rowItemCount;
    }
}
