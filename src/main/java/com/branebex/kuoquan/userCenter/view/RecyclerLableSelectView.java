/*
 * Shows labels as titled groups of chips inside a recycler. setData regroups the incoming list:
 * labels that have children become their own rows, and childless labels are gathered into one
 * untitled group placed first. Each row's holder rebuilds its chips from the group's children and
 * reads the outer clickListener and selectedLabels. A chip click passes the label to the listener
 * and then notifies the adapter, so every row rebinds against the current selection.
 */
package com.branebex.kuoquan.userCenter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.PersonalityCharacteristicsBinding;
import app.recycler.AdapterContracts;
import app.util.ClickUtils;
import app.util.DrawableBuilder;

import io.reactivex.functions.Consumer;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.recyclerView.EasyRecyclerAndHolderView;
import com.branebex.kuoquan.common.bean.PersonalLabelItemBean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import listener.LabelRefreshable;
import listener.OnLabelClickListener;

public class RecyclerLableSelectView extends LinearLayout implements LabelRefreshable {
    public EasyRecyclerAndHolderView recycler;
    public OnLabelClickListener clickListener;
    public List<PersonalLabelItemBean> selectedLabels;

    public static RecyclerLableSelectView create(Context context) {
        return new RecyclerLableSelectView(context);
    }

    public RecyclerLableSelectView(@NonNull Context context) {
        this(context, null);
    }

    public RecyclerLableSelectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerLableSelectView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every view type uses the same holder factory, so all rows render as a title plus chips.
        recycler = EasyRecyclerAndHolderView.Builder.create(context).build();
        recycler.setHolderFactory(new AdapterContracts.BaseHolderFactory() {
            @Override
            public AdapterContracts.BaseViewHolder2 createHolderForView(int viewType, ViewGroup parentView) {
                return new LabelViewHolderFactory(parentView).createHolder();
            }
        });
        addView(recycler);
    }

    @Override
    public void refresh() {
        // Rebinds every row rather than only the clicked chip, so selection changes in any group
        // are redrawn.
        recycler.notifyAdapterChanged();
    }

    public void setData(List<PersonalLabelItemBean> dates, List<PersonalLabelItemBean> selectedLabels) {
        this.selectedLabels = selectedLabels;
        List<PersonalLabelItemBean> groups = new ArrayList<>();
        // labels without children are collected into one untitled group placed first
        PersonalLabelItemBean tempGroup = new PersonalLabelItemBean();
        for (PersonalLabelItemBean labelItemBean : dates) {
            if (labelItemBean.childrenList.size() == 0) {
                if (tempGroup.childrenList == null){
                    tempGroup.childrenList = new ArrayList<>();
                }
                tempGroup.childrenList.add(labelItemBean);
            }else {
                groups.add(labelItemBean);
            }
        }
        // The collected group is inserted at index 0 only when its childrenList is non-null, which
        // the loop ensures as soon as one childless label is seen.
        if (tempGroup.childrenList != null) {
            groups.add(0, tempGroup);
        }
        recycler.setNewDate(groups);
        recycler.notifyAdapterChanged();
    }

    public void setOnClickItemDate(OnLabelClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Inner, non-static classes so that holders can read clickListener and selectedLabels from the
     * enclosing view.
     */
    public class LabelViewHolderFactory extends AdapterContracts.BaseViewHolder2.HolderCreator {

        public LabelViewHolderFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public AdapterContracts.BaseViewHolder2 createHolder() {
            return new LabelViewHolder(PersonalityCharacteristicsBinding.inflate(inflater, parent, false));
        }

        public class LabelViewHolder extends AdapterContracts.BaseViewHolder2<PersonalLabelItemBean, PersonalityCharacteristicsBinding> {

            public LabelViewHolder(PersonalityCharacteristicsBinding binding) {
                super(binding);
            }

            @Override
            public void bindData(PersonalLabelItemBean date, int position) {
                // A row with dataId 0 shows no title; any other id shows its labelName.
                if (date.dataId != 0) {
                    binding.tvTitle.setText(date.labelName);
                    binding.tvTitle.setVisibility(VISIBLE);
                } else {
                    binding.tvTitle.setVisibility(GONE);
                }
                List<PersonalLabelItemBean> childList = date.childrenList;
                addLabelViews(childList);
            }


            /**
             * Clears and rebuilds this row's chips on every bind, with the same selector and
             * radius as LabelSelectView, so a rebound holder never keeps chips from the group it
             * showed before.
             */
            public final void addLabelViews(List<PersonalLabelItemBean> labels) {
                binding.idWarp.removeAllViews();
                for (final PersonalLabelItemBean label : labels) {
                    View view = View.inflate(RecyclerLableSelectView.this.getContext(), R.layout.view_user_label, null);
                    DrawableBuilder builder = DrawableBuilder.create().setRadius(17.0F);
                    builder.setSolidColorRes(R.color.c_1affffff).normal();
                    builder.setSolidColorRes(R.color.c_0091ff).selected();
                    builder.buildSelector(view);
                    TextView tvLabel = view.findViewById(R.id.tv_lable);
                    tvLabel.setText(label.labelName);

                    ClickUtils.setOnClick(view, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            // With no listener a click does nothing, not even a refresh.
                            if (clickListener != null) {
                                clickListener.onLabelClick(label);
                                RecyclerLableSelectView.this.refresh();
                            }
                        }
                    });
                    binding.idWarp.addView(view);
                    if (selectedLabels.contains(label)) {
                        view.setSelected(true);
                    } else {
                        view.setSelected(false);
                    }
                }
            }
        }
    }
}
