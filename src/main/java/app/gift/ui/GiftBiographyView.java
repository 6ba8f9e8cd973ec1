/*
 * A card that shows one level of a gift's biography and also serves as the click consumer and
 * record view for its presenter. bind stores a 1-based level, the item, the wall info and the page
 * owner's id, then chooses a display state. The choices are no biography, unlocked or unlockable
 * on one's own page, and receivable or locked on someone else's, each found by comparing the level
 * with wallInfo.goodsLockLevel. Tapping the state icon on one's own page asks the presenter to
 * record the unlock. On success showRecordCount plays the unlock animation, which then shows the
 * text and tells the UnlockListener the level. bind must run before any click, since accept reads
 * item and wallInfo.
 */
package app.gift.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import io.reactivex.functions.Consumer;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.bean.GiftBiographyItem;
import com.branebex.kuoquan.userCenter.bean.GiftWallInfo;

import app.binding.GiftBiographyBinding;
import app.presenter5.CountPresenter;
import app.session.SessionManager;
import app.userpanel.RecordContract;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.ScreenUtils;
import app.util.ToastHelper;

import androidx.annotation.NonNull;

public class GiftBiographyView extends FrameLayout implements Consumer<View>, RecordContract.RecordView {
    public GiftBiographyBinding binding;
    public RecordContract.RecordPresenter presenter;
    /**
     * Stored one above the index passed to bind, so index 0 is level 1.
     */
    public int position;//传记的等级
    public GiftBiographyItem item;
    public GiftWallInfo wallInfo;
    public int userId;
    /**
     * Optional; it is checked for null before use.
     */
    public UnlockListener unlockListener;

    public GiftBiographyView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public final void initView(Context context) {
        binding = GiftBiographyBinding.inflate(LayoutInflater.from(context), this, true);
        // The presenter holds this view as its callback target, so request results come back
        // through showRecordResult and showRecordCount.
        presenter = new CountPresenter(this);
    }


    public void bind(int position, GiftBiographyItem item, GiftWallInfo wallInfo, int userId) {
        // Example: bind(2, ...) gives level 3, which is readable when goodsLockLevel is 3 (3 <= 3)
        // and not when it is 2.
        this.position = position + 1;
        this.item = item;
        this.wallInfo = wallInfo;
        this.userId = userId;
        // A null item is checked first, so wallInfo is not read on this path.
        if (item == null) {//没有传记
            showNoRecord();
        } else if (SessionManager.getInstance().getSelfUser().userId == userId) {//自己的页面
            if (this.position <= wallInfo.goodsLockLevel) {//可看传记
                showUnlockedLevel();
            } else {//不可看传记
                showUnlockableState();
            }
        } else {//别人的页面
            if (this.position <= wallInfo.goodsLockLevel) {//可接收传记
                showReceivableState();
            } else {//不可接收传记
                showLockedState();
            }
        }

    }

    public final void showNoRecord() {
        binding.titleLock.setVisibility(INVISIBLE);
        binding.titleUnlock.setVisibility(VISIBLE);
        binding.titleUnlock.setText("传记" + this.position);
        binding.numDesc.setText("该礼物暂无传记哦");
        // Alpha is reset to 1 because playUnlockAnimation fades numDesc and state down to 0.
        binding.numDesc.setAlpha(1);
        binding.numDesc.setVisibility(VISIBLE);
        binding.state.setVisibility(VISIBLE);
        binding.state.setAlpha(1);
        binding.state.setEnabled(false);
    }

    public final void showLockedState() {
        binding.titleLock.setText(String.format(AppUtils.getStringRes(R.string.biography_level_d), position));
        binding.titleLock.setVisibility(VISIBLE);
        binding.state.setVisibility(VISIBLE);
        binding.state.setEnabled(false);
        binding.numDesc.setVisibility(VISIBLE);
        binding.numDesc.setText(String.format(AppUtils.getStringRes(R.string.biograyphy_receive_d_un_lock), item.lockNum));
    }

