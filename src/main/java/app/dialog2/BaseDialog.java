/*
 * Shared base for the dialogs in this package: it puts a subclass-supplied ViewBinding inside a
 * full-window outer layout, centres it, and sends taps on the outer layout to an optional extra
 * listener and then to onCancelClick. The constructor calls createBinding and then setupListeners,
 * so subclasses build and wire their views during construction. show and dismiss play enter and
 * exit animations on the binding root, and dismiss waits for the exit animation to end before
 * really closing.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.branebex.kuoquan.R;

import app.util.ClickUtils;

import io.reactivex.functions.Consumer;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * 公共弹窗的基类
 */
public abstract class BaseDialog<T extends ViewBinding> extends Dialog {

    /**
     * Assigned in the constructor from createBinding, so it is non-null before any subclass
     * constructor body runs.
     */
    public T binding;
    /**
     * Outer layout inflated from dialog_common; it fills the window and receives taps that land
     * outside the binding root.
     */
    public ViewGroup container;
    public View.OnClickListener clickListener;
    /**
     * Read by onCancelClick and changed through setCanceledOnTouchOutside, which also changes
     * cancelable.
     */
    public boolean canceledOnTouchOutside = true;

    /**
     * Runs at the end of the base constructor, after binding exists but before subclass field
     * initializers and constructor bodies run, so subclass fields still hold default values here.
     */
    public abstract void setupListeners();

    /**
     * Should inflate with container as parent without attaching, because the constructor adds the
     * root itself and casts its layout params to RelativeLayout.LayoutParams.
     */
    public abstract T createBinding(LayoutInflater inflater, ViewGroup container);

    public BaseDialog(@NonNull Context context) {
        this(context, R.style.Dialog);
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);

        // 实例化外层布局，点击空白处时回调
        container = (ViewGroup) getLayoutInflater().inflate(R.layout.dialog_common, null);
        // Outer-layout taps call the extra listener first and then onCancelClick, which dismisses
        // only while canceledOnTouchOutside is true.
        ClickUtils.bind(container, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                onCancelClick(view);
            }
        });

        // 创建 ViewBinding 实例
        this.binding = createBinding(getLayoutInflater(), container);
        container.addView(binding.getRoot());

        // 居中
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.getRoot().getLayoutParams();
        // -1 is RelativeLayout.TRUE; the cast above holds because inflating with container as
        // parent gives the root its parent's layout params type.
        params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        binding.getRoot().setLayoutParams(params);

        // 设置 View 内容
        setContentView(container);

        // 设置属性
        Window window = getWindow();
        if (window != null) {
            // Window animations are turned off, so the view animations in show and dismiss are the
            // only transition.
            window.setWindowAnimations(R.style.dialog_animation_null);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.CENTER;
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
            // Full-width, full-height attributes let the outer layout cover the screen, so taps
            // around the content reach it.
            window.getDecorView().setLayoutParams(attributes);
        }

        // 设置监听
        setupListeners();
    }

    /**
     * 设置空白处的额外点击监听
     */
    public void setClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    public View getRootView() {
        return binding.getRoot();
    }

    @Override
    public void dismiss() {
        // The first call only checks for null, and a freshly loaded animation is used; a subclass
        // that returns null closes at once.
        if (getExitAnimation() != null) {
            Animation animation = getExitAnimation();
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The real close waits until the exit animation finishes, so the content stays
                    // visible while it plays.
                    BaseDialog.super.dismiss();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            binding.getRoot().startAnimation(animation);
        } else {
            super.dismiss();
        }

    }

    /**
     * 点击空白处的点击事件
     */
    public void onCancelClick(View view) {
        if (canceledOnTouchOutside) {
            dismiss();
        }
    }

    /**
     * 是否点击空白处消失
     */
    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        canceledOnTouchOutside = cancel;
        // Cancelable follows the same flag, so turning off outside taps also stops the back key
        // from closing the dialog.
        setCancelable(cancel);
    }

    /**
     * 进入动画
     */
    public Animation getEnterAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_dialog_enter_default);
    }

    /**
     * 出去动画
     */
    public Animation getExitAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_dialog_exit_default);
    }

    @Override
    public void show() {
        // A missing window returns silently, and any exception from showing is swallowed, so
        // callers get no signal that the dialog did not appear.
        try {
            // 如果Dialog没有Window就直接结束
            if (getWindow() == null) {
                return;
            }
            super.show();
            // The enter animation starts only after super.show, once the content is attached.
            if (getEnterAnimation() != null) {
                binding.getRoot().startAnimation(getEnterAnimation());
            }
        } catch (Exception ignore) {
        }
    }
}
