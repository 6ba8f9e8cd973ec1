/*
 * Shows a user's contracts on one screen: an outer RecyclerView stacks pending-request rows (or an
 * empty placeholder), one row holding a nested contract list, and a description row at the bottom.
 * initViews reads the user id from the navigator arguments, decides whether the screen belongs to
 * the signed-in user, and starts requests through ContractPresenter, plus InvitePresenter on the
 * own screen. Results come back through the ContractView and InviteView callbacks, which fill the
 * activity's lists and refresh the adapter. All holders share contractList, waitProcessList,
 * editing and clickedProcess. On the own screen an edit toggle lets rows be dragged to reorder
 * contractList in place, and tapping it again sends that order to the presenter.
 */
package com.branebex.kuoquan.userCenter.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ActivityContractBinding;
import app.binding.ContractDescItemBinding;
import app.binding.ContractItemBinding;
import app.binding.ContractListBinding;
import app.binding.ContractWaitNoDataBinding;
import app.binding.ItemContractWaitProcessBinding;
import app.config2.ConfigUtils;
import app.contract3.InviteContract;
import app.dialog2.LoadingDialog;
import app.gift.ContractManager;
import app.gift.ContractManager2;
import app.gift.ui.DragSortCallback;
import app.presenter2.InvitePresenter;
import app.presenter5.ContractPresenter;
import app.session.SessionManager;
import app.userpanel.ContractContract;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.ImageLoader2;
import app.util.PriceTextUtils;
import app.util.ToastHelper;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.bussinessModel.api.bean.InviteMxResultBean;
import com.branebex.kuoquan.bussinessModel.api.bean.UserContractInfoBean;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.userCenter.bean.resp.ContractWaitProcessBean;

import event.ContractChangedEvent;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.functions.Consumer;

import app.recycler.AdapterContracts.BaseViewHolder2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 契约区域
 */
public class ContractDetailActivity extends BaseActivity<ActivityContractBinding> implements ContractContract.ContractView, InviteContract.InviteView {
    /**
     * Key of the int argument holding the id of the user whose contracts are shown.
     */
    public final static String USER_ID = "user_id";
    /**
     * Stays one list object for the screen's lifetime: showContracts clears and refills it, and
     * the nested adapter and the drag handler work on this same reference.
     */
    public List<UserContractInfoBean> contractList = new ArrayList<>();
    /**
     * Pending requests, appended to by showWaitProcessList and read by position in the outer
     * adapter.
     */
    public List<ContractWaitProcessBean> waitProcessList = new ArrayList<>();
    public ContractContract.ContractPresenter presenter;
    public ContractAdapter adapter;
    /**
     * The pending row whose agree or refuse button was tapped last; onAgreed and onRefused stamp
     * its processResult.
     */
    public ContractWaitProcessBean clickedProcess;
    public boolean isSelf;//是否是自己的契约
    public boolean editing;//是否在编辑状态
    /**
     * Assigned only when isSelf is true.
     */
    public InviteContract.InviteActions drawPresenter;//拉起事件总presenter

    @Override
    public ActivityContractBinding createBinding() {
        return ActivityContractBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        int intExtra;
        // Without arguments or a signed-in user, ownership cannot be decided, so the screen toasts
        // and finishes, and the return skips all further setup.
        if (navigator.getArguments() != null && SessionManager.getInstance().getSelfUser() != null) {
            intExtra = navigator.getArguments().getInt(USER_ID);
            isSelf = intExtra == SessionManager.getInstance().getSelfUser().userId;
        } else {
            ToastHelper.showShortResource(R.string.data_error);
            finish();
            return;
        }

        adapter = new ContractAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        presenter = new ContractPresenter(this);
        // The dialog stays up until a callback such as showContracts, hideLoading or
        // onRequestFailed dismisses it.
        LoadingDialog.getInstance(this).show();
        presenter.cancelContract(intExtra);
        if (isSelf) {
            drawPresenter = new InvitePresenter(this);
            presenter.clearContracts();
        }
    }

