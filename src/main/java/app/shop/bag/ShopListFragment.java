/*
 * Shows shop goods from the presenters in a RecyclerView, grouped by grade, with a header row
 * pinned at the top of the list for each grade. initView reads mode and shopType from the
 * arguments, picks a single-column list for shopType 4 or a three-column grid otherwise, shows the
 * loading dialog and asks the presenters for data. The showShopList and showShopItems callbacks
 * append the items to goodsList, and sortAndInsertHeaders then rebuilds that list with synthetic
 * header beans, which ShopAdapter reads to pick each row's view type. The row holders share
 * selectedPosition and selectListener for single selection. Their exchange buttons check the
 * type-106 count in GoodsNumManager before calling exchangePresenter, whose success callback
 * showGoods refreshes those counts and posts a GiftSentEvent.
 */
package app.shop.bag;

import static android.view.View.GONE;
import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.gift.LabelManager;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.NumberFormatUtils;
import app.util.PriceTextUtils;
import app.util.ImageLoader2;
import app.util.ToastHelper;
import app.util.TimeUtils;
import app.dialog2.LoadingDialog;
import app.dialog2.TwoButtonDialog;
import app.callbacks.ShopCallbacks;
import app.callbacks.ShopGoodsCallbacks;
import app.goods.GoodsNumManager;
import app.config.AppConfigHolder;
import app.ui.base.BaseFragment;
import app.presenter3.PrizeInfoPresenter;
import app.presenter3.ShopGoodsPresenter;
import app.session.SessionManager;
import app.config2.ConfigUtils;
import app.shop.ShopLevelBinder;
import app.binding.FragmentShopBinding;
import app.binding.ShopContentBinding;
import app.binding.ShopRoomDoorBinding;
import app.binding.ItemShopTabHeaderBinding;
import app.giftevent.GiftSentEvent;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;
import app.recycler.AdapterContracts.BaseViewHolder2;
import app.ui.recycler.ExposureTracker;

import io.reactivex.functions.Consumer;
import org.greenrobot.eventbus.EventBus;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.bean.LabelItemBean;
import com.branebex.kuoquan.friend.activity.RelationWallActivity;
import com.branebex.kuoquan.shop.activity.RollMachineActivity;
import com.branebex.kuoquan.shop.bean.ShopInfoBean;
import com.branebex.kuoquan.userCenter.bean.GoodsNumInfoBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 商城
 */
