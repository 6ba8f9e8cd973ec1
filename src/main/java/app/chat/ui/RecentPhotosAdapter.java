/*
 * Drives a RecyclerView strip of recently sent photos, ended by one add tile. getItemCount and
 * getItemViewType decide the layout: the last position always gets the add type, and every earlier
 * one shows a photo. Tapping a photo's selector flips its isSelect flag, adds it to or removes it
 * from SelectedPhotos, rebinds the whole list and reports onSelectChanged. Taps on the photo
 * itself or on the add tile are only forwarded to the OnPhotoActionListener given through
 * setListener. photos must be set before the list is laid out, because getItemCount calls
 * photos.size() directly.
 */
package app.chat.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecentPhotoFootViewBinding;
import app.binding.RecentSendPhotosBinding;
import app.chat.photos.SelectedPhotos;
import app.config2.ConfigUtils;
import app.util.ClickUtils;
import app.util.ImageLoader2;

import io.reactivex.functions.Consumer;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.chat.bean.RecentSendPhotosBean;

import androidx.annotation.NonNull;

import java.util.List;

import app.recycler.AdapterContracts.BaseViewHolder2;

public class RecentPhotosAdapter extends RecyclerView.Adapter<BaseViewHolder2> {

    public List<RecentSendPhotosBean> photos;
    public OnPhotoActionListener listener;

    /**
     * Caps the number of photo tiles; the add tile comes on top of it, so at most nine positions
     * are shown.
     */
    public final int maxCount = 8;
    /**
     * Both view type values are switch cases in onCreateViewHolder, which is why they are final
     * constants.
     */
    public final int photoViewType = 1;
    public final int addViewType = 2;

    /**
     * Binds one RecentSendPhotosBean: the selector background, the top badge, the image and two
     * click handlers.
     */
    public class PhotoViewHolder extends BaseViewHolder2<RecentSendPhotosBean, RecentSendPhotosBinding> {

        public PhotoViewHolder(RecentSendPhotosBinding bindView) {
            super(bindView);
        }

        @Override
        public void bindData(final RecentSendPhotosBean bean, final int position) {
            // Skips a null bean and leaves the recycled views as they were bound last.
            if (bean == null) {
                return;
            }
            setSelectBackground(binding.tvSelector, bean.getIsSelect(), bean, position);
            if (bean.getIsTop()) {
                binding.ivIsTop.setVisibility(View.VISIBLE);
            } else {
                binding.ivIsTop.setVisibility(View.GONE);
            }

            // Turns the stored path into a full URL, and shows the default send picture until the
            // image loads.
            ImageLoader2.loadImageWithPlaceholder(binding.ivPhoto, ConfigUtils.toFullImageUrl(bean.getPath()), R.mipmap.ic_default_send_pic);

            // The listener is read when the tap happens, not when the row is bound, so one set
            // later still receives taps.
            ClickUtils.setPreviewClickListener(binding.ivPhoto, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    if (listener != null) {
                        listener.onPhotoClick(position, bean, binding.ivPhoto);
                    }
                }
            });

            ClickUtils.setClickListener(binding.tvSelector, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // The flag on the shared bean is flipped, so the new state survives rebinding
                    // and view recycling.
                    boolean isSelect = !bean.isSelect;
                    bean.isSelect = isSelect;
                    if (isSelect) {
                        // 选中：添加进选中列表
                        SelectedPhotos.select(bean);
                        binding.tvSelector.setBackgroundResource(R.drawable.bg_select_true_easy_photos);
                    } else {
                        // 取消选中：从选中列表移除
                        SelectedPhotos.deselect(bean);
                    }
                    // Rebinds every row, and setSelectBackground then redraws each selector from
                    // its bean's state. That is how a deselected row gets its normal background
                    // back, since this branch sets none itself.
                    notifyDataSetChanged();

                    if (listener != null) {
                        listener.onSelectChanged(position, bean);
                    }
                }
            });
        }
    }

    public class AddPhotoViewHolder extends BaseViewHolder2<String, RecentPhotoFootViewBinding> {

        public AddPhotoViewHolder(RecentPhotoFootViewBinding bindView) {
            super(bindView);
        }

        /**
         * The add tile has no data, so onBindViewHolder passes an empty string, and only the
         * tile's ivDel view gets a handler.
         */
        @Override
        public void bindData(String bean, final int position) {
            ClickUtils.setClickListener(binding.ivDel, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    if (listener != null) {
                        listener.onAddClick();
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
        if (holder instanceof PhotoViewHolder) {
            // Photo rows use the adapter position as the list index; getItemCount keeps positions
            // below the add tile inside photos.
            holder.bind(photos.get(position), position);
        } else if (holder instanceof AddPhotoViewHolder) {
            holder.bind("", position);
        }
    }

    @NonNull
    @Override
    public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case photoViewType:
                return new PhotoViewHolder(RecentSendPhotosBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false));
            case addViewType:
                return new AddPhotoViewHolder(RecentPhotoFootViewBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false));
        }
        // Only reached for a view type that getItemViewType never returns.
        return null;
    }

    public RecentPhotosAdapter() {
        super();
    }

    public void removeItem(int position) {
        // A failed removal, such as an index out of range, is swallowed, and the list is not
        // refreshed.
        try {
            photos.remove(position);
            notifyDataSetChanged();
        } catch (Throwable throwable) {
        }
    }

    public void setPhotos(List<RecentSendPhotosBean> photos) {
        this.photos = photos;
        notifyDataSetChanged();
    }

    public final void setSelectBackground(View view, boolean isSelect, RecentSendPhotosBean bean, int position) {
        if (isSelect) {
            view.setBackgroundResource(R.mipmap.icon_cancel_selected);
        } else {
            view.setBackgroundResource(R.mipmap.icon_cancel_normal);
        }
    }

    @Override
    public int getItemCount() {
        // An empty list shows nothing, not even the add tile. Example: 3 photos give 4 items,
        // while 12 photos give 8 + 1 = 9.
        if (photos.size() == 0) {
            return 0;
        } else if (photos.size() > maxCount) {
            return maxCount + 1;
        } else {
            return photos.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the add tile. With 3 photos getItemCount is 4, so position 3 is the
        // add tile and positions 0 to 2 are photos.
        if ((position + 1) == getItemCount()) {
            return addViewType;
        } else {
            return photoViewType;
        }
    }

    public void setListener(OnPhotoActionListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for the host: add tile tapped, photo tapped with its image view, and selection
     * toggled after the bean and SelectedPhotos were updated.
     */
    public interface OnPhotoActionListener {

        void onAddClick();

        void onPhotoClick(int position, RecentSendPhotosBean photosBean, View v);

        void onSelectChanged(int position, RecentSendPhotosBean photosBean);
    }
}
