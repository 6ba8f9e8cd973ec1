/*
 * A base fragment that builds its view binding once and reuses it each time the view is recreated,
 * and it creates a Navigator the first time a view is made. onCreateView creates the binding only
 * when none exists, takes its root out of any old parent, applies AutoSize density conversion and
 * returns the root. onViewCreated runs lazyLoad only on the first view creation and initView every
 * time. onDestroy releases the navigator and unregisters from EventBus, while registration happens
 * only through registerEventBus.
 */
package app.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.EventBusUtils;

import me.jessyan.autosize.AutoSize;

import app.navigation.Navigator;

import androidx.viewbinding.ViewBinding;

/**
 * 基类Fragment，屏蔽基本流程
 * 1. 绑定布局
 * 2. 活动工具类
 * <p>
 */
public abstract class BaseFragment<T extends ViewBinding> extends Fragment {
    public boolean firstLoad = true;
    public T binding;
    public Navigator navigator;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding outlives the view, so its root may still sit in an old parent. Removal
        // takes only this root out of that parent.
        if (binding == null) {
            this.binding = this.createBinding(inflater, container);
        }

        // 复用布局时先从旧的父布局中移除
        if (binding.getRoot().getParent() != null) {
            ((ViewGroup)binding.getRoot().getParent()).removeView(binding.getRoot());
        }

        // Density is converted on each view creation against a 360 dp design size measured on
        // width, before the root is returned.
        AutoSize.autoConvertDensity(getActivity(), 360.0F, true);
        if (navigator == null) {
            navigator = new Navigator((AppCompatActivity)getActivity());
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        if (navigator != null) {
            navigator.release();
        }

        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // firstLoad stays false after the first pass, so a recreated view skips lazyLoad but still
        // runs initView.
        if (this.firstLoad) {
            this.firstLoad = false;
            this.lazyLoad();
        }

        this.initView();
    }

    public abstract T createBinding(LayoutInflater inflater, ViewGroup container);

    public abstract void initView();

    public int getLayoutId() {
        return 0;
    }

    public void lazyLoad() {
    }

    public void handleIntent(Intent intent) {
    }

    public void registerEventBus() {
        EventBusUtils.register(this);
    }

    public void refresh() {
    }
}
