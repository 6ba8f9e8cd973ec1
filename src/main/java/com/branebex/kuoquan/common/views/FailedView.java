/*
 * A frame layout for load-failure and empty states. It inflates one overlay layer, keeps it hidden
 * until showFailed or showEmpty makes it visible with the matching button, and sends taps on
 * either button to a single retry callback. The view itself is the click consumer, so nothing
 * reacts to taps until setFailedCallback is called. hideFailedLayer hides the whole layer again.
 */
package com.branebex.kuoquan.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.functions.Consumer;

import app.util.ClickUtils;
import app.util.AppUtils;

import app.binding.FailedLayoutBinding;

public class FailedView extends FrameLayout implements Consumer<View> {

    private FailedCallback callback;
    private FailedLayoutBinding binding;

    public interface FailedCallback {
        void onRetry();
    }

    public FailedView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public FailedView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // The inflate call does not attach, so the explicit addView makes the binding root this
        // frame's child. The layer starts GONE, so nothing shows until a state method runs.
        binding = FailedLayoutBinding.inflate(LayoutInflater.from(context), this, false);
        addView(binding.getRoot());
        binding.layer.setVisibility(GONE);
    }

    @Override
    public void accept(View view) throws Exception {
        if (callback != null) {
            callback.onRetry();
        }
    }

    /**
     * 按钮隐藏
     */
    public void hideButtons() {
        binding.buttonLeft.setVisibility(GONE);
        binding.buttonRight.setVisibility(GONE);
    }

    public void hideFailedLayer() {
        binding.layer.setVisibility(GONE);
    }

    /**
     * 加载失败
     */
    public void showFailed() {
        binding.layer.setVisibility(VISIBLE);
        binding.retryButton.setVisibility(VISIBLE);
        binding.emptyButton.setVisibility(GONE);
    }

    /**
     * 空闲消息，刷新一下
     */
    public void showEmpty() {
        binding.layer.setVisibility(VISIBLE);
        binding.retryButton.setVisibility(GONE);
        binding.emptyButton.setVisibility(VISIBLE);
    }

    public void setEmptyText(String hit) {
        binding.emptyText.setText(hit);
    }

    public void setFailedCallback(FailedCallback callback) {
        this.callback = callback;
        // The buttons get their click handlers only here. Calling this again swaps the callback
        // and registers the handlers again.
        ClickUtils.setOnClick(binding.retryButton, this);
        ClickUtils.setOnClick(binding.emptyButton, this);
    }

    public void setTextColor(int resId) {
        // The same resId goes through AppUtils.getColor2 and colors both the empty text and the
        // failed text.
        binding.emptyText.setTextColor(AppUtils.getColor2(resId));
        binding.failedText.setTextColor(AppUtils.getColor2(resId));
    }
}
