/*
 * Shows one category of bill records as a paged list with pull-to-refresh and load-more. initView
 * builds the presenter, the adapter and the refresh listeners, then starts a refresh. Each refresh
 * or load-more asks the presenter for a page. The presenter answers through showBill or
 * showBillEmpty, which end the refresh state, adjust loadedCount and fill the adapter.
 * BillViewHolder then lays out each row by billType and, inside some branches, by the record's
 * foreignType string.
 */
package app.mention;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.gift.GiftPackManager;
import app.gift.GoodsManager;
import app.ui.base.BaseFragment;
import app.recycler.AdapterContracts.BaseViewHolder2;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.ImageLoader2;
import app.util.JsonUtil;
import app.util.NumberFormatUtils;
import app.util.RoomNavigator;
import app.util.TimeUtils;
import app.config2.ConfigUtils;
import app.binding.BillListFragmentBinding;
import app.binding.ItemBillBinding;
import app.presenter5.BillPresenter;
import app.userpanel.BillContract;

import com.umeng.analytics.MobclickAgent;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.bean.GoodsItemBean;
import com.branebex.kuoquan.userCenter.bean.BillRespBean;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import com.google.gson.internal.LinkedTreeMap;

public class BillFragment extends BaseFragment<BillListFragmentBinding> implements BillContract.BillView {
    /**
     * Number of records asked for per request; showBill also uses it to decide whether another
     * page exists.
     */
    public static final int PAGE_SIZE = 100;
    /**
     * Chooses the row layout in bindData: 0 uses bindDefaultItem, 1 and 2 are handled inline, 3
     * uses bindRewardItem, and any other value only gets the common visibility resets.
     */
    public int billType;
    /**
     * Running count sent to the presenter on load-more; set to 0 on every refresh, which also
     * tells showBill to clear the old rows first.
     */
    public int loadedCount;
    public BillContract.BillPresenter presenter;
    public BillAdapter adapter;

