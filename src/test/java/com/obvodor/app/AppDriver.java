/*
 * Test helper that runs the app under Robolectric the way a user would. open builds activities
 * through ActivityControllers and keeps them in running. idle and waitUntil move the paused main
 * looper forward while background threads get real time, and next opens each activity the app
 * starts. settle waits on the app's OkHttp dispatcher, so answers from the BackendServer land
 * before a test reads the screen. signIn and signInKeepingSignDialog chain these steps through the
 * login screens, and screenshot writes PNG files under target.
 */
package com.obvodor.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.obvodor.app.login.mvp.ui.activity.LoginActivity;
import com.obvodor.server.BackendServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Drives the app as a phone would: launches the manifest's launcher activity, lets the main
 * looper and the HTTP calls to the backend stand-in run, and follows the activities it starts.
 */
public final class AppDriver {

    /**
     * Holds only static helpers; no instance is ever made.
     */
    private AppDriver() {
    }

    /** Starts the launcher activity that the manifest names. */
    public static Activity launch() {
        android.app.Application app = ApplicationProvider.getApplicationContext();
        // The launch intent names the activity that the manifest gives the main action and the
        // launcher category.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return open(intent);
    }

    /**
     * Creates, starts and resumes the activity that the intent names, or that the manifest's intent
     * filters pick for it (a link); a singleTask activity already running gets the intent in onNewIntent.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        android.app.Application app = ApplicationProvider.getApplicationContext();
        ActivityInfo info = resolve(app, intent);
        try {
            Class<T> type = (Class<T>) Class.forName(info.name);
            // running is static, so it outlives a test. Robolectric gives each test a new
            // Application, so controllers left from an earlier test are dropped when the first
            // one's activity belongs to another application.
            if (running.isEmpty() || running.get(0).get().getApplication() != app) {
                running.clear();
            }
            // A singleTask activity that is still open is reused: it gets the intent through
            // onNewIntent instead of a second instance being built. Every other launch mode, and
            // an activity missing from the manifest, always gets a new instance.
            if (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
                for (ActivityController<?> controller : running) {
                    if (controller.get().getClass() == type && !controller.get().isFinishing()) {
                        controller.newIntent(intent);
                        idle();
                        return (T) controller.get();
                    }
                }
            }
            // setup() takes the activity through create, start, postCreate, resume and visible;
            // the looper is then idled so the work it posted runs.
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            running.add(controller);
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            // A manifest entry whose class cannot be loaded stops the test with an exception.
            throw new IllegalStateException(e);
        }
    }

    /** The activities opened in this test's application, oldest first. */
    private static final List<ActivityController<?>> running = new ArrayList<>();

