package app.presenter4;

import android.view.View;

import app.util.ClickUtils;
import io.reactivex.functions.Consumer;

import com.branebex.kuoquan.lantaren.view.LovePartyReadView;

import java.lang.ref.WeakReference;

public class LovePartyViewController implements Consumer<View> {

    public static LovePartyViewController instance;

    /**
     * Created on first use; every caller shares this one instance.
     */
    public static LovePartyViewController getInstance() {
        if (instance == null) {
            instance = new LovePartyViewController();
        }
        return instance;
    }

    public LovePartyViewController() {

    }

    /**
     * Held weakly so the controller does not keep the view alive.
     */
    public WeakReference<View> viewRef;

    public final void bindView(View view) {
        viewRef = new WeakReference<>(view);
        // Clicks on the bound view reach accept, which calls LovePartyReadView.showActivity.
        ClickUtils.setClickConsumer(view, this);
    }

    @Override
    public void accept(View view) {
        LovePartyReadView.showActivity();
    }



    public final void onToggle(boolean show) {

    }

    public void hideView() {
        // The catch covers both a call before bindView, when viewRef is null, and a view that has
        // been collected.
        try {
            viewRef.get().setVisibility(View.GONE);
        } catch (Throwable e) {

        }
    }

    public void release() {

    }

    public static class VisibilityGuard {

        public View view;

        public VisibilityGuard(View view) {
            this.view = view;
        }

        /**
         * Sets visibility from availability and returns it, so show binds the view only when it is
         * visible.
         */
        public final boolean applyVisibility(View view) {
            boolean available = LovePartyReadView.isAvailable();
            if (available) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
            return available;
        }

        public void show() {
            if (!applyVisibility(view)) {
                return;
            }
            LovePartyViewController.getInstance().bindView(view);
            LovePartyViewController.getInstance().release();
        }

        public static VisibilityGuard create(View view) {
            return new VisibilityGuard(view);
        }

    }

}
