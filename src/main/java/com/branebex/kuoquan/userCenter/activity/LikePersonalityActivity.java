/*
 * Lets the user pick personal labels from two label trees, shown as two pager tabs, and returns
 * the picked ids to the caller. initViews loads both trees and the already selected labels from
 * PersonalLabelManager, then builds one page per tree. Every page shares the single selectedLabels
 * list and is registered in labelViews. A tap on any page arrives at onLabelClick, which toggles
 * the label in that shared list under a cap and then refreshes every page so both tabs agree. The
 * toolbar save action turns the list into a comma-joined id string and finishes with RESULT_OK.
 */
package com.branebex.kuoquan.userCenter.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import io.reactivex.functions.Consumer;

import com.branebex.kuoquan.R;
import app.binding.EditLikePersonalityBinding;
import app.gift.PersonalLabelManager;
import app.util.ToastHelper;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.common.bean.PersonalLabelItemBean;
import com.branebex.kuoquan.userCenter.view.LabelSelectView;
import com.branebex.kuoquan.userCenter.view.RecyclerLableSelectView;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.adapter.QuotaGiftPagerAdapter;

import listener.LabelRefreshable;
import listener.OnLabelClickListener;

public class LikePersonalityActivity extends BaseActivity<EditLikePersonalityBinding> implements OnLabelClickListener {

    /**
     * Every page built by populateLabelViews, all refreshed together after each selection change.
     */
    public List<LabelRefreshable> labelViews = new ArrayList<>();
    /**
     * The one selection list handed to every page; pages read it when refreshed, and after startup
     * only onLabelClick changes it.
     */
    public List<PersonalLabelItemBean> selectedLabels = new ArrayList<>();

    /**
     * Roots of the two label trees; initViews requires both to be non-null before any page is
     * built.
     */
    public PersonalLabelItemBean firstLabel;
    public PersonalLabelItemBean secondLabel;

    public String selectedIds;
    public static int maxSelectCount = 12;
    public static String POSITION_KEY = "POSITION";


    @Override
    public EditLikePersonalityBinding createBinding() {
        return EditLikePersonalityBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        firstLabel = PersonalLabelManager.getInstance().getType2Label();
        secondLabel = PersonalLabelManager.getInstance().getFirstType10Label();
        // Without both trees no page can be built, so the screen shows an error toast and closes
        // instead.
        if (firstLabel != null && secondLabel != null) {
            // The caller passes the previously chosen ids under "ids"; an absent value falls back
            // to an empty string.
            selectedIds = navigator.getExtras().getString("ids", "");
            selectedLabels.addAll(PersonalLabelManager.getInstance().getLabelsOfTypes(selectedIds, secondLabel.labelType, firstLabel.labelType));

            QuotaGiftPagerAdapter viewPagerAdapter = new QuotaGiftPagerAdapter(this);
            populateLabelViews(viewPagerAdapter);
            viewPagerAdapter.bindViewPager(binding.viewPager);
            binding.tabLayout.setupWithViewPager(binding.viewPager);
            // Opens on the tab index the caller passed under POSITION_KEY.
            binding.viewPager.setCurrentItem(navigator.getExtras().getInt(POSITION_KEY));
        } else {
            ToastHelper.showShort("资源加载出错，可退出重进");
            finish();
        }
    }

    public final void populateLabelViews(QuotaGiftPagerAdapter adapter) {
        List<PersonalLabelItemBean> types = new ArrayList<>();
        types.add(firstLabel);
        types.add(secondLabel);
        for (PersonalLabelItemBean type : types) {
            // A tree whose first child has children of its own is treated as two-level and gets
            // the recycler view; an empty or flat tree gets the plain LabelSelectView.
            if (type.childrenList.size() > 0 && type.childrenList.get(0).childrenList.size() > 0) {
                RecyclerLableSelectView myEpicView = RecyclerLableSelectView.create(this);
                myEpicView.setOnClickItemDate(this);
                myEpicView.setData(type.childrenList, selectedLabels);
                labelViews.add(myEpicView);
                adapter.addPage(myEpicView, type.labelName);
            } else {
                LabelSelectView userLabelView = LabelSelectView.create(this);
                userLabelView.setData(type.childrenList, selectedLabels);
                userLabelView.setOnClickItemDate(this);
                labelViews.add(userLabelView);
                adapter.addPage(userLabelView, type.labelName);
            }
        }
    }

    @Override
    public void initToolBar(BaseToolBar toolBar) {
        toolBar.setMenuText(getString(R.string.save), new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                returnSelectedIds();
            }
        });
    }

    public final void returnSelectedIds() {
        StringBuffer stringBuffer = new StringBuffer();
        for (PersonalLabelItemBean selectedLabel : selectedLabels) {
            // Each id is followed by a comma, so ids 5 and 9 give "5,9," and an empty selection
            // gives an empty string.
            stringBuffer.append(selectedLabel.dataId + ",");
        }
        Intent intent = new Intent();
        intent.putExtra("ids", stringBuffer.toString());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onLabelClick(PersonalLabelItemBean bean) {
        // contains and remove go by the bean's equals, so tapping an already chosen label removes
        // it.
        if (selectedLabels.contains(bean)) {
            selectedLabels.remove(bean);
        } else {
            // Adding is refused once 12 labels are chosen, and the early return skips the refresh
            // because nothing changed; removal is always allowed.
            if (selectedLabels.size() >= maxSelectCount) {
                ToastHelper.showShort(String.format("标签最多只能选择%d个", maxSelectCount));
                return;
            } else {
                selectedLabels.add(bean);
            }
        }
        // Every page reads the shared list, so all of them are refreshed to keep their marks in
        // step.
        for (LabelRefreshable labelView : labelViews) {
            labelView.refresh();
        }
    }
}
