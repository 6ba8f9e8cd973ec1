/*
 * Shows a top banner that plays a libpag confession animation for a GoodsNoticeMessage. The
 * animation is filled with both users' nicknames, avatars and avatar frames, and with the goods
 * icon. bindData hands the message to showNotify, which looks up the goods and picks a PAG asset
 * by noticeType. It takes one of three plain assets or one of three text assets, depending on
 * whether the message carries notice text. It then fills the file's text and image slots and sets
 * the file on pagView to play from the start. Image slots are filled by asynchronous bitmap loads
 * whose callbacks write into that same PAGFile object. A positive room id enables a click overlay
 * that enters the room, and dismiss removes the view through the WindowManager.
 */
package banner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;

import app.banner.callback.BannerCallbacks;
import app.binding.NotifyConfessionBinding;
import app.config2.ConfigUtils;
import app.gift.GoodsManager;
import app.im.GoodsNoticeMessage;
import app.image.ImageLoadHelper;
import app.stats.RoomJoinReporter;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.ImageLoader2;
import app.util.Logger;
import app.util.RoomNavigator;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.application.App;
import com.branebex.kuoquan.common.bean.GoodsItemBean;
import com.branebex.kuoquan.push.banner.view.BaseTopBannerView;

import org.libpag.PAGFile;
import org.libpag.PAGImage;
import org.libpag.PAGText;

public class ConfessionBannerView extends BaseTopBannerView implements BannerCallbacks.BannerListener {
    /**
     * Five seconds in milliseconds. getPlayTime reports it, and loadTextPagFile posts the text
     * hide at 5000 - 700 = 4300 ms. The hide's 500 ms slide therefore ends at 4800 ms, inside this
     * span.
     */
    public static final short DISPLAY_DURATION = 5000;
    /**
     * Inflated by initView from the constructor and read by every other method, so it is set for
     * the view's whole life after construction.
     */
    public NotifyConfessionBinding binding;

    public ConfessionBannerView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    @Override
    public boolean bindData(BannerMessage data) {
        // Any BannerMessage that is not a GoodsNoticeMessage throws ClassCastException here. The
        // result is showNotify's: false when the goods is unknown, true once the animation starts.
        return showNotify((GoodsNoticeMessage) data);
    }

    @Override
    public long getPlayTime() {
        return DISPLAY_DURATION;
    }

    @Override
    public void onStateChanged(View v, Boolean isStay) {

    }

    private void onGoSeeClick(GoodsNoticeMessage msg, View view) throws Exception {
        RoomJoinReporter.joinRoomFrom = RoomJoinReporter.JoinRoomFrom.GLOBAL_NOTIFY_ROOM; //设置加入房间来源
        // The join source was set on the line above, before navigating, so the entry this call
        // starts is reported with that source. The remaining arguments are fixed values.
        RoomNavigator.enterRoomWithJoinTag(getContext(), msg.roomId, 0, "", 5, "");
    }

