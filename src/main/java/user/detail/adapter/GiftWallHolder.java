/*
 * Binds one gift-wall cell: name, picture and received count. Gifts never received get a grayed
 * look; received gifts get a colored frame chosen by item type. For received gifts it also shows
 * the first sender's avatar, which opens a profile dialog, and a biography-level badge. Outside
 * page type 11536 and below level 3, the next level's entry in biographyList decides whether the
 * upgrade animation replaces the badge. showBiographyLevel stops that animation first, so
 * switching to the badge also ends any animation from an earlier bind.
 */
package user.detail.adapter;

import android.text.TextUtils;
import android.view.View;

import app.binding.UserDetailGiftBinding;
import app.config.AppConfigHolder;
import app.config2.ConfigUtils;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.ImageLoader2;
import app.util.SvgaUtils;

import io.reactivex.functions.Consumer;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.bean.GiftBiographyItem;
import com.branebex.kuoquan.userCenter.bean.GiftWallInfo;
import com.branebex.kuoquan.userCenter.bean.UserDetailItem;

import app.profile.ProfileDialog;

import app.recycler.AdapterContracts.BaseViewHolder2;

import java.util.List;

public class GiftWallHolder extends BaseViewHolder2<GiftWallInfo, UserDetailGiftBinding> {
    public GiftListener listener;
    /**
     * Fixed for the life of the holder; 11536 skips the upgrade check in bindData.
     */
    public final int pageType;
    /**
     * Goods id of the last gift bound, kept for code that reads it from this holder.
     */
    public int goodsId;


    public interface GiftListener {
        void onGiftClick(GiftWallInfo bean);
    }

    public GiftWallHolder(UserDetailGiftBinding binding, int pageType, GiftListener listener) {
        super(binding);
        this.pageType = pageType;
        this.listener = listener;
    }

    /**
     * Stops and hides the upgrade animation, then shows the badge for levels 1 to 3 or hides it
     * for 0. Any other value leaves levelIcon as the previous bind left it.
     */
    public final void showBiographyLevel(int goodsLockLevel) {
        binding.upgradeSvga.stopAnimation();
        binding.upgradeSvga.setVisibility(View.INVISIBLE);

        // 禮物的遺贈等級，0 1 2 3，值為3時表示解鎖到第三級圖標，0時不顯示解鎖圖標
        switch (goodsLockLevel) {
            case 0:
                binding.levelIcon.setVisibility(View.INVISIBLE);
                break;
            case 1:
                binding.levelIcon.setVisibility(View.VISIBLE);
                binding.levelIcon.setImageResource(R.mipmap.ic_biography_level_1);
                break;
            case 2:
                binding.levelIcon.setVisibility(View.VISIBLE);
                binding.levelIcon.setImageResource(R.mipmap.ic_biography_level_2);
                break;
            case 3:
                binding.levelIcon.setVisibility(View.VISIBLE);
                binding.levelIcon.setImageResource(R.mipmap.ic_biography_level_3);
                break;
        }

    }

