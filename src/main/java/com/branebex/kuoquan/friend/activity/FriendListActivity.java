package com.branebex.kuoquan.friend.activity;

import android.os.Bundle;

import app.binding.FriendListBinding;
import app.home.FriendConversationFragment;
import app.ui.base.BaseFragment;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;

import androidx.annotation.Nullable;

/**
 * good friend's list
 */
public class FriendListActivity extends BaseActivity<FriendListBinding> {

    @Override public boolean isFloatingEnabled() { return false; }

    public BaseFragment friendListFragment;

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // The fragment is kept in a field so onDestroy can reach it. It keeps its mode only in a
        // field, so one the system restored is replaced, not reused or covered.
        friendListFragment = FriendConversationFragment.newInstance(200);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, friendListFragment).commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fragment's onDestroy is called directly after super. The null check covers initViews
        // never having set the field.
        if (friendListFragment != null) {
            friendListFragment.onDestroy();
        }
    }

    @Override
    public FriendListBinding createBinding() {
        return FriendListBinding.inflate(getLayoutInflater());
    }
}
