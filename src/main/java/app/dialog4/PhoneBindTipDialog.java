/*
 * Prompts the user to bind a phone number, offering a bind action or logout, plus a clickable
 * regulation title that opens a web page. The constructor registers the dialog on the event bus,
 * passes false to setDismissOnClick and disables cancelling by outside touch. onEvent dismisses it
 * whenever a BindTipDismissEvent is posted.
 */
package app.dialog4;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.login.activity.BindPhoneActivity;

import app.config2.ConfigUtils;
import app.dialog2.TwoButtonDialog;
import app.event.BindTipDismissEvent;
import app.session.SessionManager;
import app.util.AppUtils;
import app.util.EventBusUtils;
import app.util.RoomNavigator;

import androidx.annotation.NonNull;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 绑定手机提示
 */
public class PhoneBindTipDialog extends TwoButtonDialog {

    public PhoneBindTipDialog(@NonNull Context context) {
        super(context);
        EventBusUtils.register(this);
        setDismissOnClick(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void setupListeners() {
        super.setupListeners();

        // The span ranges depend on character counts. 根据 covers 0 to 2, the bracketed regulation
        // title is 19 characters and covers 2 to 21, and the rest runs from 21 to the end. Any
        // change to the text must update these indices.
        SpannableStringBuilder builder = new SpannableStringBuilder("根据" + "《移动互联网应用程序信息服务管理规定》" + "，需要绑定您的手机号");
        builder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_ffffff)), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The base call applies the default link style, after which the color is replaced
                // and the underline removed.
                super.updateDrawState(ds);
                ds.setColor(AppUtils.getColor2(R.color.c_0091ff));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                RoomNavigator.openWebView(getContext(), ConfigUtils.getConfigValue("2011wxb"));
            }
        }, 2, 21, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_ffffff)), 21, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        getExtraView().setText(builder);
        // The transparent highlight hides the press background of the span, and LinkMovementMethod
        // is what lets the ClickableSpan receive taps.
        getExtraView().setHighlightColor(Color.TRANSPARENT);
        getExtraView().setMovementMethod(LinkMovementMethod.getInstance());

        setSubtitle(AppUtils.getStringRes(R.string.go_bind));
        setConfirmListener(new OnConfirmClickListener() {
            @Override
            public void onConfirm(TwoButtonDialog dialog) {
                // 跳转绑定手机号界面
                RoomNavigator.startActivitySafely(getContext(), BindPhoneActivity.class);
            }
        });
        setTitle(AppUtils.getStringRes(R.string.login_out));
        setCancelListener(new OnCancelClickListener() {
            @Override
            public void onCancel(TwoButtonDialog dialog) {
                // Cancelling forces a logout. The confirm listener only starts BindPhoneActivity
                // and does not dismiss the dialog itself.
                SessionManager.getInstance().forceLogout(true);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BindTipDismissEvent event) {
        dismiss();
    }
}
