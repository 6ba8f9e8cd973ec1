/*
 * Confirms sending one shop item to a friend. bind shows the item and the receiver. The send
 * button then asks a ShopGoodsPresenter to buy a single unit for that friend's user id. The dialog
 * acts as the presenter's view: when a goods list comes back, it notifies the FriendPickListener
 * with the chosen friend and applies the returned counts. When a failure code comes back, it shows
 * a request-failed toast.
 */
package app.shop.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.friend.bean.resp.FriendInfoBean;
import com.branebex.kuoquan.shop.bean.SendGoodInfo;
import com.branebex.kuoquan.shop.bean.ShopInfoBean;
import com.branebex.kuoquan.userCenter.bean.GoodsNumInfoBean;

import app.binding.DialogSendGoodBinding;
import app.callbacks.ShopGoodsCallbacks;
import app.config2.ConfigUtils;
import app.dialog2.BaseDialog;
import app.presenter3.ShopGoodsPresenter;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.ImageLoader2;

import io.reactivex.functions.Consumer;

import androidx.annotation.NonNull;

import java.util.List;

public class SendGoodsDialog extends BaseDialog<DialogSendGoodBinding> implements Consumer<View>, ShopGoodsCallbacks.ShopGoodsView {
    
    public interface FriendPickListener {
        void onPick(FriendInfoBean friend);
    }
    
    public SendGoodInfo sendGoods;
    public FriendInfoBean friend;
    public FriendPickListener friendListener;
    
    /**
     * Created in setupListeners with this dialog as its view, so it exists only after listener
     * setup has run.
     */
    public ShopGoodsPresenter presenter;
    
    public SendGoodsDialog(@NonNull Context context) {
        super(context);
    }
    
    @Override
    public DialogSendGoodBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return DialogSendGoodBinding.inflate(inflater, parent, false);
    }
    
    @Override
    public void showGoods(List<GoodsNumInfoBean> goodsList) {
        // Not used
    }
    
    @Override
    public void showShopList(List<ShopInfoBean> list) {
        // Not used
    }
    
    /**
     * Must run before send is pressed, because accept reads both fields; a null friend or item
     * throws here. Both images are requested through the resize helper with 200.
     */
    public void bind(FriendInfoBean friend, SendGoodInfo sendGoods) {
        this.sendGoods = sendGoods;
        this.friend = friend;
        binding.goodTitle.setText(sendGoods.getSendGoodsName());
        ImageLoader2.loadImage(binding.goodPic, ConfigUtils.toResizedImageUrl(sendGoods.getSendGoodsPic(), 200));
        ImageLoader2.loadImage(binding.receiverPic, ConfigUtils.toResizedImageUrl(friend.getUser().getHeadPic(), 200));
        binding.receiverName.setText(friend.getUser().getNickName());
    }
    
    @Override
    public void setupListeners() {
        ClickUtils.setClick(binding.cancel, this);
        ClickUtils.setClick(binding.send, this);
        presenter = new ShopGoodsPresenter(this);
    }
    
    public void setFriendListener(FriendPickListener listener) {
        friendListener = listener;
    }
    
    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            
            case R.id.tv_send:
                // Always asks for a count of 1, with an empty string argument and the item's
                // vipLock flag.
                presenter.buyGoods(sendGoods.getSendGoodsId(), 1, 
                    friend.getUserId(), "", sendGoods.vipLock());
                break;
        }
    }
    
    @Override
    public void showBuyFailure(int resultCode) {
        AppUtils.showRequestFailedToast(resultCode);
    }
    
    @Override
    public void showCartCount(int count) {
        // Not used
    }
    
    @Override
    public void showBuySuccess(int code) {
        // Not used
    }
    
    @Override
    public void showGoodsList(List<GoodsNumInfoBean> goodsNumInfoList) {
        // The listener runs only if one was set, and before the returned goods counts are applied.
        if (friendListener != null) {
            friendListener.onPick(friend);
        }
        AppUtils.applyGoodsNumInfoList(goodsNumInfoList);
    }
    
    @Override
    public void showShopDetail(ShopInfoBean shopInfoBean, int count, List<GoodsNumInfoBean> goodsNumInfoBeanList) {
        // Not used
    }
}
