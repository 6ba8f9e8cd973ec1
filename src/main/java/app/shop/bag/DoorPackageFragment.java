/*
 * Shows the user's owned door items (goods type 4) as a vertical list grouped under sticky
 * headers, and reports the chosen item to a DoorSelectListener. requestPackages asks the
 * PackagePresenter for the goods, and that presenter is built with this fragment as its view.
 * showPackages then sorts the result, refills the shared packages list and picks the selection. It
 * also writes the chosen goods id into the session's room info and RoomDoorManager.doorId. Row
 * clicks, consumption through showGoodsNum and tab visibility changes all update the same
 * selectedPackage/selectedPosition pair and push it to the listener. initView creates the
 * presenter and adapter, so requestPackages and showGoodsNum rely on it having run.
 */
package app.shop.bag;

import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import app.ui.base.BaseFragment;

import org.greenrobot.eventbus.Subscribe;

import app.callbacks.GoodsNumCallbacks;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.gift.bean.PackageInfoBean;
import com.branebex.kuoquan.shop.activity.RollMachineActivity;
import com.branebex.kuoquan.userCenter.bean.GoodsNumInfoBean;
import com.branebex.kuoquan.lantaren.bean.RoomInfo;

import app.config2.ConfigUtils;

import app.binding.ItemHeaderBinding;
import app.binding.PackageHeadgearBinding;
import app.binding.PackageRoomDoorBinding;

import app.gift.RingWallManager.RefreshEvent;

import io.reactivex.functions.Consumer;

import app.recycler.AdapterContracts.BaseViewHolder2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.dialog2.LoadingDialog;

import org.greenrobot.eventbus.ThreadMode;

import app.presenter3.PackagePresenter;

import app.gift.RoomDoorManager;

import app.session.SessionManager;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.DrawableBuilder;
import app.util.ImageLoader2;
import app.util.PriceTextUtils;
import app.util.TimeUtils;

public class DoorPackageFragment extends BaseFragment<PackageHeadgearBinding> implements GoodsNumCallbacks.GoodsNumView, Consumer<View> {
    public DoorAdapter adapter;
    public PackagePresenter presenter;
    public List<PackageInfoBean> packages;
    public DoorSelectListener listener;
    /**
     * Currently chosen owned door; null means none, which showPackages turns into door id 0 in the
     * room info.
     */
    public PackageInfoBean selectedPackage = null;
    /**
     * Adapter index of the highlighted row, -1 when none; while it is -1, item binding lets the
     * first row it binds in goods state 1 claim it.
     */
    public int selectedPosition = -1;

    @Override
    public void showPackageTab(int goodsType) {

    }

