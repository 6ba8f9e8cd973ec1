/*
 * Lets the user pick up to 12 personal labels from two category pages and reorder the picks, then
 * returns the chosen ids to the caller. The starting selection comes from a comma-separated "ids"
 * extra, filtered to known labels of type 9 or 10. selectedLabels is the single list held by the
 * chip-row adapter and passed to every category page. Each pick, removal or drag changes that
 * list, notifies the adapter and pages, and enables the save menu only when the id string differs
 * from the starting one.
 */
package com.branebex.kuoquan.userCenter.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.functions.Consumer;

import app.gift.PersonalLabelManager;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.common.bean.PersonalLabelItemBean;
import com.branebex.kuoquan.userCenter.view.RecyclerLableSelectView;

import app.util.ClickUtils;
import app.util.DrawableBuilder;
import app.util.ScreenUtils;
import app.util.ToastHelper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration;

import app.binding.PersonalityCharacteristicsBinding2;
import app.binding.UserLabelClearBinding;

import app.recycler.AdapterContracts;

import app.adapter.QuotaGiftPagerAdapter;

import listener.LabelRefreshable;
import listener.OnLabelClickListener;

/**
 * 个性特征编辑界面
 */
public class PersonalityCharacteristicsActivity extends BaseActivity<PersonalityCharacteristicsBinding2> implements OnLabelClickListener {
    /**
     * Bundle key for the first tab to show. Pages are added with secondCategoryLabel first, so 0
     * opens that page and 1 opens the firstCategoryLabel page; a missing key gives 0.
     */
    public static String positionExtraKey = "POSITION";
    /**
     * Category pages built in addLabelTabs; each is refreshed after any change to selectedLabels
     * so its selected marks follow the list.
     */
    public List<LabelRefreshable> pageViews = new ArrayList<>();
    public PersonalLabelItemBean firstCategoryLabel;
    public PersonalLabelItemBean secondCategoryLabel;
    /**
     * Ordered selection; this order is the one saved and shown in the chip row, and the adapter
     * holds this same list instance.
     */
    public List<PersonalLabelItemBean> selectedLabels = new ArrayList<>();

    /**
     * The limit is enforced only in onLabelClick; initial ids from the bundle are added without
     * checking it.
     */
    public static int maxSelectCount = 12;

    /**
     * The id string passed in; updateMenuState compares it verbatim with the rebuilt selection
     * string.
     */
    public String initialIds;

    /**
     * Rebuilds the ids exactly as saveResult does, each id followed by a comma, and disables save
     * when the result equals initialIds. Ids 5 and 7 give "5,7,", so an initial value of "5,7"
     * without the trailing comma still counts as changed, as does any initial id dropped during
     * parsing.
     */
    public final void updateMenuState() {
        StringBuffer sb = new StringBuffer();
        for (PersonalLabelItemBean selectedLabel : selectedLabels) {
            sb.append(selectedLabel.dataId + ",");
        }
        if (sb.toString().equals(initialIds)) {
            binding.toolbar.setMenuEnable(false);
        } else {
            binding.toolbar.setMenuEnable(true);
        }
    }

