/*
 * Shows a first-recharge offer and pays for it through a RechargePresenter. onBeforeShow creates
 * the presenter and wires the go and close icons to accept. It then uses the session's
 * first-charge record for rechargeKey to pick the offer picture and to hide the go icon once the
 * reward is claimed. The go icon opens a pay-channel list whose choice reaches
 * purchaseFirstRecharge, which matches the record's money against the recharge list and starts
 * payment. The presenter's callbacks close the dialog or show an error, closing can hand a
 * snapshot of the picture to a FlyToTargetListener, and dismiss releases the presenter when one
 * exists.
 */
package app.dialog6;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.bean.ActivityItemBean;
import com.branebex.kuoquan.common.bean.RechargeListItemBean;
import com.branebex.kuoquan.main.bean.FirstRechargeStateBeanRecord;

import app.core.ActivityLifecycleTracker;

import app.dialog2.ListDialog;
import app.dialog2.LoadingDialog;
import app.dialog2.PreShowDialog;

import app.util.AppUtils;
import app.util.ToastHelper;
import app.util.ClickUtils;
import app.util.ImageLoader2;
import app.util.Logger;

import androidx.annotation.NonNull;

import app.binding.FirstRechargeBinding;

import app.config2.ConfigUtils;

import app.session.SessionManager;

import app.goods.StaticResourceManager;

import app.presenter5.RechargePresenter;

import app.userpanel.PayContract;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 房间首充弹窗
 */
