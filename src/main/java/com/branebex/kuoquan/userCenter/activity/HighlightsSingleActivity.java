/*
 * Shows highlight records one per page in a ViewPager. In list mode (createSource 3) it pages
 * through the list HighlightCache holds under topHash; any other createSource shows one record
 * loaded by id through HighlightsTimePresenter. initViews reads the launch arguments and wires the
 * pager and listeners. Page changes update currentHighlight, the n/total title and the visibility
 * label, and call the cache's refresh() at the last cached page. accept() starts the save, share
 * and visibility flows, presenter callbacks update currentHighlight and dismiss the loading
 * dialog, and captureBitmap snapshots the card for saving or sharing.
 */
package com.branebex.kuoquan.userCenter.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import app.gift.GoodsManager;
import manager.HighlightCache;

import app.binding.HighlightsSingleBinding;
import app.binding.HighlightsSingleItemBinding;

import app.config2.ConfigUtils;

import app.dialog2.LoadingDialog;

import app.dialog4.HighlightsTimesNotifyDialog;
import app.dialog4.OptionMenuDialog;

import app.gift.ui.StringListPopup;

import app.presenter5.HighlightsTimePresenter;

import app.report.HighlightTracker;

import app.session.SessionManager;

import app.userpanel.HighlightsTimeContract;

import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.ColorUtils;
import app.util.CropRequest;
import app.util.ImageLoader2;
import app.util.FileUtils;
import app.util.PagUtil;
import app.util.QrCodeUtils;
import app.util.RoomNavigator;
import app.util.SpUtils;
import app.util.TimeUtils;
import app.util.ToastHelper;

import io.reactivex.functions.Consumer;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.common.bean.GoodsItemBean;
import com.branebex.kuoquan.userCenter.bean.HighlightsTimeBean;
import com.branebex.kuoquan.userCenter.bean.HighlightsTimeSingle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;

import app.recycler.AdapterContracts.BaseViewHolder2;

import androidx.viewpager.widget.PagerAdapter;

import org.greenrobot.eventbus.ThreadMode;

/**
 * @功能介绍：单个精彩时刻
 */
