package app.shop;


import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import app.session.SessionManager;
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
        StartPath.agreed();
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