    /**
     * The type is stored both in the field and in the arguments Bundle, so initView can read it
     * back after the framework recreates the fragment from its arguments.
     */
    public static BillFragment newInstance(int type) {
        BillFragment fragment = new BillFragment();
        fragment.billType = type;
        Bundle args = new Bundle();
        args.putInt("billType", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BillListFragmentBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return BillListFragmentBinding.inflate(inflater, parent, false);
    }

    @Override
    public void showBillEmpty() {
        // Both header and footer states are closed, because the failed response may answer either
        // a refresh or a load-more.
        finishRefreshing();

        // Resetting to 0 means the next successful showBill clears the list before adding rows.
        loadedCount = 0;
        adapter.clearItems();
        binding.failedView.showFailed();
    }

    @Override
    public void showBill(BillRespBean resp) {
        finishRefreshing();

        // A null response or a total of 0 shows the empty state, and further load-more is blocked.
        if (resp == null || resp.getTotal() == 0) {
            loadedCount = 0;
            adapter.clearItems();
            binding.failedView.showEmpty();
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }

        // loadedCount is 0 only after a refresh (or an earlier empty result), so a new first page
        // replaces the list instead of appending to it.
        if (loadedCount == 0) {
            adapter.clearItems();
        }
        binding.failedView.hideFailedLayer();

        // Paging check, for example: loadedCount 0 and total 40 gives 40 <= 100, so loadedCount
        // becomes the 40 received and load-more is closed. With total 250 the else branch raises
        // loadedCount to 100 and keeps load-more open. On the last-page branch loadedCount takes
        // the size of the list just received.
        if (resp.getTotal() <= loadedCount + PAGE_SIZE) {
            if (resp.getList() != null) {
                loadedCount = resp.getList().size();
            }
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            loadedCount += PAGE_SIZE;
            binding.refreshLayout.setEnableLoadMore(true);
        }
        // Added after the paging state is set; addItems accepts a null list and still refreshes
        // the view.
        adapter.addItems(resp.getList());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page name, so the analytics page start
        // and end match.
        MobclickAgent.onPageStart("BillFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("BillFragment");
    }

    public class BillAdapter extends RecyclerView.Adapter<BillViewHolder> {
        /**
         * Created lazily by the first addItems call, so it stays null until data arrives.
         */
        public List<BillRespBean.BillDetailBean> items;

        public void clearItems() {
            // clearItems can run before any addItems, for example on an empty first response, so a
            // null list is simply skipped.
            if (items == null) {
                return;
            }
            items.clear();
            notifyDataSetChanged();
        }

        public void addItems(List<BillRespBean.BillDetailBean> items) {
            if (this.items == null) {
                this.items = new ArrayList<>();
            }
            if (items != null) {
                this.items.addAll(items);
            }
            // Notifies even when the incoming list is null, which redraws the rows after a
            // preceding clear.
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull BillViewHolder holder, int position) {
            holder.bind(items.get(position), position);
        }

        @NonNull
        @Override
        public BillViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BillViewHolder(ItemBillBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public int getItemCount() {
            // Reports zero rows until the list exists.
            return items == null ? 0 : items.size();
        }
    }

    public class BillViewHolder extends BaseViewHolder2<BillRespBean.BillDetailBean, ItemBillBinding> {

        public BillViewHolder(ItemBillBinding binding) {
            super(binding);
        }

        @Override
        public void bindData(BillRespBean.BillDetailBean bean, int position) {
            // Rows are recycled, so the visibility resets below return each view to a known base
            // state before the type-specific branch changes it.
            binding.itemDateTv.setText(TimeUtils.formatTime(bean.getCreateTime()));

            binding.itemMeiCountTv.setVisibility(View.GONE);
            binding.itemMeiPicIv.setVisibility(View.GONE);
            binding.itemGiftIv.setVisibility(View.VISIBLE);
            binding.itemGiftNumTv.setVisibility(View.VISIBLE);
            binding.llGoldInfo.setVisibility(View.VISIBLE);

            switch (billType) {
                // Plain records: the layout depends on foreignType, handled in bindDefaultItem.
                case 0:
                    bindDefaultItem(bean);
                    break;
                case 2:
                    // Types 1 and 2 require getToUser() and getGoods() to be non-null, since both
                    // are dereferenced without checks.
                    binding.itemMsgTv.setEnabled(true);
                    binding.itemMsgTv.setText(bean.getToUser().getNickName());
                    ClickUtils.setClickListener(binding.itemMsgTv, v -> {
                        RoomNavigator.openUserDetail(getContext(), bean.getToUser().getUserId(), 13);
                    });
                    int meiGoodsNum = 0;
                    binding.itemMeiCountTv.setVisibility(View.VISIBLE);
                    binding.itemMeiPicIv.setVisibility(View.VISIBLE);
                    if (bean.getRevenueGoods() != null && bean.getRevenueGoods().size() != 0) {
                        // Only the first revenueGoods entry counts; an absent or empty list leaves
                        // the amount at 0.
                        meiGoodsNum = bean.getRevenueGoods().get(0).getGoodsNum();
                    }
                    // The same amount fills both the small counter and the main count text.
                    binding.itemMeiCountTv.setText(String.format(getString(R.string.add_d), meiGoodsNum));
                    binding.itemCountTv.setText(String.format(getString(R.string.add_d), meiGoodsNum));
                    binding.itemPicIv.setImageResource(R.mipmap.ic_diamonds);
                    GoodsItemBean goods = GoodsManager.getInstance().getGoods(bean.getGoods().getGoodsType(),
                            bean.getGoods().getGoodsId());
                    if (goods != null) {
                        // When the goods type matches a key, the main icon and count are hidden
                        // here, whatever meiGoodsNum is.
                        if (AppUtils.hasMatchingGoodsTypeKey(goods.getGoodsType())) {
                            binding.itemPicIv.setVisibility(View.GONE);
                            binding.itemCountTv.setVisibility(View.GONE);
                        } else {
                            binding.itemPicIv.setVisibility(View.VISIBLE);
                            binding.itemCountTv.setVisibility(View.VISIBLE);
                        }
                        ImageLoader2.loadImage(binding.itemGiftIv,
                                ConfigUtils.toResizedImageUrl(goods.getGoodsIoc(), 200));
                    } else {
                        binding.itemGiftIv.setImageResource(R.mipmap.ic_default_main);
                    }

                    // Runs after the goods check and so overrides it: a zero amount hides all four
                    // amount views, for example when revenueGoods is empty.
                    if (meiGoodsNum == 0) {
                        binding.itemMeiCountTv.setVisibility(View.GONE);
                        binding.itemMeiPicIv.setVisibility(View.GONE);
                        binding.itemCountTv.setVisibility(View.GONE);
                        binding.itemPicIv.setVisibility(View.GONE);
                    }

                    binding.itemGiftNumTv.setText(String.format(getString(R.string.x_d), bean.getGoods().getGoodsNum()));
                    HashMap goodsNumInfo = bean.getGoodsNumInfo();
                    if (goodsNumInfo == null) {
                        binding.ivGraffitiFlag.setVisibility(View.GONE);
                    } else {
                        // The value is cast to double, so it must arrive as a Double; only exactly
                        // 1.0 shows the flag, and null or any other number hides it.
                        Object isHandPainted = goodsNumInfo.get("isHandPainted");
                        if (isHandPainted == null) {
                            binding.ivGraffitiFlag.setVisibility(View.GONE);
                        } else if (((double) isHandPainted) == 1.0) {
                            binding.ivGraffitiFlag.setVisibility(View.VISIBLE);
                        } else {
                            binding.ivGraffitiFlag.setVisibility(View.GONE);
                        }
                    }
                    break;
                case 1:
                    binding.itemMsgTv.setEnabled(true);
                    binding.itemMsgTv.setText(bean.getToUser().getNickName());
                    ClickUtils.setClickListener(binding.itemMsgTv, v -> {
                        RoomNavigator.openUserDetail(getContext(), bean.getToUser().getUserId(), 13);
                    });
                    // A missing consumeGoods shows an amount of 0.
                    int goodsNum = bean.getConsumeGoods() != null ? bean.getConsumeGoods().getGoodsNum() :
                            0;
                    binding.itemCountTv.setText(String.format(getString(R.string.sub_d), goodsNum));

                    GoodsItemBean goodsItemBean = GoodsManager.getInstance().getGoods(bean.getGoods().getGoodsType(),
                            bean.getGoods().getGoodsId());
                    if (goodsItemBean != null) {
                        // Unlike type 2, this icon is loaded from the full image URL, not a
                        // 200-size resized one.
                        ImageLoader2.load(binding.itemGiftIv, ConfigUtils.toFullImageUrl(goodsItemBean.goodsIoc));
                    } else {
                        binding.itemGiftIv.setImageResource(R.mipmap.ic_default_main);
                    }
                    // A missing consumeGoods maps to -1, which falls to default.
                    switch (bean.getConsumeGoods() != null ? bean.getConsumeGoods().getGoodsType() : -1) {
                        case 100:
                            binding.itemPicIv.setVisibility(View.VISIBLE);
                            binding.itemPicIv.setImageResource(R.mipmap.ic_gold_coin);
                            break;
                        case 2:
                            binding.itemPicIv.setVisibility(View.VISIBLE);
                            if (goodsItemBean != null) {
                                ImageLoader2.load(binding.itemPicIv, ConfigUtils.toFullImageUrl(goodsItemBean.goodsIoc));
                            } else {
                                binding.itemPicIv.setImageResource(R.mipmap.ic_default_main);
                            }
                            break;
                        case 107:
                            binding.itemPicIv.setVisibility(View.VISIBLE);
                            binding.itemPicIv.setImageResource(R.mipmap.icon_integral);
                            break;
                        default:
                            // INVISIBLE keeps the icon's space in the row, where GONE would
                            // collapse it.
                            binding.itemPicIv.setVisibility(View.INVISIBLE);
                    }

                    binding.itemGiftNumTv.setText(String.format(getString(R.string.x_d), bean.getGoods().getGoodsNum()));
                    HashMap goodsNumInfo0 = bean.getGoodsNumInfo();
                    if (goodsNumInfo0 == null) {
                        binding.ivGraffitiFlag.setVisibility(View.GONE);
                    } else {
                        Object isHandPainted = goodsNumInfo0.get("isHandPainted");
                        if (isHandPainted == null) {
                            binding.ivGraffitiFlag.setVisibility(View.GONE);
                        } else if (((double) isHandPainted) == 1.0) {
                            binding.ivGraffitiFlag.setVisibility(View.VISIBLE);
                        } else {
                            binding.ivGraffitiFlag.setVisibility(View.GONE);
                        }
                    }
                    break;
                case 3:
                    bindRewardItem(bean);
                    break;
            }
        }

        public final void bindDefaultItem(BillRespBean.BillDetailBean bean) {
            // Default rows start with the gift icon and count hidden and the message not
            // clickable; the branches that show goods turn them back on.
            binding.itemGiftIv.setVisibility(View.GONE);
            binding.itemGiftNumTv.setVisibility(View.GONE);
            binding.itemPicIv.setVisibility(View.VISIBLE);
            binding.itemMsgTv.setEnabled(false);
            // foreignType must be non-null here, since each branch calls equals on it.
            if (bean.getForeignType().equals("2")) {
                HashMap goodsNumInfo = bean.getGoodsNumInfo();
                // goodsNumInfo must exist and hold "money" as a Double. The value is divided by
                // 100 and shown with two decimals: 12345 becomes 123.45, and 1234500 becomes
                // 12,345.00.
                double money = (double) goodsNumInfo.get("money");
                binding.itemMsgTv.setText(String.format(getString(R.string.text_recharge_money),
                        NumberFormatUtils.formatWithThousandsSeparators(money / 100, 2)));
                // The extend JSON may replace the recharge text with a gift-pack text. A missing
                // extend, bad JSON, a missing goodsId or an unknown pack all leave the recharge
                // text as set above.
                try {
                    String str = bean.getExtend();
                    JSONObject jsonObject = new JSONObject(str);
                    int buyId = jsonObject.getInt("goodsId");
                    GiftPackManager.GiftPackItem packItem = GiftPackManager.getInstance().findPackByGoodsId(buyId);
                    if (packItem != null) {
                        binding.itemMsgTv.setText("购买了" + "" + packItem.getCurrentPriceText() + "元限购礼包");
                    }
                } catch (Throwable ignored) {

                }
                binding.itemCountTv.setText(String.format(getString(R.string.add_d), bean.getGoodsNum()));
                binding.itemPicIv.setImageResource(R.mipmap.ic_gold_coin);
            } else if (bean.getForeignType().equals("5")) {

                binding.itemMsgTv.setText(String.format(getString(R.string.text_exchange_coin), "" + bean.getGoodsNum()));

                int exchangeDiamond = 0;

                // countText is written once after the loop, so it shows the amount of
                // the last entry with goodsType 101, or 0 if none has been seen. The diamond icon
                // is set only when such an entry exists.
                for (LinkedTreeMap map : bean.getGoodsNumInfoList()) {
                    // Each goodsType is read as a Double and truncated to int, so 101.0 compares
                    // equal to 101.
                    double goodsType = (double) map.get("goodsType");
                    if (((int) goodsType) == 101) {
                        exchangeDiamond = (int) ((double) map.get("goodsNum"));
                        binding.itemPicIv.setImageResource(R.mipmap.ic_diamonds);
                    }
                }
                binding.itemCountTv.setText(String.format(getString(R.string.sub_d), exchangeDiamond));
            } else if (bean.getForeignType().equals("9")) {
                binding.itemMsgTv.setText("签到补签");
                binding.itemCountTv.setText(String.format(getString(R.string.sub_d), bean.getGoodsNum()));
                binding.itemPicIv.setImageResource(R.mipmap.ic_gold_coin);
            } else if (bean.getForeignType().equals("10")) {
                binding.itemMsgTv.setText("契约位购买");
                binding.itemCountTv.setText(String.format(getString(R.string.sub_d), bean.getGoodsNum()));
                binding.itemPicIv.setImageResource(R.mipmap.ic_gold_coin);
            } else if (bean.getForeignType().equals("6")) {
                // Withdrawals swap the layout: the gift icon and count carry the diamond amount,
                // and itemCountTv shows the withdrawal state instead of a number.
                binding.itemGiftIv.setVisibility(View.VISIBLE);
                binding.itemGiftNumTv.setVisibility(View.VISIBLE);
                binding.itemPicIv.setVisibility(View.GONE);
                binding.itemMsgTv.setText(String.format(getString(R.string.text_withdraw_money),
                        "" + bean.getGoodsNum()));
                int withdraw = 0;

                // As in the "5" branch, the last entry with goodsType 101 wins, and 0 is shown if
                // there is none. Here the diamond icon goes on itemGiftIv instead of itemPicIv.
                for (LinkedTreeMap map : bean.getGoodsNumInfoList()) {
                    double goodsType = (double) map.get("goodsType");
                    if (((int) goodsType) != 101) {
                        continue;
                    }
                    withdraw = (int) ((double) map.get("goodsNum"));
                    binding.itemGiftIv.setImageResource(R.mipmap.ic_diamonds);
                }
                binding.itemGiftNumTv.setText(String.format(getString(R.string.sub_d), withdraw));
                int extractState = bean.getExtractState();
                // States 0 to 2 all read as in progress. A state outside 0 to 5 leaves itemCountTv
                // untouched.
                switch (extractState) {
                    case 0:
                    case 1:
                    case 2:
                        binding.itemCountTv.setText(getString(R.string.withdraw_ing));
                        break;
                    case 3:
                        binding.itemCountTv.setText(getString(R.string.withdraw_success));
                        break;
                    case 4:
                        binding.itemCountTv.setText(getString(R.string.withdraw_failed));
                        break;
                    case 5:
                        binding.itemCountTv.setText(AppUtils.getStringRes(R.string.already_call_withdraw));
                        break;
                }

            } else if (bean.getForeignType().equals("109")) {
                binding.itemMsgTv.setText(AppUtils.getStringRes(R.string.share_luck_draw));
                binding.itemCountTv.setText(String.format(getString(R.string.add_d), bean.getGoodsNum()));
                binding.itemPicIv.setImageResource(R.mipmap.ic_gold_coin);
            } else if (bean.getForeignType().equals("101")) {
                binding.itemMsgTv.setText(AppUtils.getStringRes(R.string.update_joinroom_notify));
                binding.itemCountTv.setText(String.format(getString(R.string.sub_d), bean.getGoodsNum()));
                binding.itemPicIv.setImageResource(R.mipmap.ic_gold_coin);
            } else if (bean.getForeignType().equals("110") ||
                    bean.getForeignType().equals("111")) {
                HashMap hashMap = JsonUtil.fromJson(bean.getExtend(), HashMap.class);
                // The count defaults to 1 when extend does not parse to a map or has no "times"
                // key. A present value is cast to Double and truncated, so 10.0 gives 10.
                int times = 1;
                if (hashMap != null) {
                    Object timesObj = hashMap.get("times");
                    if (timesObj != null) {
                        times = ((Double) timesObj).intValue();
                    }
                }
                // Both types share the parsing above; only the format string differs.
                if (bean.getForeignType().equals("110")) {
                    binding.itemMsgTv.setText(String.format(AppUtils.getStringRes(R.string.shop_roll_luck_draw),
                            times));
                } else {
                    binding.itemMsgTv.setText(String.format(AppUtils.getStringRes(R.string.bill_room_roll_d),
                            times));
                }
                binding.itemCountTv.setText(String.format(getString(R.string.sub_d), bean.getGoodsNum()));
                binding.itemPicIv.setImageResource(R.mipmap.ic_gold_coin);
            } else if (bean.getForeignType().equals("113")) {
                // goodsNumInfo must be non-null for this type. Only a redState of exactly 4.0
                // selects the balance text; null or any other value gives the base text.
                Object redState = (bean.getGoodsNumInfo().get("redState"));
                if (redState == null) {
                    binding.itemMsgTv.setText(AppUtils.getStringRes(R.string.oven_redpackage));

                } else {
                    if (((double) redState) == 4.0d) {
                        binding.itemMsgTv.setText(AppUtils.getStringRes(R.string.oven_redpackage_balance));

                    } else {
                        binding.itemMsgTv.setText(AppUtils.getStringRes(R.string.oven_redpackage));

                    }
                }
                Object honor = bean.getGoodsNumInfo().get("redGoodsLevel");

                // Checked after redState, so a level of 2.0 overrides whichever text was chosen
                // above.
                if (honor != null && ((double) honor) == 2.0) {
                    binding.itemMsgTv.setText(AppUtils.getStringRes(R.string.oven_redpackage_honorable));
                }
                binding.itemCountTv.setText(String.format(getString(R.string.add_d), bean.getGoodsNum()));
                binding.itemPicIv.setImageResource(R.mipmap.ic_gold_coin);

            } else if (bean.getForeignType().equals("121")) {
                binding.itemMsgTv.setText("合伙人领取");
                binding.itemCountTv.setText(String.format(getString(R.string.sub_d), bean.getGoodsNum()));
                binding.itemPicIv.setImageResource(R.mipmap.ic_gold_coin);
            } else if (bean.getForeignType().equals("127")) {
                binding.itemMsgTv.setText("高光时刻设置仅自己可见");
                binding.itemCountTv.setText(String.format(getString(R.string.sub_d), bean.getGoodsNum()));
                binding.itemPicIv.setImageResource(R.mipmap.ic_gold_coin);
            } else if (bean.getForeignType().equals("58")) {
                binding.itemMsgTv.setText("在圈圈有礼刷新礼物");
                binding.itemCountTv.setText(String.format(getString(R.string.sub_d), bean.getGoodsNum()));
                binding.itemPicIv.setImageResource(R.mipmap.ic_gold_coin);
            } else if (bean.getForeignType().equals("57")) {
                // The message and amount are set before the try block, so they still show if the
                // extend JSON cannot be read.
                binding.itemMsgTv.setText("在圈圈有礼购买了");
                binding.itemCountTv.setText(String.format(getString(R.string.sub_d), bean.getGoodsNum()));
                binding.itemPicIv.setImageResource(R.mipmap.ic_gold_coin);
                try {
                    String str = bean.getExtend();
                    JSONObject jsonObject = new JSONObject(str);
                    int buyId = jsonObject.getInt("goodsId");
                    int buyCount = jsonObject.getInt("goodsNum");
                    GoodsItemBean goodsItemBean = GoodsManager.getInstance().findGoods(buyId);
                    // The gift icon and quantity appear only when the goods id is known; otherwise
                    // they stay hidden from the method's first lines.
                    if (goodsItemBean != null) {
                        ImageLoader2.load(binding.itemGiftIv,
                                ConfigUtils.toResizedImageUrl(goodsItemBean.getGoodsIoc(), 200));
                        binding.itemGiftIv.setVisibility(View.VISIBLE);
                        binding.itemGiftNumTv.setText(String.format(getString(R.string.x_d), buyCount));
                        binding.itemGiftNumTv.setVisibility(View.VISIBLE);
                    }
                } catch (Throwable ignored) {

                }

            } else if (bean.getForeignType().equals("117") ||
                    bean.getForeignType().equals("124")) {
                // Every view change in this branch, including the message and amount, happens only
                // when extend parses and the goods id is found. Otherwise those views are left as
                // they were.
                try {
                    String str = bean.getExtend();
                    JSONObject jsonObject = new JSONObject(str);
                    int buyId = jsonObject.getInt("goodsId");
                    int buyCount = jsonObject.getInt("goodsNum");
                    GoodsItemBean goodsItemBean = GoodsManager.getInstance().findGoods(buyId);
                    if (goodsItemBean != null) {
                        binding.itemMsgTv.setText("购买了");
                        ImageLoader2.load(binding.itemGiftIv,
                                ConfigUtils.toResizedImageUrl(goodsItemBean.getGoodsIoc(), 200));
                        binding.itemGiftIv.setVisibility(View.VISIBLE);
                        binding.itemGiftNumTv.setText(String.format(getString(R.string.x_d), buyCount));
                        binding.itemGiftNumTv.setVisibility(View.VISIBLE);

                        binding.itemCountTv.setText(String.format(getString(R.string.sub_d), bean.getGoodsNum()));
                        binding.itemPicIv.setImageResource(R.mipmap.ic_gold_coin);
                    }
                } catch (Throwable ignored) {

                }
            } else if (bean.getForeignType().equals("4")) {
                // Amount and coin icon are set outside the try block, so they survive a failed
                // extend lookup.
                binding.itemCountTv.setText(String.format(getString(R.string.sub_d), bean.getGoodsNum()));
                binding.itemPicIv.setImageResource(R.mipmap.ic_gold_coin);
                try {
                    String str = bean.getExtend();
                    JSONObject jsonObject = new JSONObject(str);
                    int buyId = jsonObject.getInt("goodsId");
                    int goodsType = jsonObject.getInt("goodsType");
                    int buyCount = jsonObject.getInt("goodsNum");
                    // Unlike the "57" and "117" branches, this lookup uses both goodsType and
                    // goodsId from extend.
                    GoodsItemBean goodsItemBean = GoodsManager.getInstance().getGoods(goodsType, buyId);
                    if (goodsItemBean != null) {
                        binding.itemMsgTv.setText("购买了");
                        ImageLoader2.load(binding.itemGiftIv,
                                ConfigUtils.toResizedImageUrl(goodsItemBean.getGoodsIoc(), 200));
                        binding.itemGiftIv.setVisibility(View.VISIBLE);
                        binding.itemGiftNumTv.setText(String.format(getString(R.string.x_d), buyCount));
                        binding.itemGiftNumTv.setVisibility(View.VISIBLE);
                    }
                } catch (Throwable ignored) {

                }
            }

        }

        public final void bindRewardItem(BillRespBean.BillDetailBean bean) {
            // Reward rows get no visibility reset of their own here, so they rely on the common
            // resets at the top of bindData.
            if (bean.getForeignType().equals("111")) {
                HashMap hashMap = JsonUtil.fromJson(bean.getExtend(), HashMap.class);
                int times = 1;
                if (hashMap != null) {
                    Object timesObj = hashMap.get("times");
                    if (timesObj != null) {
                        times = ((Double) timesObj).intValue();
                    }
                }
                String text = "";
                // Only 1, 10 and 100 have a label; any other count, for example 5, leaves the text
                // empty in the message.
                switch (times) {
                    case 1:
                        text = "单抽";
                        break;
                    case 10:
                        text = "十抽";
                        break;
                    case 100:
                        text = "百抽";
                        break;
                }
                binding.itemMsgTv.setText(String.format(AppUtils.getStringRes(R.string.bill_room_roll_d_sing), text));
                binding.itemGiftIv.setVisibility(View.GONE);
                binding.itemGiftNumTv.setVisibility(View.GONE);
                binding.itemCountTv.setText(String.format(getString(R.string.add_d), bean.getGoodsNum()));
                // The icon follows the record's own goodsType: 107 uses the integral icon, and
                // anything else uses the gold coin.
                if (bean.getGoodsType() == 107) {
                    binding.itemPicIv.setImageResource(R.mipmap.icon_integral);

                } else {
                    binding.itemPicIv.setImageResource(R.mipmap.ic_gold_coin);
                }
            }
            // 幸运小屋兑换
            else if (bean.getForeignType().equals("117")) {
                // As in the default "117" branch, every view update here depends on extend parsing
                // and the goods being found.
                try {
                    String str = bean.getExtend();
                    JSONObject jsonObject = new JSONObject(str);
                    int buyId = jsonObject.getInt("goodsId");
                    int buyCount = jsonObject.getInt("goodsNum");
                    GoodsItemBean goodsItemBean = GoodsManager.getInstance().findGoods(buyId);
                    if (goodsItemBean != null) {
                        binding.itemMsgTv.setText("幸运小屋兑换");
                        ImageLoader2.load(binding.itemGiftIv,
                                ConfigUtils.toResizedImageUrl(goodsItemBean.getGoodsIoc(), 200));
                        binding.itemGiftIv.setVisibility(View.VISIBLE);
                        binding.itemGiftNumTv.setText(String.format(getString(R.string.x_d), buyCount));
                        binding.itemGiftNumTv.setVisibility(View.VISIBLE);
                        binding.itemCountTv.setText(String.format(getString(R.string.sub_d), bean.getGoodsNum()));
                        if (bean.getGoodsType() == 107) {
                            binding.itemPicIv.setImageResource(R.mipmap.icon_integral);

                        } else {
                            binding.itemPicIv.setImageResource(R.mipmap.ic_gold_coin);
                        }
                    }
                } catch (Throwable ignored) {

                }
            }
            // 开宝箱获取道具
            else if (bean.getForeignType().equals("122") ||
                    bean.getForeignType().equals("123")) {
                // The goods name stays empty when extend or the lookup fails, but the message is
                // still written with it.
                String goodsName = "";
                try {
                    String str = bean.getExtend();
                    JSONObject jsonObject = new JSONObject(str);
                    int buyId = jsonObject.getInt("goodsId");
                    GoodsItemBean goodsItemBean = GoodsManager.getInstance().findGoods(buyId);
                    if (goodsItemBean != null) {
                        goodsName = goodsItemBean.goodsName;
                    }
                } catch (Throwable ignored) {

                }
                binding.itemMsgTv.setText(String.format(AppUtils.getStringRes(R.string.open_treasure_chest_get_num),
                        goodsName));
                binding.itemGiftIv.setVisibility(View.GONE);
                binding.itemGiftNumTv.setVisibility(View.GONE);
                binding.itemCountTv.setText(String.format(getString(R.string.add_d), bean.getGoodsNum()));
                if (bean.getGoodsType() == 107) {
                    binding.itemPicIv.setImageResource(R.mipmap.icon_integral);
                } else {
                    binding.itemPicIv.setImageResource(R.mipmap.ic_gold_coin);
                }
            }


        }
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            // Arguments take priority; the field value from newInstance is only the fallback when
            // the key is absent.
            billType = getArguments().getInt("billType", billType);
        }
        // The presenter must exist before autoRefresh below fires the refresh listener.
        presenter = new BillPresenter(this);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The assignment resets loadedCount to 0 and passes that 0 in one step, so
                // showBill will clear the list on the answer.
                presenter.onBillChanged(loadedCount = 0, PAGE_SIZE, billType);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.onBillChanged(loadedCount, PAGE_SIZE, billType);
            }
        });
        // The adapter is attached before autoRefresh, because showBill and showBillEmpty call into
        // it without a null check.
        adapter = new BillAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        binding.failedView.hideFailedLayer();
        // Starts the first load through the refresh listener above, which uses offset 0.
        binding.refreshLayout.autoRefresh();
    }

    /**
     * The response may follow either a pull-to-refresh or a load-more, so both states are closed.
     */
    public final void finishRefreshing() {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

}
