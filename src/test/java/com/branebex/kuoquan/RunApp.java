package com.branebex.kuoquan;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.Map;
import org.junit.Test;
import org.junit.runners.model.InitializationError;
import org.junit.runner.notification.Failure;
import org.junit.runner.notification.RunListener;
import org.junit.runner.notification.RunNotifier;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README). 1: the real start, in a process of its own, the way Android
 * does it: the Application from the manifest, then the launcher Activity from
 * getLaunchIntentForPackage; App.onCreate's signature check refuses here and AppUtils.exitApp ends
 * that process, which this shows. 2: behind the check, with an Application that runs what
 * App.onCreate runs after the check (start.StartApp), it walks the start path (start.StartWalk):
 * splash, login when no session is stored, home after a login, printing each screen's view tree.
 */
public class RunApp {
    static final String APP = "com.branebex.kuoquan.base.application.App";
    static final String LAUNCHER = "com.branebex.kuoquan.login.activity.SplashActivity";

    static final String BEHIND_CHECK_APP = "com.branebex.kuoquan.start.StartApp";
    static final String WALK = "com.branebex.kuoquan.start.StartWalk";

    public static void main(String[] args) throws Exception {
        if (args.length > 0 && args[0].equals("--real-start")) {
            realStart(args.length > 1 ? args[1] : "target/screen.png");
            return;
        }
        System.setProperty("runapp.png", args.length > 0 ? args[0] : "target/screen.png");
        for (String name : new String[] {APP, LAUNCHER}) {
            try {
                Class.forName(name, false, RunApp.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                System.out.println("Not in the build yet: " + name + " (see compile-list.txt); nothing to start.");
                System.exit(0);
            }
        }
        // 1. The real start, in a process of its own: the signature check in App.onCreate ends
        // that process (AppUtils.exitApp calls System.exit), so it cannot share this one.
        System.out.println("== 1. Real start: the Application from the manifest, then the launcher");
        Process child = new ProcessBuilder(
                Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "-Drobolectric.usePreinstrumentedJars=false",
                "-cp", System.getProperty("java.class.path"),
                RunApp.class.getName(), "--real-start", System.getProperty("runapp.png"))
                .redirectErrorStream(true).start();
        boolean sawScreen = false;
        try (BufferedReader in = new BufferedReader(new InputStreamReader(child.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                if (line.startsWith("[Robolectric]")) {
                    continue;
                }
                sawScreen |= line.startsWith("Screen ");
                System.out.println("  | " + line);
            }
        }
        int code = child.waitFor();
        System.out.println(sawScreen
                ? "The real start showed the launcher (exit code " + code + ")."
                : "The real start ended with exit code " + code + " before any screen was shown (who called System.exit: above).");

        // 2. Behind the check: an Application that runs what App.onCreate runs after the check.
        System.out.println();
        System.out.println("== 2. Behind the check: splash, login without a stored session, home after a login");
        Class<?> walk;
        try {
            behindCheckApp = Class.forName(BEHIND_CHECK_APP).asSubclass(Application.class);
            walk = Class.forName(WALK);
        } catch (ClassNotFoundException e) {
            System.out.println("Not in the build yet: " + e.getMessage() + " (it needs App and the start screens in the build).");
            System.exit(0);
            return;
        }
        RunNotifier notifier = new RunNotifier();
        final boolean[] failed = {false};
        notifier.addListener(new RunListener() {
            @Override public void testFailure(Failure f) { failed[0] = true; f.getException().printStackTrace(); }
        });
        new BehindCheckRunner(walk).run(notifier);
        System.exit(failed[0] ? 1 : 0);
    }

    /** The real start (child process): Robolectric makes the manifest's Application, then the launcher. */
    static void realStart(String png) throws Exception {
        System.setProperty("runapp.png", png);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            // Shows who ended the process: the frames of the app on the thread that called exit.
            for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
                StackTraceElement[] st = e.getValue();
                boolean exiting = false;
                for (StackTraceElement f : st) {
                    exiting |= f.getClassName().equals("java.lang.System") && f.getMethodName().equals("exit");
                }
                if (!exiting) {
                    continue;
                }
                System.out.println("System.exit was called by:");
                for (StackTraceElement f : st) {
                    String c = f.getClassName();
                    if ((c.startsWith("com.branebex.") || c.startsWith("app.") || c.startsWith("com.zl."))
                            && !c.startsWith(RunApp.class.getName())) {
                        System.out.println("    at " + f);
                    }
                }
            }
            System.out.flush();
        }));
        System.out.println("Starting " + APP + " from the manifest ...");
        RunNotifier notifier = new RunNotifier();
        notifier.addListener(new RunListener() {
            @Override public void testFailure(Failure f) { f.getException().printStackTrace(System.out); }
        });
        new RobolectricTestRunner(Launch.class).run(notifier);
        System.exit(0);
    }

    static Class<? extends Application> behindCheckApp;

    /** Runs a test class with the Application behind the check in place of the manifest's. */
    public static class BehindCheckRunner extends RobolectricTestRunner {
        public BehindCheckRunner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected Config buildGlobalConfig() {
            return new Config.Builder(super.buildGlobalConfig()).setApplication(behindCheckApp).build();
        }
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

    public static void show(Activity activity) throws Exception {
        show(activity, null);
    }

    /** The screen with a dialog over it (centred, as its window shows it), or without one. */
    public static void show(Activity activity, android.app.Dialog dialog) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen " + activity.getClass().getName());
        dump(root, "  ");
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bmp = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        root.draw(canvas);
        if (dialog != null) {
            View d = dialog.getWindow().getDecorView();
            System.out.println("Dialog " + dialog.getClass().getName());
            dump(d, "  ");
            d.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
            d.layout(0, 0, d.getMeasuredWidth(), d.getMeasuredHeight());
            canvas.translate((480 - d.getWidth()) / 2f, (800 - d.getHeight()) / 2f);
            d.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream(System.getProperty("runapp.png"))) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + System.getProperty("runapp.png"));
    }

    public static void dump(View v, String indent) {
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