    @Override
    public void bindData(GiftWallInfo bean, int position) {
        this.goodsId = bean.goodsId;
        // 禮品  名字
        binding.giftName.setText(TextUtils.isEmpty(bean.goodsName) ? "" : bean.goodsName);
        // 禮品   圖片
        ImageLoader2.load(binding.giftPic, ConfigUtils.toThumbnailUrl(bean.goodsPic));

        // A count of 0 means the gift was never received. The animation, sender, badge, frame and
        // count are hidden, and the picture is drawn in grayscale.
        if (bean.getNum == 0) {
            binding.upgradeSvga.stopAnimation();
            binding.upgradeSvga.setVisibility(View.INVISIBLE);
            binding.senderAvatar.setVisibility(View.GONE);

            binding.levelIcon.setVisibility(View.INVISIBLE);
            binding.stroke.setVisibility(View.INVISIBLE);

            binding.giftName.setTextColor(AppUtils.getColor2(R.color.c_no_light_gift_text_color));
            binding.giftNum.setVisibility(View.INVISIBLE);

            ImageLoader2.setGrayscale(binding.giftPic, true);

        } else {
            // Received gifts undo every grayed setting, since the row may have shown an unreceived
            // gift before. A count of 5 reads x5.
            binding.giftName.setTextColor(AppUtils.getColor2(R.color.c_text_main_color));
            binding.giftNum.setVisibility(View.VISIBLE);
            binding.giftNum.setText("x" + bean.getNum);
            ImageLoader2.setGrayscale(binding.giftPic, false);
            // 最開始赠送的用戶
            if (bean.firstSendUser == null) {
                binding.senderAvatar.setVisibility(View.GONE);
            } else {
                binding.senderAvatar.setVisibility(View.VISIBLE);
                ImageLoader2.load(binding.senderAvatar, ConfigUtils.toThumbnailUrl(bean.firstSendUser.getHeadPic()));

                ClickUtils.bindClick(binding.senderAvatar, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        ProfileDialog dialog = AppConfigHolder
                                .getInstance()
                                .getUiConfig()
                                .createProfileDialog(itemView.getContext());
                        dialog.showUserInfo(bean.firstSendUser);
                        dialog.show();
                    }
                });
            }
            binding.stroke.setVisibility(View.VISIBLE);

            // The item type picks matching count and frame backgrounds; other types keep whatever
            // backgrounds are already set.
            switch (bean.getItemType()) {
                case UserDetailItem.ITEM_TYPE_GIFT_HIGH_NOTIFY:
                    binding.giftNum.setBackgroundResource(R.drawable.bg_66ffcc45_bottom_r8);
                    binding.stroke.setBackgroundResource(R.mipmap.bg_user_detail_gift_high);
                    break;
                case UserDetailItem.ITEM_TYPE_GIFT_NOTIFY:
                    binding.giftNum.setBackgroundResource(R.drawable.bg_66a335ef_bottom_r8);

                    binding.stroke.setBackgroundResource(R.mipmap.bg_user_detail_gift_mid);
                    break;
                case UserDetailItem.ITEM_TYPE_GIFT_LOW:
                    binding.giftNum.setBackgroundResource(R.drawable.bg_660070dd_bottom_r8);
                    binding.stroke.setBackgroundResource(R.mipmap.bg_user_detail_gift_default);
                    break;
                default:
                    break;
            }


            // Page type 11536 and fully unlocked gifts show the static badge without checking for
            // an upgrade.
            if (pageType == 11536 || bean.goodsLockLevel == 3) {
                showBiographyLevel(bean.goodsLockLevel);
            } else {
                List<GiftBiographyItem> detailList = bean.biographyList;
                if (detailList != null) {
                    // A level past the end of the list lands in the catch and falls back to the
                    // static badge.
                    try {
                        // Index goodsLockLevel is the entry for the next level. At level 1, with
                        // entry 1 needing 10 and a count of 12, the animation plays instead of the
                        // badge.
                        GiftBiographyItem targetInfo = detailList.get(bean.goodsLockLevel);
                        // 物品的计数达到下一级的解锁数时播放升级动画
                        if (bean.getNum >= targetInfo.lockNum) {
                            binding.levelIcon.setVisibility(View.INVISIBLE);
                            binding.upgradeSvga.setVisibility(View.VISIBLE);
                            SvgaUtils.loadAssetSvga(binding.upgradeSvga, "biography_upgrade.svga", true);
                        } else {
                            showBiographyLevel(bean.goodsLockLevel);
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                        // 禮物的遺贈等級，0 1 2 3，值為3時表示解鎖到第三級圖標，0時不顯示解鎖圖標
                        showBiographyLevel(bean.goodsLockLevel);
                    }
                } else {
                    // 禮物的遺贈等級，0 1 2 3，值為3時表示解鎖到第三級圖標，0時不顯示解鎖圖標
                    showBiographyLevel(bean.goodsLockLevel);
                }
            }
        }

        // The whole cell reports taps for every gift, received or not.
        ClickUtils.bindClick(itemView, new Consumer<View>() {
            @Override
            public void accept(View v) throws Exception {
                if (listener != null) {
                    listener.onGiftClick(bean);
                }
            }
        });
    }
}
