/*
 * Holds the room's middle area as a three-page ViewPager (left, center, right) and starts on the
 * centre page. Page selections are posted as PageSelectedEvent for other slices. SwitchPageEvent
 * moves the pager to a given index. PagerLockEvent and BreathingLampView.LampEvent either lock
 * swiping and force the centre page or unlock swiping again. The three page fragments are built
 * once in initView, kept in pages for the adapter, and have onDestroy called on each when this
 * slice unregisters.
 */
package app.room.ui2;

import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.base.SliceFragment;
import app.binding.RoomPagerBinding;
import app.event2.PageSelectedEvent;
import app.event2.PagerLockEvent;
import app.event2.SwitchPageEvent;
import app.megaphone.CenterPageFragment;
import app.megaphone.LeftPageFragment;
import app.megaphone.RightPageFragment;

import com.branebex.kuoquan.lantaren.activity.RoomActivity;
import com.branebex.kuoquan.lantaren.view.BreathingLampView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 房间中部区域presenter---用于viewpager切换显示
 */

public class RoomPagerPresenter extends SliceFragment<RoomActivity, RoomPagerBinding> {

    public static final int PAGE_LEFT = 0;
    public static final int PAGE_CENTER = 1;
    public static final int PAGE_RIGHT = 2;

    public Fragment pages[];
    public RoomPagerAdapter pagerAdapter;

    public int getCurrentPage() {
        // Falls back to the centre page when the pager view is absent, matching the page chosen at
        // start.
        if (binding.vpRoom == null)
            return PAGE_CENTER;
        return binding.vpRoom.getCurrentItem();
    }

    @Override
    public RoomPagerBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return RoomPagerBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        registerEventBus();
        // Indexes follow the PAGE_ constants, and the adapter returns these same instances instead
        // of creating new ones.
        pages = new Fragment[3];
        pages[PAGE_LEFT] = new LeftPageFragment();
        pages[PAGE_CENTER] = new CenterPageFragment();
        pages[PAGE_RIGHT] = new RightPageFragment();
        pagerAdapter = new RoomPagerAdapter(getActivity().getSupportFragmentManager());
        binding.vpRoom.setAdapter(pagerAdapter);
        binding.vpRoom.setCurrentItem(PAGE_CENTER);
        // A limit of 3 covers both neighbours of the centre page, so all three fragments stay
        // attached while the user swipes.
        binding.vpRoom.setOffscreenPageLimit(3);
        binding.vpRoom.setNoScroll(false);
        binding.vpRoom.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                EventBus.getDefault().post(new PageSelectedEvent(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SwitchPageEvent event) {
        int index = event.value;
        // The index is passed through unchecked; senders such as the online strip use the PAGE_
        // values.
        binding.vpRoom.setCurrentItem(index);
    }

    @Override
    public void onLayoutUpdate(ConstraintSet constraintSet, int rootId) {
        super.onLayoutUpdate(constraintSet, rootId);
        // Pins the slice's top to the parent's top (ConstraintSet TOP=3, PARENT_ID=0).
        constraintSet.connect(rootId, 3, 0, 3);
    }

    @Override
    public void unregisterEventBus() {
        super.unregisterEventBus();
        if (pages != null && pages.length > 0) {
            for (Fragment presenter : pages) {
                // Calls onDestroy on each page directly from this slice's teardown.
                presenter.onDestroy();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PagerLockEvent event) {
        // Locking also snaps back to the centre, so the pager cannot stay on a side page while
        // swiping is off.
        if (event.flag) {
            binding.vpRoom.setNoScroll(true);
            binding.vpRoom.setCurrentItem(PAGE_CENTER);
        } else {
            binding.vpRoom.setNoScroll(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BreathingLampView.LampEvent event) {
        // A lamp event with a user locks the pager on the centre page; one without a user unlocks
        // it.
        if (event.user != null) {
            binding.vpRoom.setNoScroll(true);
            binding.vpRoom.setCurrentItem(PAGE_CENTER);
        } else {
            binding.vpRoom.setNoScroll(false);
        }
    }

    public class RoomPagerAdapter extends FragmentPagerAdapter {

        public RoomPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 0 to 2 map straight onto pages, in PAGE_ order.
            return pages[position];
        }

        @Override
        public int getCount() {
            return pages.length;
        }

        @Nullable
        @Override
        public Parcelable saveState() {
            // Returning null means the adapter saves no state for later restore.
            return null;
        }
    }
}
