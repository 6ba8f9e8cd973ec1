/*
 * Builds this activity's presenters by reflection before the base activity's setup runs.
 * createPresenter instantiates the class given as the first generic argument and stores it in
 * presenter, and injectFields fills each @Inject field through App.createPresenter. Both run ahead
 * of super.onCreate, because BaseActivity.onCreate calls initViewAndData, which runs initView and
 * then initData, and those may already use the presenters. onDestroy detaches the injected
 * presenters again after the base teardown. The activity must implement PresenterView, since it is
 * cast to that type for attaching.
 */
package com.telvavan.yindui.base.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvavan.yindui.base.application.App;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import inject.Inject;

import mvp.Presenter;
import mvp.PresenterView;

import presenter.ActivityPresenter;

public abstract class AbstractBaseActivity<T1 extends ActivityPresenter, T2 extends ViewBinding> extends BaseActivity<T2> {

    public T1 presenter;

    private void injectFields() {

        // getDeclaredFields returns only fields declared by the runtime class itself, so @Inject
        // fields inherited from a superclass are not filled.
        for (Field field : this.getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(Inject.class)) {
                try {
                    //根据字段类型创建 Presenter
                    Presenter presenter = App.getInstance().createPresenter(field.getType(), (PresenterView) this);
                    // Allow inject private fields
                    field.setAccessible(true);
                    // Inject field
                    field.set(this, presenter);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * 根据泛型创建对应的 Presenter
     */
    @SuppressWarnings("unchecked")
    private void createPresenter() {
        // Reads the type arguments of the runtime class's direct superclass, so index 0 is T1 only
        // when the concrete activity extends AbstractBaseActivity directly with explicit type
        // arguments.
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Class<T1> cls = (Class<T1>) ((ParameterizedType) type).getActualTypeArguments()[0];
            // T1 needs a public no-arg constructor. Any failure is logged and leaves presenter
            // null.
            try {
                //通过反射实例化 Presenter
                presenter = cls.getConstructor().newInstance();
                presenter.attachView((PresenterView) this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public abstract void initView();

    public abstract void initData();


    @Override
    public void initViewAndData(@Nullable Bundle savedInstanceState) {
        initView();
        initData();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The presenter and the injected fields must exist before super.onCreate, because that
        // call runs initViewAndData and with it the subclass's initView and initData.
        createPresenter();
        injectFields();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown; each non-null @Inject field is detached from this view,
        // and any reflection or cast error is ignored.
        for (Field field : this.getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(Inject.class)) {
                try {
                    field.setAccessible(true);
                    Object presenter = field.get(this);
                    if (presenter != null) {
                        ((Presenter) presenter).detachView((PresenterView) this);
                    }
                } catch (Exception e) {
                }
            }
        }
    }

}
