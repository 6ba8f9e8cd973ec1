/*
 * Shows a room's fans in a paged recycler list and gives each row one action button chosen from
 * the viewer's relation to that fan. FansPresenter loads pages into showFans, which binds them
 * and, for a page requested from offset 0, keeps the reported total in offset. Later page requests
 * pass that stored value back, and onDestroy hands it to NewFansNotifier. Chat, pair-request and
 * other row actions go through two more presenters; their view callbacks dismiss the shared
 * loading dialog, and the success callbacks also rebind the list so the relation checks are read
 * again.
 */
package com.branebex.kuoquan.userCenter.activity;

import app.presenter.ComplexSubmitPresenter;
import app.presenter.RelationPresenter;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import app.gift.FriendListManager;
import app.gift.FriendManager;
import app.gift.FriendManager2;
import app.gift.NewFansNotifier;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.base.recyclerView.EasyRecyclerAndHolderView;
import com.branebex.kuoquan.bussinessModel.api.bean.PageBean;
import com.branebex.kuoquan.chat.activity.ChatActivity;
import com.branebex.kuoquan.friend.bean.ComplexSubmitBean;
import com.branebex.kuoquan.login.bean.User;
import com.branebex.kuoquan.userCenter.bean.Fans;

import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.DrawableBuilder;
import app.util.ImageLoader2;
import app.util.RoomNavigator;
import app.util.TimeUtils;

import app.config.AppConfigHolder;
import app.config2.ConfigUtils;

import app.dialog2.LoadingDialog;

import app.binding.ItemRoomFansBinding;
import app.binding.RoomFansBinding;

import app.contract2.ComplexEditContract;
import app.contract2.RoomSettingsContract;

import app.gift.panel.ComplexSubmitPopup;

import app.presenter5.FansPresenter;

import app.recycler.AdapterContracts;

import app.userpanel.FansContract;

import io.reactivex.functions.Consumer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 粉丝
 */
