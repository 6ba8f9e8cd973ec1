package holder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemGlobalNotifyBinding;

import com.branebex.kuoquan.bussinessModel.api.bean.GlobalNotifyBean;

/**
 * One row of the global notices list: the row's notice view shows the notice.
 */
public class HomeNoticeHolder extends RecyclerView.ViewHolder {
    public final ItemGlobalNotifyBinding binding;

    public HomeNoticeHolder(@NonNull ItemGlobalNotifyBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(GlobalNotifyBean bean, int position) {
        binding.notifyItem.bindData(bean, position);
    }
}
