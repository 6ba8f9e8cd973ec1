/*
 * Shows a user's profile screen in one of two modes chosen by viewMode: 11535 builds the profile
 * from the signed-in user in SessionManager, and 11536 shows the user named by userId. initView
 * sets up a 12-column grid list, the toolbar fade and the two shared presenters, then initData
 * creates the mode's other presenters and starts its requests. Presenter callbacks store their
 * part of the data in fields (userDetail, giftWallMap, contracts) and ask
 * giftPresenter.bindUserDetail to rebuild the rows, and showDetailItems hands the finished row
 * list to the inner UserDetailAdapter. In 11536 mode the gift panel routes sends through
 * handleGiftSend and sendGift, and onGiftSent plays the animation and raises the charm score in
 * the header row. EventBus subscribers keep the own-profile view in step with session changes.
 */
package app.mention;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.UserApi;
import app.api.LantaRenApi;
import app.recycler.AdapterContracts.BaseViewHolder2;
import app.base.presenter.BasePresenter2;
import app.ui.base.BaseFragment;
import contract2.CustomChatContract;
import app.giftevent.GiftSentEvent;
import app.presenter6.ChatSendPresenter;
import app.gift.panel.ComplexSubmitPopup;
import app.config.AppConfigHolder;
import app.userpanel.AvatarContract;
import app.userpanel.GiftWallContract;
import app.userpanel.NicknameContract;
import app.userpanel.ProfileEditContract;
import app.userpanel.TagContract;
import app.userpanel.UserDetailContract;
import app.gift.contract.ContractPanelHelper;
import app.binding.ItemUserDetailContractListBinding;
import app.binding.ItemUserDetailPicListBinding;
import app.binding.ItemUserHighLightBinding;
import app.binding.UserDetailBinding;
import app.binding.UserDetailGiftBinding;
import app.binding.UserDetailNoDataItemBinding;
import app.binding.UserDetailTitleBinding;
import app.binding.UserDetailUserInfoBinding;
import user.detail.adapter.ContractHolder;
import user.detail.adapter.GiftWallHolder;
import user.detail.adapter.HighlightHolder;
import user.detail.adapter.NoDataHolder;
import user.detail.adapter.PicHolder;
import user.detail.adapter.TitleHolder;
import app.presenter5.GiftWallPresenter;
import app.presenter5.ItemActionPresenter;
import app.presenter5.PicUploadPresenter;
import app.presenter5.StringRequestPresenter;
import app.presenter5.TagPresenter;
import app.presenter5.UserDetailPresenter;
import app.dialog2.ListDialog;
import app.dialog2.LoadingDialog;
import app.dialog2.TwoButtonDialog;
import event.BackgroundChangedEvent;
import app.model.payload.ContractsChangedEvent;
import event.HeadPicChangedEvent;
import app.model.ListRefreshEvent;
import app.userevent.RefreshUserInfoEvent;
import app.event.RewardStatusChangedEvent;
import app.userevent.RoomJoinStats;
import event.SelfInfoChangedEvent;
import event.UserInfoUpdatedEvent;
import app.contract2.ComplexEditContract;
import app.presenter.ComplexSubmitPresenter;
import app.dialog4.GiftBiographyDialog;
import app.stats.GiftEvents;
import app.constants.GoodsTypeUtils;
import app.report.HighlightTracker;
import app.im.FriendApplyMessage;
import app.im.StateNoticeMessage;
import app.service.ImChatMessageBridge;
import app.service.ImSwitchManager;
import io.reactivex.functions.Consumer;
import app.level.LevelUtils;
import app.gift.ContractManager;
import app.gift.ContractManager2;
import app.gift.FriendManager2;
import app.gift.GoodsManager;
import app.gift.PackageManager2;
import app.gift.VoiceSwitchManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import observer.ResultObserver;
import push.PushChannelManager;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import report.StatsReporter;
import app.session.SessionManager;
import app.config2.ConfigUtils;
import login.SessionContract;
import login.UserLevelContract;
import userevent.AccessNumReadEvent;
import userevent.SelfInfoRefreshEvent;
import presenter.UserInfoPresenter2;
import presenter.UserLevelPresenter;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.ColorUtils;
import app.util.CropRequest;
import app.util.ImageLoader2;
import app.util.RoomNavigator;
import app.util.ScreenUtils;
import app.util.SpUtils;
import app.util.ToastHelper;
import app.vip2.AccessNumContract;
import app.vip3.VipAccessNumPresenter;
import app.goods.GoodsNumManager;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.bussinessModel.api.bean.UserContractInfoBean;
import com.branebex.kuoquan.chat.activity.ChatActivity;
import com.branebex.kuoquan.chat.bean.CustomChatHistoryBean;
import com.branebex.kuoquan.common.bean.ContractRelationship;
import com.branebex.kuoquan.common.bean.GoodsItemBean;
import com.branebex.kuoquan.friend.activity.RelationWallActivity;
import com.branebex.kuoquan.friend.bean.ComplexSubmitBean;
import com.branebex.kuoquan.gift.bean.BaseGiftPanelBean;
import com.branebex.kuoquan.gift.bean.PackageInfoBean;
import com.branebex.kuoquan.gift.view.GiftPanelView;
import com.branebex.kuoquan.login.bean.TokenBean;
import com.branebex.kuoquan.login.bean.User;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.login.bean.UserLevelBean;
import com.branebex.kuoquan.main.activity.BigImageActivity;
import com.branebex.kuoquan.main.activity.UserPicListPreviewActivity;
import com.branebex.kuoquan.userCenter.activity.ContractDetailActivity;
import com.branebex.kuoquan.userCenter.activity.EditUserInfoActivity;
import com.branebex.kuoquan.userCenter.activity.GradeHeadgearActivity;
import com.branebex.kuoquan.userCenter.activity.HighlightsTimesActivity;
import com.branebex.kuoquan.userCenter.activity.ReportActivity;
import com.branebex.kuoquan.userCenter.activity.UserPraiseListActivity;
import com.branebex.kuoquan.userCenter.bean.GiftWallInfo;
import com.branebex.kuoquan.userCenter.bean.GoodsNumInfoBean;
import com.branebex.kuoquan.userCenter.bean.UserDetailBean;
import com.branebex.kuoquan.userCenter.bean.UserDetailContractBean;
import com.branebex.kuoquan.userCenter.bean.UserDetailItem;
import com.branebex.kuoquan.userCenter.bean.UserDetailTitleBean;
import com.branebex.kuoquan.userCenter.bean.resp.ContractPitBean;
import com.branebex.kuoquan.userCenter.holder.UserDetailInfoHolder;
import com.branebex.kuoquan.userCenter.view.UserPicView;
import com.branebex.kuoquan.vip.activity.VisitorActivity;
import com.branebex.kuoquan.vip.bean.AccessNumBean;
import com.branebex.kuoquan.vip.bean.AccessUserBean;
import com.branebex.kuoquan.lantaren.bean.RoomInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Besides the presenter view contracts, the fragment is its own Consumer<View> click handler (see
 * accept) and the gift panel's SendUserProvider. Presenter fields are each created in initView or
 * in one branch of initData, so those belonging to the other mode stay null.
 */
