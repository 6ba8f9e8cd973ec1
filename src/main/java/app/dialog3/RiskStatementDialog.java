/*
 * Shows the user-agreement and privacy consent dialog and records acceptance in SpUtils under
 * ADOPT_KEY. show10 skips the dialog and calls onAgree at once when acceptance is already stored.
 * Otherwise it shows the dialog on the current activity after a 300 ms delay. onBeforeShow builds
 * the body text with two tappable links, which the warm-tip variant replaces with plainer text,
 * and accept routes the two buttons to the RiskCallback.
 */
package app.dialog3;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.branebex.kuoquan.R;

import app.core.ActivityLifecycleTracker;
import app.dialog2.PreShowDialog;
import app.util.ClickUtils;
import app.util.Logger;
import app.util.ObservableUtils;
import app.util.RoomNavigator;
import app.util.SpUtils;
import app.binding.RksStatementDialogBinding;

import io.reactivex.functions.Consumer;

import androidx.annotation.NonNull;

public class RiskStatementDialog extends PreShowDialog<RksStatementDialogBinding> implements Consumer<View> {
    public static final String FIRST_OPEN_APP_KEY = "RISKSTATEMENTDIALOG_FIRST_OPEN_APP";
    public static final String ADOPT_KEY = "RISK_STATEMENT_DIALOG_IS_ADOPT";
    /**
     * Must be set before a button is tapped, because accept calls it without a null check.
     */
    public RiskCallback callback;
    /**
     * Read in onBeforeShow and passed to onRefuse, so the caller can tell the warm-tip variant
     * from the first prompt.
     */
    public boolean warmTip;

    public RiskStatementDialog(@NonNull Context context) {
        super(context);
    }


    public static void show10(RiskCallback listener) {
        boolean adopt = SpUtils.getInstance().getBoolean(ADOPT_KEY);
        if (adopt) {
            Logger.logWithTag("SplashActivity__", "用户已经同意了协议，无需再次弹窗用户协议");
            // Runs synchronously on the calling thread, before show10 returns.
            listener.onAgree();
        } else {
            try {
                // If no activity is current when the delayed task runs, nothing is shown and the
                // callback is never called. The catch covers only the scheduling, because the
                // Runnable runs later.
                ObservableUtils.runDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Activity activity = ActivityLifecycleTracker.getInstance().getCurrentActivity();
                        if (activity != null) {
                            RiskStatementDialog dialog = new RiskStatementDialog(activity);
                            dialog.setCallback(listener);
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.show();
                        }
                    }
                }, 300L);

            } catch (Throwable e) {
                Logger.log(e.toString());
                e.printStackTrace();
            }

        }
    }


    @Override
    public void onBeforeShow() {
        ClickUtils.setClickListener(binding.tvCancel, this);
        ClickUtils.setClickListener(binding.tvConfirm, this);


        String text = app.util.AppUtils.getStringRes(R.string.text_risk_tips);
        String text2 = app.util.AppUtils.getStringRes(R.string.text_risk_tips_2);
        SpannableStringBuilder sb = new SpannableStringBuilder(text);
        // Each link span runs from the length recorded before its append to the length after it,
        // so it covers exactly the appended bracketed title.
        int start = sb.length();
        sb.append("《用户协议》");

        // Opens the user agreement URL in a web view; updateDrawState drops the default underline
        // and keeps the rest of the link styling.
        ClickableSpan clickableSpanItem = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                RoomNavigator.openWebView(getContext(), app.util.AppUtils.getStringRes(R.string.url_user_agree));
            }
        };

        sb.setSpan(clickableSpanItem, start, sb.length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
        //根据id 得到对应的颜色设置到指定位置
        sb.setSpan(new ForegroundColorSpan(app.util.AppUtils.getColor2(R.color.c_0057ff)), start, sb.length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);

        sb.append("和");
        start = sb.length();
        // The trailing newline falls inside this span range, so it also gets the link and color
        // spans.
        sb.append("《隐私政策》\n");


        clickableSpanItem = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                RoomNavigator.openWebView(getContext(), app.util.AppUtils.getStringRes(R.string.url_private_agree));
            }
        };

        sb.setSpan(clickableSpanItem, start, sb.length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
        sb.setSpan(new ForegroundColorSpan(app.util.AppUtils.getColor2(R.color.c_0057ff)), start, sb.length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
        sb.append(text2);
        binding.tvContextContent.setText(sb);
        // Without LinkMovementMethod the ClickableSpans would be drawn but would not receive taps.
        binding.tvContextContent.setMovementMethod(LinkMovementMethod.getInstance());

        // The warm-tip variant replaces the linked text with plain text, so it has no tappable
        // links.
        if (warmTip) {
            binding.tvTitle.setText("温馨提示");
            binding.tvContextContent.setText("扩圈会将您的信息用于提供服务和改善体验，我们将全力保障您的信息安全，请同意后使用。\n" +
                    "若您不同意本隐私政策，很遗憾我们将无法为您提供服务。");
            binding.tvConfirm.setText("同意并继续使用");
            binding.tvCancel.setText("退出应用 >");
        }

    }

    @Override
    public void accept(View view) throws Exception {
        int id = view.getId();
        // Refusing stores nothing, so the next show10 shows the dialog again.
        if (id == R.id.id_tv_cancel) {
            callback.onRefuse(callback, warmTip);
            dismiss();
        } else if (id == R.id.id_tv_confirm) {
            // Stored before onAgree so that later show10 calls skip the dialog; dismiss follows
            // the callback.
            SpUtils.getInstance().putBoolean(ADOPT_KEY, true);
            callback.onAgree();
            dismiss();
        }
    }

    @Override
    public RksStatementDialogBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return RksStatementDialogBinding.inflate(inflater, parent, false);
    }

    public void setWarmTip(boolean b) {
        this.warmTip = b;
    }

    public void setCallback(RiskCallback listener) {
        this.callback = listener;
    }


    public interface RiskCallback {
        void onAgree();

        void onRefuse(RiskCallback listener, boolean tip);
    }
}
