/*
 * Hosts a fragment built by the app's UI config inside the root container, adding it only when the
 * container is empty.
 */
package com.branebex.kuoquan.userCenter.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;

import app.binding.EditDescActivityBinding;
import app.config.AppConfigHolder;

import androidx.annotation.Nullable;

public class EditDescActivity extends BaseActivity<EditDescActivityBinding> {

    public static final String USER_DESC_KEY = "DATA_USER_DESC";

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        setTouchEnabled(false);

        // After the activity is recreated, the fragment manager has already restored the fragment,
        // so adding it again would stack a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_rootView) != null) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Which fragment to show is left to the UI config; this activity only places it in the
        // container.
        Fragment fragment = AppConfigHolder.getInstance().getUiConfig().createMentionFragment();
        transaction.add(R.id.fl_rootView, fragment);
        transaction.commit();
    }

    @Override
    public EditDescActivityBinding createBinding() {
        return EditDescActivityBinding.inflate(getLayoutInflater());
    }
}
