/*
 * Shows one user's contracts. For the logged-in user it also shows the contract requests waiting
 * for an answer, lets them reorder contracts by drag, and lets them agree to or refuse requests.
 * initViewAndData reads the user id and asks the detail presenter for contracts, and also for the
 * wait list when isSelf. The presenters answer through the view callbacks, which fill contractList
 * and waitList and refresh the outer adapter. That adapter lays out the wait rows, one nested
 * contract list and static rows; the nested ContractListHolder reorders contractList in place
 * while editing and saves the order on the second tap of its edit button. The loading dialog shown
 * before a request is dismissed by the success or failure callback that follows it.
 */
package com.telvavan.yindui.userCenter.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.bussinessModel.api.bean.InviteMxResultBean;
import com.telvavan.yindui.bussinessModel.api.bean.UserContractInfoBean;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.userCenter.bean.resp.ContractWaitProcessBean;

import contractdata.ContractConfigManager;
import contractdata.UserContractCache;

import databinding.ContractDetailBinding;
import databinding.ContractItemBinding;
import databinding.ContractListBinding;
import databinding.ContractWaitItemBinding;
import databinding.FooterBinding;
import databinding.HeaderBinding;

import detailcontract.ContractDetailContract;

import detailpresenter.ContractDetailPresenterImpl;

import dialog.LoadingDialog;

import drag.DragSortHelper;

import e.j0_2;
import e.k0_2;

import event.ContractChangedEvent;

import holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import nm.g_2;

import url.UrlUtil;

import user.UserManager;

import utils.ClickUtil;
import utils.ImageLoader;
import utils.ResUtil;
import utils.ToastUtils;

import waitcontract.ContractWaitContract;

import waitpresenter.ContractWaitPresenterImpl;

