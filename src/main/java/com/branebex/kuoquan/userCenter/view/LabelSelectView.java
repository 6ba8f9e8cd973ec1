/*
 * Shows a flat set of selectable label chips in binding.warp, with selected chips marked by their
 * background. setData stores both lists by reference and builds the chips. A click passes the
 * label to the OnLabelClickListener and then rebuilds every chip through refresh, which reads the
 * same selectedLabels list, so changes the listener makes to that list appear at once.
 */
package com.branebex.kuoquan.userCenter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.ViewLabelSelectBinding;
import app.util.ClickUtils;
import app.util.DrawableBuilder;

import io.reactivex.functions.Consumer;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.bean.PersonalLabelItemBean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import listener.LabelRefreshable;
import listener.OnLabelClickListener;

public class LabelSelectView extends LinearLayout implements LabelRefreshable {
    public ViewLabelSelectBinding binding;

    public OnLabelClickListener clickListener;
    public List<PersonalLabelItemBean> selectedLabels;

    public static LabelSelectView create(Context context) {
        return new LabelSelectView(context);
    }

    public LabelSelectView(@NonNull Context context) {
        this(context, null);
    }

    public LabelSelectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelSelectView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated with no parent and then added, so the root gets default LinearLayout params
        // from addView, not params from the XML.
        binding = ViewLabelSelectBinding.inflate(LayoutInflater.from(context),null,false);
        addView(binding.getRoot());
    }

    @Override
    public void refresh() {
        // Rebuilds from the lists kept by setData, so it has to run after setData has been called
        // at least once.
        setDates(labels);
    }

    public List<PersonalLabelItemBean> labels;

    /**
     * Removes all existing chips and creates one per label in list order. Each gets a selector
     * background with radius 17: c_1affffff when normal and c_0091ff when selected.
     */
    private void setDates(List<PersonalLabelItemBean> labels) {
        binding.warp.removeAllViews();
        for (final PersonalLabelItemBean label : labels) {
            View view = View.inflate(getContext(), R.layout.view_user_label, null);
            DrawableBuilder builder = DrawableBuilder.create().setRadius(17.0F);
            builder.setSolidColorRes(R.color.c_1affffff).normal();
            builder.setSolidColorRes(R.color.c_0091ff).selected();
            builder.buildSelector(view);
            TextView tvLabel = view.findViewById(R.id.tv_lable);
            tvLabel.setText(label.labelName);

            ClickUtils.setOnClick(view, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // With no listener a click does nothing at all, not even a redraw.
                    if (clickListener != null) {
                        clickListener.onLabelClick(label);
                        refresh();
                    }
                }
            });
            binding.warp.addView(view);
            // Membership is tested with List.contains on the selectedLabels list given to setData,
            // so it follows PersonalLabelItemBean's equals.
            if (selectedLabels.contains(label)) {
                view.setSelected(true);
            } else {
                view.setSelected(false);
            }
        }
    }

    public void setData(List<PersonalLabelItemBean> labels, List<PersonalLabelItemBean> selectedLabels) {
        this.selectedLabels = selectedLabels;
        this.labels = labels;
        setDates(labels);
    }

    public void setOnClickItemDate(OnLabelClickListener clickListener) {
        this.clickListener = clickListener;
    }

}
