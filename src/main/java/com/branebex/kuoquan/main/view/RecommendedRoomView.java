/*
 * Shows a horizontal list of recommended rooms plus a button that asks for a single room to join.
 * A RecommendPresenter loads the data and answers through the RecommendRoomContract callbacks. A
 * successful list load fills the list, scrolls back to the start and plays a slide-in animation.
 * Auto-refresh runs through the handler. After each list load, whether it succeeds or fails,
 * scheduleRefresh posts a message 20 seconds ahead that loads the list again. That only happens
 * while startAutoRefresh has enabled it and the view is visible, and stopAutoRefresh clears the
 * flag and any pending message. Item titles come from matching each room's first tag against the
 * static room type tags.
 */
package com.branebex.kuoquan.main.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecommendedRoomBinding;
import app.binding.RecommendedRoomItemBinding;
import app.config2.ConfigUtils;
import app.contract3.RecommendRoomContract;
import app.dialog2.LoadingDialog;
import app.goods.StaticResourceManager;
import app.presenter2.RecommendPresenter;
import app.recycler.AdapterContracts;
import app.report.MessageTracker;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.DrawableBuilder;
import app.util.ImageLoader2;
import app.util.RoomNavigator;
import app.util.ScreenUtils;
import app.util.ToastHelper;

import io.reactivex.functions.Consumer;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.bean.RoomTypeTagItemBean;
import com.branebex.kuoquan.lantaren.bean.RecommendRoomBean;

import java.util.List;

