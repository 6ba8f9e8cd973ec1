package holder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.GlobalNotifyHighItemBinding;

import com.branebex.kuoquan.bussinessModel.api.bean.GlobalNotifyBean;

/**
 * One row of the high-level global notices list: the row's notice view shows the notice.
 */
public class HighNoticeHolder extends RecyclerView.ViewHolder {
    public final GlobalNotifyHighItemBinding binding;

    public HighNoticeHolder(@NonNull GlobalNotifyHighItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(GlobalNotifyBean bean, int position) {
        binding.notifyItemView.bindData(bean, position);
    }
}
