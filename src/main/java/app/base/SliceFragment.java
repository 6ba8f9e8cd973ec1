/*
 * Manages a page whose view comes from a view binding and that is shown or hidden by switching its
 * root's visibility, with optional show and hide animations. The owning activity must be set
 * before createView, because createView builds the Navigator from getActivity(), and createView
 * must run before the show, hide and getRootId calls can act on the view. The hiding flag links
 * hideView's animation listener with showView, so a show that starts during a hide animation
 * cancels that hide. Subclasses supply the binding and initView and override the no-op hooks and
 * the default answers.
 */
package app.base;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.viewbinding.ViewBinding;

import app.navigation.Navigator;
import app.util.EventBusUtils;

import com.branebex.kuoquan.base.activity.SliceActivity;

public abstract class SliceFragment<T extends SliceActivity, T2 extends ViewBinding> {

    public T activity;
    public T2 binding;

    public Navigator presenter;

    /**
     * True only while a hide animation is running; showView clears it so that the animation's end
     * does not set the view to GONE.
     */
    private boolean hiding;

    /**
     * Does nothing without a binding or when the root is already visible and not being hidden, so
     * the show animation never replays on a visible view.
     */
    public void showView(boolean animate) {
        if (binding != null && (binding.getRoot().getVisibility() != View.VISIBLE || hiding)) {
            hiding = false;
            binding.getRoot().clearAnimation();
            binding.getRoot().setVisibility(View.VISIBLE);
            if (getShowAnimation() != null && animate)
                binding.getRoot().startAnimation(getShowAnimation());
        }
    }

    /**
     * canDismiss returns false by default, so this returns false and hides nothing unless a
     * subclass overrides canDismiss.
     */
    public boolean tryDismiss() {
        if (canDismiss() && isShown()) {
            hide();
            return true;
        } else {
            return false;
        }
    }

    public void hideView(boolean animate) {
        if (binding != null && binding.getRoot().getVisibility() != View.GONE) {
            if (getHideAnimation() != null && animate) {
                Animation animation = getHideAnimation();
                // Set before the animation starts; the root stays VISIBLE until the animation
                // ends, so isShown still reports true during it.
                hiding = true;
                binding.getRoot().startAnimation(animation);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // If showView ran during the animation, hiding is already false and the
                        // root stays visible.
                        if (hiding) {
                            hiding = false;
                            binding.getRoot().setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            } else {
                binding.getRoot().setVisibility(View.GONE);
            }
        }
    }

    public abstract T2 createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup container);

    public View createView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // The binding is created first and the Navigator is built from the activity, so
        // setActivity must already have been called.
        binding = createBinding(inflater, container);
        presenter = new Navigator(getActivity());
        return binding.getRoot();
    }

    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    }

    public boolean isShown() {
        // Returns false before createView, and true while a hide animation is still playing.
        return binding != null && binding.getRoot().getVisibility() == View.VISIBLE;
    }

    public Animation getShowAnimation() {
        return null;
    }

    public boolean isCancelable() {
        return true;
    }

    public abstract void initView();

    public Navigator getPresenter() {
        return presenter;
    }

    public boolean canDismiss() {
        return false;
    }

    public void registerEventBus() {
        EventBusUtils.register(this);
    }

    /**
     * The root view passed in is not used; this only calls initView.
     */
    public void onViewCreated(View view) {
        initView();
    }

    public boolean isTransparent() {
        return false;
    }

    public Animation getHideAnimation() {
        return null;
    }

    public void onShow() {
    }

    public void onDetach() {

    }

    public void onLayoutUpdate(ConstraintSet con, int height) {
    }

    public void onPause() {
    }

    public void unregisterEventBus() {
        EventBusUtils.unregister(this);
    }

    public void setActivity(T activity) {
        this.activity = activity;
    }

    public T getActivity() {
        return activity;
    }

    public void show() {
        showView(true);
    }

    public int getRootId() {
        // The binding is null before createView, so calling this earlier throws a
        // NullPointerException.
        return binding.getRoot().getId();
    }

    public void hide() {
        hideView(true);
    }

    /**
     * Shows this page as one tab of a multi-page bar; pages override it to decide whether they
     * really show.
     */
    public void showPage() {
        show();
    }
}