public class RecommendedRoomView extends FrameLayout implements Consumer<View>, RecommendRoomContract.RecommendRoomView {
    public RecommendedRoomBinding binding;
    public RecommendPresenter presenter;
    public List<RoomTypeTagItemBean> roomTypeTags;

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the view. Every
     * message, whatever its what value, triggers a list reload.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (presenter != null) {
                presenter.loadRecommendList();
            }
        }
    };

    /**
     * Starts false, so the load in initView does not start the refresh cycle until
     * startAutoRefresh is called.
     */
    public boolean isAutoRefreshEnabled;

    public void stopAutoRefresh() {
        isAutoRefreshEnabled = false;
        // A null token removes every pending message and callback on this handler.
        handler.removeCallbacksAndMessages(null);
    }

    public RecommendedRoomView(@NonNull Context context) {
        this(context, null);
    }

    public RecommendedRoomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecommendedRoomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The tag list is fetched once here and is then used by findRoomTypeName for every bound
        // item.
        roomTypeTags = StaticResourceManager.getInstance().getRoomTypeTags();
        initView(context);
    }

    public final void initView(Context context) {
        presenter = new RecommendPresenter(this);
        // Inflating with a null parent drops the root's XML layout params, and addView then
        // applies FrameLayout's default params.
        binding = RecommendedRoomBinding.inflate(LayoutInflater.from(context), null, false);
        addView(binding.getRoot());
        binding.recyclerView.setHolderFactory(new AdapterContracts.BaseHolderFactory() {
            @Override
            public AdapterContracts.BaseViewHolder2 createHolderForView(int viewType, ViewGroup parent) {
                return new RoomViewHolder(parent).getHolder();
            }
        });
        RecyclerView rv = binding.recyclerView.getRecyclerView();
        // Fades 40 dp at both horizontal ends of the list.
        rv.setFadingEdgeLength(ScreenUtils.dpToPx(40.0F));
        rv.setHorizontalFadingEdgeEnabled(true);
        // Items slide in from the right whenever startLayoutAnimation is called.
        LayoutAnimationController controller = new LayoutAnimationController(
                AnimationUtils.loadAnimation(rv.getContext(), R.anim.item_animation_from_right));
        rv.setLayoutAnimation(controller);
        ClickUtils.bindClick(binding.rlCommendSingleRoom, this);
        // The first load starts during construction, before any caller can enable auto-refresh.
        presenter.loadRecommendList();
    }

    @Override
    public void onRecommendRoomFailed(int rstCode) {
        // A failed single-room request only closes the loading dialog and shows no message.
        LoadingDialog.dismissLoading(getContext());
    }

    @Override
    public void onRecommendListSuccess(List<RecommendRoomBean> datas) {
        // scheduleRefresh runs before the null check, so a null list still keeps the refresh cycle
        // going.
        scheduleRefresh();
        if (datas != null) {
            binding.recyclerView.setNewDate(datas);
            RecyclerView rv = binding.recyclerView.getRecyclerView();
            // Returns to the first item so each new list starts from its beginning.
            rv.getLayoutManager().scrollToPosition(0);
            rv.startLayoutAnimation();
        }
    }

    @Override
    public void onRecommendListFailed(int rstCode) {
        scheduleRefresh();
    }

    public void scheduleRefresh() {
        if (!isAutoRefreshEnabled) {
            return;
        }
        // When the view is not visible nothing is posted and the cycle stops. Clearing first keeps
        // at most one refresh pending; for example, a load finishing at t = 0 schedules the next
        // one for t = 20 s.
        if (getVisibility() == View.VISIBLE) {
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(0, 20 * 1000);
        }
    }

    @Override
    public void onRecommendRoomSuccess(RecommendRoomBean dataBean) {
        LoadingDialog.dismissLoading(getContext());
        if (dataBean != null) {
            // A returned room is entered directly. A null result shows the matching-failed toast
            // instead.
            RoomNavigator.enterRoomFromCurrentActivity(dataBean.roomId);
        } else {
            ToastHelper.showShort(AppUtils.getStringRes(R.string.text_matching_failed));
        }
    }

    @Override
    public void accept(View view) throws Exception {
        int viewID = view.getId();
        // Records the join click with the current time and shows the loading dialog, which
        // onRecommendRoomSuccess or onRecommendRoomFailed later dismisses.
        if (viewID == R.id.rl_commmend_single_room) {   // 匹配房间
            long currentTime = System.currentTimeMillis();
            MessageTracker.INSTANCE.reportOneRoomJoin("0", currentTime);
            LoadingDialog.showLoading(getContext());
            presenter.loadRecommendRoom();
        }
    }

    public void startAutoRefresh() {
        isAutoRefreshEnabled = true;
        // Enabling auto-refresh while hidden starts no load; the cycle begins only with the next
        // load that runs while the view is visible.
        if (getVisibility() == View.VISIBLE) {
            presenter.loadRecommendList();
        }
    }

    public class RoomViewHolder extends AdapterContracts.BaseViewHolder2.ViewHolderBuilder<RecommendRoomBean, RecommendedRoomItemBinding> {
        public RoomViewHolder(ViewGroup viewGroup) {
            super(viewGroup);
        }

        @Override
        public void onBind(RecommendedRoomItemBinding binding, RecommendRoomBean bean, int position) {
            // In the status dot's selector, selected is c_ff3dc8 and normal is c_32c5ff. Sex 1
            // uses normal, and every other value uses selected, so the dot always matches the
            // avatar ring colour set below.
            DrawableBuilder builder = DrawableBuilder.create().setRadius(20.0F);
            builder.setSolidColorRes(R.color.c_ff3dc8).selected();
            builder.setSolidColorRes(R.color.c_32c5ff).normal();
            builder.buildSelector(binding.onlineState);

            binding.title.setText(findRoomTypeName(bean));
            binding.title.setVisibility(View.VISIBLE);
            binding.onlineState.setVisibility(View.VISIBLE);
            if (bean.sex == 1) {
                DrawableBuilder.create().setShapeOval().setStrokeWidthAndColorRes(1.5f, R.color.c_32c5ff).buildDrawable(binding.picFrame);
                binding.onlineState.setSelected(false);
            } else {
                DrawableBuilder.create().setShapeOval().setStrokeWidthAndColorRes(1.5f, R.color.c_ff3dc8).buildDrawable(binding.picFrame);
                binding.onlineState.setSelected(true);
            }
            ImageLoader2.load(binding.pic, ConfigUtils.toThumbnailUrl(bean.headPic));

            // The click handler is rebound on every bind and captures this bean. It reports the
            // list click with the current time and then enters the bean's room.
            ClickUtils.bindClick(holder.itemView, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    long currentTime = System.currentTimeMillis();
                    MessageTracker.INSTANCE.reportOneRoomList("0", currentTime);
                    RoomNavigator.enterRoomFromCurrentActivity(bean.roomId);
                }
            });
        }
    }

    /**
     * 寻找roomTags[0]中相对应的roomTypeName
     *
     * @param bean 首页配房间bean
     */
    public final String findRoomTypeName(RecommendRoomBean bean) {
        // Any Throwable, such as a null tag list or a null tag id, is swallowed so the default
        // name is returned.
        try {
            if (bean.roomTags == null || bean.roomTags.size() == 0) {
                return AppUtils.getStringRes(R.string.chu_cp);
            }
            for (RoomTypeTagItemBean tagItemBean : roomTypeTags) {
                if (bean.roomType == tagItemBean.getRoomType() && bean.roomTags.size() > 0) {
                    // Only the first tag is compared. For a room of type 2 with tags ["a", "b"],
                    // the loop looks for id "a" among the tag infos of every type-2 entry, and
                    // returns the default name when none match.
                    String flg = bean.roomTags.get(0);
                    for (RoomTypeTagItemBean.TagInfoBeansBean info : tagItemBean.getTagInfoBeans()) {
                        if (info.getRoomTagId().equals(flg)) {
                            return info.getName();
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            // falls back to the default name below
        }
        return AppUtils.getStringRes(R.string.chu_cp);
    }
}
