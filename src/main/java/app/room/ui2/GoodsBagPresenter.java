/*
 * Shows the latest pending goods gift held by PendingInviteManager. initView registers this slice
 * as the manager's listener, and each onCurrentChanged either hides the slice for a null record or
 * binds the record and shows it. The close button and a successful wear request both call
 * removeLast on the manager. A successful wear also posts a RoomGoodsMessage on the default
 * EventBus. The listener is removed in unregisterEventBus.
 */
package app.room.ui2;

import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.common.bean.GoodsItemBean;
import com.branebex.kuoquan.lantaren.activity.RoomActivity;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.functions.Consumer;

import app.base.SliceFragment;
import app.binding.SliceRoomGiveDressBinding;
import app.gift.GoodsManager;
import app.gift.PackageManager2;
import app.gift.PendingInviteManager;
import app.message.RoomGoodsMessage;
import app.session.SessionManager;
import app.util.ClickUtils;
import app.util.DrawableBuilder;
import app.util.ImageLoader2;
import app.util.PriceTextUtils;
import app.util.TimeUtils;
import app.config2.ConfigUtils;
import observer.ResultObserver;

public class GoodsBagPresenter extends SliceFragment<RoomActivity, SliceRoomGiveDressBinding>
        implements PendingInviteManager.Listener, Consumer<View> {

    @Override
    public SliceRoomGiveDressBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return SliceRoomGiveDressBinding.inflate(inflater, parent, false);
    }

    @Override
    public void initView() {
        // The slice is updated only through onCurrentChanged callbacks from the manager.
        PendingInviteManager.getInstance().setListener(this);
        // This slice is its own click consumer; accept acts only for the tv_clear view.
        ClickUtils.bindClick(binding.tvClear, this);
        DrawableBuilder.create()
                .setRadius(4.0F)
                .setSolidColorRes(R.color.c_1b428e)
                .buildDrawable(binding.tvWearState);

        DrawableBuilder.create()
                .setTopLeftRadius(8.0F)
                .setBottomRightRadius(8.0F)
                .setSolidColorRes(R.color.c_33ffffff)
                .buildDrawable(binding.tvHeadgearCount);
    }

    @Override
    public void unregisterEventBus() {
        super.unregisterEventBus();
        // Called at the room screen's destroy; a destroyed slice takes no more records.
        PendingInviteManager.getInstance().removeListener(this);
    }

    /** 监听最新 item 变化 */
    @Override
    public void onCurrentChanged(PendingInviteManager.InviteRecord record) {
        // A null record means nothing is pending, so the slice hides.
        if (null == record) {
            hide();
        } else {
            bindItem(record);
            show();
        }
    }

    /** 点击“关闭” */
    @Override
    public void accept(View v) throws Exception {
        if (v.getId() == R.id.tv_clear) {
            PendingInviteManager.getInstance().removeLast();
        }
    }

    public final void bindItem(PendingInviteManager.InviteRecord record) {
        // If the goods id is not found, the icon, name and stars keep their values from the
        // previously bound record.
        GoodsItemBean goods = GoodsManager.getInstance().findGoods(record.goodsId);
        if (goods != null) {
            ImageLoader2.load(binding.ivHeadgearIcon, ConfigUtils.toThumbnailUrl(goods.getGoodsIoc()));
            binding.tvGiftName.setText(goods.getGoodsName());

            binding.slvHeadStars.setStartCount(goods.goodsGrade);
        }

        // Goods state 3 shows the wear-state label; every other state hides it.
        if (record.goodsState == 3) {
            binding.tvWearState.setVisibility(View.VISIBLE);
        } else {
            binding.tvWearState.setVisibility(View.GONE);
        }

        // The count is prefixed with "x", so a goodsNum of 2 shows as "x2".
        binding.tvHeadgearCount.setText("x" + record.goodsNum);

        String time = TimeUtils.formatTime(record.expireTime);
        // The formatted expiry time is passed with a 0.9 size factor and the index of its last
        // non-digit character to build the styled text.
        SpannableString tipTemp = PriceTextUtils.setRelativeSizeSpanFrom(time,
                0.9f, PriceTextUtils.getLastNonDigitIndex(time));
        binding.tvGoodDay.setText(tipTemp);

        ImageLoader2.load(binding.pic, ConfigUtils.toThumbnailUrl(record.sender.getHeadPic()));
        binding.tvNickName.setText(record.sender.getNickName());

        // The click handler is replaced on every bind and captures this record, so the wear button
        // always acts on the record bound last.
        ClickUtils.bindClick(binding.tvWear, new Consumer<View>() {
            @Override
            public void accept(View v) throws Exception {
                PackageManager2.getInstance().useGoodsWithCallback(record.packageId, record.goodsId, record.goodsType, record.uniqueId,
                        new ResultObserver() {
                            @Override
                            public void onSuccess(Object data) {
                                // The posted message carries the goods id and the current user's
                                // head picture, with empty text.
                                RoomGoodsMessage msg = new RoomGoodsMessage("");
                                msg.goodsId = record.goodsId;
                                msg.headPic = SessionManager.getInstance().getSelfUser().headPic;
                                EventBus.getDefault().post(msg);
                                // The record is removed only after the server call succeeds;
                                // onApiError does nothing, so after a failure the record stays on
                                // screen.
                                PendingInviteManager.getInstance().removeLast();
                            }

                            @Override
                            public void onApiError(ApiException e) {

                            }
                        });
            }
        });
    }
}
