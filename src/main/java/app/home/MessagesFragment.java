/*
 * Hosts four tabs (messages, relation wall, accompany, ex list) in a ViewPager backed by tabPages.
 * The list order must match the TAB_ constants, because those values serve both as pager positions
 * and as list indexes. Header clicks only move the pager; the page listener then runs selectTab,
 * which fires the TabPage hooks, swaps highlighted and plain labels, and shows the add-friend
 * button only on the first two tabs. Unread badges come from refreshUnreadCounts, which reruns on
 * resume, on reveal and on friend and unread events. The message badge fills in asynchronously
 * from ImClient.
 */
package app.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.accompany.AccompanyFragment;
import app.accompany.ExFriendFragment;
import app.accompany.FriendListFragment;
import app.accompany.MessageListFragment;
import androidx.fragment.app.FragmentPagerAdapter;
import app.ui.base.BaseFragment;
import app.binding.HomeMessagesBinding;
import app.callback.DataCallback;
import app.event.FriendListChangedEvent;
import io.reactivex.functions.Consumer;
import app.gift.FriendListManager;
import app.gift.FriendManager;
import app.gift.NewAccompanyManager;
import app.event.FriendChangeEvent;
import app.model.PredecessorsChangedEvent;
import payload.RefreshUnreadCountEvent;
import app.net.ImFailEntity;
import app.report.FriendRecommendReporter;
import app.service.ImClient;
import app.util.ClickUtils;
import app.util.Logger;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.friend.activity.SearchUserAndRoomActivity;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class MessagesFragment extends BaseFragment<HomeMessagesBinding> implements Consumer<View> {
    /**
     * These indexes must match the order of tabPages.add calls in initView.
     */
    public static final int TAB_MESSAGE = 0;
    public static final int TAB_RELATION_WALL = 1;
    public static final int TAB_ACCOMPANY_TIME = 2;
    public static final int TAB_EXLIST = 3;

    public MessagesPagerAdapter pagerAdapter;
    /**
     * Filled once in initView and shared by the pager adapter, getTabPage and onHiddenChanged.
     */
    public List<BaseFragment> tabPages = new ArrayList<>();
    /**
     * The tab last passed to selectTab; it decides which page gets onDeselected on the next
     * change.
     */
    public int currentTab = TAB_MESSAGE;

    @Override
    public void refresh() {
        super.refresh();
        selectTab(TAB_MESSAGE);
        tabPages.get(TAB_MESSAGE).refresh();
    }

    @Override
    public void accept(View v) throws Exception {
        switch (v.getId()) {
            case R.id.iv_add_friend:
                FriendRecommendReporter.INSTANCE.reportMessageRecommendClickAddFriendsPage();
                navigator.startActivity(SearchUserAndRoomActivity.class);
                break;
            case R.id.rl_message:
                binding.idFlContainer.setCurrentItem(TAB_MESSAGE);
                break;
            case R.id.rl_relation_wall:
                binding.idFlContainer.setCurrentItem(TAB_RELATION_WALL);
                break;
            case R.id.rl_accompany_time:
                binding.idFlContainer.setCurrentItem(TAB_ACCOMPANY_TIME);
                break;
            case R.id.rl_exlist:
                binding.idFlContainer.setCurrentItem(TAB_EXLIST);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PredecessorsChangedEvent callback) {
        refreshUnreadCounts();
    }

    @Override
    public HomeMessagesBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return HomeMessagesBinding.inflate(inflater, container, false);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            Logger.log("onHiddenChanged:好友会话列表：隐藏");
        } else {
            if (currentTab == TAB_ACCOMPANY_TIME) {
                for (BaseFragment fragment : tabPages) {
                    if (fragment instanceof AccompanyFragment) {
                        ((AccompanyFragment) fragment).onSelected();
                    }
                }
            } else if (currentTab == TAB_EXLIST) {
                for (BaseFragment fragment : tabPages) {
                    if (fragment instanceof ExFriendFragment) {
                        ((ExFriendFragment) fragment).onSelected();
                    }
                }
            } else if (currentTab == TAB_RELATION_WALL) {
                for (BaseFragment fragment : tabPages) {
                    if (fragment instanceof FriendListFragment) {
                        ((FriendListFragment) fragment).onSelected();
                    }
                }
            } else if (currentTab == TAB_MESSAGE) {
                for (BaseFragment fragment : tabPages) {
                    if (fragment instanceof MessageListFragment) {
                        ((MessageListFragment) fragment).onSelected();
                    }
                }
            }
            refreshUnreadCounts();
            Logger.log("onHiddenChanged:好友会话列表：展示");
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        NewAccompanyManager.getInstance().refresh();
        refreshUnreadCounts();
    }

    /**
     * Caps the text at "99+", so 150 shows "99+". Zero or negative counts hide the view as
     * INVISIBLE, which keeps its space.
     */
    public final void setBadgeCount(int count, TextView textView) {
        if (count > 0) {
            textView.setVisibility(View.VISIBLE);
            if (count > 99) {
                textView.setText("99+");
            } else {
                textView.setText(String.valueOf(count));
            }
        } else {
            textView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Returns null for a page that does not implement TabPage. selectTab calls the result
     * directly, so every page in tabPages must implement it.
     */
    public final TabPage getTabPage(int position) {
        Fragment fragment = tabPages.get(position);
        if (fragment instanceof TabPage) {
            return (TabPage) fragment;
        } else {
            return null;
        }
    }

    public final void refreshUnreadCounts() {
        // The relation-wall badge counts friends that are not predecessors; the accompany badge
        // shows the manager's unread count.
        int friendNum = FriendListManager.getInstance().countNonPredecessors();
        setBadgeCount(friendNum, binding.tvPredecessorNum);
        setBadgeCount(NewAccompanyManager.getInstance().getUnreadCount(), binding.tvAccompanyNum);

        ImClient.INSTANCE.queryUnread(new DataCallback<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                // A negative unread count is clamped to 0 before adding the friend count; for
                // example, -1 with 3 friends gives 3. An IM error removes the badge with GONE.
                int totalNum = Math.max(data, 0) + FriendManager.getInstance().getFriendCount();
                setBadgeCount(totalNum, binding.tvMessageNum);
            }

            @Override
            public void onError(@NonNull ImFailEntity failEntity) {
                binding.tvMessageNum.setVisibility(View.GONE);
            }
        });
    }

    public final void selectTab(final int position) {
        // Hooks fire only on a real change. The first selectTab in initView starts with currentTab
        // already at TAB_MESSAGE and skips them.
        if (currentTab != position) {
            getTabPage(position).onSelected();
            getTabPage(currentTab).onDeselected();
        }
        currentTab = position;

        // When position is already current, ViewPager does not call onPageSelected again, so this
        // call does not loop back into selectTab.
        binding.idFlContainer.setCurrentItem(position);
        // Every label is reset to its plain form first; the switch below then highlights only the
        // selected tab.
        binding.tvMessageBak.setVisibility(View.VISIBLE);
        binding.tvRelationWallBak.setVisibility(View.VISIBLE);
        binding.tvAccompanyTimeBak.setVisibility(View.VISIBLE);
        binding.tvExlistBak.setVisibility(View.VISIBLE);

        binding.tvMessageTop.setVisibility(View.GONE);
        binding.tvRelationWallTop.setVisibility(View.GONE);
        binding.tvAccompanyTimeTop.setVisibility(View.GONE);
        binding.tvExlistTop.setVisibility(View.GONE);
        switch (position) {
            case TAB_MESSAGE:
                binding.tvMessageTop.setVisibility(View.VISIBLE);
                binding.tvMessageBak.setVisibility(View.GONE);
                break;
            case TAB_RELATION_WALL:
                binding.tvRelationWallTop.setVisibility(View.VISIBLE);
                binding.tvRelationWallBak.setVisibility(View.GONE);
                break;
            case TAB_ACCOMPANY_TIME:
                binding.tvAccompanyTimeTop.setVisibility(View.VISIBLE);
                binding.tvAccompanyTimeBak.setVisibility(View.GONE);
                break;
            case TAB_EXLIST:
                binding.tvExlistTop.setVisibility(View.VISIBLE);
                binding.tvExlistBak.setVisibility(View.GONE);
                break;
        }
        // The add-friend button shows only on the messages and relation wall tabs.
        if (position == TAB_MESSAGE || position == TAB_RELATION_WALL) {
            binding.ivAddFriend.setVisibility(View.VISIBLE);
        } else {
            binding.ivAddFriend.setVisibility(View.GONE);
        }
        NewAccompanyManager.getInstance().refresh();
    }

    @Override
    public void initView() {
        registerEventBus();
        tabPages.add(MessageListFragment.newInstance(100));
        tabPages.add(new FriendListFragment());
        tabPages.add(new AccompanyFragment(binding.toolbarAccompany));
        tabPages.add(new ExFriendFragment(binding.toolbarExlist));
        pagerAdapter = new MessagesPagerAdapter(getChildFragmentManager());
        binding.idFlContainer.setOffscreenPageLimit(4);
        binding.idFlContainer.setAdapter(pagerAdapter);
        binding.idFlContainer.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Logger.logTag("HomeMessagesFragment", position + "");
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        ClickUtils.setClickListener(binding.rlMessage, this);
        ClickUtils.setClickListener(binding.rlAccompanyTime, this);
        ClickUtils.setClickListener(binding.rlExlist, this);
        ClickUtils.setClickListener(binding.rlRelationWall, this);
        ClickUtils.setClickListener(binding.ivAddFriend, this);
        selectTab(TAB_MESSAGE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FriendListChangedEvent callback) {
        refreshUnreadCounts();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FriendChangeEvent callback) {
        refreshUnreadCounts();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshUnreadCountEvent callback) {
        refreshUnreadCounts();
    }

    public static MessagesFragment newInstance() {
        return new MessagesFragment();
    }

    /**
     * Serves pages straight from tabPages, so the page count and order follow that list.
     */
    public class MessagesPagerAdapter extends FragmentPagerAdapter {

        public MessagesPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }


        @NonNull
        @Override
        public Fragment getItem(int position) {
            return tabPages.get(position);
        }

        @Override
        public int getCount() {
            return tabPages.size();
        }
    }

    /**
     * Selection hooks that selectTab calls when the current tab changes.
     */
    public interface TabPage {

        void onSelected();

        void onDeselected();
    }
}
