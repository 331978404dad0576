/*
 * Robolectric tests of the floating speed menu: the config task attaching it, its attach on resume
 * and removal on pause, logo taps, drags and the edge snap, the seek bar's effect on the native
 * handler, and the link buttons. Each test starts from cleared singletons and a native side
 * already marked as loaded and running. The helpers build a resumed activity whose base context
 * serves the window manager, and send synthetic touches to a view.
 */
package app.speedmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import app.lookup.NativeSpeedHelper;
import app.nativehook.NativeSpeedController;
import app.overlay.FloatingLogo;

import com.joke.plugin.bmJiasu.xhook.call.NativeHandler;
import com.joke.speedmenu.widget.SpeedMenu.SpeedMenuControlLayout;
import com.joke.speedmenu.widget.SpeedMenu.SpeedMenuLayout;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;

@RunWith(RobolectricTestRunner.class)
public class SpeedMenuTest {

    @Before
    public void resetState() {
        // Both singletons are static, so without clearing them a test would reuse the state and
        // layout of the one before.
        SpeedMenuState.instance = null;
        SpeedMenuControlLayout.instance = null;
        // The native library's name is hidden: begin behind its load
        NativeSpeedHelper.initialized = true;
        NativeSpeedController.nativeLoaded = true;
        // Marking the hooks as running lets the seek bar test see progress 0 turn them off.
        NativeHandler.instance.allStart();
    }

