/*
 * Restyles the user card for the voice card decoration that GoodsManager returns for an id.
 * onLayoutChanged applies the default look when no card is found. For a found card it sets text
 * colours from themeFontColor at once, then posts applyCardResources, which sizes and loads the
 * background, border, gift and friend-state layers from cardHeight and userInfo.
 * appliedVoiceCardId records the card last applied so a repeat call for the same id does nothing.
 * dismissPopup clears every layer and resets that id, so the next open applies the card again.
 */
package com.branebex.kuoquan.lantaren.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.gift.GoodsManager;
import app.util.AppUtils;
import app.util.DrawableBuilder;
import app.util.ImageLoader2;
import app.util.ScreenUtils;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.bean.VoiceCardResourceItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UserCardViewSuper extends UserCardView {

    /**
     * Id of the voice card now applied, or -1 for the default style; it is compared in
     * onLayoutChanged to skip repeats.
     */
    public int appliedVoiceCardId = -1;

    public UserCardViewSuper(@NonNull Context context) {
        super(context);
    }

    public UserCardViewSuper(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UserCardViewSuper(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void dismissPopup() {
        // Besides clearing the image layers, this resets appliedVoiceCardId so that reopening with
        // the same card does not hit the early return in onLayoutChanged.
        super.dismissPopup();
        binding.pagBottomBg.clear();
        binding.pagCenterBg.clear();
        binding.pagTopBg.clear();
        binding.pagCardBg.clear();
        binding.pagCardBorder.clear();
        appliedVoiceCardId = -1;
    }

    @Override
    public void onLayoutChanged(int voiceCardId) {
        VoiceCardResourceItem.VoiceCard voiceCard = GoodsManager.getInstance().loadVoiceCard(voiceCardId);
        // A null card resets the id and always reapplies the default style. A found card is
        // skipped when its id matches the last one applied. For example, two calls with the same
        // found id restyle only once.
        if (voiceCard == null) {
            appliedVoiceCardId = -1;
        } else {
            if (appliedVoiceCardId == voiceCardId) {
                return;
            }
            appliedVoiceCardId = voiceCardId;
        }
        if (voiceCard == null) {
            AppUtils.setCopyableId(binding.tvId, AppUtils.getStringRes(R.string.copy_id_success), R.mipmap.icon_copy);
            binding.tvGift.setBackgroundResource(R.drawable.bg_ffffff_stroke_ffcc45_r24);
            binding.tvGift.setTextColor(AppUtils.getColor2(R.color.c_242323));
            binding.tvGift.setText(AppUtils.getStringRes(R.string.text_send_gift));

            binding.flFriendState.setBackgroundColor(AppUtils.getColor2(R.color.c_transparent));
            binding.flGift.setBackgroundColor(AppUtils.getColor2(R.color.c_transparent));
            binding.pagBottomBg.clear();
            binding.pagCenterBg.clear();
            binding.pagTopBg.clear();
            binding.pagCardBg.clear();
            binding.pagCardBorder.clear();
            binding.pagCardBg.setVisibility(GONE);
            ImageLoader2.load(binding.ivMore, R.mipmap.ic_more_white);
            AppUtils.setCopyableId(binding.tvId, AppUtils.getStringRes(R.string.copy_id_success), R.mipmap.icon_copy);
            binding.tvId.setBackgroundResource(R.drawable.bg_1affffff_r10);
            binding.tvId.setTextColor(AppUtils.getColor2(R.color.c_80ffffff));
            binding.tvMenuReport.setTextColor(AppUtils.getColor2(R.color.c_80ffffff));
            binding.userNameView.setDefaultColor(AppUtils.getColor2(R.color.c_ffffff));
            binding.tvUserInfoExtra.setTextColor(AppUtils.getColor2(R.color.c_80ffffff));
            binding.tvAccompanyTime.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
            binding.tvAccompanyTime.setBackgroundResource(R.drawable.bg_1affffff_r12);
            binding.ivBg.setVisibility(View.VISIBLE);
            return;
        }
        binding.flFriendState.setBackgroundColor(AppUtils.getColor2(R.color.c_transparent));
        binding.tvGift.setText(AppUtils.getStringRes(R.string.text_send_gift));
        binding.tvGift.setBackgroundResource(R.drawable.bg_ffffff_stroke_ffcc45_r24);
        binding.tvGift.setTextColor(AppUtils.getColor2(R.color.c_242323));

        binding.flGift.setBackgroundColor(AppUtils.getColor2(R.color.c_transparent));

        binding.pagViewTop.setVisibility(View.INVISIBLE);
        // themeFontColor 1 selects the dark text and icon set; any other value, including 0,
        // selects the light set used by the default style.
        if (voiceCard.themeFontColor == 1) {
            ImageLoader2.load(binding.ivMore, R.mipmap.ic_more_back);
            AppUtils.setCopyableId(binding.tvId, AppUtils.getStringRes(R.string.copy_id_success), R.mipmap.icon_copy2);
            binding.tvId.setTextColor(Color.parseColor("#222222"));
            binding.tvId.setBackgroundResource(R.drawable.bg_1affffff_r10);
            binding.tvMenuReport.setTextColor(Color.parseColor("#222222"));
            binding.userNameView.setDefaultColor(Color.parseColor("#222222"));
            binding.tvUserInfoExtra.setTextColor(Color.parseColor("#666666"));
            binding.tvAccompanyTime.setTextColor(Color.parseColor("#222222"));
            DrawableBuilder.create().setRadius(16.0F).setSolidColor("#80FFFFFF").buildDrawable(binding.tvId, binding.tvAccompanyTime);
        } else {
            ImageLoader2.load(binding.ivMore, R.mipmap.ic_more_white);
            AppUtils.setCopyableId(binding.tvId, AppUtils.getStringRes(R.string.copy_id_success), R.mipmap.icon_copy);
            binding.tvId.setBackgroundResource(R.drawable.bg_80ffffff_r10);
            binding.tvId.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
            binding.tvMenuReport.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
            binding.userNameView.setDefaultColor(AppUtils.getColor2(R.color.c_ffffff));
            binding.tvUserInfoExtra.setTextColor(AppUtils.getColor2(R.color.c_80ffffff));
            binding.tvAccompanyTime.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
            DrawableBuilder.create().setRadius(16.0F).setSolidColor("#1aFFFFFF").buildDrawable(binding.tvId, binding.tvAccompanyTime);
        }

        binding.ivBg.setVisibility(View.GONE);
        // The resource step is posted, so it runs after this call returns and reads cardHeight and
        // userInfo at that time. clearMicButtonBackgrounds below runs before it.
        post(() -> applyCard(voiceCard));
        clearMicButtonBackgrounds();
    }

    /**
     * Counts which of the seven mic-action buttons are visible. Only when exactly one is visible
     * are all seven set to a transparent background. With zero or two or more visible, the
     * backgrounds are left as they are.
     */
    public final void clearMicButtonBackgrounds() {
        List<View> micButtons = new ArrayList<>();
        micButtons.add(binding.tvInvite);
        micButtons.add(binding.tvPushMicUp);
        micButtons.add(binding.tvPushMicDown);
        micButtons.add(binding.tvMicOn);
        micButtons.add(binding.tvMicOff);
        micButtons.add(binding.tvMicLock);
        micButtons.add(binding.tvBaoMic);
        int visibleCount = 0;
        for (View view : micButtons) {
            if (view.getVisibility() == VISIBLE) {
                visibleCount++;
            }
        }
        if (visibleCount == 1) {
            for (View view : micButtons) {
                view.setBackgroundResource(R.color.c_transparent);
            }
        }
    }

    private void applyCard(VoiceCardResourceItem.VoiceCard voiceCard) {
        applyCardResources(voiceCard);
    }

    public final void applyCardResources(VoiceCardResourceItem.VoiceCard voiceCard) {
        try {
            binding.ivManagerBg.setImageDrawable(DrawableBuilder.create()
                    .setBottomLeftRadius(16.0F)
                    .setBottomRightRadius(16.0F)
                    .setSolidColor(voiceCard.bottomNavBgColor).buildDrawable());
            // A bottomNavBgTrans of 0 or below falls back to alpha 1, which is fully opaque; a
            // positive value is used as the alpha as given.
            binding.ivManagerBg.setAlpha(voiceCard.bottomNavBgTrans > 0 ? voiceCard.bottomNavBgTrans : 1);
            binding.ivBgHeade.setVisibility(View.GONE);
            // 底图
            binding.pagBottomBg.showLocalImageOrAnim(voiceCard.bottomBg, -1);
            // A negative bottom margin moves the background layers down by the height the card is
            // missing compared with CARD_HEIGHT_LARGE. For CARD_HEIGHT_LARGE, or any other height, the margin
            // stays 0.
            int bottomNavHeightMargin = 0;
            if (cardHeight == CARD_HEIGHT_SMALL) {
                bottomNavHeightMargin = -(CARD_HEIGHT_LARGE - CARD_HEIGHT_SMALL);
            } else if (cardHeight == CARD_HEIGHT_MEDIUM) {
                bottomNavHeightMargin = -(CARD_HEIGHT_LARGE - CARD_HEIGHT_MEDIUM);
            }
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) binding.pagBottomBg.getLayoutParams();
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) binding.pagCenterBg.getLayoutParams();
            RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) binding.pagTopBg.getLayoutParams();
            layoutParams1.bottomMargin = bottomNavHeightMargin;
            layoutParams2.bottomMargin = bottomNavHeightMargin;
            layoutParams3.bottomMargin = bottomNavHeightMargin;
            binding.pagBottomBg.setLayoutParams(layoutParams1);
            binding.pagCenterBg.setLayoutParams(layoutParams2);
            binding.pagTopBg.setLayoutParams(layoutParams3);

            // The border layer is 139dp taller than the card itself, for any cardHeight.
            int cardBorderHeight = cardHeight + ScreenUtils.dpToPx(139.0F);
            String cardBgUrl = "";
            String borderUrl = "";
            // The background and border sources are picked by matching cardHeight to the three
            // size constants. Any other height leaves both empty.
            if (cardHeight == CARD_HEIGHT_SMALL) {
                cardBgUrl = voiceCard.cardBgLow;
                borderUrl = voiceCard.cardBorderLow;
            } else if (cardHeight == CARD_HEIGHT_MEDIUM) {
                cardBgUrl = voiceCard.cardBgMedium;
                borderUrl = voiceCard.cardBorderMedium;
            } else if (cardHeight == CARD_HEIGHT_LARGE) {
                cardBgUrl = voiceCard.cardBgHigh;
                borderUrl = voiceCard.cardBorderHigh;
            }

            // Only the background falls back to the generic cardBg. A size with no border source
            // hides the border layer.
            if (TextUtils.isEmpty(cardBgUrl))
                cardBgUrl = voiceCard.cardBg;

            if (TextUtils.isEmpty(cardBgUrl)) {
                binding.pagCardBg.setVisibility(View.GONE);
            } else {
                binding.pagCardBg.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = binding.pagCardBg.getLayoutParams();
                // The card background takes the card's exact height, so the same layer fits each
                // of the three sizes.
                layoutParams.height = cardHeight;
                binding.pagCardBg.setLayoutParams(layoutParams);
                binding.pagCardBg.showLocalResource(cardBgUrl, -1);
            }

            if (TextUtils.isEmpty(borderUrl)) {
                binding.pagCardBorder.setVisibility(View.GONE);
            } else {
                binding.pagCardBorder.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = binding.pagCardBorder.getLayoutParams();
                layoutParams.height = cardBorderHeight;
                binding.pagCardBorder.setLayoutParams(layoutParams);
                binding.pagCardBorder.showLocalResource(borderUrl, -1);
            }

            // 顶图
            binding.pagTopBg.showLocalImageOrAnim(voiceCard.topBg, -1);

            // 中间背景
            binding.pagCenterBg.showLocalResource(voiceCard.middleBgNew, -1);

            // 礼物按钮背景
            if (!TextUtils.isEmpty(voiceCard.sendButton) && new File(voiceCard.sendButton).isFile()) {
                binding.flGift.setBackground(Drawable.createFromPath(voiceCard.sendButton));
                binding.flGift.setVisibility(View.VISIBLE);
                binding.tvGift.setText(AppUtils.getStringRes(R.string.text_send_gift));
                binding.tvGift.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
                binding.tvGift.setBackgroundResource(R.color.c_transparent);
            }
            boolean hasFriendState = false;
            // With deleteUserId above 0, every friendState except 1 counts. Otherwise only 0, 2,
            // 3, 4 and 5 count. For example, friendState 6 counts only when deleteUserId is
            // positive.
            if (userInfo.deleteUserId > 0) {
                hasFriendState = userInfo.friendState != 1;
            } else {
                hasFriendState = userInfo.friendState == 0 || userInfo.friendState == 2
                        || userInfo.friendState == 3 || userInfo.friendState == 4
                        || userInfo.friendState == 5;
            }
            // CP按钮背景
            if (hasFriendState && !TextUtils.isEmpty(voiceCard.cpButton) && new File(voiceCard.cpButton).isFile()) {
                binding.flFriendState.setBackground(Drawable.createFromPath(voiceCard.cpButton));
                binding.tvFriendState.setBackgroundColor(AppUtils.getColor2(R.color.c_transparent));
            } else {
                binding.flFriendState.setBackgroundColor(AppUtils.getColor2(R.color.c_transparent));
            }
        } catch (Throwable throwable) {
            // Any failure while applying resources goes back through onLayoutChanged with no card
            // (-1), which restores the default style.
            onLayoutChanged(-1);
        }
    }
}
