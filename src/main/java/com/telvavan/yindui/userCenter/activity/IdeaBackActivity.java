/*
 * Feedback page that only inflates its layout binding; initViewAndData does no setup, so the page
 * shows the layout as declared.
 */
package com.telvavan.yindui.userCenter.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.telvavan.yindui.base.activity.BaseActivity;

import databinding.IdeaBackBinding;

public class IdeaBackActivity extends BaseActivity<IdeaBackBinding> {

    @Override
    public IdeaBackBinding createBinding() {
        return IdeaBackBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViewAndData(@Nullable Bundle savedInstanceState) {
    }
}
