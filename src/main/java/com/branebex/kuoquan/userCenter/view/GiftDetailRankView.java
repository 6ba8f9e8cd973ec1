/*
 * Shows a gift's sender leaderboard with the current user's own row below it, and for goods type
 * 17 a grid of pair titles the user can pick from. The host calls updateRankData, which stores the
 * ranked list and self entry, refreshes RankAdapter and redraws the self row through bindSelfRank.
 * For type 17 it also creates ContractAdapter and fetches the relationship, and
 * showContractRelationship flattens the response into contractItems. Both adapters read the outer
 * fields rankList, contractItems and selectedItem directly, so those fields must be set before
 * notifying. Each title selection, automatic or by click, is reported by goodsId through
 * ContractTitleSelectCallback.
 */
package com.branebex.kuoquan.userCenter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.common.bean.ContractRelationship;
import com.branebex.kuoquan.gift.bean.CacheUserBaseInfo;
import com.branebex.kuoquan.gift.bean.GoodsRankInfo;
import com.branebex.kuoquan.login.bean.User;
import com.branebex.kuoquan.userCenter.bean.GiftWallInfo;

import java.util.ArrayList;
import java.util.List;

import callback.ApiCallback;

import app.binding.GiftDetailRankBinding;
import app.binding.ContractTitleItemBinding;
import app.binding.GoodsRankItemBinding;
import app.binding.NoPeopleRankItemBinding;

import app.util.RoomNavigator;
import app.util.ClickUtils;
import app.util.ImageLoader2;
import app.util.AppUtils;

import io.reactivex.functions.Consumer;

import holder.BaseBindingHolder;

import app.config2.ConfigUtils;

import app.session.SessionManager;

import repository.GiftRepository;

public class GiftDetailRankView extends FrameLayout {

    /**
     * Inflated and attached to this layout in setupViews; every other method reaches its views
     * through it.
     */
    public GiftDetailRankBinding binding;

    public RankAdapter rankAdapter;
    /**
     * Read directly by RankAdapter; null or empty makes the list show a single placeholder row.
     */
    public List<GoodsRankInfo> rankList;
    /**
     * May be null, in which case the self row shows a count of 0 and the rank as "-".
     */
    public GoodsRankInfo selfRankInfo;

    /**
     * Self ranks above this show "-" instead of a number: rank 150 shows "-", rank 42 shows "42".
     */
    public static final int MAX_RANK = 100;

    public ContractAdapter contractAdapter;
    /**
     * Flattened pair titles from the last relationship response; whether it holds items also
     * decides whether updateRankData fetches again.
     */
    public List<ContractTitle> contractItems;
    /**
     * Compared with titles by goodsId only, so two titles sharing a goodsId are highlighted
     * together and clicking either changes nothing.
     */
    public ContractTitle selectedItem;

    /**
     * Set this before updateRankData, or the automatic first selection is not reported.
     */
    public ContractTitleSelectCallback contractTitleSelectCallback;

    public GiftDetailRankView(@NonNull Context context) {
        // Passes null attributes, so no XML attributes apply to a view built this way.
        super(context, null);
        setupViews(context);
    }