public class ShopListFragment extends BaseFragment<FragmentShopBinding> implements
        ShopGoodsCallbacks.ShopGoodsView, ShopCallbacks.ShopView {

    /**
     * RecyclerView 每行 3 列
     */
  private static final int SPAN_COUNT = 3;

  /**
   * The mode in which initView creates exchangePresenter and requests goods details, and in which
   * new-UI rows show their action area and accept selection taps.
   */
  public static final int MODE_ONE = 1;

  /**
   * Code here compares mode only against MODE_ONE, so this value follows the same branches as any
   * other value that is not MODE_ONE.
   */
  public static final int MODE_TWO = 2;

  /**
   * Stays null unless mode is MODE_ONE, because initView only creates it in that case; the
   * exchange confirm handlers in both holders call updateCart on it.
   */
  public ShopGoodsCallbacks.ShopGoodsActions exchangePresenter;

  /**
   * Read back from the arguments in initView, and read again by the holders on every bind to
   * choose which controls to show.
   */
  private int mode; // 1:商品可点击选择 其他:商品不可点击

  /**
   * A value of 4 selects the vertical LinearLayoutManager and the room-door row layout; any other
   * value gives the three-column grid with the shop content row. The value is also passed to both
   * presenters.
   */
  private int shopType;

  private ShopAdapter adapter;

  /**
   * Always created in initView, whatever the mode, and asked for the shop tab of shopType.
   */
  private ShopCallbacks.ShopActions rollPresenter;

  /**
   * Holds real goods and synthetic header beans side by side. sortAndInsertHeaders replaces the
   * object, so the adapter must read this field on each call instead of keeping its own reference.
   */
  private List<ShopInfoBean> goodsList = new ArrayList<>();

  private OnGoodsSelectListener selectListener;

  /**
   * An adapter position that counts header rows, with -1 meaning nothing is selected. The click
   * handlers of both holders use it to redraw only the old and new rows.
   */
  private int selectedPosition = -1;

  /**
   * mode and shopType are kept in the fragment arguments as well as in fields, so an instance the
   * system recreates with the no-argument constructor reads them back in initView.
   */
  public static ShopListFragment newInstance(int mode, int shopType) {
    ShopListFragment shopListFragment = new ShopListFragment();
    shopListFragment.mode = mode;
    shopListFragment.shopType = shopType;
    Bundle args = new Bundle();
    args.putInt("mode", mode);
    args.putInt("shopType", shopType);
    shopListFragment.setArguments(args);
    return shopListFragment;
  }

  @Override
  public FragmentShopBinding createBinding(LayoutInflater inflater, ViewGroup container) {
    return FragmentShopBinding.inflate(inflater, container, false);
  }

  @Override
  public void initView() {
    // Stored arguments win over the fields, and the current field values are the fallbacks, so a
    // recreated instance gets the values newInstance stored.
    Bundle args = getArguments();
    if (args != null) {
      mode = args.getInt("mode", mode);
      shopType = args.getInt("shopType", shopType);
    }
    adapter = new ShopAdapter();
    // Only shopType 4 uses a single column. Every other type shares the grid setup below.
    if (shopType == 4) {
      binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    } else {
      GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), SPAN_COUNT);
      // Header rows take all 3 spans, so each grade starts on a fresh row. For example, with a
      // header at 0 and goods at 1 to 4, the header fills row one, goods 1 to 3 share row two and
      // goods 4 starts row three.
      gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
          return adapter.getItemViewType(position) == ShopAdapter.TYPE_HEADER ? SPAN_COUNT : 1;
        }
      });
      binding.recyclerView.setLayoutManager(gridLayoutManager);
    }
    // Keyed on TYPE_HEADER, so the decoration pins the header row of the grade now on screen. It
    // is added for both layout managers.
    binding.recyclerView.addItemDecoration(new PinnedHeaderItemDecoration.Builder(ShopAdapter.TYPE_HEADER)
            .enableDivider(false).create());
    binding.recyclerView.setAdapter(adapter);
    // Dismissed by each of the presenter callbacks below, whether the result is success, empty
    // data or failure.
    LoadingDialog.getInstance(getContext()).show();
    rollPresenter = new PrizeInfoPresenter(this);
    rollPresenter.showShopTab(shopType);
    // In other modes no ShopGoodsPresenter exists, so the goods details request is never sent.
    if (mode == MODE_ONE) {
      exchangePresenter = new ShopGoodsPresenter(this);
      exchangePresenter.showGoodsDetail(shopType);
    }
  }


  @Override
  public void showGoodsList(List<GoodsNumInfoBean> list) {

  }

  /**
   * 按等级排序并在每个等级前插入头部
   */
  private void sortAndInsertHeaders() {
    // 先按等级排序
    Collections.sort(goodsList, new ShopInfoBean.CompareByLevel());
    // 移除已有的等级头部
    for (Iterator<ShopInfoBean> iterator = goodsList.iterator(); iterator.hasNext(); ) {
      // Headers are stripped before new ones are inserted, so calling this again after more items
      // are appended does not leave duplicate header rows.
      if (iterator.next().isHeaderTitle()) {
        iterator.remove();
      }
    }
    // 插入等级头部
    ArrayList<ShopInfoBean> result = new ArrayList<>(goodsList);
    // Counts the headers already placed in result, which turns an index i in goodsList into its
    // index in result. For grades [1,1,2,3], H1 goes in at 0 (offset 1), H2 at 1+1+1=3 (offset 2)
    // and H3 at 2+1+2=5, giving [H1,g,g,H2,g,H3,g].
    int offset = 0;
    for (int i = 0; i < goodsList.size(); i++) {
      int curLevel = goodsList.get(i).getGoodsGrade();

      if (i == 0) {
        if (goodsList.get(i).isHeaderTitle()) {
          continue;
        }
        ShopInfoBean levelBean = new ShopInfoBean();
        levelBean.setGoodsGrade(curLevel);
        levelBean.setIsHeader(true);
        result.add(0, levelBean);
        offset++;
      }
      // The last item has no next item to compare against. Its header, if needed, was already
      // added when the item was reached at i=0 or as the next item of i-1.
      if (i == goodsList.size() - 1) {
        continue;
      }
      int nextLevel = goodsList.get(i + 1).getGoodsGrade();
      // A header is added only where the grade changes, and it carries the grade of the item that
      // follows it.
      if (curLevel != nextLevel) {
        ShopInfoBean levelBean = new ShopInfoBean();
        levelBean.setGoodsGrade(nextLevel);
        levelBean.setIsHeader(true);
        result.add(i + 1 + offset, levelBean);
        offset++;
      }
    }
    // The adapter reads the field, so after this assignment notifyDataSetChanged redraws from the
    // rebuilt list.
    goodsList = result;
    adapter.notifyDataSetChanged();
  }

  /**
   * New items are appended to the existing ones, not swapped in. An empty or null result shows the
   * failed layer and leaves any earlier items in place.
   */
  @Override
  public void showShopList(List<ShopInfoBean> list) {
    LoadingDialog.getInstance(getContext()).dismiss();
    if (list == null || list.size() == 0) {
      binding.failedView.showFailed();
    } else {
      binding.failedView.hideFailedLayer();
      goodsList.addAll(list);
      sortAndInsertHeaders();
    }
  }

  @Override
  public void showShopItems(List<ShopInfoBean> list) {
    LoadingDialog.getInstance(getContext()).dismiss();
    if (list == null || list.size() == 0) {
      binding.failedView.showFailed();
    } else {
      binding.failedView.hideFailedLayer();
      goodsList.addAll(list);
      sortAndInsertHeaders();
    }
  }

  @Override
  public void showShopCategory(int type) {
    LoadingDialog.getInstance(getContext()).dismiss();
    if (goodsList == null || goodsList.size() == 0) {
      binding.failedView.showFailed();
    }
  }

  @Override
  public void showCartCount(int count) {
    LoadingDialog.getInstance(getContext()).dismiss();
    AppUtils.showRequestFailedToast(count);
  }

  @Override
  public void showGoods(List<GoodsNumInfoBean> list) {
    LoadingDialog.getInstance(getContext()).dismiss();
    ToastHelper.showShortResource(R.string.text_room_op_success);
    for (GoodsNumInfoBean goodsNumInfoBean : list) {
      int type = goodsNumInfoBean.getGoodsType();
      switch (type) {
        case 101: {
          GoodsNumManager.getInstance().setNumOfType101(goodsNumInfoBean.getGoodsNum());
          break;
        }
        case 100: {
          GoodsNumManager.getInstance().setNumOfType100(goodsNumInfoBean.getGoodsNum());
          break;
        }
        case 106: {
          GoodsNumManager.getInstance().setNumOfType106(goodsNumInfoBean.getGoodsNum());
          break;
        }
      }
    }
    EventBus.getDefault().post(new GiftSentEvent());
  }

  @Override
  public void showBuySuccess(int id) {

  }

  @Override
  public void showShopDetail(ShopInfoBean bean, int action, List<GoodsNumInfoBean> list) {

  }

  @Override
  public void showBuyFailure(int code) {
    LoadingDialog.getInstance(getContext()).dismiss();
    if (goodsList == null || goodsList.size() == 0) {
      binding.failedView.showFailed();
    }
  }

  /**
   * Row types depend only on each bean's header flag, so the adapter stays in step with whatever
   * sortAndInsertHeaders built.
   */
  class ShopAdapter extends RecyclerView.Adapter<BaseViewHolder2> {

    /**
     * 头部
     */
    static final int TYPE_HEADER = 101;

    /**
     * 商品
     */
    static final int TYPE_GOODS = 102;

    @NonNull
    @Override
    public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

      BaseViewHolder2 holder = null;
      // getItemViewType only returns TYPE_HEADER or TYPE_GOODS, so these two cases cover every
      // row. For goods rows, shopType 4 gets the room-door binding in GridGoodsViewHolder and
      // other types get the shop content binding in ListGoodsViewHolder.
      switch (viewType) {
        case TYPE_HEADER: {
          ItemShopTabHeaderBinding headerBinding = ItemShopTabHeaderBinding.inflate(LayoutInflater
                  .from(parent.getContext()), parent, false);
          holder = new ShopLevelBinder(headerBinding);
          break;
        }
        case TYPE_GOODS: {
          if (shopType == 4) {
            ShopRoomDoorBinding goodsBinding = ShopRoomDoorBinding.inflate(LayoutInflater
                    .from(parent.getContext()), parent, false);
            holder = new GridGoodsViewHolder(goodsBinding);
          } else {
            ShopContentBinding goodsBinding = ShopContentBinding.inflate(LayoutInflater
                    .from(parent.getContext()), parent, false);
            holder = new ListGoodsViewHolder(goodsBinding);
          }

          break;
        }
      }
      return holder;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder2 holder) {
      super.onViewAttachedToWindow(holder);
      // Each attached holder is reported to ExposureTracker with this adapter and the header view
      // type.
      ExposureTracker.trackViewAttached(holder, this, TYPE_HEADER);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
      super.onAttachedToRecyclerView(recyclerView);
      ExposureTracker.attach(recyclerView, this, TYPE_HEADER);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
      // The position counts header rows, matching what getItemViewType returns for the same index.
      holder.bind(goodsList.get(position), position);
    }

    @Override
    public int getItemCount() {
      return goodsList == null ? 0 : goodsList.size();
    }

    @Override
    public int getItemViewType(int position) {

      ShopInfoBean bean = goodsList.get(position);

      if (bean.isHeaderTitle()) return TYPE_HEADER;
      else return TYPE_GOODS;
    }
  }

  /**
   * Binds a goods row for every shopType except 4. Because holders are recycled, each branch sets
   * the visibility and click handler of every control it touches, so that state left over from an
   * earlier item does not carry across.
   */
  private class ListGoodsViewHolder extends BaseViewHolder2<ShopInfoBean, ShopContentBinding> {

    ListGoodsViewHolder(ShopContentBinding binding) {
      super(binding);
    }

    @Override
    public void bindData(ShopInfoBean goods, int position) {
      ImageLoader2.loadImage(binding.headgearIcon, ConfigUtils.toFullImageUrl(goods.getGoodsPic()));
      binding.headgearNameText.setText(goods.getGoodsName());

      if (AppConfigHolder.getInstance().getUiConfig().isNewUi()) {
        binding.btContainer.setVisibility(VISIBLE);

        // Items that cost a positive number of type-106 goods get both send and exchange actions.
        // Items that cost nothing show only a button that opens RollMachineActivity.
        if (goods.getConsumeGoodsNum() > 0) {
          binding.fragmentLayout.setVisibility(VISIBLE);
          binding.exchangeText.setVisibility(VISIBLE);
          binding.fragmentNumText.setText(NumberFormatUtils.formatWithThousandsSeparators(goods.getConsumeGoodsNum(), 0));
          binding.sendOrGetText.setText(AppUtils.getStringRes(R.string.text_message_send));
          ClickUtils.setOnClick(binding.sendOrGetText, new Consumer<View>() {
            @Override
            public void accept(View v) throws Exception {
              // Checks the balance at tap time, not at bind time. For example, a stored type-106
              // count of 50 against a cost of 80 opens the failure dialog, while 80 or more opens
              // RelationWallActivity with the item.
              if (GoodsNumManager.getInstance().getNumOfType106() < goods.getConsumeGoodsNum()) {
                AppUtils.showExchangeFailedDialog(getContext(), navigator);
              } else {
                Bundle bundle = new Bundle();
                bundle.putSerializable("DATA_GOODS_INFO", goods);
                navigator.startActivityWithBundle(RelationWallActivity.class, bundle);
              }
            }
          });
          ClickUtils.setOnClick(binding.exchangeText, new Consumer<View>() {
            @Override
            public void accept(View v) throws Exception {
              if (GoodsNumManager.getInstance().getNumOfType106() < goods.getConsumeGoodsNum()) {
                AppUtils.showExchangeFailedDialog(getContext(), navigator);
              } else {
                // The exchange goes ahead only after confirmation. The confirm handler shows the
                // loading dialog and requests quantity 1 with the item's shop id and vipLock flag;
                // cancel does nothing.
                new TwoButtonDialog(getActivity())
                        .setExtraText(R.string.exchange_confirm_desc)
                        .setSubtitle(R.string.text_confirm)
                        .setTitleRes(R.string.text_cancel)
                        .setConfirmListener(new TwoButtonDialog.OnConfirmClickListener() {
                          @Override
                          public void onConfirm(TwoButtonDialog dialog) {
                            LoadingDialog.getInstance(getContext()).show();
                            exchangePresenter.updateCart(goods.getGoodsShopId(), 1, goods.vipLock());
                          }
                        }).setCancelListener(new TwoButtonDialog.OnCancelClickListener() {
                  @Override
                  public void onCancel(TwoButtonDialog dialog) {

                  }
                }).show();
              }
            }
          });
        } else {
          binding.fragmentLayout.setVisibility(GONE);
          binding.exchangeText.setVisibility(GONE);
          binding.sendOrGetText.setText(AppUtils.getStringRes(R.string.now_get));
          ClickUtils.setOnClick(binding.sendOrGetText, new Consumer<View>() {
            @Override
            public void accept(View v) throws Exception {
              navigator.startActivity(RollMachineActivity.class);
            }
          });
        }

        // New UI in MODE_ONE: the row shows its selected state and accepts taps for selection.
        if (mode == MODE_ONE) {
          binding.rootCopy.setSelected(selectedPosition == position);
          ClickUtils.setOnClick(binding.rootCopy, new Consumer<View>() {
            @Override
            public void accept(View v) throws Exception {
              // The previous row is redrawn before the new one, so only one row stays highlighted.
              // For example, with 2 selected and a tap on 5, selectedPosition becomes 5 and rows 2
              // and 5 are redrawn.
              if (selectedPosition >= 0) {
                int prePosition = selectedPosition;
                selectedPosition = position;
                adapter.notifyItemChanged(prePosition);
              } else {
                // On the first selection there is no earlier row to clear, so only the tapped row
                // is redrawn below.
                selectedPosition = position;
              }
              adapter.notifyItemChanged(selectedPosition);
              // The listener is optional and is read at tap time, so it can be set after the rows
              // are bound.
              if (selectListener != null) {
                selectListener.onGoodsSelected(goods);
              }
            }
          });
        } else {
          // Outside MODE_ONE the cost, send and exchange controls are hidden, and the row is shown
          // unselected and disabled.
          binding.fragmentLayout.setVisibility(GONE);
          binding.sendOrGetText.setVisibility(GONE);
          binding.exchangeText.setVisibility(GONE);
          binding.rootCopy.setSelected(false);
          binding.rootCopy.setEnabled(false);
        }
      } else {
        // In the old UI, rows are selectable in every mode. Only the cost is shown, and the action
        // container is hidden.
        binding.rootCopy.setSelected(selectedPosition == position);
        binding.fragmentLayout.setVisibility(VISIBLE);
        binding.btContainer.setVisibility(GONE);
        binding.fragmentNumText.setText(NumberFormatUtils.formatWithThousandsSeparators(goods.getConsumeGoodsNum(), 0));
        ClickUtils.setOnClick(binding.rootCopy, new Consumer<View>() {
          @Override
          public void accept(View v) throws Exception {
            if (selectedPosition >= 0) {
              int prePosition = selectedPosition;
              selectedPosition = position;
              adapter.notifyItemChanged(prePosition);
            } else {
              selectedPosition = position;
            }
            adapter.notifyItemChanged(selectedPosition);
            if (selectListener != null) {
              selectListener.onGoodsSelected(goods);
            }
          }
        });
      }

      // INVISIBLE rather than GONE keeps the tag's space in the layout, whether the label id is
      // empty or unknown to LabelManager.
      if (TextUtils.isEmpty(goods.getLabelId())) {
        binding.goodsTag.setVisibility(INVISIBLE);
      } else {
        LabelItemBean item = LabelManager.getInstance().getLabel(goods.getLabelId());
        if (item == null) {
          binding.goodsTag.setVisibility(INVISIBLE);
        } else {
          binding.goodsTag.setVisibility(VISIBLE);
          ImageLoader2.loadImage(binding.goodsTag, ConfigUtils.toFullImageUrl(item.labelIcon));
        }
      }

      // An expire time of 0 is shown as the forever label with the yellow background. Any other
      // value is formatted as remaining time, and the text from unitStart onward is sized at 0.9.
      if (goods.getGoodsExpireTime() == 0) {
        binding.goodDayText.setBackgroundResource(R.drawable.bg_shop_day_ffcc45);
        binding.goodDayText.setTextColor(AppUtils.getColor2(R.color.c_text_color_black));
        binding.goodDayText.setText(AppUtils.getStringRes(R.string.forever));
      } else {
        binding.goodDayText.setBackgroundResource(R.drawable.bg_shop_day_c6f847);
        binding.goodDayText.setTextColor(AppUtils.getColor2(R.color.c_242323));
        String tiemString = TimeUtils.formatRemainingTime(goods.getGoodsExpireTime());
        // 计算单位开始位置
        int unitStart = PriceTextUtils.getLastNonDigitIndex(tiemString);
        SpannableString spannable = PriceTextUtils.setRelativeSizeSpanFrom(tiemString, 0.9f, unitStart);
        binding.goodDayText.setText(spannable);
      }

    }
  }

  /**
   * Binds goods rows when shopType is 4, where the adapter uses the vertical list. Each row also
   * shows the signed-in user's avatar.
   */
  private class GridGoodsViewHolder extends BaseViewHolder2<ShopInfoBean, ShopRoomDoorBinding> {
    GridGoodsViewHolder(ShopRoomDoorBinding binding) {
      super(binding);
    }

    @Override
    public void bindData(ShopInfoBean goods, int position) {
      // With no signed-in user, the default oval image is shown instead of an avatar.
      if (SessionManager.getInstance().getSelfUser() == null) {
        ImageLoader2.loadImage(binding.userPicImage, R.mipmap.ic_pic_default_oval);
      } else {
        ImageLoader2.loadImage(binding.userPicImage, ConfigUtils.toThumbnailUrl(SessionManager.getInstance().getSelfUser().getHeadPic()));
      }
      if (TextUtils.isEmpty(goods.getLabelId())) {
        binding.goodsTagImage.setVisibility(INVISIBLE);
      } else {
        LabelItemBean item = LabelManager.getInstance().getLabel(goods.getLabelId());
        if (item == null) {
          binding.goodsTagImage.setVisibility(INVISIBLE);
        } else {
          binding.goodsTagImage.setVisibility(VISIBLE);
          ImageLoader2.loadImage(binding.goodsTagImage, ConfigUtils.toFullImageUrl(item.labelIcon));
        }
      }

      // Loads the item's animated image, with the default door image as the placeholder.
      ImageLoader2.loadImageWithPlaceholder(binding.doorPicImage, ConfigUtils.toFullImageUrl(goods.getGoodsGif()), R.mipmap.ic_door_default);
      binding.doorNameText.setText(goods.getGoodsName());
      binding.fragmentNumText.setText(NumberFormatUtils.formatWithThousandsSeparators(goods.getConsumeGoodsNum(), 0));
      if (goods.getGoodsExpireTime() == 0) {
        binding.goodDayText.setBackgroundResource(R.drawable.bg_shop_day_ffcc45);
        binding.goodDayText.setTextColor(AppUtils.getColor2(R.color.c_text_color_black));
        binding.goodDayText.setText(AppUtils.getStringRes(R.string.forever));
      } else {
        binding.goodDayText.setBackgroundResource(R.drawable.bg_shop_day_c6f847);
        String tiemString = TimeUtils.formatRemainingTime(goods.getGoodsExpireTime());
        int unitStart = PriceTextUtils.getLastNonDigitIndex(tiemString);
        SpannableString spannable = PriceTextUtils.setRelativeSizeSpanFrom(tiemString, 0.9f, unitStart);
        binding.goodDayText.setText(spannable);
        binding.goodDayText.setTextColor(AppUtils.getColor2(R.color.c_242323));
      }

      // In the new UI, the controls shown depend on the cost and on mode. In the old UI, only the
      // cost is shown and the row is selectable.
      if (AppConfigHolder.getInstance().getUiConfig().isNewUi()) {
        if (goods.getConsumeGoodsNum() > 0) {
          binding.fragmentContainer.setVisibility(VISIBLE);
          binding.claimText.setVisibility(GONE);
          binding.sendText.setVisibility(VISIBLE);
          binding.exchangeText.setVisibility(VISIBLE);
          binding.fragmentNumText.setText(NumberFormatUtils.formatWithThousandsSeparators(goods.getConsumeGoodsNum(), 0));
          ClickUtils.setOnClick(binding.sendText, new Consumer<View>() {
            @Override
            public void accept(View v) throws Exception {
              if (GoodsNumManager.getInstance().getNumOfType106() < goods.getConsumeGoodsNum()) {
                AppUtils.showExchangeFailedDialog(getContext(), navigator);
              } else {
                Bundle bundle = new Bundle();
                bundle.putSerializable("DATA_GOODS_INFO", goods);
                navigator.startActivityWithBundle(RelationWallActivity.class, bundle);
              }

            }
          });
          ClickUtils.setOnClick(binding.exchangeText, new Consumer<View>() {
            @Override
            public void accept(View v) throws Exception {
              if (GoodsNumManager.getInstance().getNumOfType106() < goods.getConsumeGoodsNum()) {
                AppUtils.showExchangeFailedDialog(getContext(), navigator);
              } else {
                new TwoButtonDialog(getActivity())
                        .setExtraText(R.string.exchange_confirm_desc)
                        .setSubtitle(R.string.text_confirm)
                        .setTitleRes(R.string.text_cancel)
                        .setConfirmListener(new TwoButtonDialog.OnConfirmClickListener() {
                          @Override
                          public void onConfirm(TwoButtonDialog dialog) {
                            LoadingDialog.getInstance(getContext()).show();
                            exchangePresenter.updateCart(goods.getGoodsShopId(), 1, goods.vipLock());
                          }
                        }).setCancelListener(new TwoButtonDialog.OnCancelClickListener() {
                  @Override
                  public void onCancel(TwoButtonDialog dialog) {

                  }
                }).show();
              }
            }
          });

          // Replaces any handler left on this recycled view by an earlier bind, so taps on the
          // frame do nothing for priced items.
          ClickUtils.setOnClick(binding.frameAlias, new Consumer<View>() {
            @Override
            public void accept(View v) throws Exception {
            }
          });
        } else {
          binding.fragmentContainer.setVisibility(GONE);
          binding.sendText.setVisibility(GONE);
          binding.exchangeText.setVisibility(GONE);
          binding.claimText.setVisibility(VISIBLE);
          // Re-enabled here because a recycled view may have been disabled in a non-MODE_ONE bind.
          // The mode check below can disable it again.
          binding.frameAlias.setEnabled(true);
          ClickUtils.setOnClick(binding.claimText, new Consumer<View>() {
            @Override
            public void accept(View v) throws Exception {
              navigator.startActivity(RollMachineActivity.class);
            }
          });
          ClickUtils.setOnClick(binding.frameAlias, new Consumer<View>() {
            @Override
            public void accept(View v) throws Exception {
              navigator.startActivity(RollMachineActivity.class);
            }
          });
        }

        // Runs after the cost branch, so outside MODE_ONE the frame ends up disabled and the right
        // container is hidden, whatever the cost branch set.
        if (mode == MODE_ONE) {
          binding.rightContainer.setVisibility(VISIBLE);
          binding.frameAlias.setEnabled(true);
        } else {
          binding.rightContainer.setVisibility(GONE);
          binding.frameAlias.setEnabled(false);
        }
      } else {
        // Old UI selection: the same logic as the list holder, redrawing the previous row and then
        // the new one before notifying the listener.
        binding.frameAlias.setSelected(selectedPosition == position);
        binding.fragmentContainer.setVisibility(VISIBLE);
        binding.fragmentNumText.setText(NumberFormatUtils.formatWithThousandsSeparators(goods.getConsumeGoodsNum(), 0));
        binding.sendText.setVisibility(GONE);
        binding.exchangeText.setVisibility(GONE);
        binding.claimText.setVisibility(GONE);
        binding.frameAlias.setEnabled(true);

        ClickUtils.setOnClick(binding.frameAlias, new Consumer<View>() {
          @Override
          public void accept(View v) throws Exception {
            if (selectedPosition >= 0) {
              int prePosition = selectedPosition;
              selectedPosition = position;
              adapter.notifyItemChanged(prePosition);
            } else {
              selectedPosition = position;
            }
            adapter.notifyItemChanged(selectedPosition);
            if (selectListener != null) {
              selectListener.onGoodsSelected(goods);
            }
          }
        });
      }
    }
  }

  /**
   * Replaces any earlier listener. A null value turns off notifications, because the click
   * handlers check for null.
   */
  public void setSelectListener(OnGoodsSelectListener listener) {
    this.selectListener = listener;
  }

  /**
   * Receives the tapped goods bean after selectedPosition has been updated and the affected rows
   * have been redrawn.
   */
  public interface OnGoodsSelectListener {

    void onGoodsSelected(ShopInfoBean goods);
  }
}
