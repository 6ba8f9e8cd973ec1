/*
 * Hosts a user's profile page in fl_container. It requires a signed-in self user, reads the page
 * type, user id and apply type from the launch bundle, and adds the fragment built by the UI
 * config. Without a self user it shows a data-error toast and finishes before any fragment is
 * created.
 */
package com.branebex.kuoquan.userCenter.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.binding.UserDetailActivityBinding;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;

import app.config.AppConfigHolder;

import app.session.SessionManager;

import app.ui.base.BaseFragment;

import app.util.ToastHelper;

/**
 * 个人资料窗口
 */
public class UserDetailActivity extends BaseActivity<UserDetailActivityBinding> {

    /**
     * Bundle keys that initViews reads from the navigator.
     */
    public static final String EXTRA_PAGE_TYPE = "DATA_PAGE_TYPE";
    public static final String EXTRA_USER_ID = "DATA_USER_ID";
    public static final String EXTRA_APPLY_TYPE = "DATA_APPLY_TYPE";

    /**
     * Page type values; DEFAULT_PAGE_TYPE is used when the bundle lacks the key, when there is no
     * bundle, or when the profile is the user's own.
     */
    public static final int DEFAULT_PAGE_TYPE = 0x2D0F;
    public static final int OTHER_PAGE_TYPE = 0x2D10;
    public String userId;
    public int applyType;
    public int pageType;


    @Override
    public void initViews(@Nullable Bundle savedState) {
        if (SessionManager.getInstance().getSelfUser() == null) {
            ToastHelper.showShortResource(R.string.data_error);
            finish();
            return;
        }
        String selfId = String.valueOf(SessionManager.getInstance().getSelfUser().userId);
        if (navigator.getBundle() != null) {
            // With a bundle, missing keys fall back to DEFAULT_PAGE_TYPE and applyType 1, and
            // userId is null if it is absent. Without a bundle, userId is the self id and
            // applyType keeps its field default of 0.
            pageType = navigator.getBundle().getInt(EXTRA_PAGE_TYPE, DEFAULT_PAGE_TYPE);
            userId = navigator.getBundle().getString(EXTRA_USER_ID);
            applyType = navigator.getBundle().getInt(EXTRA_APPLY_TYPE, 1);
        } else {
            pageType = DEFAULT_PAGE_TYPE;
            userId = selfId;
        }
        // Viewing one's own profile always uses the default page type
        if (selfId.equals(userId)) pageType = DEFAULT_PAGE_TYPE;
        BaseFragment fragment = AppConfigHolder.getInstance().getUiConfig().createUserDetail(
                pageType, userId, applyType);
        // replace removes any fragment already in fl_container before the new one is added.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, fragment)
                .commit();
    }

    @Override
    public UserDetailActivityBinding createBinding() {
        return UserDetailActivityBinding.inflate(getLayoutInflater());
    }
}
