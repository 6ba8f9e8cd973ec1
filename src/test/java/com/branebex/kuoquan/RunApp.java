package com.branebex.kuoquan;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.notification.Failure;
import org.junit.runner.notification.RunListener;
import org.junit.runner.notification.RunNotifier;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): starts the app in Robolectric the way Android does, the
 * Application from the manifest and then the launcher Activity from getLaunchIntentForPackage,
 * prints the screen's view tree and writes a PNG of it.
 */
public class RunApp {
    static final String APP = "com.branebex.kuoquan.base.application.App";
    static final String LAUNCHER = "com.branebex.kuoquan.login.activity.SplashActivity";

    public static void main(String[] args) throws Exception {
        System.setProperty("runapp.png", args.length > 0 ? args[0] : "target/screen.png");
        for (String name : new String[] {APP, LAUNCHER}) {
            try {
                Class.forName(name, false, RunApp.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                System.out.println("Not in the build yet: " + name + " (see compile-list.txt); nothing to start.");
                System.exit(0);
            }
        }
        RunNotifier notifier = new RunNotifier();
        final boolean[] failed = {false};
        notifier.addListener(new RunListener() {
            @Override public void testFailure(Failure f) { failed[0] = true; f.getException().printStackTrace(); }
        });
        new RobolectricTestRunner(Launch.class).run(notifier);
        System.exit(failed[0] ? 1 : 0);
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Launch {
        @Test
        public void launch() throws Exception {
            String pkg = RuntimeEnvironment.getApplication().getPackageName();
            Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
            Class<? extends Activity> cls =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().visible().get();
            show(activity);
        }
    }

    static void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen " + activity.getClass().getName());
        dump(root, "  ");
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bmp = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        try (FileOutputStream out = new FileOutputStream(System.getProperty("runapp.png"))) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + System.getProperty("runapp.png"));
    }

    private static void dump(View v, String indent) {
        String id = "";
        if (v.getId() != View.NO_ID) {
            try { id = " @" + v.getResources().getResourceEntryName(v.getId()); }
            catch (Resources.NotFoundException e) { id = " #" + v.getId(); }
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}
