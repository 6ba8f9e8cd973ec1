/*
 * Binds one room card in a room list from a RoomListRespBean.CylaRaInfo. createHolder inflates the
 * layout and wraps it in CylaRaHolder, whose bindData fills in the footprint mark, member avatars,
 * cover, door decoration, state badge, tag pill, online count, lock icon and friends line, and
 * attaches the enter-room click. The factory's type field is read only when the card is tapped, to
 * choose the join source that RoomJoinReporter records. For user type 1 the card also shows a
 * reset-name button, which opens a confirmation dialog that calls UserApi2 and reports the result
 * with toasts.
 */
package app.blacklist;

import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.reactivex.functions.Consumer;

import com.hjq.toast.ToastUtils;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.common.bean.GoodsItemBean;
import com.branebex.kuoquan.common.bean.RoomTypeTagItemBean;
import com.branebex.kuoquan.common.views.NiceImageView;
import com.branebex.kuoquan.main.bean.RoomListRespBean;

import app.api.UserApi2;
import app.binding.VoiceRecommendRoomItemBinding;
import app.config2.ConfigUtils;
import app.dialog2.TwoButtonDialog;
import app.gift.GoodsManager;
import app.goods.StaticResourceManager;
import observer.ResultObserver;
import app.recycler.AdapterContracts.BaseViewHolder2;
import app.session.SessionManager;
import app.span.WeakImageSpan;
import app.stats.RoomJoinReporter;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.DrawableBuilder;
import app.util.EventThrottle;
import app.util.ImageLoader2;
import app.util.RoomNavigator;
import app.util.ScreenUtils;
import app.util.SvgaUtils;
import app.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;

/***************************
 * 创建一个房间条目
 ***************************/
public class CylaRaHolderFactory extends BaseViewHolder2.HolderCreator {

    /**
     * Join-source selector read by the card click: 0 (the default when the one-argument
     * constructor is used) records HOME_PAGE, and any other value records SEARCH.
     */
    public int type;

    public CylaRaHolderFactory(ViewGroup parent) {
        super(parent);
    }

    public CylaRaHolderFactory(ViewGroup parent, int type) {
        super(parent);
        this.type = type;
    }

    @Override
    public BaseViewHolder2 createHolder() {
        // Each call inflates a fresh binding, so every holder owns its own views and avatar list.
        VoiceRecommendRoomItemBinding binding = VoiceRecommendRoomItemBinding.inflate(inflater, this.parent, false);
        return new CylaRaHolder(binding);
    }


    public class CylaRaHolder extends BaseViewHolder2<RoomListRespBean.CylaRaInfo, VoiceRecommendRoomItemBinding> {

        /**
         * Order matters: index 0 (ivRoomPic1) is used only when there is exactly one avatar, and
         * indices 1 to 4 are used when there are several.
         */
        public List<NiceImageView> avatarViews = new ArrayList<>();

        public CylaRaHolder(VoiceRecommendRoomItemBinding binding) {
            super(binding);
            // Gives the state badge its default rounded background once at creation. bindData
            // rebuilds it on every bind because some states replace it.
            DrawableBuilder.create().setRadius(2).setSolidColorRes(R.color.c_bt_main_color_33).buildDrawable(binding.tvRoomState);
            avatarViews.add(binding.ivRoomPic1);
            avatarViews.add(binding.ivRoomPic11);
            avatarViews.add(binding.ivRoomPic12);
            avatarViews.add(binding.ivRoomPic13);
            avatarViews.add(binding.ivRoomPic14);
        }

