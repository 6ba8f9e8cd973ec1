package app.shop;


import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import app.home.MeFragment;
import app.home.RoomListFragment;
import app.room.RoomPart;
import app.session.SessionManager;
import app.util.ClickUtils;
import com.branebex.kuoquan.lantaren.activity.RoomActivity;
import com.branebex.kuoquan.main.activity.HomeActivity;
import com.branebex.kuoquan.start.StartPath;
import devserver.DevServer;

/** What the gift, shop and wallet tests share: a server, a logged-in user, asking the server. */
public final class Money {
    public final DevServer server;
    public final String phone;
    public String token;

    public final int userId;

    /**
     * Starts the server, loads the nav list and makes the account of phone; {@link #login} logs the app in as it.
     */
    public Money(String phone) throws Exception {
        this.phone = phone;
        SessionManager.getInstance().logout(false, false); // no session left by an earlier test
        server = DevServer.startFor(RuntimeEnvironment.getApplication());
        StartPath.loadNav(server);
        token = StartPath.tokenFor(server, phone);
        userId = new JSONObject(ask("user_self", "")).getInt("userId");
    }

    /** The app logs in as this account (its self user loaded). */
    public Money login() throws Exception {
        token = StartPath.tokenFor(server, phone);
        SessionManager.getInstance().saveToken(token);
        SessionManager.getInstance().fetchSelfUserInfo(false);
        StartPath.waitFor(() -> SessionManager.getInstance().selfUser != null);
        return this;
    }

    /** The app started from its launcher and logged in as this account, as a user does it (StartPath.launch); home. */
    public HomeActivity start() throws Exception {
        HomeActivity home = StartPath.launch(server, phone);
        token = SessionManager.getInstance().getToken();
        return home;
    }

    /** The tab 我的 of home, tapped. */
    public static MeFragment me(HomeActivity home) throws InterruptedException {
        tap(home.binding.rlMe);
        StartPath.waitFor(() -> home.tabs[HomeActivity.TAB_ME] != null && home.tabs[HomeActivity.TAB_ME].isVisible());
        return (MeFragment) home.tabs[HomeActivity.TAB_ME];
    }

    /** The room of that name entered from home's voice tab, by a tap on its row; the room screen. */
    public static RoomActivity enter(HomeActivity home, String name) throws Exception {
        RoomPart.serviceBinds();
        tap(home.binding.rlVoice); // the voice tab again: it lists the rooms anew
        RecyclerView rooms = ((RoomListFragment) home.tabs[HomeActivity.TAB_VOICE]).binding.recyclerView;
        View[] row = {null};
        StartPath.waitFor(() -> (row[0] = row(rooms, name)) != null);
        tap(row[0]);
        RoomActivity room = (RoomActivity) StartPath.openNext(RoomActivity.class);
        StartPath.waitFor(() -> room.initialized);
        return room;
    }

    /** The row of a list (laid out on a phone's screen) that shows text, or null. */
    public static View row(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (RoomPart.shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** A user's tap: a moment after the last one (the app's click throttles count the main clock), on a view shown and enabled. */
    public static void tap(View v) {
        if (!v.isShown() || !v.isEnabled()) {
            throw new AssertionError("a user cannot tap " + v);
        }
        ShadowSystemClock.advanceBy(Duration.ofMillis(ClickUtils.DEFAULT_INTERVAL));
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** An item of a list dialog, tapped. */
    public static void item(app.dialog2.ListDialog dialog, String text) {
        android.widget.ListAdapter items = dialog.listView.getAdapter();
        for (int i = 0; i < items.getCount(); i++) {
            View row = items.getView(i, null, dialog.listView);
            if (RoomPart.shows(row, text)) {
                dialog.listView.performItemClick(row, i, items.getItemId(i));
                return;
            }
        }
        throw new AssertionError("no item " + text);
    }

    /** The shown TextView under root whose text is text, or null. */
    public static android.widget.TextView textView(View root, String text) {
        if (root instanceof android.widget.TextView && root.isShown() && text.equals(((android.widget.TextView) root).getText().toString())) {
            return (android.widget.TextView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                android.widget.TextView t = textView(((android.view.ViewGroup) root).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** The server's answer (dataInfo) to a call with this user's token, as JSON text. */
    public String ask(String key, String form) throws Exception {
        return ask(token, key, form);
    }

    public String ask(String token, String key, String form) throws Exception {
        return String.valueOf(StartPath.post(server.urlOf(key), "token=" + token + (form.isEmpty() ? "" : "&" + form)).opt("dataInfo"));
    }

    /** The balance of goodsId (1 gold, 2 diamonds) as the server keeps it. */
    public long balance(int goodsId) throws Exception {
        return balance(token, goodsId);
    }

    /** The balance of goodsId of the account of token. */
    public long balance(String token, int goodsId) throws Exception {
        org.json.JSONArray l = new org.json.JSONArray(ask(token, "goods_balance", ""));
        for (int i = 0; i < l.length(); i++) {
            if (l.getJSONObject(i).getInt("goodsId") == goodsId) {
                return l.getJSONObject(i).getLong("goodsNum");
            }
        }
        return 0;
    }

    /** Another account (of phone) sends this user num of gift goodsId: its price reaches this user as diamonds. */
    public void giftFrom(String phone, int goodsId, int num) throws Exception {
        ask(StartPath.tokenFor(server, phone), "user_gift", "goods_id=" + goodsId + "&gift_num=" + num + "&to_user_id=" + userId);
    }

    /** The text of the latest toast (the app's toasts carry it in their own layout's TextView). */
    public static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        android.view.View v = t.getView();
        android.widget.TextView m = v instanceof android.widget.TextView ? (android.widget.TextView) v
                : v != null ? v.findViewById(android.R.id.message) : null;
        return m != null ? m.getText().toString() : org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** Alipay is installed: something answers its scheme (the payment itself is the stand-in's: unpaid). */
    public static void alipayInstalled() {
        android.content.pm.ResolveInfo alipay = new android.content.pm.ResolveInfo();
        alipay.activityInfo = new android.content.pm.ActivityInfo();
        alipay.activityInfo.packageName = "com.eg.android.AlipayGphone";
        alipay.activityInfo.name = "Pay";
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("alipays://platformapi/startApp")), alipay);
    }

    /** Logs the app out (the session singleton outlives the test) and stops the server. */
    public void stop() {
        SessionManager.getInstance().logout(false, false);
        server.stop();
    }
}
