/*
 * Edits the user's label list in a chip layout: labels can be dragged to reorder or deleted, and a
 * trailing tile adds new ones. labels is a working copy of LabelListManager's list, and the
 * adapter, the drag callback and the holders all change it in place. Any edit turns on the
 * toolbar's finish menu, and onBackPressed uses that menu as the unsaved-changes flag. Saving
 * sends the ordered tag ids to the presenter. showLabelsCleared then reloads the manager and
 * closes the screen. A LabelUpdateEvent reloads the working copy from the manager.
 */
package com.branebex.kuoquan.userCenter.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Service;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.main.bean.UpdateUserLablesBean;
import com.branebex.kuoquan.userCenter.bean.LableInfoBean;

import app.api.UserApi2;
import app.binding.CustomLabelBinding;
import app.binding.CustomLablesActivityBinding;
import app.dialog2.TwoButtonDialog;
import event.LabelUpdateEvent;
import app.gift.LabelListManager;
import app.goods.StaticResourceManager;
import app.presenter5.LabelPresenter;
import app.recycler.AdapterContracts;
import app.userpanel.LabelContract;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.ScreenUtils;
import app.util.ToastHelper;

import io.reactivex.functions.Consumer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import observer.ResultObserver;

import org.greenrobot.eventbus.ThreadMode;

import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration;

public class CustomLablesActivity extends BaseActivity<CustomLablesActivityBinding> implements LabelContract.LabelView {

    public LabelPresenter presenter;
    /**
     * The working copy shown by the adapter; its order is the order that gets saved.
     */
    public List<LableInfoBean> labels;
    /**
     * Set by createAdapter, and must exist before loadLabels, the drag callback or any holder
     * calls notify on it.
     */
    public LabelAdapter adapter;

    /**
     * The drag handler: a long press starts a drag on any label tile, but the add tile can neither
     * move nor be a drop target, so it stays last.
     */
    public ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // Feedback runs only when a drag starts, not when the holder goes back to idle.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                View v = viewHolder.itemView;

                //选中时放大
                AnimatorSet set = new AnimatorSet();
                // The scale goes up and back to 1.0 within one animation, so the tile pulses
                // rather than staying enlarged.
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(v, "scaleX", 1.0f, 1.3f, 1.0f);
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(v, "scaleY", 1.0f, 1.4f, 1.0f);
                set.setDuration(1000);
                set.setInterpolator(new DecelerateInterpolator());
                set.play(scaleX).with(scaleY);
                set.start();

