/*
 * Shows a dialog that lets the user pick one member of a contract relationship and report that
 * choice to a listener. The constructor stores the relationship and gift, and onBeforeShow builds
 * one radio button per entry of memberList. It also wires the close and confirm buttons and loads
 * the gift icon. Checking a button resolves selectedItem through the member list. Confirm closes
 * the dialog and passes selectedItem to the listener only when one was resolved.
 */
package app.dialog6;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.binding.ContractMasterDialogBinding;
import app.config2.ConfigUtils;
import app.dialog2.PreShowDialog;
import app.gift.contract.ContractPanelHelper;
import app.util.AppUtils;
import app.util.ImageLoader2;
import app.util.ScreenUtils;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.bean.ContractRelationship;
import com.branebex.kuoquan.gift.bean.BaseGiftPanelBean;

import androidx.annotation.NonNull;

public class ContractSelectDialog extends PreShowDialog<ContractMasterDialogBinding> {

    /**
     * Both sizes are converted from dp to pixels once, at construction. Each member button is
     * buttonSize square with buttonMargin on its left and right, so each member takes 60 + 5 + 5 =
     * 70 dp of row width.
     */
    public int buttonSize = ScreenUtils.dpToPx(60); // 设置按钮大小（单位：dp）
    public int buttonMargin = ScreenUtils.dpToPx(5); // 设置按钮间距
    public final ContractPanelHelper.RuleSelectListener listener;
    public final BaseGiftPanelBean giftBean;
    public final ContractRelationship relationship;
    /**
     * Written only by the group's check listener. It holds the first toMemberList entry of the
     * checked member, or null when the check could not be resolved; confirm reads it.
     */
    public ContractRelationship.Item selectedItem;


    public ContractSelectDialog(@NonNull Context context, ContractPanelHelper.RuleSelectListener listener, BaseGiftPanelBean beanBean, ContractRelationship relationship) {
        super(context);
        this.listener=listener;
        this.giftBean =beanBean;
        this.relationship = relationship;


        // With both flags off, back presses and outside taps do nothing. The dialog then closes
        // through imgClose, confirm or an explicit dismiss call.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public ContractMasterDialogBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return ContractMasterDialogBinding.inflate(inflater, parent, false);
    }

    @Override
    public void onBeforeShow() {
        addMemberButtons();
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        binding.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
           dismiss();
            }
        });

        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Dismisses first, then reports. With no resolved selection, confirm just closes the
              // dialog and the listener is never called.
              dismiss();
                if(listener!=null&&selectedItem!=null){
                    listener.onItemSelected(selectedItem);
                }
            }
        });
        if (giftBean != null) {
            String imageUrl = ConfigUtils.toResizedImageUrl(giftBean.getGoodsIcon(), 200);
            ImageLoader2.loadImage(binding.imgContract, imageUrl, 0);
        }

    }

    public final void addMemberButtons() {
        // With no relationship or member list, the group keeps its previous children and gets no
        // check listener, so selectedItem can never be set.
        if(relationship==null||relationship.memberList==null) return;
        binding.llWant.removeAllViews();
        int i = 0;
        for (ContractRelationship.Item member : relationship.memberList) {
            RadioButton radioButton = createRadioButton(member.relationshipMemberName);
            // Ids run 0, 1, 2 and so on in list order. The check listener relies on this to use
            // checkedId directly as the index into memberList.
            radioButton.setId(i);
            i++;
            // 设置按钮布局参数
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    buttonSize,
                    buttonSize
            );
            layoutParams.setMargins(buttonMargin, 0, buttonMargin, 0);

            // 添加到RadioGroup
            binding.llWant.addView(radioButton, layoutParams);
        }
        binding.llWant.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
               selectedItem = null;
               try {
                   // A cleared check (-1) or an empty toMemberList throws and is caught, so
                   // selectedItem stays null and confirm is disabled.
                   selectedItem =relationship.memberList.get(checkedId).toMemberList.get(0);
               }catch (Exception e){
                   e.printStackTrace();
               }

                // Confirm is enabled exactly when a selection was resolved, so a tap can only
                // report a non-null item.
                binding.btnConfirm.setEnabled(selectedItem != null);
            }
        });


    }

    // 创建自定义RadioButton
    public final RadioButton createRadioButton(String text) {
        RadioButton radioButton = new RadioButton(getContext());
        radioButton.setGravity(Gravity.CENTER);
        radioButton.setTextSize(16);
        radioButton.setTextColor(AppUtils.getColor2(R.color.c_9f6931));
        radioButton.setBackgroundResource(R.drawable.select_contract_rule);
        // A null button drawable hides the standard radio circle. The checked state then shows
        // only through the select_contract_rule background.
        radioButton.setButtonDrawable(null);


        radioButton.setText(text);
        return radioButton;
    }

}
