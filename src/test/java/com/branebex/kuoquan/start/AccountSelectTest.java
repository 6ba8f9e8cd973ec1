package com.branebex.kuoquan.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.branebex.kuoquan.login.activity.AccountSelectActivity;
import com.branebex.kuoquan.main.activity.HomeActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.session.SessionManager;
import devserver.DevServer;

/** Pick one of the accounts of a phone; the chosen one is logged in and home opens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class AccountSelectTest {
    DevServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void pickedAccountLogsIn() throws Exception {
        server = DevServer.startFor(RuntimeEnvironment.getApplication());
        StartPath.loadNav(server);
        String token = StartPath.tokenFor(server, "13800000004");
        // what LoginPresenter hands over when a phone has several accounts (server code 20021),
        // having set the session's token (handleTokenSuccess)
        SessionManager.getInstance().setToken(token);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountSelectActivity.class)
                .putExtra(AccountSelectActivity.EXTRA_USER_LIST, StartPath.accountsOf(server, token))
                .putExtra(AccountSelectActivity.EXTRA_TOKEN, token);
        AccountSelectActivity select = Robolectric.buildActivity(AccountSelectActivity.class, intent).setup().visible().get();
        select.binding.confirm.performClick();

        assertTrue(StartPath.openNext(HomeActivity.class) instanceof HomeActivity);
        assertEquals(token, SessionManager.getInstance().getToken());
    }

    @Test
    public void selectionStaysWithTheAccountWhenTheGridScrolls() throws Exception {
        server = DevServer.startFor(RuntimeEnvironment.getApplication());
        StartPath.loadNav(server);
        String token = StartPath.tokenFor(server, "13800000004");
        SessionManager.getInstance().setToken(token);
        // a phone with many accounts, so the grid scrolls: the server's account first, then others
        JSONObject first = new JSONArray(StartPath.accountsOf(server, token)).getJSONObject(0);
        JSONArray accounts = new JSONArray();
        for (int i = 0; i < 40; i++) {
            JSONObject account = new JSONObject(first.toString());
            account.put("userId", first.getInt("userId") + i);
            account.put("nickName", "account " + i);
            accounts.put(account);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountSelectActivity.class)
                .putExtra(AccountSelectActivity.EXTRA_USER_LIST, accounts.toString())
                .putExtra(AccountSelectActivity.EXTRA_TOKEN, token);
        AccountSelectActivity select = Robolectric.buildActivity(AccountSelectActivity.class, intent).setup().visible().get();
        RecyclerView grid = select.binding.recyclerView;
        // the first account is selected; the user scrolls down through the list and back up: only
        // that account ever shows as selected
        for (int dy : new int[] {100, -100}) {
            for (int step = 0; step < 40; step++) {
                grid.scrollBy(0, dy);
                for (int i = 0; i < grid.getChildCount(); i++) {
                    AccountSelectActivity.UserHolder cell = (AccountSelectActivity.UserHolder) grid.getChildViewHolder(grid.getChildAt(i));
                    boolean shownSelected = cell.binding.ivSelect.getVisibility() == View.VISIBLE;
                    assertEquals(cell.getBoundUser().nickName, "account 0".equals(cell.getBoundUser().nickName), shownSelected);
                }
            }
        }
    }
}
