/*
 * Shows a dialog where the user picks a fixed number of items from a goods pack. It also sends the
 * opening or buying of goods types 14 and 15 through a GiftPackPresenter, whose result callbacks
 * come back to this class. handleGoodsClick sends owned package items to useGoods and all other
 * items to buyShopGoods after a balance check; each request shows a loading dialog that the
 * callbacks dismiss. showGoodsPack fills the selection grid, and showRollResult merges rewards;
 * both either act at once or post a GoodsEvent and leave the rest to an IntBox event handled in
 * onEvent. The instance registers with EventBus in its constructor and stays registered until
 * unregisterEvents is called.
 */
package app.gift2;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.binding.TreasureChestDialogBinding;
import app.binding.TreasureResultGiftBinding;
import app.config2.ConfigUtils;
import app.dialog2.LoadingDialog;
import app.dialog2.PreShowDialog;
import app.event2.BoxOpenedEvent;
import app.event2.GoodsEvent;
import app.gift.GoodsManager;
import app.gift.PackageManager2;
import app.gift.LantaRenManager;
import app.gift4.GiftPackPresenter;
import app.goods.GoodsNumManager;
import app.goods.StaticResourceManager;
import app.recycler.AdapterContracts;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.DrawableBuilder;
import app.util.EventBusUtils;
import app.util.ImageLoader2;
import app.util.PriceTextUtils;
import app.util.ScreenUtils;
import app.util.TimeUtils;
import app.util.ToastHelper;

import io.reactivex.functions.Consumer;

import mibevik.GoodsContract;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.application.App;
import com.branebex.kuoquan.common.bean.GoldShopItem;
import com.branebex.kuoquan.common.bean.GoodsItemBean;
import com.branebex.kuoquan.gift.bean.BaseGiftPanelBean;
import com.branebex.kuoquan.gift.bean.GoodsPack;
import com.branebex.kuoquan.gift.bean.PackageInfoBean;
import com.branebex.kuoquan.gift.bean.TreasureBean;
import com.branebex.kuoquan.gift.bean.TreasureChestShowBean;
import com.branebex.kuoquan.shop.bean.RollResultBean;
import com.branebex.kuoquan.userCenter.bean.GoodsNumInfoBean;
import com.branebex.kuoquan.lantaren.bean.RoomInfo;

import androidx.annotation.NonNull;