    public GiftDetailRankView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupViews(context);
    }

    /**
     * Needs API level 21 or higher, like the superclass constructor it calls.
     */
    public GiftDetailRankView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setupViews(context);
    }

    /**
     * Must run before updateRankData, which uses binding and rankAdapter; the contract grid gets
     * its layout manager and adapter later, and only for type 17 gifts.
     */
    public final void setupViews(Context context) {
        binding = GiftDetailRankBinding.inflate(LayoutInflater.from(context), this, true);

        binding.rankRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rankAdapter = new RankAdapter();
        binding.rankRecyclerView.setAdapter(rankAdapter);


    }

    public final void showContractRelationship(ContractRelationship relationship) {
        // A null response, null member list or empty member list hides the grid and leaves
        // contractItems as it was.
        if (relationship == null || relationship.memberList == null || relationship.memberList.isEmpty()) {
            binding.contractRecyclerView.setVisibility(GONE);
            return;
        }

        // Each member adds one title per partner, named "member-partner" and keyed by the
        // partner's goodsId; member X with partners Y (goodsId 5) and Z (goodsId 6) gives "X-Y"/5
        // and "X-Z"/6.
        contractItems = new ArrayList<>();
        for (ContractRelationship.Item item : relationship.memberList) {
            if (item.toMemberList != null && !item.toMemberList.isEmpty()) {
                for (ContractRelationship.Item toItem : item.toMemberList) {
                    ContractTitle title = new ContractTitle();
                    title.goodsId = toItem.goodsId;
                    title.title = item.relationshipMemberName + "-" + toItem.relationshipMemberName;
                    contractItems.add(title);
                }
            }
        }

        // Members exist but none has partners: the grid is hidden, and because contractItems stays
        // empty the next updateRankData call fetches again.
        if (contractItems.isEmpty()) {
            binding.contractRecyclerView.setVisibility(GONE);
            return;
        }

        binding.contractRecyclerView.setVisibility(VISIBLE);
        // The first title is selected and reported before the grid redraws, so the host can load
        // data for it right away.
        selectedItem = contractItems.get(0);
        if (contractTitleSelectCallback != null) {
            contractTitleSelectCallback.onTitleSelected(selectedItem.goodsId);
        }
        // Needed because this public method can run before updateRankData has created the adapter.
        if (contractAdapter != null) {
            contractAdapter.notifyDataSetChanged();
        }
    }

    /**
     * giftInfo must be non-null. Every call refreshes the rank list and the self row; the contract
     * section is handled only for goods type 17.
     */
    public void updateRankData(GiftWallInfo giftInfo, List<GoodsRankInfo> rankList, GoodsRankInfo selfRankInfo) {
        this.rankList = rankList;
        this.selfRankInfo = selfRankInfo;
        rankAdapter.notifyDataSetChanged();
        bindSelfRank();
        if (giftInfo.goodsType == 17) {
            // Titles already loaded: only redraw them, which keeps the current selection and sends
            // no new request.
            if (contractItems != null && !contractItems.isEmpty()) {
                if (contractAdapter != null) {
                    contractAdapter.notifyDataSetChanged();
                }
                return;
            }
            // The grid is shown at once with a new adapter that has no rows until the response
            // fills contractItems.
            binding.contractRecyclerView.setVisibility(VISIBLE);
            binding.contractRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
            contractAdapter = new ContractAdapter();
            binding.contractRecyclerView.setAdapter(contractAdapter);

            // A successful response goes to showContractRelationship; onError leaves the grid as
            // it is.
            GiftRepository.getContractRelationship(giftInfo.goodsId, giftInfo.goodsType, new ApiCallback<ContractRelationship>() {
                @Override
                public void onError(ApiException apiException) {

                }

                @Override
                public void onSuccess(ContractRelationship contractRelationship) {
                    showContractRelationship(contractRelationship);
                }
            });
            return;
        }
        // Any other goods type hides the contract grid.
        binding.contractRecyclerView.setVisibility(GONE);
    }

    public final void bindSelfRank() {
        // The session user must be non-null, because its fields are read directly.
        User user = SessionManager.getInstance().getSelfUser();

        ImageLoader2.load(binding.avatarImage, ConfigUtils.toThumbnailUrl(user.getHeadPic()));
        binding.nicknameText.setText(user.nickName);
        if (selfRankInfo == null) {
            binding.sendCountText.setText(String.format(AppUtils.getStringRes(R.string.x_d), 0));
        } else {
            binding.sendCountText.setText(String.format(AppUtils.getStringRes(R.string.x_d), selfRankInfo.getSendGoodsNun()));
        }

        // A missing self entry counts as rank 0, which means unranked: the row shows "-" on the
        // plain self background.
        int rank = selfRankInfo != null ? selfRankInfo.getRank() : 0;
        if (rank == 0) {
            binding.rankNumText.setVisibility(View.VISIBLE);
            binding.rankIconImage.setVisibility(View.INVISIBLE);
            binding.rankNumText.setText("-");
            binding.selfRootLayout.setBackgroundResource(R.drawable.bg_gift_rank_list_item_self);
            return;
        }

        // Ranks 1 to 3 hide the number and show a medal icon on a highlighted background.
        switch (rank) {
            case 1:
                binding.rankNumText.setVisibility(View.INVISIBLE);
                binding.rankIconImage.setVisibility(View.VISIBLE);
                binding.rankIconImage.setImageResource(R.drawable.ic_gift_rank_num_1);
                binding.selfRootLayout.setBackgroundResource(R.drawable.bg_gift_rank_num_1);
                break;

            case 2:
                binding.rankNumText.setVisibility(View.INVISIBLE);
                binding.rankIconImage.setVisibility(View.VISIBLE);
                binding.rankIconImage.setImageResource(R.drawable.ic_gift_rank_num_2);
                binding.selfRootLayout.setBackgroundResource(R.drawable.bg_gift_rank_num_3);
                break;

            case 3:
                binding.rankNumText.setVisibility(View.INVISIBLE);
                binding.rankIconImage.setVisibility(View.VISIBLE);
                binding.rankIconImage.setImageResource(R.drawable.ic_gift_rank_num_3);
                binding.selfRootLayout.setBackgroundResource(R.drawable.bg_gift_rank_num_2);
                break;

            default:
                binding.rankNumText.setVisibility(View.VISIBLE);
                binding.rankIconImage.setVisibility(View.INVISIBLE);
                binding.selfRootLayout.setBackgroundResource(R.drawable.bg_gift_rank_list_item_self);
                // This branch runs only when selfRankInfo is non-null, because a null entry gives
                // rank 0 and returned earlier.
                if (selfRankInfo.getRank() > MAX_RANK) {
                    // 超出名次不显示具体序号
                    binding.rankNumText.setText("-");
                } else {
                    binding.rankNumText.setText(String.valueOf(rank));
                }
                break;
        }
    }



    public void setContractTitleSelectCallback(ContractTitleSelectCallback contractTitleSelectCallback) {
        this.contractTitleSelectCallback = contractTitleSelectCallback;
    }

    /**
     * Not static, because it reads rankList from the outer view.
     */
    public class RankAdapter extends RecyclerView.Adapter<BaseBindingHolder> {

        public static final int VIEW_TYPE_ITEM = 100;
        public static final int VIEW_TYPE_EMPTY = 101;


        @Override
        public void onBindViewHolder(@NonNull BaseBindingHolder holder, int position) {
            // Placeholder rows get their position as the Integer item, and their holder ignores
            // it.
            if (holder instanceof GiftDetailRankView.NoPeopleRankViewHolder) {
                holder.bind(position, position);
            } else {
                holder.bind(rankList.get(position), position);
            }
        }

        @NonNull
        @Override
        public BaseBindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == VIEW_TYPE_EMPTY) {
                return new GiftDetailRankView.NoPeopleRankViewHolder(NoPeopleRankItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }
            return new GiftDetailRankView.GoodsRankViewHolder(GoodsRankItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public int getItemCount() {
            // Must use the same test as getItemViewType: a null or empty list gives exactly one
            // VIEW_TYPE_EMPTY row, so rankList.get is never called on an empty list.
            return rankList == null || rankList.isEmpty() ? 1 : rankList.size();
        }

        @Override
        public int getItemViewType(int position) {
            if (rankList == null || rankList.isEmpty()) {
                return VIEW_TYPE_EMPTY;
            }
            return VIEW_TYPE_ITEM;
        }


    }

    /**
     * Placeholder row shown when nobody is ranked. Its text size is fixed at 12sp once, when the
     * holder is created, and its text and white colour are set on each bind.
     */
    public static class NoPeopleRankViewHolder extends BaseBindingHolder<Integer, NoPeopleRankItemBinding> {

        public NoPeopleRankViewHolder(@NonNull NoPeopleRankItemBinding binding) {
            super(binding);
            binding.noPeopleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        }

        @Override
        public void bind(Integer integer, int position) {
            binding.noPeopleText.setText(AppUtils.getStringRes(R.string.no_people_up_rank));
            binding.noPeopleText.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
        }
    }

    public static class GoodsRankViewHolder extends BaseBindingHolder<GoodsRankInfo, GoodsRankItemBinding> {

        public GoodsRankViewHolder(@NonNull GoodsRankItemBinding binding) {
            super(binding);
        }

        @Override
        public void bind(final GoodsRankInfo goodsRankInfo, int position) {
            // A missing user profile leaves the avatar URL and nickname empty and makes the avatar
            // click do nothing.
            final CacheUserBaseInfo userBaseInfo = goodsRankInfo.getCacheUserBaseInfo();
            String headPic = "";
            String nickName = "";
            if (userBaseInfo != null) {
                headPic = userBaseInfo.getHeadPic();
                nickName = userBaseInfo.getNickName();
                userBaseInfo.getLevelList();
            }

            ImageLoader2.load(binding.avatarImage, ConfigUtils.toThumbnailUrl(headPic));
            binding.nicknameText.setText(nickName);
            binding.sendCountText.setText(String.format(AppUtils.getStringRes(R.string.x_d), goodsRankInfo.getSendGoodsNun()));
            // The top three show a medal icon and their own background; any other rank shows its
            // number on the plain list background, so rank 7 shows "7".
            switch (goodsRankInfo.getRank()) {
                case 1:
                    binding.rankNumText.setVisibility(View.INVISIBLE);
                    binding.rankIconImage.setVisibility(View.VISIBLE);
                    binding.rankIconImage.setImageResource(R.drawable.ic_gift_rank_num_1);
                    binding.rootLayout.setBackgroundResource(R.drawable.bg_gift_rank_num_1);
                    break;

                case 2:
                    binding.rankNumText.setVisibility(View.INVISIBLE);
                    binding.rankIconImage.setVisibility(View.VISIBLE);
                    binding.rankIconImage.setImageResource(R.drawable.ic_gift_rank_num_2);
                    binding.rootLayout.setBackgroundResource(R.drawable.bg_gift_rank_num_2);
                    break;

                case 3:
                    binding.rankNumText.setVisibility(View.INVISIBLE);
                    binding.rankIconImage.setVisibility(View.VISIBLE);
                    binding.rankIconImage.setImageResource(R.drawable.ic_gift_rank_num_3);
                    binding.rootLayout.setBackgroundResource(R.drawable.bg_gift_rank_num_3);
                    break;

                default:
                    binding.rankNumText.setVisibility(View.VISIBLE);
                    binding.rankIconImage.setVisibility(View.INVISIBLE);
                    binding.rankNumText.setText(String.valueOf(goodsRankInfo.getRank()));
                    binding.rootLayout.setBackgroundResource(R.drawable.bg_gift_rank_list_item);
                    break;
            }

            final CacheUserBaseInfo finalUserBaseInfo = userBaseInfo;
            // The click is bound again on each bind because holders are recycled, so the captured
            // profile always belongs to the row being shown.
            ClickUtils.bindClick(binding.avatarImage, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    if (finalUserBaseInfo != null) {
                        RoomNavigator.openUserDetail(view.getContext(), finalUserBaseInfo.getUserId(), 21);
                    }
                }
            });

        }
    }

    /**
     * One selectable pair title; its goodsId is reported when it is chosen and also serves as its
     * identity.
     */
    public static class ContractTitle {
        public int goodsId;
        public String title;
    }

    /**
     * Reads contractItems from the outer view; null gives zero rows.
     */
    public class ContractAdapter extends RecyclerView.Adapter<ContractTitleViewHolder> {

        @Override
        public void onBindViewHolder(@NonNull ContractTitleViewHolder holder, int position) {
            holder.bind(contractItems.get(position), position);
        }

        @NonNull
        @Override
        public ContractTitleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ContractTitleViewHolder(ContractTitleItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public int getItemCount() {
            return contractItems == null ? 0 : contractItems.size();
        }
    }


    /**
     * Not static, because it reads and changes selectedItem and uses contractAdapter and the
     * callback of the outer view.
     */
    public class ContractTitleViewHolder extends BaseBindingHolder<ContractTitle, ContractTitleItemBinding> {

        public ContractTitleViewHolder(@NonNull ContractTitleItemBinding binding) {
            super(binding);
        }

        @Override
        public void bind(final ContractTitle title, int position) {
            // The selected title gets white background with coloured text; all others get white
            // text on a translucent dark background.
            if (selectedItem != null && title.goodsId == selectedItem.goodsId) {
                binding.titleText.setTextColor(AppUtils.getColor2(R.color.c_7161a0));
                binding.titleText.setBackgroundResource(R.drawable.bg_ffffff_r10);
            } else {
                binding.titleText.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
                binding.titleText.setBackgroundResource(R.drawable.bg_4d000000_r10);
            }
            binding.titleText.setText(title.title);
            ClickUtils.bindClick(binding.titleText, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // Clicking the title that is already selected does nothing. Otherwise the
                    // selection moves, every row redraws to update its highlight, and the host
                    // receives the new goodsId.
                    if (selectedItem == null || title.goodsId != selectedItem.goodsId) {
                        selectedItem = title;
                        contractAdapter.notifyDataSetChanged();
                        if (contractTitleSelectCallback != null) {
                            contractTitleSelectCallback.onTitleSelected(title.goodsId);
                        }
                    }
                }
            });
        }
    }

    /**
     * Receives the goodsId of the chosen pair, both for the automatic first selection and for each
     * later click on a different title.
     */
    public interface ContractTitleSelectCallback {
        void onTitleSelected(int goodsId);
    }

}
