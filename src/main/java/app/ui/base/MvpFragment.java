/*
 * Extends BaseFragment by creating a presenter before each view is built. initPresenter reads the
 * subclass's first generic type argument, builds it through its public no-argument constructor and
 * attaches this fragment as the view. It runs on every onCreateView, so each recreated view gets a
 * new presenter.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.presenter5.BaseModelPresenter;

import app.base.BaseView;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class MvpFragment<T extends BaseModelPresenter> extends BaseFragment {
    public T presenter;

    /**
     * 根据泛型参数反射创建 presenter 并绑定当前视图
     */
    public final void initPresenter() {
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Class clazz = (Class) ((ParameterizedType) type).getActualTypeArguments()[0];
            // Any failure is swallowed quietly, such as a missing no-argument constructor or this
            // fragment not being a BaseView, so presenter may stay null or unattached.
            try {
                presenter = (T) clazz.getConstructor().newInstance();
                presenter.attachView((BaseView) this);
            } catch (Exception ignored) {
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initPresenter();
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