public class UserDetailFragment extends BaseFragment<UserDetailBinding> implements
        UserDetailContract.UserDetailView, NicknameContract.NicknameView, TagContract.TagView, Consumer<View>,
        ComplexEditContract.ComplexEditView, UserLevelContract.View2, GiftWallContract.GiftWallView,
        ProfileEditContract.ProfileEditView, AvatarContract.AvatarView, AccessNumContract.View, SessionContract.View2, GiftPanelView.SendUserProvider {
    /**
     * Request code for EditUserInfoActivity; onActivityResult matches it to refresh the own
     * profile.
     */
    public static final int REQUEST_EDIT_USER = 1234;
    /**
     * Number of grid columns. The span lookup in initView gives header-like rows all 12, contract
     * rows 4 (three per line) and picture, highlight and gift rows 3 (four per line).
     */
    public static final short SPAN_COUNT = 12;
    /**
     * Scroll distance over which the toolbar and status bar fade in. If 90dp is 270px, scrolling
     * 135px gives alpha 0.5 and 270px or more gives 1.
     */
    public static final float COVER_HEIGHT = ScreenUtils.dpToPx(90.0F);
    // 11535: own profile, 11536: another user's profile
    public int viewMode = 11535;
    /**
     * In 11535 mode initData overwrites this with the session user's id before anything reads it.
     * Where an int is needed it goes through ColorUtils.parseInt.
     */
    public String userId;
    /**
     * Passed through unchanged to friendPresenter.onEditResult and onEditPopup when the friend
     * button is used.
     */
    public int contractType;
    /**
     * Last visitor-count result, kept so that a click on the visitor row can store its total as
     * the count already seen.
     */
    public AccessNumBean accessNum;
    public UserDetailAdapter adapter;
    /**
     * Rows drawn by the adapter; null until the first showDetailItems, and getItemCount reports 0
     * until then.
     */
    public List<UserDetailItem> items;
    /**
     * Null until showUserDetail or refreshUserDetail runs; menus, the gift button and most event
     * handlers check it before use.
     */
    public UserDetailBean userDetail;
    public List<UserDetailContractBean> contracts;
    /**
     * Starts as an empty map rather than null, so bindUserDetail gets a map even before
     * showGiftWall arrives.
     */
    public SparseArray<List<GiftWallInfo>> giftWallMap = new SparseArray<>();
    /**
     * Sum of every dy seen by the scroll listener, i.e. the list's vertical offset from the top.
     */
    public int scrollY = 0;
    /**
     * Last alpha applied to the header, compared in onScrolled so updates stop once it is already
     * fully opaque.
     */
    public float headerAlpha = 0f;
    /**
     * The three flags below are passed to every bindUserDetail call. 11536 mode sets all three to
     * true in initData, and onSwitchChanged toggles them from the section switches.
     */
    public boolean contractExpanded;
    public boolean giftExpanded;
    public boolean visitorExpanded;
    /**
     * Becomes true the first time the gift section reaches the top of the list, so that stats
     * event 7 is reported only once per fragment.
     */
    public boolean titleVisible = false;
    /**
     * Created in initData for 11536 mode only; it carries the moderation and picture-reset
     * requests from showMoreMenu and onPicLongClick.
     */
    public ProfileEditContract.ProfileEditPresenter userInfoPresenter;
    public NicknameContract.NicknamePresenter addBlackPresenter;
    public TagContract.TagPresenter blackRemovePresenter;
    /**
     * Created in 11535 mode; uploadBackground hands it the cropped file.
     */
    public PicUploadPresenter avatarUploader;
    /**
     * Created in initView. It takes profile data and expansion flags and produces the row list,
     * and it also sends gifts and unlocks contract pits.
     */
    public UserDetailContract.UserDetailPresenter giftPresenter;
    public GiftWallContract.GiftWallPresenter goodsPresenter;
    /**
     * Created in 11536 mode only, which is why onDestroy checks it for null before detaching.
     */
    public ComplexEditContract.ComplexEditListener friendPresenter;
    public UserLevelContract.Presenter roomPresenter;
    public SessionContract.Presenter wealthPresenter;
    /**
     * Only created when VoiceSwitchManager is enabled; otherwise the visitor row is hidden and
     * this stays null.
     */
    public AccessNumContract.Presenter visitorPresenter;

    /**
     * Stores the three values straight into fields. viewMode must be 11535 or 11536, because
     * initData has no branch for any other value.
     */
    public static UserDetailFragment newInstance(int viewMode, String userId, int contractType) {
        UserDetailFragment userDetailFragment = new UserDetailFragment();
        userDetailFragment.viewMode = viewMode;
        userDetailFragment.userId = userId;
        userDetailFragment.contractType = contractType;
        return userDetailFragment;
    }

    @Override
    public void showUserDetail(UserDetailBean model) {
        userDetail = model;
        giftPresenter.updateUserContracts(userId, model.contractInfoBeans);
        goodsPresenter.bindGiftWall(model.userRevenueGoodsList);
        // A userState of 2 shows the ban banner and routes its clicks to accept, which acts only
        // on the view ids it checks.
        if (model.userState == 2) {
            binding.userBanDesc.container.setVisibility(View.VISIBLE);
            ClickUtils.setClickListener(binding.userBanDesc.container, this);
            ClickUtils.setClickListener(binding.userBanDesc.root, this);
        } else {
            binding.userBanDesc.container.setVisibility(View.GONE);
        }
        updateFriendButton();
    }

    @Override
    public void showGiftWallError(int message) {
        LoadingDialog.getInstance(getContext()).dismiss();
    }

    @Override
    public void showGiftWall(SparseArray<List<GiftWallInfo>> giftMap) {
        giftWallMap = giftMap;
        giftPresenter.bindUserDetail(userDetail, giftMap, contracts, contractExpanded, giftExpanded, visitorExpanded);
    }

    @Override
    public void showContracts(List<UserDetailContractBean> contractList) {
        contracts = contractList;
        giftPresenter.bindUserDetail(userDetail, giftWallMap, contractList, contractExpanded, giftExpanded, visitorExpanded);
    }

    @Override
    public void showDetailItems(List<UserDetailItem> items) {
        binding.refreshLayout.finishRefresh();
        LoadingDialog.getInstance(getContext()).dismiss();
        this.items = items;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showProfileError(int reqCode) {
        LoadingDialog.getInstance(getContext()).dismiss();
        switch (reqCode) {
            case 160002:
                ToastHelper.showShort(AppUtils.getStringRes(R.string.please_check_your_permissions));
                break;
            case 160003:
                ToastHelper.showShort(AppUtils.getStringRes(R.string.can_not_reset_super_tube_or_patrol_tube_user));
                break;
            default:
                AppUtils.showRequestFailedToast(reqCode);
                break;
        }
    }


    @Override
    public void showUsersUnblocked(List<String> userIds) {
        LoadingDialog.getInstance(getContext()).dismiss();
        userDetail.black = false;
        ToastHelper.showShortResource(R.string.remove_black_success);
    }

    @Override
    public void showAvatarUrl(String url) {
        ToastHelper.showShort("自定义背景已经上传，审核通过后生效");
        LoadingDialog.getInstance(getActivity()).dismiss();
    }

    @Override
    public void showAvatarState() {
        LoadingDialog.getInstance(getActivity()).dismiss();
    }

    @Override
    public void showLevel(int reqCode) {
        binding.refreshLayout.finishRefresh();
        LoadingDialog.getInstance(getContext()).dismiss();
        AppUtils.showRequestFailedToast(reqCode);
    }

    @Override
    public void showLevels(List<UserLevelBean> levels) {
        SessionManager.getInstance().setUserLevels(levels);
        if (userDetail != null) {
            userDetail.levelList = levels;
        }
    }

    @Override
    public void showCurrentLevel(int level) {

    }

    @Override
    public void showGiftWallCount(int level) {

    }

    @Override
    public void showPitCount(int reqCode) {
        AppUtils.showRequestFailedToast(reqCode);
    }

    @Override
    public void showContract(UserDetailContractBean contractBean) {
        giftPresenter.updateUserContracts(userId, ContractManager2.getInstance().getContracts());
    }

    @Override
    public void showProfileSaved() {
        initData();
        LoadingDialog.getInstance(getContext()).dismiss();
        ToastHelper.showShortResource(R.string.text_room_op_success);
    }

    @Override
    public UserDetailBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return UserDetailBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        registerEventBus();
        if (viewMode == 11536) {
            binding.sendGiftText.setVisibility(View.VISIBLE);
            ClickUtils.setClickListener(binding.sendGiftText, this);
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), SPAN_COUNT);
        // Spans per row type, e.g. four picture rows at 3 columns each fill one 12-column line,
        // and three contract rows at 4 each do the same.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int itemViewType = adapter.getItemViewType(position);
                switch (itemViewType) {
                    case UserDetailItem.ITEM_TYPE_TITLE:
                    case UserDetailItem.ITEM_TYPE_NULL:
                    case UserDetailItem.ITEM_TYPE_USER_INFO:
                        return SPAN_COUNT;
                    case UserDetailItem.ITEM_TYPE_CONTRACT:
                        return 4;
                    case UserDetailItem.ITEM_TYPE_PIC_LIST:
                    case UserDetailItem.ITEM_TYPE_HIGHLIGHT:
                    case UserDetailItem.ITEM_TYPE_GIFT_HIGH_NOTIFY:
                    case UserDetailItem.ITEM_TYPE_GIFT_NOTIFY:
                    case UserDetailItem.ITEM_TYPE_GIFT_LOW:
                        return 3;
                    // Any view type not listed above takes a single column.
                    default:
                        return 1;
                }
            }
        });
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new UserDetailAdapter();
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Example: scrollY of 135 with a COVER_HEIGHT of 270px gives alpha 0.5, and
                // anything beyond 270 is clamped to 1.
                scrollY += dy;
                float alpha = scrollY / COVER_HEIGHT;
                if (alpha > 1f) {
                    alpha = 1f;
                }
                // Checks the first visible row only. Either a title row whose text starts with the
                // high_notify_gift string or a gift wall row counts as the gift section being
                // reached, and either case reports stats event 7 for the parsed user id.
                if (!titleVisible) {
                    RecyclerView.ViewHolder defaultHolder = recyclerView.findViewHolderForAdapterPosition(gridLayoutManager.findFirstVisibleItemPosition());
                    if (defaultHolder != null) {
                        if (defaultHolder instanceof TitleHolder && ((TitleHolder) defaultHolder).getTitleText().startsWith(AppUtils.getStringRes(R.string.high_notify_gift))) {
                            titleVisible = true;
                            StatsReporter.INSTANCE.report(ColorUtils.parseInt(userId), 7);
                        }
                        if (defaultHolder instanceof GiftWallHolder) {
                            titleVisible = true;
                            StatsReporter.INSTANCE.report(ColorUtils.parseInt(userId), 7);
                        }
                    }
                }
                // Once the header is fully opaque and the new value is also 1, further scrolling
                // does nothing. Scrolling back up drops alpha below 1, and updates resume.
                if (alpha >= 1 && headerAlpha >= 1) {
                    return;
                }
                binding.statusBarView.setAlpha(alpha);
                binding.toolbar.setToolBarAlpha(alpha);
                headerAlpha = alpha;
            }
        });
        giftPresenter = new UserDetailPresenter(this);
        goodsPresenter = new GiftWallPresenter(this);
        // Pull-to-refresh reruns the whole mode setup; the result callbacks call finishRefresh.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData();
            }
        });
        // The loader opened here is closed by whichever result callback arrives, e.g.
        // showDetailItems or an error handler.
        LoadingDialog.getInstance(getContext()).show();
        initData();
        initToolbar();
        // The panel asks getSendUser for the receiver, which is built from userDetail.
        binding.giftPanel.setGiftPanelSendUserInfoCallback(this);
        // Runs after initData so that in 11535 mode userId already holds the session user's id
        // when stats event 1 is reported.
        StatsReporter.INSTANCE.report(ColorUtils.parseInt(userId), 1);
    }

    /**
     * The toolbar starts fully transparent and the scroll listener fades it in. Own profile: the
     * menu offers editing (value 111) or a new background (222); another user's profile: the menu
     * opens showMoreMenu.
     */
    public final void initToolbar() {
        binding.toolbar.setBackgroundToolbar(R.color.c_background_two_level);
        binding.toolbar.setToolBarAlpha(0);
        binding.toolbar.hideLine();
        if (viewMode == 11535) {
            binding.toolbar.setMenuIcon(R.mipmap.ic_user_detail_edit, new Consumer<View>() {
                @Override
                public void accept(View v) throws Exception {
                    List<ListDialog.ListItem> items = new ArrayList<>();
                    items.add(new ListDialog.ListItem("修改个人资料", 111L));
                    items.add(new ListDialog.ListItem("更改背景", 222L));
                    new ListDialog(UserDetailFragment.this.getContext(), AppUtils.getStringRes(R.string.cancel), items, new ListDialog.OnItemSelectListener() {
                        @Override
                        public void onItemSelected(ListDialog.ListItem item, int selectedIndex) {
                            // Dispatches on the item's numeric value; a cancel or any other value
                            // does nothing.
                            switch ((int) item.value) {
                                case 111:
                                    navigator.startActivityForResult(EditUserInfoActivity.class, REQUEST_EDIT_USER);
                                    break;
                                case 222:
                                    uploadBackground();
                                    break;
                            }

                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show();
                }
            });
        } else {
            binding.toolbar.setMenuIcon(R.mipmap.ic_user_detail_more, new Consumer<View>() {
                @Override
                public void accept(View v) throws Exception {
                    showMoreMenu();
                }
            });
        }
    }

    /**
     * Crop is fixed to a 6:5 aspect. A picked file shows the loader and goes to avatarUploader,
     * and the result comes back through showAvatarUrl or showAvatarState. A failure only shows a
     * toast.
     */
    public final void uploadBackground() {
        CropRequest.CropRequestBuilder builder = CropRequest.CropRequestBuilder.create((BaseActivity) getActivity());
        builder.aspectX = 6;
        builder.aspectY = 5;
        AppUtils.showImagePickDialog(builder, new CropRequest.CropCallback() {
            @Override
            public void onFileReady(String path, File file) {
                LoadingDialog.getInstance(getActivity()).show();
                avatarUploader.onAvatarSelected(file);
            }

            @Override
            public void onFailure(Throwable e) {
                ToastHelper.showShort("更改背景失败");
            }
        });
    }

    /**
     * Needs the loaded profile, otherwise it does nothing. Entries depend on the fallback
     * channel's permissions and the UI config, and the red-tinted ones are the ban, reset and
     * add-to-blacklist actions.
     */
    public final void showMoreMenu() {
        if (userDetail == null) {
            return;
        }
        List<ListDialog.ListItem> items = new ArrayList<>();
        items.add(new ListDialog.ListItem(AppUtils.getStringRes(R.string.text_recommend_friend), 111L));
        if (PushChannelManager.getInstance().getFallbackChannel().canResetNickname() && AppConfigHolder.getInstance().getUiConfig().isNicknameResetEnabled()) {
            items.add(new ListDialog.ListItem(AppUtils.getStringRes(R.string.reset_user_nikename), 555L));
        }
        if (PushChannelManager.getInstance().getFallbackChannel().canResetDesc()) {
            items.add(new ListDialog.ListItem(AppUtils.getStringRes(R.string.reset_user_desc), 666L));
        }
        // Recommend and report both carry value 111, so the handler below tells entries apart by
        // their text, not their value.
        items.add(new ListDialog.ListItem(AppUtils.getStringRes(R.string.text_report), 111L));
        if (PushChannelManager.getInstance().getFallbackChannel().canBan()) {
            items.add(new ListDialog.ListItem(AppUtils.getStringRes(R.string.ban), 11L, R.color.c_e03520));
        }
        if (PushChannelManager.getInstance().getFallbackChannel().canResetHead()) {
            items.add(new ListDialog.ListItem(AppUtils.getStringRes(R.string.reset_user_head), 333L, R.color.c_e03520));
            items.add(new ListDialog.ListItem(AppUtils.getStringRes(R.string.reset_user_custom_bg), 444L, R.color.c_e03520));
        }
        // The last entry's label follows userDetail.black, which the blacklist callbacks keep
        // current.
        if (userDetail.black) {
            items.add(new ListDialog.ListItem(getString(R.string.remove_black), 222L));
        } else {
            items.add(new ListDialog.ListItem(getString(R.string.add_black), 222L, R.color.c_e03520));
        }
        ListDialog listDialog = new ListDialog(getActivity(), AppUtils.getStringRes(R.string.cancel), items, new ListDialog.OnItemSelectListener() {
            @Override
            public void onItemSelected(ListDialog.ListItem item, int selectedIndex) {
                // Ban runs as three steps: choose a ban time and reason, confirm in a dialog, then
                // send userDetail.userId, banTime and reason through
                // userInfoPresenter.onBirthdayUpdated.
                if (AppUtils.getStringRes(R.string.ban).equals(item.text)) {
                    AppUtils.showBanTimeDialog(getActivity(), new AppUtils.BanTimeCallback() {
                        @Override
                        public void onBanTimeSelected(long banTime, String reason) {
                            new TwoButtonDialog(getActivity()).setExtraText(R.string.ban_user_content).setConfirmListener(new TwoButtonDialog.OnConfirmClickListener() {
                                @Override
                                public void onConfirm(TwoButtonDialog dialog) {
                                    LoadingDialog.getInstance(getActivity()).show();
                                    userInfoPresenter.onBirthdayUpdated(userDetail.userId, banTime, reason);
                                }
                            }).setCancelListener(new TwoButtonDialog.OnCancelClickListener() {
                                @Override
                                public void onCancel(TwoButtonDialog dialog) {
                                    dialog.dismiss();
                                }
                            }).show();
                        }
                    });
                } else if (AppUtils.getStringRes(R.string.text_report).equals(item.text)) {
                    // DATA_ID is the reported user's id as a string; DATA_TYPE 1 is passed with
                    // it.
                    Bundle bundle = new Bundle();
                    bundle.putString("DATA_ID", String.valueOf(userDetail.userId));
                    bundle.putInt("DATA_TYPE", 1);
                    navigator.startActivityWithBundle(ReportActivity.class, bundle);
                } else {
                    // Head picture and custom background resets go out at once with the current
                    // value; nickname and description resets below ask for confirmation first.
                    if (AppUtils.getStringRes(R.string.reset_user_head).equals(item.text)) {
                        LoadingDialog.getInstance(getActivity()).show();
                        userInfoPresenter.onNicknameUpdated(userDetail.userId, userDetail.headPic);
                    } else if (AppUtils.getStringRes(R.string.reset_user_custom_bg).equals(item.text)) {
                        LoadingDialog.getInstance(getActivity()).show();
                        userInfoPresenter.onPairUpdated(userDetail.userId, userDetail.background, "");
                    } else if (AppUtils.getStringRes(R.string.reset_user_nikename).equals(item.text)) {
                        TwoButtonDialog dialog = new TwoButtonDialog(getActivity());
                        dialog.setExtraText(AppUtils.getStringRes(R.string.reset_user_nnike_confirm));
                        dialog.setConfirmListener(new TwoButtonDialog.OnConfirmClickListener() {
                            @Override
                            public void onConfirm(TwoButtonDialog dialog) {
                                LoadingDialog.getInstance(getActivity()).show();
                                userInfoPresenter.onCityUpdated(userDetail.userId, userDetail.nickName);
                            }
                        });
                        dialog.show();
                    } else if (AppUtils.getStringRes(R.string.reset_user_desc).equals(item.text)) {
                        TwoButtonDialog dialog = new TwoButtonDialog(getActivity());
                        dialog.setExtraText(AppUtils.getStringRes(R.string.reset_user_desc_confirm));
                        dialog.setConfirmListener(new TwoButtonDialog.OnConfirmClickListener() {
                            @Override
                            public void onConfirm(TwoButtonDialog dialog) {
                                LoadingDialog.getInstance(getActivity()).show();
                                userInfoPresenter.onSignUpdated(userDetail.userId, userDetail.userDesc);
                            }
                        });
                        dialog.show();
                    } else if (getString(R.string.remove_black).equals(item.text) || getString(R.string.add_black).equals(item.text)) {
                        // Removal goes straight to the request, while adding needs a confirmation
                        // first. showUsersUnblocked and showNicknameError then flip userDetail.black, which
                        // decides the label the next time the menu opens.
                        if (userDetail.black) {
                            LoadingDialog.getInstance(getActivity()).show();
                            List<String> userIds = new ArrayList<>();
                            userIds.add(userId);
                            blackRemovePresenter.unblockUsers(userIds);
                        } else {
                            TwoButtonDialog dialog = new TwoButtonDialog(getActivity());
                            dialog.setExtraText(getString(R.string.add_black_confirm));
                            dialog.setConfirmListener(new TwoButtonDialog.OnConfirmClickListener() {
                                @Override
                                public void onConfirm(TwoButtonDialog dialog) {
                                    LoadingDialog.getInstance(getActivity()).show();
                                    addBlackPresenter.onNicknameChecked(userId);
                                }
                            });
                            dialog.show();
                        }
                    } else if (getString(R.string.text_recommend_friend).equals(item.text)) {
                        // The relation wall opens with this user's id under CLEARUSERID. When it
                        // returns, a share message built from userDetail is sent to the chosen
                        // user through ChatSendPresenter, and its showChatHistory callback shows
                        // the success toast.
                        Bundle bundle = new Bundle();
                        bundle.putInt("CLEARUSERID", ColorUtils.parseInt(userId));
                        CropRequest.CropRequestBuilder.createWithDefaultActivity().build().navigateSavingState(RelationWallActivity.class, bundle, new CropRequest.IntentCallback() {
                            @Override
                            public void onResult(Intent data) {
                                // The chosen user's id; 0 if the result carries no such extra.
                                int uid = data.getIntExtra("UCropEntity_DATA_CURRENT_SAVE", 0);
                                CustomChatHistoryBean chatHistoryBean = CustomChatHistoryBean.createShareRingWallMessage(UserInfo.buildUserDetail(userDetail));
                                CustomChatContract.CustomChatView chatView = new CustomChatContract.CustomChatView() {
                                    @Override
                                    public void showChatItem(int position, CustomChatHistoryBean chatHistoryBean, boolean refresh, Object userInfo) {
                                    }

                                    @Override
                                    public void showChatHistory(CustomChatHistoryBean bean, boolean refresh) {
                                        ToastHelper.showShort("分享成功");
                                    }
                                };
                                ChatSendPresenter chatPresenter = new ChatSendPresenter(chatView);
                                chatPresenter.deleteChatMessage("" + uid, chatHistoryBean, false);
                            }
                        });
                    }
                }
            }

            @Override
            public void onCancel() {
            }
        });
        listDialog.show();
    }

    @Override
    public void showNicknameError(String message) {
        LoadingDialog.getInstance(getContext()).dismiss();
        userDetail.black = true;
        ToastHelper.showShortResource(R.string.add_black_success_tip);
    }

    /**
     * Needs userDetail to be loaded. A deleteUserId above 0 selects the popup flow below;
     * otherwise friendState picks the style. For example deleteUserId 0 with friendState 3 gives
     * the enabled chat button, and friendState 1 gives a disabled already-applied label in either
     * branch.
     */
    public final void updateFriendButton() {
        binding.friendStateText.setVisibility(View.VISIBLE);
        if (userDetail.deleteUserId > 0) {
            if (userDetail.friendState != 1) {
                binding.friendStateText.setBackgroundResource(R.drawable.bg_user_card_complex);
                binding.friendStateText.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
                binding.friendStateText.setText(AppUtils.getStringRes(R.string.complex));
                binding.friendStateText.setEnabled(true);
                ClickUtils.setClickListener(binding.friendStateText, new Consumer<View>() {
                    @Override
                    public void accept(View v) throws Exception {
                        ComplexSubmitPopup popup = new ComplexSubmitPopup(getActivity());
                        // The popup is keyed by the user id string so that a draft for this user
                        // is restored; sending shows the loader and passes content, images and the
                        // isSeeWordAfterCharge flag to friendPresenter.
                        popup.restoreDraft("" + userId, new ComplexSubmitPopup.SendListener() {
                            @Override
                            public void onSend(PopupWindow window, String content, List<ComplexSubmitBean> images, int isSeeWordAfterCharge) {
                                LoadingDialog.getInstance(getActivity()).show();
                                if (contractType == 11) {
                                    friendPresenter.onEditPopup(window, ColorUtils.parseInt(userId), 11, content, images, isSeeWordAfterCharge);
                                } else {
                                    friendPresenter.onEditPopup(window, ColorUtils.parseInt(userId), contractType, content, images, isSeeWordAfterCharge);
                                }
                            }
                        });
                        popup.showAt(binding.friendStateText);
                    }
                });
            } else {
                binding.friendStateText.setBackgroundResource(R.drawable.bg_afbecf_r24);
                binding.friendStateText.setText(R.string.already_apply);
                binding.friendStateText.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
                binding.friendStateText.setEnabled(false);
            }
        } else {
            // States 0 and 5 offer the CP request labelled by the user's sex, 1 is disabled, and 2
            // to 4 open chat. Any other value keeps the background, text and listener from the
            // previous call, with the view made visible.
            switch (userDetail.friendState) {
                case 0:
                case 5:
                    binding.friendStateText.setBackgroundResource(R.drawable.bg_user_card_chu_cp);
                    binding.friendStateText.setText(AppConfigHolder.getInstance().getUiConfig().getCpRelationLabel(userDetail.getSex()));
                    binding.friendStateText.setTextColor(AppUtils.getColor2(R.color.c_text_color_black));
                    binding.friendStateText.setEnabled(true);
                    ClickUtils.setClickListener(binding.friendStateText, new Consumer<View>() {
                        @Override
                        public void accept(View v) throws Exception {
                            LoadingDialog.getInstance(getActivity()).show();
                            if (contractType == 11) {
                                friendPresenter.onEditResult(ColorUtils.parseInt(userId), 11, "");
                            } else {
                                friendPresenter.onEditResult(ColorUtils.parseInt(userId), contractType, "");
                            }
                        }
                    });
                    break;
                case 1:
                    binding.friendStateText.setBackgroundResource(R.drawable.bg_user_card_chu_cp_un_enable);
                    binding.friendStateText.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
                    binding.friendStateText.setText(R.string.already_apply);
                    binding.friendStateText.setEnabled(false);
                    break;
                case 2:
                case 3:
                case 4:
                    binding.friendStateText.setBackgroundResource(R.drawable.bg_eb53c3_r24);
                    binding.friendStateText.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
                    binding.friendStateText.setText(R.string.chat);
                    binding.friendStateText.setEnabled(true);
                    ClickUtils.setClickListener(binding.friendStateText, new Consumer<View>() {
                        @Override
                        public void accept(View v) throws Exception {
                            ChatActivity.start(getActivity(), String.valueOf(userDetail.userId));
                        }
                    });
                    break;
            }
        }
    }

    @Override
    public void showTabState(int result) {
        binding.refreshLayout.finishRefresh();
        LoadingDialog.getInstance(getContext()).dismiss();
    }

    @Override
    public void showUser(User user) {
        if (binding.refreshLayout == null) {
            return;
        }
        LoadingDialog.getInstance(getContext()).dismiss();
        binding.refreshLayout.finishRefresh();
        SessionManager.getInstance().setSelfUser(user);
        refreshUserDetail();
    }

    @Override
    public void onSessionUpdated(int code, Object data, TokenBean token, int type) {
        if (binding.refreshLayout == null) {
            return;
        }
        LoadingDialog.getInstance(getContext()).dismiss();
        binding.refreshLayout.finishRefresh();
        refreshUserDetail();
    }

    @Override
    public void showEditStatus(int result) {
        LoadingDialog.getInstance(getContext()).dismiss();
        switch (result) {
            case 30012:
                ToastHelper.showShortResource(R.string.text_apply_reach_limit);
                break;
            default:
                AppUtils.showRequestFailedToast(result);
                break;
        }
    }

    @Override
    public void showEditSuccess() {
        LoadingDialog.getInstance(getContext()).dismiss();
        userDetail.friendState = 1;
        userDetail.deleteUserId = 0;
        updateFriendButton();
    }

    @Override
    public void showUnblockError(int result) {
        LoadingDialog.getInstance(getContext()).dismiss();
        AppUtils.showRequestFailedToast(result);
    }

    @Override
    public void showWealth(int reqCode) {
        LoadingDialog.getInstance(getContext()).dismiss();
        switch (reqCode) {
            case 130008:
                ToastHelper.showShort("该契约位已解锁");
                break;
            case 130012:
                GoodsNumManager.getInstance().refreshFromServer();
                AppUtils.showBalanceInsufficientDialog(getContext());
                break;
            default:
                AppUtils.showRequestFailedToast(reqCode);
                break;
        }
    }

    @Override
    public void accept(View v) throws Exception {
        int id = v.getId();
        if (id == R.id.iv_ban_back) {
            handleBack();
        } else if (id == R.id.tv_send_gift) {
            if (userDetail == null) {
                return;
            }
            binding.giftPanel.setReceiver(UserInfo.buildUserDetail(userDetail));
            binding.giftPanel.show();
            GiftEvents.INSTANCE.showScene(GiftEvents.GiftScene.USER_DETAIL, binding.giftPanel.hasGoods());
        } else if (id == R.id.ll_who_see_me) {
            navigator.startActivity(VisitorActivity.class);
            if (accessNum != null) {
                SpUtils.getInstance().putInt("KEY_ACCESS_NUM_LAST", accessNum.getTotalNum());
                EventBus.getDefault().post(new AccessNumReadEvent());
                updateVisitorView(accessNum);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_EDIT_USER) {
            refreshUserDetail();
            getActivity().setResult(Activity.RESULT_OK);
        }
    }

    @Override
    public void showGiftPanel(BaseGiftPanelBean gift, int sendId, boolean isMulti, GoodsNumInfoBean payBean, int payType) {
        switch (payType) {
            case 1:
                GoodsNumManager.getInstance().setNumOfType100(payBean.getGoodsNum());
                binding.giftPanel.refreshBalance();
                break;
            case 2:
                if (gift.isDressUp()) {
                    PackageManager2.getInstance().reloadPackages(false);
                } else {
                    PackageManager2.getInstance().updateGoodsNum(payBean.getGoodsId(), payBean.getGoodsNum());
                    binding.giftPanel.refreshPackages();
                }
                break;
        }
        GoodsItemBean goodsItemBean = gift.getGoodsInfo();
        if (GoodsTypeUtils.checker.isContractGoods(gift.getGoodsType())) {
            goodsItemBean = GoodsManager.getInstance().getGoods(112, gift.getRealGoodId());
            if (goodsItemBean == null) {
                goodsItemBean = gift.getGoodsInfo();
            }
        }
        onGiftSent(gift, goodsItemBean, sendId);

    }

    @Override
    public void showGiftSendResult(BaseGiftPanelBean gift, GoodsItemBean goodsItemBean, int sendId, boolean isMulti, GoodsNumInfoBean numBean) {
        if (gift.isDressUp()) {
            PackageManager2.getInstance().reloadPackages(false);
        } else {
            PackageManager2.getInstance().updateGoodsNum(numBean.getGoodsId(), numBean.getGoodsNum());
            binding.giftPanel.refreshPackages();
        }
        onGiftSent(gift, goodsItemBean, sendId);
    }

    @Override
    public void showRankPosition(int reqCode, int type) {
        switch (reqCode) {
            case 300:
            case 60003:
                if (type == 1) {
                    GoodsNumManager.getInstance().refreshFromServer();
                    AppUtils.showBalanceInsufficientDialog(getContext());
                } else {
                    ToastHelper.showShortResource(R.string.text_package_limit);
                }
                break;
            case 60009:
                ToastHelper.showShort("物品不可赠送");
                break;
            case 60020:
                ToastHelper.showShort("商城物品不存在");
                break;
            case 60023:
                ToastHelper.showShort("物品不可用(被禁用)");
                break;
            case 60028:
                ToastHelper.showShort("送礼中错误");
                break;
            case 60045:
                ToastHelper.showShort("用户物品背包不存在");
                break;
            default:
                AppUtils.showRequestFailedToast(reqCode);
                break;
        }
    }

    /**
     * Contract goods need a relationship rule first: the chosen rule rewrites the gift's contract
     * goods id and its goodsSendId is passed on as sendNum. Other goods go straight to sendGift.
     */
    public final void handleGiftSend(String userId, BaseGiftPanelBean selectedGift, boolean isMulti, int sendNum, int selectedIndex) {
        if (GoodsTypeUtils.checker.isContractGoods(selectedGift.getGoodsType())) {
            ContractPanelHelper relationHelper = new ContractPanelHelper(new ContractPanelHelper.RuleSelectListener() {
                @Override
                public void onItemSelected(@NonNull ContractRelationship.Item rule) {
                    selectedGift.updateContractGoodsId(rule.goodsId);
                    sendGift(userId, selectedGift, isMulti, rule.goodsSendId, selectedIndex);
                }
            });
            relationHelper.showRelationship(requireActivity(), selectedGift);
            return;
        }
        sendGift(userId, selectedGift, isMulti, sendNum, selectedIndex);
    }

    /**
     * Looks up an existing contract with the user. No contract, or goods that fit the existing
     * contract's type, send at once; otherwise the user must confirm changing the contract. Multi
     * sends go through onGiftSent and need selectedGift to be a PackageInfoBean; single sends go
     * through onGiftSelected with sendNum as the count. The request itself uses the userId field.
     */
    public final void sendGift(String userId, BaseGiftPanelBean selectedGift, boolean isMulti, int sendNum, int selectedIndex) {
        UserContractInfoBean userContract = ContractManager2.getInstance().findContract(ColorUtils.parseInt(userId));
        if (userContract == null) {
            if (isMulti) {
                this.giftPresenter.onGiftSent(this.userId, (PackageInfoBean) selectedGift, 1, selectedIndex, LantaRenApi.toUserJsonString(UserInfo.buildSelf()));
            } else {
                giftPresenter.onGiftSelected(this.userId, selectedGift, 1, selectedIndex, 1, sendNum, LantaRenApi.toUserJsonString(UserInfo.buildSelf()));
            }
        } else if (ContractManager.getInstance().isContractGoods(userContract.getContractType(), selectedGift.getRealGoodId())) {
            if (isMulti) {
                this.giftPresenter.onGiftSent(this.userId, (PackageInfoBean) selectedGift, 1, selectedIndex, LantaRenApi.toUserJsonString(UserInfo.buildSelf()));
            } else {
                giftPresenter.onGiftSelected(this.userId, selectedGift, 1, selectedIndex, 1, sendNum, LantaRenApi.toUserJsonString(UserInfo.buildSelf()));
            }
        } else {
            TwoButtonDialog twoButtonDialog = new TwoButtonDialog(getActivity()).setExtraText(R.string.text_change_contract_confirm);
            twoButtonDialog.setConfirmListener(new TwoButtonDialog.OnConfirmClickListener() {
                @Override
                public void onConfirm(TwoButtonDialog dialog) {
                    if (isMulti) {
                        giftPresenter.onGiftSent(UserDetailFragment.this.userId, (PackageInfoBean) selectedGift, 1, selectedIndex, LantaRenApi.toUserJsonString(UserInfo.buildSelf()));
                    } else {
                        giftPresenter.onGiftSelected(UserDetailFragment.this.userId, selectedGift, 1, selectedIndex, 1, sendNum, LantaRenApi.toUserJsonString(UserInfo.buildSelf()));
                    }
                }
            });
            twoButtonDialog.show();
        }
    }

    /**
     * The panel is hidden first, so a null goods still closes it. Goods type 2 or a type matched
     * by hasMatchingGoodsTypeKey plays on the gift track with the count, and special goods are
     * queued as a high gift.
     */
    public final void onGiftSent(BaseGiftPanelBean panelBean, GoodsItemBean goods, int sendNum) {
        binding.giftPanel.hide();
        if (goods == null) {
            return;
        }
        if (goods.getGoodsType() == 2 || AppUtils.hasMatchingGoodsTypeKey(goods.getGoodsType())) {
            binding.giftShow.showGiftOnTrack(UserInfo.buildSelf(), UserInfo.buildUserDetail(userDetail), goods, sendNum, 0L, 0);
        } else if (GoodsTypeUtils.checker.isSpecialGoods(goods.getGoodsType())) {
            binding.giftShow.enqueueHighGift(UserInfo.buildSelf(), UserInfo.buildUserDetail(userDetail), goods);
        }
        // Price falls back to the panel price when the goods worth is 0, e.g. worth 0, panel price
        // 5 and count 3 give 15.
        int sendPrice = goods.getGoodsWorth() * sendNum;
        if (sendPrice == 0) {
            sendPrice = panelBean.getGoodsPrice() * sendNum;
        }
        if (userDetail != null) {
            // For matched goods types the gift also becomes a chat message when the IM switch is
            // on, a GiftSentEvent is posted, and the price is added to the friend integral.
            if (AppUtils.hasMatchingGoodsTypeKey(goods.goodsType)) {
                CustomChatHistoryBean giftBean = CustomChatHistoryBean.createSelfGiftMessage(goods.getGoodsId(), goods.goodsType, sendNum, goods.getGoodsWorth());
                if (ImSwitchManager.INSTANCE.isSwitchEnabled()) {
                    ImChatMessageBridge.INSTANCE.sendTimedContent(userId, giftBean.toGiftMessage(), System.currentTimeMillis(), null);
                }
                EventBus.getDefault().post(new GiftSentEvent(userId));
                FriendManager2.getInstance().addFriendIntegral(ColorUtils.parseInt(userId), sendPrice);
            }
            // The price is added to the level of type 2 and the header row 0 is redrawn, e.g. a
            // score of 100 plus a price of 15 gives 115.
            int charmScore = LevelUtils.getCharmScore(userDetail.levelList);
            LevelUtils.setScoreOfType(userDetail.levelList, 2, charmScore + sendPrice);
            adapter.notifyItemChanged(0);
        }
    }

    /**
     * Back closes an open gift panel first, and only otherwise passes the press to the activity.
     */
    public void handleBack() {
        if (binding.giftPanel.getVisibility() == View.VISIBLE) {
            binding.giftPanel.hide();
        } else {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (friendPresenter != null) {
            ((BasePresenter2) friendPresenter).detachView(this);
        }
        try {
            if (binding.giftShow != null) {
                binding.giftShow.clearQueues();
            }
        } catch (Throwable tx) {
        }
    }


    /**
     * Only the own profile is rebuilt from the session user; in 11536 mode this returns at once. A
     * missing session user finishes the activity. The rows are rebuilt with the current gift wall,
     * contracts and flags.
     */
    public final void refreshUserDetail() {
        if (viewMode != 11535) {
            return;
        }
        User user = SessionManager.getInstance().getSelfUser();
        if (user == null) {
            ToastHelper.showShortResource(R.string.data_error);
            getActivity().finish();
        } else {
            userDetail = UserDetailBean.build(user);
            giftPresenter.bindUserDetail(userDetail, giftWallMap, contracts, contractExpanded, giftExpanded, visitorExpanded);
        }
    }

    /**
     * Runs on open, on pull-to-refresh and after several successful actions, and each run creates
     * that mode's presenters again. In 11535 mode a missing session user triggers a background
     * fetch and closes the screen; otherwise userId is taken from the session before any request
     * uses it.
     */
    public final void initData() {
        switch (viewMode) {
            case 11535:
                User user = SessionManager.getInstance().getSelfUser();
                if (user == null) {
                    ToastHelper.showShortResource(R.string.data_error);
                    SessionManager.getInstance().fetchSelfUserInfo(false);
                    getActivity().finish();
                    return;
                }
                userId = String.valueOf(user.userId);
                roomPresenter = new UserLevelPresenter(this);
                wealthPresenter = new UserInfoPresenter2(this);
                avatarUploader = new PicUploadPresenter(this);
                // The visitor count is requested only when VoiceSwitchManager is enabled;
                // otherwise both visitor views are hidden.
                if (VoiceSwitchManager.INSTANCE.isEnabled()) {
                    visitorPresenter = new VipAccessNumPresenter(this);
                    visitorPresenter.loadAccessNum();
                } else {
                    binding.whoSeeLayout.setVisibility(View.GONE);
                    binding.whoSeeNewAddText.setVisibility(View.GONE);
                }
                // The own room is fetched into SessionManager; API errors are ignored and leave
                // the stored room as it was.
                UserApi.getSelfRoom(new ResultObserver<RoomInfo>() {
                    @Override
                    public void onSuccess(RoomInfo o) {
                        SessionManager.getInstance().updateRoomInfo(o);
                    }

                    @Override
                    public void onApiError(ApiException e) {
                    }
                });
                goodsPresenter.refreshGiftWall();
                roomPresenter.refresh();
                wealthPresenter.clearSession();
                // Contracts are shown from ContractManager2's list only when the UI config makes
                // them visible.
                if (AppConfigHolder.getInstance().getUiConfig().isContractsVisible()) {
                    giftPresenter.updateUserContracts(userId, ContractManager2.getInstance().getContracts());
                }
                ClickUtils.setClickListener(binding.whoSeeLayout, this);
                break;
            case 11536:
                // All three sections start expanded when viewing another user.
                contractExpanded = true;
                visitorExpanded = true;
                giftExpanded = true;
                userInfoPresenter = new ItemActionPresenter(this);
                blackRemovePresenter = new TagPresenter(this);
                addBlackPresenter = new StringRequestPresenter(this);
                friendPresenter = new ComplexSubmitPresenter(this);
                binding.whoSeeLayout.setVisibility(View.GONE);
                binding.giftPanel.setGiftPanelCallback(new GiftPanelView.GiftSendCallback() {
                    @Override
                    public void onSendGift(BaseGiftPanelBean selectedGift, int selectedTabIndex, boolean isMulti, boolean isRandom, int userCount, int selectedIndex, UserInfo user, boolean isContract, int contractId, int recommendIndex) {
                        if (isMulti) {
                            if (isRandom) {
                                giftPresenter.onGiftSelected(userId, selectedGift, selectedTabIndex, selectedIndex, 2, userCount, LantaRenApi.toUserJsonString(UserInfo.buildSelf()));
                            } else if (GoodsTypeUtils.checker.isSpecialGoods(selectedGift.getGoodsType())) {
                                handleGiftSend(userId, selectedGift, true, userCount, selectedIndex);
                            } else {
                                giftPresenter.onGiftSent(userId, (PackageInfoBean) selectedGift, selectedTabIndex, selectedIndex, LantaRenApi.toUserJsonString(UserInfo.buildSelf()));
                            }
                        } else {
                            if (GoodsTypeUtils.checker.isSpecialGoods(selectedGift.getGoodsType())) {
                                handleGiftSend(userId, selectedGift, false, userCount, selectedIndex);
                            } else {
                                giftPresenter.onGiftSelected(userId, selectedGift, selectedTabIndex, selectedIndex, 1, userCount, LantaRenApi.toUserJsonString(UserInfo.buildSelf()));
                            }

                        }
                    }
                });
                giftPresenter.onGiftPanelOpen(userId);
                break;
        }
    }

    @Override
    public void hideAccessViews(int code) {
        binding.whoSeeNewAddText.setVisibility(View.GONE);
        binding.whoSeeLayout.setVisibility(View.GONE);
    }

    @Override
    public void updateVisitorView(@Nullable AccessNumBean bean) {
        if (bean == null || bean.getTotalNum() == 0) {
            binding.whoSeeNewAddText.setVisibility(View.GONE);
            binding.whoSeeLayout.setVisibility(View.GONE);
            return;
        }
        this.accessNum = bean;
        int lastNum = SpUtils.getInstance().getIntOrDefault("KEY_ACCESS_NUM_LAST", 0);
        binding.whoSeeLayout.setVisibility(View.VISIBLE);
        binding.whoSeeNumText.setText("谁看过我 " + bean.getTotalNum());
        AccessUserBean accessUserBean = bean.getLastVisitor();
        if (accessUserBean == null) {
            ImageLoader2.loadImage(binding.whoSeeAvatar, R.mipmap.ic_default_main);
        } else {
            if (!SessionManager.getInstance().getSelfUser().vipState) {
                binding.whoSeeAvatar.setImageResource(R.mipmap.ic_pic_blur);
            } else {
                if (accessUserBean.getVipState() && accessUserBean.getAccessHidden()) {
                    int dkLevel = LevelUtils.getLevelOfType(accessUserBean.getLevelList(), (byte) 6);
                    int selfDkLevel = LevelUtils.getLevelOfType(SessionManager.getInstance().getUserLevels(), (byte) 6);
                    if (dkLevel < selfDkLevel) {
                        ImageLoader2.loadImage(
                                binding.whoSeeAvatar,
                                ConfigUtils.toResizedImageUrl(accessUserBean.getHeadPic(), 200),
                                R.mipmap.ic_pic_default_oval
                        );
                    } else {
                        binding.whoSeeAvatar.setImageResource(R.mipmap.ic_pic_blur);
                    }
                } else {
                    ImageLoader2.loadImage(
                            binding.whoSeeAvatar,
                            ConfigUtils.toResizedImageUrl(accessUserBean.getHeadPic(), 200),
                            R.mipmap.ic_pic_default_oval
                    );
                }
            }
        }
        // The badge needs a positive difference and an earlier stored total, e.g. total 15 with 10
        // stored shows 5, while a first view with nothing stored (0) shows no badge.
        int add = bean.getTotalNum() - lastNum;
        if (add > 0 && lastNum > 0) {
            binding.whoSeeNewAddText.setVisibility(View.VISIBLE);
            binding.whoSeeNewAddText.setText(String.format(AppUtils.getStringRes(R.string.add_d), add));
        } else {
            binding.whoSeeNewAddText.setVisibility(View.GONE);
        }
    }

    @Override
    public void showGiftCount(int code) {
        giftPresenter.bindUserDetail(userDetail, giftWallMap, contracts, contractExpanded, giftExpanded, visitorExpanded);
    }

    @Override
    public void showNicknameState(int result) {
        LoadingDialog.getInstance(getContext()).dismiss();
        AppUtils.showRequestFailedToast(result);
    }

    @Override
    public void showAvatarFrame(int code) {
        LoadingDialog.getInstance(getContext()).dismiss();
        if (viewMode == 11535) {
            // After a pit is unlocked the contracts are shown again. The own profile uses the manager's list;
            // another user's profile uses the loaded detail's list, which needs userDetail.
            giftPresenter.updateUserContracts(userId, ContractManager2.getInstance().getContracts());
        } else if (viewMode == 11536) {
            giftPresenter.updateUserContracts(userId, userDetail.contractInfoBeans);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshUserInfoEvent event) {
        refreshUserDetail();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelfInfoRefreshEvent event) {
        refreshUserDetail();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FriendApplyMessage event) {
        // Events for other users, or arriving before the detail is loaded, are ignored.
        if (userDetail == null || event.toUserId != userDetail.userId) {
            return;
        }
        userDetail.friendState = event.friendState;
        updateFriendButton();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ListRefreshEvent event) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelfInfoChangedEvent event) {
        if (viewMode != 11535 || userDetail == null) {
            return;
        }
        adapter.notifyItemChanged(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HeadPicChangedEvent event) {
        if (viewMode != 11535 || userDetail == null) {
            return;
        }
        userDetail.headPic = SessionManager.getInstance().getSelfUser().headPic;
        adapter.notifyItemChanged(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfoUpdatedEvent event) {
        if (viewMode != 11535) {
            return;
        }
        refreshUserDetail();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomJoinStats event) {
        if (viewMode != 11535) {
            return;
        }
        refreshUserDetail();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RewardStatusChangedEvent event) {
        if (viewMode != 11535) {
            return;
        }
        refreshUserDetail();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContractsChangedEvent event) {
        if (viewMode != 11535) {
            return;
        }
        giftPresenter.updateUserContracts(userId, ContractManager2.getInstance().getContracts());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StateNoticeMessage event) {
        if (viewMode != 11535) {
            return;
        }
        User user = SessionManager.getInstance().getSelfUser();
        userDetail.nickName = user.nickName;
        userDetail.userDesc = user.userDesc;
        adapter.notifyItemChanged(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BackgroundChangedEvent event) {
        String url = event.url;
        if (TextUtils.isEmpty(url)) {
            return;
        }
        SessionManager.getInstance().getSelfUser().background = url;
        userDetail.background = url;
        adapter.notifyItemChanged(0);
    }

    @Override
    public UserInfo getSendUser() {
        return UserInfo.buildUserDetail(userDetail);
    }

    /**
     * Reads rows from the outer items field and acts as the listener for every holder type, so
     * clicks in any row come back to the fragment's state.
     */
    public class UserDetailAdapter extends RecyclerView.Adapter<BaseViewHolder2> implements UserDetailInfoHolder.RoomActionListener,
            PicHolder.PicListener, ContractHolder.ContractListener, GiftWallHolder.GiftListener,
            TitleHolder.TitleListener {

        @Override
        public int getItemViewType(int position) {
            switch (items.get(position).getDataType()) {
                case 1:
                    return 500;
                case 3:
                    return 501;
            }
            return items.get(position).getItemType().shortValue();
        }

        @NonNull
        @Override
        public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // One holder class per type, with the three gift section types sharing GiftWallHolder.
            // Holders that look different per mode receive viewMode.
            switch (viewType) {
                case UserDetailItem.ITEM_TYPE_TITLE:
                    return new TitleHolder(UserDetailTitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), viewMode, this);
                case UserDetailItem.ITEM_TYPE_NULL:
                    return new NoDataHolder(UserDetailNoDataItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                case UserDetailItem.ITEM_TYPE_USER_INFO:
                    return new UserDetailInfoHolder(UserDetailUserInfoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), viewMode, this);
                case UserDetailItem.ITEM_TYPE_CONTRACT:
                    return new ContractHolder(ItemUserDetailContractListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), viewMode, this);
                case UserDetailItem.ITEM_TYPE_PIC_LIST:
                    return new PicHolder(ItemUserDetailPicListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), this);
                case UserDetailItem.ITEM_TYPE_HIGHLIGHT:
                    return new HighlightHolder(ItemUserHighLightBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), this);
                case UserDetailItem.ITEM_TYPE_GIFT_HIGH_NOTIFY:
                case UserDetailItem.ITEM_TYPE_GIFT_NOTIFY:
                case UserDetailItem.ITEM_TYPE_GIFT_LOW:
                    return new GiftWallHolder(UserDetailGiftBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), viewMode, this);
            }

            return null;
        }


        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
            holder.bind(items.get(position), position);
        }

        @Override
        public int getItemCount() {
            // Null before the first showDetailItems, which counts as no rows.
            return items == null ? 0 : items.size();
        }

        @Override
        public void onWealthClick() {
            Bundle bundle = new Bundle();
            bundle.putString("DATA_USER_ID", userId);
            navigator.startActivityWithBundle(GradeHeadgearActivity.class, bundle);
        }

        @Override
        public void onCharmClick() {

            HashMap<String, String> params = new HashMap<>();
            params.put("rank1", userDetail.relation ? "0" : "1");
            params.put("rank2", userDetail.milepostState ? "0" : "1");
            params.put("is_self", viewMode == 11535 ? "1" : "0");
            params.put("to_user_id", userId);
            RoomNavigator.openWebViewWithParams(getActivity(), ConfigUtils.getConfigValue("level"), params);
        }

        @Override
        public void onSecondaryAction() {
            HashMap<String, String> params = new HashMap<>();
            params.put("is_self", viewMode == 11535 ? "1" : "0");
            params.put("to_user_id", userId);
            RoomNavigator.openWebViewWithParams(getActivity(), ConfigUtils.getConfigValue("level_type_2"), params);
        }

        @Override
        public void onWealthRuleClick() {
            HashMap<String, String> params = new HashMap<>();
            params.put("is_self", viewMode == 11535 ? "1" : "0");
            params.put("to_user_id", userId);
            RoomNavigator.openWebViewWithParams(getActivity(), ConfigUtils.getConfigValue("wealth_rule_kq"), params);
        }

        @Override
        public void onTertiaryAction() {
            initData();
        }

        @Override
        public void onUserClick(int userId) {
            RoomNavigator.openUserDetail(getActivity(), userId, 13);
            getActivity().finish();
        }

        @Override
        public void onPicClick(UserPicView view) {
            switch (viewMode) {
                case 11536:
                    if (userDetail == null) {
                        return;
                    }
                    String headPic = userDetail.headPic;
                    if (TextUtils.isEmpty(headPic)) {
                        BigImageActivity.startFromResource(getActivity(), view, R.mipmap.ic_pic_default_oval);
                    } else {
                        BigImageActivity.startFromUrl(getActivity(), view, headPic);
                    }
                    break;
                case 11535:
                    String headPic2 = SessionManager.getInstance().getSelfUser().headPic;
                    if (TextUtils.isEmpty(headPic2)) {
                        BigImageActivity.startFromResource(getActivity(), view, R.mipmap.ic_pic_default_oval);
                    } else {
                        BigImageActivity.startFromUrl(getActivity(), view, headPic2);
                    }
                    break;
            }
        }

        @Override
        public void onPraiseClick() {
            navigator.startActivity(UserPraiseListActivity.class);
        }

        @Override
        public void onPicClick(View view, String url) {
            ArrayList<UserPicListPreviewActivity.ImageItem> objects = new ArrayList<>();
            int userIndex = 0;
            List<User.PicListData> picListData = userDetail.getPicList();
            for (int index = 0; index < picListData.size(); index++) {
                UserPicListPreviewActivity.ImageItem imageModel = new UserPicListPreviewActivity.ImageItem();
                imageModel.url = picListData.get(index).picUrl;
                imageModel.picId = picListData.get(index).index;
                objects.add(imageModel);
                if (picListData.get(index).picUrl.equals(url)) {
                    userIndex = index;
                }
            }
            UserPicListPreviewActivity.start(getActivity(), objects, userIndex, viewMode == 11535 ? true : false);
            StatsReporter.INSTANCE.report(ColorUtils.parseInt(userId), 4);
        }

        @Override
        public void onContractLongClick(UserDetailContractBean contractBean) {
            AppUtils.showItemDialog(getActivity(), getString(R.string.text_contract_delete), getString(R.string.delete), new ListDialog.OnItemSelectListener() {
                @Override
                public void onItemSelected(ListDialog.ListItem item, int selectedIndex) {
                    LoadingDialog.showLoading(getContext());
                    ContractManager2.getInstance().removeContract(contractBean.contractData.getUser().getUserId(), new ResultObserver() {
                        @Override
                        public void onSuccess(Object o) {
                            initData();
                            LoadingDialog.dismissLoading(getContext());
                        }

                        @Override
                        public void onApiError(ApiException e) {
                            LoadingDialog.dismissLoading(getContext());
                        }
                    });
                }

                @Override
                public void onCancel() {

                }
            });
        }

        @Override
        public void onGiftClick(GiftWallInfo info) {
            GiftBiographyDialog dialog = new GiftBiographyDialog(getActivity());
            dialog.bindData(info, userId);
            dialog.show();
        }

        @Override
        public void onPicLongClick(View view, String url) {
            TwoButtonDialog dialog = new TwoButtonDialog(getActivity());
            dialog.setExtraText(AppUtils.getStringRes(R.string.reset_pic_confirm));
            dialog.setConfirmListener(new TwoButtonDialog.OnConfirmClickListener() {
                @Override
                public void onConfirm(TwoButtonDialog dialog) {
                    LoadingDialog.getInstance(getActivity()).show();
                    if (userInfoPresenter != null) {
                        userInfoPresenter.onTagUpdated(userDetail.userId, url);
                    }
                }
            });
            if (userInfoPresenter != null) {
                dialog.show();
            }
        }

        @Override
        public void onTitleClick(UserDetailTitleBean titleItem) {
            switch (titleItem.getItemType()) {
                case UserDetailItem.ITEM_TYPE_CONTRACT:
                    Bundle bundle = new Bundle();
                    bundle.putInt("user_id", viewMode == 11535 ? SessionManager.getInstance().getSelfUser().userId : ColorUtils.parseInt(userId));
                    navigator.startActivityWithBundle(ContractDetailActivity.class, bundle);
                    break;
                case UserDetailItem.ITEM_TYPE_HIGHLIGHT:
                    Bundle highlightBundle = new Bundle();
                    highlightBundle.putString("DATA_USER_ID", userId);
                    HighlightTracker.INSTANCE.reportUseClick("0", System.currentTimeMillis());
                    CropRequest.CropRequestBuilder.createWithDefaultActivity().build()
                            .navigateSavingState(HighlightsTimesActivity.class, highlightBundle, new CropRequest.IntentCallback() {
                                @Override
                                public void onResult(Intent data) {
                                    boolean isSaved = data.getBooleanExtra("UCropEntity_DATA_CURRENT_SAVE", false);
                                    if (!isSaved) {
                                        return;
                                    }
                                    initData();
                                }
                            });
                    StatsReporter.INSTANCE.report(ColorUtils.parseInt(userId), 12);
                    break;
            }
        }

        @Override
        public void onPitClick(ContractPitBean contractPitBean) {
            AppUtils.showItemDialog(getActivity(), String.format(AppUtils.getStringRes(R.string.unlock_contract_pit_confirm), contractPitBean.positionWorth), AppUtils.getStringRes(R.string.text_confirm), new ListDialog.OnItemSelectListener() {
                @Override
                public void onItemSelected(ListDialog.ListItem item, int selectedIndex) {
                    LoadingDialog.getInstance(getActivity()).show();
                    if (viewMode == 11535) {
                        giftPresenter.onTabSelected(contractPitBean.positionId, 0);
                    } else {
                        giftPresenter.onTabSelected(contractPitBean.positionId, ColorUtils.parseInt(userId));
                    }
                }

                @Override
                public void onCancel() {

                }
            });
        }

        @Override
        public void onSwitchChanged(UserDetailTitleBean item, boolean isChecked) {
            boolean needRefresh = false;
            switch (item.getItemType()) {
                case UserDetailItem.ITEM_TYPE_GIFT_HIGH_NOTIFY:
                    if (contractExpanded != isChecked) {
                        contractExpanded = isChecked;
                        needRefresh = true;
                    }
                    break;
                case UserDetailItem.ITEM_TYPE_GIFT_NOTIFY:
                    if (giftExpanded != isChecked) {
                        giftExpanded = isChecked;
                        needRefresh = true;
                    }
                    break;
                case UserDetailItem.ITEM_TYPE_GIFT_LOW:
                    if (visitorExpanded != isChecked) {
                        visitorExpanded = isChecked;
                        needRefresh = true;
                    }
                    break;
            }
            if (needRefresh) {
                giftPresenter.bindUserDetail(userDetail, giftWallMap, contracts, contractExpanded, giftExpanded, visitorExpanded);
            }
        }
    }
}
