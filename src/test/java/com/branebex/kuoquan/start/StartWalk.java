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

import app.cache.DbManager;
import bindphone.BindPhoneLoginCodeFragment;
import bindphone.PhoneLoginFragment;
import devserver.DevServer;

/**
 * The start command's walk behind the signature check (RunApp runs it with StartApp): the launcher
 * as Android starts it, the agreement, the nav list, login without a stored session, home after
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
            System.out.println("-- The user agrees; the splash asks the host for the nav list");
            agreement.findViewById(R.id.id_tv_confirm).performClick();
            StartPath.waitFor(() -> !DbManager.getInstance().getDaoSession().getHostUrlDataDao().loadAll().isEmpty());
            if (ShadowDialog.getLatestDialog() != agreement && ShadowDialog.getLatestDialog().isShowing()) {
                System.out.println("-- No nav list was stored before this start (no bundled list in this checkout):");
                dialog(ShadowDialog.getLatestDialog());
            }

            System.out.println("-- Second start: the stored nav list; no session is stored, so login opens");
            Robolectric.buildActivity(SplashActivity.class, launch).setup().visible();
            PhoneLoginActivity_A login = (PhoneLoginActivity_A) StartPath.openNext(PhoneLoginActivity_A.class);
            screen(login, "login");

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

    static void dialog(Dialog dialog) {
        System.out.println("Dialog " + dialog.getClass().getName());
        RunApp.dump(dialog.getWindow().getDecorView(), "  ");
    }
}
