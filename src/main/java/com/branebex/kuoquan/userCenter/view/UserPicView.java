/*
 * Avatar view that stacks the user picture with overlays from one UserPicBinding: headgear, a
 * new-user badge, ban and logout marks, a review mark and a mask caption. The set and load entry
 * points route into applyHeadgear or setHeadgearById for the headgear, setLevelHeadgear for the
 * badge, setUserPic for the picture and setBanState for the marks. Whenever headgear is shown, the
 * sex-coloured border is cleared. The border only appears with no headgear, and only when the UI
 * config enables it. A per-user stored flag, together with the push fallback channel, can drop
 * headgear in setAvatarAndHeadgear.
 */
package com.branebex.kuoquan.userCenter.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.gift.GoodsManager;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.bean.GoodsItemBean;

import app.util.AppUtils;
import app.util.SpUtils;
import app.util.ImageLoader2;
import app.util.Logger;
import app.util.StoragePaths;
import app.util.UriUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.config.AppConfigHolder;

import app.binding.UserPicBinding;

import push.PushChannelManager;

import app.config2.ConfigUtils;

import app.session.SessionManager;

/**
 * 用户头像view
 */
public class UserPicView extends FrameLayout {
    //头像大小比例
    public static final float AVATAR_SCALE = 0.6666667f;
    //徽章大小比例
    public static final float BADGE_SCALE = 0.37f;
    /**
     * Set only from the picDeviceSize attribute; stays 0 otherwise.
     */
    public int avatarSize;
    public UserPicBinding binding;

