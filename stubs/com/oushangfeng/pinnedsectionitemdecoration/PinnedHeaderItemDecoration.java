// Stand-in for com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration (oushangfeng
// PinnedSectionItemDecoration): the last item of the header view type at or above the top of the
// list is drawn pinned to the top (pushed up by the next header); a tap on one of the click ids
// inside the pinned header is reported to the OnHeaderClickListener; with no listener a tap goes to the
// clickable view of the pinned header under the finger (the clicks its adapter bound), as on a header in the list.
package com.oushangfeng.pinnedsectionitemdecoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.oushangfeng.pinnedsectionitemdecoration.callback.OnHeaderClickListener;

public class PinnedHeaderItemDecoration extends RecyclerView.ItemDecoration {
    private final int headerType;
    private final int[] clickIds;
    private final OnHeaderClickListener listener;
    private RecyclerView recyclerView;
    private RecyclerView.ViewHolder pinnedHolder;
    private int pinnedPosition = -1;
    private int pinnedTop;

    private PinnedHeaderItemDecoration(Builder builder) {
        headerType = builder.type;
        clickIds = builder.clickIds;
        listener = builder.listener;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        attach(parent);
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null || parent.getChildCount() == 0) {
            pinnedPosition = -1;
            return;
        }
        int first = parent.getChildAdapterPosition(parent.getChildAt(0));
        int headerPos = -1;
        for (int p = first; p >= 0; p--) {
            if (adapter.getItemViewType(p) == headerType) {
                headerPos = p;
                break;
            }
        }
        if (headerPos < 0) {
            pinnedPosition = -1;
            return;
        }
        if (pinnedHolder == null) {
            pinnedHolder = adapter.createViewHolder(parent, headerType);
        }
        adapter.onBindViewHolder(pinnedHolder, headerPos); // each draw: the data under a position may have changed
        pinnedPosition = headerPos;
        View header = pinnedHolder.itemView;
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        int heightSpec = lp != null && lp.height > 0
                ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        header.measure(View.MeasureSpec.makeMeasureSpec(Math.max(0, width), View.MeasureSpec.EXACTLY), heightSpec);
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        int top = parent.getPaddingTop();
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child);
            if (pos > headerPos && pos != RecyclerView.NO_POSITION && adapter.getItemViewType(pos) == headerType) {
                if (child.getTop() < top + header.getHeight()) {
                    top = child.getTop() - header.getHeight();
                }
                break;
            }
        }
        pinnedTop = top;
        c.save();
        c.translate(parent.getPaddingLeft(), top);
        header.draw(c);
        c.restore();
    }

    private void attach(RecyclerView parent) {
        if (recyclerView == parent) {
            return;
        }
        recyclerView = parent;
        GestureDetector detector = new GestureDetector(parent.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return dispatch(e, false);
            }

            @Override
            public void onLongPress(MotionEvent e) {
                dispatch(e, true);
            }
        });
        parent.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                Rect rect = pinnedRect();
                if (rect == null || !rect.contains((int) e.getX(), (int) e.getY())) {
                    return false;
                }
                boolean up = e.getActionMasked() == MotionEvent.ACTION_UP;
                if (listener == null) {
                    View v = up ? clickableAt(pinnedHolder.itemView, (int) e.getX() - rect.left, (int) e.getY() - rect.top) : null;
                    if (v != null) {
                        v.performClick();
                    }
                } else {
                    detector.onTouchEvent(e);
                }
                return up;
            }
        });
    }

    private Rect pinnedRect() {
        if (pinnedPosition < 0 || pinnedHolder == null) {
            return null;
        }
        View header = pinnedHolder.itemView;
        int left = recyclerView.getPaddingLeft();
        return new Rect(left, pinnedTop, left + header.getWidth(), pinnedTop + header.getHeight());
    }

    private boolean dispatch(MotionEvent e, boolean longClick) {
        Rect rect = pinnedRect();
        if (listener == null || rect == null || !rect.contains((int) e.getX(), (int) e.getY())) {
            return false;
        }
        int x = (int) e.getX() - rect.left;
        int y = (int) e.getY() - rect.top;
        View header = pinnedHolder.itemView;
        for (int id : clickIds) {
            View v = header.findViewById(id);
            if (v != null && hit(header, v, x, y)) {
                if (longClick) {
                    listener.onHeaderLongClick(v, id, pinnedPosition);
                } else {
                    listener.onHeaderClick(v, id, pinnedPosition);
                }
                return true;
            }
        }
        if (longClick) {
            listener.onHeaderLongClick(header, View.NO_ID, pinnedPosition);
        } else {
            listener.onHeaderClick(header, View.NO_ID, pinnedPosition);
        }
        return true;
    }

    private static View clickableAt(View v, int x, int y) {
        if (v.getVisibility() != View.VISIBLE || x < 0 || y < 0 || x >= v.getWidth() || y >= v.getHeight()) {
            return null;
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                View hit = clickableAt(child, x - child.getLeft(), y - child.getTop());
                if (hit != null) {
                    return hit;
                }
            }
        }
        return v.isClickable() ? v : null;
    }

    private static boolean hit(View root, View v, int x, int y) {
        int left = 0;
        int top = 0;
        for (View p = v; p != root && p != null; p = (View) p.getParent()) {
            if (p.getVisibility() != View.VISIBLE) { // the pinned header is in no window, so isShown() is always false
                return false;
            }
            left += p.getLeft();
            top += p.getTop();
        }
        return x >= left && x < left + v.getWidth() && y >= top && y < top + v.getHeight();
    }

    public static class Builder {
        private final int type;
        private int[] clickIds = new int[0];
        private OnHeaderClickListener listener;

        public Builder(int type) {
            this.type = type;
        }

        public Builder setClickIds(int... ids) {
            clickIds = ids.clone();
            return this;
        }

        public Builder setHeaderClickListener(OnHeaderClickListener listener) {
            this.listener = listener;
            return this;
        }

        /** Dividers between items; this stand-in draws none, so only false is honoured. */
        public Builder enableDivider(boolean enable) {
            return this;
        }

        public PinnedHeaderItemDecoration create() {
            return new PinnedHeaderItemDecoration(this);
        }
    }
}
