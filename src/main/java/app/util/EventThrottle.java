/*
 * Posts an Event to the default EventBus at most once per integer id while that id is among the
 * ten most recently seen ids held in a shared LRU cache, so a repeated id is dropped until the
 * cache evicts it.
 */
package app.util;

import android.text.TextUtils;
import android.util.LruCache;

import org.greenrobot.eventbus.EventBus;

/**
 * 事件ID不在最近记录中时才发送事件，并记录下本次发送
 */

public class EventThrottle {

    public static LruCache<String, String> recentIds = new LruCache<String, String>(10);

    public static class Event {

        public static Event obtain() {
            return create();
        }

        public static Event create() {
            return new Event();
        }
    }

    public static boolean isRecentlyPosted(int eventId) {
        String key = "" + eventId;
        if (recentIds.snapshot().containsKey(key)) {
            return true;
        }
        return false;
    }

    public static void postOnce(int eventId) {
        String key = "" + eventId;
        // A missing key makes get return null, which TextUtils treats as empty; get also marks an
        // existing id as recently used, so its eviction is pushed back.
        if (TextUtils.isEmpty(recentIds.get(key))) {
            recentIds.put(key, key);
            EventBus.getDefault().post(Event.obtain());
        }
    }

}
