package app.chat;

import static com.branebex.kuoquan.start.StartPath.waitFor;

import android.content.Intent;

import app.session.SessionManager;
import app.util.SpUtils;
import com.branebex.kuoquan.start.StartPath;
import devserver.DevServer;
import io.rong.imlib.RongIMClient;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the chat and friend tests share: the server, accounts, a full login of one of them. */
public final class ChatPath {
    public final DevServer server;

    public ChatPath() throws Exception {
        server = DevServer.startFor(RuntimeEnvironment.getApplication());
        StartPath.loadNav(server);
    }

    /** A token of the phone's account (made at its first login). */
    public String token(String phone) throws Exception {
        return StartPath.tokenFor(server, phone);
    }

    /** Logs the phone's account in the way the app does after a login: token, then the full login. */
    public int login(String phone) throws Exception {
        String token = token(phone);
        int id = Integer.parseInt(idOf(token));
        SessionManager.getInstance().saveToken(token);
        SessionManager.getInstance().setSelfUser(null); // the user of an earlier login (tests share the process)
        SessionManager.getInstance().fetchSelfUserInfo(true);
        waitFor(() -> SessionManager.getInstance().getUserId() == id);
        return SessionManager.getInstance().getUserId();
    }

    /** A call to the server as the user of token, as another device of that user would make it. */
    public org.json.JSONObject post(String key, String token, String... fields) throws Exception {
        StringBuilder form = new StringBuilder("token=").append(token);
        for (int i = 0; i < fields.length; i += 2) {
            form.append('&').append(fields[i]).append('=').append(java.net.URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        return com.branebex.kuoquan.start.StartPath.post(server.urlOf(key), form.toString());
    }

    /** The user id of a token's account. */
    public String idOf(String token) throws Exception {
        return post("user_self", token).getJSONObject("dataInfo").getString("userId");
    }

    /** a applies to be b's friend and b agrees (on their own devices). */
    public void friends(String a, String b) throws Exception {
        post("friend_apply", a, "user_id", idOf(b));
        post("friend_agree", b, "apply_id", idOf(a));
    }

    /** The shown rows of a list that hold a view with this id, as that view. */
    public static <V extends android.view.View> java.util.List<V> rows(androidx.recyclerview.widget.RecyclerView list, int id) {
        java.util.List<V> found = new java.util.ArrayList<>();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        for (int i = 0; i < list.getChildCount(); i++) {
            V v = list.getChildAt(i).findViewById(id);
            if (v != null) {
                found.add(v);
            }
        }
        return found;
    }

    /** A condition that reads the server (or anything that may throw). */
    public interface Check {
        boolean ok() throws Exception;
    }

    /** Waits until the check holds; a check that throws (an answer not there yet) counts as not yet. */
    public static void until(Check check) throws InterruptedException {
        waitFor(() -> {
            try {
                return check.ok();
            } catch (Exception e) {
                return false;
            }
        });
    }

    /** The view in root's tree (laid out on a tall screen) that shows this text, or null. */
    public static android.view.View shown(android.view.View root, String text) {
        layOut(root);
        return withText(root, text);
    }

    static void layOut(android.view.View root) {
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(5000, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 5000);
    }

    /** The text view in root's tree (laid out on a tall screen) whose text holds part, or null. */
    public static android.widget.TextView holding(android.view.View root, String part) {
        layOut(root);
        return holding2(root, part);
    }

    static android.widget.TextView holding2(android.view.View v, String part) {
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().contains(part)) {
            return (android.widget.TextView) v;
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            android.widget.TextView f = holding2(((android.view.ViewGroup) v).getChildAt(i), part);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    static android.view.View withText(android.view.View v, String text) {
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            android.view.View f = withText(((android.view.ViewGroup) v).getChildAt(i), text);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    /** Clicks the row of a list (in root's tree) that shows this text. */
    public static void tap(android.view.View root, String text) {
        row(root, text).performClick();
    }

    /** A finger's tap on the screen where view is: the window hands it to what lies on top there. */
    public static void touch(android.view.View view) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); // laid out
        touch(view, view.getWidth() / 2f, view.getHeight() / 2f);
    }

    /** A finger's tap on the screen at (dx, dy) of view's box: the window hands it to what lies on top there. */
    public static void touch(android.view.View view, float dx, float dy) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + dx, y = at[1] + dy;
        long t = android.os.SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Taps the item of the list dialog in front that reads text (null: its cancel row). */
    public static void pick(String text) {
        app.dialog2.ListDialog d = (app.dialog2.ListDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (text == null) {
            d.titleView.performClick();
            return;
        }
        for (int i = 0; i < d.items.size(); i++) {
            if (d.items.get(i).text.equals(text)) {
                int at = d.hasHeader ? i + 1 : i;
                d.listView.performItemClick(null, at, at);
                return;
            }
        }
        throw new AssertionError("no " + text + " in the list dialog");
    }

    /** The row of a list (in root's tree) that shows this text. */
    public static android.view.View row(android.view.View root, String text) {
        android.view.View v = shown(root, text);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = (android.view.View) v.getParent();
        }
        return v;
    }

    /** Waits until the IM is connected as the logged-in user. */
    public void imConnected() throws InterruptedException {
        com.branebex.kuoquan.start.StartPath.imConnected();
    }

    /** The conversation of the IM's user with target, once the IM has one (the server passes messages on). */
    public static app.conversation.ConversationInfo conversationWith(String target) throws InterruptedException {
        app.conversation.ConversationInfo[] found = {null};
        until(() -> {
            Got<java.util.List<app.conversation.ConversationInfo>> list = new Got<>();
            app.service.ImConversationBridge.INSTANCE.loadMessages(0L, 20, list);
            for (app.conversation.ConversationInfo c : list.one()) {
                if (target.equals(c.targetUidString())) {
                    found[0] = c;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The answers of one callback of the IM bridges, after the main looper ran. */
    public static class Got<T> implements app.callback.DataCallback<T> {
        public final java.util.List<T> data = new java.util.ArrayList<>();
        public app.net.ImFailEntity error;

        @Override
        public void onSuccess(T d) {
            data.add(d);
        }

        @Override
        public void onError(app.net.ImFailEntity e) {
            error = e;
        }

        public T one() throws InterruptedException {
            waitFor(() -> !data.isEmpty() || error != null);
            if (data.size() != 1) {
                throw new AssertionError("answers " + data + ", error " + error);
            }
            return data.get(0);
        }
    }

    final java.util.List<org.robolectric.android.controller.ActivityController<?>> opened = new java.util.ArrayList<>();

    /** Opens a screen as Android would; it is closed at stop (screens listen on the process-wide bus). */
    public <A extends android.app.Activity> A open(Class<A> screen, Intent intent) {
        org.robolectric.android.controller.ActivityController<A> c = Robolectric.buildActivity(screen, intent);
        opened.add(c);
        return c.setup().visible().get();
    }

    /**
     * The app's start from the launcher on a phone where this account logged in before (its session
     * is stored): the splash opens the home screen, which is returned.
     */
    public com.branebex.kuoquan.main.activity.HomeActivity start(String phone) throws Exception {
        String token = token(phone);
        int id = Integer.parseInt(idOf(token));
        StartPath.agreed();
        SessionManager.getInstance().saveToken(token);
        android.app.Application device = RuntimeEnvironment.getApplication();
        Intent launch = device.getPackageManager().getLaunchIntentForPackage(device.getPackageName());
        if (app.cache.DbManager.getInstance().getDaoSession().getHostUrlDataDao().loadAll().isEmpty()) {
            open(com.branebex.kuoquan.login.activity.SplashActivity.class, launch); // the phone's first start stores the nav list
            waitFor(() -> !app.cache.DbManager.getInstance().getDaoSession().getHostUrlDataDao().loadAll().isEmpty());
        }
        org.robolectric.Shadows.shadowOf(device).clearNextStartedActivities();
        open(com.branebex.kuoquan.login.activity.SplashActivity.class, launch);
        com.branebex.kuoquan.main.activity.HomeActivity home = next(com.branebex.kuoquan.main.activity.HomeActivity.class);
        waitFor(() -> SessionManager.getInstance().getUserId() == id);
        return home;
    }

    /**
     * The next screen of this type that the app started (others started on the way are passed over),
     * opened over the screen in front as Android does: that one pauses first and stops once covered.
     */
    public <A extends android.app.Activity> A next(Class<A> type) throws InterruptedException {
        Intent[] next = {null};
        waitFor(() -> {
            for (Intent i; (i = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                    next[0] = i;
                    return true;
                }
            }
            return false;
        });
        org.robolectric.android.controller.ActivityController<?> under = opened.isEmpty() ? null : opened.get(opened.size() - 1);
        if (under != null && !under.get().isFinishing()) {
            under.pause();
        }
        A screen = open(type, next[0]);
        if (under != null && !under.get().isFinishing()) {
            under.stop();
        }
        return screen;
    }

    /** The home screen's Messages tab, opened by its button. */
    public static app.home.MessagesFragment messagesTab(com.branebex.kuoquan.main.activity.HomeActivity home) {
        home.binding.rlMessage.performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        return (app.home.MessagesFragment) home.tabs[com.branebex.kuoquan.main.activity.HomeActivity.TAB_MESSAGE];
    }

    /** The Messages tab's page at index (MessagesFragment.TAB_*), opened by its tab button. */
    public static <F> F messagesPage(com.branebex.kuoquan.main.activity.HomeActivity home, int index) {
        app.home.MessagesFragment tab = messagesTab(home);
        android.view.View[] buttons = {tab.binding.rlMessage, tab.binding.rlRelationWall, tab.binding.rlAccompanyTime, tab.binding.rlExlist};
        buttons[index].performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        @SuppressWarnings("unchecked")
        F page = (F) tab.tabPages.get(index);
        return page;
    }

    /** The user goes back from the screen in front (it finishes): it pauses, the one under it comes back, it goes. */
    public void back(android.app.Activity top, android.app.Activity under) {
        org.robolectric.android.controller.ActivityController<?> t = controllerOf(top), u = controllerOf(under);
        top.finish();
        t.pause();
        u.restart().start().resume();
        t.stop().destroy();
        opened.remove(t);
    }

    org.robolectric.android.controller.ActivityController<?> controllerOf(android.app.Activity a) {
        for (org.robolectric.android.controller.ActivityController<?> c : opened) {
            if (c.get() == a) {
                return c;
            }
        }
        throw new AssertionError(a + " was not opened here");
    }

    /** The user of this phone logs out (its screens closed), so that another may start the app on it. */
    public void logout() {
        try { // a friend list still asked for would answer into the next test's looper, and FriendManager2 would stay "loading"
            waitFor(() -> !app.gift.FriendManager2.getInstance().loading);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        for (org.robolectric.android.controller.ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
        opened.clear();
        SessionManager.getInstance().logout(false, false); // the session singletons outlive the test
        RongIMClient.getInstance().disconnect();
    }

    public void stop() {
        logout();
        server.stop();
    }
}