    @Override
    public void showGoodsNum(List<GoodsNumInfoBean> mList, int goodsType, int count) {
        if (4 == goodsType && selectedPackage != null) {
            selectedPackage.setGoodsNum(selectedPackage.getGoodsNum() - count);
            if (selectedPackage.getGoodsNum() < 1) {
                packages.remove(selectedPackage);
                selectedPackage = null;
                selectedPosition = -1;
                if (packages != null) {
                    for (int i = 0; i < packages.size(); i++) {
                        if (packages.get(i).getGoodsState() == 1) {
                            selectedPosition = i;
                            selectedPackage = packages.get(i);
                        }
                    }
                }
            }
            // The listener is told even when the selection did not change, and a full refresh
            // redraws highlight and counts since row indices may have shifted.
            listener.onDoorSelected(selectedPackage);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showBuyResult(int goodsType) {
        // The adapter check covers a purchase result arriving before initView has created it.
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
        LoadingDialog.getInstance(getActivity()).dismiss();
    }

    @Override
    public void showCount(int count) {

    }

    @Override
    public void setCount(int count, int PackageTypeId) {

    }

    @Override
    public void showPackages(List<PackageInfoBean> mList) {
        LoadingDialog.getInstance(getActivity()).dismiss();
        // The old selection is dropped because its index referred to the previous list.
        selectedPosition = -1;
        selectedPackage = null;
        // The comparator order decides row order and so which rows share a sticky header; the
        // decoration starts a new header wherever getHeaderId differs between adjacent rows.
        Collections.sort(mList, new PackageInfoBean.CompareGoodsState());
        if (packages == null)
            packages = new ArrayList<>();
        packages.clear();
        packages.addAll(mList);
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
        // Scans the whole list without breaking, so with goods state 1 at indices 0 and 2 the
        // selection ends at index 2.
        for (int i = 0; i < packages.size(); i++) {
            if (packages.get(i).getGoodsState() == 1) {
                selectedPosition = i;
                selectedPackage = packages.get(i);
            }
        }
        // With no active door the room's door id and RoomDoorManager.doorId are reset to 0;
        // otherwise both take the selected goods id. Nothing is written when the session has no
        // room info.
        if (null == selectedPackage) {
            RoomInfo roomInfo = SessionManager.getInstance().getRoomInfo();
            if (null != roomInfo) {
                roomInfo.setDoorId(0);
                RoomDoorManager.doorId = 0;
            }
        } else {
            RoomInfo roomInfo = SessionManager.getInstance().getRoomInfo();
            if (null != roomInfo) {
                roomInfo.setDoorId(selectedPackage.getGoodsId());
                RoomDoorManager.doorId = selectedPackage.getGoodsId();
            }
        }
        // Only a visible tab notifies; setUserVisibleHint sends the selection once the tab is
        // shown.
        if (getUserVisibleHint()) {
            listener.onDoorSelected(selectedPackage);
        }
    }

    @Override
    public void accept(View view) throws Exception {
        if (view.getId() == R.id.tv_give_dress) {
            navigator.start(RollMachineActivity.class);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser)
            listener.onDoorSelected(selectedPackage);
        else
            listener.onDoorSelected(null);
    }

    @Override
    public void initView() {
        // The presenter is created before the event bus registration so a RefreshEvent can already
        // call requestPackages.
        presenter = new PackagePresenter(this);
        registerEventBus();
        ClickUtils.addClickListener(binding.tvGiveDress, this);
        adapter = new DoorAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        // The decoration reads header ids and header views from the adapter, so the adapter is
        // created first.
        StickyRecyclerHeadersDecoration decoration = new StickyRecyclerHeadersDecoration(adapter);
        binding.recyclerView.addItemDecoration(decoration);
        binding.recyclerView.setAdapter(adapter);
    }

    public static DoorPackageFragment newInstance() {
        return new DoorPackageFragment();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent e) {
        requestPackages();
    }

    @Override
    public PackageHeadgearBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return PackageHeadgearBinding.inflate(inflater, container, false);
    }

    public void requestPackages() {
        // Requests goods type 4, the same type showGoodsNum acts on.
        presenter.showGoodsDialog(String.valueOf(4), 0, false);
    }

    /**
     * One view type over packages; header rows are drawn by the sticky decoration and are not
     * entries in the list.
     */
    public class DoorAdapter extends RecyclerView.Adapter<BaseViewHolder2> implements StickyRecyclerHeadersAdapter<BaseViewHolder2> {

        @Override
        public int getItemCount() {
            // Besides returning the size, it shows the failed/empty view at 0 items and hides it
            // otherwise.
            int size = packages == null ? 0 : packages.size();
            if (size > 0) {
                binding.tvFailedView.setVisibility(View.GONE);
            } else {
                binding.tvFailedView.setVisibility(View.VISIBLE);
            }
            return size;
        }

        @Override
        public void onBindHeaderViewHolder(BaseViewHolder2 holder, int position) {
            // Header holders get the bean at the row's position and read its comparatorid.
            holder.bind(packages.get(position), position);
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
            holder.bind(packages.get(position), position);
        }

        @Override
        public long getHeaderId(int position) {
            // Rows with the same comparatorid share one header.
            return packages.get(position).getComparatorid();
        }

        @Override
        public BaseViewHolder2 onCreateHeaderViewHolder(ViewGroup parent) {
            return new DoorHeaderViewHolder(ItemHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @NonNull
        @Override
        public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new DoorItemViewHolder(PackageRoomDoorBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    public class DoorItemViewHolder extends BaseViewHolder2<PackageInfoBean, PackageRoomDoorBinding> {
        public DoorItemViewHolder(PackageRoomDoorBinding mBinding) {
            super(mBinding);
        }

        @Override
        public void bindData(PackageInfoBean item, int position) {
            // Every row shows the signed-in user's own head picture next to the door image, whose
            // placeholder is the default door icon.
            ImageLoader2.loadImage(binding.ivUserPic, ConfigUtils.toThumbnailUrl(SessionManager.getInstance().getSelfUser().getHeadPic()));
            ImageLoader2.loadImageWithPlaceholder(binding.ivDoorPic, ConfigUtils.toFullImageUrl(item.getGoodsGif()), R.mipmap.ic_door_default);
            binding.tvDoorName.setText(item.getGoodsName());
            // Goods state 2 reads expireTime, where 0 means a permanent item shown with the
            // forever label; every other state formats goodsExpireTime instead.
            if (item.getGoodsState() == 2) {
                if (item.getExpireTime() == 0) {
                    binding.tvGoodDay.setBackgroundResource(R.drawable.bg_shop_day_ffcc45);
                    binding.tvGoodDay.setTextColor(AppUtils.getColor2(R.color.c_text_color_black));
                    binding.tvGoodDay.setText(AppUtils.getStringRes(R.string.forever));
                } else {
                    binding.tvGoodDay.setBackgroundResource(R.drawable.bg_shop_day_c6f847);
                    binding.tvGoodDay.setTextColor(AppUtils.getColor2(R.color.c_242323));
                    String numStr = TimeUtils.formatExpireTime(item.getExpireTime());
                    // The index of the last non-digit character and the factor 0.9f go to
                    // PriceTextUtils to build the sized span for the day label.
                    int start = PriceTextUtils.getLastNonDigitIndex(numStr);
                    SpannableString content = PriceTextUtils.setRelativeSizeSpanFrom(numStr, 0.9f, start);
                    binding.tvGoodDay.setText(content);
                }
            } else {
                binding.tvGoodDay.setBackgroundResource(R.drawable.bg_shop_day_c6f847);
                binding.tvGoodDay.setTextColor(AppUtils.getColor2(R.color.c_242323));
                String numStr = TimeUtils.formatExpireTime(item.getGoodsExpireTime());
                int start = PriceTextUtils.getLastNonDigitIndex(numStr);
                SpannableString content = PriceTextUtils.setRelativeSizeSpanFrom(numStr, 0.9f, start);
                binding.tvGoodDay.setText(content);
            }
            binding.tvHeadgearCount.setText(item.getGoodsNum() + "");
            // Lazy selection: while none is set, the first state-1 row to be bound claims the
            // highlight.
            if (item.getGoodsState() == 1 && selectedPosition == -1)
                selectedPosition = position;
            binding.rlDoorLayout.setSelected(selectedPosition == position);
            // The listener is attached again on every bind, so it captures this bind's position
            // and item.
            ClickUtils.addClickListener(binding.rlDoorLayout, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // Both the old and the new row are refreshed so the old highlight clears; with
                    // no previous selection only the new row is redrawn.
                    if (selectedPosition >= 0) {
                        int temp = selectedPosition;
                        selectedPosition = position;
                        adapter.notifyItemChanged(temp);
                    } else {
                        selectedPosition = position;
                    }
                    adapter.notifyItemChanged(selectedPosition);
                    selectedPackage = item;
                    if (listener != null)
                        listener.onDoorSelected(item);
                }
            });
        }
    }

    public class DoorHeaderViewHolder extends BaseViewHolder2<PackageInfoBean, ItemHeaderBinding> {

        public DoorHeaderViewHolder(ItemHeaderBinding mBinding) {
            super(mBinding);
            // The decompose button's background is built once per holder; bindData hides the
            // button in both branches.
            DrawableBuilder.create().setRadius(2).setSolidColorRes(R.color.c_bt_main_color).buildDrawable(binding.decomposeButton);
        }

        @Override
        public void bindData(PackageInfoBean item, int position) {
            DrawableBuilder builder = DrawableBuilder.create().setTopRightRadius(2).setBottomRightRadius(2);
            // comparatorid 2 gets the first title and the main button color on the indicator; any
            // other id gets the second title and the c_21cce3 color.
            if (item.getComparatorid() == 2) {
                binding.decomposeButton.setVisibility(View.GONE);
                binding.titleText.setText("未使用");
                builder.setSolidColorRes(R.color.c_bt_main_color).buildDrawable(binding.indicatorView);
            } else {
                binding.decomposeButton.setVisibility(View.GONE);
                builder.setSolidColorRes(R.color.c_21cce3).buildDrawable(binding.indicatorView);
                binding.titleText.setText("已激活");
            }
        }
    }

    /**
     * Set this before the tab becomes visible or packages arrive, since those paths call the
     * listener without a null check.
     */
    public void setListener(DoorSelectListener packageAdapterListener) {
        this.listener = packageAdapterListener;
    }

    /**
     * Receives the chosen door, or null when none is active or the tab is hidden.
     */
    public interface DoorSelectListener {
        void onDoorSelected(PackageInfoBean selectedPackage);
    }
}
