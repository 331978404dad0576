/*
 * Checks the app's start-up: the manifest's Application class is the one created, the state
 * singleton records the resumed activity and drops it on pause, and an activity whose class name
 * is on the blocked list is finished as soon as it is created.
 */
package com.hs.recue.police.army.cop;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.speedmenu.SpeedMenuState;

import com.hm.speedremoveads.RMApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void resetState() {
        // The singleton is static and would otherwise carry currentActivity and the blocked list
        // over from an earlier test.
        SpeedMenuState.instance = null;
    }

    @Test
    public void appStartsFromManifestAndTracksTheCurrentActivity() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof RMApplication);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertSame(controller.get(), SpeedMenuState.getInstance().currentActivity);
        controller.pause();
        assertNull(SpeedMenuState.getInstance().currentActivity);
    }

    @Test
    public void listedActivityIsFinishedOnCreation() {
        SpeedMenuState.getInstance().blockedActivities.add(MainActivity.class.getName());
        assertTrue(Robolectric.buildActivity(MainActivity.class).create().get().isFinishing());
        // A plain Activity, which is not on the list, must stay open, showing that the check goes
        // by class name.
        assertFalse(Robolectric.buildActivity(Activity.class).create().get().isFinishing());
    }
}
