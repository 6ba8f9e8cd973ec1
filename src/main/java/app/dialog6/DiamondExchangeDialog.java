/*
 * A bottom-sheet dialog that turns a typed diamond count into a floored reward, shown in a gold
 * view and a wealth view. A text watcher recomputes the reward and enables the exchange button
 * once the count reaches the minimum. It also clamps the count to the held balance. onBeforeShow
 * wires the views, takes the conversion rate from global config, registers with EventBus and
 * starts a balance refresh. The presenter callbacks then hide the loading dialog and update
 * diamondBalance. A successful exchange opens ExchangeSuccessDialog and closes this one, and
 * dismiss unregisters from EventBus.
 */
package app.dialog6;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.bean.GlobalItemBean;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.userCenter.activity.GradeHeadgearActivity;
import com.branebex.kuoquan.userCenter.bean.GoodsNumInfoBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import app.binding.DialogRoomExchangeBinding;
import app.core.ActivityLifecycleTracker;
import app.dialog2.LoadingDialog;
import app.dialog2.PreShowDialog;
import app.event2.RechargeDialogClosedEvent;
import app.feature.register.ContextHolder;
import app.feature.register.ContextTypeHolder;
import app.goods.GoodsNumManager;
import app.goods.StaticResourceManager;
import app.level.LevelManager;
import app.presenter5.GoodsNumPresenter;
import app.presenter5.GoodsNumPresenter2;
import app.session.SessionManager;
import app.span.CenteredImageSpan;
import app.userpanel.GoodsNumContract;
import app.userpanel.GoodsNumContract2;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.ColorUtils;
import app.util.DrawableBuilder;
import app.util.EventBusUtils;
import app.util.NumberFormatUtils;
import app.util.RoomNavigator;
import app.util.ToastHelper;

import io.reactivex.functions.Consumer;

import androidx.annotation.NonNull;

import app.level.model.LevelItem;

