/*
 * Base for phone-number entry screens. It holds the entered phone and the hosting login activity
 * for subclasses, and reports the page's start and end to the analytics agent under a fixed page
 * name on resume and pause.
 */
package bindphone;

import android.view.View;

import app.ui.base.BaseFragment;
import io.reactivex.functions.Consumer;

import com.umeng.analytics.MobclickAgent;
import com.branebex.kuoquan.login.activity.BasePhoneLoginActivity;

import androidx.viewbinding.ViewBinding;

public abstract class BindPhoneInputBaseFragment<T extends ViewBinding> extends BaseFragment<T> implements Consumer<View> {

    public String phone;
    public BasePhoneLoginActivity activity;

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("BindPhoneInputFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("BindPhoneInputFragment");
    }
}
