/*
 * Binds one user-detail contract slot. It shows either a filled contract card or an empty slot,
 * and it reports taps back through ContractListener. bindData branches on whether the bean carries
 * contractData: if it does, pitData is never read; otherwise pitData decides between an open empty
 * slot and a locked slot that can be bought. The mode passed at construction gates the long-press
 * handler (11535) and the buy-button text (11536). Both branches set the visibility of
 * llContractInfo and flLockNullContent, because a recycled row keeps whatever the previous item
 * set.
 */
package user.detail.adapter;

import android.view.View;

import app.binding.ItemUserDetailContractListBinding;
import app.config2.ConfigUtils;
import app.gift.ContractManager;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.ImageLoader2;
import app.util.NumberFormatUtils;
import app.util.TimeUtils;

import io.reactivex.functions.Consumer;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.userCenter.bean.UserDetailContractBean;
import com.branebex.kuoquan.userCenter.bean.resp.ContractPitBean;

import app.recycler.AdapterContracts.BaseViewHolder2;

public class ContractHolder extends BaseViewHolder2<UserDetailContractBean, ItemUserDetailContractListBinding> {
    public ContractListener listener;
    /**
     * Fixed for the life of the holder; bindData compares it against 11535 and 11536.
     */
    public int mode;

    public ContractHolder(ItemUserDetailContractListBinding binding, int mode, ContractListener listener) {
        super(binding);
        this.mode = mode;
        this.listener = listener;
    }

    /**
     * Card backgrounds indexed by contract level minus one. There are ten entries, so levels 1 to
     * 10 each get their own drawable. levelTints is read with the same index and must stay the
     * same length.
     */
    public int[] levelGradients = {R.drawable.bg_gradient_82e3d7_67ddce_r8, R.drawable.bg_gradient_57d3e9_5dd4e9_r8, R.drawable.bg_gradient_4ac9ff_4fa5ff_r8,
            R.drawable.bg_gradient_9170ef_933aee_r8, R.drawable.bg_gradient_ff4fa9_b24fff_r8, R.drawable.bg_gradient_f45858_be1818_r8,
            R.drawable.bg_gradient_fad961_f76b1c_r8, R.drawable.bg_gradient_593aff_0ff700_r8, R.drawable.bg_gradient_ff6a00_ff48c1_r8, R.drawable.bg_gradient_00c8ff_bb2bd6_ff2929_r8};

    /**
     * Inner backgrounds paired index for index with levelGradients; the bounds check in bindData
     * uses only levelGradients.length.
     */
    public int[] levelTints = {R.drawable.bg_3368decf_r8, R.drawable.bg_3360d4e9_r8, R.drawable.bg_334ea8ff_r8,
            R.drawable.bg_33933aee_r8, R.drawable.bg_33b250ff_r8, R.drawable.bg_33b250ff_r8,
            R.drawable.bg_33fedc14_r8, R.drawable.bg_33ffd872_r8, R.drawable.bg_33fd8dd7_r8,
            R.drawable.bg_gradient_4fff02d_fedc14_r8};

