package chatinput;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branebex.kuoquan.common.bean.FriendIceItemBean;

import java.util.List;

import app.config2.ConfigUtils;
import app.util.ImageLoader2;
import app.util.ScreenUtils;

/**
 * The ice-breaker strip above the chat input: one gif bubble per item; a tap hands the gif's
 * address to the listener, which sends it.
 */
public class BubbleHelper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnBubbleClickListener {
        void onBubbleClick(String url);
    }

    public final List<FriendIceItemBean> items;
    public final OnBubbleClickListener listener;

    public BubbleHelper(List<FriendIceItemBean> items, OnBubbleClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView bubble = new ImageView(parent.getContext());
        int size = ScreenUtils.dpToPx(60.0F);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.rightMargin = ScreenUtils.dpToPx(8.0F);
        bubble.setLayoutParams(params);
        bubble.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new RecyclerView.ViewHolder(bubble) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final String url = items.get(position).getUrl();
        ImageLoader2.loadImage((ImageView) holder.itemView, ConfigUtils.toFullImageUrl(url));
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onBubbleClick(url);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
