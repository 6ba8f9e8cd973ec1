/*
 * Hosts the profile-edit fragment chosen by the UI config and lets fragments take over back
 * presses. initViews adds that fragment to fl_rootView only if no fragment is there yet.
 * onBackPressed offers each press to every attached fragment that implements BackInterceptor
 * before falling back to default handling.
 */
package com.branebex.kuoquan.userCenter.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.binding.EditUserInfoBinding2;
import app.config.AppConfigHolder;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.base.custom.BaseToolBar;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * 编辑用户信息 活动
 */
public class EditUserInfoActivity extends BaseActivity<EditUserInfoBinding2> {

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        FragmentManager fManager = getSupportFragmentManager();
        // After the activity is recreated, the fragment manager restores the earlier fragment, so
        // adding again would stack a second copy.
        if (fManager.findFragmentById(R.id.fl_rootView) != null) {
            return;
        }
        FragmentTransaction ft = fManager.beginTransaction();
        Fragment fragment = AppConfigHolder.getInstance().getUiConfig().createProfileEditFragment();
        ft.add(R.id.fl_rootView, fragment);
        ft.commit();
    }

    /**
     * Fragments implement this to consume a back press; returning true stops default handling.
     */
    public interface BackInterceptor {
        boolean handleBackPress();
    }

    @Override
    public void onBackPressed() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // Fragments are asked in the manager's list order. The first one returning true ends the
        // loop, and later fragments are not asked.
        for (Fragment fragment : fragments) {
            if (fragment instanceof BackInterceptor
                    && ((BackInterceptor) fragment).handleBackPress()) {
                return;
            }
        }

        super.onBackPressed();
    }

    @Override
    public void initToolBar(BaseToolBar bar) {
        super.initToolBar(bar);
    }

    @Override
    public EditUserInfoBinding2 createBinding() {
        return EditUserInfoBinding2.inflate(getLayoutInflater());
    }


}
