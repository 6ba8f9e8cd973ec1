package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import app.analytics.event.AnalyticsEvent;
import app.stats.FriendEvents;
import app.stats.LoginEvents;
import tracking.EventReporter;

/**
 * The stats objects' events reach the reporter set by init, stamped with its common fields.
 */
public class AnalyticsManagerTest {

    static class Recorder implements EventReporter {
        final List<AnalyticsEvent> events = new ArrayList<>();

        @Override public String getAppChannel() { return "official"; }
        @Override public String getAppId() { return "app-1"; }
        @Override public String getTimestamp() { return "2026-12-16 03:00:00"; }
        @Override public String getPlatform() { return "NETWORK_WIFI"; }
        @Override public String getUserId() { return "100001"; }

        @Override
        public void report(AnalyticsEvent event) {
            events.add(event);
        }
    }

    @Test
    public void loginEventIsSentAtOnceWithCommonFields() {
        Recorder recorder = new Recorder();
        AnalyticsManager.instance.init(recorder);

        LoginEvents.INSTANCE.reportClickLogin(3);

        assertEquals(1, recorder.events.size());
        AnalyticsEvent event = recorder.events.get(0);
        assertTrue(event.getUploadNow());
        JsonObject json = JsonParser.parseString(event.toJson()).getAsJsonObject();
        assertEquals(LoginEvents.clickLogin, json.get("event_name").getAsString());
        assertEquals("3", json.get("content_1").getAsString());
        assertFalse(json.has("content_2"));
        assertEquals("official", json.get("app_channel").getAsString());
        assertEquals("100001", json.get("user_id").getAsString());
    }

    @Test
    public void friendResultPutsCodeAndMessageInTheFirstTwoContents() {
        Recorder recorder = new Recorder();
        AnalyticsManager.instance.init(recorder);

        FriendEvents.INSTANCE.reportFriendAcceptResult("-1", "已是好友");

        AnalyticsEvent event = recorder.events.get(0);
        assertFalse(event.getUploadNow());
        assertEquals("-1", event.getContent1());
        assertEquals("已是好友", event.getContent2());
        assertEquals(null, event.getContent3());
    }
}
