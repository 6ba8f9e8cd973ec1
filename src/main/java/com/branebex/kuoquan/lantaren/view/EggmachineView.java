/*
 * A badge whose state is persisted through SpUtils under two keys. SHOWN_KEY marks the badge as
 * seen, and SECOND_LEVEL_KEY marks it as dismissed. markShown writes SHOWN_KEY and posts an
 * EggEvent, so each subscribed instance re-reads it in updateVisibility. clearIfMatch resets both
 * keys when AppUtils.isDifferent reports the two room ids as different.
 */
package com.branebex.kuoquan.lantaren.view;

import android.content.Context;
import android.util.AttributeSet;

import com.branebex.kuoquan.common.views.BaseReadView;

import app.util.AppUtils;
import app.util.SpUtils;

import androidx.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * describe :扭蛋的角标view
 */
public class EggmachineView extends BaseReadView {

    public static String SHOWN_KEY = "com.branebex.kuoquan.lantaren.view.EggmachineView";

    public static String SECOND_LEVEL_KEY = EggmachineView.class.getName() + "secondLevel";


    public EggmachineView(Context context) {
        super(context);
    }

    public EggmachineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void initView() {
        updateVisibility();
    }

    public static void clearIfMatch(String oldRoomId, String newRoomId) {
        if (AppUtils.isDifferent(oldRoomId, newRoomId)) {
            // Resetting both flags lets the badge appear again the next time visibility is
            // evaluated.
            SpUtils.getInstance().putBoolean(SHOWN_KEY, false);
            SpUtils.getInstance().putBoolean(SECOND_LEVEL_KEY, false);
        }
    }

    public void hideIfShown() {
        boolean shown = SpUtils.getInstance().getBooleanOrDefault(SHOWN_KEY, false);
        boolean secondShown = SpUtils.getInstance().getBooleanOrDefault(SECOND_LEVEL_KEY, false);
        // Either flag hides the badge; this method never shows it.
        if (shown || secondShown) {
            setVisibility(GONE);
        }
    }

    public final void updateVisibility() {
        // The default here is true, while hideIfShown uses false. With nothing stored,
        // updateVisibility keeps the badge hidden; only after clearIfMatch writes false does it
        // show.
        boolean shown = SpUtils.getInstance().getBooleanOrDefault(SHOWN_KEY, true);
        if (shown) {
            hide();
        } else {
            show();
        }
    }

    public static void markShown() {
        SpUtils.getInstance().putBoolean(SHOWN_KEY, true);
        EventBus.getDefault().post(new EggEvent());
    }

    public void dismiss() {
        setVisibility(GONE);
        // updateVisibility reads only SHOWN_KEY, so this flag affects only hideIfShown.
        SpUtils.getInstance().putBoolean(SECOND_LEVEL_KEY, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EggEvent event) {
        updateVisibility();
    }

    public static class EggEvent {
        public EggEvent() {
        }
    }

}
