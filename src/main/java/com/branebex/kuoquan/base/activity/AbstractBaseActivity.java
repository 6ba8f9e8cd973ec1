/*
 * Builds an activity's presenter and injected services by reflection, then releases them on
 * destroy. initPresenter reads the first generic argument of the runtime class's direct
 * superclass, instantiates it and attaches this activity as its view. injectFields fills @Inject
 * fields with objects from the App service lookup. onCreate runs both before super.onCreate, and
 * onDestroy detaches each non-null injected field.
 */
package com.branebex.kuoquan.base.activity;

import android.os.Bundle;

import app.presenter5.BaseModelPresenter;

import app.base.presenter.BasePresenter2;
import app.base.BaseView;

import com.branebex.kuoquan.base.application.App;

import inject.Inject;

import androidx.annotation.Nullable;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import androidx.viewbinding.ViewBinding;

public abstract class AbstractBaseActivity<T1 extends BaseModelPresenter, T2 extends ViewBinding>
        extends BaseActivity<T2> {
    public T1 presenter;

    public final void injectFields() {
        // Only fields declared on the concrete runtime class are scanned; inherited fields,
        // including presenter, are not.
        Field[] fields = getClass().getDeclaredFields();
        for (Field f : fields) {
            if (f.isAnnotationPresent(Inject.class)) {
                try {
                    // Only IllegalAccessException is caught, so a ClassCastException from either
                    // cast propagates out of onCreate.
                    BasePresenter2 object = App.getInstance()
                            .getServiceWithCallback(f.getType(), (BaseView) this);
                    f.setAccessible(true);
                    f.set(this, object);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final void initPresenter() {
        //getGenericSuperclass()返回直接继承的父类（包含泛型参数）
        Type type = getClass().getGenericSuperclass();
        // Only a runtime class that directly extends a parameterized type qualifies; for Main
        // extends AbstractBaseActivity<MainPresenter, MainBinding>, index 0 yields MainPresenter.
        if (type instanceof ParameterizedType) {
            //getActualTypeArguments 获取泛型的类型，返回Type 对象的数组
            Class<T1> cls = (Class<T1>) ((ParameterizedType) type).getActualTypeArguments()[0];
            try {
                // T1 needs a public no-argument constructor; any failure is logged and
                // presenter stays null.
                presenter = cls.getConstructor().newInstance();
                presenter.attachView((BaseView) this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public abstract void initViews();

    public abstract void initData();

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        initViews();
        initData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Presenter and injected fields are set before super.onCreate runs.
        initPresenter();
        injectFields();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Field[] fields = getClass().getDeclaredFields();
        for (Field f : fields) {
            if (f.isAnnotationPresent(Inject.class)) {
                try {
                    f.setAccessible(true);
                    Object object = f.get(this);
                    // Fields still null are skipped, and any exception here is swallowed so the
                    // remaining fields are still visited.
                    if (object != null) {
                        ((BasePresenter2) object).detachView((BaseView) this);
                    }
                } catch (Exception e) {
                }
            }
        }

    }
}
