/*
 * Lets the user pick up to maxSelectCount personal labels from two label groups shown as tabbed
 * pages, and reorder the picks as chips. selectedLabels is the one shared list. The chip adapter
 * holds the same reference and every page receives it, so each toggle in onLabelSelected is
 * followed by refreshing the chips, the counter and all pages. Dragging a chip swaps entries in
 * that list. The save menu is enabled only while the comma-joined ids of selectedLabels differ
 * from the string passed in under "ids", and saving returns that joined string as the result.
 */
package com.telvavan.yindui.userCenter.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.common.bean.PersonalLabelItemBean;
import com.telvavan.yindui.userCenter.view.RecyclerLableSelectView;

import e.j0_2;
import e.k0_2;

import ve.EasyPagerAdapter;

import lj.LabelPage;
import lj.LabelSelectListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mf.PersonalLabelManager;

import n2.m_2;

import nm.g_2;

import t4.o_2;

import uj.ClickUtil;
import uj.DensityUtils;
import uj.DrawableBuilder;
import uj.ToastUtils;

import we.EasyRecyclerAdapter;

import zg.LabelItemBinding;
import zg.PersonalityCharacteristicsBinding;

public class PersonalityCharacteristicsActivity extends BaseActivity<PersonalityCharacteristicsBinding> implements LabelSelectListener {
    /**
     * Bundle key holding the index of the tab to open first; a missing key reads as 0, which is
     * the secondLabel page.
     */
    public static String POSITION_KEY = "POSITION";

    /**
     * Upper bound on selectedLabels; onLabelSelected refuses additions once the list holds this
     * many, while removals are always allowed.
     */
    private static int maxSelectCount = 12;

    private PersonalLabelItemBean firstLabel;
    private PersonalLabelItemBean secondLabel;
    /**
     * Every label page built in populatePages; each one is refreshed after any selection change so
     * its checked state follows selectedLabels.
     */
    private List<LabelPage> pageViews = new ArrayList<>();

    /**
     * Picked labels in display order; this order is what gets saved, so reordering by drag counts
     * as a change.
     */
    private List<PersonalLabelItemBean> selectedLabels = new ArrayList<>();

    private ChipsAdapter chipsAdapter;

    /**
     * The "ids" string the screen was opened with; refreshMenuState compares the current joined
     * ids against it character for character.
     */
    private String savedIds;