        @Override
        public void bindData(RoomListRespBean.CylaRaInfo data, int position) {
            // The footprint mark is shown only when EventThrottle.isRecentlyPosted returns true
            // for this room id, and it is hidden otherwise so recycled cards do not keep it.
            if (EventThrottle.isRecentlyPosted(data.roomId)) {
                binding.ivFootprint.setVisibility(View.VISIBLE);
            } else {
                binding.ivFootprint.setVisibility(View.GONE);
            }
            if (AppUtils.isUserType1()) {
                binding.tvResetRoomName.setVisibility(View.VISIBLE);
                // The listener is attached again on every bind so that it captures the current
                // data rather than the item the view was first bound to.
                ClickUtils.addClick(binding.tvResetRoomName, new Consumer<View>() {
                    @Override
                    public void accept(View v) throws Exception {
                        showResetRoomDialog(data);
                    }
                });
            } else {
                binding.tvResetRoomName.setVisibility(View.GONE);
            }
            // Hides all five avatar views first, so that avatars from a previously bound item
            // never remain visible on a recycled card.
            for (NiceImageView imageView : avatarViews) {
                imageView.setVisibility(View.GONE);
            }
            List<String> avatars = data.userPicList;
            if (avatars == null || avatars.size() == 0) {
            } else {
                // With one avatar it goes into view 0. With several, views 1..min(4, count) show
                // avatars 0..min-1. For example, 2 avatars fill views 1 and 2, and 7 avatars fill
                // views 1 to 4 with the first four URLs. A null or empty list leaves all five
                // hidden.
                if (avatars.size() == 1) {
                    avatarViews.get(0).setVisibility(View.VISIBLE);
                    ImageLoader2.load(avatarViews.get(0), ConfigUtils.toThumbnailUrl(avatars.get(0)));
                } else if (avatars.size() > 1) {
                    int size = Math.min(4, avatars.size());
                    for (int i = 1; i < size + 1; i++) {
                        NiceImageView imageView = avatarViews.get(i);
                        if (imageView != null) {
                            imageView.setVisibility(View.VISIBLE);
                            ImageLoader2.load(imageView, ConfigUtils.toThumbnailUrl(avatars.get(i - 1)));
                        }
                    }
                }
            }
            ImageLoader2.load(binding.ivRoomPic, ConfigUtils.toThumbnailUrl(data.roomPic));
            if (data.red) {
                binding.ivRedTip.setVisibility(View.VISIBLE);
            } else {
                binding.ivRedTip.setVisibility(View.GONE);
            }
            //设置门
            binding.doorDynamic.setAutoRelease(true);
            // Door id 0, or an id that GoodsManager cannot resolve, falls back to the default
            // background. Both door views are hidden in that case.
            if (data.doorId == 0) {
                binding.doorStatic.setVisibility(View.GONE);
                binding.doorDynamic.setVisibility(View.GONE);
                binding.ivDefaultRoomBg.setVisibility(View.VISIBLE);
            } else {
                GoodsItemBean goodsItem = GoodsManager.getInstance().getGoodsOfType4(data.doorId);
                if (goodsItem == null) {
                    binding.doorStatic.setVisibility(View.GONE);
                    binding.doorDynamic.setVisibility(View.GONE);
                    binding.ivDefaultRoomBg.setVisibility(View.VISIBLE);
                } else {
                    binding.ivDefaultRoomBg.setVisibility(View.GONE);
                    // A door with no animation resource uses the static image: a .gif resource
                    // loads without a placeholder and anything else loads with the default door
                    // placeholder. A door with an animation resource is played through SvgaUtils
                    // instead.
                    if (TextUtils.isEmpty(goodsItem.goodsResourceAnimation)) {
                        binding.doorStatic.setVisibility(View.VISIBLE);
                        binding.doorDynamic.setVisibility(View.GONE);
                        if (goodsItem.goodsResource.endsWith(".gif")) {
                            ImageLoader2.loadImage(binding.doorStatic, ConfigUtils.toFullImageUrl(goodsItem.goodsResource));
                        } else {
                            ImageLoader2.loadImageWithPlaceholder(binding.doorStatic, ConfigUtils.toFullImageUrl(goodsItem.goodsResource), R.mipmap.ic_door_default);
                        }
                    } else {
                        binding.doorStatic.setVisibility(View.GONE);
                        binding.doorDynamic.setVisibility(View.VISIBLE);
                        SvgaUtils.loadGoodsAnim(binding.doorDynamic, goodsItem);
                    }
                }
            }
            // Visibility, background and text colour are reset before the switch because case 0/2
            // with roomType 2 changes all three, and a recycled view would otherwise carry them
            // into other states.
            binding.tvRoomState.setVisibility(View.VISIBLE);
            DrawableBuilder.create().setRadius(2).setSolidColorRes(R.color.c_bt_main_color_33).buildDrawable(binding.tvRoomState);
            binding.tvRoomState.setTextColor(AppUtils.getColor2(R.color.c_bt_main_color));
            switch (data.roomCurrentState) {
                case 0:
                case 2:
                    // For roomType 2, the badge shows the current user's sex with a matching
                    // tinted background. It is hidden (GONE) when there is no current user or when
                    // sex is neither 1 nor 2. Other room types leave an empty badge that still
                    // takes up space (INVISIBLE).
                    if (data.roomType == 2) {
                        binding.tvRoomState.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
                        DrawableBuilder builder = DrawableBuilder.create();
                        builder.setRadius(20);
                        if (data.currentUser == null) {
                            binding.tvRoomState.setVisibility(View.GONE);
                        } else if (data.currentUser.sex == 1) {
                            binding.tvRoomState.setText(String.format(AppUtils.getStringRes(R.string.owner_sex_s), "男"));
                            builder.setSolidColor("#8032C5FF");
                            builder.buildDrawable(binding.tvRoomState);
                        } else if (data.currentUser.sex == 2) {
                            binding.tvRoomState.setText(String.format(AppUtils.getStringRes(R.string.owner_sex_s), "女"));
                            builder.setSolidColor("#80EB53C3");
                            builder.buildDrawable(binding.tvRoomState);
                        } else {
                            binding.tvRoomState.setVisibility(View.GONE);
                        }
                    } else {
                        binding.tvRoomState.setText("");
                        binding.tvRoomState.setVisibility(View.INVISIBLE);
                    }
                    break;
                case 1:
                    binding.tvRoomState.setText(AppUtils.getStringRes(R.string.girl_many));
                    break;
                case 3:
                    binding.tvRoomState.setText(AppUtils.getStringRes(R.string.my_cp));
                    break;
                case 4:
                    binding.tvRoomState.setText(AppUtils.getStringRes(R.string.very_lively));
                    break;
                case 5:
                    binding.tvRoomState.setText(AppUtils.getStringRes(R.string.home_my_follow_de));
                    break;
                default:
                    binding.tvRoomState.setText("");
                    binding.tvRoomState.setVisibility(View.INVISIBLE);
                    break;
            }
            // The blue gradient is applied first as the default tag background. A tag that
            // supplies its own colours overrides it below.
            DrawableBuilder builder = DrawableBuilder.create();
            builder.setRadius(20);
            builder.gradientFromHex(GradientDrawable.Orientation.LEFT_RIGHT, "#7DD0FF", "#4098FF").selected();
            builder.buildDrawable(binding.llRoomTag);
            // Only the first tag id is used. It is looked up by room type and the id as a string,
            // and an unknown tag hides the pill.
            if (data.tagIds != null && data.tagIds.size() != 0) {
                Integer tagId = data.tagIds.get(0);
                RoomTypeTagItemBean.TagInfoBeansBean tagInfoBeansBean = StaticResourceManager.getInstance().findRoomTagInfo(data.roomType, String.valueOf(tagId));
                //判断 是否存在该标签
                if (tagInfoBeansBean == null) {
                    binding.llRoomTag.setVisibility(View.GONE);
                } else {
                    binding.llRoomTag.setVisibility(View.VISIBLE);
                    // If getColor() returns null, the split throws, the throwable is swallowed and
                    // colors stays empty, so the default gradient remains. A value like "a,b"
                    // yields two entries and becomes a left-to-right gradient from a to b. Any
                    // entries beyond the second are ignored.
                    String[] colors = new String[]{};
                    try {
                        colors = tagInfoBeansBean.getColor().split(",");
                    } catch (Throwable throwable) {

                    }
                    //应用颜色
                    if (colors.length > 1) {
                        builder.setRadius(20);
                        builder.gradientFromHex(GradientDrawable.Orientation.LEFT_RIGHT, colors[0], colors[1]).selected();
                        builder.buildDrawable(binding.llRoomTag);
                    }
                    //应用标签名称
                    binding.tvRoomTag.setText(tagInfoBeansBean.getName());
                }
            } else {
                binding.llRoomTag.setVisibility(View.GONE);
            }
            binding.tvOnlineNum.setText(String.valueOf(data.onlineNum));
            binding.tvRoomName.setText(data.roomName);
            DrawableBuilder.create().setRadius(16).setSolidColorRes(R.color.c_80424242).buildDrawable(binding.ivLock);
            // The lock icon shows only for passwordState 1.
            binding.ivLock.setVisibility(data.passwordState == 1 ? View.VISIBLE : View.GONE);
            ClickUtils.addClick(itemView, new Consumer<View>() {
                @Override
                public void accept(View v) throws Exception {
                    // Without a logged-in self user, the tap forces logout and shows the
                    // expired-login toast instead of entering the room.
                    if (SessionManager.getInstance().getSelfUser() == null) {
                        SessionManager.getInstance().forceLogout(false);
                        ToastHelper.showShortResource(R.string.login_expired_desc);
                        return;
                    }
                    // The join source is written to a static field just before navigating, so the
                    // value recorded is the one from the card's factory type at the moment of the
                    // tap.
                    if (type == 0) {
                        RoomJoinReporter.joinRoomFrom = RoomJoinReporter.JoinRoomFrom.HOME_PAGE;
                    } else {
                        RoomJoinReporter.joinRoomFrom = RoomJoinReporter.JoinRoomFrom.SEARCH;
                    }
                    RoomNavigator.enterRoom(getActivity3(), data.roomId, data.roomType, "");
                }
            });
            showFriends(binding.wlFriends, data.friendsInfoList);
        }


