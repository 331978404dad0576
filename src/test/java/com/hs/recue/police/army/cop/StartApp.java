/*
 * Drives the launch path the manifest declares and writes what it shows to standard output. It
 * starts the local update server, builds the activity named by the package's launch intent, runs
 * it to resumed and waits for the update dialogs. It then attaches the floating menu, taps the
 * logo and prints the menu again, each view tree cut down to visible text and logo sizes.
 */
package com.hs.recue.police.army.cop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.speedmenu.SpeedMenuState;
import app.speedmenu.UpdateTask;

import com.sun.net.httpserver.HttpServer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import updateserver.UpdateServer;

/**
 * Starts the app under Robolectric as a user would, and prints what the screen shows (see README).
 * Not a test: the test command does not run it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The server starts first because it sets the update.endpoint property before setup begins
        // the update checks.
        HttpServer server = UpdateServer.start();
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        // The launcher activity is looked up from the manifest rather than named here, so the run
        // follows whatever the manifest declares.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
        Activity activity = controller.get();
        // The host's part: the window service that FloatingLogo asks for under a hidden name
        ShadowContextImpl baseContext = Shadow.extract(activity.getBaseContext());
        baseContext.setSystemService("", activity.getWindowManager());
        // setup runs create, start and resume, so MainActivity starts its two update checks here.
        controller.setup();
        System.out.println("Launcher activity: " + activity.getClass().getName() + ", title: " + activity.getTitle());
        // Waits for up to two dialogs, one for each check, before the server goes away.
        pump(2);
        // stop(0) closes the server at once, without waiting for open exchanges.
        server.stop(0);
        // getTextOfLatestToast gives null when no toast has been shown.
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            System.out.println("Dialog:");
            print(dialog.getWindow().getDecorView(), "  ");
        }

        // The menu config's URL is hidden, so its fetch stops at new URL(""): post what it would post next
        new Handler(Looper.getMainLooper()).post(new UpdateTask(null, 0));
        // Idling runs the posted task, which attaches the menu to the window.
        shadowOf(Looper.getMainLooper()).idle();
        View menu = SpeedMenuState.getInstance().floatingMenu.controlLayout;
        System.out.println("Floating menu attached: " + menu.isAttachedToWindow());
        print(menu, "  ");
        View logo = SpeedMenuState.getInstance().floatingMenu.logoView;
        // The same point for down and up stays within the touch slop, so this is a tap that shows
        // the menu panel.
        logo.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        logo.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        // Runs anything the tap posted before the tree is printed again.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("After a tap on the logo:");
        print(menu, "  ");
    }

    // Runs the main looper past the delays until the update checks have answered, or 5 s have passed
    public static void pump(int dialogs) throws InterruptedException {
        // Each round gives 100 ms of looper time and 50 ms of real sleep: the sleep lets the
        // checks' background work answer, and the idle runs what they post to the main thread. The
        // loop stops once the wanted number of dialogs is shown.
        for (int i = 0; i < 100 && ShadowDialog.getShownDialogs().size() < dialogs; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    private static void print(View view, String indent) {
        // A hidden or gone view is skipped together with its whole subtree, so the closed menu
        // panel prints nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons are TextViews, so they print with their text under the Button name.
        if (view instanceof TextView) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view instanceof ImageView) {
            // Images print only their size, which is in pixels once layout has run.
            System.out.println(indent + "ImageView (logo " + view.getWidth() + "x" + view.getHeight() + ")");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