public class HighlightsSingleActivity extends BaseActivity<HighlightsSingleBinding>
        implements Consumer<View>, HighlightsTimeContract.HighlightsTimeView {

    /**
     * Keys of the launch argument Bundle read in initViews. CLASS_NAME is not used for navigation;
     * it is the preference key that records whether the guide overlay was dismissed.
     */
    public static final String USER_ID_KEY = "DATA_USER_ID";
    public static final String HIGHLIGHT_ID_KEY = "DATA_HIGHLIGHT_ID";
    public static final String CLASS_NAME = "com.telvavan.yindui.userCenter.activity.HighlightsSingleActivity";
    public static final String CREATE_SOURCE_KEY = "CREATESOURCE";
    public static final String TOP_HASH_KEY = "TOP_HASH";
    public static final String TOTAL_KEY = "TOTAL";
    /**
     * Only CREATE_SOURCE_LIST is ever compared against, so CREATE_SOURCE_SINGLE or any other value
     * takes the load-by-id path.
     */
    public static final short CREATE_SOURCE_SINGLE = 2;
    public static final short CREATE_SOURCE_LIST = 3;

    /**
     * Key passed to HighlightCache.getList; the pager and onPageSelected read the
     * shared list under this key.
     */
    public int topHash;
    public boolean loaded;
    /**
     * The record the buttons act on. It starts null: list mode sets it only if the launch id is
     * found in the cached list, and single mode only when showHighlightTime arrives. accept() and
     * updateShowStatusText() need it to be set first.
     */
    public HighlightsTimeSingle currentHighlight;
    public String userId, highlightId;
    /**
     * The title's denominator. onPageSelected also compares it with the cached list size to decide
     * whether more must be fetched.
     */
    public int total;
    //3：从精彩时刻列表进入，按列表展示；其他：按 id 单独加载
    public int createSource = CREATE_SOURCE_LIST;
    public HighlightsPagerAdapter pagerAdapter;
    public HighlightsTimePresenter presenter;

    @Override
    public void initToolBar(BaseToolBar toolBar) {
        super.initToolBar(toolBar);
        toolBar.hideBackIcon();
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        if (null != navigator.getArguments()) {
            total = navigator.getArguments().getInt(TOTAL_KEY);
            highlightId = navigator.getArguments().getString(HIGHLIGHT_ID_KEY);
            // Bundle.getInt yields 0 for a missing key, so a Bundle without CREATESOURCE switches
            // to single mode. Only a null argument Bundle keeps the default of 3.
            createSource = navigator.getArguments().getInt(CREATE_SOURCE_KEY);
            userId = navigator.getArguments().getString(USER_ID_KEY);
            topHash = navigator.getArguments().getInt(TOP_HASH_KEY);
            // The more button is shown only when SessionManager reports the parsed userId as the
            // signed-in user.
            if (SessionManager.getInstance().isSelf(ColorUtils.parseInt(userId))) {
                binding.moreLayout.setVisibility(View.VISIBLE);
            }
        }

        // The adapter must be attached before the setCurrentItem call in the scan below, because
        // ViewPager ignores a current item set while it has no adapter or no pages.
        presenter = new HighlightsTimePresenter(this);
        pagerAdapter = new HighlightsPagerAdapter();
        binding.viewPager.setAdapter(pagerAdapter);

        if (createSource == CREATE_SOURCE_LIST) {
            // The preference defaults to true, so the guide shows until it is touched once. The
            // touch listener writes false and returns true, consuming the event.
            if (SpUtils.getInstance().getBooleanOrDefault(CLASS_NAME, true)) {
                binding.guideView.setVisibility(View.VISIBLE);
            } else {
                binding.guideView.setVisibility(View.GONE);
            }
            binding.guideView.setOnTouchListener((v, event) -> {
                binding.guideView.setVisibility(View.GONE);
                SpUtils.getInstance().putBoolean(CLASS_NAME, false);
                return true;
            });

            // Linear scan for the launch id with no break, so with duplicate ids the last match
            // wins. With no match, currentHighlight stays null and no title is set. Example: the
            // id is found at index 2 of 10 with total 25, which opens page 2 titled 3/25.
            for (int i = 0; i < HighlightCache.getInstance().getList(topHash).size(); i++) {
                if (HighlightCache.getInstance().getList(topHash).get(i).getHighLightId().equals(highlightId)) {
                    currentHighlight = HighlightCache.getInstance().getList(topHash).get(i);
                    binding.viewPager.setCurrentItem(i);
                    updateShowStatusText();
                    setPageTitle(i + 1, total);
                }
            }
        } else {
            // Single mode hides the n/total title. The pager has zero pages until
            // showHighlightTime supplies the record.
            binding.titleBar.setVisibility(View.INVISIBLE);
            presenter.updateHighlight(ColorUtils.parseInt(userId), highlightId);
        }
        // All three action buttons use this activity as their Consumer, and accept() tells them
        // apart by view id.
        ClickUtils.setClickListener(binding.saveLayout, this);
        ClickUtils.setClickListener(binding.shareLayout, this);
        ClickUtils.setClickListener(binding.moreLayout, this);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Once the cache holds total records, nothing more is fetched; otherwise reaching
                // the last cached page calls refresh(). Example: with total 20 and 10 cached,
                // selecting position 9 triggers it. Any exception here is swallowed so a page
                // change cannot crash the screen.
                try {
                    setPageTitle(position + 1, total);
                    currentHighlight = HighlightCache.getInstance().getList(topHash).get(position);
                    updateShowStatusText();
                    if (HighlightCache.getInstance().getList(topHash).size() == total) {
                        return;
                    }
                    if (position >= HighlightCache.getInstance().getList(topHash).size() - 1) {
                        HighlightCache.getInstance().refresh();
                    }
                } catch (Throwable ignored) {

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The QR code is 500 by 500 pixels and encodes a value read from config.
        binding.qrCodeImage.setImageBitmap(QrCodeUtils.createQrBitmap(
                ConfigUtils.getConfigValue("2110download"), 500, 500));
        // A tap on the root view closes the screen through finish(), which returns the current
        // page to the caller.
        ClickUtils.setClickListener(binding.getRoot(), this::onCloseClick);
    }

    @Override
    public HighlightsSingleBinding createBinding() {
        return HighlightsSingleBinding.inflate(getLayoutInflater());
    }

    private void onCloseClick(View v) {
        finish();
    }

    @Override
    public void accept(View v) throws Exception {
        switch (v.getId()) {
            case R.id.ll_save_highlights_times:
                // The option menu's chosen item id flows into SaveHighlightCallback and then
                // ShareTargetHandler, which capture and share the card.
                OptionMenuDialog.showMenu(new SaveHighlightCallback(this, v));
                break;
            case R.id.ll_share_highlights_times:
                // Reports share code 2; the menu path in SaveHighlightCallback reports 1.
                HighlightTracker.INSTANCE.reportShare("2", System.currentTimeMillis());
                // Asks for the two storage permissions first. In this flow the work happens in the
                // callback's onCancel(), which captures the card without the watermark and stores
                // it under a random UUID name.
                CropRequest.CropRequestBuilder.createWithDefaultActivity()
                        .setMimeTypes("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                        .build()
                        .startCropFragment(new CropRequest.PermissionCallback() {
                            @Override
                            public void onCancel() {
                                //保存图片到相册
                                FileUtils.saveBitmapToGallery(
                                        captureBitmap(binding.captureArea, false), UUID.randomUUID().toString());
                                ToastHelper.showShort(AppUtils.getStringRes(R.string.text_save_success));
                            }

                            // A failed permission request ends the flow with nothing saved.
                            @Override
                            public void onError(Throwable throwable) {

                            }
                        });
                break;
            case R.id.ll_so_select_all:
                ArrayList<String> titles = new ArrayList<>();
                titles.add(AppUtils.getStringRes(R.string.text_all_people_show));
                // The second option appends the coin cost unless payStatus is 1. For example,
                // payStatus 2 with 50 coins gives the self-only label followed by ",50".
                titles.add(AppUtils.getStringRes(R.string.text_only_self_show) + (currentHighlight.getPayStatus() == 1 ? "" : ("," + currentHighlight.getCoinCount())));
                StringListPopup.showAsDropDownLeft(v, titles, new StringListPopup.ItemSelectListener() {
                    @Override
                    public void onItemSelected(int position, String item) {
                        // Position 0 sets visible-to-all (saveHighlight with 1, tracker code 2).
                        // Any other position sets self-only (2, tracker code 1), with a confirm
                        // dialog first when payStatus is 2. The loading dialog shown before each
                        // request is dismissed in showHighlightEmpty or showHighlightSaved.
                        if (position != 0) {
                            if (currentHighlight.getPayStatus() == 2) {
                                // The request is sent only from onConfirm; cancelling sends
                                // nothing and leaves the visibility unchanged.
                                HighlightsTimesNotifyDialog.showIfNeeded(new HighlightsTimesNotifyDialog.ConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        LoadingDialog.showLoading();
                                        presenter.saveHighlight("" + currentHighlight.getHighLightId(), 2);
                                        HighlightTracker.INSTANCE.reportDetailView("1", System.currentTimeMillis());
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                            } else {
                                LoadingDialog.showLoading();
                                presenter.saveHighlight("" + currentHighlight.getHighLightId(), 2);
                                HighlightTracker.INSTANCE.reportDetailView("1", System.currentTimeMillis());
                            }
                        } else {
                            LoadingDialog.showLoading();
                            presenter.saveHighlight("" + currentHighlight.getHighLightId(), 1);
                            HighlightTracker.INSTANCE.reportDetailView("2", System.currentTimeMillis());
                        }
                    }
                });
                break;
        }
    }

    /**
     * showStatus 1 means visible to all; any other value is shown as self-only.
     */
    public final void updateShowStatusText() {
        if (currentHighlight.getShowStatus() == 1) {
            binding.showStatusText.setText(AppUtils.getStringRes(R.string.text_all_people_show));
        } else {
            binding.showStatusText.setText(AppUtils.getStringRes(R.string.text_only_self_show));
        }
    }

    /**
     * Formats the title as current/total, for example 3/20. Callers pass a 1-based position.
     */
    public final void setPageTitle(int current, int total) {
        binding.titleBar.setTitle(current + "/" + total);
    }

    @Override
    public void showHighlightRange(HighlightsTimeBean rs, int offset) {

    }

    /**
     * Applies a finished visibility change locally. type uses the same 1/2 values given to
     * saveHighlight. Choosing self-only while payStatus is 2 sets payStatus to 1, which drops the
     * coin cost from the menu label and skips the confirm dialog next time.
     */
    @Override
    public void showHighlightEmpty(int type) {
        if (type == 2) {
            if (currentHighlight.getPayStatus() == 2) {
                currentHighlight.setPayStatus(1);
                ToastHelper.showShort("花费成功，已设置为仅自己可见");
            } else {
                ToastHelper.showShort("已设置为仅自己可见");
            }
        } else {
            ToastHelper.showShort("已设置为所有人可见");
        }
        // showStatus is written before updateShowStatusText so the label reads the new value.
        currentHighlight.setShowStatus(type);
        pagerAdapter.notifyDataSetChanged();
        updateShowStatusText();
        LoadingDialog.dismissLoading();
    }

    @Override
    public void showHighlightError(int code) {

    }

    @Override
    public void showHighlightCount(int count) {

    }

    /**
     * Result of the load-by-id request. Setting currentHighlight moves getCount from 0 to 1, and
     * the notify lets the pager build the page.
     */
    @Override
    public void showHighlightTime(HighlightsTimeSingle highlightstimes) {
        currentHighlight = highlightstimes;
        pagerAdapter.notifyDataSetChanged();
        updateShowStatusText();
    }

    /**
     * Every close returns RESULT_OK, with the page index under the currentItem extra. The catch
     * still lets the screen close if reading the pager throws. overridePendingTransition(0, 0)
     * after super.finish() turns off the close animation.
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        try {
            intent.putExtra("currentItem", binding.viewPager.getCurrentItem());
        } catch (Throwable t1) {

        }
        setResult(Activity.RESULT_OK, intent);
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void showHighlightSaved(int s) {
        // Only code 60003 gets special handling; every result dismisses the loading dialog.
        if (s == 60003) {
            //余额不足
            AppUtils.showBalanceInsufficientDialog();
        }
        LoadingDialog.dismissLoading();
    }

    //刷新精彩时刻数据
    public static class RefreshEvent {
    }

    /**
     * Runs on the main thread because it touches the adapter. The notify makes the pager re-read
     * getCount after the cached list changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * In list mode the pages mirror the cached list for topHash. Otherwise there is one page, or
     * none while currentHighlight is null.
     */
    public class HighlightsPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            if (createSource == CREATE_SOURCE_LIST) {

                return HighlightCache.getInstance().getList(topHash).size();
            } else {
                if (currentHighlight != null) {
                    return 1;
                } else {
                    return 0;
                }
            }
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's key object is its own root view, as returned by instantiateItem.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflating with attachToParent true adds the page to the container. The itemView
            // returned below is what destroyItem later removes.
            HighlightViewHolder holder = new HighlightViewHolder(HighlightsSingleItemBinding.inflate(LayoutInflater.from(container.getContext()), container, true));

            if (createSource == CREATE_SOURCE_LIST) {
                holder.bind(HighlightCache.getInstance().getList(topHash).get(position), position);
            } else {
                holder.bind(currentHighlight, position);
            }

            return holder.itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    public class HighlightViewHolder extends BaseViewHolder2<HighlightsTimeSingle, HighlightsSingleItemBinding> {

        public HighlightViewHolder(HighlightsSingleItemBinding binding) {
            super(binding);
        }

        @Override
        public void bindData(HighlightsTimeSingle highlight, int position) {
            // Levels 2, 3 and 4 each pick a background. Level 1 and any unknown level use the
            // level-one background and also start the animation asset on the PAG view.
            switch (highlight.getHighLightLevel()) {
                case 3:
                    binding.rlHighLightLevel.setBackgroundResource(R.mipmap.bg_high_light_three);
                    break;
                case 2:
                    binding.rlHighLightLevel.setBackgroundResource(R.mipmap.bg_high_light_two);
                    break;
                case 4:
                    binding.rlHighLightLevel.setBackgroundResource(R.mipmap.bg_high_light_four);
                    break;
                case 1:
                default:
                    PagUtil.setupView(binding.pagview, Color.WHITE);
                    PagUtil.playFromAssets(binding.pagview, "1111111111.pag");
                    binding.rlHighLightLevel.setBackgroundResource(R.mipmap.bg_high_light_one);
                    break;
            }
            // The gift image and name come from GoodsManager by goods id. When no goods match,
            // both views keep their inflated content.
            GoodsItemBean item = GoodsManager.getInstance().findGoods(highlight.getGoodsId());
            if (item != null) {
                ImageLoader2.loadImage(binding.niceIcon, ConfigUtils.toFullImageUrl(item.highLightPic));
                binding.tvGoodName.setText(item.getGoodsName() + "");
            }
            //文字自上而下渐变
            LinearGradient linearGradient =
                    new LinearGradient(0, 0, 0,
                            binding.tvGoodNum.getLineHeight(),
                            AppUtils.getColor2(R.color.c_ffec87),
                            AppUtils.getColor2(R.color.c_ff983a),
                            Shader.TileMode.REPEAT);
            // The shader spans one line height from the top, and REPEAT tiles it, so each line of
            // the count fades from the first colour to the second.
            binding.tvGoodNum.getPaint().setShader(linearGradient);
            binding.tvGoodNum.setText("x" + highlight.getGoodsNum());
            // The date is split into a year/month view and a day view with 日 appended; both use
            // the device locale.
            String time = TimeUtils.formatTime(highlight.getCreateTime(), new SimpleDateFormat("yyyy/MM", Locale.getDefault()));
            String dd = TimeUtils.formatTime(highlight.getCreateTime(), new SimpleDateFormat("dd", Locale.getDefault()));
            binding.tvDd.setText(dd + "日");
            binding.tvYymm.setText(time);
            binding.tvScore.setText("" + highlight.getHighLightScore());
            ImageLoader2.loadCircle(binding.idUserSend, ConfigUtils.toThumbnailUrl(highlight.getSendUser().getHeadPic()));
            // Tapping the sender avatar opens that user's profile and reports code 2; the receiver
            // avatar below reports 1.
            ClickUtils.setClickListener(binding.idUserSend, new Consumer<View>() {
                @Override
                public void accept(View v) throws Exception {
                    RoomNavigator.openUserDetail(HighlightsSingleActivity.this, highlight.getSendUser().getUserId(), 0);
                    HighlightTracker.INSTANCE.reportDetailUser("2", System.currentTimeMillis());
                }
            });
            ImageLoader2.loadCircle(binding.idUserSendTo, ConfigUtils.toThumbnailUrl(highlight.getReceiveUser().getHeadPic()));
            ClickUtils.setClickListener(binding.idUserSendTo, new Consumer<View>() {
                @Override
                public void accept(View v) throws Exception {
                    RoomNavigator.openUserDetail(HighlightsSingleActivity.this, highlight.getReceiveUser().getUserId(), 0);
                    HighlightTracker.INSTANCE.reportDetailUser("1", System.currentTimeMillis());
                }
            });
            // Taps on the page root close the screen, as the activity root does.
            ClickUtils.setClickListener(binding.getRoot(), this::onCloseClick);
        }

        private void onCloseClick(View v) {
            finish();
        }

    }

    /**
     * Hides the title and the three buttons through alpha so the snapshot shows only the card. The
     * watermark is made visible only when isOnlyShare is true, and everything is restored before
     * returning.
     */
    public final Bitmap captureBitmap(View view, boolean isOnlyShare) {
        binding.titleBar.setTitleAlpha(0f);
        binding.moreLayout.setAlpha(0f);
        binding.saveLayout.setAlpha(0f);
        binding.shareLayout.setAlpha(0f);
        if (isOnlyShare) {
            binding.watermarkView.setAlpha(1f);
        }

        view.setDrawingCacheEnabled(true);
        // buildDrawingCache draws synchronously, so the alpha changes above are already part of
        // the picture.
        view.buildDrawingCache(true);
        Bitmap bitmap = view.getDrawingCache();

        Bitmap save = null;
        if (bitmap != null) {
            // The cache bitmap belongs to the view and is released when caching is switched off,
            // so a copy is taken first. If no cache could be built, the method returns null.
            save = Bitmap.createBitmap(bitmap);
            view.setDrawingCacheEnabled(false);
        }

        binding.titleBar.setTitleAlpha(1f);
        binding.moreLayout.setAlpha(1f);
        if (isOnlyShare) {
            binding.watermarkView.setAlpha(0f);
        }
        binding.saveLayout.setAlpha(1f);
        binding.shareLayout.setAlpha(1f);

        return save;
    }

}
