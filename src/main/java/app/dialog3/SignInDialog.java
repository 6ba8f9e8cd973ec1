/*
 * Shows the daily sign-in dialog. On show it asks SignInPresenter for the sign info, then fills a
 * grid of daily reward cells, a four-step progress bar and three cumulative treasure boxes from
 * the answer. The presenter answers through the SignInContract.View2 callbacks; six of the eight
 * dismiss the loading dialog and call cancelRequest, which fetches the sign info again so the grid
 * and boxes redraw. The last answer is kept in signInfo and its box day thresholds in boxDays, and
 * the day counts in result dialogs and box hints are worked out from them. The close icon
 * dismisses; a cell or box click either starts a presenter request under a loading dialog or opens
 * a confirmation dialog.
 */
package app.dialog3;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import app.binding.DailySignatureBinding;
import app.binding.ItemDailySignatureBinding;
import app.config2.ConfigUtils;
import app.contract.SignInContract;
import app.core.ActivityLifecycleTracker;
import app.dialog2.ActionDialog;
import app.dialog2.LoadingDialog;
import app.dialog2.PreShowDialog;
import app.gift.DialogQueue;
import app.gift.PackageManager2;
import app.goods.GoodsNumManager;
import app.presenter4.SignInPresenter;
import app.recycler.AdapterContracts;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.DrawableBuilder;
import app.util.ImageLoader2;
import app.util.PriceTextUtils;
import app.util.TimeUtils;
import app.util.ToastHelper;