    /**
     * Builds one selectable page per category, secondCategoryLabel first; the tab title is the
     * category's labelName and its children are the choices.
     */
    public final void addLabelTabs(QuotaGiftPagerAdapter adapter) {
        List<PersonalLabelItemBean> labels = new ArrayList<>();
        labels.add(secondCategoryLabel);
        labels.add(firstCategoryLabel);
        for (PersonalLabelItemBean label : labels) {
            RecyclerLableSelectView pageView = RecyclerLableSelectView.create(this);
            pageView.setOnClickItemDate(this);
            pageView.setData(label.childrenList, selectedLabels);
            this.pageViews.add(pageView);
            adapter.addPage(pageView, label.labelName);
        }
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        firstCategoryLabel = PersonalLabelManager.getInstance().getType9Label();
        secondCategoryLabel = PersonalLabelManager.getInstance().getFirstType10Label();
        // Both categories are needed to build the pages, so the screen closes if either is
        // missing.
        if (firstCategoryLabel == null || secondCategoryLabel == null) {
            ToastHelper.showShort("资源加载出错，可退出重进");
            finish();
            return;
        }
        initialIds = navigator.getBundle().getString("ids", "");
        // 确保所展示的childrenList里面的数据一定存在，防止更新后数据内该数据被剔除，保存时应用到服务器
        int[] labelTypes = new int[]{9, 10};
        List<PersonalLabelItemBean> selectedLabel = new ArrayList<>();
        // For "5,7," the extra comma gives "5,7,,", which splits to ["5","7"] because trailing
        // empty strings are dropped. An empty value gives no pieces, and empty pieces from doubled
        // commas are skipped. Ids the manager does not know, or of another type, are left out.
        for (String dataId : (initialIds + ",").split(",")) {
            if (TextUtils.isEmpty(dataId)) {
                continue;
            }
            PersonalLabelItemBean labelInfo = PersonalLabelManager.getInstance().getLabelByKey(dataId);
            if (labelInfo == null){
                continue;
            }
            // Types 9 and 10 are distinct, so each id adds its label at most once here; an id
            // repeated in the string is added again.
            for (int labelType : labelTypes) {
                if (labelInfo.labelType == labelType) {
                    selectedLabel.add(labelInfo);
                }
            }
        }
        selectedLabels.addAll(selectedLabel);

        // Must run before any click or drag, because it creates the adapter that onLabelClick and
        // dragHelper notify.
        setupSelectedList();

        // 下面的可选择的模块
        QuotaGiftPagerAdapter adapter = new QuotaGiftPagerAdapter(this);
        addLabelTabs(adapter);
        adapter.bindViewPager(binding.viewPager);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Pages must be added and bound before the starting tab can be selected.
        binding.viewPager.setCurrentItem(navigator.getBundle().getInt(positionExtraKey));
        updateCountText();
    }

    /**
     * Lays the selected labels out as wrapping chips with 10 dp gaps both ways; attaching
     * dragHelper enables long-press reordering.
     */
    public final void setupSelectedList() {
        binding.recyclerView.setLayoutManager(
                ChipsLayoutManager.newBuilder(this).build());
        binding.recyclerView.setAdapter(
                createAdapter());
        binding.recyclerView.addItemDecoration(
                new SpacingItemDecoration(ScreenUtils.dpToPx(10.0F), ScreenUtils.dpToPx(10.0F)));
        dragHelper.attachToRecyclerView(binding.recyclerView);
    }

    /**
     * Keeps the count label and the save menu in step after each change; the text shows the
     * selected count over maxSelectCount, for example 3/12.
     */
    public final void updateCountText() {
        updateMenuState();
        // 刷新个数
        binding.tvNumber.setText(String.format("已选标签  %d/%d (用于名片展示，长按拖动变换位置)  ", selectedLabels.size(), maxSelectCount));
    }

