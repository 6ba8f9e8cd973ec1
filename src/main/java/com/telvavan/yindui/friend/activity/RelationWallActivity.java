/*
 * Hosts RelationWallFragment in fl_container. It passes along the SendGoodInfo carried in the
 * navigator bundle, which may be null, and calls the fragment's onDestroy when the activity is
 * destroyed.
 */
package com.telvavan.yindui.friend.activity;

import android.os.Bundle;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.shop.bean.SendGoodInfo;

import e.k0_2;

import fragment.BaseFragment;

import relation.RelationWallFragment;

import databinding.ActivityRelationWallBinding;

public class RelationWallActivity extends BaseActivity<ActivityRelationWallBinding> {
    private BaseFragment fragment;
    public static final String EXTRA_GOODS_INFO = "DATA_GOODS_INFO";
    private SendGoodInfo goodsInfo;

    @Override
    public void initViewAndData(@k0_2 Bundle savedInstanceState) {
        if (null != navigator.getBundle()) {
            // Stays null when there is no bundle or no such key, and the fragment is then created
            // with null.
            goodsInfo = (SendGoodInfo) navigator.getBundle().getSerializable(EXTRA_GOODS_INFO);
        }
        fragment = RelationWallFragment.newInstance(goodsInfo);
        getSupportFragmentManager().r()
                .f(R.id.fl_container, fragment)
                .q();
    }

    @Override
    public ActivityRelationWallBinding createBinding() {
        return ActivityRelationWallBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean isFloatingRoomEnabled() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the activity's own teardown, and only if a fragment was created.
        if (null != fragment) {
            fragment.onDestroy();
        }
    }
}
