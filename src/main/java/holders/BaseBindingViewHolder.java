package holders;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * A list row built from a view binding; the adapter hands it its item through setData.
 */
public abstract class BaseBindingViewHolder<T, B extends ViewBinding> extends RecyclerView.ViewHolder {
    public B binding;

    public BaseBindingViewHolder(@NonNull B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public abstract void setData(T data, int position);
}
