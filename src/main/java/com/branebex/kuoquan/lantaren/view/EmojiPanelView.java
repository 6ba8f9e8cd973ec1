/*
 * Inflates the face-emoji layout into this FrameLayout. When setSelectListener is called, it
 * builds an EmojiPagerAdapter over the indicator and attaches that adapter to the view pager as
 * both the page adapter and a page-change listener. Until then no adapter exists.
 */
package com.branebex.kuoquan.lantaren.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.FaceEmojiBinding;

import app.chat.ui.EmojiPanel;

public class EmojiPanelView extends FrameLayout {

    public FaceEmojiBinding binding;

    public EmojiPagerAdapter adapter;

    /**
     * 20 * 9 * 150 = 27000 is passed to the adapter as the page capacity. setOnePageTotalNum has
     * an empty body, so this value stays as written.
     */
    public int pageCapacity = 20 * 9 * 150;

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

    public final void initView(Context context, AttributeSet attrs) {
        binding = FaceEmojiBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setOnePageTotalNum(int pageCapacity) {
    }

    public void setSelectListener(EmojiPanel.SelectListener selectListener) {
        // The listener reaches the adapter at construction, so the select listener must be given
        // before any emoji can be picked.
        adapter = new EmojiPagerAdapter(getContext(), binding.faceIndicator, pageCapacity, selectListener);

        binding.emojiViewPager.setAdapter(adapter);
        // The same adapter is registered as a page-change listener, so it is notified on every
        // page change.
        binding.emojiViewPager.addOnPageChangeListener(adapter);
    }

    public boolean hasEmoji(String key){
        // adapter is null until setSelectListener runs, so calling this earlier throws
        // NullPointerException.
        return adapter.contains(key);
    }

}
