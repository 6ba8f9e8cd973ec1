/*
 * Renders one row of a global notification list: sender and receiver avatars with optional level
 * badges, a gift, lucky-bag or hand-drawn-gift description, a background picked from style, send
 * type and notice type, and click targets for both users and the room. A host calls bindData for
 * each position, and the same instance may be rebound many times. For that reason bindData first
 * resets text colours, hides the confession controls and restores the 138dp height, and only then
 * applies the new bean. The style field, read once in initView from the notifyStyle attribute,
 * decides whether the decorated branch or the plain branch runs. itemHeight remembers the height
 * last written to highContainer so the next bind knows whether it must restore it.
 */
package com.branebex.kuoquan.userCenter.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.api.UserApi2;
import app.binding.ViewGlobalNotifyBinding;
import app.config2.ConfigUtils;
import app.dialog2.ConfirmDialog2;
import app.gift.GoodsManager;
import app.goods.StaticResourceManager;
import app.level.LevelManager;
import app.level.LevelUtils;
import observer.ResultObserver;
import app.stats.RoomJoinReporter;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.ColorUtils;
import app.util.ImageLoader2;
import app.util.Logger;
import app.util.RoomNavigator;
import app.util.ScreenUtils;
import app.util.SvgaUtils;
import app.util.TimeUtils;
import app.util.ToastHelper;

import io.reactivex.functions.Consumer;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.bussinessModel.api.bean.GlobalNotifyBean;
import com.branebex.kuoquan.common.bean.GlobalItemBean;
import com.branebex.kuoquan.common.bean.GoodsItemBean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.level.model.LevelItem;

public class GlobalNotifyItemView extends FrameLayout {
    public ViewGlobalNotifyBinding binding;

