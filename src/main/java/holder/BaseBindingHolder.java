package holder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * 持有 ViewBinding 的列表项：itemView 是 binding 的根视图
 */
public abstract class BaseBindingHolder<T, VB extends ViewBinding> extends RecyclerView.ViewHolder {

    public VB binding;

    public BaseBindingHolder(@NonNull VB binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public VB getBinding() {
        return binding;
    }

    /** Shows data, the item at position. */
    public abstract void bind(T data, int position);
}