    /** The activity that the intent names, or that the manifest's intent filters pick for it. */
    private static ActivityInfo resolve(android.app.Application app, Intent intent) {
        // An explicit intent uses the manifest entry for its launchMode. A class missing from the
        // manifest gets a bare ActivityInfo holding only its name, so its launchMode stays
        // standard.
        if (intent.getComponent() != null) {
            try {
                return app.getPackageManager().getActivityInfo(intent.getComponent(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                ActivityInfo named = new ActivityInfo();
                named.name = intent.getComponent().getClassName();
                return named;
            }
        }
        // MATCH_DEFAULT_ONLY only matches intent filters that carry the default category, as
        // startActivity requires for implicit intents.
        ResolveInfo found = app.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (found == null) {
            throw new AssertionError("no activity in the manifest takes " + intent);
        }
        return found.activityInfo;
    }

    /** Runs what is due on the main looper, moving its clock on by a tenth of a second. */
    public static void idle() {
        // idleFor runs every task due within the next 100 ms of the paused looper's clock: a 50 ms
        // delayed post fires in one call, while a 500 ms one needs five.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Lets the app's requests in flight land: waits until none runs, then runs what their answers posted, until no new one starts. */
    public static void settle() {
        // The dispatcher of the app's own OkHttp client counts the calls still in flight.
        okhttp3.Dispatcher calls = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(ApplicationProvider.getApplicationContext()).okHttpClient().dispatcher();
        do { // an answer may ask for more
            // Each round waits up to 30 s for no running call, sleeps 200 ms so that answer
            // handling on background threads can post to the main looper, then runs those posts. A
            // call started by them sends the loop round again.
            if (!waitUntil(() -> calls.runningCallsCount() == 0)) {
                throw new AssertionError("requests still running");
            }
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            idle();
        } while (calls.runningCallsCount() > 0);
    }

    /** Lets the app run (main looper and background calls) until the condition holds or 30 s pass. */
    public static boolean waitUntil(BooleanSupplier condition) {
        // The deadline is wall-clock time, while the looper clock moves 100 ms per round, so app
        // timers can run well ahead of real time.
        long end = System.currentTimeMillis() + 30_000;
        // A condition that already holds returns true at once, without idling the looper.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            idle();
            try {
                // The short real sleep lets OkHttp and io threads make progress between looper
                // rounds.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is restored so the caller can still see it.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return true;
    }

    /** Waits for the next activity that the app starts and opens it; null if none is started. */
    public static Activity next() {
        android.app.Application app = ApplicationProvider.getApplicationContext();
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each started activity is opened
        // once; the one-slot array carries the intent out of the lambda.
        waitUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return started[0] == null ? null : open(started[0]);
    }

    /** The activity comes back to the front, as when the screen above it closes: paused, then resumed. */
    public static void backTo(Activity activity) {
        for (ActivityController<?> controller : running) {
            if (controller.get() == activity) {
                // pause() then resume() runs the activity's onPause and onResume. An activity not
                // opened through open only gets the idle.
                controller.pause().resume();
            }
        }
        idle();
    }

    /** A finger drawn up a view from its middle by 600 px and let go: past its end once its content is scrolled there. */
    public static void dragUp(View view) {
        long start = android.os.SystemClock.uptimeMillis();
        int x = view.getWidth() / 2;
        int y = view.getHeight() / 2;
        // The gesture is a down at the centre, twenty moves 10 ms and 30 px apart that reach 600
        // px up at 200 ms, and an up at that height at 210 ms. For a 640 px tall view the finger
        // starts at y 320 and ends at -280.
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 20; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 10, MotionEvent.ACTION_MOVE, x, y - step * 30, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 210, MotionEvent.ACTION_UP, x, y - 600, 0));
        idle();
    }

    /** On a first start's guide pages, taps into the app as a user would; false when none are shown. */
    public static boolean tapIntoApp(Activity screen) {
        View intoApp = screen.findViewById(R.id.ivIntoApp);
        // isShown also needs every ancestor visible and the view attached, so a button on a hidden
        // guide page does not count.
        if (intoApp == null || !intoApp.isShown()) {
            return false;
        }
        intoApp.performClick();
        return true;
    }

    /**
     * Signs in as a user would, then closes the day's 签到 dialog that signing in brings up (关闭), as a user
     * going on does; a screen's own dialog under it is the latest shown again.
     */
    public static void signIn(String phone) {
        // Counts every broadcast sent so far with this action; comparing with the count taken
        // before signing in lets only a new answer count.
        java.util.function.LongSupplier told = () -> shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).getBroadcastIntents()
                .stream().filter(i -> "com.obvodor.app.signstatechange".equals(i.getAction())).count(); // SignStateChangeReceiver's action
        long before = told.getAsLong();
        signInKeepingSignDialog(phone);
        String mine = "\"userId\":\"" + com.obvodor.app.usermanager.LoginInfoManager.INSTANCE.getUserId() + "\"";
        // The match is a text search of each item's toString for the user's id, adType 100 and
        // today's date in yyyy-MM-dd form.
        for (Object action : BackendServer.shared().items("uc/bizActionDaily")) { // signed today already: no dialog
            if (action.toString().contains(mine) && action.toString().contains("\"adType\":100") && action.toString().contains(java.time.LocalDate.now().toString())) {
                return;
            }
        }
        // Fails the test when no sign-state broadcast arrives within 30 s of signing in.
        if (!waitUntil(() -> told.getAsLong() > before)) {
            throw new AssertionError("no 签到 answer after signing in");
        }
        idle();
        android.app.Dialog sign = null;
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) { // none where the top screen is no USBaseActivity
            // The last showing dialog that contains rvBalance is taken as the 签到 dialog.
            sign = dialog.isShowing() && dialog.findViewById(R.id.rvBalance) != null ? dialog : sign;
        }
        if (sign == null) {
            return;
        }
        android.app.Dialog under = null;
        // Tapping tvCancle, as a user would, lets the dialog's own close code run.
        sign.findViewById(R.id.tvCancle).performClick();
        idle();
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            under = dialog.isShowing() ? dialog : under;
        }
        // After the close, ShadowDialog still reports the 签到 dialog as the latest, so the last
        // dialog still showing is made the latest again and tests can keep reading the screen's
        // own dialog through getLatestDialog.
        if (ShadowDialog.getLatestDialog() == sign && under != null) {
            ShadowDialog.setLatestDialog(shadowOf(under));
        }
    }

    /** Signs in as a user would: the phone on the login screen, then the SMS code that the stand-in sent; the answers land (the 签到 dialog stays). */
    public static void signInKeepingSignDialog(String phone) {
        // Opened by explicit intent, so sign-in works from any screen, whatever the app shows
        // first.
        LoginActivity login = open(new Intent(ApplicationProvider.getApplicationContext(), LoginActivity.class));
        ((EditText) login.findViewById(R.id.etPhone)).setText(phone);
        login.findViewById(R.id.tvGetVerificationCode).performClick();
        // The code screen is whichever activity the tap on the code button starts.
        Activity codeLogin = next();
        ((EditText) codeLogin.findViewById(R.id.etCode)).setText(BackendServer.shared().codeFor(phone));
        codeLogin.findViewById(R.id.tvLogin).performClick();
        // Both login screens finishing is the sign that sign-in went through; settle then lets the
        // requests that follow it land.
        if (!waitUntil(() -> codeLogin.isFinishing() && login.isFinishing())) {
            throw new AssertionError("sign-in did not finish");
        }
        settle();
    }

    /** Draws the activity's window into a PNG file. */
    public static File screenshot(Activity activity, String name) throws IOException {
        return screenshot(activity.getWindow().getDecorView(), name);
    }

    /** Draws the view (a dialog's window) into a PNG file. */
    public static File screenshot(View root, String name) throws IOException {
        // createBitmap rejects a zero width or height, so a view not yet laid out still yields a 1
        // by 1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Files go to a target folder under the working directory, and a file with the same name
        // is overwritten.
        File file = new File("target", name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
