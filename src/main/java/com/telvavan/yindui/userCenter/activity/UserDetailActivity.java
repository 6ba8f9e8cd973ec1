/*
 * Shows a user's detail page. It asks the AccountManager page factory for a page built from the
 * page type, user id and apply type, then places that page in fl_container. Without a logged-in
 * user it shows a toast and finishes before reading any extras.
 */
package com.telvavan.yindui.userCenter.activity;

import android.os.Bundle;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;

import e.Nullable;

import se.PageLifecycle;

import uj.ToastUtils;

import ue.UserManager;

import wj.AccountManager;

import zg.UserDetailBinding;

public class UserDetailActivity extends BaseActivity<UserDetailBinding> {

    private String userId;

    /**
     * These keys are read from the launch bundle in initViewAndData.
     */
    public static final String EXTRA_USER_ID = "DATA_USER_ID";

    public static final String EXTRA_PAGE_TYPE = "DATA_PAGE_TYPE";

    public static final String EXTRA_APPLY_TYPE = "DATA_APPLY_TYPE";

    /**
     * Used when no bundle or no page type extra is given, and forced whenever the requested id is
     * the viewer's own.
     */
    public static final int DEFAULT_PAGE_TYPE = 11535;

    public static final int PAGE_TYPE_ALT = 11536;

    private int pageType;

    private int applyType;

    @Override
    public void initViewAndData(@Nullable Bundle savedInstanceState) {
        if (UserManager.getInstance().getUser() == null) {
            ToastUtils.show(R.string.data_error);
            finish();
            return;
        }
        // The own id is turned into a string to compare with the string extra. With no bundle the
        // own id is used, and applyType keeps its field default of 0.
        String mineUserId = String.valueOf(UserManager.getInstance().getUser().userId);
        if (activityHelper.getBundle() != null) {
            pageType = activityHelper.getBundle().getInt(EXTRA_PAGE_TYPE, DEFAULT_PAGE_TYPE);
            userId = activityHelper.getBundle().getString(EXTRA_USER_ID);
            applyType = activityHelper.getBundle().getInt(EXTRA_APPLY_TYPE, 1);
        } else {
            pageType = DEFAULT_PAGE_TYPE;
            userId = mineUserId;
        }
        if (mineUserId.equals(userId)) {
            // 如果加载的是自己的页面
            pageType = DEFAULT_PAGE_TYPE;
        }

        PageLifecycle pageLifecycle =
                AccountManager.getInstance().getPageFactory().createUserDetailPage(pageType, userId, applyType);

        getSupportFragmentManager()
                .r()
                .f(R.id.fl_container, pageLifecycle)
                .q();
    }

    @Override
    public UserDetailBinding createBinding() {
        return UserDetailBinding.inflate(getLayoutInflater());
    }
}
