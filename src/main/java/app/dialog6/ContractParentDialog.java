/*
 * Lets the user pick a relationship pair in two steps and hands the chosen item to a listener.
 * onBeforeShow wires the buttons, blocks cancel, loads the gift icon and fills the first radio
 * group from relationship.memberList. Checking one fills the second group from that item's
 * toMemberList, and checking there sets selectedItem and enables confirm. Radio ids equal list
 * positions, which is how both listeners map a checked id back to an item. Confirm passes
 * selectedItem to the listener only when both are non-null, then dismisses.
 */
package app.dialog6;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.bean.ContractRelationship;
import com.branebex.kuoquan.gift.bean.BaseGiftPanelBean;

import app.binding.ContractDialogBinding;
import app.config2.ConfigUtils;
import app.dialog2.PreShowDialog;
import app.gift.contract.ContractPanelHelper;
import app.util.AppUtils;
import app.util.ImageLoader2;
import app.util.ScreenUtils;

/***
 * 契约关系选择弹框
 */
public class ContractParentDialog extends PreShowDialog<ContractDialogBinding> {
    public final ContractPanelHelper.RuleSelectListener listener;
    public final BaseGiftPanelBean giftBean;
    public final ContractRelationship relationship;

    /**
     * Not cleared when the first group changes; populateToMembers only disables confirm, so an
     * earlier pick stays here until a new one is checked.
     */
    public ContractRelationship.Item selectedItem;

    /**
     * Each radio is a 60 dp square with 5 dp on each side, so it takes 70 dp of the row.
     */
    public int itemWidth = ScreenUtils.dpToPx(60);
    public int itemMargin = ScreenUtils.dpToPx(5);

    public ContractParentDialog(@NonNull Context context, ContractPanelHelper.RuleSelectListener listener, BaseGiftPanelBean giftBean, ContractRelationship relationship) {
        super(context);
        this.listener = listener;
        this.giftBean = giftBean;
        this.relationship = relationship;
    }

    private void confirmSelection(View v) {
        // Confirm with nothing selected still dismisses without calling the listener.
        if (listener != null && selectedItem != null) {
            listener.onItemSelected(selectedItem);
        }
        dismiss();
    }

    @Override
    public void onBeforeShow() {

        binding.confirmButton.setOnClickListener(view -> confirmSelection(view));

        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


        //对话框不可被取消
        this.setCancelable(false);
        //点击dialog外部区域，不会使对话框产生关闭事件
        this.setCanceledOnTouchOutside(false);

        // 礼物宫格icon
        if (giftBean != null) {
            // The gift icon is requested at size 200 and loaded with placeholder 0.
            String icon = ConfigUtils.toResizedImageUrl(giftBean.getGoodsIcon(), 200);
            ImageLoader2.loadImageWithPlaceholder(binding.contractImage, icon, 0);
        }

        populateMemberRadios();

    }

    public final void populateMemberRadios() {

        if (relationship != null && relationship.memberList != null) {

            // Clearing first keeps a second call from adding the buttons twice.
            binding.wantGroup.removeAllViews();

            int index = 0;
            for (ContractRelationship.Item item : relationship.memberList) {
                RadioButton radioButton = createRadioButton(item.relationshipMemberName);
                // Ids start at 0 and follow list order, so checkedId in the listener below indexes
                // memberList directly.
                radioButton.setId(index);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth, itemWidth);
                layoutParams.setMargins(itemMargin, 0, itemMargin, 0);
                binding.wantGroup.addView(radioButton, layoutParams);

                index++;
            }

            binding.wantGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                @SuppressLint("ResourceType")
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    ContractRelationship.Item item = relationship.memberList.get(checkedId);
                    populateToMembers(item);

                }
            });

        }

    }

    public final void populateToMembers(ContractRelationship.Item item) {
        // Confirm stays off until a member in the second group is checked.
        binding.confirmButton.setEnabled(false);

        if (item.toMemberList != null) {

            binding.remoteGroup.removeAllViews();
            // clearCheck reports id -1 to the listener still set from the previous item, which the
            // bounds check below ignores.
            binding.remoteGroup.clearCheck();
            int index = 0;
            for (ContractRelationship.Item toItem : item.toMemberList) {
                RadioButton radioButton = createRadioButton(toItem.relationshipMemberName);
                radioButton.setId(index);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth, itemWidth);
                layoutParams.setMargins(itemMargin, 0, itemMargin, 0);
                binding.remoteGroup.addView(radioButton, index, layoutParams);
                index++;
            }

            binding.remoteGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                @SuppressLint("ResourceType")
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    // Skips -1 from clearCheck and any id outside this item's list.
                    if (checkedId < 0 || checkedId >= item.toMemberList.size()) {
                        // 边界 筛选
                        return;
                    }
                    selectedItem = item.toMemberList.get(checkedId);
                    logSelection(checkedId);

                    binding.confirmButton.setEnabled(true);

                }
            });
        }

    }

    public final void logSelection(int checkedId) {
        if (this.selectedItem == null) {
            Log.d("ContractParentDialog", "select  = null ," + checkedId);
        } else {
            Log.d("ContractParentDialog", checkedId + ", select =  " + selectedItem);
        }
    }

    public final RadioButton createRadioButton(String text) {
        RadioButton rb = new RadioButton(getContext());
        rb.setGravity(Gravity.CENTER);
        rb.setTextSize(16);
        // Button drawable removed below, so checked state shows only through the background
        // selector.
        rb.setChecked(false);
        rb.setSelected(false);
        rb.setTextColor(AppUtils.getColor2(R.color.c_9f6931));
        rb.setBackgroundResource(R.drawable.select_contract_rule);
        rb.setButtonDrawable(null);
        rb.setText(text);
        return rb;
    }

    @Override
    public ContractDialogBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        ContractDialogBinding binding = ContractDialogBinding.inflate(inflater, container, false);
        return binding;
    }
}
