package recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 包一层 RecyclerView 的列表：数据由 setList 给出，列表项由 HolderFactory 创建和绑定
 */
public class RecyclerWrapper extends FrameLayout {
    public RecyclerView recyclerView;
    public final Adapter adapter = new Adapter();
    public HolderFactory holderFactory;
    public List<?> list = new ArrayList<>();

    public RecyclerWrapper(@NonNull Context context) {
        this(context, null);
    }

    public RecyclerWrapper(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        recyclerView.setAdapter(adapter);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setHolderFactory(HolderFactory factory) {
        factory.listView = this;
        holderFactory = factory;
        refresh();
    }

    public void setList(List<?> list) {
        this.list = list == null ? new ArrayList<>() : list;
        refresh();
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    public class Adapter extends RecyclerView.Adapter<Holder> {
        @Override
        public int getItemCount() {
            return holderFactory == null ? 0 : holderFactory.getItemCount();
        }

        @Override
        public long getItemId(int position) {
            return holderFactory.getItemId(position);
        }

        @Override
        public int getItemViewType(int position) {
            return holderFactory.getItemViewType(position);
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Holder holder = holderFactory.createHolder(viewType, parent);
            holder.listView = RecyclerWrapper.this;
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            holderFactory.onBindHolder(holder, position);
        }
    }

    /**
     * 默认按 setList 的数据逐项绑定
     */
    public abstract static class HolderFactory {
        public RecyclerWrapper listView;

        public long getItemId(int position) {
            return position;
        }

        public int getItemCount() {
            return listView == null ? 0 : listView.list.size();
        }

        public int getItemViewType(int position) {
            return 0;
        }

        public void onBindHolder(@NonNull Holder holder, int position) {
            holder.bind(listView.list.get(position), position);
        }

        public abstract Holder createHolder(int viewType, ViewGroup parent);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final Builder builder;
        public RecyclerWrapper listView;
        public Object data;

        public Holder(Builder builder) {
            super(builder.binding.getRoot());
            this.builder = builder;
        }

        public RecyclerWrapper getListView() {
            return listView;
        }

        /** 记下数据再绑定 */
        public void setData(Object data, int position) {
            this.data = data;
            bind(data, position);
        }

        @SuppressWarnings("unchecked")
        public void bind(Object data, int position) {
            builder.onBind(builder.binding, data, position);
        }

        /**
         * 用 VB 的 inflate(LayoutInflater, ViewGroup, boolean) 生成列表项，build 给出它的 Holder
         */
        public abstract static class Builder<T, VB extends ViewBinding> {
            public final VB binding;
            public Holder holder;

            @SuppressWarnings("unchecked")
            public Builder(ViewGroup parent) {
                Type type = getClass().getGenericSuperclass();
                while (!(type instanceof ParameterizedType)) {
                    type = ((Class<?>) type).getGenericSuperclass();
                }
                Class<?> bindingClass = (Class<?>) ((ParameterizedType) type).getActualTypeArguments()[1];
                try {
                    Method inflate = bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                    binding = (VB) inflate.invoke(null, LayoutInflater.from(parent.getContext()), parent, false);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }

            public Holder build() {
                holder = new Holder(this);
                return holder;
            }

            public abstract void onBind(VB binding, T data, int position);
        }
    }
}
