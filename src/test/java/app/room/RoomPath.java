package app.room;


import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import app.util.RoomNavigator;
import com.branebex.kuoquan.lantaren.activity.RoomActivity;
import com.branebex.kuoquan.start.StartPath;
import devserver.DevServer;

/** What the room-tools tests add to RoomPart: entering a room as the room list does, its slices, the room as the server sees it. */
public final class RoomPath {
    private RoomPath() {
    }

    /** Enters the room the way the room list does (once the app's IM is connected) and opens the room screen it starts. */
    public static RoomActivity enter(int roomId) throws Exception {
        StartPath.imConnected();
        RoomPart.serviceBinds();
        RoomNavigator.enterRoom(org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get(), roomId, 0, ""); // as from a screen
        RoomActivity room = open(RoomActivity.class);
        StartPath.waitFor(() -> room.initialized);
        return room;
    }

    static final java.util.List<org.robolectric.android.controller.ActivityController<?>> OPENED = new java.util.ArrayList<>();

    /** The app's start as the user of phone goes through it (StartPath.launch), with RoomService's binder handed as Android does. */
    public static com.branebex.kuoquan.main.activity.HomeActivity home(DevServer server, String phone) throws Exception {
        RoomPart.serviceBinds();
        return StartPath.launch(server, phone);
    }

    /** A user's tap: a moment after the last one (the app drops a second tap within 500 ms), then the click. */
    public static void tap(android.view.View view) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        view.performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** A finger put on the middle of view and lifted, through its window (a view lying over it would take it), as tap waits. */
    static void touch(android.view.View view) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        app.chat.ChatPath.touch(view);
    }

    /** The next screen the app started, opened as StartPath.openNext does; closeAll closes it. */
    static <A extends android.app.Activity> A open(Class<A> type) throws InterruptedException {
        final android.content.Intent[] next = {null};
        StartPath.waitFor(() -> (next[0] = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        if (!type.getName().equals(next[0].getComponent().getClassName())) {
            throw new AssertionError("opened " + next[0].getComponent().getClassName() + ", not " + type.getName());
        }
        org.robolectric.android.controller.ActivityController<A> c = org.robolectric.Robolectric.buildActivity(type, next[0]).setup().visible();
        OPENED.add(c);
        return c.get();
    }

    /** Closes the screens opened (a room screen left open keeps answering the process-wide bus and the IM in later tests). */
    public static void closeAll() {
        for (org.robolectric.android.controller.ActivityController<?> c : OPENED) {
            if (c.get().getApplication() == RuntimeEnvironment.getApplication()) { // not one an earlier test (of a class that leaves its screens open) left here
                c.pause().stop().destroy();
            }
        }
        OPENED.clear();
    }

    /** Seat index (-1: the owner's) of the room as the server lists the seats to the owner of token. */
    static JSONObject seat(DevServer server, String token, int roomId, int index) throws Exception {
        org.json.JSONArray seats = RoomPart.post(server, "voice_microphone_list", token, "room_id", String.valueOf(roomId)).getJSONArray("dataInfo");
        for (int i = 0; i < seats.length(); i++) {
            if (seats.getJSONObject(i).getInt("microphoneIndex") == index) {
                return seats.getJSONObject(i);
            }
        }
        throw new AssertionError("no seat " + index);
    }

    /** The room as the server answers it to the owner of token. */
    static JSONObject roomInfo(DevServer server, String token, int roomId) throws Exception {
        return StartPath.post(server.urlOf("voice_info").replace("%s", String.valueOf(roomId)), "token=" + token).getJSONObject("dataInfo");
    }

    /** The room screen's slice of that class. */
    public static <T> T slice(RoomActivity room, Class<T> type) {
        for (Object s : room.slices) {
            if (type.isInstance(s)) {
                return type.cast(s);
            }
        }
        throw new AssertionError("no slice " + type.getSimpleName());
    }

    /** Whether the room's message list (RoomMessageFragment on the pager's center page) shows text in its newest row. */
    /** Whether the gift panel's shown tab has its gift picked (the bag's tabs, listed too, pick their own first items). */
    public static boolean giftPicked(com.branebex.kuoquan.gift.view.GiftPanelView panel) {
        com.google.android.material.tabs.TabLayout.Tab tab = panel.binding.tabLayout.getTabAt(panel.binding.tabLayout.getSelectedTabPosition());
        return tab != null && tab.getTag() != null && panel.selectedGifts.get((int) tab.getTag()) != null;
    }

    public static boolean lists(RoomActivity room, String text) {
        androidx.recyclerview.widget.RecyclerView list = pageSlice(room, app.room.ui2.RoomMessageFragment.class).binding.messageList;
        list.scrollToPosition(list.getAdapter().getItemCount() - 1); // the newest row, as the list keeps it in view
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return RoomPart.shows(list, text);
    }

    /** Whether the room's message list shows text in a row as the screen laid it out (no layout forced here). */
    static boolean showsRow(RoomActivity room, String text) {
        return RoomPart.shows(pageSlice(room, app.room.ui2.RoomMessageFragment.class).binding.messageList, text);
    }

    /** Whether a list (laid out as on a phone) shows text. */
    static boolean listShows(android.view.View list, String text) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return RoomPart.shows(list, text);
    }

    /** The row of a list (laid out as on a phone) that shows text. */
    static android.view.View rowOf(android.view.View view, String text) {
        listShows(view, text);
        androidx.recyclerview.widget.RecyclerView list = RoomPart.viewOf(view, androidx.recyclerview.widget.RecyclerView.class);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (RoomPart.shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Taps the view under root that the user taps to pick text: the nearest one holding it that takes clicks. */
    static void tapText(android.view.View root, String text) {
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(2000, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2000);
        android.view.View v = viewWithText(root, text);
        while (v != null && !v.hasOnClickListeners()) {
            v = (android.view.View) v.getParent();
        }
        if (v == null) {
            throw new AssertionError("nothing to tap on " + text);
        }
        tap(v);
    }

    static android.view.View viewWithText(android.view.View root, String text) {
        if (root.getVisibility() == android.view.View.VISIBLE && root instanceof android.widget.TextView
                && text.equals(((android.widget.TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup && root.getVisibility() == android.view.View.VISIBLE) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                android.view.View found = viewWithText(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the room's "more" menu (RoomMenuFragment) and taps its item of that title. */
    static void tapMenu(RoomActivity room, int titleRes) {
        app.room.ui2.RoomMenuFragment menu = slice(room, app.room.ui2.RoomMenuFragment.class);
        if (!menu.isShown()) menu.show(); // opened by its button, or as the button would
        androidx.recyclerview.widget.RecyclerView list = menu.binding.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (RoomPart.shows(list.getChildAt(i), room.getString(titleRes))) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no menu item " + room.getString(titleRes));
    }

    /** The slice of that class on one of the room pager's pages (seats, red packets, messages; invites; users). */
    public static <T> T pageSlice(RoomActivity room, Class<T> type) {
        for (androidx.fragment.app.Fragment page : room.roomPresenter.pages) {
            for (Object s : ((app.megaphone.RoomSlicePage) page).slices) {
                if (type.isInstance(s)) {
                    return type.cast(s);
                }
            }
        }
        throw new AssertionError("no page slice " + type.getSimpleName());
    }

    public interface Check {
        boolean holds() throws Exception;
    }

    /** waitFor with a check that asks the server. */
    public static void waitForServer(Check check) throws InterruptedException {
        StartPath.waitFor(() -> {
            try {
                return check.holds();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }
}
