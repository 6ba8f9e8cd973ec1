/*
 * Fills one room card in a recommended-room list from a RoomListRespBean.CylaRaInfo, and makes a
 * tap on the card enter that room. The constructor passes the item layout to the base holder and
 * orders the five small avatar views into roomPicViews. bind then resets and sets each part of the
 * card: footprint marker, member avatars, room picture, door decoration, state label, tag, online
 * count, name and lock badge. Door art is looked up in GoodsManager by doorId and the tag name in
 * RoomTypeTagCache, so those parts show only when the caches hold matching entries. The click
 * handler checks for a logged-in user, asks for a password through LockRoomDialog when needed,
 * then calls RoomEnterUtils.enterRoom.
 */
package com.branebex.kuoquan.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.ClickUtils;
import app.util.ScreenUtils;
import bh.DoorAnimUtils;
import bh.FootprintUtils;
import app.util.ImageLoader2;
import bh.ShapeUtils;
import app.pinyin.StringUtils;
import app.util.ToastHelper;

import butterknife.BindView;

import image.ImageUrlUtils;

import com.opensource.svgaplayer.SVGAImageView;
import com.telvavan.yindui.common.bean.GoodsItemBean;
import com.telvavan.yindui.common.bean.RoomTypeTagItemBean;
import com.telvavan.yindui.common.views.NiceImageView;
import com.telvavan.yindui.common.views.font.FontTextView;
import com.telvavan.yindui.main.bean.RoomListRespBean;
import com.telvavan.yindui.lantaren.dialog.LockRoomDialog;
import com.branebex.kuoquan.R;

import callback.ClickCallback;

import java.util.ArrayList;
import java.util.List;

import analytics.EventTracker;
import app.gift.GoodsManager;

import account.UserManager;

import ne.RoomTypeTagCache;

import vc.BaseAdapter;

import bh.RoomEnterUtils;

public class RoomInfoHolder_KuoQuan extends BaseAdapter.ViewHolder<RoomListRespBean.CylaRaInfo> {
    @BindView(R.id.iv_default_room_bg)
    public ImageView ivDefaultRoomBg;

    @BindView(R.id.iv_room_pic)
    public NiceImageView ivRoomPic;
    @BindView(R.id.iv_room_pic_11)
    public NiceImageView ivRoomPic11;
    @BindView(R.id.iv_room_pic_12)
    public NiceImageView ivRoomPic12;
    @BindView(R.id.iv_room_pic_13)
    public NiceImageView ivRoomPic13;

    @BindView(R.id.iv_room_pic_14)
    public NiceImageView ivRoomPic14;

    @BindView(R.id.iv_room_pic_1)
    public NiceImageView ivRoomPic1;

    @BindView(R.id.tv_room_name)
    public FontTextView tvRoomName;
    @BindView(R.id.tv_room_tag)
    public TextView tvRoomTag;
    @BindView(R.id.iv_lock)
    public RelativeLayout ivLock;
    @BindView(R.id.iv_red_tip)
    public ImageView ivRedTip;
    @BindView(R.id.ll_online_num)
    public LinearLayout llOnlineNum;
    @BindView(R.id.tv_online_num)
    public TextView tvOnlineNum;
    @BindView(R.id.tv_room_state)
    public TextView tvRoomState;
    @BindView(R.id.ll_container)
    public RelativeLayout llContainer;
    @BindView(R.id.door_static)
    public ImageView doorStatic;
    @BindView(R.id.door_dynamic)
    public SVGAImageView doorDynamic;

    @BindView(R.id.iv_footprint)
    public ImageView ivFootprint;

    /**
     * Avatar slots in a fixed order that bind indexes into directly. Index 0 is ivRoomPic1, used
     * alone when there is a single avatar. Indices 1 to 4 are ivRoomPic11 to ivRoomPic14, used
     * when there are several avatars.
     */
    public List<NiceImageView> roomPicViews = new ArrayList<>();

    /**
     * Context from the constructor; the click handler uses it to open LockRoomDialog and to enter
     * the room.
     */
    public Context context;


    public RoomInfoHolder_KuoQuan(Context context, ViewGroup parent) {
        super(R.layout.item_voice_recommend_room_kuoquan, parent);
        // Gives the state label its rounded background with radius 2 once, here, because the shape
        // does not depend on the item.
        ShapeUtils.builder().setRadius(2f).setColor(R.color.c_bt_main_color_33).apply(tvRoomState);
        this.context = context;
        roomPicViews.add(ivRoomPic1);
        roomPicViews.add(ivRoomPic11);
        roomPicViews.add(ivRoomPic12);
        roomPicViews.add(ivRoomPic13);
        roomPicViews.add(ivRoomPic14);
    }


