/*
 * Lets the user pick up to 12 personality labels from two top-level label groups, each shown as a
 * tab page. Earlier selections are read as ids from activityHelper preferences and resolved into
 * beans. One shared selectedLabels list is handed to every page view. Each label click toggles a
 * bean in that list and refreshes all pages. Save joins the selected dataIds into the "ids" extra
 * of a RESULT_OK result and finishes. If either group is missing, a toast is shown and the page
 * closes.
 */
package com.telvavan.yindui.userCenter.activity;

import adapter.LabelPagerAdapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import callback.LabelClickListener;
import callback.LabelView;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.common.bean.PersonalLabelItemBean;
import com.telvavan.yindui.userCenter.view.LabelSelectView;
import com.telvavan.yindui.userCenter.view.RecyclerLableSelectView;

import databinding.LikePersonalityBinding;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import manager.PersonalLabelManager;

import utils.ToastUtils;

public class LikePersonalityActivity extends BaseActivity<LikePersonalityBinding> implements LabelClickListener {

    private PersonalLabelItemBean firstLabel, secondLabel;
    /**
     * One list shared by every page view, so a change made from any tab is seen by all of them.
     */
    private List<PersonalLabelItemBean> selectedLabels = new ArrayList<>();
    private String selectedIds;
    /**
     * Every page view built in buildPages, refreshed after each click.
     */
    private List<LabelView> childViews = new ArrayList<>();
    private static int maxSelectCount = 12;
    /**
     * Preferences key for the tab index to open on.
     */
    public static String positionKey = "POSITION";

    @Override
    public LikePersonalityBinding createBinding() {
        return LikePersonalityBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initToolBar(BaseToolBar toolBar) {
        toolBar.setMenuTextAndShow(getString(R.string.save), new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                returnSelectedIds();
            }
        });
    }

    @Override
    public void initViewAndData(@Nullable Bundle savedInstanceState) {
        firstLabel = PersonalLabelManager.getInstance().getFirstLabel();
        secondLabel = PersonalLabelManager.getInstance().getSecondLabel();
        if (firstLabel == null || secondLabel == null) {
            ToastUtils.showToast("资源加载出错，可退出重进");
            finish();
            return;
        }
        // A missing "ids" entry yields "", which is passed on as is.
        selectedIds = activityHelper.getPreferences().getString("ids", "");
        selectedLabels.addAll(PersonalLabelManager.getInstance().getSelectedLabels(selectedIds, secondLabel.labelType, firstLabel.labelType));
        LabelPagerAdapter adapter = new LabelPagerAdapter(this);
        buildPages(adapter);
        adapter.bindViewPager(binding.viewPager);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.viewPager.setCurrentItem(activityHelper.getPreferences().getInt(positionKey));
    }

    private void buildPages(LabelPagerAdapter adapter) {
        ArrayList<PersonalLabelItemBean> pages = new ArrayList<>();
        pages.add(firstLabel);
        pages.add(secondLabel);
        for (PersonalLabelItemBean page : pages) {
            // Only the first child is checked: if it has children of its own, the group gets a
            // RecyclerLableSelectView; otherwise, or when the group is empty, it gets a
            // LabelSelectView.
            if(page.childrenList.size() > 0 && page.childrenList.get(0).childrenList.size() > 0) {
                RecyclerLableSelectView view = RecyclerLableSelectView.d(this);
                view.setOnClickItemDate(this);
                view.e(page.childrenList, selectedLabels);
                childViews.add(view);
                adapter.addPage(view, page.labelName);
            }else {
                LabelSelectView view = LabelSelectView.c(this);
                view.d(page.childrenList, selectedLabels);
                view.setOnClickItemDate(this);
                childViews.add(view);
                adapter.addPage(view, page.labelName);
            }
        }
    }

    private void returnSelectedIds() {
        // Each id is followed by a comma, so ids 3 and 8 give "3,8,"; an empty selection gives "".
        StringBuffer sb = new StringBuffer();
        for (PersonalLabelItemBean label : selectedLabels) {
            sb.append(label.dataId).append(",");
        }
        Intent intent = new Intent();
        intent.putExtra("ids", sb.toString());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onLabelClick(PersonalLabelItemBean labelItemBean) {
        // Membership uses the bean's equals; a second click on a selected label removes it.
        if (selectedLabels.contains(labelItemBean)) {
            selectedLabels.remove(labelItemBean);
        } else {
            // The limit applies only when adding, so removing is always possible even at 12.
            if (selectedLabels.size() >= maxSelectCount) {
                ToastUtils.showToast(String.format("标签最多只能选择%d个", maxSelectCount));
                return;
            }
            selectedLabels.add(labelItemBean);
        }
        // Every page holds the shared list, so all are refreshed to redraw their selection state.
        for (LabelView view : childViews) {
            view.refresh();
        }
    }

}
