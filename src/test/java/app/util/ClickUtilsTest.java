package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ClickUtilsTest {

    @Test
    public void repeatedClicksWithinTheIntervalCountOnce() {
        View view = new View(RuntimeEnvironment.getApplication());
        List<View> clicks = new ArrayList<>();
        ClickUtils.setOnClick(view, clicks::add);

        view.performClick();
        view.performClick();
        assertEquals(1, clicks.size());

        ShadowSystemClock.advanceBy(Duration.ofMillis(ClickUtils.DEFAULT_INTERVAL));
        view.performClick();
        assertEquals(2, clicks.size());
    }

    @Test
    public void zeroIntervalPassesEveryClick() {
        ClickUtils.ThrottleClickListener listener = new ClickUtils.ThrottleClickListener(v -> { }, 0);
        assertTrue(listener.pass(1000));
        assertTrue(listener.pass(1000));
        ClickUtils.ThrottleClickListener throttled = new ClickUtils.ThrottleClickListener(v -> { }, 200);
        assertTrue(throttled.pass(1000));
        assertFalse(throttled.pass(1199));
        assertTrue(throttled.pass(1200));
    }
}
