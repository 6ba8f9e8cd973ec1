package app.base;

import android.content.Context;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

/**
 * 自己创建视图绑定的控件或弹窗
 */
public interface Bindable<VB extends ViewBinding> {

    /** Inflates the layout into parent (attached) and returns its binding. */
    VB createBinding(Context context, ViewGroup parent);
}