    @Override
    public PersonalityCharacteristicsBinding createBinding() {
        return PersonalityCharacteristicsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViewAndData(@k0_2 Bundle savedInstanceState) {
        // Both groups must be loaded; otherwise the screen shows an error toast and closes before
        // any view is set up.
        firstLabel = PersonalLabelManager.getInstance().getFirstLabelGroup();
        secondLabel = PersonalLabelManager.getInstance().getSecondLabelGroup();
        if (firstLabel == null || secondLabel == null) {
            ToastUtils.show("资源加载出错，可退出重进");
            finish();
            return;
        }
        savedIds = navigator.getBundle().getString("ids", "");
        int[] savedLabelTypes = {9, 10};
        List<PersonalLabelItemBean> savedLabels = new ArrayList<>();
        // Appending a comma and then splitting yields one entry per id; split drops trailing empty
        // strings, and the isEmpty check skips empty pieces such as the one before a leading
        // comma. Example: "3,7" becomes "3,7," and then ["3","7"]; an empty string becomes "," and
        // then no entries at all.
        String[] splitArr = (savedIds + ",").split(",");
        for (String id : splitArr) {
            if (!TextUtils.isEmpty(id)) {
                // Ids that the manager cannot resolve are dropped without notice.
                PersonalLabelItemBean personalLabelItemBean = PersonalLabelManager.getInstance().getLabelById(id);
                if (personalLabelItemBean != null) {
                    // A label is kept only when its labelType equals one of the values in
                    // savedLabelTypes; because those values differ, each resolved id adds the
                    // label at most once.
                    for (int labelTypeIndex = 0; labelTypeIndex < savedLabelTypes.length; labelTypeIndex++) {
                        int labelType = savedLabelTypes[labelTypeIndex];
                        if (personalLabelItemBean.labelType == labelType) {
                            savedLabels.add(personalLabelItemBean);
                        }
                    }
                }
            }

        }
        selectedLabels.addAll(savedLabels);
        // chipsAdapter must exist before any selection change arrives, since onLabelSelected and
        // the drag callbacks call it.
        setupChipList();
        EasyPagerAdapter easyPagerAdapter = new EasyPagerAdapter(this);
        populatePages(easyPagerAdapter);
        easyPagerAdapter.attachTo(binding.viewPager);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.viewPager.setCurrentItem(navigator.getBundle().getInt(POSITION_KEY));
        // Runs last so the counter and the save menu reflect the restored selection; the menu
        // starts disabled when the restored ids join to exactly savedIds.
        updateCountText();
    }

    @Override
    public void initToolBar(BaseToolBar titleBar) {
        titleBar.setMenuTextAndShow(getString(R.string.save), new g_2<View>() {
            @Override
            public void accept(View view) throws Exception {
                finishWithResult();
            }
        });
    }

    private void setupChipList() {
        binding.labelRecycler.setLayoutManager(ChipsLayoutManager.newBuilder(this)
                .build());
        binding.labelRecycler.setAdapter(createChipsAdapter());
        binding.labelRecycler.n(new o_2(DensityUtils.dp2px(10.0F), DensityUtils.dp2px(10.0F)));
        // touchHelper is set by a field initializer, so it already exists here; its callbacks use
        // chipsAdapter, which createChipsAdapter has just assigned.
        touchHelper.m(binding.labelRecycler);
    }

    private RecyclerView.g_2 createChipsAdapter() {
        // The adapter keeps a reference to selectedLabels rather than a copy, so edits to that
        // list are what the chips display.
        chipsAdapter = new ChipsAdapter(selectedLabels);
        return chipsAdapter;
    }

    private void populatePages(EasyPagerAdapter easyPagerAdapter) {
        List<PersonalLabelItemBean> tabData = new ArrayList<>();
        // Tab order is secondLabel then firstLabel, so tab index 0 opens the secondLabel group.
        tabData.add(secondLabel);
        tabData.add(firstLabel);
        for (PersonalLabelItemBean personalLabelItemBean : tabData) {
            RecyclerLableSelectView recyclerLableSelectView = RecyclerLableSelectView.newInstance(this);
            recyclerLableSelectView.setOnClickItemDate(this);
            // Each page receives the group's children plus the shared selectedLabels list, and
            // reports taps back through this activity's onLabelSelected.
            recyclerLableSelectView.setData(personalLabelItemBean.childrenList, selectedLabels);
            pageViews.add(recyclerLableSelectView);
            easyPagerAdapter.addPage(recyclerLableSelectView, personalLabelItemBean.labelName);
        }
    }


    private void updateCountText() {
        refreshMenuState();
        // Shows the count against the cap; for example, 5 picks gives 5/12.
        binding.countText
                .setText(String.format("已选标签  %d/%d (用于名片展示，长按拖动变换位置)  ", selectedLabels.size(), maxSelectCount));
    }

    private void refreshMenuState() {
        // Builds ids with a trailing comma, so labels 3 then 7 give "3,7,". The menu is enabled
        // whenever this differs from savedIds, including when only the order differs.
        StringBuffer currentIds = new StringBuffer();
        for (PersonalLabelItemBean personalLabelItemBean : selectedLabels) {
            currentIds.append(personalLabelItemBean.dataId + ",");
        }
        if (!currentIds.toString().equals(savedIds)) {
            binding.toolBar.setMenuEnable(true);
        } else {
            binding.toolBar.setMenuEnable(false);
        }
    }

    private void finishWithResult() {
        // Returned in the current chip order and with a trailing comma, the same form
        // refreshMenuState builds.
        StringBuffer ids = new StringBuffer();
        for (PersonalLabelItemBean personalLabelItemBean : selectedLabels) {
            ids.append(personalLabelItemBean.dataId + ",");
        }
        Intent data = new Intent();
        data.putExtra("ids", ids.toString());
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Callback object whose overrides reorder selectedLabels on moves, animate and vibrate a
     * picked-up chip, and re-check the save menu afterwards.
     */
    public m_2 touchHelper = new m_2(new m_2.f_2() {
        // GridLayoutManager is tested first because it extends LinearLayoutManager and would
        // otherwise match the linear branch.
        @Override
        public int l(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // drag flags: 3 for a plain linear list, 15 otherwise; no swipe
            int dragFlags = m_2.f_2.v
                    (recyclerView.getLayoutManager() instanceof GridLayoutManager ? 15
                            : recyclerView.getLayoutManager() instanceof LinearLayoutManager ? 3 : 15, 0);
            return dragFlags;
        }

        @Override
        public boolean t() {
            return true;
        }

        @Override
        public boolean A(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // Moves the item one adjacent swap at a time. From 0 to 3 it swaps (0,1), (1,2) and
            // (2,3), so the dragged label lands at 3 and the labels between shift back by one;
            // moving up walks the other way.
            int fromPosition = viewHolder.o5();
            int toPosition = target.o5();
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(selectedLabels, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(selectedLabels, i, i - 1);
                }
            }
            // Both positions reach the adapter only after the list is reordered, so the data
            // already matches the new positions.
            chipsAdapter.B(fromPosition, toPosition);
            return true;
        }

        @Override
        public void D(RecyclerView.ViewHolder viewHolder, int direction) {

        }


        @Override
        public void C(RecyclerView.ViewHolder viewHolder, int actionState) {
            // Any non-zero actionState gets a one-second pulse, width to 1.3 and height to 1.4
            // then back to 1, plus a 70 ms vibration; state 0 goes straight to the superclass.
            if (actionState != 0) {
                final View p_view = viewHolder.itemView;
                AnimatorSet set = new AnimatorSet();
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(p_view, "scaleX", 1f, 1.3f, 1f);
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(p_view, "scaleY", 1f, 1.4f, 1f);
                set.setDuration(1000);
                set.setInterpolator(new
                        DecelerateInterpolator());
                set.play(scaleX).with(scaleY);
                set.start();
                Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(70);
            }
            super.C(viewHolder, actionState);
        }

        @Override
        public void c(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // After the superclass call, the adapter's x is called and the save menu is
            // re-evaluated, so a pure reorder can enable saving.
            super.c(recyclerView, viewHolder);
            chipsAdapter.x();
            refreshMenuState();
        }
    });

    public class ChipsAdapter extends RecyclerView.g_2<EasyRecyclerAdapter.ViewHolder> {
        /**
         * Same list object as selectedLabels, so positions here match that list.
         */
        private List<PersonalLabelItemBean> items;

        public ChipsAdapter(List<PersonalLabelItemBean> chipsEntities) {
            items = chipsEntities;
        }

        @j0_2
        @Override
        public EasyRecyclerAdapter.ViewHolder K(@j0_2 ViewGroup parent, int viewType) {
            return new LabelHolderFactory(parent).createHolder();
        }

        @Override
        public void I(@j0_2 EasyRecyclerAdapter.ViewHolder holder, int position) {
            holder.bindData(items.get(position), position);
        }

        @Override
        public int o() {
            return items.size();
        }
    }

    public class LabelHolderFactory extends EasyRecyclerAdapter.ViewHolder.Factory {
        public LabelHolderFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public EasyRecyclerAdapter.ViewHolder createHolder() {
            return new PersonalityCharacteristicsActivity.LabelHolderFactory.LabelViewHolder(LabelItemBinding.inflate(inflater, parent, false));
        }

        public class LabelViewHolder extends EasyRecyclerAdapter.ViewHolder<PersonalLabelItemBean, LabelItemBinding> {
            public LabelViewHolder(LabelItemBinding viewBinding) {
                super(viewBinding);
                // Each holder's rounded background is built once at construction, not on every
                // bind.
                DrawableBuilder.create().radius(17.0F).solidColor(R.color.c_0091ff).into(getItemView());
            }

            @Override
            public void onBindData(PersonalLabelItemBean item, int position) {
                viewBinding.nameText.setText(item.labelName);

                // The click is registered again on every bind so a reused holder acts on the label
                // it currently shows. Because that label is in selectedLabels, the toggle in
                // onLabelSelected removes it.
                ClickUtil.setOnClick(viewBinding.deleteView, new g_2<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        onLabelSelected(item);
                        for (LabelPage labelPage : pageViews) {
                            labelPage.refresh();
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onLabelSelected(PersonalLabelItemBean nameColorItemBean) {
        // contains and remove rely on PersonalLabelItemBean's equals. A tapped label already
        // present is removed; otherwise it is added.
        if (selectedLabels.contains(nameColorItemBean)) {
            selectedLabels.remove(nameColorItemBean);
        } else {
            // At the cap an addition is refused with a toast and the method returns before any
            // refresh, so nothing on screen changes. For example, with 12 picks a 13th tap only
            // shows the toast.
            if (selectedLabels.size() >= maxSelectCount) {
                ToastUtils.show(String.format("标签最多只能选择%d个", maxSelectCount));
                return;
            } else {
                selectedLabels.add(nameColorItemBean);
            }
        }
        // After each accepted toggle, the chips, the counter with its save-menu check, and every
        // page are refreshed.
        chipsAdapter.x();
        updateCountText();
        for (LabelPage labelPage : pageViews) {
            labelPage.refresh();
        }
    }
}
