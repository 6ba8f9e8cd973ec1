package com.branebex.kuoquan.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.RunApp;
import com.branebex.kuoquan.login.activity.PhoneLoginActivity_A;
import com.branebex.kuoquan.login.activity.SplashActivity;
import com.branebex.kuoquan.main.activity.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.config2.ConfigUtils;
import bindphone.BindPhoneLoginCodeFragment;
import bindphone.PhoneLoginFragment;
import devserver.DevServer;

/**
 * The start command's walk behind the signature check (RunApp runs it with StartApp): the launcher
 * as Android starts it, the agreement, the bundled nav list, then the host's, login without a stored session, home after
 * the login and its four tabs. Each screen's view tree is printed and drawn into target/screen-*.png.
 */
// RunApp's runner sets no Application of its own here: Robolectric 4.18 takes it from @Config.
@Config(application = StartApp.class)
// drawn as on a device, so the screenshots show the screens (the legacy mode draws nothing)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartWalk {

    @Test
    public void walk() throws Exception {
        DevServer server = DevServer.startFor(RuntimeEnvironment.getApplication());
        try {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());

            System.out.println("-- First start: the launcher asks for the user agreement");
            Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().visible().get();
            screen(splash, "splash");
            // the agreement is shown 300 ms after the launch (Robolectric's clock moves only when told)
            org.robolectric.shadows.ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
            StartPath.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            Dialog agreement = ShadowDialog.getLatestDialog();
            System.setProperty("runapp.png", "target/screen-splash-agreement.png");
            RunApp.show(splash, agreement);
            System.out.println("-- The user agrees; the bundled nav list takes the splash on while it asks the host for its list;"
                    + " no session is stored, so login opens");
            agreement.findViewById(R.id.id_tv_confirm).performClick();
            PhoneLoginActivity_A login = (PhoneLoginActivity_A) StartPath.openNext(PhoneLoginActivity_A.class);
            screen(login, "login");
            StartPath.resourcesRetried(server);
            System.out.println("-- The host's nav list is in use (login_third = " + ConfigUtils.getConfigValue("login_third")
                    + "); static resources the splash asked the bundled one for are asked again on the app's retry");

            System.out.println("-- Phone 13800000000, agreement ticked, get the code");
            PhoneLoginFragment phonePage = (PhoneLoginFragment) login.bindModel;
            phonePage.binding.viewLoginAgree.toggleAgreement();
            phonePage.binding.idEtInputPhoneNum.setText("13800000000");
            phonePage.binding.tvGetCode.performClick();
            StartPath.waitFor(() -> login.binding.viewPager.getCurrentItem() == 1);
            screen(login, "login-code");

            System.out.println("-- The code the server sent (" + server.smsCode("13800000000") + ") is typed in");
            ((BindPhoneLoginCodeFragment) login.codePresenter).binding.inputContent.setText(server.smsCode("13800000000"));
            HomeActivity home = (HomeActivity) StartPath.openNext(HomeActivity.class);
            screen(home, "home");
            System.out.println("-- The other three tabs of the bottom bar");
            home.binding.rlFindCp.performClick();
            screen(home, "home-find");
            home.binding.rlMessage.performClick();
            screen(home, "home-messages");
            home.binding.rlMe.performClick();
            screen(home, "home-me");
        } finally {
            server.stop();
        }
    }

    static void screen(Activity activity, String name) throws Exception {
        if (!(activity instanceof SplashActivity)) {
            // a page turned to has slid in, and what a tab asks for a moment after it opens (the
            // room list: 500 ms) is shown
            org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        }
        StartPath.waitFor(() -> true); // the server's answers are shown
        System.setProperty("runapp.png", "target/screen-" + name + ".png");
        RunApp.show(activity);
    }
}
