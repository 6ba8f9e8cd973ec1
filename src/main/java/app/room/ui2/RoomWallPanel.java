/*
 * Shows the room's "wall" as a horizontal carousel of RingWallBean entries from RingWallManager,
 * only when room info reports data type 2 and the wall flag is set. Events from RingWallManager,
 * visibility and user-room changes re-run refreshWallVisibility or post this class's own
 * RefreshEvent, which resizes the slice and scrolls back to the index RingWallManager keeps. A
 * list of more than one entry is served as an endless loop by mapping each adapter position modulo
 * the list size. After a drag stops, an idle scroll listener snaps to one item, advancing by at
 * most one per drag because flings are disabled. Each item holder binds one entry and opens user
 * profiles on tap.
 */
package app.room.ui2;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.UserApi2;
import app.base.SliceFragment;
import app.binding.SliceRingWallItemBinding;
import app.binding.SliceRoomRingWallBinding;
import app.binding.WallCpIntroBinding;
import app.config2.ConfigUtils;
import app.event2.RefreshWallVisibilityEvent;
import app.event2.WallPanelHiddenEvent;
import app.event2.UserRoomEvent;
import app.gift.RingWallManager;
import app.gift.LantaRenManager;
import app.gift.panel.NoSnapScroller;
import app.recycler.AdapterContracts;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.DrawableBuilder;
import app.util.ImageLoader2;
import app.util.ScreenUtils;
import app.util.SpUtils;
import app.util.TimeUtils;
import app.util.ToastHelper;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.lantaren.activity.RoomActivity;
import com.branebex.kuoquan.lantaren.bean.RingWallBean;

import observer.ResultObserver;