import intbox.IntBox;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class LuckTreasureDialog extends PreShowDialog<TreasureChestDialogBinding> implements GoodsContract.GoodsView, Consumer<View> {

    /**
     * Items currently ticked in the grid. contains and remove compare by equals, which ContentItem
     * does not override, so an item matches only if it is the same instance. showGoodsPack clears
     * the list before it builds new items.
     */
    public List<ContentItem> selectedItems = new ArrayList<>();
    public int goodsId;
    public int roomMode;
    /**
     * Set from the pack in showGoodsPack and sent with the selected content ids when the user
     * confirms.
     */
    public int goodsPackId;
    /**
     * The exact number of items that must be selected before the confirm button submits. The item
     * click handler also uses it to cap the selection.
     */
    public int chooseNum;
    /**
     * Starts at 2 and is replaced by the show-consume-detail flag of each roll result. It is kept
     * so that the deferred TreasureChestDialog call in onEvent gets the same mode.
     */
    public int consumeDetailMode = 2;
    public final GiftPackPresenter presenter = new GiftPackPresenter(this);
    /**
     * Merged rewards held between showRollResult and an IntBox event with value 14 when the goods
     * has a resource animation. It is set back to null once handed to TreasureChestDialog.
     */
    public ArrayList<TreasureChestShowBean> pendingRewards;
    /**
     * Box statistic kept next to pendingRewards for the same deferred display.
     */
    public RollResultBean.LuckTreasureBoxBean luckTreasureBox;

    public LuckTreasureDialog(@NonNull Context context) {
        super(context, R.style.RoomLuckDialog);
        // Registering here means IntBox events reach the dialog even before it is shown. Callers
        // must call unregisterEvents to stop delivery.
        EventBusUtils.register(this);
    }


    /**
     * Loads the default exit animation and forces each child animation in it to last 500 ms.
     */
    public static Animation createExitAnimation() {
        Animation animation = AnimationUtils.loadAnimation(App.appContext, R.anim.anim_dialog_exit_default);
        setAnimationDuration(animation);
        return animation;
    }

    public static Animation createEnterAnimation() {
        Animation animation = AnimationUtils.loadAnimation(App.appContext, R.anim.anim_dialog_enter_default);
        setAnimationDuration(animation);
        return animation;
    }

    /**
     * Casts to AnimationSet, so the loaded resource must be a set or a ClassCastException is
     * thrown. Each child's duration is overwritten with 500 ms, whatever the resource says.
     */
    public static void setAnimationDuration(Animation animation) {
        for (Animation child : ((AnimationSet) animation).getAnimations()) {
            child.setDuration(500);
        }
    }

    @Override
    public void showRollCount(int code) {
        LoadingDialog.dismissLoading(getContext());
        if (code == 60003) {
            ToastHelper.showShortResource(R.string.text_package_limit);
        } else {
            AppUtils.showRequestFailedToast(code);
        }
    }

    /**
     * For a PackageInfoBean, rejects a count above the owned number: owning 2 and asking for 3
     * shows the limit toast and sends nothing. Type 15 requests roll times, and type 14 requests a
     * panel refresh. Other types do nothing. The loading dialog appears only when a request is
     * actually sent.
     */
    public final void useGoods(BaseGiftPanelBean data, int numChoose) {
        if (data instanceof PackageInfoBean && ((PackageInfoBean) data).getGoodsNum() < numChoose) {
            ToastHelper.showShortResource(R.string.text_package_limit);
            return;
        }
        switch (data.getGoodsType()) {
            case 15:
                presenter.onRollTimes(data.getGoodsId(), data.getGoodsType());
                LoadingDialog.showLoading(getContext());
                break;
            case 14:
                // In room mode 2, the request carries the current room's id and type. If
                // LantaRenManager has no room, nothing is sent and no loading dialog appears.
                // Other modes pass zeros for both.
                if (roomMode == 2) {
                    RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
                    if (roomInfo != null) {
                        presenter.onPanelRefresh(data, numChoose, data.getGoodsType(), roomInfo.getRoomId(), roomInfo.getRoomType());
                        LoadingDialog.showLoading(getContext());
                    }
                } else {
                    presenter.onPanelRefresh(data, numChoose, data.getGoodsType(), 0, 0);
                    LoadingDialog.showLoading(getContext());
                }
                break;
        }
    }

    @Override
    public void showRollResult(BaseGiftPanelBean panelData, RollResultBean data) {
        LoadingDialog.dismissLoading(getContext());
        consumeDetailMode = data.getShowConsumeDetail();
        // 刷新背包信息
        PackageManager2.getInstance().reloadPackages(false);
        PackageManager2.getInstance().fetchLuckInfoType1();
        PackageManager2.getInstance().fetchLuckInfoType2();
        GoodsNumManager.getInstance().refreshFromServer();
        List<RollResultBean.LuckListBean> luckListBeanList = data.getLuckList();
        ArrayList<TreasureChestShowBean> luckList = new ArrayList<TreasureChestShowBean>();
        // Consume detail is shown only when the server flag equals 1; any other value hides it.
        boolean showConsumeDetail = data.getShowConsumeDetail() == 1;
        for (RollResultBean.LuckListBean luckListBean : luckListBeanList) {
            luckList.add(TreasureChestShowBean.castByLuckListBean(luckListBean, showConsumeDetail));
        }

        // Entries that share goods id, goods type and whereabouts are merged into one, adding up
        // their nums. For example, two entries for goods 5, type 2, whereabouts 1 with num 3 and
        // num 4 become one entry with num 7. The first bean seen for each key is kept and changed
        // in place.
        HashMap<String, TreasureChestShowBean> treasureChestShowBeans = new HashMap<>();
        for (TreasureChestShowBean luckBean : luckList) {
            final String mapKey = String.format("%1$d------%2$d-whereabouts-%3$d", luckBean.goodsId, luckBean.goodsType, luckBean.whereabouts);
            TreasureChestShowBean chestShowBean = treasureChestShowBeans.get(mapKey);
            // 新的
            if (chestShowBean == null) {
                treasureChestShowBeans.put(String.format("%1$d------%2$d-whereabouts-%3$d", luckBean.goodsId, luckBean.goodsType, luckBean.whereabouts), luckBean);
            } else {
                // 已经拥有这个物品合并物品数量
                if (chestShowBean.goodsId == luckBean.goodsId) {
                    chestShowBean.num = chestShowBean.num + luckBean.num;
                }
            }
        }
        pendingRewards = new ArrayList<>();
        // The order comes from HashMap values, so the displayed order need not match the server's
        // list order.
        pendingRewards.addAll(treasureChestShowBeans.values());
        // With no resource animation, the rewards are shown at once. Otherwise a GoodsEvent is
        // posted and the rewards wait in fields until an IntBox event with value 14 reaches
        // onEvent.
        if (TextUtils.isEmpty(panelData.getGoodsInfo().goodsResourceAnimation)) {
            TreasureChestDialog.showDialog(pendingRewards, consumeDetailMode, data.getUserLuckTreasureBoxStatistic());
            pendingRewards = null;
        } else {
            luckTreasureBox = data.getUserLuckTreasureBoxStatistic();
            EventBus.getDefault().post(new GoodsEvent(panelData.getGoodsInfo()));
        }
        // BoxOpenedEvent is posted in both branches before the dialog closes.
        EventBus.getDefault().post(new BoxOpenedEvent());
        dismiss();
    }

    @Override
    public void showTreasure(TreasureBean data) {
        LoadingDialog.dismissLoading(getContext());
        PackageManager2.getInstance().reloadPackages(false);
        PackageManager2.getInstance().fetchLuckInfoType1();
        PackageManager2.getInstance().fetchLuckInfoType2();
        GoodsNumManager.getInstance().refreshFromServer();
        List<GoodsPack.GoodsPackContent> goodsPackContentList = data.goodsPackInfo.goodsPackContentList;

        ArrayList<TreasureChestShowBean> luckList = new ArrayList<>();
        for (GoodsPack.GoodsPackContent goodsPackContent : goodsPackContentList) {
            luckList.add(TreasureChestShowBean.castByGoodsPackContent(goodsPackContent));
        }

        TreasureChestDialog.showDialog(luckList, 2, null);
        dismiss();
    }

    @Override
    public void showGoodsCount(int count) {
        LoadingDialog.dismissLoading(getContext());
        AppUtils.showRequestFailedToast(count);
    }

    @Override
    public void showTreasureCount(int code) {
        AppUtils.showRequestFailedToast(code);
        LoadingDialog.dismissLoading(getContext());
    }

    @Override
    public void showOwnedGoods(int goodsId, int goodsType, List<GoodsNumInfoBean> numInfos, int num) {
        LoadingDialog.dismissLoading(getContext());
        AppUtils.applyGoodsNumInfoList(numInfos);
        // 刷新背包信息
        PackageManager2.getInstance().reloadPackages(false);
        GoldShopItem item = findShopItem(goodsId);
        if (item != null) {
            ToastHelper.showShort(String.format(AppUtils.getStringRes(R.string.shop_treasure_sucess_notify), item.getGoodsName(), num));
        }
    }

    @Override
    public void showEmpty(int code) {
        AppUtils.showRequestFailedToast(code);
        LoadingDialog.dismissLoading(getContext());
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            // 确定
            case R.id.v_buttom:
                // Submits only when the selection size equals chooseNum exactly; any other size
                // shows a prompt. Content ids are sent in the order the items were selected.
                if (selectedItems.size() == chooseNum) {
                    ArrayList<Integer> ids = new ArrayList<>();
                    for (ContentItem item : selectedItems) {
                        ids.add(item.contentId);
                    }
                    LoadingDialog.showLoading(getContext());
                    presenter.onTreasureSelected(goodsPackId, ids);
                } else {
                    ToastHelper.showShort("请选择你要领取的物品");
                }
                break;
            // 关闭
            case R.id.v_close:
                dismiss();
                break;
        }
    }


    @Override
    public void showGoodsPack(int position, int goodId, GoodsPack goodsPack) {
        LoadingDialog.dismissLoading(getContext());
        selectedItems.clear();
        chooseNum = goodsPack.chooseNum;
        binding.tvMaxNum.setText(chooseNum + "");
        goodsPackId = goodsPack.goodsPackId;
        goodsId = goodsPack.goodsId;
        List<GoodsPack.GoodsPackContent> contentList = goodsPack.goodsPackContentList;
        List<ContentItem> goodsPackList = new ArrayList<>();
        for (GoodsPack.GoodsPackContent content : contentList) {
            ContentItem item = new ContentItem();
            item.goodsId = content.goodsId;
            item.num = content.num;
            item.contentId = content.goodsPackContentId;
            item.pic = content.pic;
            item.whereabouts = content.whereabouts;
            item.expireTime = content.goodsExpireTime;
            item.goodsName = content.goodsName;
            item.goodsType = content.goodsType;
            goodsPackList.add(item);
        }
        // Fewer than 4 items get one column each so they span the row; for example, 2 items give a
        // 2-column grid. Four or more items use 4 columns and a 10 dp left padding on the list.
        if (goodsPackList.size() < 4) {
            binding.easyrecyclerandholderview.setGridLayoutCount(goodsPackList.size());
        } else {
            binding.easyrecyclerandholderview.setGridLayoutCount(4);
            binding.easyrecyclerandholderview.getRecyclerView().setPadding(ScreenUtils.dpToPx(10), 0, 0, 0);
        }
        binding.easyrecyclerandholderview.setNewDate(goodsPackList);
        updateGridLayout(goodsPackList.size());
        // An empty goodsResourceAnimation shows the dialog now. Otherwise a GoodsEvent is posted,
        // and show runs when an IntBox event with value 15 arrives.
        GoodsItemBean goodBean = GoodsManager.getInstance().getGoods(goodId, position);
        if (TextUtils.isEmpty(goodBean.goodsResourceAnimation)) {
            show();
        } else {
            EventBus.getDefault().post(new GoodsEvent(goodBean));
        }
        EventBus.getDefault().post(new BoxOpenedEvent());


    }

    /**
     * Sizes the content panel from the item count at 4 per row, rounding up. For example, 9 items
     * give 3 rows, a list height of 3 × 95 dp, and a panel of 120 dp + 285 dp + 80 dp, all
     * converted to px.
     */
    public final void updateGridLayout(int size) {
        int row = 0;
        // 计算行数
        row = size / 4 + (size % 4 > 0 ? 1 : 0);
        int defaultHeight = ScreenUtils.dpToPx(120);
        int bottomHeight = ScreenUtils.dpToPx(80);
        // row is reused here to hold a pixel height. Beyond 3 rows, the list is capped at three
        // rows plus a third of a row, using integer division of the converted 95 dp.
        if (row > 3) {
            row = ScreenUtils.dpToPx(95) * 3;
            row = row + ScreenUtils.dpToPx(95) / 3;
        } else {
            row = ScreenUtils.dpToPx(95) * row;
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, defaultHeight + row + bottomHeight);
        binding.llTreasureContent.setLayoutParams(params);

        // Keeps the list's existing RelativeLayout params and changes only their height, so the
        // list must sit in a RelativeLayout.
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) binding.easyrecyclerandholderview.getLayoutParams();
        params1.height = row;
        binding.easyrecyclerandholderview.setLayoutParams(params1);
    }

    @Override
    public Animation getEnterAnimation() {
        return createEnterAnimation();
    }

    @Override
    public Animation getExitAnimation() {
        return createExitAnimation();
    }

    @Override
    public TreasureChestDialogBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return TreasureChestDialogBinding.inflate(inflater, parent, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IntBox intBox) {
        int i = intBox.value;
        if (i == 15) {
            show();
        }else if (i == 14) {
            TreasureChestDialog.showDialog(pendingRewards, consumeDetailMode, luckTreasureBox);
            pendingRewards = null;
        }
    }


    public void unregisterEvents() {
        EventBusUtils.unregister(this);
    }

    /**
     * Uses the active confirm background only when the selection is exactly full, and updates the
     * selected-count text.
     */
    public final void refreshConfirmButton() {
        if (selectedItems.size() == chooseNum) {
            binding.vButtom.setBackgroundResource(R.mipmap.icon_confirm_treasure);
        } else {
            binding.vButtom.setBackgroundResource(R.mipmap.icon_confirm_treasure_default);
        }
        binding.tvSelectNum.setText(selectedItems.size() + "");
    }

    
    /**
     * Linear search over the gold shop items by goods id. Any Throwable during the lookup returns
     * null, the same as no match.
     */
    public final GoldShopItem findShopItem(int goodsId) {
        try {
            List<GoldShopItem> goodsList = StaticResourceManager.getInstance().getGoldShopItems();
            for (GoldShopItem shopItem : goodsList) {
                if (shopItem.getGoodsId() == goodsId) {
                    return shopItem;
                }
            }
        } catch (Throwable t) {

        }
        return null;
    }

    /**
     * Returns false for goods types other than 14 and 15 so the caller can handle them. Returns
     * true otherwise, even when the action is rejected. For non-package goods, price times count
     * must not exceed the type-100 goods count: price 100 with count 3 needs at least 300.
     */
    public boolean handleGoodsClick(BaseGiftPanelBean data, int numChoose) {
        List<Integer> validTypes = Arrays.asList(14, 15);
        if (!validTypes.contains(data.getGoodsType())) {
            return false;
        }
        if (data.isPackage()) {
            useGoods(data, numChoose);
        } else {
            if (data.getGoodsPrice() * numChoose > GoodsNumManager.getInstance().getNumOfType100()) {
                AppUtils.showBalanceInsufficientDialog();
            } else {
                buyShopGoods(data, numChoose);
            }
        }
        return true;
    }

    
    /**
     * Paints the text with a vertical gradient from the top down to one text-size height; below
     * that, CLAMP repeats the end color. invalidate forces a redraw with the new shader.
     */
    public final void applyGradientText(TextView textView) {
        LinearGradient gradient = new LinearGradient(0, 0, 0, textView.getPaint().getTextSize(),
                AppUtils.getColor2(R.color.c_ccd9fc),
                AppUtils.getColor2(R.color.c_39a2ff),
                Shader.TileMode.CLAMP);
        textView.getPaint().setShader(gradient);
        textView.invalidate();
    }

    @Override
    public void setupListeners() {
        setCanceledOnTouchOutside(false);
        ClickUtils.setClickListener(binding.vButtom, this);
        ClickUtils.setClickListener(binding.vClose, this);
        applyGradientText(binding.ftvTitle);
        applyGradientText(binding.tvSelectNum);
        binding.easyrecyclerandholderview.setHolderFactory(new AdapterContracts.BaseHolderFactory() {
            @Override
            public AdapterContracts.BaseViewHolder2 createHolderForView(int i, ViewGroup viewGroup) {
                return new ContentItemHolder(viewGroup) {
                    @Override
                    public void onBind(TreasureResultGiftBinding binding, final ContentItem data, int position) {
                        super.onBind(binding, data, position);
                        // The mask marks selected cells. It is set on each bind because holders
                        // are recycled.
                        if (selectedItems.contains(data)) {
                            binding.ivMask.setVisibility(View.VISIBLE);
                        } else {
                            binding.ivMask.setVisibility(View.GONE);
                        }
                        ClickUtils.setClickListener(holder.itemView, new Consumer<View>() {
                            @Override
                            public void accept(View view) throws Exception {
                                // A tap on a selected item deselects it. With chooseNum 1, a new
                                // pick replaces the old one; otherwise taps are ignored once the
                                // selection is full. The whole adapter is refreshed after each
                                // change.
                                if (selectedItems.contains(data)) {
                                    selectedItems.remove(data);
                                } else {
                                    if (chooseNum == 1) {
                                        selectedItems.clear();
                                    } else if (selectedItems.size() >= chooseNum) {
                                        return;
                                    }
                                    selectedItems.add(data);
                                }
                                refreshConfirmButton();
                                LuckTreasureDialog.this.binding.easyrecyclerandholderview.notifyAdapterChanged();
                            }
                        });
                    }
                }.getHolder();
            }
        });
    }

    /**
     * Buying needs the gold shop entry for its shop id. Without one, it returns quietly with no
     * request and no loading dialog.
     */
    public final void buyShopGoods(BaseGiftPanelBean data, int numChoose) {
        GoldShopItem item = findShopItem(data.getGoodsId());
        if (item == null) {
            return;
        }
        presenter.onRollResult(data.getGoodsId(), item.getGoodsShopId(), numChoose, data.getVipUseLevel());
        LoadingDialog.showLoading(getContext());
    }

    @Override
    public void onBeforeShow() {
        refreshConfirmButton();
    }

    public void setRoomMode(int roomMode) {
        this.roomMode = roomMode;
    }


    /**
     * Data for one grid cell, copied from a GoodsPack content. Identity equality drives the
     * selection checks.
     */
    public static class ContentItem {
        public int goodsId;
        public int num;
        public int contentId;
        public String pic;
        public int whereabouts;
        public long expireTime;
        public String goodsName;
        public int goodsType;
    }


    /**
     * Renders a reward cell. The tag and number backgrounds are built up by later blocks
     * overriding the colors set by earlier ones.
     */
    public static class ContentItemHolder extends AdapterContracts.BaseViewHolder2.ViewHolderBuilder<ContentItem, TreasureResultGiftBinding> {
        @Override
        public void onBind(TreasureResultGiftBinding binding, ContentItem data, int position) {
            binding.tvGoodTag.setVisibility(View.VISIBLE);
            DrawableBuilder tagBuilder = DrawableBuilder.create()
                    .setTopLeftRadius(7)
                    .setBottomRightRadius(8);

            DrawableBuilder numBuilder = DrawableBuilder.create()
                    .setBottomRightRadius(6)
                    .setBottomLeftRadius(6);
            GoodsItemBean goodsItemBean = GoodsManager.getInstance().findGoods(data.goodsId);
            binding.tvGiftNum.setText("x" + data.num);
            // These content types hide the expiry label. Other types show "forever" when
            // expireTime is 0; otherwise they show the formatted expiry time with a 0.9
            // relative-size span placed by PriceTextUtils.
            if (Arrays.asList(100, 10, 2, 101, 111, 107, 106, 15, 14).contains(data.goodsType)) {
                binding.tvGoodDay.setVisibility(View.GONE);
            } else {
                binding.tvGoodDay.setVisibility(View.VISIBLE);
                if (data.expireTime == 0) {
                    binding.tvGoodDay.setTextColor(AppUtils.getColor2(R.color.c_text_main_color));
                    binding.tvGoodDay.setText(AppUtils.getStringRes(R.string.forever));
                } else {
                    String time = TimeUtils.formatExpireTime(data.expireTime);
                    SpannableString spanText = PriceTextUtils.setRelativeSizeSpanFrom(time, 0.9F, PriceTextUtils.getLastNonDigitIndex(time));
                    binding.tvGoodDay.setText(spanText);
                }
            }
            // Name and icon come from the goods catalog entry; the icon is requested at size 200.
            if (goodsItemBean != null) {
                ImageLoader2.loadImage(binding.ivGiftPic, ConfigUtils.toResizedImageUrl(goodsItemBean.getGoodsIoc(), 200));
                binding.tvGiftName.setText(goodsItemBean.getGoodsName());
                //绘制tag
                switch (goodsItemBean.goodsNoticeType) {
                    default:
                        tagBuilder.setSolidColorRes(R.color.c_0070dd);
                        numBuilder.setSolidColorRes(R.color.c_660070dd).buildDrawable(binding.tvGiftNum);
                        binding.ivStroke.setBackgroundResource(R.mipmap.bg_user_detail_gift_0070dd);
                        break;
                    case 1:
                        tagBuilder.setSolidColorRes(R.color.c_8307c2);
                        numBuilder.setSolidColorRes(R.color.c_66a335ef).buildDrawable(binding.tvGiftNum);
                        binding.ivStroke.setBackgroundResource(R.mipmap.bg_user_detail_gift_a3353f);
                        break;
                    case 2:
                        tagBuilder.setSolidColorRes(R.color.c_ffcc45);
                        numBuilder.setSolidColorRes(R.color.c_80ffcc45).buildDrawable(binding.tvGiftNum);
                        binding.ivStroke.setBackgroundResource(R.mipmap.bg_user_detail_gift_ffcc45);
                        break;
                }
                // Catalog type 2 only sets the tag text. Type 10 also replaces the colors chosen
                // above.
                switch (goodsItemBean.goodsType) {
                    case 2:
                        binding.tvGoodTag.setText("礼物");
                        break;
                    case 10:
                        numBuilder.setSolidColorRes(R.color.c_6632c3ff);
                        tagBuilder.setSolidColorRes(R.color.c_32c3ff);
                        binding.tvGoodTag.setText("福袋");
                        binding.ivStroke.setBackgroundResource(R.mipmap.bg_user_detail_gift_32c3ff);
                        break;
                }
                int goodsType = data.goodsType;
                // Content types 14 and 15 hide the tag but still get the blue palette.
                if (14 == goodsType || 15 == goodsType) {
                    binding.tvGoodTag.setVisibility(View.GONE);
                    tagBuilder.setSolidColorRes(R.color.c_32c3ff);
                    numBuilder.setSolidColorRes(R.color.c_6632c3ff);
                    binding.ivStroke.setBackgroundResource(R.mipmap.bg_user_detail_gift_32c3ff);
                }
                // Catalog types 3, 4, 6 and 7 share the pink palette, and each sets its own tag
                // text.
                if (Arrays.asList(4, 7, 6, 3).contains(goodsItemBean.goodsType)) {
                    tagBuilder.setSolidColorRes(R.color.c_ff6fa6);
                    numBuilder.setSolidColorRes(R.color.c_66ff6fa6).buildDrawable(binding.tvGiftNum);
                    binding.ivStroke.setBackgroundResource(R.mipmap.bg_user_detail_gift_ff64c3);
                    switch (goodsItemBean.goodsType) {
                        case 4:
                            binding.tvGoodTag.setText("房间门牌");
                            break;
                        case 3:
                            binding.tvGoodTag.setText("头像挂件");
                            break;
                        case 6:
                            binding.tvGoodTag.setText("聊天气泡");
                            break;
                        case 7:
                            binding.tvGoodTag.setText("昵称挂件");
                            break;
                    }
                }
            } else {
                // Clears the image and name when the goods is not in the catalog, so a recycled
                // cell does not show the previous item.
                binding.ivGiftPic.setImageDrawable(null);
                binding.tvGiftName.setText("");
            }

            // Content types 107, 106 and 111 override whatever the catalog branch set, using local
            // icons or the content's own pic and name.
            if (data.goodsType == 107) {   /*********幸运草*********/
                numBuilder.setSolidColorRes(R.color.c_6600b313).buildDrawable(binding.tvGiftNum);
                tagBuilder.setSolidColorRes(R.color.c_00b313);
                binding.ivGiftPic.setImageResource(R.mipmap.icon_integral);
                binding.ivStroke.setBackgroundResource(R.mipmap.bg_user_detail_gift_00b313);
                binding.tvGoodTag.setText("幸运草");
                binding.tvGiftName.setText("幸运草");

            } else if (data.goodsType == 106) {  /***********碎片************/
                binding.ivGiftPic.setImageResource(R.mipmap.ic_fragment);
                tagBuilder.setSolidColorRes(R.color.c_32c3ff);
                numBuilder.setSolidColorRes(R.color.c_6632c3ff);
                binding.ivStroke.setBackgroundResource(R.mipmap.bg_user_detail_gift_32c3ff);
                binding.tvGoodTag.setText("碎片");
                binding.tvGiftName.setText("碎片");
            } else if (data.goodsType == 111) {  /***********卡券************/
                ImageLoader2.loadImage(binding.ivGiftPic, ConfigUtils.toFullImageUrl(data.pic));
                binding.tvGoodTag.setText("奖券");
                numBuilder.setSolidColorRes(R.color.c_6632c3ff);
                tagBuilder.setSolidColorRes(R.color.c_32c3ff);
                binding.ivStroke.setBackgroundResource(R.mipmap.bg_user_detail_gift_32c3ff);
                binding.tvGiftName.setText(data.goodsName);
            }

            // Whereabouts 3 replaces the tag text last, so it wins over every earlier tag.
            if (data.whereabouts == 3) {
                binding.tvGoodTag.setText("点亮礼物");
                tagBuilder.buildDrawable(binding.tvGoodTag);
            }

            // Each builder is applied here so that the last color chosen above is the one drawn.
            tagBuilder.buildDrawable(binding.tvGoodTag);
            numBuilder.buildDrawable(binding.tvGiftNum);
            // Tags of 4 or more characters get 4 dp side padding, and shorter ones get 8 dp.
            boolean dpToPx = binding.tvGoodTag.getText().toString().length() >= 4;
            if (dpToPx) {
                binding.tvGoodTag.setPadding(ScreenUtils.dpToPx(4), 0, ScreenUtils.dpToPx(4), 0);
            } else {
                binding.tvGoodTag.setPadding(ScreenUtils.dpToPx(8), 0, ScreenUtils.dpToPx(8), 0);
            }
        }

        public ContentItemHolder(ViewGroup group) {
            super(group);
        }
    }
}
