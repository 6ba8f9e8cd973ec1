/*
 * Screen that holds a FriendListFragment, built with 200, in its fl_container view. It keeps that
 * fragment so its onDestroy can be called when the activity is destroyed.
 */
package com.telvavan.yindui.friend.activity;

import android.os.Bundle;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;

import annotations.Nullable;

import friendlist.FriendListFragment;

import fragment.PageLifecycle;

import databinding.ActivityFriendListBinding;

public class FriendListActivity extends BaseActivity<ActivityFriendListBinding> {

    /**
     * Kept only so onDestroy can reach the fragment.
     */
    private PageLifecycle listFragment;

    @Override
    public boolean isFloatingRoomEnabled() {
        return false;
    }

    @Override
    public void initViewAndData(@Nullable Bundle savedInstanceState) {
        this.listFragment = FriendListFragment.newInstance(200);
        getSupportFragmentManager().r().f(R.id.fl_container, listFragment).q();
    }

    @Override
    public ActivityFriendListBinding createBinding() {
        return ActivityFriendListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (listFragment != null) {
            // Called after the activity's own teardown; the null check covers destruction before
            // initViewAndData has run.
            listFragment.onDestroy();
        }
    }
}