    public GlobalNotifyItemView(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    /**
     * Values compared against style; bindData checks only TYPE_2 and TYPE_3, so TYPE_1, TYPE_4 or
     * any other value takes the plain branch.
     */
    public static final short TYPE_1 = 1;
    public static final short TYPE_2 = 2;
    public static final short TYPE_3 = 3;
    public static final short TYPE_4 = 4;
    /**
     * Set from XML in initView; changing it later affects only the next bindData call, not what is
     * already drawn.
     */
    public int style = 1;
    /**
     * Computed once when the class is initialised, using whatever density ScreenUtils sees at that
     * moment.
     */
    public static final int DEFAULT_HEIGHT = ScreenUtils.dpToPx(138);
    /**
     * Mirrors the height last written to highContainer's layout params: 220dp after a send-type-3
     * bean with a message, DEFAULT_HEIGHT otherwise.
     */
    public int itemHeight = DEFAULT_HEIGHT;

    public GlobalNotifyItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public GlobalNotifyItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public GlobalNotifyItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    public final void initView(Context context, AttributeSet attrs) {
        // Attaching to this FrameLayout makes the inflated layout its child right away, so every
        // binding field is usable once the constructor returns.
        binding = ViewGlobalNotifyBinding.inflate(LayoutInflater.from(context), this, true);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.GlobalNotifyItemView);
            // When it is unset or attrs is null, style stays 1, which is the plain layout.
            style = ta.getInt(R.styleable.GlobalNotifyItemView_notifyStyle, 1);
            // The TypedArray goes back to the pool here, so it must not be read after this line.
            ta.recycle();
        }
        binding.bgSvga.setAttachedAnimation(true);
    }

    /**
     * Runs top to bottom on every rebind, resetting first and then setting each piece, so a field
     * that a branch does not touch keeps whatever an earlier bind left there. position is used
     * only to hide the top separator on the first row in decorated styles.
     */
    public void bindData(final GlobalNotifyBean bean, int position) {
        // The decorated branch switches these five texts to c_hight_global_notify, so they are put
        // back to c_text_key first; otherwise a recycled row would keep the highlight colour in
        // plain style.
        binding.luckBagDescTag.setTextColor(AppUtils.getColor2(R.color.c_text_key));
        binding.luckBagDesc.setTextColor(AppUtils.getColor2(R.color.c_text_key));
        binding.luckBagName.setTextColor(AppUtils.getColor2(R.color.c_text_key));
        binding.highGiftNameNum.setTextColor(AppUtils.getColor2(R.color.c_text_key));
        binding.highCenterDesc.setTextColor(AppUtils.getColor2(R.color.c_text_key));
        // Both confession controls start hidden; only the send-type-3 branch with a non-empty
        // message turns them on again.
        binding.delConfessionText.setVisibility(GONE);
        binding.confessionContent.setVisibility(GONE);
        //恢复原来的高度
        if (itemHeight != DEFAULT_HEIGHT && bean.getGlobalSendType() != 3) {
            ViewGroup.LayoutParams lp = binding.highContainer.getLayoutParams();
            itemHeight = lp.height = ScreenUtils.dpToPx(138);
            binding.highContainer.setLayoutParams(lp);
        }
        //数据赋值
        if (bean != null && bean.getToUser() != null && bean.getUser() != null) {
            //控制隐身显示与隐藏
            if (bean.isHidden()) {
                binding.hideState.setVisibility(VISIBLE);
            } else {
                // INVISIBLE, not GONE, keeps the indicator's space so the surrounding layout does
                // not shift between rows.
                binding.hideState.setVisibility(INVISIBLE);
            }

            if (style == TYPE_2 || style == TYPE_3) {
                binding.liveText.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
                binding.defaultBottomLine.setVisibility(GONE);
                // The first row gets no top separator, so the list does not open with a line above
                // its first entry.
                if (position == 0) {
                    binding.topLine.setVisibility(GONE);
                } else {
                    binding.topLine.setVisibility(VISIBLE);
                }
                // Send type 3 carries a notice message: with no message the row stays at 138dp,
                // and with one it grows to 220dp and shows the text through the confession_s
                // format.
                if (bean.getGlobalSendType() == 3) {
                    ViewGroup.LayoutParams lp = binding.highContainer.getLayoutParams();
                    if (TextUtils.isEmpty(bean.getGlobalNoticeMessage())) {
                        binding.confessionContent.setVisibility(GONE);
                        lp.height = DEFAULT_HEIGHT;
                        itemHeight = DEFAULT_HEIGHT;
                    } else {
                        // The delete control is shown and wired only when AppUtils.isUserType1()
                        // is true; otherwise it stays hidden from the reset at the top.
                        if (AppUtils.isUserType1()) {
                            binding.delConfessionText.setVisibility(VISIBLE);
                            ClickUtils.setOnClick(binding.delConfessionText, new Consumer<View>() {
                                @Override
                                public void accept(View view) throws Exception {
                                    confirmDelete(bean);
                                }
                            });
                        }
                        binding.confessionContent.setVisibility(VISIBLE);
                        binding.confessionContent.setText(String.format(AppUtils.getStringRes(R.string.confession_s), bean.getGlobalNoticeMessage()));
                        itemHeight = lp.height = ScreenUtils.dpToPx(220);

                    }
                    // Written back in both cases so the height change is actually applied and laid
                    // out.
                    binding.highContainer.setLayoutParams(lp);
                    // Java matches cases by value, so default catches every notice type except 3
                    // and 4 even though it sits before case 4. Both static-image paths stop and
                    // hide bgSvga, so an animation started by an earlier bind on this view does
                    // not keep playing under the image.
                    switch (bean.getNoticeType()) {
                        case 3:
                            binding.bgSvga.stopAnimation(false);
                            binding.bgSvga.setVisibility(GONE);
                            binding.highBg.setVisibility(VISIBLE);
                            if (TextUtils.isEmpty(bean.getGlobalNoticeMessage())) {
                                binding.confessionContent.setVisibility(GONE);
                                binding.highBg.setBackgroundResource(R.mipmap.bg_notify_list_confession_2_no);//无留言背景
                            } else {
                                binding.confessionContent.setVisibility(VISIBLE);
                                binding.confessionContent.setBackgroundResource(R.mipmap.bg_notify_list_text_2);//留言框
                                binding.highBg.setBackgroundResource(R.mipmap.bg_notify_list_confession_2);//有留言背景
                            }
                            break;
                        default:
                            binding.bgSvga.stopAnimation(false);
                            binding.bgSvga.setVisibility(GONE);
                            binding.highBg.setVisibility(VISIBLE);
                            if (TextUtils.isEmpty(bean.getGlobalNoticeMessage())) {
                                binding.confessionContent.setVisibility(GONE);
                                binding.highBg.setBackgroundResource(R.mipmap.bg_notify_list_confession_1_no);//无留言背景
                            } else {
                                binding.confessionContent.setVisibility(VISIBLE);
                                binding.confessionContent.setBackgroundResource(R.mipmap.bg_notify_list_text_1);//留言框
                                binding.highBg.setBackgroundResource(R.mipmap.bg_notify_list_confession_1);//有留言背景
                            }
                            break;
                        case 4:
                            // Notice type 4 uses an SVGA asset, with the "_no" file when there is
                            // no message, and hides highBg so only the animation shows.
                            binding.bgSvga.setVisibility(VISIBLE);
                            if (TextUtils.isEmpty(bean.getGlobalNoticeMessage())) {
                                binding.confessionContent.setVisibility(GONE);
                                SvgaUtils.loadAssetSvga(binding.bgSvga, "notify/bg_notify_list_confession_3_no.svga", true);
                            } else {
                                binding.confessionContent.setVisibility(VISIBLE);
                                binding.confessionContent.setBackgroundResource(R.mipmap.bg_notify_list_text_3);
                                SvgaUtils.loadAssetSvga(binding.bgSvga, "notify/bg_notify_list_confession_3.svga", true);
                            }
                            binding.highBg.setVisibility(GONE);
                            break;
                    }

                } else {
                    // Other send types: notice type 2 takes the high background with grey live
                    // text, 4 takes the looping super-super animation, and 3 or any other value
                    // takes the super background with white live text. isDress picks the dress
                    // variant of either image.
                    switch (bean.getNoticeType()) {
                        case 2:
                            binding.liveText.setTextColor(AppUtils.getColor2(R.color.c_sub_title));
                            binding.bgSvga.stopAnimation(false);
                            binding.bgSvga.setVisibility(GONE);
                            binding.highBg.setVisibility(VISIBLE);
                            if (bean.isDress())
                                binding.highBg.setBackgroundResource(R.mipmap.bg_dress_high_global_notify_list);
                            else
                                binding.highBg.setBackgroundResource(R.mipmap.bg_high_global_notify_list);
                            break;
                        case 4:
                            binding.bgSvga.setVisibility(VISIBLE);
                            SvgaUtils.loadAssetSvga(binding.bgSvga, "notify/bg_notify_list_super_super.svga", true);
                            binding.highBg.setVisibility(GONE);
                            break;
                        case 3:
                        default:
                            binding.liveText.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
                            binding.bgSvga.stopAnimation(false);
                            binding.bgSvga.setVisibility(GONE);
                            binding.highBg.setVisibility(VISIBLE);
                            if (bean.isDress())
                                binding.highBg.setBackgroundResource(R.mipmap.bg_dress_notify_super);
                            else
                                binding.highBg.setBackgroundResource(R.mipmap.bg_notify_super);
                    }

                }
                // Overrides the c_text_key reset from the top for every decorated row, whatever
                // branch chose the background.
                binding.luckBagDescTag.setTextColor(AppUtils.getColor2(R.color.c_hight_global_notify));
                binding.luckBagDesc.setTextColor(AppUtils.getColor2(R.color.c_hight_global_notify));
                binding.luckBagName.setTextColor(AppUtils.getColor2(R.color.c_hight_global_notify));
                binding.highGiftNameNum.setTextColor(AppUtils.getColor2(R.color.c_hight_global_notify));
                binding.highCenterDesc.setTextColor(AppUtils.getColor2(R.color.c_hight_global_notify));
            } else {
                // Plain style clears every decoration: the animation is stopped and hidden, there
                // is no background image, and only the bottom separator shows.
                binding.defaultBottomLine.setVisibility(VISIBLE);
                binding.bgSvga.stopAnimation(false);
                binding.highBg.setVisibility(GONE);
                binding.bgSvga.setVisibility(GONE);
                binding.liveText.setTextColor(AppUtils.getColor2(R.color.c_sub_title));
                binding.topLine.setVisibility(GONE);
            }

            binding.highSenderPic.setAvatarSimple(bean.getUser().getHeadPic(), 0, bean.getUser().getHeadgearId(), bean.getUser().isNewUser());
            // The badge shows only when the headgear is a level headgear and the parsed icon id is
            // positive. With no level list, it is hidden.
            if (bean.getUser().getLevelList() != null) {
                // The level of type 1 found in the user's list is used as the id for
                // LevelManager.getWealthLevel.
                int curWealthId = LevelUtils.getLevelOfType(bean.getUser().getLevelList(), (byte) 1);
                int userHeadgearId;
                userHeadgearId = bean.getUser().getHeadgearId();
                GlobalItemBean globalItem = StaticResourceManager.getInstance().getGlobalItem();
                LevelItem levelItem = LevelManager.getInstance().getWealthLevel(curWealthId);

                if (globalItem.isLevelHeadgear(userHeadgearId)) {
                    // The parsed value is shown as the badge number. Example: a result of 12 shows
                    // "12" with a 3sp white border, coloured by the first entry of the level's
                    // colours when the array is not empty.
                    int levelName = LevelUtils.parseWealthIconId(levelItem);
                    if (levelName > 0) {
                        binding.senderWealthLevelName.setBorderSize(ScreenUtils.spToPx(3));
                        binding.senderWealthLevelName.setBorderTextColor(AppUtils.getColor2(R.color.c_ffffff));
                        if (levelItem.getColors().length > 0) {
                            binding.senderWealthLevelName.setTextColor(ColorUtils.parseColor(levelItem.getColors()[0]));
                        }
                        binding.senderWealthLevelName.setText("" + levelName);
                        binding.senderWealthLevelName.setVisibility(VISIBLE);
                    } else {
                        binding.senderWealthLevelName.setVisibility(GONE);
                    }
                } else {
                    binding.senderWealthLevelName.setVisibility(GONE);
                }

            } else {
                binding.senderWealthLevelName.setVisibility(GONE);
            }
            // The receiver goes through the same avatar and badge steps as the sender, writing to
            // wealthLevelName instead of senderWealthLevelName.
            binding.highReceiverPic.setAvatarSimple(bean.getToUser().getHeadPic(), 0, bean.getToUser().getHeadgearId(), bean.getToUser().isNewUser());
            if (bean.getToUser().getLevelList() != null) {
                int curWealthId = LevelUtils.getLevelOfType(bean.getToUser().getLevelList(), (byte) 1);
                int userHeadgearId;
                userHeadgearId = bean.getToUser().getHeadgearId();
                GlobalItemBean globalItem = StaticResourceManager.getInstance().getGlobalItem();
                LevelItem levelItem = LevelManager.getInstance().getWealthLevel(curWealthId);
                if (globalItem.isLevelHeadgear(userHeadgearId)) {
                    int levelName = LevelUtils.parseWealthIconId(levelItem);

                    if (levelName > 0) {
                        binding.wealthLevelName.setBorderSize(ScreenUtils.spToPx(3));
                        binding.wealthLevelName.setBorderTextColor(AppUtils.getColor2(R.color.c_ffffff));
                        // Here an empty first colour is skipped, and a parse failure is logged
                        // instead of thrown; in both cases the badge keeps its current text
                        // colour.
                        if (levelItem.getColors().length > 0 && !TextUtils.isEmpty(levelItem.getColors()[0])) {
                            try {
                                binding.wealthLevelName.setTextColor(ColorUtils.parseColor(levelItem.getColors()[0]));
                            } catch (Exception e) {
                                Logger.error(e);
                            }
                        }
                        binding.wealthLevelName.setText("" + levelName);
                        binding.wealthLevelName.setVisibility(VISIBLE);
                    } else {
                        binding.wealthLevelName.setVisibility(GONE);
                    }
                } else {
                    binding.wealthLevelName.setVisibility(GONE);
                }
            } else {
                binding.wealthLevelName.setVisibility(GONE);
            }
            binding.highSenderName.setText(bean.getUser().getNickName());
            binding.highReceiverName.setText(bean.getToUser().getNickName());
            binding.highTime.setText(TimeUtils.formatTime(bean.getCreateTime()));
            // sceneType 1 is the hand-drawn gift, 2 is the lucky bag, and 3 or any other value is
            // a regular or contract gift. Each case sets the visibility of all three lucky-bag
            // texts so none leaks over from an earlier bind.
            switch (bean.sceneType) {
                case 1:
                    //手绘礼物
                    binding.highContract.setVisibility(GONE);
                    binding.luckBagDesc.setVisibility(VISIBLE);
                    binding.luckBagName.setVisibility(GONE);
                    binding.luckBagDescTag.setVisibility(GONE);
                    binding.luckBagDesc.setText("手绘礼物");
                    // Instead of a name and count, this case shows the gift's worth through
                    // worth_gold_d and a fixed local icon, so no goods lookup is needed.
                    binding.highGiftNameNum.setText(String.format(AppUtils.getStringRes(R.string.worth_gold_d), bean.goodsWorth));
                    binding.highGiftPic.setImageResource(R.mipmap.ic_graffiti_notice);
                    break;
                case 2:
                    binding.highContract.setVisibility(GONE);
                    binding.luckBagDesc.setVisibility(VISIBLE);
                    binding.luckBagDescTag.setVisibility(VISIBLE);
                    binding.luckBagName.setVisibility(VISIBLE);
                    //福袋名
                    GoodsItemBean luckBagGoods = GoodsManager.getInstance().getGoods(10, bean.getBagId());
                    String luckBagName = "福袋";
                    if (luckBagGoods != null) {
                        luckBagName = luckBagGoods.getGoodsName();
                    }
                    // 礼物
                    GoodsItemBean goodsItem = GoodsManager.getInstance().getGoods(bean.getGoodsType(), bean.getGoodsId());
                    // When the gift is not known to GoodsManager, the picture and all three texts
                    // are left as they were, including the lucky-bag name.
                    if (goodsItem != null) {
                        ImageLoader2.load(binding.highGiftPic, ConfigUtils.toResizedImageUrl(goodsItem.getGoodsIoc(), 200));
                        binding.luckBagName.setText(luckBagName);
                        // Name and count are joined with a bare "x". Example: a goods name of Rose
                        // with num 5 shows "Rosex5".
                        binding.highGiftNameNum.setText(goodsItem.getGoodsName() + "x" + bean.getNum());
                        binding.highCenterDesc.setText(R.string.text_send_gift_to);
                    }
                    break;
                case 3:
                default:
                    binding.luckBagDescTag.setVisibility(GONE);
                    binding.luckBagName.setVisibility(GONE);
                    binding.luckBagDesc.setVisibility(GONE);

                    GoodsItemBean item = GoodsManager.getInstance().getGoods(bean.getGoodsType(), bean.getGoodsId());
                    // Goods types 17 and 112 show the contract wording and the highContract
                    // marker, then break before the ordinary gift path. The marker and "text_to"
                    // are set even when the goods item is not found.
                    if (bean.getGoodsType() == 17 || bean.getGoodsType() == 112) {// 契约礼物
                        if (item != null) {
                            ImageLoader2.load(binding.highGiftPic, ConfigUtils.toResizedImageUrl(item.getGoodsIoc(), 200));
                            binding.highGiftNameNum.setText(String.format(AppUtils.getStringRes(R.string.text_contract_apply_global_notice), item.getGoodsName()));
                        }
                        binding.highCenterDesc.setText(R.string.text_to);
                        binding.highContract.setVisibility(VISIBLE);
                        break;
                    }
                    // On the ordinary path highContract is hidden only when the goods item is
                    // found; otherwise it keeps its earlier visibility.
                    if (item != null) {
                        ImageLoader2.load(binding.highGiftPic, ConfigUtils.toResizedImageUrl(item.getGoodsIoc(), 200));
                        binding.highGiftNameNum.setText(item.getGoodsName() + "x" + bean.getNum());
                        binding.highCenterDesc.setText(R.string.text_send_gift_to);
                        binding.highContract.setVisibility(GONE);
                    }
                    break;
            }
            //送礼者点击事件
            ClickUtils.setOnClick(binding.highSenderPic, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    RoomNavigator.openUserDetail(getContext(), bean.getUser().getUserId(), 3);
                }
            });
            //收礼点击事件
            ClickUtils.setOnClick(binding.highReceiverPic, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    RoomNavigator.openUserDetail(getContext(), bean.getToUser().getUserId(), 3);
                }
            });

            // The live indicator shows only for a positive roomId; INVISIBLE keeps its space
            // reserved.
            if (bean.getRoomId() > 0) {
                binding.live.setVisibility(VISIBLE);
            } else {
                binding.live.setVisibility(INVISIBLE);
            }
            //点击头布局直接进入房间
            ClickUtils.setOnClick(binding.highContainer, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    if (bean.getRoomId() > 0) {
                        // The join source is written to a static field before enterRoom, so the
                        // entry is credited to the global notify list; it must come before
                        // navigation.
                        RoomJoinReporter.joinRoomFrom = RoomJoinReporter.JoinRoomFrom.GLOBAL_NOTIFY_ROOM;
                        RoomNavigator.enterRoom(binding.highContainer.getContext(), bean.getRoomId(), 0, "");
                    }
                }
            });
            // The highlight shows only when highLightType is 1 and highLightLevel is between 1 and
            // 4, with one icon per level; any other level hides it.
            if (bean.highLightType == 1) {
                binding.highlight.setVisibility(View.VISIBLE);
                switch (bean.highLightLevel) {
                    case 1:
                        binding.highlight.setImageResource(R.mipmap.ic_global_highlight_one);
                        break;
                    case 2:
                        binding.highlight.setImageResource(R.mipmap.ic_global_highlight_two);
                        break;
                    case 3:
                        binding.highlight.setImageResource(R.mipmap.ic_global_highlight_three);
                        break;
                    case 4:
                        binding.highlight.setImageResource(R.mipmap.ic_global_highlight_four);
                        break;
                    default:
                        binding.highlight.setVisibility(View.GONE);
                }
            } else {
                binding.highlight.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Asks for confirmation with a fixed prompt; only onConfirm sends the delete request for
     * bean.getId(). The result is reported by toast alone, with the error code on failure, and
     * this method does not remove or rebind the row.
     */
    public final void confirmDelete(GlobalNotifyBean bean) {
        ConfirmDialog2 dialog = new ConfirmDialog2(getContext());
        dialog.setTitleAndContent(AppUtils.getStringRes(R.string.tip), "确认删除这条告白文案吗？");
        dialog.setListener(new ConfirmDialog2.ConfirmListener() {
            @Override
            public void onConfirm() {
                UserApi2.deleteConfessionMessage(bean.getId(), new ResultObserver<Object>() {
                    @Override
                    public void onApiError(ApiException e) {
                        AppUtils.showRequestFailedToast(e.getCode());
                    }

                    @Override
                    public void onSuccess(Object o) {
                        ToastHelper.showShort(AppUtils.getStringRes(R.string.text_room_op_success));
                    }
                });
                // The dialog closes right after the request starts, without waiting for the
                // result.
                dialog.dismiss();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