import io.reactivex.functions.Consumer;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.FailedView;
import com.branebex.kuoquan.main.bean.DailySignInfoBean;
import com.branebex.kuoquan.main.bean.RepairSignInfoBean;
import com.branebex.kuoquan.lantaren.view.DailySignatureReadView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class SignInDialog extends PreShowDialog<DailySignatureBinding> implements Consumer<View>, SignInContract.View2 {
    /**
     * Created with this dialog as its view, so every presenter result comes back through the View2
     * callbacks below.
     */
    public final SignInPresenter presenter = new SignInPresenter(this);
    /**
     * Day thresholds of the cumulative boxes, appended from each sign info answer in
     * showDailySignInfo; updateStepProgress walks them in order to pick the progress step.
     */
    public List<Integer> boxDays = new ArrayList<>();

    /**
     * Last sign info answer; null until showDailySignInfo first runs, and read by
     * updateTreasureBoxes, both result dialogs and the box hint for the signed-day total.
     */
    public DailySignInfoBean signInfo;

    public SignInDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Does nothing when ActivityLifecycleTracker has no current activity, because the dialog needs
     * an activity context to show in.
     */
    public static void showDialog() {
        Activity activity = ActivityLifecycleTracker.getInstance().getCurrentActivity();
        if (activity != null) {
            SignInDialog dialog = new SignInDialog(activity);
            dialog.show();
        }
    }

    @Override
    public DailySignatureBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return DailySignatureBinding.inflate(inflater, parent, false);
    }

    @Override
    public void onBeforeShow() {
        // The seek bar only displays progress, so it is disabled for touch; its 1..4 range matches
        // the values setProgressStep passes to setProgress.
        binding.seekBar.setEnabled(false);
        binding.seekBar.setRange(1.0F, 4.0F);
        // Start from the empty bar until the first answer arrives, then cancelRequest asks the
        // presenter to fetch the sign info.
        setProgressStep(0);
        cancelRequest();
        setCanceledOnTouchOutside(false);
        ClickUtils.bindClick(binding.idIvClose, this);
        ClickUtils.bindClick(binding.treasureboxThreeOpen, this);
        ClickUtils.bindClick(binding.treasureboxFiveOpen, this);
        ClickUtils.bindClick(binding.treasureboxSevenOpen, this);
        // On retry the loading dialog is first dismissed, then accept is called with the failed
        // view itself, which runs the same refetch-and-show-loading branch as a click on it.
        binding.failedView.setEmptyText("点击重新加载数据~");
        binding.failedView.setFailedCallback(new FailedView.FailedCallback() {
            @Override
            public void onRetry() {
                try {
                    LoadingDialog.dismissLoading(getContext());
                    accept(binding.failedView);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
        // Every holder type gets the same SignGoodsViewHolder, built through a new
        // SignGoodsAdapter for the parent.
        binding.easyrecyclerandholderview.setHolderFactory(new AdapterContracts.BaseHolderFactory() {
            @Override
            public AdapterContracts.BaseViewHolder2 createHolderForView(int holderType, ViewGroup parent) {
                return new SignGoodsAdapter(parent).createHolder();
            }
        });
        // The last cell spans two grid columns and all others one, so with seven cells the final
        // reward gets a wider slot.
        binding.easyrecyclerandholderview.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position == binding.easyrecyclerandholderview.getDateSize() - 1 ? 2 : 1;
            }
        });
    }

    @Override
    public void accept(View view) throws Exception {
        // Shared click handler for the close icon, the failed view and the three open treasure
        // boxes; other view ids are ignored.
        switch (view.getId()) {
            case R.id.failed_view:
                cancelRequest();
                LoadingDialog.showLoading(getContext());
                break;
            case R.id.id_iv_close:
                dismiss();
                break;
            case R.id.treasurebox_three_open:
            case R.id.treasurebox_five_open:
            case R.id.treasurebox_seven_open:
                // The box views carry their SignUserCumulativeBean as the view tag, set in
                // updateTreasureBoxes; before that the tag is null and onTreasureBoxClick returns
                // early.
                onTreasureBoxClick(view.getTag());
                break;
        }
    }


    /**
     * Only calls presenter.fetchDailySignInfo, so each call starts a fresh fetch that ends in
     * showDailySignInfo or getDailySignListFailed.
     */
    public void cancelRequest() {
        presenter.fetchDailySignInfo();
    }

    @Override
    public void showDailySignInfo(DailySignInfoBean dailySignInfo) {
        LoadingDialog.dismissLoading(getContext());
        binding.llTagContainer.setVisibility(View.VISIBLE);
        binding.failedView.hideFailedLayer();
        // signInfo has to be set before updateTreasureBoxes runs, because that method reads
        // signInfo.getSignTotal(); the first answer would otherwise hit a null signInfo.
        binding.easyrecyclerandholderview.setNewDate(dailySignInfo.getSign());
        signInfo = dailySignInfo;
        for (DailySignInfoBean.SignUserCumulativeBean bean : dailySignInfo.getBox()) {
            boxDays.add(bean.getSignDays());
        }
        updateTreasureBoxes(dailySignInfo.getBox());
    }

    // 根据累计签到天数计算进度步数
    public final void updateStepProgress(int currentStep) {
        // Maps the signed-day total to a step by walking boxDays in order: the step is one more
        // than the number of thresholds already reached, and one extra when every threshold is
        // reached. With boxDays 3,5,7: total 2 gives 1, total 4 gives 2, total 7 gives 3+1 = 4. A
        // zero total always gives an empty bar.
        if (currentStep == 0) {
            setProgressStep(0);
            return;
        }
        int step = 0;
        // Stays true only when no threshold is above the total, that is when the loop runs to the
        // end without breaking.
        boolean signTotalIsBig7 = true;
        for (int i = 0; i < boxDays.size(); i++) {
            int count = boxDays.get(i);
            if (currentStep < count) {
                step = i + 1;
                signTotalIsBig7 = false;
                break;
            } else {
                step = i + 1;
            }
        }
        setProgressStep(signTotalIsBig7 ? step + 1 : step);
    }

    // 刷新进度与宝箱状态
    public void updateTreasureBoxes(List<DailySignInfoBean.SignUserCumulativeBean> boxes) {
        // Progress and the total label come from signInfo, not from the boxes argument, so
        // signInfo must already hold the answer that the boxes came from.
        updateStepProgress(signInfo.getSignTotal());
        binding.tvIdCumulativeSign.setText("已累计签到" + signInfo.getSignTotal() + "天");

        // Only boxes with 3, 5 or 7 sign days are drawn; any other threshold is skipped. For each
        // box, status 1 swaps the open image for the hidden one, and the animation shows only for
        // status 0.
        for (DailySignInfoBean.SignUserCumulativeBean box : boxes) {
            switch (box.getSignDays()) {
                case 3:
                    // The bean is kept as the tag so a later click can pass it to
                    // onTreasureBoxClick.
                    binding.treasureboxThreeOpen.setTag(box);
                    if (box.getTreasureBoxStatus() == 1) {
                        binding.treasureboxThreeHide.setVisibility(View.VISIBLE);
                        binding.treasureboxThreeOpen.setVisibility(View.GONE);
                    } else {
                        binding.treasureboxThreeHide.setVisibility(View.GONE);
                        binding.treasureboxThreeOpen.setVisibility(View.VISIBLE);
                    }
                    if (box.getTreasureBoxStatus() == 0) {
                        binding.sivAnimationThree.setVisibility(View.VISIBLE);
                    } else {
                        binding.sivAnimationThree.setVisibility(View.INVISIBLE);
                    }
                    break;
                case 5:
                    binding.treasureboxFiveOpen.setTag(box);
                    if (box.getTreasureBoxStatus() == 1) {
                        binding.treasureboxFiveHide.setVisibility(View.VISIBLE);
                        binding.treasureboxFiveOpen.setVisibility(View.GONE);
                        binding.sivAnimationFive.setVisibility(View.INVISIBLE);
                    } else {
                        binding.treasureboxFiveHide.setVisibility(View.GONE);
                        binding.treasureboxFiveOpen.setVisibility(View.VISIBLE);
                    }
                    if (box.getTreasureBoxStatus() == 0) {
                        binding.sivAnimationFive.setVisibility(View.VISIBLE);
                    } else {
                        binding.sivAnimationFive.setVisibility(View.INVISIBLE);
                    }
                    break;
                case 7:
                    binding.treasureboxSevenOpen.setTag(box);
                    if (box.getTreasureBoxStatus() == 1) {
                        binding.treasureboxSevenHide.setVisibility(View.VISIBLE);
                        binding.treasureboxSevenOpen.setVisibility(View.GONE);
                    } else {
                        binding.treasureboxSevenHide.setVisibility(View.GONE);
                        binding.treasureboxSevenOpen.setVisibility(View.VISIBLE);
                    }
                    if (box.getTreasureBoxStatus() == 0) {
                        binding.sivAnimationSeven.setVisibility(View.VISIBLE);
                    } else {
                        binding.sivAnimationSeven.setVisibility(View.INVISIBLE);
                    }
                    break;
            }
        }
    }

    // 进度条完成状态
    public final void setProgressStep(int fillSteps) {
        // Builds four step dots plus the seek bar position: 0 shows no filled dot at position 1, 1
        // to 3 fill that many dots at that position, and any other value, such as 4, fills all
        // four at position 4. Each filled dot uses the 6b9efd oval and each empty one the dbdbdb
        // oval.
        List<Integer> steps = new ArrayList<>();
        switch (fillSteps) {
            case 0:
                steps.add(R.drawable.oval_dbdbdb);
                steps.add(R.drawable.oval_dbdbdb);
                steps.add(R.drawable.oval_dbdbdb);
                steps.add(R.drawable.oval_dbdbdb);
                binding.seekBar.setProgress(1);
                break;
            case 1:
                steps.add(R.drawable.oval_6b9efd);
                steps.add(R.drawable.oval_dbdbdb);
                steps.add(R.drawable.oval_dbdbdb);
                steps.add(R.drawable.oval_dbdbdb);
                binding.seekBar.setProgress(1);
                break;
            case 2:
                steps.add(R.drawable.oval_6b9efd);
                steps.add(R.drawable.oval_6b9efd);
                steps.add(R.drawable.oval_dbdbdb);
                steps.add(R.drawable.oval_dbdbdb);
                binding.seekBar.setProgress(2);
                break;
            case 3:
                steps.add(R.drawable.oval_6b9efd);
                steps.add(R.drawable.oval_6b9efd);
                steps.add(R.drawable.oval_6b9efd);
                steps.add(R.drawable.oval_dbdbdb);
                binding.seekBar.setProgress(3);
                break;
            default:
                steps.add(R.drawable.oval_6b9efd);
                steps.add(R.drawable.oval_6b9efd);
                steps.add(R.drawable.oval_6b9efd);
                steps.add(R.drawable.oval_6b9efd);
                binding.seekBar.setProgress(4);
                break;
        }
        binding.seekBar.setStepsDrawable(steps);
    }

    @Override
    public void hideLoading() {
        // Refetches the sign info as well as dropping the loading dialog, so the grid redraws
        // after a request ends.
        cancelRequest();
        LoadingDialog.dismissLoading(getContext());
    }

    @Override
    public void showDailyGoods(List<RepairSignInfoBean.SignGoodsInfoBean> goods) {
        // Posts the sign event, toasts, refetches the sign info and reloads packages; the goods
        // list itself is not read.
        DailySignatureReadView.postSignEvent();
        ToastHelper.showShort("领取成功");
        cancelRequest();
        LoadingDialog.dismissLoading(getContext());
        PackageManager2.getInstance().reloadPackages(false);
    }

    @Override
    public void getDailySignListFailed() {
        // Shows the failure layer and hides the tag container until a retry succeeds;
        // showDailySignInfo reverses both.
        LoadingDialog.dismissLoading(getContext());
        binding.failedView.showFailed();
        binding.llTagContainer.setVisibility(View.GONE);
    }

    @Override
    public void showRepairGoods(List<RepairSignInfoBean.SignGoodsInfoBean> goods) {
        // Only the first reward is shown, so an empty list throws here.
        RepairSignInfoBean.SignGoodsInfoBean signGoodsInfoBean = goods.get(0);
        DailySignatureReadView.postSignEvent();
        cancelRequest();
        SignResultDialog signResultDialog = new SignResultDialog(getContext());
        signResultDialog.getGoodsNameView().setText(signGoodsInfoBean.getGoodsName());
        ImageLoader2.load(signResultDialog.getGoodsIconView(), ConfigUtils.toFullImageUrl(signGoodsInfoBean.getGoodsPic()));
        signResultDialog.setTitle("签到成功");
        int cumulativeSign = 0;
        // The one is added for the day just signed, and the text names the next threshold of 3, 5
        // or 7. For example a total of 3 becomes 4, and 5 - 4 = 1 gives the extra line with one
        // day left; from 7 on cumulativeSign stays 0 and only the total is shown.
        int totalDay = signInfo.getSignTotal() + 1;
        if (totalDay < 3) {
            cumulativeSign = 3 - totalDay;
        } else if (totalDay < 5) {
            cumulativeSign = 5 - totalDay;
        } else if (totalDay < 7) {
            cumulativeSign = 7 - totalDay;
        }
        if (cumulativeSign == 0) {
            signResultDialog.getRewardDaysView().setText("已累计签到" + totalDay + "天");
        } else {
            signResultDialog.getRewardDaysView().setText("已累计签到" + totalDay + "天，" + "再签到" + cumulativeSign + "天有惊喜哦");
        }

        TextView eguiView = signResultDialog.getGoodsCountView();
        TextView expireView = signResultDialog.getExpireView();
        // Goods types 3, 4, 6 and 7 show a formatted expiry time prefixed with "x", with the part
        // from the last non-digit index scaled to 0.9; the other types hide the expiry view.
        if (signGoodsInfoBean.getGoodsType() == 3 || signGoodsInfoBean.getGoodsType() == 4 || signGoodsInfoBean.getGoodsType() == 6 || signGoodsInfoBean.getGoodsType() == 7) {
            String time = TimeUtils.formatExpireTime(signGoodsInfoBean.getUserGoodsExpire());
            SpannableString timeSpan = PriceTextUtils.setRelativeSizeSpanFrom(time, 0.9f, PriceTextUtils.getLastNonDigitIndex(time));
            expireView.setText(TextUtils.concat("x", timeSpan));
        } else {
            expireView.setVisibility(View.GONE);
        }
        eguiView.setText("x" + signGoodsInfoBean.getUserGoodsNum());
        // Queued through DialogQueue rather than shown at once, so it waits its turn behind other
        // queued dialogs.
        DialogQueue.getInstance().enqueueDialog(signResultDialog);
        LoadingDialog.dismissLoading(getContext());
        PackageManager2.getInstance().reloadPackages(false);
        // the answer carries no balance (a repair's does): the gold the day paid is fetched
        GoodsNumManager.getInstance().refreshFromServer();
    }

    /**
     * Same result dialog as showRepairGoods but titled as a make-up sign, and the balance carried
     * in the answer is applied first through AppUtils.applyGoodsNumInfoList.
     */
    @Override
    public void showRepairSignInfo(RepairSignInfoBean info) {
        DailySignatureReadView.postSignEvent();
        AppUtils.applyGoodsNumInfoList(info.getBalance());
        RepairSignInfoBean.SignGoodsInfoBean signGoodsInfoBean = info.getSignGoods().get(0);
        cancelRequest();
        SignResultDialog signInSuccessDialog = new SignResultDialog(getContext());
        signInSuccessDialog.getGoodsNameView().setText(signGoodsInfoBean.getGoodsName());
        ImageLoader2.load(signInSuccessDialog.getGoodsIconView(), ConfigUtils.toFullImageUrl(signGoodsInfoBean.getGoodsPic()));
        signInSuccessDialog.setTitle("补签成功");
        int cumulativeSign = 0;
        // Same threshold math as in showRepairGoods: a total of 5 becomes 6, giving 7 - 6 = 1 day
        // left.
        int totalDay = signInfo.getSignTotal() + 1;
        if (totalDay < 3) {
            cumulativeSign = 3 - totalDay;
        } else if (totalDay < 5) {
            cumulativeSign = 5 - totalDay;
        } else if (totalDay < 7) {
            cumulativeSign = 7 - totalDay;
        }
        if (cumulativeSign == 0) {
            signInSuccessDialog.getRewardDaysView().setText("已累计签到" + totalDay + "天");
        } else {
            signInSuccessDialog.getRewardDaysView().setText("已累计签到" + totalDay + "天，" + "再签到" + cumulativeSign + "天有惊喜哦");
        }

        TextView eguiView = signInSuccessDialog.getGoodsCountView();
        TextView expireView = signInSuccessDialog.getExpireView();
        if (signGoodsInfoBean.getGoodsType() == 3 || signGoodsInfoBean.getGoodsType() == 4 || signGoodsInfoBean.getGoodsType() == 6 || signGoodsInfoBean.getGoodsType() == 7) {
            String timeText = TimeUtils.formatExpireTime(signGoodsInfoBean.getUserGoodsExpire());
            SpannableString timeBuilder = PriceTextUtils.setRelativeSizeSpanFrom(timeText, 0.9f, PriceTextUtils.getLastNonDigitIndex(timeText));
            expireView.setText(TextUtils.concat("x", timeBuilder));
        } else {
            expireView.setVisibility(View.GONE);
        }
        eguiView.setText("x" + signGoodsInfoBean.getUserGoodsNum());
        DialogQueue.getInstance().enqueueDialog(signInSuccessDialog);
        LoadingDialog.dismissLoading(getContext());
        PackageManager2.getInstance().reloadPackages(false);
    }

    @Override
    public void showRepairSuccess(int code) {
        cancelRequest();
        LoadingDialog.dismissLoading(getContext());
        // Only code 60003 gets the insufficient-balance toast; every code refetches and dismisses
        // the loading dialog.
        if (code == 60003) {
            ToastHelper.showShort(AppUtils.getStringRes(R.string.text_balance_insufficient));
        }
    }

    @Override
    public void showRepairFailed() {
        cancelRequest();
        LoadingDialog.dismissLoading(getContext());
    }

    /**
     * Creates holders for the daily reward grid; it is an inner class so its holders can reach
     * presenter and the dialog context.
     */
    public class SignGoodsAdapter extends AdapterContracts.BaseViewHolder2.HolderCreator {
        public SignGoodsAdapter(ViewGroup holder) {
            super(holder);
        }

        @Override
        public AdapterContracts.BaseViewHolder2 createHolder() {
            return new SignGoodsViewHolder(ItemDailySignatureBinding.inflate(inflater, parent, false));
        }

        public class SignGoodsViewHolder extends AdapterContracts.BaseViewHolder2<DailySignInfoBean.DailySignAndUserInfoBean, ItemDailySignatureBinding> {
            public SignGoodsViewHolder(ItemDailySignatureBinding binding) {
                super(binding);
                // item背景
                DrawableBuilder rlParentBuilder = DrawableBuilder.create().setRadius(4);
                rlParentBuilder.setSolidColorRes(R.color.c_6b9efd).selected();
                rlParentBuilder.setSolidColorRes(R.color.c_f5f6f7).normal();
                rlParentBuilder.buildSelector(this.getItemView());
                // 补签背景
                DrawableBuilder rlBgBuilder = DrawableBuilder.create()
                    .setBottomLeftRadius(4)
                    .setBottomRightRadius(4)
                    .setSolidColorRes(R.color.c_6b9efd);
                rlBgBuilder.buildDrawable(binding.tvSignMending);
            }

            @Override
            public void bindData(DailySignInfoBean.DailySignAndUserInfoBean bean, int position) {
                ImageLoader2.load(binding.ivGoodsPic, ConfigUtils.toFullImageUrl(bean.getGoodsIoc()));
                switch (bean.getIsSign()) {
                    case 2:
                        binding.rlIconMask.setVisibility(View.GONE);
                        binding.tvGoodsPrescription.setTextColor(AppUtils.getColor2(R.color.c_242323));
                        binding.ivGoodsName.setText(bean.getGoodsName());
                        binding.tvSignMending.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        binding.rlIconMask.setVisibility(View.VISIBLE);
                        binding.tvGoodsPrescription.setTextColor(AppUtils.getColor2(R.color.c_b3b3b3));
                        binding.ivGoodsName.setText("已领取");
                        binding.tvSignMending.setVisibility(View.GONE);
                        break;
                    default:
                        binding.rlIconMask.setVisibility(View.GONE);
                        binding.tvGoodsPrescription.setTextColor(AppUtils.getColor2(R.color.c_242323));
                        binding.ivGoodsName.setText(bean.getGoodsName());
                        binding.tvSignMending.setVisibility(View.GONE);

                }
                // A highlighted cell is selected, and its glow and animation show only while it is
                // unsigned (isSign 0). The day 7 cell instead shows its own background and drops
                // the selection once it has been signed (1) or can be made up (2).
                if (bean.getCheckHighlight() == 1) {
                    getItemView().setSelected(true);
                    if (bean.getIsSign() == 0 ) {
                        binding.ivLightEfficiency.setVisibility(View.VISIBLE);
                        binding.sivAnimation.setVisibility(View.VISIBLE);
                    } else {
                        binding.sivAnimation.setVisibility(View.GONE);
                        binding.ivLightEfficiency.setVisibility(View.GONE);
                    }
                    if (bean.getGoodsDays() == 7) {
                        if (bean.getIsSign() == 1|| bean.getIsSign() == 2){
                            getItemView().setSelected(false);
                            binding.signatureBgDay7.setVisibility(View.VISIBLE);
                        }else{
                            getItemView().setSelected(true);
                            binding.signatureBgDay7.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (bean.getGoodsDays() == 7) {
                        binding.signatureBgDay7.setVisibility(View.VISIBLE);
                    }
                    getItemView().setSelected(false);
                    binding.sivAnimation.setVisibility(View.GONE);
                    binding.ivLightEfficiency.setVisibility(View.GONE);
                }
                // Picks the day badge for days 1 to 7; any other value loads no badge.
                switch (bean.getGoodsDays()) {
                    case 1:
                        ImageLoader2.load(binding.ivNoDay, R.mipmap.ic_signature_day1);
                        break;
                    case 2:
                        ImageLoader2.load(binding.ivNoDay, R.mipmap.ic_signature_day2);
                        break;
                    case 3:
                        ImageLoader2.load(binding.ivNoDay, R.mipmap.ic_signature_day3);
                        break;
                    case 4:
                        ImageLoader2.load(binding.ivNoDay, R.mipmap.ic_signature_day4);
                        break;
                    case 5:
                        ImageLoader2.load(binding.ivNoDay, R.mipmap.ic_signature_day5);
                        break;
                    case 6:
                        ImageLoader2.load(binding.ivNoDay, R.mipmap.ic_signature_day6);
                        break;
                    case 7:
                        ImageLoader2.load(binding.ivNoDay, R.mipmap.ic_signature_day7);
                        break;

                }
                // Rebound on every bind so the listener captures the current bean. isSign 0
                // fetches through fetchRepairSignInfo for that day, 2 opens a make-up
                // confirmation, and 1 does nothing.
                ClickUtils.bindClick(getItemView(), new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        switch (bean.getIsSign()) {
                            // 签到
                            case 0:
                                presenter.fetchRepairSignInfo(bean.getGoodsDays());
                                LoadingDialog.showLoading(SignInDialog.this.getContext());
                                break;
                            // 补签
                            case 2:
                                ActionDialog dialog = new ActionDialog(getActivity3());
                                dialog.applyTextStyle(R.color.c_6b9efd);
                                dialog.setTitleColor(R.color.c_ffffff);
                                dialog.setConfirmTextColor(R.color.c_ffffff);
                                dialog.setTitleText("确定补签");
                                // The text is filled with the cell's gold cost and the current
                                // type-100 count from GoodsNumManager.
                                dialog.setExtraText(String.format(AppUtils.getStringRes(R.string.supply_signature_confirm), bean.getGoldCoin(), GoodsNumManager.getInstance().getNumOfType100()));
                                dialog.showLeftButton();
                                dialog.setLeftListener(new ActionDialog.LeftListener() {
                                    @Override
                                    public void onClick(ActionDialog dialog) {
                                        // The balance is checked again when the button is pressed,
                                        // so a count that changed while the dialog was open is
                                        // respected: too low opens the balance dialog, otherwise
                                        // repairSign runs for that day.
                                        if (GoodsNumManager.getInstance().getNumOfType100() < bean.getGoldCoin()) {
                                            AppUtils.showBalanceInsufficientDialog(SignInDialog.this.getContext());
                                        } else {
                                            presenter.repairSign(bean.getGoodsDays());
                                            LoadingDialog.showLoading(SignInDialog.this.getContext());
                                        }
                                    }
                                }).show();
                                break;
                        }
                    }
                });

                // Same expiry rule as the result dialogs: types 3, 4, 6 and 7 show the formatted
                // expiry with "x", and the rest hide the field.
                if (bean.getGoodsType() == 3 || bean.getGoodsType() == 4 || bean.getGoodsType() == 6 || bean.getGoodsType() == 7) {
                    String time = TimeUtils.formatExpireTime(bean.getGoodsExpirationTime());
                    SpannableString timeBuilder = PriceTextUtils.setRelativeSizeSpanFrom(time, 0.9f, PriceTextUtils.getLastNonDigitIndex(time));
                    binding.tvGoodsPrescription.setText(TextUtils.concat("x", timeBuilder));
                    binding.tvGoodsPrescription.setVisibility(View.VISIBLE);
                } else {
                    binding.tvGoodsPrescription.setVisibility(View.GONE);
                }
                binding.tvGoodsCount.setText("x" + bean.getGoodsCount());
            }
        }
    }

    /**
     * Accepts only a SignUserCumulativeBean tag and ignores anything else. Status 0 wires the
     * confirm to doRepairSign for the box's day threshold. Status 2 replaces the title with the
     * days still missing, e.g. a 5-day box with 3 signed days reads 5 - 3 = 2. Any other status
     * shows the dialog with its default title and no listener.
     */
    public final void onTreasureBoxClick(Object extra) {
        if (extra == null) return;
        if (!(extra instanceof DailySignInfoBean.SignUserCumulativeBean)) return;
        DailySignInfoBean.SignUserCumulativeBean bean = (DailySignInfoBean.SignUserCumulativeBean) extra;
        DailySignDialog dialog = new DailySignDialog(getContext());
        dialog.setCumulativeBean(bean);
        dialog.setContent("累签奖励");
        dialog.setTitle("领取奖励");
        switch (bean.getTreasureBoxStatus()) {
            case 0:
                dialog.setListener(new DailySignDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        presenter.doRepairSign(bean.getSignDays());

                        LoadingDialog.showLoading(getContext());
                    }
                });

                break;
            case 2:
                dialog.setTitleColor(R.color.c_242323);
                TextView view = dialog.getTitleView();
                DrawableBuilder.create().setSolidColorRes(R.color.c_ffffff).buildDrawable(view);

                // Needs signInfo from an earlier answer; the tag only exists after one, because
                // updateTreasureBoxes sets it from the same answer.
                int totalDay = signInfo.getSignTotal();
                dialog.setTitle(String.format("再签到%d天可以领取奖励", bean.getSignDays() - totalDay));
                break;
        }
        dialog.show();
    }
}
