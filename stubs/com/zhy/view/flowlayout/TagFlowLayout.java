// Stand-in for com.zhy.view.flowlayout.TagFlowLayout (hongyang FlowLayout): a FlowLayout filled from
// a TagAdapter; tapping a tag toggles its selection (within the max selection count, -1 = any) and
// tells the adapter through onSelected / unSelected.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {
    private TagAdapter<?> tagAdapter;
    private int selectedMax = -1;
    private final Set<Integer> selectedView = new HashSet<>();
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        tagAdapter = adapter;
        adapter.setOnDataChangedListener(() -> {
            selectedView.clear();
            changeAdapter();
        });
        selectedView.clear();
        changeAdapter();
    }

    public TagAdapter<?> getAdapter() {
        return tagAdapter;
    }

    public void setMaxSelectCount(int count) {
        selectedMax = count;
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(selectedView);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void changeAdapter() {
        removeAllViews();
        TagAdapter adapter = tagAdapter;
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            View tagView = adapter.getView(this, i, item);
            FrameLayout container = new FrameLayout(getContext());
            ViewGroup.LayoutParams childLp = tagView.getLayoutParams();
            container.setLayoutParams(childLp instanceof MarginLayoutParams
                    ? new MarginLayoutParams((MarginLayoutParams) childLp)
                    : new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            tagView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            container.addView(tagView);
            addView(container);
            if (adapter.setSelected(i, item)) {
                setChildChecked(i, container, true);
            }
            final int position = i;
            container.setOnClickListener(v -> {
                toggle(position, container);
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(container, position, this);
                }
            });
        }
    }

    private void setChildChecked(int position, View container, boolean checked) {
        View tagView = ((ViewGroup) container).getChildAt(0);
        container.setSelected(checked);
        tagView.setSelected(checked);
        if (checked) {
            selectedView.add(position);
            tagAdapter.onSelected(position, tagView);
        } else {
            selectedView.remove(position);
            tagAdapter.unSelected(position, tagView);
        }
    }

    private void toggle(int position, View container) {
        if (container.isSelected()) {
            setChildChecked(position, container, false);
            return;
        }
        if (selectedMax == 1 && selectedView.size() == 1) {
            int previous = selectedView.iterator().next();
            setChildChecked(previous, getChildAt(previous), false);
        } else if (selectedMax > 0 && selectedView.size() >= selectedMax) {
            return;
        }
        setChildChecked(position, container, true);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
