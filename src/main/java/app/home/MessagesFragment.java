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
import gift.GiftUnreadManager;
import app.event.FriendChangeEvent;
import app.model.PredecessorsChangedEvent;
import payload.RefreshPayloadEvent;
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
    public static final int TAB_MESSAGE = 0;
    public static final int TAB_RELATION_WALL = 1;
    public static final int TAB_ACCOMPANY_TIME = 2;
    public static final int TAB_EXLIST = 3;

    public MessagesPagerAdapter pagerAdapter;
    public List<BaseFragment> tabPages = new ArrayList<>();
    public int currentTab = TAB_MESSAGE;

    @Override
    public void onBindingReady() {
        super.onBindingReady();
        selectTab(0);
        tabPages.get(0).onBindingReady();
    }

    @Override
    public void accept(View v) throws Exception {
        switch (v.getId()) {
            case R.id.iv_add_friend:
                FriendRecommendReporter.instance.reportMessageRecommendClickAddFriendsPage();
                navigator.startActivity(SearchUserAndRoomActivity.class);
                break;
            case R.id.rl_message:
                mBinding.pager.setCurrentItem(0);
                break;
            case R.id.rl_relation_wall:
                mBinding.pager.setCurrentItem(1);
                break;
            case R.id.rl_accompany_time:
                mBinding.pager.setCurrentItem(2);
                break;
            case R.id.rl_exlist:
                mBinding.pager.setCurrentItem(3);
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
        GiftUnreadManager.getInstance().refresh();
        refreshUnreadCounts();
    }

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

    public final TabPage getTabPage(int position) {
        Fragment fragment = tabPages.get(position);
        if (fragment instanceof TabPage) {
            return (TabPage) fragment;
        } else {
            return null;
        }
    }

    public final void refreshUnreadCounts() {
        int friendNum = FriendListManager.getInstance().countNonPredecessors();
        setBadgeCount(friendNum, mBinding.tvRelationNum);
        setBadgeCount(GiftUnreadManager.getInstance().getUnreadCount(), mBinding.tvAccompanyNum);

        ImClient.INSTANCE.queryUnreadCount(new DataCallback<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                int totalNum = Math.max(data, 0) + FriendManager.getInstance().getFriendCount();
                setBadgeCount(totalNum, mBinding.tvMessageNum);
            }

            @Override
            public void onError(@NonNull ImFailEntity failEntity) {
                mBinding.tvMessageNum.setVisibility(View.GONE);
            }
        });
    }

    public final void selectTab(final int position) {
        if (currentTab != position) {
            getTabPage(position).onSelected();
            getTabPage(currentTab).onDeselected();
        }
        currentTab = position;

        mBinding.pager.setCurrentItem(position);
        mBinding.tvMessage.setVisibility(View.VISIBLE);
        mBinding.tvRelationWall.setVisibility(View.VISIBLE);
        mBinding.tvAccompanyTime.setVisibility(View.VISIBLE);
        mBinding.tvExlist.setVisibility(View.VISIBLE);

        mBinding.tvMessageSelected.setVisibility(View.GONE);
        mBinding.tvRelationWallSelected.setVisibility(View.GONE);
        mBinding.tvAccompanyTimeSelected.setVisibility(View.GONE);
        mBinding.tvExlistSelected.setVisibility(View.GONE);
        switch (position) {
            case 0:
                mBinding.tvMessageSelected.setVisibility(View.VISIBLE);
                mBinding.tvMessage.setVisibility(View.GONE);
                break;
            case 1:
                mBinding.tvRelationWallSelected.setVisibility(View.VISIBLE);
                mBinding.tvRelationWall.setVisibility(View.GONE);
                break;
            case 2:
                mBinding.tvAccompanyTimeSelected.setVisibility(View.VISIBLE);
                mBinding.tvAccompanyTime.setVisibility(View.GONE);
                break;
            case 3:
                mBinding.tvExlistSelected.setVisibility(View.VISIBLE);
                mBinding.tvExlist.setVisibility(View.GONE);
                break;
        }
        if (position == 0 || position == 1) {
            mBinding.ivAddFriend.setVisibility(View.VISIBLE);
        } else {
            mBinding.ivAddFriend.setVisibility(View.GONE);
        }
        GiftUnreadManager.getInstance().refresh();
    }

    @Override
    public void initView() {
        registerEventBus();
        tabPages.add(MessageListFragment.newInstance(100));
        tabPages.add(new FriendListFragment());
        tabPages.add(new AccompanyFragment(mBinding.accompanyPageView));
        tabPages.add(new ExFriendFragment(mBinding.exlistPageView));
        pagerAdapter = new MessagesPagerAdapter(getChildFragmentManager());
        mBinding.pager.setOffscreenPageLimit(4);
        mBinding.pager.setAdapter(pagerAdapter);
        mBinding.pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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
        ClickUtils.setClickListener(mBinding.rlMessage, this);
        ClickUtils.setClickListener(mBinding.rlAccompanyTime, this);
        ClickUtils.setClickListener(mBinding.rlExlist, this);
        ClickUtils.setClickListener(mBinding.rlRelationWall, this);
        ClickUtils.setClickListener(mBinding.ivAddFriend, this);
        selectTab(0);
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
    public void onEvent(RefreshPayloadEvent callback) {
        refreshUnreadCounts();
    }

    public static MessagesFragment newInstance() {
        return new MessagesFragment();
    }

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

    public interface TabPage {

        void onSelected();

        void onDeselected();
    }
}
