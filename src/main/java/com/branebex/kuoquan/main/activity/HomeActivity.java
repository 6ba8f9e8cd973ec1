package com.branebex.kuoquan.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.chat.activity.ChatActivity;

import app.binding.ActivityHomeBinding;
import app.callback.DataCallback;
import app.config.AppConfigHolder;
import app.core.ActivityLifecycleTracker;
import app.event.SwitchHomeTabEvent;
import app.home.MessagesFragment;
import app.net.ImFailEntity;
import app.service.ImClient;
import app.ui.base.BaseFragment;
import app.uiconfig.AppConfig;
import app.util.ClickUtils;
import app.util.RoomNavigator;
import event.MeRedDotEvent;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The home screen: a bottom bar with four tabs (voice rooms, find a CP, messages, me) and the
 * create-room button between them. The tab fragments come from the UI config. It is opened by the
 * splash screen and after a login, with these extras: TAB_POSITION (tab to show), DATA_ROOM_ID or
 * KEY_FROM_INVITATION (room to enter), DATA_USER_ID (chat to open), DATA_TARGET_URL (page of a
 * splash ad), DATA_DD_INVITATION_ROOM_ID (user whose CP-connect invite is waiting).
 */
public class HomeActivity extends BaseActivity<ActivityHomeBinding> implements Consumer<View> {
    public static final int TAB_VOICE = 0;
    public static final int TAB_FIND_CP = 1;
    public static final int TAB_MESSAGE = 2;
    public static final int TAB_ME = 3;

    public final BaseFragment[] tabs = new BaseFragment[4];
    public int currentTab = -1;

    /**
     * Called by SessionManager.login on every login, also the one that refreshes a stored session
     * after the splash has opened home: an open home screen asks again for its unread count, now
     * that the IM client logs in with the session.
     */
    public static void onUserLogin() {
        HomeActivity home = ActivityLifecycleTracker.getInstance().getHomeActivity();
        if (home != null) {
            home.refreshUnread();
        }
    }

    @Override
    public ActivityHomeBinding createBinding() {
        return ActivityHomeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        ClickUtils.setOnClick(binding.rlVoice, this);
        ClickUtils.setOnClick(binding.rlFindCp, this);
        ClickUtils.setOnClick(binding.rlCreateRoom, this);
        ClickUtils.setOnClick(binding.rlMessage, this);
        ClickUtils.setOnClick(binding.rlMe, this);
        handleIntent(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshUnread();
    }

    public final void refreshUnread() {
        ImClient.INSTANCE.queryUnread(new DataCallback<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                setBadgeCount(count == null ? 0 : count, binding.tvUnReadMessageNum);
            }

            @Override
            public void onError(@NonNull ImFailEntity failEntity) {
                binding.tvUnReadMessageNum.setVisibility(View.GONE);
            }
        });
    }

    public final void handleIntent(Intent intent) {
        selectTab(intent.getIntExtra("TAB_POSITION", TAB_VOICE));
        int roomId = intent.getIntExtra("DATA_ROOM_ID", 0);
        int invitationRoomId = intent.getIntExtra("KEY_FROM_INVITATION", -1);
        if (invitationRoomId > 0) {
            RoomNavigator.enterRoom(this, invitationRoomId, 0, "");
        } else if (roomId > 0) {
            RoomNavigator.enterRoom(this, roomId, 0, "");
        }
        String userId = intent.getStringExtra("DATA_USER_ID");
        if (!TextUtils.isEmpty(userId)) {
            ChatActivity.start(this, userId);
        }
        String targetUrl = intent.getStringExtra("DATA_TARGET_URL");
        if (!TextUtils.isEmpty(targetUrl)) {
            RoomNavigator.openWebView(this, targetUrl);
        }
        if (intent.getIntExtra("DATA_DD_INVITATION_ROOM_ID", -1) > 0) {
            // the waiting invite is listed on the connect-mic screen
            navigator.startActivity(ContactMicActivity.class);
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /**
     * Shows the fragment of the tab, made on first use. Tapping the tab already shown refreshes
     * it.
     */
    public final void selectTab(int position) {
        if (position < TAB_VOICE || position > TAB_ME) {
            position = TAB_VOICE;
        }
        if (position == currentTab) {
            tabs[position].refresh();
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0) {
            transaction.hide(tabs[currentTab]);
        }
        if (tabs[position] == null) {
            tabs[position] = createTab(position);
            transaction.add(binding.flContainer.getId(), tabs[position]);
            if (getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) {
                // a tab made on a tap is added hidden and then shown: the tabs load what they show
                // in onHiddenChanged(false) (find-CP's candidates, Me's first refresh)
                transaction.hide(tabs[position]).commitNowAllowingStateLoss();
                transaction = getSupportFragmentManager().beginTransaction();
                transaction.show(tabs[position]);
            }
        } else {
            transaction.show(tabs[position]);
        }
        transaction.commitNowAllowingStateLoss();
        currentTab = position;

        binding.rlVoice.setSelected(position == TAB_VOICE);
        binding.rlFindCp.setSelected(position == TAB_FIND_CP);
        binding.rlMessage.setSelected(position == TAB_MESSAGE);
        binding.rlMe.setSelected(position == TAB_ME);
        // on the voice tab its icon turns into "refresh"
        binding.ivVoiceDefault.setVisibility(position == TAB_VOICE ? View.GONE : View.VISIBLE);
        binding.ivVoiceRefresh.setVisibility(position == TAB_VOICE ? View.VISIBLE : View.GONE);
    }

    public final BaseFragment createTab(int position) {
        AppConfig config = AppConfigHolder.getInstance().getUiConfig();
        switch (position) {
            case TAB_FIND_CP:
                return config.createFindCpFragment();
            case TAB_MESSAGE:
                return MessagesFragment.newInstance();
            case TAB_ME:
                return config.createMeFragment();
            default:
                return config.createRoomListFragment();
        }
    }

    public final void setBadgeCount(int count, TextView textView) {
        if (count > 0) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(count > 99 ? "99+" : String.valueOf(count));
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    @Override
    public void accept(View v) throws Exception {
        if (v == binding.rlVoice) {
            selectTab(TAB_VOICE);
        } else if (v == binding.rlFindCp) {
            selectTab(TAB_FIND_CP);
        } else if (v == binding.rlCreateRoom) {
            AppConfigHolder.getInstance().getUiConfig().showCreateRoom();
        } else if (v == binding.rlMessage) {
            selectTab(TAB_MESSAGE);
        } else if (v == binding.rlMe) {
            selectTab(TAB_ME);
        }
    }

    /**
     * Other screens switch the tab by posting the tab's index (the room list's avatar opens "me",
     * the online-CP screen's "find a CP" button opens that tab).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SwitchHomeTabEvent event) {
        selectTab(event.tabIndex);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MeRedDotEvent event) {
        binding.tvUnReadMeNum.setVisibility(event.show ? View.VISIBLE : View.GONE);
    }
}
