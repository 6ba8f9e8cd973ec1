package app.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.start.StartApp;
import com.branebex.kuoquan.start.StartPath;
import com.branebex.kuoquan.userCenter.activity.EditNameActivity;
import com.branebex.kuoquan.userCenter.activity.EditUserInfoActivity;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.chat.ChatPath;
import app.dialog2.ListDialog;
import app.gift.FriendManager2;
import app.session.SessionManager;

import app.mention.CityListFragment;
import app.mention.CitySelectFragment;
import app.mention.MentionInputFragment;
import app.mention.ProfileEditFragment;
import com.branebex.kuoquan.userCenter.activity.AddLableActivity;
import com.branebex.kuoquan.userCenter.activity.CitySelectActivity;
import com.branebex.kuoquan.userCenter.activity.EditDescActivity;
import com.branebex.kuoquan.main.activity.HomeActivity;
import com.branebex.kuoquan.userCenter.activity.UserDetailActivity;
import app.mention.UserDetailFragment;
import app.room.RoomPart;
import app.shop.Money;
import devserver.DevServer;

/** Edit my profile; nickname, about-me, city and a new label reach the server; a new
 * avatar goes as far as the system's photo picker. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class EditProfileTest {
    DevServer server;

    @Before
    public void setUp() throws Exception {
        server = DevServer.startFor(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        UserPart.end(server);
    }

    /** From the start, my profile's edit menu, the nickname cleared, a blank one refused, a new one sent for review. */
    @Test
    public void newNicknameIsSaved() throws Exception {
        HomeActivity home = UserPart.start(server, "13800000022");
        String old = SessionManager.getInstance().getSelfUser().nickName;
        UserPart.tap(UserPart.meTab(home).binding.rlUserInfo);
        UserDetailActivity detail = (UserDetailActivity) StartPath.openNext(UserDetailActivity.class);
        UserDetailFragment profile = (UserDetailFragment) detail.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        RoomPart.waitFor(() -> profile.userDetail != null);
        UserPart.tap(profile.binding.toolbar.binding.toolBarMenuIcon);
        ListDialog menu = StartPath.shown(ListDialog.class);
        menu.listView.performItemClick(null, menu.hasHeader ? 1 : 0, 0); // 修改个人资料
        EditUserInfoActivity edit = (EditUserInfoActivity) StartPath.openNext(EditUserInfoActivity.class);
        ProfileEditFragment page = (ProfileEditFragment) edit.getSupportFragmentManager().findFragmentById(R.id.fl_rootView);
        UserPart.tap(page.binding.nickNameLayout);
        EditNameActivity name = (EditNameActivity) StartPath.openNext(EditNameActivity.class);
        assertEquals(old, name.binding.etName.getText().toString());
        UserPart.tap(name.binding.ivClear);
        assertEquals("", name.binding.etName.getText().toString());
        name.binding.etName.setText("\u3164"); // only a blank filler: the mistake
        UserPart.tap(name.binding.toolbar.binding.toolBarMenu);
        assertEquals("昵称不能为空", Money.toast());
        name.binding.etName.setText("小鱼");
        UserPart.tap(name.binding.toolbar.binding.toolBarMenu);
        RoomPart.waitFor(name::isFinishing);
        assertEquals("昵称已提交审核", Money.toast()); // this build reviews names before they show
        assertEquals("小鱼", ((JSONObject) UserPart.ask(server, "user_self", "")).getString("nickName"));
    }

    @Test
    public void avatarFromAlbumOpensThePicker() throws Exception {
        UserPart.logIn(server, "13800000022");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        EditUserInfoActivity edit = Robolectric.buildActivity(EditUserInfoActivity.class).setup().visible().get();
        ProfileEditFragment page = (ProfileEditFragment) edit.getSupportFragmentManager().findFragmentById(R.id.fl_rootView);
        page.binding.userPicLayout.performClick();
        ListDialog source = (ListDialog) ShadowDialog.getLatestDialog();
        source.listView.performItemClick(null, 1, 1); // from the album
        Intent[] pick = {null};
        StartPath.waitFor(() -> (pick[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_PICK, pick[0].getAction());
    }

    @Test
    public void descCityAndLabelAreSaved() throws Exception {
        UserPart.logIn(server, "13800000022");
        EditUserInfoActivity edit = Robolectric.buildActivity(EditUserInfoActivity.class).setup().visible().get();
        ProfileEditFragment page = (ProfileEditFragment) edit.getSupportFragmentManager().findFragmentById(R.id.fl_rootView);
        page.binding.descLayout.performClick();
        EditDescActivity desc = (EditDescActivity) StartPath.openNext(EditDescActivity.class);
        MentionInputFragment input = (MentionInputFragment) desc.getSupportFragmentManager().findFragmentById(R.id.fl_rootView);
        input.binding.etDesc.setText("爱唱歌");
        input.binding.toolbar.binding.toolBarMenu.performClick();
        StartPath.waitFor(desc::isFinishing);

        page.binding.cityLayout.performClick();
        CitySelectActivity city = (CitySelectActivity) StartPath.openNext(CitySelectActivity.class);
        CitySelectFragment provinces = (CitySelectFragment) city.pages[0];
        StartPath.waitFor(() -> provinces.adapter != null);
        city.showCities(provinces.provinces.get(0));
        CityListFragment cities = (CityListFragment) city.pages[1];
        String name = provinces.provinces.get(0).cityList.get(0).name;
        cities.adapter.listener.onItemClick(provinces.provinces.get(0).cityList.get(0));
        StartPath.waitFor(city::isFinishing);

        page.binding.addLabelText.performClick();
        AddLableActivity label = (AddLableActivity) StartPath.openNext(AddLableActivity.class);
        label.binding.etDesc.setText("吉他");
        label.binding.toolbar.binding.toolBarMenu.performClick();
        StartPath.waitFor(label::isFinishing);

        JSONObject self = (JSONObject) UserPart.ask(server, "user_self", "");
        assertEquals("爱唱歌", new JSONArray(self.getString("userDesc2")).getJSONObject(0).getString("tempText"));
        assertEquals(name, self.getString("city"));
        assertEquals("吉他", ((JSONArray) UserPart.ask(server, "user_tag_list", "")).getJSONObject(0).getString("tagInfo"));
    }

    /** The about-me editor offers my friends for an @ mention; the saved about-me carries the picked friend. */
    @Test
    public void descMentionsAPickedFriend() throws Exception {
        UserPart.logIn(server, "13800000022");
        String friendToken = StartPath.tokenFor(server, "13800000023");
        JSONObject friend = (JSONObject) UserPart.askAs(server, friendToken, "user_self", "");
        int friendId = friend.getInt("userId");
        UserPart.askAs(server, friendToken, "friend_apply", "user_id=" + SessionManager.getInstance().getUserId());
        UserPart.ask(server, "friend_agree", "apply_id=" + friendId);
        FriendManager2.getInstance().loadFriendList(); // as the app reloads it when a friend is made
        StartPath.waitFor(() -> FriendManager2.getInstance().hasFriend(friendId));

        EditDescActivity desc = Robolectric.buildActivity(EditDescActivity.class).setup().visible().get();
        MentionInputFragment input = (MentionInputFragment) desc.getSupportFragmentManager().findFragmentById(R.id.fl_rootView);
        input.binding.etDesc.setText("找");
        input.binding.etDesc.setSelection(1);
        input.binding.tvAtFriend.performClick();
        ChatPath.tap(input.binding.easyRecyclerAndHolderView, friend.getString("nickName"));
        assertEquals("找@" + friend.getString("nickName") + " ", input.binding.etDesc.getText().toString());
        input.binding.toolbar.binding.toolBarMenu.performClick();
        StartPath.waitFor(desc::isFinishing);

        JSONArray saved = new JSONArray(((JSONObject) UserPart.ask(server, "user_self", "")).getString("userDesc2"));
        assertEquals(2, saved.getJSONObject(1).getInt("type"));
        assertEquals(friendId, saved.getJSONObject(1).getInt("userId"));
    }

    /** An about-me saved with an @ mention, typed over as a whole: the new words show and are saved, the mention gone. */
    @Test
    public void descTypedOverAMention() throws Exception {
        JSONObject friend = (JSONObject) UserPart.askAs(server, StartPath.tokenFor(server, "13800000023"), "user_self", "");
        JSONArray desc2 = new JSONArray().put(new JSONObject().put("type", 1).put("tempText", "找"))
                .put(new JSONObject().put("type", 2).put("tempText", friend.getString("nickName")).put("userId", friend.getInt("userId")));
        UserPart.askAs(server, StartPath.tokenFor(server, "13800000022"), "user_update_attr",
                "user_attr=" + URLEncoder.encode(new JSONObject().put("249", desc2.toString()).toString(), "UTF-8"));
        UserPart.logIn(server, "13800000022");

        EditDescActivity desc = Robolectric.buildActivity(EditDescActivity.class).setup().visible().get();
        MentionInputFragment input = (MentionInputFragment) desc.getSupportFragmentManager().findFragmentById(R.id.fl_rootView);
        assertEquals("找@" + friend.getString("nickName") + " ", input.binding.etDesc.getText().toString());
        input.binding.etDesc.selectAll();
        input.binding.etDesc.onCreateInputConnection(new EditorInfo()).commitText("爱唱歌", 1); // typed over the selection
        assertEquals("爱唱歌", input.binding.etDesc.getText().toString());
        input.binding.toolbar.binding.toolBarMenu.performClick();
        StartPath.waitFor(desc::isFinishing);

        JSONArray saved = new JSONArray(((JSONObject) UserPart.ask(server, "user_self", "")).getString("userDesc2"));
        assertEquals(1, saved.length());
        assertEquals("爱唱歌", saved.getJSONObject(0).getString("tempText"));
    }

    /** The city picker made again by the system (the phone turned) still takes a province and a city, and saves the city. */
    @Test
    public void cityPickedAfterThePhoneTurned() throws Exception {
        UserPart.logIn(server, "13800000022");
        EditUserInfoActivity edit = Robolectric.buildActivity(EditUserInfoActivity.class).setup().visible().get();
        ((ProfileEditFragment) edit.getSupportFragmentManager().findFragmentById(R.id.fl_rootView)).binding.cityLayout.performClick();
        Intent[] opened = {null};
        StartPath.waitFor(() -> (opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        ActivityController<CitySelectActivity> picker = Robolectric.buildActivity(CitySelectActivity.class, opened[0]).setup().visible();
        picker.recreate(); // the phone turned: the system makes the picker and its pages again
        CitySelectActivity city = picker.get();
        CitySelectFragment provinces = (CitySelectFragment) city.getSupportFragmentManager().getFragments().get(0); // the page shown
        StartPath.waitFor(() -> provinces.adapter != null);
        provinces.adapter.listener.onItemClick(provinces.provinces.get(0));
        CityListFragment cities = (CityListFragment) city.pages[1];
        String name = provinces.provinces.get(0).cityList.get(0).name;
        cities.adapter.listener.onItemClick(provinces.provinces.get(0).cityList.get(0));
        StartPath.waitFor(city::isFinishing);
        assertEquals(name, ((JSONObject) UserPart.ask(server, "user_self", "")).getString("city"));
    }
}
