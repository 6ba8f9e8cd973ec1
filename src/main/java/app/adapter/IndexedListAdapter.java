package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.List;

import app.binding.CityListHeaderItemBinding;
import app.binding.CityListItemBinding;
import indexbar.IndexBar;

/**
 * 省份、城市选择列表：每行一个名字，按首字母分组，组头由 StickyRecyclerHeadersDecoration 画出。
 * 同一首字母的相邻条目共用一个组头。
 */
public class IndexedListAdapter<T extends IndexBar.IndexItem> extends RecyclerView.Adapter<IndexedListAdapter.ItemHolder>
        implements StickyRecyclerHeadersAdapter<IndexedListAdapter.HeaderHolder> {

    public interface OnItemClickListener<T> {
        void onItemClick(T item);
    }

    public List<T> data;
    public final OnItemClickListener<T> listener;

    public IndexedListAdapter(List<T> data, OnItemClickListener<T> listener) {
        this.data = data;
        this.listener = listener;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(CityListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        T item = data.get(position);
        holder.binding.cityName.setText(item.getName());
        holder.binding.container.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * 首字母的第一个字符作组头 id；没有首字母的条目不带组头。
     */
    @Override
    public long getHeaderId(int position) {
        String index = data.get(position).getIndex();
        if (index == null || index.isEmpty()) {
            return -1;
        }
        return index.charAt(0);
    }

    @Override
    public HeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new HeaderHolder(CityListHeaderItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindHeaderViewHolder(HeaderHolder holder, int position) {
        holder.binding.headerText.setText(data.get(position).getIndex());
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public final CityListItemBinding binding;

        public ItemHolder(CityListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {
        public final CityListHeaderItemBinding binding;

        public HeaderHolder(CityListHeaderItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
