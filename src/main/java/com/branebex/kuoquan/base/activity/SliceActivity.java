/*
 * Hosts slice fragments inside the one ConstraintLayout root that SliceBinding supplies. In
 * initViews the subclass first builds its slices through initSlices; the list from getSlices is
 * then copied into slices, and each slice is attached: its view is inflated, added to the root,
 * constrained through onLayoutUpdate, and then handed to onViewCreated. addSlice does the same for
 * a slice created at runtime and records it. Activity results, pause, resume and destroy are then
 * forwarded to every slice in slices, so initViews must have set slices before any of those
 * callbacks run.
 */
package com.branebex.kuoquan.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;

import app.binding.SliceBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.base.SliceFragment;

public abstract class SliceActivity extends BaseActivity<SliceBinding> {

    /**
     * Every slice that receives the forwarded lifecycle calls; null until initViews runs.
     */
    public List<SliceFragment> slices;

    public abstract void initSlices();

    @NonNull
    public abstract List<SliceFragment> getSlices();

    @Override
    public SliceBinding createBinding() {
        return SliceBinding.inflate(getLayoutInflater());
    }

    /**
     * Slices whose isCancelable() returns false are skipped here, yet they stay in slices and
     * still get the forwarded callbacks. The view is added to the root before the ConstraintSet is
     * cloned, so the clone already holds its id for onLayoutUpdate to constrain.
     */
    public final void attachSlice(SliceFragment slice) {
        if (slice.isCancelable()) {
            slice.setActivity(this);
            View sliceRoot = slice.createView(getLayoutInflater(),
                    binding.rootAlias);
            binding.rootAlias.addView(sliceRoot);
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(binding.rootAlias);
            slice.onLayoutUpdate(constraintSet, sliceRoot.getId());
            constraintSet.applyTo(binding.rootAlias);
            slice.onViewCreated(sliceRoot);
        }
    }

    /**
     * Returns a snapshot of the root's current constraints; edit it and pass it to
     * applyConstraints to change the layout.
     */
    public ConstraintSet newConstraintSet() {
        ConstraintSet c = new ConstraintSet();
        c.clone(binding.rootAlias);
        return c;
    }

    public void applyConstraints(ConstraintSet constraintSet) {
        constraintSet.applyTo(binding.rootAlias);
    }

    /**
     * Creates the slice through its no-arg constructor and attaches it as attachSlice does, but
     * without the isCancelable check. Returns null when sliceClass is null or any step throws. It
     * adds to slices, so it must only be called after initViews.
     */
    public <T extends SliceFragment> T addSlice(Class<T> sliceClass) {
        if (sliceClass != null) {
            try {
                SliceFragment slice = sliceClass.newInstance();
                slice.setActivity(this);
                View sliceRoot = slice.createView(getLayoutInflater(), binding.rootAlias);
                binding.rootAlias.addView(sliceRoot);
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(binding.rootAlias);
                slice.onLayoutUpdate(constraintSet, sliceRoot.getId());
                constraintSet.applyTo(binding.rootAlias);
                slice.onViewCreated(sliceRoot);
                slices.add(slice);
                // A transparent slice has its view hidden right after it is attached.
                if (slice.isTransparent())
                    slice.hideView(false);
                return (T) slice;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // initSlices runs first so that getSlices can return what it built; the result is copied,
        // so later addSlice calls leave the subclass's own list unchanged.
        initSlices();
        slices = new ArrayList<>();
        slices.addAll(getSlices());
        for (SliceFragment slice : slices) {
            attachSlice(slice);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (SliceFragment slice : slices) {
            slice.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        for (SliceFragment slice : slices) {
            slice.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        for (SliceFragment slice : slices) {
            slice.onShow();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The only per-slice cleanup done here is unregistering each slice's event bus.
        if (slices != null && slices.size() > 0) {
            for (SliceFragment fragment : slices) {
                fragment.unregisterEventBus();
            }
        }
    }
}
