/*
 * Builds a screen from Slice objects placed in one ConstraintLayout, binding.container.
 * initViewAndData calls initSlices, copies loadSlices into the list, adds each available slice to
 * the container with the subclass's constraints, and finally calls onSlicesReady. Activity
 * results, pause, resume and destroy are forwarded to every loaded slice, including those skipped
 * as unavailable. createTransitionSet and applyTransitionSet let a subclass capture the current
 * constraints, edit them and apply them back.
 */
package com.telvavan.yindui.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintSet;

import databinding.SliceBinding;

import java.util.ArrayList;
import java.util.List;

import slice.Slice;

public abstract class SliceActivity extends BaseActivity<SliceBinding> {
    private List<Slice> slices;

    public abstract void initSlices();

    @NonNull
    public abstract List<Slice> loadSlices();

    public abstract void onSliceAdded(Slice slice, ConstraintSet constraintSet, int viewId);

    public abstract void onSlicesReady();

    @Override
    public void initViewAndData(@Nullable Bundle savedInstanceState) {
        initSlices();

        slices = new ArrayList<>();
        // Every loaded slice is kept, even unavailable ones, so the lifecycle loops below also
        // reach slices that were never attached.
        slices.addAll(loadSlices());

        for (Slice slice : slices) {
            addSlice(slice);
        }

        onSlicesReady();
    }

    public ConstraintSet createTransitionSet() {
        ConstraintSet set = new ConstraintSet();
        // Clones the container's current constraints; edits take effect only after
        // applyTransitionSet.
        set.clone(binding.container);
        return set;
    }

    @Override
    public SliceBinding createBinding() {
        return SliceBinding.inflate(getLayoutInflater());
    }

    public void applyTransitionSet(ConstraintSet set) {
        set.applyTo(binding.container);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        for (Slice slice : slices) {
            slice.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Guards the case where destroy runs before initViewAndData filled the list.
        if (slices != null && slices.size() > 0) {
            for (Slice slice : slices) {
                slice.onDestroy();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        for (Slice slice : slices) {
            slice.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        for (Slice slice : slices) {
            slice.onResume();
        }
    }

    private void addSlice(Slice slice) {
        if (!slice.isAvailable()) {
            return;
        }

        // The slice is attached before it creates its view, so onCreateView can already use this
        // activity.
        slice.attach(this);

        View view = slice.onCreateView(getLayoutInflater(), binding.container);
        binding.container.addView(view);

        // The clone is taken after addView, so the set includes the new view for onSliceAdded to
        // constrain by its id.
        ConstraintSet set = new ConstraintSet();
        set.clone(binding.container);

        onSliceAdded(slice, set, view.getId());  // 可进行view的处理
        set.applyTo(binding.container);  // 应用子类设置的约束
        // Called only after the constraints are applied, so the slice sees its view in its final
        // layout.
        slice.onViewCreated(view);
    }
}
