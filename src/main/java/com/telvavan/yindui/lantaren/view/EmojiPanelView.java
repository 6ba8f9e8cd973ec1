/*
 * Wraps a ViewPager of emoji pages inflated through UploadPresenterImpl. The pager adapter is
 * created only in setSelectListener, where it also becomes the pager's page-change listener and
 * drives the indicator layout. containsMood delegates to that adapter, so setSelectListener must
 * run first.
 */
package com.telvavan.yindui.lantaren.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import emoji.EmojiPagerAdapter;
import emoji.EmojiAdapter;

import annotation.NonNull;
import annotation.Nullable;

import databinding.UploadPresenterImpl;

public class EmojiPanelView extends FrameLayout {

    private UploadPresenterImpl binding;
    /**
     * Passed unchanged to every EmojiPagerAdapter this view builds.
     */
    private int maxEmojiCount = 27000;
    private EmojiPagerAdapter emojiAdapter;

    public EmojiPanelView(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public EmojiPanelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public EmojiPanelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        binding = UploadPresenterImpl.inflate(LayoutInflater.from(context), this, true);
    }

    public boolean containsMood(String mood) {
        return emojiAdapter.containsMood(mood);
    }

    public void setSelectListener(EmojiAdapter.OnSelectListener listener) {
        // Each call builds a new adapter, sets it on the pager and adds it as a further
        // page-change listener.
        emojiAdapter = new EmojiPagerAdapter(getContext(), binding.indicatorLayout, maxEmojiCount, listener);
        binding.viewPager.setAdapter(emojiAdapter);
        binding.viewPager.addOnPageChangeListener(emojiAdapter);
    }

    public void setOnePageTotalNum(int num) {

    }

}