import ui.popup.BindingPopup;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.ThreadMode;
import androidx.annotation.NonNull;
import io.reactivex.functions.Consumer;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RoomWallPanel extends SliceFragment<RoomActivity, SliceRoomRingWallBinding> {


    /**
     * Layout position of the first visible child at the last ACTION_DOWN, used by the idle snap to
     * detect a drag that stayed on the same item.
     */
    public int selectedPosition;
    /**
     * Set when a drag starts and cleared by smoothOrJumpScrollTo, so the idle state only snaps
     * after a user drag and not after the snap's own scroll.
     */
    public boolean scrollPending;

    @Override
    public SliceRoomRingWallBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return SliceRoomRingWallBinding.inflate(inflater, parent, false);
    }

    @Override
    public void show() {
        // Calls getRoomInfo() without a null check, unlike refreshWallVisibility.
        if (LantaRenManager.getInstance().getRoomInfo().getRoomShowDataType() != 2) {
            return;
        }
        // Shown only while the stored "top_messagee_type" preference is 1; it counts as 1 when not
        // stored.
        if (SpUtils.getInstance().getIntOrDefault("top_messagee_type", 1) == 1) {
            super.show();
        }
    }

    public final void refreshWallVisibility() {
        // Missing room info counts as data type 0, which hides the wall.
        int dataType = LantaRenManager.getInstance().getRoomInfo() != null ? LantaRenManager.getInstance().getRoomInfo().getRoomShowDataType() : 0;
        if (dataType != 2) {
            hide();
            return;
        }
        show();
        // The visible result is decided by isShowWall: the slice stays shown only when it is true
        // (subject to the checks in show()), and otherwise it is hidden, which also posts
        // WallPanelHiddenEvent.
        if (LantaRenManager.getInstance().getRoomInfo() != null && LantaRenManager.getInstance().getRoomInfo().isShowWall()) {
            show();
        } else {
            hide();
        }
    }

    public BindingPopup tipPopup;

    public void updateLayout(boolean fromUser) {
        ViewGroup.LayoutParams params = binding.getRoot().getLayoutParams();
        // useLargeLayout always returns true, so the height is 78 dp.
        if (useLargeLayout()) {
            params.height = ScreenUtils.dpToPx(78);
        } else {
            params.height = ScreenUtils.dpToPx(67);
        }
        // With no entries the slice shrinks to a 1-pixel height.
        if (binding.easyrecyclerandholderview.getDateSize() == 0) {
            params.height = 1;
        }
        binding.getRoot().setLayoutParams(params);
        binding.easyrecyclerandholderview.refresh();

        // Restores the index stored in RingWallManager, smoothly when fromUser is true and by
        // jumping otherwise.
        smoothOrJumpScrollTo(binding.easyrecyclerandholderview.getRecyclerView(), RingWallManager.getInstance().getWallIndex(), fromUser);
    }

    public final boolean useLargeLayout() {
        return true;
    }

    public final void smoothOrJumpScrollTo(RecyclerView recyclerView, int position, boolean fromUser) {
        try {
            scrollPending = false;
            // Stores the target as an adapter position, which can be far beyond the list size
            // because of the endless loop.
            RingWallManager.getInstance().setWallIndex(position);
            if (fromUser) {
                RecyclerView.SmoothScroller smoothScroller = new NoSnapScroller(getActivity()) {

                    @Override
                    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        // Time per pixel, in milliseconds, is 100 / densityDpi; at 480 dpi that is
                        // about 0.21 ms, so a 1000-pixel scroll takes about 208 ms.
                        return 100f / (float) displayMetrics.densityDpi;
                    }
                };
                smoothScroller.setTargetPosition(position);
                recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
            } else {
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Jumps with zero offset, so the target item's start lines up with the list's
                // start.
                manager.scrollToPositionWithOffset(position, 0);
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Every hide, including those from refreshWallVisibility, announces itself with
     * WallPanelHiddenEvent.
     */
    @Override
    public void hide() {
        super.hide();
        EventBus.getDefault().post(new WallPanelHiddenEvent());
    }

    @Override
    public void initView() {
        // Setting a listener makes the root clickable, so taps on empty parts of the slice are
        // consumed here.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        registerEventBus();
        binding.easyrecyclerandholderview.setList(RingWallManager.getInstance().getWalls());
        binding.easyrecyclerandholderview.setHolderFactory(new AdapterContracts.BaseHolderFactory() {
            @Override
            public int getCount() {
                // more than one item scrolls as an endless loop
                if (getRecyclerView().getDateSize() == 1) return 1;
                // Returns 1 for one entry, Integer.MAX_VALUE for more, and 0 for none, so no loop
                // is formed until there are at least two entries.
                return getRecyclerView().getDateSize() > 1 ? Integer.MAX_VALUE : 0;
            }

            @Override
            public int getItemViewType2(int position) {
                return 0;
            }

            @Override
            public void bindItem(@NonNull AdapterContracts.BaseViewHolder2 holder, int position) {
                // Wraps the adapter position onto the data; with 3 entries, position 7 binds entry
                // 7 % 3 = 1.
                super.bindItem(holder, position % getRecyclerView().getDateSize());
            }

            @Override
            public AdapterContracts.BaseViewHolder2 createHolderForView(int viewType, ViewGroup parent) {
                return new WallItemHolder(parent).getHolder();
            }
        });
        binding.easyrecyclerandholderview.getRecyclerView().setNestedScrollingEnabled(true);
        binding.easyrecyclerandholderview.getRecyclerView().addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    View view = rv.getChildAt(0);
                    selectedPosition = rv.getChildLayoutPosition(view);
                }
                // Only records the position; returning false lets the RecyclerView handle the
                // gesture as usual.
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
        binding.easyrecyclerandholderview.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        scrollPending = true;
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        if (!scrollPending)
                            return;
                        View view = recyclerView.getChildAt(0);
                        if (view != null) {
                            int[] p = new int[2];
                            int adapterPosition = recyclerView.getChildLayoutPosition(view);
                            view.getLocationInWindow(p);
                            // After a drag the first visible child decides where the wall stops.
                            // If it is the same item that was first at ACTION_DOWN and sits more
                            // than 10 dp off the window's left edge, the wall advances one
                            // item. Otherwise it settles back on that child.
                            int index = Math.abs(p[0]) > ScreenUtils.dpToPx(10) && adapterPosition == selectedPosition ? adapterPosition + 1 : adapterPosition;
                            smoothOrJumpScrollTo(recyclerView, index, true);
                        }
                        break;
                }
            }
        });
        // A zero maximum makes any fling velocity clamp to 0, so a release does not coast and the
        // idle snap alone decides where the wall stops.
        setMaxFlingVelocity(binding.easyrecyclerandholderview.getRecyclerView(), 0);


        // Goes to onEvent(RefreshEvent) below, so the first layout jumps to the stored index
        // without animation.
        EventBus.getDefault().post(new RefreshEvent(false));
        refreshWallVisibility();

        WallCpIntroBinding introBinding = WallCpIntroBinding.inflate(LayoutInflater.from(getActivity()), null, false);
        // The intro popup is shared by every item's apply-count tap.
        this.tipPopup = new BindingPopup<>(getActivity(), introBinding);

    }

    // RecyclerView has no setter for its fling limit, so the private field is written directly
    public static void setMaxFlingVelocity(RecyclerView recyclerView, int velocity) {
        try {
            Field field = RecyclerView.class.getDeclaredField("mMaxFlingVelocity");
            field.setAccessible(true);
            // If the field cannot be found or written, the trace is printed and the default limit
            // stays.
            field.set(recyclerView, velocity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        updateLayout(event.isRefresh());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RingWallManager.RefreshEvent event) {
        binding.easyrecyclerandholderview.refresh();
        // Re-posts with the same flag, so the layout pass animates only when the manager's event
        // asked for it.
        EventBus.getDefault().post(new RefreshEvent(event.isRefresh()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshWallVisibilityEvent event) {
        refreshWallVisibility();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserRoomEvent event) {
        refreshWallVisibility();
    }

    /**
     * A field initialised to true makes the no-argument constructor request a smooth scroll, while
     * the boolean constructor sets the flag explicitly.
     */
    public class RefreshEvent {
        public boolean refresh = true;

        public RefreshEvent() {

        }

        public RefreshEvent(boolean refresh) {
            this.refresh = refresh;
        }

        boolean isRefresh() {
            return refresh;
        }
    }

    public class WallItemHolder extends AdapterContracts.BaseViewHolder2.ViewHolderBuilder<RingWallBean, SliceRingWallItemBinding> {

        public WallItemHolder(ViewGroup parent) {
            super(parent);

            // Builds a selector for llContentTop whose selected state is a top-left to
            // bottom-right gradient between two colour resources, with three corners at radius 12
            // and the bottom-right at 2.
            DrawableBuilder builder = DrawableBuilder.create();
            builder.normal();
            builder.setTopLeftRadius(12);
            builder.setBottomLeftRadius(12);
            builder.setTopRightRadius(12);
            builder.setBottomRightRadius(2);
            builder.gradientColors(GradientDrawable.Orientation.TL_BR, R.color.c_6096ff, R.color.c_9c4eff).selected();
            builder.buildSelector(binding.llContentTop);
        }

        @Override
        public void onBind(SliceRingWallItemBinding binding, RingWallBean bean, int position) {
            try {
                // The reset control is visible only when AppUtils.isUserType1() is true.
                if (AppUtils.isUserType1()) {
                    binding.tvResetRecommendation.setVisibility(View.VISIBLE);
                } else {
                    binding.tvResetRecommendation.setVisibility(View.GONE);
                }
                // With a recommendation text the header shows the last editor's picture and the
                // text; without one it shows the last operating user's picture and name with a
                // fixed suffix.
                if(!TextUtils.isEmpty(bean.getRecommendContent())) {
                    // Both branches mark llContentTop selected, so the gradient background always
                    // shows.
                    binding.llContentTop.setSelected(true);
                    binding.pic.setVisibility(View.VISIBLE);
                    binding.tvPicDesc.setVisibility(View.VISIBLE);
                    ImageLoader2.loadImage(binding.pic, ConfigUtils.toFullImageUrl(bean.getLastEditUserHeadPic()));
                    binding.tvPicDesc.setText("" + bean.getRecommendContent());
                } else {
                    binding.llContentTop.setSelected(true);
                    binding.pic.setVisibility(View.VISIBLE);
                    binding.tvPicDesc.setVisibility(View.VISIBLE);
                    ImageLoader2.loadImage(binding.pic, ConfigUtils.toFullImageUrl(bean.getLastOperationUserHeadPic()));
                    binding.tvPicDesc.setText(bean.getLastOperationUserName() + "推上墙");
                }
                RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) binding.flContent.getLayoutParams();
                // Because useLargeLayout is always true, the header is always visible and the
                // content sits 11 dp lower.
                if (useLargeLayout()) {
                    binding.llContentTop.setVisibility(View.VISIBLE);
                    p.topMargin = ScreenUtils.dpToPx(11);
                } else {
                    binding.llContentTop.setVisibility(View.GONE);
                    p.topMargin = 0;
                }
                binding.flContent.setLayoutParams(p);
                binding.ivHead.setAvatarAndHeadgear(bean.getHeadPic(), bean.getState(), bean.getHeadgearId(), bean.getSex(), bean.isNewUser());

                if (TextUtils.isEmpty(bean.getUserDesc())) {
                    binding.ftContentDesc.setVisibility(View.GONE);
                } else {
                    binding.ftContentDesc.setVisibility(View.VISIBLE);
                }
                // Set even when hidden, so a null description becomes the text "null" inside a
                // gone view.
                binding.ftContentDesc.setText("" + bean.getUserDesc());
                binding.tvName.setText(bean.getNickName());
                binding.ivSex.setImageResource(bean.getSex() == 1 ? R.mipmap.ic_male : R.mipmap.ic_female);
                String tip = String.format(AppUtils.getStringRes(R.string.age_d), TimeUtils.getAge(bean.getBirthday()));
                String constellation = TimeUtils.getConstellation(bean.getBirthday());
                binding.tvLocation.setText(tip + "·" + constellation);

                ClickUtils.setOnClickListener(binding.llApplyNum, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        // Centres the popup under the tapped view and 4 dp below it; for a popup
                        // 200 px wide and a view 60 px wide, x = -100 + 30 = -70.
                        tipPopup.showAt(view, -tipPopup.getWidth2() / 2 + view.getWidth() / 2, view.getHeight() + ScreenUtils.dpToPx(4));
                    }
                });
                // Counts of 10000 or more are written as tens of thousands with the 万 unit plus
                // the thousands digit when nonzero; 12345 gives "1万2", 10500 gives "1万", and 999
                // stays "999".
                String msg = bean.getCpNumber() >= 10000 ? bean.getCpNumber() / 10000 + "万" + (bean.getCpNumber() % 10000 / 1000 > 0 ? bean.getCpNumber() % 10000 / 1000 : "") : "" + bean.getCpNumber();
                binding.tvApplyNum.setText(msg);
                if (bean.getCpNumber() == 0) {
                    binding.llApplyNum.setVisibility(View.GONE);
                } else {
                    binding.llApplyNum.setVisibility(View.VISIBLE);
                }
                ClickUtils.setOnClickListener(binding.tvResetRecommendation, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        // On success the local recommendation text is cleared and the list
                        // refreshed, so the next bind takes the no-recommendation branch; either
                        // outcome shows a toast.
                        UserApi2.recommendWallContent(bean.getRoomId(), bean.getUserId(), new ResultObserver() {
                            @Override
                            public void onApiError(ApiException error) {
                                ToastHelper.showShort("重置失败");
                            }

                            @Override
                            public void onSuccess(Object result) {
                                bean.setRecommendContent("");
                                getHolder().getRecyclerView2().refresh();
                                ToastHelper.showShort("重置成功");
                            }
                        });
                    }
                });
                ClickUtils.setOnClickListener(binding.flContent, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        int row = getHolder().getRecyclerView2().getRecyclerView().getChildLayoutPosition(getHolder().itemView);
                        int rowWidth = view.getWidth();
                        int[] p = new int[2];
                        view.getLocationInWindow(p);
                        // If the item's left edge lies more than half its width from the window's
                        // left edge, the wall first scrolls that item into the leading slot; the
                        // profile opens in either case.
                        if (Math.abs(p[0]) > rowWidth / 2) {
                            smoothOrJumpScrollTo(getHolder().getRecyclerView2().getRecyclerView(), row, true);
                        }
                        RingWallManager.getInstance().openUserInfo(bean.getUserId(), 1, 0);
                    }
                });
                ClickUtils.setOnClickListener(binding.llContentTop, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        int badge = getHolder().getRecyclerView2().getRecyclerView().getChildLayoutPosition(getHolder().itemView);
                        int rowWidth = view.getWidth();
                        int[] p = new int[2];
                        view.getLocationInWindow(p);
                        if (Math.abs(p[0]) > rowWidth / 2) {
                            smoothOrJumpScrollTo(getHolder().getRecyclerView2().getRecyclerView(), badge, true);
                        }
                        // Opens the same user the header shows: the last editor when there is a
                        // recommendation text, otherwise the last operating user.
                        if (!TextUtils.isEmpty(bean.getRecommendContent())) {
                            RingWallManager.getInstance().openUserInfo(bean.getLastEditUserId(), 1, 0);
                        } else {
                            RingWallManager.getInstance().openUserInfo(bean.getLastOperationUserId(), 1, 0);
                        }
                    }
                });
            } catch (Throwable e) {
                // Any error while binding is printed, and the item keeps whatever was set before
                // the failure.
                e.printStackTrace();
            }
        }
    }
}