    public final void showUnlockedLevel() {
        binding.titleUnlock.setVisibility(VISIBLE);
        binding.titleUnlock.setText(String.format(AppUtils.getStringRes(R.string.biography_level_d), position));
        binding.biographyText.setVisibility(VISIBLE);
        binding.biographyText.setText(item.lockDesc);
    }


    public final void showUnlockableState() {
        binding.titleLock.setText(String.format(AppUtils.getStringRes(R.string.biography_level_d), position));
        binding.titleLock.setVisibility(VISIBLE);
        binding.state.setVisibility(VISIBLE);
        // The icon becomes tappable only once getNum reaches the level's lockNum. For example,
        // getNum 5 with lockNum 5 enables it, while getNum 4 leaves it disabled and this call
        // attaches no click handler.
        if (wallInfo.getNum >= item.lockNum) {
            binding.state.setEnabled(true);
            ClickUtils.setOnClick(binding.state, this);
        } else {
            binding.state.setEnabled(false);
        }
        binding.numDesc.setVisibility(VISIBLE);
        binding.numDesc.setText(String.format(AppUtils.getStringRes(R.string.biograyphy_receive_d_un_lock), item.lockNum));
    }

    public final void showReceivableState() {
        binding.titleLock.setText(String.format(AppUtils.getStringRes(R.string.biography_level_d), position));
        binding.titleLock.setVisibility(VISIBLE);
        binding.state.setVisibility(VISIBLE);
        // Unlike showUnlockableState, this state swaps in the completion image and attaches no
        // click handler.
        binding.state.setImageResource(R.mipmap.ic_gift_biography_complete);
        binding.numDesc.setVisibility(VISIBLE);
        binding.numDesc.setText(String.format(AppUtils.getStringRes(R.string.biograyphy_receive_d_un_lock), item.lockNum));
    }

    @Override
    public void accept(View view) throws Exception {
        // Only the state icon's id is handled; clicks on any other view fall through with no
        // effect.
        switch (view.getId()) {
            case R.id.iv_state:
                //只能解锁自己的传记
                if (userId != SessionManager.getInstance().getSelfUser().userId) {
                    ToastHelper.showShort("无法帮别人解锁传记");
                    return;
                }
                //接收自己的根据等级接收
                if (position > wallInfo.goodsLockLevel + 1) {
                    ToastHelper.showShort("请先解锁上一等级的传记");
                    return;
                }
                // The presenter answers through showRecordResult, which shows the error toast, or
                // through showRecordCount, which starts the animation.
                presenter.requestRecord(item.goodsId, wallInfo.goodsType, position);
                break;
        }
    }


    /**
     * The icon and count text fade over 500 ms while the locked title slides to 16 dp. The
     * runnable is posted with the same 500 ms delay, so the biography text appears and the
     * listener fires only after the fade ends.
     */
    public final void playUnlockAnimation() {
        binding.state.animate().alpha(0).setDuration(500).start();
        binding.numDesc.animate().alpha(0).setDuration(500).start();
        binding.titleLock.animate().y(ScreenUtils.dpToPx(16)).setDuration(500).start();
        binding.titleLock.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.biographyView.setVisibility(View.VISIBLE);
                binding.biographyView.setContent(item.lockDesc);
                if (unlockListener != null) {
                    unlockListener.onUnlock(position);
                }
            }
        }, 500);

    }


    @Override
    public void showRecordResult(int errorCode) {
        AppUtils.showRequestFailedToast(errorCode);
    }

    @Override
    public void showRecordCount(int count) {
        // The count itself is not shown; receiving it is what marks the unlock as done.
        playUnlockAnimation();
    }

    public void setUnLockCallback(UnlockListener unlockListener) {
        this.unlockListener = unlockListener;
    }

    public interface UnlockListener {
        void onUnlock(int pos);
    }
}