public class ContractDetailActivity extends BaseActivity<ContractDetailBinding> implements
        ContractDetailContract.ContractDetailView, ContractWaitContract.ContractWaitView {

    /**
     * Key of the int extra that names the user whose contracts are shown.
     */
    public static final String EXTRA_USER_ID = "user_id";

    private ContractDetailContract.ContractDetailPresenter detailPresenter;
    private ContractWaitContract.ContractWaitPresenter waitPresenter;
    private ContractDetailAdapter adapter;
    /**
     * Backing list for the nested contract list. It is only cleared and refilled, never
     * reassigned, so the reference ContractListHolder keeps is the same object that drag moves
     * reorder and that saveContractSort sends.
     */
    private List<UserContractInfoBean> contractList = new ArrayList<>();
    private List<ContractWaitProcessBean> waitList = new ArrayList<>();
    /**
     * The wait request whose agree or refuse button was tapped last; onAccepted and onRejected
     * mark its processResult.
     */
    private ContractWaitProcessBean currentWait;
    /**
     * isSelf is true when the extra user id equals the logged-in user's id, and it gates the wait
     * list request, the cache writes and the edit controls. editing switches item rows between
     * experience text and drag handles.
     */
    private boolean isSelf, editing;


    @Override
    public ContractDetailBinding createBinding() {
        return ContractDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViewAndData(@k0_2 Bundle savedInstanceState) {
        // Without extras or a logged-in user there is no way to tell whose contracts to show, so
        // the screen reports an error and closes before touching any view.
        if (activityHelper.getExtras() == null || UserManager.getInstance().getUserInfo() == null) {
            ToastUtils.show(R.string.data_error);
            finish();
            return;
        }
        int userId = activityHelper.getExtras().getInt(EXTRA_USER_ID);
        isSelf = userId == UserManager.getInstance().getUserInfo().userId;

        adapter = new ContractDetailAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);

        detailPresenter = new ContractDetailPresenterImpl(this);

        // The dialog stays up until onContractsLoaded or a failure callback dismisses it.
        LoadingDialog.get(this).show();
        detailPresenter.getUserContracts(userId);

        // The wait list is requested only in this branch, through detailPresenter, while the agree
        // and refuse buttons use waitPresenter, which is also created only here.
        if (isSelf) {
            waitPresenter = new ContractWaitPresenterImpl(this);
            detailPresenter.getWaitProcessList();
        }
    }

    /**
     * The cache is written only for the logged-in user's own contracts. The list is refilled in
     * place so the nested holder's reference stays valid.
     */
    @Override
    public void onContractsLoaded(List<UserContractInfoBean> contracts) {
        LoadingDialog.get(this).dismiss();
        if (isSelf) {
            UserContractCache.getInstance().setContracts(contracts);
        }
        contractList.clear();
        contractList.addAll(contracts);
        adapter.notifyDataSetChanged();
    }

    /**
     * Runs after saveContractSort succeeds. Edit mode ends, the reordered contractList goes to the
     * cache, a ContractChangedEvent is handed to xp.c_2.f().q, and the full rebind resets the edit
     * label and hides the drag handles.
     */
    @Override
    public void onContractSaved() {
        LoadingDialog.get(this).dismiss();
        editing = false;
        UserContractCache.getInstance().setContracts(contractList);
        xp.c_2.f().q(new ContractChangedEvent());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSaveFailed(int code) {
        LoadingDialog.get(this).dismiss();
        // The order was not saved, so edit mode stays on and the next tap tries the save again.
        editing = true;
        ResUtil.showErrorToast(code);
    }

    /**
     * A null or empty result is ignored. Otherwise the rows are appended to waitList and the
     * layout, whose row count depends on waitList, is rebuilt.
     */
    @Override
    public void onWaitListLoaded(List<ContractWaitProcessBean> waitList) {
        if (waitList != null && waitList.size() != 0) {
            this.waitList.addAll(waitList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Marks the tapped request as agreed (1) and reloads the logged-in user's contracts.
     * onContractsLoaded then dismisses the dialog, and its full refresh also redraws this wait row
     * with its result text.
     */
    @Override
    public void onAccepted() {
        if (currentWait != null) {
            currentWait.processResult = 1;
        }
        // Reload the contract list; the loading dialog is dismissed when it arrives
        detailPresenter.getUserContracts(UserManager.getInstance().getUserInfo().userId);
    }

    /**
     * Marks the tapped request as refused (2) and redraws; unlike agreeing, no contract reload
     * follows.
     */
    @Override
    public void onRejected() {
        LoadingDialog.get(this).dismiss();
        if (currentWait != null) {
            currentWait.processResult = 2;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Only closes the dialog and shows the error; no row data changes, so the request keeps its
     * buttons.
     */
    @Override
    public void onConfirmFailed(int code) {
        LoadingDialog.get(this).dismiss();
        ResUtil.showErrorToast(code);
    }

    @Override
    public void onCancelFailed(int code) {
        LoadingDialog.get(this).dismiss();
        ResUtil.showErrorToast(code);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.get(this).dismiss();
    }

    @Override
    public void onInviteResult(InviteMxResultBean data, UserInfo userInfo, int itemPosition) {
    }

    @Override
    public void onWaitListFailed(int code) {
    }

    @Override
    public void onInviteFailed(int code, int itemPosition) {
    }

    /**
     * Outer list. Rows 0 to waitList.size()-1 are wait items, then one nested contract list row if
     * contractList is non-empty, then a HeaderHolder row last. When isSelf and waitList is empty,
     * a FooterHolder row comes first and the rest shift down by one.
     */
    public class ContractDetailAdapter extends RecyclerView.Adapter<BaseViewHolder> {
        private static final short TYPE_HEADER = 1;
        private static final short TYPE_CONTRACT_LIST = 2;
        private static final short TYPE_WAIT_ITEM = 3;
        private static final short TYPE_FOOTER = 4;

        /**
         * Only wait rows and the list row are bound; header and footer rows keep their static
         * layouts. The list row gets its position minus the rows before it, which is 0 in both
         * branches, and ContractListHolder ignores it.
         */
        @Override
        public void onBindViewHolder(@j0_2 BaseViewHolder holder, int position) {
            if (holder instanceof ContractWaitItemHolder) {
                holder.bindData(waitList.get(position), position);
            } else if (holder instanceof ContractListHolder) {
                if (waitList.size() == 0 && isSelf) {
                    holder.bindData(contractList, position - 1);
                } else {
                    holder.bindData(contractList, position - waitList.size());
                }
            }
        }

        @j0_2
        @Override
        public BaseViewHolder onCreateViewHolder(@j0_2 ViewGroup parent, int viewType) {
            switch (viewType) {
                case TYPE_HEADER:
                    return new HeaderHolder(HeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                case TYPE_CONTRACT_LIST:
                    return new ContractListHolder(ContractListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                case TYPE_WAIT_ITEM:
                    return new ContractWaitItemHolder(ContractWaitItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                case TYPE_FOOTER:
                    return new FooterHolder(FooterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            return null;
        }

        /**
         * Counts match getItemViewType. For isSelf with no waits and 3 contracts: 2 + 1 = 3
         * (footer, list, header). With 2 waits and contracts: 2 + 1 + 1 = 4. For another user with
         * no contracts: 0 + 1 = 1, the header alone.
         */
        @Override
        public int getItemCount() {
            int itemCount = waitList.size() == 0 && isSelf ? 2 : waitList.size() + 1;
            if (contractList.size() > 0) {
                itemCount++;
            }
            return itemCount;
        }

        /**
         * Example: isSelf with no waits and some contracts gives 0 footer, 1 list, 2 header;
         * without contracts, position 1 is the header. With waitList.size() 2 and contracts, 0 and
         * 1 are wait rows, 2 is the list and 3 is the header.
         */
        @Override
        public int getItemViewType(int position) {
            if (position == 0 && waitList.size() == 0 && isSelf) {
                return TYPE_FOOTER;
            } else if (position < waitList.size()) {
                return TYPE_WAIT_ITEM;
            } else if (waitList.size() == 0 && isSelf) {
                if (position < (contractList.size() > 0 ? 2 : 1)) {
                    return TYPE_CONTRACT_LIST;
                } else {
                    return TYPE_HEADER;
                }
            } else {
                if (position < waitList.size() + (contractList.size() > 0 ? 1 : 0)) {
                    return TYPE_CONTRACT_LIST;
                } else {
                    return TYPE_HEADER;
                }
            }
        }
    }

    /**
     * Static row placed last in the outer list; the outer adapter never calls its bindData.
     */
    public class HeaderHolder extends BaseViewHolder<String, HeaderBinding> {
        public HeaderHolder(HeaderBinding viewBinding) {
            super(viewBinding);
        }

        @Override
        public void bindData(String data, int position) {
        }
    }

    /**
     * Static row placed first, only for the logged-in user when no requests are waiting.
     */
    public class FooterHolder extends BaseViewHolder<String, FooterBinding> {
        public FooterHolder(FooterBinding viewBinding) {
            super(viewBinding);
        }

        @Override
        public void bindData(String data, int position) {
        }
    }

    /**
     * Holds the nested RecyclerView of contracts and, for the logged-in user, the edit button and
     * drag reordering.
     */
    public class ContractListHolder extends BaseViewHolder<List<UserContractInfoBean>, ContractListBinding> {

        /**
         * Same object as contractList, as passed in by the outer onBindViewHolder.
         */
        private List<UserContractInfoBean> contracts;
        private n2.m_2 dragTouchHelper;
        private ContractItemAdapter itemAdapter;

        public ContractListHolder(ContractListBinding viewBinding) {
            super(viewBinding);
        }

        /**
         * Each bind builds a new item adapter and drag setup, so a full refresh after a state
         * change picks up the current editing flag.
         */
        @Override
        public void bindData(List<UserContractInfoBean> data, int position) {
            contracts = data;

            itemAdapter = new ContractItemAdapter();
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(ContractDetailActivity.this, RecyclerView.VERTICAL, false));
            binding.recyclerView.setAdapter(itemAdapter);

            if (isSelf) {
                if (editing) {
                    binding.tvEdit.setText(ResUtil.getString(R.string.finish));
                    binding.tvEdit.setTextColor(ResUtil.getColor(R.color.c_f7b500));
                } else {
                    binding.tvEdit.setText(ResUtil.getString(R.string.edit));
                    binding.tvEdit.setTextColor(ResUtil.getColor(R.color.c_ffffff));
                }

                // The listener is set only in this branch, so item rows of another user's list
                // hold a null listener.
                itemAdapter.setListener(new ContractSelectListener() {
                    @Override
                    public void onSelect(ContractItemHolder holder) {
                        dragTouchHelper.H(holder);
                    }
                });

                DragSortHelper dragSortHelper = new DragSortHelper();
                dragSortHelper.setDragListener(new DragSortHelper.DragListener() {
                    // Moves the dragged contract one swap at a time so the others shift by one
                    // place. For example, fromPos 0 to toPos 2 swaps 0 and 1, then 1 and 2,
                    // putting the first contract third. Nested list positions equal indices in
                    // contractList.
                    @Override
                    public void onMove(int fromPos, int toPos) {
                        if (fromPos < toPos) {
                            for (int i = fromPos; i < toPos; i++) {
                                Collections.swap(contractList, i, i + 1);
                            }
                        } else {
                            for (int i = fromPos; i > toPos; i--) {
                                Collections.swap(contractList, i, i - 1);
                            }
                        }

                        itemAdapter.notifyItemMoved(fromPos, toPos);
                    }
                });
                // An n2.m_2 left from an earlier bind gets m(null) before a new one is built
                // around this DragSortHelper and given this holder's RecyclerView.
                if (dragTouchHelper != null) {
                    dragTouchHelper.m(null);
                }
                dragTouchHelper = new n2.m_2(dragSortHelper);
                dragTouchHelper.m(binding.recyclerView);

            } else {
                // Another user's list shows a fixed title and hides the edit button while keeping
                // its space.
                binding.tvTitle.setText("TA\u7684\u5951\u7ea6");
                binding.tvEdit.setVisibility(View.INVISIBLE);
            }

            // The first tap enters edit mode locally. The second clears editing and sends the
            // current order, and onContractSaved or onSaveFailed closes the dialog. The label is
            // not changed on save; the later full refresh rebinds it.
            ClickUtil.setOnClick(binding.tvEdit, new g_2<View>() {
                @Override
                public void accept(View view) throws Exception {
                    if (editing) {
                        editing = false;
                        LoadingDialog.get(ContractDetailActivity.this).show();
                        detailPresenter.saveContractSort(contractList);
                    } else {
                        editing = true;
                        binding.tvEdit.setText(ResUtil.getString(R.string.finish));
                        binding.tvEdit.setTextColor(ResUtil.getColor(R.color.c_f7b500));
                        itemAdapter.notifyDataSetChanged();
                    }
                }
            });
        }

        /**
         * Reads from contracts, so it shows whatever order the drag moves left in contractList.
         */
        public class ContractItemAdapter extends RecyclerView.Adapter<ContractItemHolder> {

            private ContractSelectListener listener;

            @Override
            public void onBindViewHolder(@j0_2 ContractItemHolder holder, int position) {
                holder.bindData(contracts.get(position), position);
            }

            @j0_2
            @Override
            public ContractItemHolder onCreateViewHolder(@j0_2 ViewGroup parent, int viewType) {
                return new ContractItemHolder(ContractItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                        parent, false), listener);
            }

            @Override
            public int getItemCount() {
                return contracts == null ? 0 : contracts.size();
            }

            public void setListener(ContractSelectListener listener) {
                this.listener = listener;
            }
        }

        /**
         * One contract row: avatar, nickname, a title made from the contract type's name and
         * level, and either experience text or the drag handle.
         */
        public class ContractItemHolder extends BaseViewHolder<UserContractInfoBean, ContractItemBinding> {

            private ContractSelectListener listener;

            public ContractItemHolder(ContractItemBinding viewBinding, ContractSelectListener listener) {
                super(viewBinding);
                this.listener = listener;
            }

            @Override
            public void bindData(UserContractInfoBean data, int position) {
                ImageLoader.loadImage(ContractDetailActivity.this, binding.ivHead, UrlUtil.getFullUrl(data.getUser().getHeadPic()),
                        R.mipmap.ic_pic_default_oval);
                binding.tvNickName.setText(data.getUser().getNickName());
                binding.tvContractTitle.setText(String.format(getString(R.string.contract_detail_title),
                        ContractConfigManager.getInstance().getContractName(data.getContractType()), data.getContractLevel()));

                if (editing) {
                    binding.dragView.setVisibility(View.VISIBLE);
                    binding.tvExp.setVisibility(View.INVISIBLE);
                } else {
                    binding.dragView.setVisibility(View.INVISIBLE);
                    binding.tvExp.setVisibility(View.VISIBLE);
                    // The score is capped at the level maximum, so a score of 150 with maxExp 100
                    // shows 100 against 100.
                    int maxExp = ContractConfigManager.getInstance().getLevelMaxScore(data.getContractType(), data.getContractLevel());
                    int exp = Math.min(data.getContractScore(), maxExp);
                    binding.tvExp.setText(String.format(ResUtil.getString(R.string.text_exp), exp, maxExp));
                }
                // Returning false leaves the touch to other handlers. onSelect is reached only
                // while editing, and only the logged-in user's list sets a listener.
                itemView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        // While editing, a touch down starts dragging this item
                        if (editing && motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                            listener.onSelect(ContractItemHolder.this);
                        }
                        return false;
                    }
                });
            }
        }
    }

    /**
     * A waiting contract request row. It is bound with its index in waitList, since wait rows take
     * the first positions of the outer list.
     */
    public class ContractWaitItemHolder extends BaseViewHolder<ContractWaitProcessBean, ContractWaitItemBinding> {
        public ContractWaitItemHolder(ContractWaitItemBinding viewBinding) {
            super(viewBinding);
        }

        @Override
        public void bindData(ContractWaitProcessBean data, int position) {
            // The top and bottom spacers show only on the first and last wait rows.
            if (position == 0) {
                binding.viewTop.setVisibility(View.VISIBLE);
            } else {
                binding.viewTop.setVisibility(View.GONE);
            }
            if (position == waitList.size() - 1) {
                binding.viewBottom.setVisibility(View.VISIBLE);
            } else {
                binding.viewBottom.setVisibility(View.GONE);
            }
            // processResult 1 and 2 replace both buttons with fixed result text; any other value
            // shows agree and refuse.
            switch (data.processResult) {
                case 1:
                    binding.btnAgree.setVisibility(View.GONE);
                    binding.btnRefuse.setVisibility(View.GONE);
                    binding.tvResult.setVisibility(View.VISIBLE);
                    binding.tvResult.setText("\u5df2\u540c\u610f");
                    break;
                case 2:
                    binding.btnAgree.setVisibility(View.GONE);
                    binding.btnRefuse.setVisibility(View.GONE);
                    binding.tvResult.setVisibility(View.VISIBLE);
                    binding.tvResult.setText("\u5df2\u62d2\u7edd");
                    break;
                default:
                    binding.btnAgree.setVisibility(View.VISIBLE);
                    binding.btnRefuse.setVisibility(View.VISIBLE);
                    binding.tvResult.setVisibility(View.GONE);
                    break;
            }

            ImageLoader.loadImage(ContractDetailActivity.this, binding.ivHead, UrlUtil.getFullUrl(data.userInfoBean.getHeadPic()),
                    R.mipmap.ic_pic_default_oval);
            binding.tvNickName.setText(data.userInfoBean.getNickName());
            String contractName = ContractConfigManager.getInstance().getContractName(data.contractType);
            // The description is fixed text around the name of the requested contract type.
            binding.tvDesc.setText("\u60f3\u548c\u4f60\u5efa\u7acb" + contractName + "\u5951\u7ea6");

            // currentWait is set before each request so that the result callback knows which row
            // to mark.
            ClickUtil.setOnClick(binding.btnAgree, new g_2<View>() {
                @Override
                public void accept(View view) throws Exception {
                    LoadingDialog.get(ContractDetailActivity.this).show();
                    currentWait = data;
                    waitPresenter.agreeContract(data.userInfoBean, data.drawKey);
                }
            });
            ClickUtil.setOnClick(binding.btnRefuse, new g_2<View>() {
                @Override
                public void accept(View view) throws Exception {
                    LoadingDialog.get(ContractDetailActivity.this).show();
                    currentWait = data;
                    waitPresenter.refuseContract(data.userInfoBean, data.drawKey);
                }
            });
        }
    }

    /**
     * Links a touched ContractItemHolder to its list holder, which passes it to dragTouchHelper.H.
     */
    public interface ContractSelectListener {
        void onSelect(ContractListHolder.ContractItemHolder holder);
    }
}
