/*
 * Holds the contracts for a RecyclerView adapter that is driven by EasyRecyclerAndHolderView.
 * EasyRecyclerAdapter builds holders first from the view's list of HolderFactory objects, picking
 * one whose generic item class matches the view type, and otherwise from the view's
 * BaseHolderFactory. View types and sticky-header ids default to the item's class hashCode, so one
 * item class maps to one type. Item count, type, header id and binding all go through the
 * BaseHolderFactory when the view has one, and otherwise come from the view's list.
 * BaseViewHolder2 finds its hosting BaseActivity, and ViewHolderBuilder inflates a ViewBinding by
 * reflection and wraps it in a holder.
 */
package app.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.base.recyclerView.EasyRecyclerAndHolderView;

import holder.BaseBindingHolder;
import app.util.Logger;
import reflection.GenericTypes;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import androidx.viewbinding.ViewBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

public interface AdapterContracts {

    /**
     * Factory for one item class: the first type argument that a concrete subclass passes to
     * HolderFactory is the item class it claims in the adapter.
     */
    abstract class HolderFactory<SS> {


        public EasyRecyclerAndHolderView recyclerView;
        /**
         * Set by the constructors (1 by default), but matchesViewType does not read it; it
         * compares against the generic argument instead.
         */
        public int viewType;


        public HolderFactory(int hashCode) {
            viewType = hashCode;
        }

        public HolderFactory() {
            viewType = 1;
        }

        /**
         * 将当前 EasyRecyclerAndHolderView 对象跟 HolderFactory 绑定。
         *
         * @param recyclerView 当前上下文中的 EasyRecyclerAndHolderView
         */
        public void attachRecyclerView(EasyRecyclerAndHolderView recyclerView) {
            this.recyclerView = recyclerView;
        }


        public boolean matchesViewType(int viewType) {
            // The cast requires the subclass to extend HolderFactory<X> directly with a concrete
            // X. For example, if the subclass extends HolderFactory<Foo>, the adapter's view type
            // for a Foo item is Foo.class.hashCode(), so the two hashes are equal and this factory
            // matches.
            Class ls = GenericTypes.getRawClass(GenericTypes.getTypeArgument(0, (ParameterizedType) getClass().getGenericSuperclass()));
            return ls.hashCode() == viewType;
        }


        /**
         * The adapter calls this only after matchesViewType returned true, and then sets
         * recyclerView on the returned holder itself.
         */
        public abstract BaseViewHolder2 createHolder(int viewType, ViewGroup parent);
    }

    /**
     * Factory that builds a given holder class by reflection and matches the items that the holder
     * declares, so no subclass is needed per item type.
     */
    class ReflectHolderFactory extends HolderFactory{
        public final Class<? extends BaseViewHolder2> holderClass;


        public ReflectHolderFactory(Class<? extends BaseViewHolder2> holderClass) {
            this.holderClass = holderClass;
        }

        @Override
        public boolean matchesViewType(int viewType) {
            // Reads the item class from the holder's own superclass: a holder declared as extends
            // BaseViewHolder2<Foo, FooBinding> matches items of class Foo.
            Class ls = GenericTypes.getRawClass(GenericTypes.getTypeArgument(0, (ParameterizedType) holderClass.getGenericSuperclass()));
            return ls.hashCode() == viewType;
        }

        @Override
        public BaseViewHolder2 createHolder(int viewType, ViewGroup parent) {
            try {
                // The holder class must declare a public (int, ViewGroup) constructor; if it does
                // not, or if that constructor throws, the error is rethrown unchecked.
                return holderClass.getConstructor(int.class, ViewGroup.class).newInstance(viewType, parent);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e);
            }
        }

