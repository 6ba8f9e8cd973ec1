/*
 * Shows a screen whose layout is inflated from IdeaBackBinding through BaseActivity, and initViews
 * is empty, so the screen adds no behavior of its own.
 */
package com.branebex.kuoquan.userCenter.activity;

import android.os.Bundle;

import app.binding.IdeaBackBinding;
import com.branebex.kuoquan.base.activity.BaseActivity;

import androidx.annotation.Nullable;

public class IdeaBackActivity extends BaseActivity<IdeaBackBinding> {

    @Override
    public IdeaBackBinding createBinding() {
        return IdeaBackBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
    }
}