public class RoomFansActivity extends BaseActivity<RoomFansBinding>
    implements FansContract.FansView, ComplexEditContract.ComplexEditView, RoomSettingsContract.RoomSettingsView {

    /**
     * Page loader; its results come back through showFans or showFansEmpty.
     */
    public FansPresenter fansPresenter;
    public ComplexEditContract.ComplexEditListener complexEditListener;
    public RoomSettingsContract.RoomSettingsListener roomSettingsListener;
    /**
     * Total taken from the latest page that was requested at offset 0, and 0 until one arrives; it
     * is sent with every later page request and saved on destroy when positive.
     */
    public long offset;

    @Override
    public void initToolBar(BaseToolBar toolBar) {
        toolBar.setTitle("房间粉丝");
    }

    @Override
    public RoomFansBinding createBinding() {
        return RoomFansBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        binding.easyrecyclerandholderview.setFailedView(binding.failedView);
        // Each presenter takes this activity as its view, so its results land in the matching show
        // callbacks below.
        fansPresenter = new FansPresenter(this);
        complexEditListener = new ComplexSubmitPresenter(this);
        roomSettingsListener = new RelationPresenter(this);
        // Every view type gets the same FansHolder row.
        binding.easyrecyclerandholderview.setHolderFactory(new AdapterContracts.BaseHolderFactory() {
            @Override
            public AdapterContracts.BaseViewHolder2 createHolderForView(int viewType, ViewGroup parent) {
                return new FansHolder(parent).getHolder();
            }
        });
        binding.easyrecyclerandholderview.setOnRefreshListener(new AdapterContracts.ItemListener() {
            @Override
            public void onItemChanged(@NonNull EasyRecyclerAndHolderView view, RefreshLayout layout) {
                // Asks for the page at the list's current index, passing the total kept from the
                // first page so later pages use the same offset.
                fansPresenter.onFansChanged(offset, view.getIndex(), view.getPageSize());
            }

            @Override
            public void onItemSelected(@NonNull EasyRecyclerAndHolderView view, RefreshLayout layout) {
                // Restarts from the beginning with offset 0 and index 0; the answer then replaces
                // the stored total in showFans.
                fansPresenter.onFansChanged(0L, 0, view.getPageSize());
            }
        });
        // Starts the first load as soon as the views are wired.
        binding.easyrecyclerandholderview.autoRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The value is skipped while no first page has arrived, when offset is still 0.
        if (offset > 0) {
            NewFansNotifier.getInstance().saveFansJoinTime(offset);
        }
    }

    @Override
    public void showFans(long offset, PageBean<Fans> bean, long total) {
        // Only the reply to a request made at offset 0 resets the stored total; replies for later
        // pages keep it unchanged.
        if (offset == 0) {
            this.offset = total;
        }
        binding.easyrecyclerandholderview.bindPageBean(bean);
    }

    @Override
    public void showFansEmpty() {
        // The failed view set in initViews is shown, and the list is then refreshed.
        binding.easyrecyclerandholderview.showFailedLoading();
        binding.easyrecyclerandholderview.refresh();
    }

    @Override
    public void showRoomType(int roomType) {
        LoadingDialog.dismissLoading();
    }

    @Override
    public void showRoomStatus(int status) {
        LoadingDialog.dismissLoading();
        // Rebinds all rows so each one runs onBind again and reads the relation managers afresh.
        binding.easyrecyclerandholderview.notifyAdapterChanged();
    }

    @Override
    public void showRoomCount(int count) {

    }

    @Override
    public void showRoomLevel(int level) {

    }

    @Override
    public void showRoomCapacity(int capacity) {

    }

    @Override
    public void showRoomEmpty() {

    }

    @Override
    public void showEditStatus(int status) {
        LoadingDialog.dismissLoading();
    }

    @Override
    public void showEditSuccess() {
        LoadingDialog.dismissLoading();
        // After an edit succeeds, the rows are redrawn so a changed pending-request state shows
        // up.
        binding.easyrecyclerandholderview.notifyAdapterChanged();
    }

    /**
     * 粉丝信息
     */
    public class FansHolder extends AdapterContracts.BaseViewHolder2.ViewHolderBuilder<Fans, ItemRoomFansBinding> {

        /**
         * The default text colors of tvCp, kept so that a row reused after the dimmed "already
         * applied" state can get them back.
         */
        private final ColorStateList cpTextColors;

        public FansHolder(ViewGroup parent) {
            super(parent);
            cpTextColors = binding.tvCp.getTextColors();
            // 申请按钮：普通与选中两种背景
            DrawableBuilder builder = DrawableBuilder.create().setRadius(16.0F);
            // The unselected state uses the faint fill and the selected state uses the main color,
            // so the setSelected calls in onBind switch the background.
            builder.setSolidColorRes(R.color.c_1affffff).normal();
            builder.setSolidColorRes(R.color.c_bt_main_color).selected();
            builder.buildSelector(binding.tvCp);
        }

        @Override
        public void onBind(ItemRoomFansBinding binding, final Fans item, final int position) {
            // Rows are recycled, so vBg is set explicitly in both branches.
            if (NewFansNotifier.getInstance().isNewFan(item.createTime)) {
                binding.vBg.setVisibility(View.VISIBLE);
            } else {
                binding.vBg.setVisibility(View.GONE);
            }
            final User user = item.user;
            boolean isMyFriend = FriendManager2.getInstance().hasFriend(user.userId);
            // Four exclusive cases are checked in order: friend (chat), then FriendListManager
            // friend (recombine popup), then FriendManager friend (state button), then everyone
            // else (apply button). Each branch sets the visibility of all four action views
            // because the holder may still show another fan's state.
            if (isMyFriend) {
                binding.tvState.setVisibility(View.GONE);
                binding.tvYourCp.setVisibility(View.VISIBLE);
                binding.tvYourCp.setBackgroundResource(R.drawable.bg_eb53c3_r24);
                binding.tvYourCp.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
                binding.tvYourCp.setText(R.string.chat);
                binding.tvYourCp.setEnabled(true);
                ClickUtils.setOnClick(binding.tvYourCp, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        // The chat screen is opened with the user id as a string.
                        ChatActivity.start(RoomFansActivity.this, String.valueOf(user.userId));
                    }
                });
                binding.tvCp.setVisibility(View.GONE);
                binding.tvRecombine.setVisibility(View.GONE);
            } else {
                boolean isFriendCp = FriendListManager.getInstance().isFriend(user.userId);
                if (isFriendCp) {
                    binding.tvState.setVisibility(View.GONE);
                    binding.tvYourCp.setVisibility(View.GONE);
                    binding.tvCp.setVisibility(View.GONE);
                    binding.tvRecombine.setVisibility(View.VISIBLE);
                    binding.tvRecombine.setBackgroundResource(R.drawable.bg_user_card_complex);
                    binding.tvRecombine.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
                    ClickUtils.setOnClick(binding.tvRecombine, new Consumer<View>() {
                        @Override
                        public void accept(View v) throws Exception {
                            ComplexSubmitPopup submitPopup = new ComplexSubmitPopup(RoomFansActivity.this);
                            // The draft is keyed by the user id as a string; sending shows the
                            // loading dialog, which showEditStatus or showEditSuccess later
                            // dismisses.
                            submitPopup.restoreDraft(user.userId + "", new ComplexSubmitPopup.SendListener() {
                                @Override
                                public void onSend(PopupWindow popupWindow, String qp, List<ComplexSubmitBean> tempBeans, int index) {
                                    LoadingDialog.getInstance(RoomFansActivity.this).show();
                                    complexEditListener.onEditPopup(popupWindow, user.userId, 15, qp, tempBeans, index);
                                }
                            });
                            submitPopup.showAt(binding.tvRecombine);
                        }
                    });
                } else {
                    boolean isGameFriend = FriendManager.getInstance().isFriend(user.userId);
                    if (isGameFriend) {
                        binding.tvYourCp.setVisibility(View.GONE);
                        binding.tvCp.setVisibility(View.GONE);
                        binding.tvRecombine.setVisibility(View.GONE);
                        binding.tvState.setVisibility(View.VISIBLE);
                        // Selected so the state button uses its selected look.
                        binding.tvState.setSelected(true);
                        ClickUtils.setOnClick(binding.tvState, new Consumer<View>() {
                            @Override
                            public void accept(View view) throws Exception {
                                // Passes the row position along with the id, so the reply can
                                // refer to this row.
                                roomSettingsListener.onRoomError(user.userId + "", position, "");
                            }
                        });
                    } else {
                        binding.tvState.setVisibility(View.GONE);
                        binding.tvYourCp.setVisibility(View.GONE);
                        binding.tvCp.setVisibility(View.VISIBLE);
                        // A pending request gives the unselected (faint) background and a dimmed
                        // "already applied" label. Otherwise the row is selected (main color),
                        // gets the saved colors back and shows the sex-based label from the UI
                        // config.
                        boolean isApplyCp = FriendManager.getInstance().isApplyPending(user.userId);
                        if (isApplyCp) {
                            binding.tvCp.setSelected(false);
                            binding.tvCp.setText(R.string.already_apply);
                            binding.tvCp.setTextColor(AppUtils.getColor2(R.color.c_80ffffff));
                        } else {
                            binding.tvCp.setSelected(true);
                            binding.tvCp.setTextColor(cpTextColors);
                            binding.tvCp.setText(AppConfigHolder.getInstance().getUiConfig().getCpRelationLabel(user.getSex()));
                        }
                        ClickUtils.setOnClick(binding.tvCp, new Consumer<View>() {
                            @Override
                            public void accept(View view) throws Exception {
                                LoadingDialog.getInstance(RoomFansActivity.this).show();
                                // The apply click sends a request even while one is pending; the
                                // loading dialog stays up until an edit callback dismisses it.
                                complexEditListener.onEditResult(user.userId, 14, "");
                            }
                        });
                        binding.tvRecombine.setVisibility(View.GONE);
                    }
                }
            }
            ImageLoader2.loadImageWithPlaceholder(binding.ivPic, ConfigUtils.toThumbnailUrl(user.getHeadPic()), R.mipmap.ic_pic_default_oval);
            ClickUtils.setOnClick(binding.ivPic, new Consumer<View>() {
                @Override
                public void accept(View v) throws Exception {
                    RoomNavigator.openUserDetail(RoomFansActivity.this, user.userId, 0);
                }
            });
            // An empty or null signature hides the line instead of leaving an empty gap.
            if (TextUtils.isEmpty(user.userDesc)) {
                binding.tvPersonalSignature.setVisibility(View.GONE);
            } else {
                binding.tvPersonalSignature.setVisibility(View.VISIBLE);
                binding.tvPersonalSignature.setText(user.userDesc + "");
            }
            binding.tvName.setText(user.nickName);
            // Sex value 1 gives the male icon and a blue avatar border; every other value,
            // including 0, gives the female icon and a pink border.
            binding.ivSex.setImageResource(user.getSex() == 1 ? R.mipmap.ic_male : R.mipmap.ic_female);
            if (user.getSex() == 1) {
                binding.ivPic.setBorderColor(AppUtils.getColor2(R.color.c_32c3ff));
            } else {
                binding.ivPic.setBorderColor(AppUtils.getColor2(R.color.c_ff6fa6));
            }
            binding.llCity.setVisibility(View.VISIBLE);
            int age = TimeUtils.getAge(user.getBirthday());
            String constellation = TimeUtils.getConstellation(user.getBirthday());
            // The line becomes the age text from the age_d resource, then "·", then the
            // constellation, both taken from the same birthday.
            String format = String.format(AppUtils.getStringRes(R.string.age_d), age);
            binding.tvCity.setText(format + "·" + constellation);
        }
    }

}
