package com.branebex.kuoquan.lantaren.view;

import android.content.Context;
import android.util.AttributeSet;

import com.branebex.kuoquan.common.views.BaseReadView;

import app.util.SpUtils;

import androidx.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Opposite sense to LovePartyReadView: a stored true means read and hides the dot, and a missing
 * key also counts as read.
 */
public class PersonalityReadView extends BaseReadView {
    public static String KEY = "com.branebex.kuoquan.lantaren.view.PersonalityReadView";

    public PersonalityReadView(Context context) {
        super(context);
    }

    public PersonalityReadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        refreshState();
    }

    /**
     * Null or empty counts as 0, and non-numeric text throws NumberFormatException. Only a
     * strictly larger value marks it unread, e.g. "5" to "6" shows the dot but "6" to "6" does
     * not. No event is posted here.
     */
    public static void resetIfUpdated(String oldPrestige, String newPrestige) {
        long _old = oldPrestige == null || "".equals(oldPrestige) ? 0L : Long.parseLong(oldPrestige);
        long _new = newPrestige == null || "".equals(newPrestige) ? 0L : Long.parseLong(newPrestige);
        if (_new > _old) {
            SpUtils.getInstance().putBoolean(KEY, false);
        }
    }

    public static void markRead() {
        // The flag is written before the event is posted so that refreshState reads the new value.
        SpUtils.getInstance().putBoolean(KEY, true);
        EventBus.getDefault().post(new PersonalityEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PersonalityEvent event) {
        refreshState();
    }

    public final void refreshState() {
        if (SpUtils.getInstance().getBooleanOrDefault(KEY, true)) {
            hide();
        } else {
            show();
        }
    }

    public static class PersonalityEvent {
    }
}
