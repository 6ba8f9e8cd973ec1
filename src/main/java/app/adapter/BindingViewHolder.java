package app.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * A list row built from a view binding; the adapter hands it its item through bindItem.
 */
public abstract class BindingViewHolder<T, B extends ViewBinding> extends RecyclerView.ViewHolder {
    public B binding;

    public BindingViewHolder(@NonNull B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public abstract void bindItem(T item, int position);
}