public class FirstRechargeDialog extends PreShowDialog<FirstRechargeBinding> implements
        Consumer<View>, PayContract.PayView {

    private FlyToTargetListener flyCallback;
    /**
     * Key looked up in the session's first-charge records; setRechargeKey must be called before
     * show, since onBeforeShow reads it at once and purchaseFirstRecharge reads it again later.
     */
    private String rechargeKey = "recharge_600";

    /**
     * Created in onBeforeShow and destroyed in dismiss; null until the dialog has been prepared
     * for showing.
     */
    private PayContract.PayPresenter payer;

    public FirstRechargeDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onPayStarted() {
        // Payment has begun, so the shared loading dialog and this dialog both close; the
        // overridden dismiss also destroys the presenter.
        LoadingDialog.getInstance(getContext()).dismiss();
        dismiss();
    }

    @Override
    public void onPayResult(int code) {
        // A failure only shows a toast for the code; the dialog stays open so the user can try
        // another channel.
        AppUtils.showRequestFailedToast(code);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (payer != null) {
            payer.onDestroy();
        }
    }

    @Override
    public void onBeforeShow() {
        setCanceledOnTouchOutside(false);
        payer = new RechargePresenter(ActivityLifecycleTracker.getInstance().getCurrentActivity(), this);
        ClickUtils.bindClick(binding.rechargeGoIcon, this);
        ClickUtils.bindClick(binding.closeIcon, this);
        // Without first-charge tasks the dialog keeps its layout's default picture and go icon,
        // though both clicks are already bound.
        if (SessionManager.getInstance().firstChargeTasks == null) {
            return;
        }
        binding.rechargeGoIcon.setImageResource(R.mipmap.ic_first_recharge_go);
        FirstRechargeStateBeanRecord firstRechargeRecord = SessionManager.getInstance().findFirstRechargeRecord(rechargeKey);
        if (firstRechargeRecord != null) {
            ActivityItemBean activityItemBean = StaticResourceManager.getInstance().getActivityItem();
            if (activityItemBean == null) {
                return;
            }
            List<ActivityItemBean.ActivityEnterItem> list = activityItemBean.query(ActivityItemBean.KEY_ROOMROOMWONDERFULACTIVITIES);
            if (list == null || list.size() <= 0) {
                return;
            }
            for (ActivityItemBean.ActivityEnterItem activityEnterItem : list) {
                // Each entry whose task id matches loads its picture, so with several matches the
                // last one wins; a claimed record also hides the go icon.
                if (activityEnterItem.taskId.equals(firstRechargeRecord.taskId)) {
                    if (firstRechargeRecord.state) {
                        // 已经领取
                        ImageLoader2.loadImage(binding.descPic, ConfigUtils.toFullImageUrl(activityEnterItem.pic));
                        binding.rechargeGoIcon.setVisibility(View.GONE);
                    } else {
                        ImageLoader2.loadImage(binding.descPic, ConfigUtils.toFullImageUrl(activityEnterItem.pic));
                    }
                }
            }
        }
    }

    @Override
    public void accept(View view) throws Exception {
        int i = view.getId();
        if (i == R.id.iv_recharge_go) {
            showPayChannels();
        } else if (i == R.id.iv_close) {
            if (flyCallback != null) {
                // The snapshot is taken of the offer picture, while the coordinates are those of
                // the clicked close view, read on screen before dismiss.
                View view1 = binding.descPic;
                view1.setDrawingCacheEnabled(true);
                view1.buildDrawingCache();
                Bitmap bitmap = view1.getDrawingCache();
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                flyCallback.onFlyToTarget(location[0], location[1], bitmap);
            }
            dismiss();
        }
    }

    /**
     * 充值（首充）
     *
     * @param payWay 渠道
     */
    private void purchaseFirstRecharge(int payWay) {
        Logger.log("Recharge", "--------------------------------");
        Logger.log("Recharge", "房间首充弹窗-充值");
        List<RechargeListItemBean> beans = StaticResourceManager.getInstance().getRechargeLists();
        // A missing or empty recharge list, or missing tasks, aborts with an error toast before
        // any matching.
        if (beans == null || beans.size() == 0 || SessionManager.getInstance().firstChargeTasks == null) {
            ToastHelper.showShort(AppUtils.getStringRes(R.string.recharge_data_error));
            Logger.log("Recharge", AppUtils.getStringRes(R.string.recharge_data_error));
            return;
        }
        RechargeListItemBean firstRechargeItemBean = null;
        boolean found = false;
        for (RechargeListItemBean bean : beans) {

            // The record is fetched on each pass; a null record matches no bean and ends in the
            // not-found branch.
            FirstRechargeStateBeanRecord record = SessionManager.getInstance().findFirstRechargeRecord(rechargeKey);
            // Matches on the bean's original price, while the payment below is made at its current
            // price.
            if (record != null && bean.originalPrice == record.money) {
                firstRechargeItemBean = bean;
                found = true;
                break;
            }
        }
        if (!found) {
            Logger.log("Recharge", "匹配首充档位失败，没有匹配到对应的首充档位");
            ToastHelper.showShort("首充数据已发生变化，请重启App");
        } else {
            payer.startPayment(getContext(), firstRechargeItemBean, payWay, firstRechargeItemBean.currentPrice);
        }
    }

    private void showPayChannels() {
        List<ListDialog.ListItem> items = new ArrayList<>();
        // The item values 3 and 2 become the pay way handed to purchaseFirstRecharge; cancelling
        // the list does nothing.
        items.add(new ListDialog.ListItem(AppUtils.getStringRes(R.string.alipay_pay), 3L));
        items.add(new ListDialog.ListItem(AppUtils.getStringRes(R.string.text_wechat_pay), 2L));
        ListDialog dialog = new ListDialog(getContext(), AppUtils.getStringRes(R.string.cancel), items, new ListDialog.OnItemSelectListener() {
            @Override
            public void onItemSelected(ListDialog.ListItem selectItem, int position) {
                purchaseFirstRecharge((int) selectItem.value);
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.show();
    }

    @Override
    public FirstRechargeBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FirstRechargeBinding.inflate(inflater, container, false);
    }

    public void setFlyCallback(FlyToTargetListener flyCallback) {
        this.flyCallback = flyCallback;
    }

    public void setRechargeKey(String rechargeKey) {
        this.rechargeKey = rechargeKey;
    }

    /**
     * Receives the close icon's screen position and the snapshot of the offer picture taken when
     * the dialog is closed.
     */
    public interface FlyToTargetListener {
        void onFlyToTarget(int end_x, int end_y, Bitmap bitmap);
    }
}