    //显示表白文本
    private void showConfessionText(GoodsNoticeMessage msg) {
        // Slides tvDesc in from one of its own widths to the right (fromX 1.0) to its laid-out
        // position over 500 ms. Fill-after keeps it there once the animation ends.
        Animation animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 1.0f, TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0);
        animation.setDuration(500);
        animation.setFillAfter(true);
        binding.tvDesc.setVisibility(View.VISIBLE);
        // The message's notice text is passed as the format argument of the confession_s string
        // resource.
        binding.tvDesc.setText(String.format(AppUtils.getStringRes(R.string.confession_s), msg.globalNoticeMessage));
        binding.tvDesc.startAnimation(animation);
    }

    //通过消息类型，加载相应的表白动画
    public final PAGFile loadPagFile(GoodsNoticeMessage msg) {
        // This branch is used only when the notice text is empty, so the description line is
        // hidden and the plain animation shows no text.
        binding.tvDesc.setVisibility(View.GONE);
        // noticeType 3 and 4 each select their own asset; every other value, unknown ones
        // included, falls through to the _1 asset.
        switch (msg.noticeType) {
            case 3 -> {
                return PAGFile.Load(App.getInstance().getAssets(), "notify/bg_confession_notify_2.pag");
            }
            case 4 -> {
                return PAGFile.Load(App.getInstance().getAssets(), "notify/bg_confession_notify_3.pag");
            }
        }
        return PAGFile.Load(App.getInstance().getAssets(), "notify/bg_confession_notify_1.pag");
    }

    //加载带文字的表白动画
    public final PAGFile loadTextPagFile(GoodsNoticeMessage msg) {
        // The slide-in is posted so it runs on a later pass of the view's message queue. The hide
        // is posted on pagView to run 4300 ms (5000 - 700) later.
        binding.tvDesc.post(() -> showConfessionText(msg));
        binding.pagView.postDelayed(this::hideConfessionText, DISPLAY_DURATION - 700);
        // Uses the same noticeType mapping as loadPagFile, but with the _text assets, and sets a
        // matching tvDesc colour for each; any other type gets c_ffffff.
        switch (msg.noticeType) {
            case 3 -> {
                binding.tvDesc.setTextColor(AppUtils.getColor2(R.color.c_9f4695));
                return PAGFile.Load(App.getInstance().getAssets(), "notify/bg_confession_notify_2_text.pag");
            }
            case 4 -> {
                binding.tvDesc.setTextColor(AppUtils.getColor2(R.color.c_fff6a3));
                return PAGFile.Load(App.getInstance().getAssets(), "notify/bg_confession_notify_3_text.pag");
            }
        }
        binding.tvDesc.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
        return PAGFile.Load(App.getInstance().getAssets(), "notify/bg_confession_notify_1_text.pag");
    }

    //隐藏表白文本
    private void hideConfessionText() {
        // Slides tvDesc from its place to 1.5 of its widths to the left over 500 ms. The
        // anticipate-overshoot interpolator first pulls it back to the right, and fill-after keeps
        // it out of view afterwards.
        Animation animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, -1.5f, TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0);
        animation.setDuration(500);
        animation.setInterpolator(new AnticipateOvershootInterpolator());
        animation.setFillAfter(true);
        binding.tvDesc.startAnimation(animation);
    }

    /**
     * Returns false before touching any view when no goods matches the message's goods type and
     * id. Text slot 0 receives the sender's nickname and slot 1 the receiver's. Image slots are 2
     * for the sender avatar, 1 for the sender frame, 4 for the receiver avatar, 3 for the receiver
     * frame, 5 for the goods icon and 0 for the go-see button. msg.user and msg.toUser are
     * dereferenced directly, so a null one throws.
     */
    public boolean showNotify(GoodsNoticeMessage msg) {
        final GoodsItemBean goods = GoodsManager.getInstance().getGoods(msg.goodsType, msg.goodsId);
        if (null == goods) {
            return false;
        }
        //加载动画
        final PAGFile pagFile = TextUtils.isEmpty(msg.globalNoticeMessage) ? loadPagFile(msg) : loadTextPagFile(msg);
        // Reads the asset's own PAGText and writes it back with only the text changed, so its
        // other text attributes are kept.
        PAGText textData = pagFile.getTextData(0);
        textData.text = msg.user.getNickName();
        pagFile.replaceText(0, textData);

        PAGText textData1 = pagFile.getTextData(1);
        textData1.text = msg.toUser.getNickName();
        pagFile.replaceText(1, textData1);

        //设置头像
        if (!TextUtils.isEmpty(msg.user.getHeadPic())) {
            ImageLoader2.loadBitmap(getContext(), ConfigUtils.toResizedImageUrl(msg.user.getHeadPic(), 200), new ImageLoadHelper.ImageLoadCallback() {
                @Override
                public void onLoaded(Bitmap bitmap) {
                    final PAGImage image = PAGImage.FromBitmap(bitmap);
                    image.setScaleMode(3);
                    pagFile.replaceImage(5 - 3, image);
                }

                @Override
                public void onFailed() {
                    final PAGImage image = PAGImage.FromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_pic_default_oval));
                    pagFile.replaceImage(5 - 3, image);
                }
            });
        } else {
            final PAGImage image = PAGImage.FromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_pic_default_oval));
            pagFile.replaceImage(5 - 3, image);
        }

        //设置头像框 id
        final int userHeadFrameImgId = msg.user.getHeadgearId();
        // A frame id of 0 is treated as no frame. Slot 1 (4 - 3) is set to null in that case, and
        // also when no type-3 goods matches the id or its icon fails to load.
        if (0 != userHeadFrameImgId) {
            final GoodsItemBean userHeadFrameGoods = GoodsManager.getInstance().getGoodsOfType3(userHeadFrameImgId);
            if (null != userHeadFrameGoods) {
                ImageLoader2.loadBitmap(getContext(), ConfigUtils.toResizedImageUrl(userHeadFrameGoods.goodsIoc, 200), new ImageLoadHelper.ImageLoadCallback() {
                    @Override
                    public void onLoaded(Bitmap bitmap) {
                        final PAGImage image = PAGImage.FromBitmap(bitmap);
                        image.setScaleMode(3);
                        pagFile.replaceImage(4 - 3, image);
                    }

                    @Override
                    public void onFailed() {
                        pagFile.replaceImage(4 - 3, null);
                    }
                });
            } else {
                pagFile.replaceImage(4 - 3, null);
            }
        } else {
            pagFile.replaceImage(4 - 3, null);
        }

        //被表白头像
        if (!TextUtils.isEmpty(msg.toUser.getHeadPic())) {
            ImageLoader2.loadBitmap(getContext(), ConfigUtils.toResizedImageUrl(msg.toUser.getHeadPic(), 200), new ImageLoadHelper.ImageLoadCallback() {
                @Override
                public void onLoaded(Bitmap bitmap) {
                    final PAGImage image = PAGImage.FromBitmap(bitmap);
                    image.setScaleMode(3);
                    pagFile.replaceImage(4, image);
                }

                @Override
                public void onFailed() {
                    final PAGImage image = PAGImage.FromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_pic_default_oval));
                    pagFile.replaceImage(4, image);
                }
            });
        } else {
            final PAGImage image = PAGImage.FromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_pic_default_oval));
            pagFile.replaceImage(4, image);
        }

        final int toUserHeadFrameImgId = msg.toUser.getHeadgearId();
        if (0 != toUserHeadFrameImgId) {
            final GoodsItemBean toUserHeadFrameGoods = GoodsManager.getInstance().getGoodsOfType3(toUserHeadFrameImgId);
            if (null != toUserHeadFrameGoods) {
                ImageLoader2.loadBitmap(getContext(), ConfigUtils.toResizedImageUrl(toUserHeadFrameGoods.goodsIoc, 200), new ImageLoadHelper.ImageLoadCallback() {
                    @Override
                    public void onLoaded(Bitmap bitmap) {
                        PAGImage pagImage = PAGImage.FromBitmap(bitmap);
                        pagImage.setScaleMode(3);
                        pagFile.replaceImage(3, pagImage);
                    }

                    @Override
                    public void onFailed() {
                        pagFile.replaceImage(3, null);
                    }
                });
            } else {
                pagFile.replaceImage(3, null);
            }
        } else {
            pagFile.replaceImage(3, null);
        }

        // The goods icon is replaced without setting a scale mode, and slot 5 is set to null if
        // the load fails.
        ImageLoader2.loadBitmap(getContext(), ConfigUtils.toResizedImageUrl(goods.getGoodsIoc(), 200), new ImageLoadHelper.ImageLoadCallback() {
            @Override
            public void onLoaded(Bitmap bitmap) {
                final PAGImage image = PAGImage.FromBitmap(bitmap);
                pagFile.replaceImage(5, image);
            }

            @Override
            public void onFailed() {
                pagFile.replaceImage(5, null);
            }
        });

        // When there is no room (id 0 or below), the overlay is hidden and slot 0 keeps the
        // asset's own image.
        if (msg.roomId > 0) { //设置“观看”状态
            // 设置去围观点击事件
            pagFile.replaceImage(1 - 1, PAGImage.FromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_confession_go_see)));
            binding.viewClick.setVisibility(View.VISIBLE);
            ClickUtils.setOnClick(binding.viewClick, view -> onGoSeeClick(msg, view));
        } else {
            binding.viewClick.setVisibility(View.GONE);
        }

        // Setting the composition comes after every slot change made synchronously above. Progress
        // 0 starts it from the first frame.
        binding.pagView.setComposition(pagFile);
        binding.pagView.setProgress(0);
        binding.pagView.play();
        return true;
    }

    @Override
    public boolean isClosable() {
        return true;
    }

    @Override
    public void onClose(View v) {
        dismiss(true);
    }

    @Override
    public void dismiss(boolean forceDismiss) {
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        if (null == windowManager) {
            return;
        }
        // Both branches remove the view at once. The non-forced one first turns off clicks on the
        // root and hides the click overlay. Removal errors, such as the view not being attached,
        // are logged rather than thrown.
        if (forceDismiss) {
            try {
                //直接删除
                windowManager.removeViewImmediate(this);
            } catch (Exception e) {
                Logger.error("Catch-e:" + e.getLocalizedMessage());
            }
        } else {
            binding.llRoot.setClickable(false);
            binding.viewClick.setVisibility(View.GONE);
            try {
                windowManager.removeViewImmediate(ConfessionBannerView.this);
            } catch (Exception e) {
                Logger.error("Catch-e:" + e.getLocalizedMessage());
            }
        }
    }

    public final void initView(Context context) {
        // Inflates without attaching and then adds the root as a child of this view. A repeat
        // count of 1 makes each play() run the animation once.
        binding = NotifyConfessionBinding.inflate(LayoutInflater.from(context), this, false);
        addView(binding.getRoot());
        binding.pagView.setRepeatCount(1);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
