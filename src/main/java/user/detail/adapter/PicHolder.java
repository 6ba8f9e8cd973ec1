/*
 * Binds one photo in the user-detail picture list and marks photos that are still under review.
 * Taps and long presses go to PicListener with the photo URL. Long presses reach the listener only
 * while the push fallback channel is enabled.
 */
package user.detail.adapter;

import android.view.View;

import app.binding.ItemUserDetailPicListBinding;
import app.config2.ConfigUtils;
import app.util.ClickUtils;
import app.util.ImageLoader2;
import push.PushChannelManager;

import io.reactivex.functions.Consumer;

import com.branebex.kuoquan.login.bean.User;

import app.recycler.AdapterContracts.BaseViewHolder2;

public class PicHolder extends BaseViewHolder2<User.PicListData, ItemUserDetailPicListBinding> {
    public PicHolder.PicListener listener;

    public PicHolder(ItemUserDetailPicListBinding binding, PicHolder.PicListener listener) {
        super(binding);
        this.listener = listener;
    }

    @Override
    public void bindData(User.PicListData bean, int position) {
        // The image loads through itemView's context using the full-size URL.
        ImageLoader2.loadImageWithDefaultCtx(itemView.getContext(), binding.ivPic, ConfigUtils.toFullImageUrl(bean.picUrl));
        // verifyState 1 shows the review marker. Both branches run, so a recycled row does not
        // keep the marker.
        if (bean.verifyState == 1) {
            binding.ivPicChecking.show();
        } else {
            binding.ivPicChecking.hide();
        }
        ClickUtils.bindClick(binding.ivPic, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                if (listener != null) {
                    listener.onPicClick(view, bean.picUrl);
                }
            }
        });
        binding.ivPic.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // While the fallback channel is disabled, the long press is consumed and the
                // listener never runs. Otherwise the listener runs and the event is consumed.
                if (!PushChannelManager.getInstance().getFallbackChannel().isEnabled()) {
                    return true;
                }
                if (listener != null) {
                    listener.onPicLongClick(view, bean.picUrl);
                }
                return true;
            }
        });
    }

    /**
     * Both callbacks receive the tapped view and the raw picUrl, not the full-size URL.
     */
    public interface PicListener {
        void onPicClick(View view, String picUrl);

        void onPicLongClick(View view, String picUrl);
    }
}