    /**
     * Sets every part of the card for roomInfo, setting each view's visibility on every path so
     * nothing from an item bound earlier to this holder stays visible. position is not read.
     */
    @Override
    public void bind(RoomListRespBean.CylaRaInfo roomInfo, int position) {
        // Writes the footprint lookup back into the bean, so roomInfo.footprint reflects
        // FootprintUtils as of the latest bind.
        if (FootprintUtils.hasFootprint(roomInfo.roomId)) {
            roomInfo.footprint = true;
        } else {
            roomInfo.footprint = false;
        }

        if (roomInfo.footprint) {
            ivFootprint.setVisibility(View.VISIBLE);
        } else {
            ivFootprint.setVisibility(View.GONE);
        }
        // Hides all avatar slots first; only the slots filled below are made visible again.
        for (NiceImageView imageView : roomPicViews) {
            imageView.setVisibility(View.GONE);
        }
        List<String> images = roomInfo.userPicList;
        // A null or empty list leaves every avatar slot hidden.
        if (images != null && images.size() != 0) {
            if (images.size() == 1) {
                roomPicViews.get(0).setVisibility(View.VISIBLE);
                ImageLoader2.load(roomPicViews.get(0), ImageUrlUtils.getUrl(images.get(0), ScreenUtils.dpToPx(40.0F), ScreenUtils.dpToPx(40.0F), 50));
            } else if (images.size() > 1) {
                //多个头像时使用第1到第4个位置
                int imgShowCount = Math.min(4, images.size());
                // Maps image j-1 to slot j. With 6 images, imgShowCount is 4, so slots 1..4 get
                // images 0..3 and the rest are dropped. With 2 images, slots 1 and 2 get images 0
                // and 1.
                for (int j = 1; j < imgShowCount + 1; j++) {
                    NiceImageView imageView = (NiceImageView) roomPicViews.get(j);
                    if (imageView == null) {
                        continue;
                    }
                    imageView.setVisibility(View.VISIBLE);
                    String userIconUrl = images.get(j - 1);
                    ImageLoader2.load(imageView, ImageUrlUtils.getUrl(userIconUrl, ScreenUtils.dpToPx(40.0F), ScreenUtils.dpToPx(40.0F), 50));
                }
            }
        }
        ImageLoader2.load(
                ivRoomPic,
                ImageUrlUtils.getUrl(roomInfo.roomPic
                        , ScreenUtils.dpToPx(60.0F)
                        , ScreenUtils.dpToPx(60.0F)
                        , 50));
        ivRedTip.setVisibility(roomInfo.red ? View.VISIBLE : View.GONE);
        doorDynamic.a(true);
        // doorId 0 means there is no door item: both door views are hidden and the default
        // background is shown.
        if (roomInfo.doorId == 0) {//默认图
            doorStatic.setVisibility(View.GONE);
            doorDynamic.setVisibility(View.GONE);
            ivDefaultRoomBg.setVisibility(View.VISIBLE);
        } else {
            GoodsItemBean goodsInfo = GoodsManager.getInstance().getGoodsById(roomInfo.doorId);
            // A doorId that GoodsManager cannot resolve falls back to the same default background.
            if (goodsInfo == null) {//默认图
                doorStatic.setVisibility(View.GONE);
                doorDynamic.setVisibility(View.GONE);
                ivDefaultRoomBg.setVisibility(View.VISIBLE);
            } else {
                ivDefaultRoomBg.setVisibility(View.GONE);
                // An empty goodsResourceAnimation selects the static image view. Otherwise the
                // SVGA view is shown and DoorAnimUtils sets its animation.
                if (TextUtils.isEmpty(goodsInfo.goodsResourceAnimation)) {//是静图
                    doorStatic.setVisibility(View.VISIBLE);
                    doorDynamic.setVisibility(View.GONE);
                    // GIF resources are loaded without the ic_door_default placeholder that other
                    // static images get.
                    if (goodsInfo.goodsResource.endsWith(".gif")) {
                        ImageLoader2.load(doorStatic, (Object) ImageUrlUtils.getUrl(goodsInfo.goodsResource));
                    } else {
                        ImageLoader2.load(doorStatic, ImageUrlUtils.getUrl(goodsInfo.goodsResource), R.mipmap.ic_door_default);
                    }

                } else {//是动图
                    doorStatic.setVisibility(View.GONE);
                    doorDynamic.setVisibility(View.VISIBLE);
                    DoorAnimUtils.setDoorAnim(doorDynamic, goodsInfo);
                }
            }
        }
        // Visible by default. Only state 0 or an unknown state makes it INVISIBLE, which keeps its
        // space in the layout, unlike GONE.
        tvRoomState.setVisibility(View.VISIBLE);
        switch (roomInfo.roomCurrentState) {
            case 1: {
                tvRoomState.setText(StringUtils.getString(R.string.girl_many));
                break;
            }
            case 2: {
                // State 2 shows the owner's sex. sex 1 formats owner_sex_s with 男 (male) and sex 2
                // with 女 (female). A missing currentUser or any other sex value leaves the label
                // empty but still visible.
                RoomListRespBean.CurrentUserInfo currentUserInfo = roomInfo.currentUser;
                if (currentUserInfo == null) {
                    tvRoomState.setText("");
                } else {
                    int sex = currentUserInfo.sex;
                    if (sex == 1) {
                        tvRoomState.setText(String.format(StringUtils.getString(R.string.owner_sex_s), "男"));
                    } else if (sex == 2) {
                        tvRoomState.setText(String.format(StringUtils.getString(R.string.owner_sex_s), "女"));
                    } else {
                        tvRoomState.setText("");

                    }
                }
                break;
            }
            case 3: {//cp
                tvRoomState.setText(StringUtils.getString(R.string.my_cp));

                break;
            }
            case 4: {//活跃
                tvRoomState.setText(StringUtils.getString(R.string.very_lively));
                break;
            }
            case 5: {//关注
                tvRoomState.setText(StringUtils.getString(R.string.home_my_follow_de));
                break;
            }
            case 0:
            default: {
                tvRoomState.setText("");
                tvRoomState.setVisibility(View.INVISIBLE);
                break;
            }
        }
        // A type 2 room with exactly 2 online is labelled full, overriding the switch text. For
        // example, roomType 2, onlineNum 2 and roomCurrentState 4 show already_full instead of
        // very_lively. With state 0 the text is set, but the label stays INVISIBLE.
        if (roomInfo.roomType == 2 && roomInfo.onlineNum == 2) {
            tvRoomState.setText(StringUtils.getString(R.string.already_full));
        }
        // Only the first tag id is shown. It is looked up as a string together with roomType, and
        // the tag view is hidden when the cache has no entry.
        if (roomInfo.tagIds != null && roomInfo.tagIds.size() != 0) {
            Integer currentTagId = roomInfo.tagIds.get(0);
            RoomTypeTagItemBean.TagInfoBeansBean tagInfoBeansBean =
                    RoomTypeTagCache.getInstance().getTagInfo(roomInfo.roomType, String.valueOf(currentTagId));
            if (tagInfoBeansBean == null) {
                tvRoomTag.setVisibility(View.GONE);
            } else {
                tvRoomTag.setVisibility(View.VISIBLE);
                tvRoomTag.setText(tagInfoBeansBean.getName());
            }
        } else {
            tvRoomTag.setVisibility(View.GONE);
        }

        ImageLoader2.load(ivRoomPic, ImageUrlUtils.getUrl(roomInfo.roomPic));
        tvOnlineNum.setText(String.valueOf(roomInfo.onlineNum));

        //直播间标题
        tvRoomName.setText(roomInfo.roomName);
        //密码房
        ShapeUtils.builder().setRadius(16f).setColor(R.color.c_80424242).apply(ivLock);
        // passwordState 1 marks a password room; it shows the lock badge here and triggers the
        // password prompt on click.
        ivLock.setVisibility(roomInfo.passwordState == 1 ? View.VISIBLE : View.GONE);

        // A new callback is set on every bind, so the click always acts on the roomInfo bound
        // last.
        ClickUtils.setOnClick(itemView, new ClickCallback<View>() {
            @Override
            public void accept(View view) throws Exception {
                // Without user info the session counts as expired: login state is set to false and
                // a toast is shown. The method returns before room entry and before the analytics
                // event.
                if (UserManager.getInstance().getUserInfo() == null) {
                    UserManager.getInstance().setLoginState(false);
                    ToastHelper.showShortResource(R.string.login_expired_desc);
                    return;
                }
                // Only someone other than the owner (roomInfo.userId differs from the current
                // userId) entering a password room gets the dialog. The confirmed password is
                // passed to enterRoom.
                if (roomInfo.passwordState == 1 && roomInfo.userId != UserManager.getInstance().getUserInfo().userId) {
                    new LockRoomDialog(context)
                            .setOnConfirmListener(new LockRoomDialog.OnConfirmListener() {
                                @Override
                                public void onConfirm(String password) {
                                    RoomEnterUtils.enterRoom(context, roomInfo.roomId, roomInfo.roomType, password);
                                }
                            })
                            .setConfirmText(R.string.text_confirm)
                            .show();
                } else {
                    // Open rooms, and the owner's own password room, are entered with an empty
                    // password.
                    RoomEnterUtils.enterRoom(context, roomInfo.roomId, roomInfo.roomType, "");
                }
                // Recorded on both paths. On the password path it fires right after the dialog is
                // shown, before any password is confirmed.
                EventTracker.getInstance().onEvent("home_enter_room");

            }
        });
    }

}
