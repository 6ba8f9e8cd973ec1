/*
 * Collects reward items from a list of NobleRewardInfo and shows them in a grid, with a shared
 * spinning decoration behind each icon. setupListeners creates the adapter, the grid layout and
 * the animation that showRewards and the holders rely on, so it has to have run first. showRewards
 * fills the shared rewardItems list, which both the adapter and the span lookup read. It then
 * either shows the dialog or, when nothing is found, dismisses it. Every dismissal posts a
 * ShowNobleEvent.
 */
package app.reward;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.recycler.AdapterContracts.BaseViewHolder2;
import app.binding.DialogNobleRewardBinding;
import app.binding.RewardItemBinding;
import app.config2.ConfigUtils;
import app.dialog2.BaseDialog;
import app.event.ShowNobleEvent;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.ImageLoader2;

import io.reactivex.functions.Consumer;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.level.bean.NobleRewardInfo;
import com.branebex.kuoquan.userCenter.view.TryGridLayoutManager;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NobleRewardDialog extends BaseDialog<DialogNobleRewardBinding> implements Consumer<View> {

    /**
     * Created in setupListeners; showRewards calls notifyDataSetChanged on it, so it must exist by
     * then.
     */
    public RewardAdapter adapter;

    /**
     * showRewards appends to this list and never clears it, so a second call adds to the rewards
     * already there.
     */
    public List<NobleRewardInfo.NobleRewardItem> rewardItems = new ArrayList<>();

    /**
     * One animation instance is shared by every reward holder.
     */
    public RotateAnimation rotateAnimation;

    public NobleRewardDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Every dismissal, including the one in showRewards when there is nothing to show, calls
     * EventBus.getDefault().post with a new ShowNobleEvent.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        EventBus.getDefault().post(new ShowNobleEvent());
    }

    @Override
    public void accept(View view) throws Exception {
        int vId = view.getId();
        if (vId == R.id.tv_confirm) {
            dismiss();
        }
    }

    @Override
    public DialogNobleRewardBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return DialogNobleRewardBinding.inflate(inflater, parent, false);
    }

    @Override
    public void setupListeners() {
        ClickUtils.setOnClick(binding.confirm, this);

        adapter = new RewardAdapter();

        // A 12-span grid gives even layouts. With 1 item it takes all 12 spans; 2 take 6 each; 3
        // take 4 each; 4 or more take 3 each, which is four per row. Every position gets the same
        // span.
        GridLayoutManager gridLayoutManager = new TryGridLayoutManager(getContext(), 12);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                if (rewardItems.size() == 1) {
                    return 12;
                } else if (rewardItems.size() == 2) {
                    return 6;
                } else if (rewardItems.size() == 3) {
                    return 4;
                } else {
                    return 3;
                }
            }
        });

        binding.recyclerView.setLayoutManager(gridLayoutManager);

        binding.recyclerView.setAdapter(adapter);

        initRotateAnimation();

    }

    /**
     * The pivot is the view's centre. One full turn takes 10 seconds, with linear speed and no
     * end.
     */
    public final void initRotateAnimation() {
        rotateAnimation = new RotateAnimation(
                0.0F,
                360.0F,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(10000L);
    }

    public void showRewards(String level, List<NobleRewardInfo> giftTypeList) {

        // giftTypeList must not be null. Entries whose reward list is null or empty are skipped.
        for (NobleRewardInfo noble : giftTypeList) {
            List<NobleRewardInfo.NobleRewardItem> reward = noble.reward;
            if (reward != null && reward.size() > 0) {
                rewardItems.addAll(noble.reward);
            }
        }

        // With nothing to show, dismiss still runs, so the ShowNobleEvent is posted even though
        // the dialog never appeared.
        if (rewardItems.size() == 0) {
            dismiss();
            return;
        }
        // The title is the level followed by a fixed suffix.
        binding.title.setText(String.format("%s奖励", level));
        // The adapter is refreshed before show, so the grid opens with the collected items.
        adapter.notifyDataSetChanged();
        show();
    }



    public class RewardItemHolder extends BaseViewHolder2<NobleRewardInfo.NobleRewardItem, RewardItemBinding> {

        public RewardItemHolder(RewardItemBinding binding) {
            super(binding);
        }

        @Override
        public void bindData(NobleRewardInfo.NobleRewardItem item, int position) {
            // Each bind restarts the shared animation on this cell's rotate view.
            binding.rotateView.startAnimation(rotateAnimation);
            ImageLoader2.loadImage(binding.iconView, ConfigUtils.toFullImageUrl(item.pic));
            // The count is inserted into the x_d format string from resources.
            binding.numText.setText(String.format(AppUtils.getStringRes(R.string.x_d), item.num));
            binding.nameText.setText(item.name);
        }
    }

    public class RewardAdapter extends RecyclerView.Adapter<BaseViewHolder2> {
        @NonNull
        @Override
        public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RewardItemBinding binding = RewardItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new RewardItemHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
            holder.bind(rewardItems.get(position), position);
        }

        @Override
        public int getItemCount() {
            // With an empty list, the grid shows no cells.
            return rewardItems == null ? 0 : rewardItems.size();
        }
    }
}