        public void appendFriend(SpannableStringBuilder builder, RoomListRespBean.FriendsInfo friendsInfo) {
            // Appends "replace " + nickname + two spaces, then covers only the seven "replace"
            // characters with the friend's drawable. For example, with an empty builder and
            // nickname "xy", the text becomes "replace xy  " and the span covers 0..7. The
            // drawable must be non-null. Its bounds are 16sp wide and 16dp high.
            int start = builder.length();
            builder.append("replace " + friendsInfo.nickName + "  ");
            friendsInfo.drawable.setBounds(0, 0, ScreenUtils.spToPx(16), ScreenUtils.dpToPx(16));
            builder.setSpan(new WeakImageSpan(friendsInfo.drawable, ImageSpan.ALIGN_BASELINE), start, start + "replace".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        public final void showFriends(TextView wlContainer, List<RoomListRespBean.FriendsInfo> friendsInfos) {
            // A null or empty friends list hides the whole friends row. Otherwise every friend is
            // appended, in list order, into one spannable that replaces the TextView's text.
            if (friendsInfos == null || friendsInfos.size() == 0) {
                binding.llFriends.setVisibility(View.GONE);
            } else {
                binding.llFriends.setVisibility(View.VISIBLE);
                SpannableStringBuilder builder = new SpannableStringBuilder();
                // The friend list is iterated through a copy rather than the data's own list.
                List<RoomListRespBean.FriendsInfo> list = new ArrayList<>(friendsInfos);
                for (RoomListRespBean.FriendsInfo friendsInfo : list) {
                    appendFriend(builder, friendsInfo);
                }
                wlContainer.setText(builder);
            }
        }

        /**
         * Static entry point that simply forwards to the instance dialog method.
         */
        public static void resetRoom(CylaRaHolder cylaRaHolder, RoomListRespBean.CylaRaInfo cylaRaInfo) {
            cylaRaHolder.showResetRoomDialog(cylaRaInfo);
        }

        public final void showResetRoomDialog(RoomListRespBean.CylaRaInfo cylaRaInfo) {
            // The dialog does nothing until it is confirmed. On confirm, the room owner's user id
            // and the current room name are sent to revokeResetRoomName.
            TwoButtonDialog resetRoomConfirm = new TwoButtonDialog(itemView.getContext());
            resetRoomConfirm.setExtraText("确定重置房名吗？");
            resetRoomConfirm.setConfirmListener(new TwoButtonDialog.OnConfirmClickListener() {
                @Override
                public void onConfirm(TwoButtonDialog dialog) {
                    UserApi2.revokeResetRoomName(cylaRaInfo.userId, cylaRaInfo.roomName, new ResultObserver<Object>() {
                        @Override
                        public void onApiError(ApiException e) {
                            // Error code 160003 gets its own toast first, and the generic
                            // request-failed toast is then shown for every API error, including
                            // that one.
                            if (e.getCode() == 160003) {
                                ToastHelper.showShort("不能重置超管或巡官的房间");
                            }
                            AppUtils.showRequestFailedToast(e.getCode());
                        }

                        @Override
                        public void onSuccess(Object data) {
                            ToastUtils.show("操作成功");
                        }
                    });
                }
            });
            resetRoomConfirm.show();
        }

    }
}
