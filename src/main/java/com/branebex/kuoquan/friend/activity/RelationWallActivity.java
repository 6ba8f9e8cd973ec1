package com.branebex.kuoquan.friend.activity;

import android.os.Bundle;

import app.binding.RelationWallBinding;
import app.ui.base.BaseFragment;

import app.navigation.Navigator;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.shop.bean.SendGoodInfo;

import friend.list.FriendListFragment;

import androidx.annotation.Nullable;

/**
 * Hosts FriendListFragment in fl_container and passes this page's parameters
 * (Navigator.getBundle()) straight through.
 */
public class RelationWallActivity extends BaseActivity<RelationWallBinding> {

    public static final String clearUserIdKey = "CLEARUSERID";
    public static final String goodsInfoKey = "DATA_GOODS_INFO";
    public BaseFragment fragment;

    /**
     * Puts info under goodsInfoKey, which requires SendGoodInfo to be Serializable.
     */
    public static void launch(Navigator navigator, SendGoodInfo info) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(goodsInfoKey, info);
        navigator.navigateTo(RelationWallActivity.class, bundle);
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // The fragment receives the bundle that launch built, or the one a CropRequest caller nested
        // under route_data. It keeps it only in fields, so one the system restored has lost it and
        // is replaced, not reused or covered.
        fragment = FriendListFragment.newInstance(navigator.getBundle());
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, fragment)
                .commit();
    }

    @Override
    public boolean isFloatingEnabled() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // fragment is null if initViews never ran, and in that case the call is skipped.
        if (fragment != null) {
            fragment.onDestroy();
        }

    }

    @Override
    public RelationWallBinding createBinding() {
        return RelationWallBinding.inflate(getLayoutInflater());
    }
}