    @Override
    public void initToolBar(BaseToolBar toolBar) {
        toolBar.setMenuText(getString(R.string.save), new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                saveResult();
            }
        });

    }

    /**
     * Returns the current order as comma-terminated ids under the "ids" extra, so a reorder with
     * no other change is saved too. An empty selection gives an empty string.
     */
    public final void saveResult() {
        StringBuffer sb = new StringBuffer();
        for (PersonalLabelItemBean selectedLabel : selectedLabels) {
            sb.append(selectedLabel.dataId + ",");
        }

        Intent intent = new Intent();
        intent.putExtra("ids", sb.toString());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onLabelClick(PersonalLabelItemBean item) {
        // Toggles by list membership, which relies on the bean's equals; a new item goes to the
        // end. At the limit the click is refused with a toast and nothing is refreshed.
        if (selectedLabels.contains(item)) {
            selectedLabels.remove(item);
        } else {
            // 如果超了最大个数
            if (selectedLabels.size() >= maxSelectCount) {
                ToastHelper.showShort(String.format("标签最多只能选择%d个", maxSelectCount));
                return;
            }
            selectedLabels.add(item);
        }
        adapter.notifyDataSetChanged();
        updateCountText();
        // 刷新页面的选中状态
        for (LabelRefreshable pageView : pageViews) {
            pageView.refresh();
        }
    }

    @Override
    public PersonalityCharacteristicsBinding2 createBinding() {
        return PersonalityCharacteristicsBinding2.inflate(getLayoutInflater());
    }

    /**
     * Set by createAdapter during setupSelectedList and null before that.
     */
    public SelectedLabelAdapter adapter;

    public final RecyclerView.Adapter createAdapter() {
        adapter = new SelectedLabelAdapter(selectedLabels);
        return adapter;
    }

    /**
     * Drag-only helper: a long press starts a drag, and the swipe flags are 0.
     */
    public ItemTouchHelper dragHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // Rebinds every row after a drag so the position each holder received matches the
            // reordered list, and lets a new order be saved.
            adapter.notifyDataSetChanged();
            updateMenuState();
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView,
                                    RecyclerView.ViewHolder viewHolder) {
            final int dragFlags;
            // Linear managers allow only vertical moves; grid and any other manager allow all four
            // directions.
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN |
                        ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            } else if (recyclerView.getLayoutManager() instanceof
                    LinearLayoutManager) {
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            } else {
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN |
                        ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            }
            return makeMovementFlags(dragFlags, 0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source,
                              RecyclerView.ViewHolder target) {
            // Shifts the dragged label one slot at a time so the others keep their order: moving
            // from 0 to 3 swaps (0,1), (1,2), (2,3), turning A B C D into B C D A. The list
            // changes before notifyItemMoved so that rebinding reads the new order.
            int sourcePosition = source.getAdapterPosition();
            int targetPosition = target.getAdapterPosition();
            if (sourcePosition < targetPosition) {
                for (int i = sourcePosition; i < targetPosition; i++) {
                    Collections.swap(selectedLabels, i, i + 1);
                }
            } else {
                for (int i = sourcePosition; i > targetPosition; i--) {
                    Collections.swap(selectedLabels, i, i - 1);
                }
            }
            adapter.notifyItemMoved(sourcePosition, targetPosition);
            return true;
        }
       @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // When a drag starts (any non-idle state), the chip pulses to 1.3x width and 1.4x
            // height and back over one second, with a 70 ms vibration.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE){
                View v = viewHolder.itemView;
                AnimatorSet animatorSet = new AnimatorSet();
                ObjectAnimator x = ObjectAnimator.ofFloat(v, "scaleX", 1, 1.3f, 1);
                ObjectAnimator y = ObjectAnimator.ofFloat(v, "scaleY", 1, 1.4f, 1);
                animatorSet.setDuration(1000);
                animatorSet.setInterpolator(new DecelerateInterpolator());
                animatorSet.play(x).with(y);
                animatorSet.start();

                //--------增加震动反馈---------
                Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(70);
            }
            super.onSelectedChanged(viewHolder, actionState);
        }
    });

    /**
     * Binds straight from the list it is given, which is selectedLabels, so additions, removals
     * and swaps show after a notify call without any copying.
     */
    public class SelectedLabelAdapter extends RecyclerView.Adapter<AdapterContracts.BaseViewHolder2> {
        public List<PersonalLabelItemBean> labels;

        public SelectedLabelAdapter(List<PersonalLabelItemBean> labels) {
            this.labels = labels;
        }

        @Override
        public void onBindViewHolder(@NonNull AdapterContracts.BaseViewHolder2 holder, int position) {
            holder.bind(labels.get(position), position);
        }

        @NonNull
        @Override
        public AdapterContracts.BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // A new factory for each holder inflates one chip row into parent.
            return new LabelViewHolderFactory(parent).createHolder();

        }

        @Override
        public int getItemCount() {
            return labels.size();
        }
    }

    public class LabelViewHolderFactory extends AdapterContracts.BaseViewHolder2.HolderCreator {
        public LabelViewHolderFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public AdapterContracts.BaseViewHolder2 createHolder() {
            return new LabelViewHolder(UserLabelClearBinding.inflate(inflater, parent, false));
        }

        public class LabelViewHolder extends AdapterContracts.BaseViewHolder2<PersonalLabelItemBean, UserLabelClearBinding> {
            public LabelViewHolder(UserLabelClearBinding binding) {
                super(binding);
                // Gives each chip a rounded background of radius 17 in colour c_0091ff, set once
                // when the holder is created rather than on each bind.
                DrawableBuilder.create().setRadius(17.0F).setSolidColorRes(R.color.c_0091ff)
                        .buildDrawable(getItemView());
            }

            @Override
            public void bindData(final PersonalLabelItemBean label, int position) {
                binding.tvLable.setText(label.labelName);
                ClickUtils.bindClick(binding.ivClear, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        // The label is always selected here, so onLabelClick removes it and
                        // updates the count and the menu.
                        onLabelClick(label);
                        // 刷新页面的可选择状态
                        for (LabelRefreshable pageView : pageViews) {
                            pageView.refresh();
                        }

                    }
                });
            }
        }
    }
}