    // A resumed activity whose base context answers the hidden window service name, as the host does
    private static ActivityController<Activity> resumedActivity() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class);
        ShadowContextImpl baseContext = Shadow.extract(controller.get().getBaseContext());
        // Registering before setup puts the service in place by the time resume builds the
        // overlay.
        baseContext.setSystemService("", controller.get().getWindowManager());
        // setup runs create, start and resume, and resume is what attaches the menu when
        // menuEnabled is set.
        return controller.setup();
    }

    private static FloatingLogo menuOverResumedActivity() {
        // menuEnabled has to be set before the activity resumes, since the menu is attached on
        // resume.
        SpeedMenuState.getInstance().menuEnabled = true;
        resumedActivity();
        return SpeedMenuState.getInstance().floatingMenu;
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time, event time and meta state of 0 are enough here; the drag test's 100 and 50
        // offsets come from the difference of these x and y values.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void menuConfigTaskAttachesTheMenu() {
        resumedActivity();
        // Without menuEnabled the resume creates no menu.
        assertNull(SpeedMenuState.getInstance().floatingMenu);
        new Handler(Looper.getMainLooper()).post(new UpdateTask(null, 0));
        // Idling runs the posted task, and the asserts after it show that running it sets
        // menuEnabled and attaches the menu.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SpeedMenuState.getInstance().menuEnabled);
        assertTrue(SpeedMenuState.getInstance().floatingMenu.controlLayout.isAttachedToWindow());
    }

    @Test
    public void menuIsAttachedOnResumeAndRemovedOnPause() {
        SpeedMenuState.getInstance().menuEnabled = true;
        ActivityController<Activity> controller = resumedActivity();
        SpeedMenuControlLayout layout = SpeedMenuState.getInstance().floatingMenu.controlLayout;
        assertTrue(layout.isAttachedToWindow());
        // Pausing takes the view out of the window and clears both the state's menu and the static
        // layout reference.
        controller.pause();
        assertFalse(layout.isAttachedToWindow());
        assertNull(SpeedMenuState.getInstance().floatingMenu);
        assertNull(SpeedMenuControlLayout.instance);
    }

    @Test
    public void logoTapsToggleTheMenuDragsMoveTheWindowAndItSnapsToTheEdge() {
        FloatingLogo logo = menuOverResumedActivity();
        SpeedMenuControlLayout layout = logo.controlLayout;
        View logoView = logo.logoView;
        // A down and an up at the same point never pass the touch slop, so this is a tap that
        // opens the menu; the next pair closes it.
        touch(logoView, MotionEvent.ACTION_DOWN, 10, 10);
        touch(logoView, MotionEvent.ACTION_UP, 10, 10);
        assertTrue(layout.menuShown);
        assertEquals(View.VISIBLE, layout.menuLayout.getVisibility());
        touch(logoView, MotionEvent.ACTION_DOWN, 10, 10);
        touch(logoView, MotionEvent.ACTION_UP, 10, 10);
        assertFalse(layout.menuShown);

        // The test reads x and y from this object after the drag, so it relies on the listener
        // editing the same params that the view holds.
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) layout.getLayoutParams();
        int startX = params.x;
        int startY = params.y;
        touch(logoView, MotionEvent.ACTION_DOWN, 10, 10);
        // A move of 100 by 50 passes the slop, so the window moves and the following up leaves the
        // menu closed.
        touch(logoView, MotionEvent.ACTION_MOVE, 110, 60);
        touch(logoView, MotionEvent.ACTION_UP, 110, 60);
        assertEquals(startX + 100, params.x);
        assertEquals(startY + 50, params.y);
        assertFalse(layout.menuShown);

        // Nearer the left side: 3 s after the touch the logo slides half its width out to the left
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After 2 s the snap, queued 3 s after the up, has not run yet, so the logo is still fully
        // in view.
        assertEquals(0f, logoView.getTranslationX(), 0f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // A zero width would let the next assert pass for an unlaid logo, so a real width is
        // checked first.
        assertTrue(logoView.getWidth() > 0);
        // By 4 s the snap has run and its animation has ended at minus half the width: a logo 96
        // px wide would end at -48.
        assertEquals(-logoView.getWidth() / 2f, logoView.getTranslationX(), 0f);
    }

    @Test
    public void seekBarSetsTheSpeedAndProgressZeroSwitchesItOff() {
        SpeedMenuLayout menu = menuOverResumedActivity().controlLayout.menuLayout;
        TextView label = (TextView) menu.getChildAt(0);
        SeekBar seekBar = (SeekBar) menu.getChildAt(1);
        // Calling the listener directly skips touch handling on the bar, and fromUser is true as
        // for a drag by the user.
        SeekBar.OnSeekBarChangeListener listener = shadowOf(seekBar).getOnSeekBarChangeListener();
        // Progress 4 gives level 5: the label shows 5 and the handler's speed becomes 5.0.
        listener.onProgressChanged(seekBar, 4, true);
        assertEquals("5", label.getText().toString());
        assertTrue(menu.speedEnabled);
        assertEquals(5.0f, NativeHandler.instance.speed, 0f);
        // Progress 0 turns the speed off, which stops the hooks and sets the speed back to 1.0.
        listener.onProgressChanged(seekBar, 0, true);
        assertFalse(menu.speedEnabled);
        assertFalse(NativeHandler.instance.hooksRunning);
        assertEquals(1.0f, NativeHandler.instance.speed, 0f);
    }

    @Test
    public void seekBarWithoutTheNativeLibraryLeavesTheSpeedOff() {
        // With both flags cleared the load must be tried again; the test expects initialized to
        // stay false, while the label still shows 5.
        NativeSpeedHelper.initialized = false;
        NativeSpeedController.nativeLoaded = false;
        SpeedMenuLayout menu = menuOverResumedActivity().controlLayout.menuLayout;
        SeekBar seekBar = (SeekBar) menu.getChildAt(1);
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 4, true);
        assertEquals("5", ((TextView) menu.getChildAt(0)).getText().toString());
        assertFalse(NativeSpeedHelper.initialized);
    }

    @Test
    public void linkButtonsOpenTheirLinks() {
        SpeedMenuState state = SpeedMenuState.getInstance();
        state.link1 = "https://links.example/0";
        state.link2 = "https://links.example/1";
        state.link3 = "https://links.example/2";
        state.link4 = "https://links.example/3";
        FloatingLogo logo = menuOverResumedActivity();
        // The link intents start from the activity the logo was built for, so that activity's
        // shadow records them.
        Activity activity = (Activity) logo.activityContext;
        for (int link = 0; link < 4; link++) {
            // Buttons begin at child 2, after the label and the seek bar, and each one must open
            // its own link in order.
            logo.controlLayout.menuLayout.getChildAt(2 + link).performClick();
            assertEquals("https://links.example/" + link, shadowOf(activity).getNextStartedActivity().getDataString());
        }
    }
}
