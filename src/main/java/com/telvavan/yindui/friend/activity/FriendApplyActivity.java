/*
 * Screen that holds an ApplyListFragment in its fl_container view. start() lets callers without a
 * Context open it from whichever activity is on top of ActivityStack.
 */
package com.telvavan.yindui.friend.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;

import annotations.Nullable;

import apply.ApplyListFragment;

import stack.ActivityStack;

import databinding.ActivityFriendApplyBinding;

public class FriendApplyActivity extends BaseActivity<ActivityFriendApplyBinding> {

    @Override
    public boolean isFloatingRoomEnabled() {
        return false;
    }

    public static void start() {
        // If ActivityStack has no top activity, start() returns without doing anything.
        final Activity top = ActivityStack.getInstance().getTopActivity();
        if (top != null) {
            Intent intent = new Intent(top, FriendApplyActivity.class);
            top.startActivity(intent);
        }
    }

    @Override
    public ActivityFriendApplyBinding createBinding() {
        return ActivityFriendApplyBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViewAndData(@Nullable Bundle savedInstanceState) {
        // A new fragment is created on each initViewAndData call and handed to the fragment
        // manager for R.id.fl_container.
        ApplyListFragment currentFragment = ApplyListFragment.newInstance();
        getSupportFragmentManager().r().f(R.id.fl_container, currentFragment).q();
    }
}
