/*
 * Screen whose content is a single FriendApplyListFragment placed in fl_container. openFriendApply
 * launches it from whichever activity is currently tracked, so callers need no Context of their
 * own.
 */
package com.branebex.kuoquan.friend.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.binding.FriendApplyBinding;
import app.core.ActivityLifecycleTracker;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;

import friend.list.FriendApplyListFragment;

import androidx.annotation.Nullable;

/**
 * 好友申请/申请好友
 */
public class FriendApplyActivity extends BaseActivity<FriendApplyBinding> {

    @Override public boolean isFloatingEnabled() { return false; }

    /**
     * 任意入口打开[申请列表]
     */
    public static void openFriendApply() {
        // The tracker supplies the launching activity; if it reports none, the call returns
        // without starting anything.
        Activity activity = ActivityLifecycleTracker.getInstance().getCurrentActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, FriendApplyActivity.class));
        }
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // A new fragment is created and placed into fl_container on first creation; a restored one is reused.
        if (savedInstanceState == null) {
            FriendApplyListFragment fragment = FriendApplyListFragment.newInstance();
            // commit is asynchronous, so the fragment attaches after initViews returns rather than
            // during it.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, fragment)
                    .commit();
        }
    }

    @Override
    public FriendApplyBinding createBinding() {
        return FriendApplyBinding.inflate(getLayoutInflater());
    }

}