                //获取系统震动服务
                Vibrator vib = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE); //震动70毫秒
                vib.vibrate(70);
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // notifyItemMoved in onMove does not rebind holders, so a full refresh after the drop
            // rebinds every tile with the item now at its position.
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            int dragFlags;
            // The add tile returns no drag flags, so it cannot be picked up.
            if (viewHolder instanceof AddLabelHolder.AddLabelItemHolder) {
                dragFlags = 0;
            } else {
                // The chips layout manager set in initRecyclerView is neither a grid nor a linear
                // manager, so it falls to the last branch and allows all four directions.
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                } else if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                } else {
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                }
            }
            // Swipe flags are 0, so swiping is off and onSwiped is never reached.
            return makeMovementFlags(dragFlags, 0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // the "add" item always stays last
            if (target instanceof AddLabelHolder.AddLabelItemHolder) {
                return false;
            }
            // Moving the item one step at a time keeps the other labels in order. For example,
            // from 1 to 3 swaps (1,2) and then (2,3): the dragged label ends at 3 and the labels
            // that were at 2 and 3 move to 1 and 2.
            int fromPosition = viewHolder.getAdapterPosition();
            int toPosition = target.getAdapterPosition();

            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(labels, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(labels, i, i - 1);
                }
            }
            // A reorder counts as an edit, so it turns on the save menu.
            enableSaveMenu();
            adapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }
    });

    @Override
    public void initToolBar(BaseToolBar toolbar) {
        // The finish menu starts off and transparent; enableSaveMenu turns it on and colours it
        // when the first edit happens.
        toolbar.setMenuEnable(false);
        toolbar.setMenuEnableColor(R.color.c_transparent);
        toolbar.setMenuText(getString(R.string.finish), new Consumer<View>() {
            @Override
            public void accept(View o) throws Exception {
                submitLabels();
            }
        });
    }

    @Override
    public void showLabelInfo(LableInfoBean labelInfoBean) {

    }

    @Override
    public void showLabelError(int labelId) {

    }

    @Override
    public void onLabelRemoved(int labelId) {

    }

    @Override
    public void showLabelCount(int count) {

    }

    @Override
    public void showLabelsCleared() {
        // The manager reloads so other screens see the saved labels before this one closes.
        LabelListManager.getInstance().loadLabels();
        finish();
    }

    @Override
    public void showLabelEmpty() {

    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // The presenter must exist before the toolbar menu or the back dialog can call
        // submitLabels.
        this.presenter = new LabelPresenter(this);
        // The adapter has to be created before loadLabels calls notifyDataSetChanged on it.
        initRecyclerView();
        loadLabels();
    }

    public final void initRecyclerView() {
        // The chips manager wraps label tiles across rows, and the decoration adds 10dp of spacing
        // both ways.
        ChipsLayoutManager layoutManager = ChipsLayoutManager.newBuilder( this ).build();
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(createAdapter());
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(ScreenUtils.dpToPx(10.0F), ScreenUtils.dpToPx(10.0F)));
        this.itemTouchHelper.attachToRecyclerView(binding.recyclerView);
    }

    public void loadLabels() {
        try {
            // The manager's list is copied into a new ArrayList, so edits here do not change it
            // until saved. A null list becomes an empty working list, which shows only the add
            // tile.
            List<LableInfoBean> list = LabelListManager.getInstance().getLabels();
            if (list == null) {
                this.labels = new ArrayList<>();
            } else {
                this.labels = new ArrayList<>(list);
            }
            adapter.notifyDataSetChanged();
        } catch (Throwable ignored) {
        }
    }


    @Override
    public void onBackPressed() {
        // The enabled finish menu means unsaved edits. Cancel in the dialog closes without saving,
        // and confirm saves.
        if (binding.toolbar.isMenuEnabled()) {
            TwoButtonDialog dialog = new TwoButtonDialog(this);
            dialog.setExtraText(AppUtils.getStringRes(R.string.text_finish_edit));
            dialog.setTitle(AppUtils.getStringRes(R.string.text_not_save));
            dialog.setSubtitle(AppUtils.getStringRes(R.string.finish));
            dialog.setCancelListener(new TwoButtonDialog.OnCancelClickListener() {
                @Override
                public void onCancel(TwoButtonDialog dialog) {
                    finish();
                }
            });
            dialog.setConfirmListener(new TwoButtonDialog.OnConfirmClickListener() {
                @Override
                public void onConfirm(TwoButtonDialog dialog) {
                    submitLabels();
                }
            });
            dialog.show();
        } else {
            super.onBackPressed();
        }
    }


    public final void enableSaveMenu() {
        binding.toolbar.setMenuEnable(true);
        binding.toolbar.setMenuEnableColor(R.color.c_0091ff);
    }

    public final void submitLabels() {
        // The ids are collected in display order, so the saved order matches what the user
        // arranged.
        ArrayList<Integer> hasLables = new ArrayList<>();
        for (LableInfoBean lableInfoBean:labels){
            hasLables.add(lableInfoBean.getUserTagId());
        }
        presenter.onLabelsChanged(hasLables);
    }

    public final RecyclerView.Adapter createAdapter() {
        adapter = new LabelAdapter();
        return adapter;
    }

    public class LabelAdapter extends RecyclerView.Adapter<AdapterContracts.BaseViewHolder2> {
        /**
         * View types for the adapter: label tiles, and the single add tile that follows them.
         */
        public static final int TYPE_LABEL = 123;
        public static final int TYPE_ADD = 124;

        @NonNull
        @Override
        public AdapterContracts.BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            switch (viewType) {
                case TYPE_LABEL:
                    return new LabelHolder(parent).createHolder();
                case TYPE_ADD:
                    return new AddLabelHolder(parent).createHolder();
            }
            return null;
        }

        @Override
        public void onBindViewHolder(@NonNull AdapterContracts.BaseViewHolder2 holder, int position) {
            // Only label tiles are bound; the add tile sets its content in its constructor.
            if (holder instanceof LabelHolder.LabelItemHolder) {
                holder.bind(labels.get(position), position);
            }
        }

        @Override
        public int getItemViewType(int position) {
            // With n labels the adapter has n+1 items, and position n is the add tile; for
            // example, 3 labels give positions 0 to 2 as labels and 3 as add. A null list gives
            // just the add tile at 0.
            if (labels == null || position == labels.size()) {
                return TYPE_ADD;
            } else {
                return TYPE_LABEL;
            }
        }

        @Override
        public int getItemCount() {
            if (labels == null) {
                return 1;
            } else {
                return labels.size() + 1;
            }

        }

    }

    public class LabelHolder extends AdapterContracts.BaseViewHolder2.HolderCreator {

        public LabelHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public AdapterContracts.BaseViewHolder2 createHolder() {
            return new LabelItemHolder(CustomLabelBinding.inflate(inflater, parent, false));
        }

        public class LabelItemHolder extends AdapterContracts.BaseViewHolder2<LableInfoBean, CustomLabelBinding> {

            public LabelItemHolder(CustomLabelBinding binding) {
                super(binding);
                // The delete icon is shown on every label tile made by this holder.
                binding.ivDelete.setVisibility(View.VISIBLE);
            }

            @Override
            public void bindData(LableInfoBean data, int position) {
                binding.tvLabel.setText(data.getTagInfo());
                // The listener captures the bound item and removes it by object, not by position.
                // It then refreshes the list and marks the screen as edited.
                ClickUtils.setOnClickListener(binding.ivDelete, new Consumer<View>() {
                    @Override
                    public void accept(View o) throws Exception {
                        labels.remove(data);
                        adapter.notifyDataSetChanged();
                        enableSaveMenu();
                    }
                });
            }
        }
    }

    public class AddLabelHolder extends AdapterContracts.BaseViewHolder2.HolderCreator {

        public AddLabelHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public AdapterContracts.BaseViewHolder2 createHolder() {
            return new AddLabelItemHolder(CustomLabelBinding.inflate(inflater, parent, false));
        }

        public class AddLabelItemHolder extends AdapterContracts.BaseViewHolder2<String, CustomLabelBinding> {

            public AddLabelItemHolder(CustomLabelBinding binding) {
                super(binding);
                // The add tile has no data, so its look and click handler are set once here and
                // bindData does nothing.
                binding.tvLabel.setTextColor(AppUtils.getColor2(R.color.c_80ffffff));
                binding.ivIncrease.setVisibility(View.VISIBLE);
                binding.tvLabel.setText(AppUtils.getStringRes(R.string.text_add_label));
                ClickUtils.setOnClickListener(binding.getRoot(), new Consumer<View>() {
                    @Override
                    public void accept(View o) throws Exception {
                        // Adding is blocked once the count reaches the global tag limit; with a
                        // limit of 5, a sixth add shows the limit toast.
                        int user_tag_limit = StaticResourceManager.getInstance().getGlobalItem().getUser_tag_limit();
                        if (labels.size() >= user_tag_limit) {
                            ToastHelper.showShort(AppUtils.getStringRes(R.string.text_add_label_cordon));
                            return;
                        }
                        ArrayList<Integer> integers = new ArrayList<>();
                        for (LableInfoBean tag:labels){
                            integers.add(tag.getUserTagId());
                        }
                        // Before opening the add page, the current ids are pushed to the server,
                        // so pending deletes and reorders are kept. The page opens only on
                        // success, and errors are shown as a toast.
                        UserApi2.updateUserTags(new UpdateUserLablesBean(integers),new ResultObserver() {
                            @Override
                            public void onSuccess(Object data) {
                                try {
                                    navigator.open(AddLableActivity.class);
                                } catch (Throwable t) {
                                    ToastHelper.showShort(t.getMessage());
                                }
                            }

                            @Override
                            public void onApiError(ApiException e) {
                                ToastHelper.showShort(e.getMessage());
                            }
                        });
                    }
                });
            }

            @Override
            public void bindData(String data, int position) {

            }
        }
    }


    @Override
    public CustomLablesActivityBinding createBinding() {
        return CustomLablesActivityBinding.inflate(getLayoutInflater());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LabelUpdateEvent event) {

        loadLabels();
    }

    /**
     * Appends to the working list when it exists; the adapter is refreshed either way.
     */
    public void addLabel(LableInfoBean data) {
        if (labels != null) {
            labels.add(data);
        }
        adapter.notifyDataSetChanged();
    }
}
