/*
 * Shows the empty-section message carried by a UserDetailNoDataBean in a single text view.
 */
package user.detail.adapter;

import app.binding.UserDetailNoDataItemBinding;

import com.branebex.kuoquan.userCenter.bean.UserDetailNoDataBean;

import app.recycler.AdapterContracts.BaseViewHolder2;

public class NoDataHolder extends BaseViewHolder2<UserDetailNoDataBean, UserDetailNoDataItemBinding> {

    public NoDataHolder(UserDetailNoDataItemBinding binding) {
        super(binding);
    }

    @Override
    public void bindData(UserDetailNoDataBean bean, int position) {
        binding.tvNoData.setText(bean.noContentData);
    }

}
