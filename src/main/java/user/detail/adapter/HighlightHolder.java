/*
 * Binds one highlight row: a background for the highlight level, the gift's highlight icon, and
 * the sender and receiver avatars. Taps on the row go to a TitleListener as a title click of the
 * highlight item type, so the caller handles them like a tap on the highlight section title.
 */
package user.detail.adapter;

import android.view.View;

import app.binding.ItemUserHighLightBinding;
import app.config2.ConfigUtils;
import app.gift.GoodsManager;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.ImageLoader2;

import io.reactivex.functions.Consumer;

import com.branebex.kuoquan.common.bean.GoodsItemBean;
import com.branebex.kuoquan.login.bean.User;
import com.branebex.kuoquan.userCenter.bean.HighlightsTimeSingle;
import com.branebex.kuoquan.userCenter.bean.UserDetailItem;
import com.branebex.kuoquan.userCenter.bean.UserDetailTitleBean;

import app.recycler.AdapterContracts.BaseViewHolder2;

public class HighlightHolder extends BaseViewHolder2<User.HighlightListData, ItemUserHighLightBinding> {
    public TitleHolder.TitleListener listener;

    public HighlightHolder(ItemUserHighLightBinding binding, TitleHolder.TitleListener listener) {
        super(binding);
        this.listener = listener;
    }

    @Override
    public void bindData(User.HighlightListData data, int position) {
        HighlightsTimeSingle single = data.single;
        //1.设置背景
        int bgID = AppUtils.getHighLightBackground(single.getHighLightLevel());
        binding.highLightLevel.setBackgroundResource(bgID);
        //2.设置礼物 icon
        GoodsItemBean gift = GoodsManager.getInstance().findGoods(single.getGoodsId());
        if (gift != null) {
            ImageLoader2.loadImage(binding.niceIcon, ConfigUtils.toFullImageUrl(gift.highLightPic));
        }
        //3.设置发送者和接受者的头像
        ImageLoader2.load(binding.userSend, ConfigUtils.toFullImageUrl(single.getSendUser().getHeadPic()));
        ImageLoader2.load(binding.userSendTo, ConfigUtils.toFullImageUrl(single.getReceiveUser().getHeadPic()));
        ClickUtils.bindClick(itemView, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                // Every click reports as a title click of the highlight item type. The listener
                // must be non-null here, since no null check is made.
                listener.onTitleClick(new UserDetailTitleBean(UserDetailItem.ITEM_TYPE_HIGHLIGHT));
            }
        });
    }

}
