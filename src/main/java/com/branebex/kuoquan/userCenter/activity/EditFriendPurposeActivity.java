/*
 * Lets the user pick labels from one label group, up to a limit, and returns the chosen ids to the
 * caller. initViews reads the title, limit, group type and already chosen ids from the navigator
 * bundle, then gets the group from PersonalLabelManager. It inflates one toggleable tag view per
 * child label. Each tag click changes the shared selectedLabels list, and saveSelectedIds, run
 * from the toolbar save menu, turns that list into the result. If no group is found for the type,
 * the screen closes straight away.
 */
package com.branebex.kuoquan.userCenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.binding.ActivityEditFriendPurposeBinding;
import app.gift.PersonalLabelManager;
import app.util.ClickUtils;
import app.util.DrawableBuilder;
import app.util.ToastHelper;

import io.reactivex.functions.Consumer;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.common.bean.PersonalLabelItemBean;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑交友目的 活动
 */
public class EditFriendPurposeActivity extends BaseActivity<ActivityEditFriendPurposeBinding> {
    /**
     * 类型
     */
    public int labelType;

    public PersonalLabelItemBean labelGroup;
    public static String TITLE_KEY = "TITILE";
    public static String MAX_NUM_KEY = "MAXNUM";
    /**
     * Default cap of 5. initViews replaces it with the bundle value, which also falls back to 5
     * when absent.
     */
    public int maxNum = 5;
    /**
     * Comma-separated ids passed in under "ids"; an empty string when the caller sends none.
     */
    public String selectedIds;
    /**
     * The current selection, in click order. contains and remove use PersonalLabelItemBean
     * equality, so a preselected bean from the manager shows as selected only if it compares equal
     * to a child of labelGroup.
     */
    public List<PersonalLabelItemBean> selectedLabels = new ArrayList<>();


    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        String title = navigator.getBundle().getString(TITLE_KEY, "");
        maxNum = navigator.getBundle().getInt(MAX_NUM_KEY, 5);
        binding.toolbar.setTitle(title);
        labelType = navigator.getBundle().getInt("type");
        // Only types 2, 3 and 10 map to a group. Any other type leaves labelGroup null, and the
        // check below treats that as a load failure.
        switch (labelType) {
            case 2:
                labelGroup = PersonalLabelManager.getInstance().getType2Label();
                break;
            case 3:
                labelGroup = PersonalLabelManager.getInstance().getType3Label();
                break;
            case 10:
                labelGroup = PersonalLabelManager.getInstance().getFirstType10Label();
                break;
        }
        if (labelGroup == null) {
            ToastHelper.showShort("资源加载出错，可退出重进");
            finish();
            // The return stops tags being built from a null group after finish() is requested.
            return;
        }
        selectedIds = navigator.getBundle().getString("ids", "");

        // Preselected ids are resolved against the group's own labelType, so ids of other types
        // are not shown as selected.
        selectedLabels.addAll(PersonalLabelManager.getInstance().getLabelsOfTypes(selectedIds, labelGroup.labelType));
        // The container is emptied first so the tags are only those of this group.
        binding.idWarp.removeAllViews();
        for (final PersonalLabelItemBean label : labelGroup.childrenList) {
            final View tagView = View.inflate(this, R.layout.view_user_label, null);
            // Each tag gets its own selector with one solid colour for the normal state and
            // another for the selected state, so setSelected alone switches its look.
            final DrawableBuilder builder = DrawableBuilder.create().setRadius(17.0F);
            builder.setSolidColorRes(R.color.c_1affffff).normal();
            builder.setSolidColorRes(R.color.c_0091ff).selected();
            builder.buildSelector(tagView);
            final TextView tv_lable = tagView.findViewById(R.id.tv_lable);
            if (selectedLabels.contains(label)) {
                tagView.setSelected(true);
            } else {
                tagView.setSelected(false);
            }
            tv_lable.setText(label.labelName);
            ClickUtils.setOnClick(tagView, new Consumer<View>() {
                @Override
                public void accept(View v) throws Exception {
                    if (selectedLabels.contains(label)) {
                        selectedLabels.remove(label);
                        tagView.setSelected(false);
                    } else {
                        // The limit is checked only when adding; deselecting always works. With
                        // maxNum 5 and five chosen, a sixth tap shows a toast and returns
                        // unchanged. The toast text depends on labelType, and other types show
                        // nothing.
                        if (selectedLabels.size() >= maxNum) {
                            switch (labelGroup.labelType) {
                                case 2:
                                    ToastHelper.showShort(String.format("喜欢的体型最多只能选择%d个", maxNum));
                                    break;
                                case 3:
                                    ToastHelper.showShort(String.format("标签最多只能选择%d个", maxNum));
                                    break;
                                case 10:
                                    ToastHelper.showShort(String.format("喜欢的个性特点最多只能选择%d个", maxNum));
                                    break;
                            }
                            return;
                        }
                        selectedLabels.add(label);
                        tagView.setSelected(true);
                    }
                }
            });
            binding.idWarp.addView(tagView);
        }
    }

    /**
     * Every dataId is written with a trailing comma, so ids 7 and 9 give "7,9," and an empty
     * selection gives "". The string is returned under "ids" with RESULT_OK and the screen closes.
     */
    public final void saveSelectedIds() {
        StringBuffer buffer = new StringBuffer();
        for (PersonalLabelItemBean label : selectedLabels) {
            buffer.append(label.dataId + ",");
        }
        Intent intent = new Intent();
        intent.putExtra("ids", buffer.toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void initToolBar(BaseToolBar bar) {
        bar.setMenuText(getString(R.string.save), new Consumer<View>() {
            @Override
            public void accept(View v) throws Exception {
                saveSelectedIds();
            }
        });
    }

    @Override
    public ActivityEditFriendPurposeBinding createBinding() {
        return ActivityEditFriendPurposeBinding.inflate(getLayoutInflater());
    }
}