public class DiamondExchangeDialog extends PreShowDialog<DialogRoomExchangeBinding>
        implements Consumer<View>,
        GoodsNumContract.GoodsNumView,
        GoodsNumContract2.GoodsNumView {

    /**
     * Exchanges must be whole multiples of this step. Both the exchange-all button and the
     * exchange button round a count down to it, e.g. 137 becomes 130.
     */
    public static final short EXCHANGE_STEP=10;


    //最低兑换钻石数量
    public int minExchangeNum = 10;
    //兑换金币的比率
    public float conversionRate = 0.7f;


    public DiamondExchangeDialog(@NonNull Context context) {
        super(context, R.style.RoomLuckDialog);
    }

    public static void showDialog(){
        Activity currentActivity = ActivityLifecycleTracker.getInstance().getCurrentActivity();
        if(currentActivity != null){
            new DiamondExchangeDialog(currentActivity).show();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        EventBusUtils.unregister(this);
    }

    @Override
    public DialogRoomExchangeBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return DialogRoomExchangeBinding.inflate(inflater, parent, false);
    }

    @Override
    public Animation getEnterAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_open_from_bottom);
    }

    @Override
    public Animation getExitAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_close_to_bottom);
    }

    /**
     * The reward for the current input, kept by the text watcher as floor(conversionRate ×
     * diamonds) and later shown in the success dialog. It is 0 whenever the field is empty or
     * zero.
     */
    public float exchangeAmount; //兑换的金额

    /**
     * The diamond count held, read by refreshBalance from GoodsNumManager's type-101 entry. The
     * watcher clamps input to it, and exchange-all rounds it down to the step.
     */
    public int diamondBalance;//当前持有钻石数量


    /**
     * onBeforeShow calls its release right after showing the loading dialog, and the balance
     * callbacks below hide that loading dialog again.
     */
    public GoodsNumContract2.GoodsNumPresenter exchangePresenter = new GoodsNumPresenter2(this);

    /**
     * Sends the exchange request from the exchange button with type 101, the same type
     * refreshBalance reads as the diamond balance.
     */
    public GoodsNumPresenter requestPresenter=new GoodsNumPresenter(this);



    @Override
    public void onBeforeShow() {
        // Registered here and unregistered in dismiss, so the two onEvent handlers get panel
        // events only between those calls.
        EventBusUtils.register(this);
        // Each click this listener receives posts a RechargeDialogClosedEvent, the same event
        // onBackPressed posts.
        setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(
                        new RechargeDialogClosedEvent(null));
            }
        });
        ClickUtils.bindClick(binding.toolBarBack, new Consumer<View>() {
            @Override
            public void accept(View v) throws Exception {
                // This dialog is dismissed before the recharge dialog opens on the current
                // activity.
                dismiss();
                //带出充值
                RechargeDialog2.showOnCurrentActivity();
            }
        });

        // A selector with a blue rounded background when selected and a translucent one otherwise.
        // The button starts unselected, and the watcher flips selected together with enabled, so
        // the colour follows whether the input reaches the minimum.
        DrawableBuilder builder = DrawableBuilder.create()
                .setRadius(8);
        builder
                .setSolidColorRes(R.color.c_0091ff)
                .selected();
        builder
                .setSolidColorRes(R.color.c_1affffff)
                .normal();
        builder.buildSelector(binding.btExchange);
        binding.btExchange.setSelected(false);

        requestPresenter=new GoodsNumPresenter(this);
        binding.etExchangeChiliNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Null or empty text resets both reward views to 0 and disables the button in the
                // else branch.
                if (s != null && !TextUtils.isEmpty(s.toString())) {
                    double chiliNum = Double.valueOf(s.toString());
                    // Zero is cleared to an empty field. That setText runs this watcher again,
                    // which then takes the empty branch.
                    if (chiliNum == 0) {
                        exchangeAmount = 0;
                        binding.etExchangeChiliNum.setText("");
                        binding.tvCanGetGoldNum.setText("0");
                        binding.tvCanGetWealthNum.setText("0");
                        binding.btExchange.setSelected(false);
                        binding.btExchange.setEnabled(false);
                    } else {
                        //兑换计算
                        exchangeAmount = (float) Math.floor(conversionRate * chiliNum);
                        //兑换后
                        binding.tvCanGetGoldNum.setText(NumberFormatUtils.formatWithThousandsSeparators(exchangeAmount, 0));
                        binding.tvCanGetWealthNum.setText(NumberFormatUtils.formatWithThousandsSeparators(exchangeAmount, 0));

                        // The reward is already set above: with the default rate 0.7, typing 25
                        // gives floor(17.5) = 17 in both views. Below the minimum of 10 the button
                        // stays disabled. A count above the balance is replaced with the balance,
                        // which runs this watcher again.
                        if (chiliNum < minExchangeNum) {
                            binding.btExchange.setSelected(false);
                            binding.btExchange.setEnabled(false);

                            if (chiliNum > diamondBalance) {
                                binding.etExchangeChiliNum.setText(String.valueOf(diamondBalance));
                            }
                        } else {
                            // At or above the minimum the button is enabled. A count above the
                            // balance is rewritten to the balance with the cursor at its end, e.g.
                            // balance 50 and input 80 leave "50". The watcher then runs again and
                            // computes the reward for 50.
                            binding.btExchange.setSelected(true);
                            binding.btExchange.setEnabled(true);

                            double parseDouble = Double.valueOf(s.toString());
                            if (parseDouble > diamondBalance) {
                                binding.etExchangeChiliNum.setText(String.valueOf(diamondBalance));
                                binding.etExchangeChiliNum.setSelection(String.valueOf(diamondBalance).length());
                            } else if (parseDouble < 0) {
                                binding.etExchangeChiliNum.setText("");
                            }
                        }
                    }
                } else {
                    exchangeAmount = 0;
                    binding.tvCanGetGoldNum.setText("0");
                    binding.tvCanGetWealthNum.setText("0");
                    binding.btExchange.setSelected(false);
                    binding.btExchange.setEnabled(false);
                }
            }
        });

        // Both views send taps to accept, which branches on the view id.
        ClickUtils.bindClick(binding.tvExchangeAll, this);
        ClickUtils.bindClick(binding.btExchange, this);
        // The rule line and the level-based rate come from global config. Without a conversion
        // proportion the line is hidden and the default rate 0.7 stays.
        GlobalItemBean globalItemBean = StaticResourceManager.getInstance().getGlobalItem();
        if (globalItemBean != null && !TextUtils.isEmpty(
                globalItemBean.wealth_level_conversion_proportion
        )){
            binding.tvExchangeRuleDesc.setVisibility(View.VISIBLE);
            // 金豆兑换 计算积分比例

            conversionRate = globalItemBean.getConversionProportionByLevel() / 100f;

            // 配置提示语
            LevelItem wealthLevel = LevelManager.getInstance().getWealthLevel(UserInfo.buildSelf().getWealthLevel());
            // With no wealth level, or level 0, the literal 无 is used as the level name.
            String levelName = "";
            if (wealthLevel != null && wealthLevel.getLevel() != 0) {
                levelName = levelName + wealthLevel.getName();
            } else {
                levelName = "无";
            }
            // The format arguments are the level name, the rate as a whole percent, a literal
            // percent sign and the minimum count. A proportion of 50 gives rate 0.5 and shows 50.
            String ruleTextContent = String.format(AppUtils.getStringRes(R.string.exchange_diamond_rule_desc),
                    levelName,
                    (int) (conversionRate * 100),
                    "%",
                    minExchangeNum);
            SpannableStringBuilder sb = new SpannableStringBuilder(ruleTextContent);
            sb.append(" ");
            // start and end bracket the placeholder text, and both spans below cover that range.
            // The image span draws the question-mark icon in its place, and the clickable span
            // makes the same range open GradeHeadgearActivity.
            int start = sb.length();
            String tag = " [icon] ";
            sb.append(tag);
            int end = sb.length();
            // 准备图标
            Drawable drawable = getContext().getDrawable(R.mipmap.ic_circle_question_mark);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

            CenteredImageSpan centeredImageSpan = new CenteredImageSpan(drawable);
            sb.setSpan(centeredImageSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Bundle bundle = new Bundle();
                    // The own user id is passed as a string under DATA_USER_ID.
                    bundle.putString("DATA_USER_ID", "" + SessionManager.getInstance().getSelfUser().userId);
                    RoomNavigator.startActivityWithBundle(getContext(), GradeHeadgearActivity.class, bundle);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.append(" ");
            binding.tvExchangeRuleDesc.setText(sb);
            // LinkMovementMethod is what lets the ClickableSpan receive taps inside the TextView.
            binding.tvExchangeRuleDesc.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            binding.tvExchangeRuleDesc.setVisibility(View.GONE);
        }

        // The loading dialog stays up until one of the presenter callbacks below dismisses it.
        LoadingDialog.getInstance(getContext()).show();
        // 刷新钻石余额
        exchangePresenter.release();
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.tv_exchange_all: {
                if(diamondBalance < minExchangeNum){
                    ToastHelper.showShortResource(R.string.diamond_less_change_failed);
                    return;
                }
                // The balance is rounded down to a multiple of EXCHANGE_STEP, e.g. 137 becomes
                // 130; a balance under the minimum is refused with a toast first. Setting the text
                // runs the watcher, which recomputes the reward and the button state.
                int balance = diamondBalance-diamondBalance%EXCHANGE_STEP;
                binding.etExchangeChiliNum.setText(String.valueOf(balance));
                // A failing setSelection is swallowed so the click still completes.
                try {
                    binding.etExchangeChiliNum.setSelection(
                            String.valueOf(balance).length());
                }catch (Exception e){

                }

            }
            break;
            case R.id.bt_exchange: {
                int exchangeNum = ColorUtils.parseInt(binding.etExchangeChiliNum.getText().toString());

                // A count off the step is not sent. The user gets a toast, the field is rounded
                // down (25 becomes 20) and the handler returns, so a second tap is needed.
                if (exchangeNum % EXCHANGE_STEP != 0){
                    ToastHelper.showShort(
                            String.format(AppUtils.getStringRes(R.string.exchange_num_must_even_d),EXCHANGE_STEP));
                    int balance = exchangeNum-exchangeNum%EXCHANGE_STEP;
                    binding.etExchangeChiliNum.setText(String.valueOf(balance));
                    try {
                        binding.etExchangeChiliNum.setSelection(
                                String.valueOf(balance).length());
                    }catch (Exception e){

                    }
                    return;
                }

                LoadingDialog.getInstance(getContext()).show();
                // Type 101 matches the entry refreshBalance reads as the diamond balance.
                requestPresenter.onGoodsNumChanged(exchangeNum,101);

            }break;
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        EventBus.getDefault().post(new RechargeDialogClosedEvent(
                null));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContextTypeHolder holder) {
        // The panel height is taken straight from the holder's type value.
        setPanelHeight(holder.type);
    }


    @Override
    public void showGoodsNum(List<GoodsNumInfoBean> list) {
        // Hides the loading dialog and applies the returned counts. The success dialog then gets
        // the reward from exchangeAmount, the spent diamonds read back from the field, the new
        // type-101 balance text and the current time.
        LoadingDialog.getInstance(getContext()).dismiss();
        AppUtils.applyGoodsNumInfoList(list);
        //显示兑换成功的弹窗
        ExchangeSuccessDialog successDialog = new ExchangeSuccessDialog(getContext());
        // Closing the success dialog also calls dismiss on this dialog, which is dismissed right
        // after the success dialog shows as well.
        successDialog.setDismissListener(new ExchangeSuccessDialog.ExchangeDismissListener() {
            @Override
            public void onDismiss() {
                dismiss();
            }
        });
        // An unparseable field leaves the spent count shown as 0.
        int exchangeNum = 0;
        try {
             exchangeNum = ColorUtils.parseInt(binding.etExchangeChiliNum.getText().toString());
        } catch (Throwable e) {
        }

        successDialog.showExchangeResult(NumberFormatUtils.formatWithThousandsSeparators(exchangeAmount, 0),
                exchangeNum + "",
                GoodsNumManager.getInstance().getNumOfType101Text()
                , System.currentTimeMillis());
        successDialog.show();
        dismiss();
    }

    @Override
    public void showGoodsCount(int count) {
        LoadingDialog.getInstance(getContext()).dismiss();

        refreshBalance();
    }

    @Override
    public void showGoodsNumList(List<GoodsNumInfoBean> list) {
        LoadingDialog.getInstance(getContext()).dismiss();
        // The list is stored before refreshBalance, so the balance reads the new counts.
        GoodsNumManager.getInstance().setGoodsList(list);
        refreshBalance();
    }

    @Override
    public void showGoodsNumError(int errorCode) {
        LoadingDialog.getInstance(getContext()).dismiss();
        // Error code 60003 gets its own fixed toast text; any other code goes to the shared
        // failure toast.
        if (errorCode == 60003) {
            ToastHelper.showShort("钻石不足，请检查");
        } else {
            AppUtils.showRequestFailedToast(errorCode);
        }

    }

    /**
     * 折叠信息面板
     */
    public final void collapseInfoPanel() {
        ViewGroup.LayoutParams lp = binding.idBottom.getLayoutParams();
        // A height of 0 hides the bottom panel; setLayoutParams is what applies the new height.
        lp.height = 0;
        binding.idBottom.setLayoutParams(lp);
    }

    public final void setPanelHeight(int height) {
        ViewGroup.LayoutParams lp = binding.idBottom.getLayoutParams();
        lp.height = height;
        binding.idBottom.setLayoutParams(lp);
    }

    /**
     * 刷新余额
     */
    public final void refreshBalance() {
        diamondBalance = GoodsNumManager.getInstance().getNumOfType101();
        binding.tvPawBalance.setText(
                NumberFormatUtils.formatWithThousandsSeparators(diamondBalance, 0));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContextHolder holder) {
        // Any ContextHolder event collapses the bottom panel to zero height.
        collapseInfoPanel();
    }


}
