/*
 * Smooth scroller that always aligns the target item with the start edge on both axes, whatever
 * the scroll direction.
 */
package app.gift.panel;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

// 平滑滚动时将目标项对齐到列表起始位置
public class NoSnapScroller extends LinearSmoothScroller{
    
    public NoSnapScroller(Context context) {
        super(context);
    }
    
    @Override
    public int getHorizontalSnapPreference() {
        return SNAP_TO_START;
    }
    
    @Override
    public int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }
}
