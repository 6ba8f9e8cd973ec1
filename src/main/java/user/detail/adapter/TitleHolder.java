/*
 * Binds a section title row: the title with counts, an optional display switch, and an optional
 * menu entry. totalNum and the page type decide the counts and the switch. Item types 1004 and
 * 1002 then decide the menu, and 1004 hides the switch even on page type 11535. Switch changes and
 * menu taps go to TitleListener along with the bound bean.
 */
package user.detail.adapter;

import android.view.View;

import app.binding.UserDetailTitleBinding;
import app.util.AppUtils;
import app.util.ClickUtils;

import io.reactivex.functions.Consumer;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.userCenter.bean.UserDetailTitleBean;
import com.branebex.kuoquan.userCenter.view.swtich.RMSwitch;

import app.recycler.AdapterContracts.BaseViewHolder2;

public class TitleHolder extends BaseViewHolder2<UserDetailTitleBean, UserDetailTitleBinding> {
    public TitleListener listener;
    public int pageType;
    public TitleHolder(UserDetailTitleBinding binding,int pageType, TitleListener listener) {
        super(binding);
        this.listener = listener;
        this.pageType = pageType;
    }

    @Override
    public void bindData(UserDetailTitleBean bean, int position) {
        // With totalNum 0, only the bare title shows and the switch is hidden.
        if (bean.totalNum == 0) {
            binding.tvTitle.setText(bean.titleContent);
            binding.switchShow.setVisibility(View.GONE);
        } else {
            // A negative starNum drops the ratio. A title of Gifts with star 3 and total 10 reads
            // Gifts 3/10; with star -1 it reads Gifts 10.
            if (bean.starNum < 0) {
                binding.tvTitle.setText(bean.titleContent + " " + bean.totalNum);
            } else {
                binding.tvTitle.setText(bean.titleContent + " " + bean.starNum + "/" + bean.totalNum);
            }
            // 只有页面类型 11535 显示开关
            if(pageType==11535) {
                binding.switchShow.setVisibility(View.VISIBLE);
                // The switch is reset and given this bean's listener before its checked state is
                // applied from the bean.
                binding.switchShow.reset();
                binding.switchShow.setSwitchListener(new RMSwitch.SwitchListener() {
                    @Override
                    public void onCheckedChanged(RMSwitch switchView, boolean isChecked) {
                        if (listener != null) {
                            listener.onSwitchChanged(bean, isChecked);
                        }
                    }
                });
                binding.switchShow.setChecked(bean.switchIsCheck);
            }else {
                binding.switchShow.setVisibility(View.GONE);
            }
        }
        // This runs after the switch block, so item type 1004 hides a switch that was made visible
        // above.
        switch (bean.getItemType()) {
            case 1004:
                binding.switchShow.setVisibility(View.GONE);
                binding.llMenu.setVisibility(View.VISIBLE);
                binding.tvMenuDesc.setText("");
                binding.ivMenuIcon.setImageResource(R.mipmap.ic_arrow_right);
                break;
            case 1002:
                binding.llMenu.setVisibility(View.VISIBLE);
                binding.tvMenuDesc.setText(AppUtils.getStringRes(R.string.text_detail));
                binding.ivMenuIcon.setImageResource(R.mipmap.ic_instructions);
                break;
            default:
                binding.llMenu.setVisibility(View.GONE);
                break;
        }
        // The menu click is bound for every item type, even when llMenu is hidden.
        ClickUtils.bindClick(binding.llMenu, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                if (listener != null) {
                    listener.onTitleClick(bean);
                }
            }
        });
    }

    public interface TitleListener {
        void onTitleClick(UserDetailTitleBean bean);
        void onSwitchChanged(UserDetailTitleBean bean, boolean isCheck);
    }
    /**
     * Returns the title currently shown, which reflects the last bindData.
     */
    public String getTitleText() {
        return binding.tvTitle.getText().toString();
    }
}