    @Override
    public void bindData(UserDetailContractBean bean, int position) {
        if (bean.contractData != null) {

            binding.llContractInfo.setVisibility(View.VISIBLE);
            binding.flLockNullContent.setVisibility(View.GONE);
            // Level 3 reads index 2 of both arrays; a level above the array length, such as 12,
            // falls back to index 0.
            if (bean.contractData.getContractLevel() <= levelGradients.length) {
                binding.llContractInfo.setBackgroundResource(levelGradients[bean.contractData.getContractLevel() - 1]);
                binding.llContract.setBackgroundResource(levelTints[bean.contractData.getContractLevel() - 1]);
            } else {
                binding.llContractInfo.setBackgroundResource(levelGradients[0]);
                binding.llContract.setBackgroundResource(levelTints[0]);
            }
            // Without a user, the default avatar and an empty nickname are set, so a recycled row
            // does not keep the previous user.
            if (bean.contractData.getUser() != null) {
                ImageLoader2.load(binding.ivHead, ConfigUtils.toThumbnailUrl(bean.contractData.getUser().getHeadPic()));
                binding.tvNickName.setText(bean.contractData.getUser().getNickName());
            } else {
                ImageLoader2.load(binding.ivHead, R.mipmap.ic_default_main);
                binding.tvNickName.setText("");
            }
            // The title format string receives the peer name for the contract type and then the
            // level number.
            binding.tvName.setText(String.format(AppUtils.getStringRes(R.string.contract_detail_title), ContractManager.getInstance().getPeerName(bean.contractData.getContractType()), bean.contractData.getContractLevel()));
            binding.tvStartTime.setText(TimeUtils.formatDate(bean.contractData.getCreateTime(), "yyyy.MM.dd") + "至今");
            // Elapsed days are rounded up: a contract created 25 hours ago gives 90,000,000 /
            // 86,400,000 ≈ 1.04, shown as 2. A negative result, which needs a create time at least
            // a day ahead, is shown as 1.
            int days = (int) Math.ceil((System.currentTimeMillis() - bean.contractData.getCreateTime()) / (double) (24 * 60 * 60 * 1000));
            days = days >= 0 ? days : 1;
            binding.tvLastTime.setText(days + "天");
            // Only mode 11535 gets a long-press handler. It returns false, so the long press is
            // not reported as consumed.
            if (mode == 11535) {
                itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        if (listener != null) {
                            listener.onContractLongClick(bean);
                        }
                        return false;
                    }
                });
            }
            // The user is checked again at tap time, and the tap reports that user's id.
            ClickUtils.bindClick(binding.ivHead, new Consumer<View>() {
                @Override
                public void accept(View v) throws Exception {
                    if (bean.contractData.getUser() != null && listener != null) {
                        listener.onUserClick(bean.contractData.getUser().getUserId());
                    }
                }
            });
        } else {
            // Clears any long-press handler left from a contract bound earlier to this recycled
            // row. This branch reads pitData without a null check.
            itemView.setOnLongClickListener(null);
            // Status 1 is the open, empty slot: the buy button, price and lock are hidden, and the
            // empty description is shown.
            if (bean.pitData.status == 1) {
                binding.llContractInfo.setVisibility(View.GONE);
                binding.flLockNullContent.setVisibility(View.VISIBLE);
                binding.tvBuyPit.setVisibility(View.GONE);
                binding.llPitMoney.setVisibility(View.GONE);
                binding.ivContractLock.setVisibility(View.GONE);
                binding.tvNullDesc.setVisibility(View.VISIBLE);
                binding.flPitState.setBackgroundResource(R.mipmap.ic_contract_null_state);
            } else {
                // Any other status is a locked slot offering purchase, showing its price and lock
                // icon.
                binding.flPitState.setBackgroundResource(R.drawable.bg_1affffff_r100);
                binding.llContractInfo.setVisibility(View.GONE);
                binding.flLockNullContent.setVisibility(View.VISIBLE);
                binding.tvBuyPit.setVisibility(View.VISIBLE);
                // Other modes keep the button text from the layout.
                if (mode == 11536) {
                    binding.tvBuyPit.setText("帮TA解锁");
                }
                binding.llPitMoney.setVisibility(View.VISIBLE);
                binding.ivContractLock.setVisibility(View.VISIBLE);
                binding.tvNullDesc.setVisibility(View.GONE);
                // 契约位的价值
                binding.tvPitPrice.setText(NumberFormatUtils.
                        formatWithThousandsSeparators(bean.pitData.positionWorth,
                                0));

                // The purchase tap passes this slot's pitData to the listener.
                ClickUtils.bindClick(binding.tvBuyPit, new Consumer<View>() {
                    @Override
                    public void accept(View v) throws Exception {
                        if (listener != null) {
                            listener.onPitClick(bean.pitData);
                        }
                    }
                });
            }
        }

    }


    /**
     * Callbacks for the buy tap on a locked slot, the avatar tap, and the long press in mode
     * 11535.
     */
    public interface ContractListener {
        void onPitClick(ContractPitBean data);

        void onUserClick(int userId);

        void onContractLongClick(UserDetailContractBean bean);
    }


}