        public static HolderFactory of(Class<? extends BaseViewHolder2> holder) {
            return new ReflectHolderFactory(holder);
        }
    }

    /**
     * Adapter that keeps no data of its own and reads everything from the
     * EasyRecyclerAndHolderView it wraps; it also supplies sticky headers through the same holder
     * types.
     */
    class EasyRecyclerAdapter extends RecyclerView.Adapter<BaseViewHolder2> implements StickyRecyclerHeadersAdapter<BaseViewHolder2> {

        public EasyRecyclerAndHolderView recyclerView;

        public EasyRecyclerAdapter(EasyRecyclerAndHolderView recyclerView) {
            this.recyclerView = recyclerView;
        }

        @NonNull
        @Override
        public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Factories are tried in list order and the first match wins, so a later factory for
            // the same item class is never used.
            if (recyclerView.getArrayConvertViewHolders() != null) {
                for (HolderFactory holderFactory : recyclerView.getArrayConvertViewHolders()) {
                    if (holderFactory.matchesViewType(viewType)) {
                        BaseViewHolder2 holder = holderFactory.createHolder(viewType, parent);
                        holder.setRecyclerView(recyclerView);
                        return holder;
                    }

                }

            }
            // Fallback when no factory matches or the list is null; it requires the view to have a
            // BaseHolderFactory.
            BaseViewHolder2 holder = recyclerView.getHolderFactory().createHolderForView(viewType, parent);
            holder.setRecyclerView(recyclerView);
            return holder;
        }




        @Override
        public int getItemCount() {
            // With a holder factory, getCount also updates the empty-state view as a side effect;
            // without one, a null list counts as 0.
            if (recyclerView.getHolderFactory() != null) {
                return recyclerView.getHolderFactory().getCount();
            } else {
                return recyclerView.getList() == null ? 0 : recyclerView.getList().size();
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Without a factory, every item of one class shares a view type, and two classes whose
            // hashCodes collide would share one too.
            if (recyclerView.getHolderFactory() != null) {
                return recyclerView.getHolderFactory().getItemViewType2(position);
            } else {
                return recyclerView.getItem(position).getClass().hashCode();
            }
        }

        @Override
        public long getHeaderId(int position) {
            // Consecutive positions that return equal ids share one sticky header, so by default a
            // new header starts wherever the item class changes.
            if (recyclerView.getHolderFactory() != null) {
                return recyclerView.getHolderFactory().getItemId(position);
            } else {
                return recyclerView.getItem(position).getClass().hashCode();
            }
        }

        @Override
        public void onBindHeaderViewHolder(BaseViewHolder2 holder, int position) {
            // Sticky headers always go through the holder factory, so the view must have one. The
            // header holder receives the item id rather than the item.
            recyclerView.getHolderFactory().bindHolder(holder, position);
        }

        @Override
        public BaseViewHolder2 onCreateHeaderViewHolder(ViewGroup parent) {

            // BaseHolderFactory.createHolder returns null unless it is overridden, so a factory
            // used with sticky headers must override it.
            return recyclerView.getHolderFactory().createHolder(parent);
        }

        /**
         * Binds the item itself. Binding through onBindHeaderViewHolder passes the item ID instead.
         */
        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
            if (recyclerView.getHolderFactory() != null) {
                recyclerView.getHolderFactory().bindItem(holder, position);
            } else {
                holder.bind(recyclerView.getItem(position), position);
            }
        }


    }

    /**
     * Default behaviour for the view's holder factory: count, ids and types come from the view's
     * list, and only createHolderForView must be supplied. Extending DataChangeListener lets a
     * subclass receive those change callbacks.
     */
    abstract class BaseHolderFactory extends DataChangeListener {
        public EasyRecyclerAndHolderView recyclerView;

        public void setRecyclerView(EasyRecyclerAndHolderView recyclerView) {
            this.recyclerView = recyclerView;
        }

        public int getCount() {
            int count = recyclerView.getList() == null ? 0 : recyclerView.getList().size();
            // Every count query from the adapter refreshes the failed or empty view: for example,
            // a null or empty list gives count 0 and updateFailedView(true).
            getRecyclerView().updateFailedView(count == 0);
            return count;
        }

        public EasyRecyclerAndHolderView getRecyclerView() {
            return recyclerView;
        }

        public long getItemId(int position) {
            return getRecyclerView().getItem(position).getClass().hashCode();
        }

        /**
         * Matches the adapter's fallback rule, so types stay the same whether or not a factory is
         * installed.
         */
        public int getItemViewType2(int position) {
            return recyclerView.getItem(position).getClass().hashCode();
        }

        /**
         * Called by the adapter when no HolderFactory in the view's list matches the view type; it
         * must return a non-null holder.
         */
        public abstract BaseViewHolder2 createHolderForView(int viewType, ViewGroup parent);

        public BaseViewHolder2 createHolderForType(int viewType, ViewGroup parent) {
            return null;
        }

        /**
         * Used by the adapter to create sticky header holders; the default returns null.
         */
        public BaseViewHolder2 createHolder(ViewGroup parent) {
            return null;
        }

        public BaseViewHolder2 createDefaultHolder(int viewType, ViewGroup parent) {
            return null;
        }

        /**
         * Passes the long from getItemId, boxed, as the holder's data, so a header holder gets the
         * item's id rather than the item.
         */
        public void bindHolder(BaseViewHolder2 holder, int position) {
            holder.bindData(getItemId(position), position);
        }

        public void bindItem(@NonNull BaseViewHolder2 holder, int position) {
            holder.bind(recyclerView.getItem(position), position);
        }


    }

    interface Refreshable {
        void refresh();


    }

    interface ItemListener {
        void onItemChanged(@NonNull EasyRecyclerAndHolderView easyRecyclerView, RefreshLayout refreshLayout);

        void onItemSelected(@NonNull EasyRecyclerAndHolderView easyRecyclerView, RefreshLayout refreshLayout);

    }

    /**
     * Routes both callbacks to one handleItem; the difference is that selection first resets the
     * view's index to 0.
     */
    abstract class ItemSelectionHandler implements ItemListener {
        @Override
        public void onItemChanged(@NonNull EasyRecyclerAndHolderView easyRecyclerView, RefreshLayout refreshLayout) {
            handleItem(easyRecyclerView, refreshLayout);
        }

        @Override
        public void onItemSelected(@NonNull EasyRecyclerAndHolderView easyRecyclerView, RefreshLayout refreshLayout) {
            // Set before handleItem runs so that the handler sees index 0; onItemChanged keeps the
            // current index.
            easyRecyclerView.setIndex(0);
            handleItem(easyRecyclerView, refreshLayout);
        }

        public abstract void handleItem(@NonNull EasyRecyclerAndHolderView easyRecyclerView, RefreshLayout refreshLayout);

    }


    /**
     * Holder base that adds a back-reference to the owning recycler view and the BaseActivity
     * found from the binding's context.
     */
    abstract class BaseViewHolder2<T, T2 extends ViewBinding> extends BaseBindingHolder<T, T2> {
        public BaseActivity activity;
        public EasyRecyclerAndHolderView recyclerView;

        public void setRecyclerView(EasyRecyclerAndHolderView recyclerView) {
            this.recyclerView = recyclerView;
        }

        public BaseActivity getActivity3() {
            return activity;
        }

        public View getItemView() {
            return itemView;
        }

        public abstract void bindData(T data, int position);

        public BaseViewHolder2(T2 binding) {
            super(binding);
            // 沿 ContextWrapper 链向上查找所在的 BaseActivity
            Context context = binding.getRoot().getContext();

            try {
                // Walks getBaseContext down the ContextWrapper chain until a BaseActivity is
                // found. A context that is not a ContextWrapper, or a null base context, throws,
                // the catch swallows it, and activity stays null.
                while (activity == null) {
                    if (context instanceof BaseActivity) {
                        activity = (BaseActivity) context;
                    }
                    context = ((android.content.ContextWrapper) context).getBaseContext();
                }

            } catch (Exception e) {
            }
        }
        public EasyRecyclerAndHolderView getRecyclerView2() {
            return recyclerView;
        }

        @Override
        public void bind(T data, int position) {
            bindData(data, position);
        }

        /**
         * Builds a holder from a subclass that declares <T, Binding>. The constructor inflates the
         * binding, calls onBindingCreated, then creates the holder, and getHolder returns that one
         * holder.
         */
        public static abstract class ViewHolderBuilder<T, T2 extends ViewBinding> {

            public T2 binding;
            public BaseViewHolder2 holder;

            public ViewHolderBuilder(ViewGroup parent) {
                // The binding class is the second type argument of the nearest parameterized
                // superclass, so subclasses of a concrete builder still resolve it.
                Class vb = GenericTypes.getRawClass(GenericTypes.getTypeArgument(1, findParameterizedSuperclass(getClass())));
                try {
                    for (Method method : vb.getDeclaredMethods()) {
                        Class<?>[] params = method.getParameterTypes();
                        // Picks the first declared method taking (LayoutInflater, ViewGroup,
                        // boolean), which on a generated ViewBinding is the static inflate. It is
                        // invoked with attachToParent false, as a RecyclerView item must not be
                        // attached during creation. If no such method exists, binding stays null
                        // and createHolder fails on it.
                        if (params.length == 3 && params[0] == LayoutInflater.class && params[1] == ViewGroup.class && params[2] == boolean.class) {
                            binding = (T2) method.invoke(vb, LayoutInflater.from(parent.getContext()), parent, false);
                            break;
                        }
                    }
                } catch (Exception e) {
                    Logger.error(getClass().getName(), "holder初始化出错！");
                    e.printStackTrace();
                }
                // Runs inside the superclass constructor, so an override sees none of its own
                // subclass fields initialized yet.
                onBindingCreated(binding);
                holder = createHolder();
            }

            public BaseViewHolder2 getHolder() {
                return holder;
            }

            /**
             * Climbs raw superclasses: if B extends A and A extends ViewHolderBuilder<Foo,
             * FooBinding>, B's generic superclass is the plain class A, so the search recurses
             * once to A. With no parameterized ancestor it reaches a null superclass and throws.
             */
            public final ParameterizedType findParameterizedSuperclass(Class clazz) {
                Type superClass = clazz.getGenericSuperclass();
                if (superClass instanceof ParameterizedType) {
                    return (ParameterizedType) superClass;
                } else {
                    return findParameterizedSuperclass(clazz.getSuperclass());
                }
            }

            public T2 getBinding() {
                return binding;
            }

            public void onBindingCreated(T2 binding) {
            }

            public final BaseViewHolder2 createHolder() {
                // Posting defers onViewReady until after the current work on the view's message
                // queue; any Throwable it raises is dropped.
                binding.getRoot().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            onViewReady();
                        } catch (Throwable e) {
                        }
                    }
                });
                // The holder and the builder share one binding, and binding is forwarded to onBind
                // with the builder's binding object.
                return new BaseViewHolder2<T, T2>(binding) {
                    @Override
                    public void bindData(T data, int position) {
                        ViewHolderBuilder.this.onBind(ViewHolderBuilder.this.binding, data, position);
                    }
                };
            }

            public void onViewReady() {

            }

            public abstract void onBind(T2 binding, T data, int position);
        }


        /**
         * Base for a custom holder construction that keeps the parent and an inflater taken from
         * the parent's context for createHolder to use.
         */
        public static abstract class HolderCreator {
            public ViewGroup parent;
            public LayoutInflater inflater;

            public HolderCreator(ViewGroup parent) {
                this.parent = parent;
                this.inflater = LayoutInflater.from(parent.getContext());
            }

            public abstract BaseViewHolder2 createHolder();
        }
    }

    /**
     * No-op hooks that take the sticky headers decoration as their source; subclasses override
     * only the events they need.
     */
    abstract class DataChangeListener {
        public void onChanged(StickyRecyclerHeadersDecoration source) {
        }

        public void onItemRangeInserted(StickyRecyclerHeadersDecoration source, int positionStart, int itemCount) {
        }

        public void onItemRangeChangedWithPayload(StickyRecyclerHeadersDecoration source, int positionStart, int itemCount, @Nullable Object payload) {
        }

        public void onItemRangeRemoved(StickyRecyclerHeadersDecoration source, int positionStart, int itemCount) {
        }

        public void onItemRangeMoved(StickyRecyclerHeadersDecoration source, int fromPosition, int toPosition, int itemCount) {
        }

        public void onItemRangeRefreshed(StickyRecyclerHeadersDecoration source, int positionStart, int itemCount) {
        }
    }
}