    @Override
    public void showContracts(List<UserContractInfoBean> userContractInfoBeans) {
        LoadingDialog.getInstance(this).dismiss();
        if (isSelf) {
            // Only the user's own contracts are pushed into ContractManager2; viewing someone
            // else's leaves it untouched.
            ContractManager2.getInstance().setContracts(userContractInfoBeans);
        }
        // Clearing and refilling, rather than assigning a new list, keeps the reference held by
        // the nested adapter and the drag handler valid.
        contractList.clear();
        contractList.addAll(userContractInfoBeans);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onContractStatusChanged(int status) {
        LoadingDialog.getInstance(this).dismiss();
        // The order was not saved, so edit mode stays on and the next tap saves again.
        editing = true;
        AppUtils.showRequestFailedToast(status);
    }

    @Override
    public void onContractRemoved(int position) {
    }

    @Override
    public void showWaitProcessList(List<ContractWaitProcessBean> waitProcessBeans) {
        // A null or empty result leaves the rows unchanged; otherwise the beans are appended after
        // any already held.
        if (waitProcessBeans == null || waitProcessBeans.size() == 0) {
            return;
        }

        waitProcessList.addAll(waitProcessBeans);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEmptyView() {
        LoadingDialog.getInstance(this).dismiss();
        // Leaves edit mode, stores the current, possibly reordered, contractList in
        // ContractManager2 and posts ContractChangedEvent; the rebind resets the button text and
        // hides drag handles.
        editing = false;
        ContractManager2.getInstance().setContracts(contractList);
        EventBus.getDefault().post(new ContractChangedEvent());
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onAgreed() {
        if (clickedProcess != null) {
            // 1 makes WaitProcessHolder show the agreed label instead of the buttons.
            clickedProcess.processResult = 1;
        }
        // The loading dialog from the agree tap is not dismissed here but left open for this
        // follow-up request made with the signed-in user's id.
        presenter.cancelContract(SessionManager.getInstance().getSelfUser().userId);
    }

    @Override
    public void onRefused() {
        LoadingDialog.getInstance(this).dismiss();
        if (clickedProcess != null) {
            clickedProcess.processResult = 2;
        }
        // Full rebind redraws the stamped row with its refused label.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void hideLoading() {
        LoadingDialog.getInstance(this).dismiss();
    }

    @Override
    public void onRequestFailed(int retCode) {
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestFailedToast(retCode);
    }

    @Override
    public void onInviteResultFailed(int code, int position) {
    }

    @Override
    public void onInviteResult(InviteMxResultBean result, UserInfo target, int dialogType) {
    }

    @Override
    public void onInviteFailed(int retCode) {
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestFailedToast(retCode);
    }

    /**
     * Lays out the outer list. With pending rows (or on someone else's screen), e.g. 2 pending and
     * 3 contracts: positions 0 and 1 are pending rows, 2 is the contract list, 3 is the header. On
     * the own screen with no pending rows: 0 is the empty placeholder, 1 is the contract list, 2
     * is the header.
     */
    public class ContractAdapter extends RecyclerView.Adapter<BaseViewHolder2> {

        public static final short TYPE_HEADER = 1;
        public static final short TYPE_CONTRACT_LIST = 2;
        public static final short TYPE_WAIT_ITEM = 3;
        public static final short TYPE_EMPTY = 4;

        @NonNull
        @Override
        public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // A view type outside the four constants leaves the holder null.
            BaseViewHolder2 holder = null;
            switch (viewType) {
                case TYPE_HEADER:
                    holder = new HeaderHolder(ContractDescItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                    break;
                case TYPE_CONTRACT_LIST:
                    holder = new ContractListHolder(ContractListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                    break;
                case TYPE_WAIT_ITEM:
                    holder = new WaitProcessHolder(ItemContractWaitProcessBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                    break;
                case TYPE_EMPTY:
                    holder = new FooterHolder(ContractWaitNoDataBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                    break;
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
            // The index given to the list row is its offset past the rows above it: 1 when the
            // empty placeholder sits at position 0, otherwise the number of pending rows. Header
            // and placeholder rows get no bind call.
            if (holder instanceof ContractListHolder) {
                if (waitProcessList.size() == 0 && isSelf)//自己且没有待处理项时，第一项是空视图
                    holder.bind(contractList, position - 1);
                else
                    holder.bind(contractList, position - waitProcessList.size());
            } else if (holder instanceof WaitProcessHolder) {
                // Pending rows occupy positions 0 to size minus 1, so the adapter position indexes
                // waitProcessList directly.
                holder.bind(waitProcessList.get(position), position);
            }
        }


        @Override
        public int getItemViewType(int position) {
            // Checks run in order. Example with no pending rows, own screen and contracts present:
            // position 0 gives TYPE_EMPTY, 1 passes 1 < 2 and gives TYPE_CONTRACT_LIST, 2 falls
            // through to TYPE_HEADER. With no contracts, position 1 fails 1 < 1 and becomes the
            // header.
            if (position == 0 && waitProcessList.size() == 0 && isSelf) {//空视图
                return TYPE_EMPTY;
            } else if (position < waitProcessList.size()) {//待处理列表
                return TYPE_WAIT_ITEM;
            } else if (waitProcessList.size() == 0 && isSelf) {
                if (position < 1 + (contractList.size() > 0 ? 1 : 0))//空视图之后是契约列表
                    return TYPE_CONTRACT_LIST;
            } else if (position < waitProcessList.size() + (contractList.size() > 0 ? 1 : 0)) {//契约列表
                return TYPE_CONTRACT_LIST;
            }
            return TYPE_HEADER;//说明视图，在契约列表的下面
        }


        @Override
        public int getItemCount() {
            // Reserves either the placeholder plus header (2) or the pending rows plus header,
            // then adds one row for the contract list if any contract exists. Example: 2 pending,
            // 3 contracts gives 2 + 1 + 1 = 4.
            int waitProcessSize = 0;
            if (waitProcessList.size() == 0 && isSelf) {
                waitProcessSize = 2;
            } else {
                waitProcessSize = waitProcessList.size() + 1;
            }
            return waitProcessSize + (contractList.size() > 0 ? 1 : 0);

        }

    }


    /**
     * A single outer row wrapping its own RecyclerView of contracts, plus the edit button and, on
     * the own screen, drag-to-reorder.
     */
    public class ContractListHolder extends BaseViewHolder2<List<UserContractInfoBean>, ContractListBinding> {

        public List<UserContractInfoBean> contractList;
        public ContractListAdapter adapter;
        public ItemTouchHelper itemTouchHelper;

        public ContractListHolder(ContractListBinding binding) {
            super(binding);
        }

        @Override
        public void bindData(List<UserContractInfoBean> item, int position) {
            // The holder keeps the list reference passed in; the nested adapter reads from it.
            contractList = item;
            // A fresh nested adapter on each bind, so notifyDataSetChanged on the outer adapter
            // redraws every contract with the current editing flag.
            adapter = new ContractListAdapter();
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(ContractDetailActivity.this, RecyclerView.VERTICAL, false));
            binding.recyclerView.setAdapter(adapter);

            if (isSelf) {
                if (editing) {
                    binding.editButton.setText(AppUtils.getStringRes(R.string.finish));
                    binding.editButton.setTextColor(AppUtils.getColor2(R.color.c_f7b500));
                } else {
                    binding.editButton.setText(AppUtils.getStringRes(R.string.edit));
                    binding.editButton.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
                }

                // Delegates to the field itemTouchHelper, which is assigned a few lines below
                // before any touch can arrive.
                adapter.setOnStartDragListener(new DragStartListener() {
                    @Override
                    public void onStartDrag(ContractItemHolder viewHolder) {
                        itemTouchHelper.startDrag(viewHolder);
                    }
                });

                DragSortCallback callback = new DragSortCallback();
                callback.setMoveListener(new DragSortCallback.MoveListener() {
                    @Override
                    public void onMove(int fromPosition, int targetPosition) {
                        // Moves one element by adjacent swaps so the others shift by one. Example:
                        // [A,B,C], from 0 to 2: swap(0,1) gives [B,A,C], swap(1,2) gives [B,C,A].
                        if (fromPosition < targetPosition) {
                            for (int i = fromPosition; i < targetPosition; i++) {
                                Collections.swap(ContractDetailActivity.this.contractList, i, i + 1);
                            }
                        } else {
                            for (int i = fromPosition; i > targetPosition; i--) {
                                Collections.swap(ContractDetailActivity.this.contractList, i, i - 1);
                            }
                        }
                        // A move notification, not a full refresh, keeps the dragged view attached
                        // during the gesture.
                        adapter.notifyItemMoved(fromPosition, targetPosition);
                    }
                });

                // A rebind reuses this holder, so the previous helper is detached first and only
                // one helper drives the nested list.
                if (itemTouchHelper != null) {
                    itemTouchHelper.attachToRecyclerView(null);
                }
                itemTouchHelper = new ItemTouchHelper(callback);
                itemTouchHelper.attachToRecyclerView(binding.recyclerView);
            } else {
                binding.titleText.setText("TA的契约");
                // INVISIBLE keeps the button's layout space while hiding it on another user's
                // screen.
                binding.editButton.setVisibility(View.INVISIBLE);
            }


            ClickUtils.bindClick(binding.editButton, new Consumer<View>() {//编辑按钮
                @Override
                public void accept(View v) throws Exception {
                    // Leaving edit mode clears the flag before the save; onContractStatusChanged
                    // sets it back if the save fails.
                    if (editing) {
                        editing = false;
                        LoadingDialog.getInstance(ContractDetailActivity.this).show();
                        presenter.updateContracts(ContractDetailActivity.this.contractList);
                    } else {
                        editing = true;
                        binding.editButton.setText(AppUtils.getStringRes(R.string.finish));
                        binding.editButton.setTextColor(AppUtils.getColor2(R.color.c_f7b500));
                        // Rebinding the nested rows shows the drag handles and hides the
                        // experience text.
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }


        public class ContractListAdapter extends RecyclerView.Adapter<ContractItemHolder> {
            /**
             * Set only on the own screen; every ContractItemHolder created afterwards receives
             * this same listener.
             */
            public DragStartListener onStartDragListener;

            @NonNull
            @Override
            public ContractItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new ContractItemHolder(ContractItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), onStartDragListener);
            }

            @Override
            public void onBindViewHolder(@NonNull ContractItemHolder holder, int position) {
                holder.bind(contractList.get(position), position);
            }

            @Override
            public int getItemCount() {
                // contractList is null until bindData assigns it.
                return contractList == null ? 0 : contractList.size();
            }

            public void setOnStartDragListener(DragStartListener onStartDragListener) {
                this.onStartDragListener = onStartDragListener;
            }
        }


        public class ContractItemHolder extends BaseViewHolder2<UserContractInfoBean, ContractItemBinding> {

            public DragStartListener dragListener;

            public ContractItemHolder(ContractItemBinding binding, DragStartListener dragListener) {
                super(binding);
                this.dragListener = dragListener;
            }

            @Override
            public void bindData(UserContractInfoBean item, int position) {
                ImageLoader2.load(ContractDetailActivity.this, binding.ivHead, ConfigUtils.toThumbnailUrl(item.getUser().getHeadPic()), R.mipmap.ic_pic_default_oval);
                binding.tvNickName.setText(item.getUser().getNickName());
                // The title combines the peer name for the contract type with the contract level.
                binding.tvTitle.setText(String.format(getString(R.string.contract_detail_title), ContractManager.getInstance().getPeerName(item.getContractType()), item.getContractLevel()));

                if (editing) {
                    binding.ivDrag.setVisibility(View.VISIBLE);
                    binding.tvExp.setVisibility(View.INVISIBLE);
                } else {
                    binding.ivDrag.setVisibility(View.INVISIBLE);
                    binding.tvExp.setVisibility(View.VISIBLE);

                    // The shown score is capped at the level's score. Example: contract score 130
                    // with a level score of 100 shows 100 against 100.
                    int score = ContractManager.getInstance().getContractLevelScore(item.getContractType(), item.getContractLevel());
                    int currScore = Math.min(item.getContractScore(), score);
                    binding.tvExp.setText(String.format(AppUtils.getStringRes(R.string.text_exp), currScore, score));
                }

                itemView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // While editing, a finger down on any part of the row starts the drag at
                        // once, with no long press needed.
                        if (editing && event.getAction() == MotionEvent.ACTION_DOWN) {
                            dragListener.onStartDrag(ContractItemHolder.this);
                        }
                        // Returning false lets the touch continue to the row's other handlers.
                        return false;
                    }
                });
            }
        }

    }

    /**
     * Description row below the contract list; it binds no data.
     */
    public class HeaderHolder extends BaseViewHolder2<String, ContractDescItemBinding> {

        public HeaderHolder(ContractDescItemBinding binding) {
            super(binding);
        }

        @Override
        public void bindData(String item, int position) {

        }
    }

    public class WaitProcessHolder extends BaseViewHolder2<ContractWaitProcessBean, ItemContractWaitProcessBinding> {

        public WaitProcessHolder(ItemContractWaitProcessBinding binding) {
            super(binding);
        }

        @Override
        public void bindData(ContractWaitProcessBean bean, int position) {
            // The section title appears only above the first pending row and the bottom spacer
            // only under the last; a single pending row shows both.
            if (position == 0) {
                binding.tvTitle.setVisibility(View.VISIBLE);
            } else {
                binding.tvTitle.setVisibility(View.GONE);
            }

            if (position == waitProcessList.size() - 1) {
                binding.viewPlaceBottom.setVisibility(View.VISIBLE);
            } else {
                binding.viewPlaceBottom.setVisibility(View.GONE);
            }

            // processResult 1 is agreed and 2 refused; any other value shows the agree and refuse
            // buttons.
            switch (bean.processResult) {
                default://等待处理
                    binding.tvAgree.setVisibility(View.VISIBLE);
                    binding.tvRefuse.setVisibility(View.VISIBLE);
                    binding.tvResult.setVisibility(View.GONE);
                    break;
                case 1://同意
                    binding.tvAgree.setVisibility(View.GONE);
                    binding.tvRefuse.setVisibility(View.GONE);
                    binding.tvResult.setVisibility(View.VISIBLE);
                    binding.tvResult.setText("已同意");
                    break;
                case 2://拒绝
                    binding.tvAgree.setVisibility(View.GONE);
                    binding.tvRefuse.setVisibility(View.GONE);
                    binding.tvResult.setVisibility(View.VISIBLE);
                    binding.tvResult.setText("已拒绝");
                    break;
            }
            ImageLoader2.load(ContractDetailActivity.this, binding.ivHead, ConfigUtils.toThumbnailUrl(bean.userInfoBean.getHeadPic()), R.mipmap.ic_pic_default_oval);
            binding.tvNickName.setText(bean.userInfoBean.getNickName());
            String contractName = ContractManager.getInstance().getDisplayName(bean.contractType);
            String text = String.format(AppUtils.getStringRes(R.string.contract_want_be), contractName);

            //颜色填充
            int index = text.indexOf(contractName);
            // The span covers the first occurrence of the contract name in the formatted text.
            // Example: a 2-character name found at index 3 gives index 3 and end 5.
            int end = index + contractName.length();
            int color = AppUtils.getColor2(R.color.c_ffcc45);
            binding.tvContractName.setText(PriceTextUtils.setColorSpan(text, color, index, end));

            // Agree records the bean so onAgreed can stamp it, shows loading, then calls
            // sendCommonInvite with the requester and the bean's drawKey.
            ClickUtils.bindClick(binding.tvAgree, new Consumer<View>() {
                @Override
                public void accept(View v) throws Exception {
                    LoadingDialog.getInstance(ContractDetailActivity.this).show();
                    clickedProcess = bean;
                    drawPresenter.sendCommonInvite(bean.userInfoBean, bean.drawKey);
                }
            });

            // Refuse records the bean the same way but calls sendRoomInvite with the same
            // arguments.
            ClickUtils.bindClick(binding.tvRefuse, new Consumer<View>() {
                @Override
                public void accept(View v) throws Exception {
                    LoadingDialog.getInstance(ContractDetailActivity.this).show();
                    clickedProcess = bean;
                    drawPresenter.sendRoomInvite(bean.userInfoBean, bean.drawKey);
                }
            });
        }
    }

    /**
     * Placeholder filling position 0 on the own screen when no requests are pending; it binds no
     * data.
     */
    public class FooterHolder extends BaseViewHolder2<String, ContractWaitNoDataBinding> {

        public FooterHolder(ContractWaitNoDataBinding binding) {
            super(binding);
        }

        @Override
        public void bindData(String item, int position) {

        }
    }


    /**
     * Lets each contract row ask its parent list holder to start an ItemTouchHelper drag on it.
     */
    public interface DragStartListener {
        void onStartDrag(ContractListHolder.ContractItemHolder viewHolder);
    }
}