    public UserPicView(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public UserPicView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public UserPicView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Sex 1 and 2 each get a 1-width border in their own colour. Any other value, or a config that
     * turns borders off, sets width 0, so callers pass 0 to clear it.
     */
    private void setSexBorder(int sex) {
        if (!AppConfigHolder.getInstance().getUiConfig().isShowSexBorder()) {
            binding.ivUserPicViewPic.setBorderWidth(0);
            return;
        }
        switch (sex) {
            case 1:
                binding.ivUserPicViewPic.setBorderWidth(1);
                binding.ivUserPicViewPic.setBorderColor(AppUtils.getColor2(R.color.c_45eaff));
                break;
            case 2:
                binding.ivUserPicViewPic.setBorderWidth(1);
                binding.ivUserPicViewPic.setBorderColor(AppUtils.getColor2(R.color.c_ff3dc8));
                break;
            default:
                binding.ivUserPicViewPic.setBorderWidth(0);
                break;
        }
    }

    /**
     * Asks ConfigUtils for the URL resized to 200, with the default oval as placeholder. An
     * IllegalArgumentException is caught and only logged as the page having been destroyed.
     */
    private void setUserPic(String url) {
        try {
            ImageLoader2.loadImageWithContext(getContext(), binding.ivUserPicViewPic,
                    ConfigUtils.toResizedImageUrl(url, 200), R.mipmap.ic_pic_default_oval);
        } catch (IllegalArgumentException ex) {
            Logger.log("页面已经被销毁");
        }
    }

    /**
     * The key is the fixed prefix followed by the session's self user id, so each account keeps
     * its own setting.
     */
    public static String getHeadPortraitOpenKey() {
        return "HEAD_PORTRAIT_OPEN" + SessionManager.getInstance().getSelfUser().userId;
    }

    /**
     * True only when the fallback push channel is available and the stored flag under this user's
     * key is true.
     */
    public final boolean isHeadPortraitEnabled() {
        return PushChannelManager.getInstance().getFallbackChannel().isAvailable()
                && SpUtils.getInstance().getBoolean(getHeadPortraitOpenKey());
    }

    public final void initView(Context context, @Nullable AttributeSet attrs) {
        binding = UserPicBinding.inflate(LayoutInflater.from(context), this, true);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.UserPicView, 0, 0);
            // Walks only the attributes actually set in XML, so an absent one leaves that child's
            // layout from the inflated binding.
            for (int i = 0; i < typedArray.getIndexCount(); i++) {
                int attr = typedArray.getIndex(i);
                // The device size gives the overall size. The avatar and its overlays get 2/3 of
                // it and the new-user badge 37%. For example, 90px gives a 60px avatar and a 33px
                // badge with a 6px right margin.
                if (attr == R.styleable.UserPicView_picDeviceSize) {
                    float deviceSize = typedArray.getDimension(attr, 0f);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    avatarSize = (int) (deviceSize * AVATAR_SCALE);
                    layoutParams.width = avatarSize;
                    layoutParams.height = avatarSize;
                    layoutParams.gravity = Gravity.CENTER;
                    // 调整子View的 LayoutParams
                    binding.ivUserPicViewPic.setLayoutParams(layoutParams);
                    // One params object is shared by the avatar and its four overlays, so all five
                    // stay the same size and centred.
                    binding.ivBanState.setLayoutParams(layoutParams);
                    binding.ivPicChecking.setLayoutParams(layoutParams);
                    binding.tvMaskDesc.setLayoutParams(layoutParams);
                    binding.ivLogoutState.setLayoutParams(layoutParams);

                    // A fresh params object is needed here; editing the shared one would also
                    // resize the avatar and its overlays.
                    layoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    int badgeSize = (int) (deviceSize * BADGE_SCALE);
                    layoutParams.width = badgeSize;
                    layoutParams.height = badgeSize;
                    layoutParams.gravity = Gravity.END;
                    // The right margin is a fifth of the badge side, e.g. 33 / 5 = 6px.
                    layoutParams.rightMargin = badgeSize / 5;
                    binding.animViewNewUser.setLayoutParams(layoutParams);
                } else if (attr == R.styleable.UserPicView_picBorderWidth) {
                    binding.ivUserPicViewPic.setBorderWidth(typedArray.getDimensionPixelSize(attr, 0));
                } else if (attr == R.styleable.UserPicView_picBorderColor) {
                    binding.ivUserPicViewPic.setBorderColor(typedArray.getColor(attr, Color.WHITE));
                }
            }
            typedArray.recycle();
        }
    }

    /**
     * Goods id 0 means no headgear: it is hidden and the sex border is shown. Otherwise the border
     * is cleared and the goods is passed to setDynamicHeadgear, which hides the headgear when the
     * lookup gives null.
     */
    public final void applyHeadgear(int headgearGoodsId, int sex) {
        if (headgearGoodsId == 0) {
            binding.animViewHeadgear.hide();
            setSexBorder(sex);
            return;
        }
        // 设置头饰
        setSexBorder(0);
        GoodsItemBean headgear = GoodsManager.getInstance().getGoodsOfType3(headgearGoodsId);
        setDynamicHeadgear(headgear);
    }

    /**
     * Levels 1 and 2 choose the two badge images; any other level only makes the view visible and
     * keeps whatever image it had.
     */
    public final void setLevelHeadgear(int level, boolean isShow, boolean updateLevel) {
        if (isShow) {
            binding.animViewNewUser.setVisibility(View.VISIBLE);
            if (level == 1) {
                binding.animViewNewUser.showImage(R.mipmap.ic_new_user_headgear_1);
            } else if (level == 2) {
                binding.animViewNewUser.showImage(R.mipmap.ic_new_user_headgear_2);
            }
        } else {
            binding.animViewNewUser.hide();
        }
    }

    public void setAvatarAndHeadgear(String userPicUrl, int banState,
                                     int headgearGoodsId, int sex, boolean shouldShowNewUserGift) {

        // Forcing 0 sends applyHeadgear down its no-headgear branch, so the stored flag hides
        // headgear and brings back the sex border.
        int headgearId = headgearGoodsId;
        if (isHeadPortraitEnabled()) {
            headgearId = 0;
        }

        this.applyHeadgear(headgearId, sex);
        this.setLevelHeadgear(sex, shouldShowNewUserGift, false);
        this.setUserPic(userPicUrl);
        this.setBanState(banState);//设置封禁状态
    }

    /**
     * Uses the still thumbnail path of setHeadgearById instead of the dynamic resources, and does
     * not check the head-portrait flag.
     */
    public void setAvatarWithGoods(String userPicUrl, int banState, int groundGoodsId,
                                   int sex, boolean shouldShowNewUserGift) {

        this.setHeadgearById(groundGoodsId, sex);
        this.setLevelHeadgear(sex, shouldShowNewUserGift, true);
        this.setUserPic(userPicUrl);
        this.setBanState(banState);
    }

    public void setAvatarWithHeadgear(int sex, String userPicUrl, int banState, int headgearId, boolean shouldShowNewUserGift) {
        this.setAvatarAndHeadgear(userPicUrl, banState, isHeadPortraitEnabled() ? 0 : headgearId, sex, shouldShowNewUserGift);
    }

    /**
     * Hides the headgear and the ban, review and mask overlays, but leaves the logout mark and the
     * border as they were.
     */
    public void setAvatarOnly(int sex, String userPicUrl, boolean shouldShowNewUserGift) {
        binding.animViewHeadgear.setVisibility(View.GONE);
        binding.ivBanState.setVisibility(View.GONE);
        binding.ivPicChecking.setVisibility(View.GONE);
        binding.tvMaskDesc.setVisibility(View.GONE);

        this.setLevelHeadgear(sex, shouldShowNewUserGift, false);
        this.setUserPic(userPicUrl);
    }

    public void setAvatarSimple(String userPicUrl, int banState, int headgearId, boolean shouldShowNewUserGift) {
        this.setAvatarWithGoods(userPicUrl, banState, headgearId, 0, shouldShowNewUserGift);
    }

    /**
     * Unlike applyHeadgear, this always shows the goods icon (goodsIoc) as a still thumbnail, and
     * hides the headgear if the id is unknown.
     */
    public void setHeadgearById(int goodsId, int sex) {
        if (goodsId == 0) {
            binding.animViewHeadgear.hide();
            setSexBorder(sex);
            return;
        }
        binding.animViewHeadgear.setVisibility(View.VISIBLE);
        setSexBorder(0);
        GoodsItemBean headgear = GoodsManager.getInstance().getGoodsOfType3(goodsId);
        if (headgear != null) {
            binding.animViewHeadgear.showImageObject(ConfigUtils.toThumbnailUrl(headgear.goodsIoc), 0);
        } else {
            binding.animViewHeadgear.hide();
        }
    }

    /**
     * State 2 shows the ban mark and 3 the logout mark; any other value hides both. INVISIBLE
     * keeps their layout space.
     */
    public void setBanState(int banState) {
        binding.ivBanState.setVisibility(banState == 2 ? View.VISIBLE : View.INVISIBLE);
        binding.ivLogoutState.setVisibility(banState == 3 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Checks resources in order. First it uses the file in the download directory named after
     * goodsResourceWap, then the goods animation, then a thumbnail of goodsResource.
     */
    public void setDynamicHeadgear(GoodsItemBean headgear) {
        if (headgear == null) {
            binding.animViewHeadgear.hide();
            return;
        }

        binding.animViewHeadgear.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(headgear.goodsResourceWap)) {
            binding.animViewHeadgear.showLocalResourceWithPag(StoragePaths.getDownloadDir() + "/" + UriUtil.getFileNameFromPath(headgear.goodsResourceWap), 0);
        } else if (!TextUtils.isEmpty(headgear.goodsResourceAnimation)) {
            binding.animViewHeadgear.showGoodsAnimation(headgear, 0);
        } else {
            binding.animViewHeadgear.showImageObject(ConfigUtils.toThumbnailUrl(headgear.goodsResource), 0);
        }
    }

    /**
     * Null or empty text hides the caption rather than showing an empty one.
     */
    public void setMaskDesc(String maskDesc) {
        if (TextUtils.isEmpty(maskDesc)) {
            binding.tvMaskDesc.setVisibility(View.GONE);
        } else {
            binding.tvMaskDesc.setVisibility(View.VISIBLE);
            binding.tvMaskDesc.setText(maskDesc);
        }
    }

    public void startEffect() {
        // 待审核特效
        binding.ivPicChecking.startAnimation();
    }

    public void stopEffect() {
        binding.ivPicChecking.stopAnimation();
    }

    /**
     * Shows a bundled drawable instead of a URL, hiding every overlay first so nothing from an
     * earlier bind stays on top.
     */
    public void setPic(int resId) {
        binding.animViewHeadgear.setVisibility(View.GONE);
        binding.ivBanState.setVisibility(View.GONE);
        binding.ivLogoutState.setVisibility(View.GONE);
        binding.ivPicChecking.setVisibility(View.GONE);
        binding.tvMaskDesc.setVisibility(View.GONE);
        binding.animViewNewUser.hide();

        try {
            ImageLoader2.loadImageWithResourceCtx(getContext(), binding.ivUserPicViewPic, resId, R.mipmap.ic_pic_default_oval);
        } catch (IllegalArgumentException ex) {
            Logger.log("页面已经被销毁");
        }
    }

    /**
     * headgearId 不为 0 时显示它的动态头饰，为 0 时显示 goodsId 的静态头饰
     */
    public void load(String userPicUrl, int banState, int headgearId, int goodsId, boolean shouldShowNewUserGift) {
        if (headgearId != 0) {
            // Sex is passed as 0, so the border stays off even if the stored flag removes the
            // headgear.
            setAvatarAndHeadgear(userPicUrl, banState, headgearId, 0, shouldShowNewUserGift);
        } else {
            loadStatic(userPicUrl, banState, headgearId, goodsId, shouldShowNewUserGift);
        }
    }

    /**
     * 只显示 goodsId 的静态头饰
     */
    public void loadStatic(String userPicUrl, int banState, int headgearId, int goodsId, boolean shouldShowNewUserGift) {
        // Sex is passed as 0, so with or without headgear the border is cleared.
        setAvatarWithGoods(userPicUrl, banState, goodsId, 0, shouldShowNewUserGift);
    }

    /**
     * 显示“审核中”标记：新头像已上传、等待审核时盖在头像上。
     */
    public void showTag() {
        binding.ivPicChecking.show();
    }

    /**
     * 隐藏“审核中”标记。
     */
    public void hideTag() {
        binding.ivPicChecking.hide();
    }
}
