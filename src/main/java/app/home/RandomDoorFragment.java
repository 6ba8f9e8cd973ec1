/*
 * Shows a two-column grid of entries held in doors, seeded from StaticResourceManager in initView
 * and replaced when a RandomDoorBean arrives on the main thread through EventBus. The inner
 * adapter reads the fragment's doors field directly, so swapping the reference and notifying is
 * the whole update path. Each cell shows a name and a description, and keeps its full picture URL
 * as the image view's tag. The picture loads only when the cell is attached, either as an SVGA
 * animation or as a plain image. Tapping a cell opens RoomMatchActivity with a shared-element
 * transition.
 */
package app.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseFragment;
import app.config2.ConfigUtils;
import app.binding.ItemRandomContainerBinding;
import app.binding.VoiceRandomBinding;
import app.recycler.AdapterContracts.BaseViewHolder2;
import app.goods.StaticResourceManager;
import app.util.ClickUtils;
import app.util.ImageLoader2;
import app.util.SvgaUtils;

import com.umeng.analytics.MobclickAgent;
import com.branebex.kuoquan.common.bean.RandomDoorBean;
import com.branebex.kuoquan.common.bean.RandomDoorItemBean;
import com.branebex.kuoquan.main.activity.RoomMatchActivity;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RandomDoorFragment extends BaseFragment<VoiceRandomBinding> {

    /**
     * Shared with the adapter; null is allowed and counts as zero items in getItemCount.
     */
    public List<RandomDoorItemBean> doors;
    public RandomDoorAdapter adapter;
    public static RandomDoorFragment newInstance() {
        return new RandomDoorFragment();
    }


    // <editor-fold defaultstate="collapsed" desc="EventBus">
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RandomDoorBean event) {
        this.doors = event.data;
        // Before initView creates the adapter only the field changes and no notify is sent.
        if (adapter == null)
            return;
        adapter.notifyDataSetChanged();
    }
    // </editor-fold>

    @Override
    public VoiceRandomBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return VoiceRandomBinding.inflate(inflater, container, false);
    }



    @Override
    public void initView() {
        registerEventBus();
        // Starts from the cached list so the grid has content before any RandomDoorBean event.
        doors = StaticResourceManager.getInstance().getRandomDoors();
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new RandomDoorAdapter();
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("VoiceRandomFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("VoiceRandomFragment");
    }

    // <editor-fold defaultstate="collapsed" desc="RecyclerView">
    public class RandomDoorAdapter extends RecyclerView.Adapter<RandomDoorViewHolder> {

        @Override
        public void onBindViewHolder(@NonNull RandomDoorViewHolder holder, int position) {
            // The position range comes from getItemCount, so doors must not shrink without a
            // notify or get would go out of range.
            holder.bind(doors.get(position), position);
        }

        @NonNull
        @Override
        public RandomDoorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RandomDoorViewHolder(ItemRandomContainerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public int getItemCount() {
            return doors == null ? 0 : doors.size();
        }

        @Override
        public void onViewAttachedToWindow(@NonNull RandomDoorViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            // The URL is read back from the tag set in bindData, so a cell that is attached again
            // reloads its picture after onViewRecycled stopped the animation.
            String url = (String) holder.binding.ivPic.getTag();
            if (!TextUtils.isEmpty(url)) {
                // Chosen by suffix only: a URL ending in "svga" goes to SvgaUtils, anything else,
                // such as one ending in ".png", goes to ImageLoader2; a null or empty tag loads
                // nothing.
                if (url.endsWith("svga")) {
                    SvgaUtils.loadHttpSvga(holder.binding.ivPic, url);
                } else {
                    ImageLoader2.loadImage(holder.binding.ivPic, url);
                }
            }
        }

        @Override
        public void onViewRecycled(@NonNull RandomDoorViewHolder holder) {
            super.onViewRecycled(holder);
            // Stops any running animation when the cell is recycled; loading starts again on the
            // next attach with whatever URL the next bind stores.
            holder.binding.ivPic.stopAnimation();
        }
    }

    public class RandomDoorViewHolder extends BaseViewHolder2<RandomDoorItemBean, ItemRandomContainerBinding> {

        public RandomDoorViewHolder(ItemRandomContainerBinding binding) {
            super(binding);
        }

        @Override
        public void bindData(RandomDoorItemBean item, int position) {
            binding.tvTitle.setText(item.getName());
            binding.tvDesc.setText(item.getDesc());
            // Converted once and captured, so the tag read on attach and the DATA_PIC_URL extra
            // carry the same URL.
            final String url = ConfigUtils.toFullImageUrl(item.getPic());
            binding.ivPic.setTag(url);
            // A new listener is set on every bind, so a tap always uses the item and URL of the
            // latest bind.
            ClickUtils.setOnClick(binding.ivLayer, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // The tapped view is paired with the transition name "Share" for the scene
                    // transition into RoomMatchActivity.
                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(RandomDoorFragment.this.getActivity(), new Pair<>(view, "Share"));
                    Intent intent = new Intent(RandomDoorFragment.this.getActivity(), RoomMatchActivity.class);
                    intent.putExtra("DATA_PIC_URL", url);
                    intent.putExtra("DATA_ROOM_TAG", item.getTag());
                    intent.putExtra("DATA_ROOM_TITLE", item.getName());
                    ContextCompat.startActivity(RandomDoorFragment.this.getActivity(), intent, options.toBundle());
                }
            });

        }
    }
    // </editor-fold>
}
