/*
 * Hosts a list of Slice objects inside the root layout of a SliceBinding and passes lifecycle
 * calls on to them. On each initView it unregisters the old slices from EventBus, removes their
 * views, and calls initSliceViews and then createSlices for a new list. It then adds each slice
 * and finally calls onSlicesReady. addSlice builds a slice's view, adds it to the root, lets
 * bindSlice edit a ConstraintSet cloned from the root and applies that set. onActivityResult,
 * onPause and onResume forward to every slice in sliceList.
 */
package app.ui.base;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.SliceBinding;

import com.branebex.kuoquan.base.activity.SliceActivity;

import java.util.ArrayList;
import java.util.List;

import slice.Slice;

public abstract class SliceFragment<T extends SliceActivity> extends BaseFragment<SliceBinding> {

    public LayoutInflater layoutInflater;

    public List<Slice> sliceList;

    /**
     * Holds the views added by addSlice, so the next initView can remove exactly those from the
     * root.
     */
    private final List<View> sliceViews = new ArrayList<>();

    public ConstraintSet createConstraintSet() {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(binding.rootAlias);
        return constraintSet;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requires initView to have run, because sliceList stays null until then.
        for (Slice slice : sliceList) {
            slice.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public SliceBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return SliceBinding.inflate(inflater, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Slices leave EventBus after the base teardown, and only when the list was ever filled.
        if (sliceList != null && sliceList.size() > 0) {
            for (Slice slice : sliceList) {
                slice.unregisterEventBus();
            }
        }
    }

    /**
     * 初始化分片view
     */
    public abstract void initSliceViews();

    /**
     * 创建fragment 切片集合
     *
     * @return List<Slice>
     */
    @NonNull
    public abstract List<Slice> createSlices();

    /**
     * 绑定切片
     */
    public abstract void bindSlice(Slice slice, ConstraintSet constraintSet, int viewId);

    public abstract void onSlicesReady();

    @Override
    public void initView() {
        layoutInflater = getLayoutInflater();
        if (sliceList != null) {
            for (Slice slice : sliceList) {
                slice.unregisterEventBus();
            }
        }
        if (binding.rootAlias != null) {
            for (View oldView : sliceViews) {
                binding.rootAlias.removeView(oldView);
            }
        }
        sliceViews.clear();
        initSliceViews();
        // A new list replaces the old one, so slices from an earlier pass drop out after being
        // unregistered above.
        sliceList = new ArrayList<>();
        sliceList.addAll(createSlices());
        for (Slice slice : sliceList) {
            addSlice(slice);
        }
        onSlicesReady();
    }

    @Override
    public void onPause() {
        super.onPause();
        for (Slice slice : sliceList) {
            slice.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every slice gets onShow on each resume, including the first one after initView.
        for (Slice slice : sliceList) {
            slice.onShow();
        }
    }

    public final void addSlice(Slice slice) {
        // Slices whose isCancelable is false stay in sliceList and still get lifecycle calls, but
        // they receive no activity, view or constraints.
        if (!slice.isCancelable()) {
            return;
        }
        if (binding.rootAlias == null) {
            return;
        }
        slice.setActivity((SliceActivity) getActivity());
        View view = slice.createView(layoutInflater, binding.rootAlias);
        binding.rootAlias.addView(view);
        sliceViews.add(view);
        // The clone is taken after addView so that the new view's id is in the set and bindSlice
        // can constrain it.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(binding.rootAlias);
        bindSlice(slice, constraintSet, view.getId());
        constraintSet.applyTo(binding.rootAlias);
        slice.onViewCreated(view);
    }

    public void applyConstraints(ConstraintSet constraintSet) {
        constraintSet.applyTo(binding.rootAlias);
    }

}
