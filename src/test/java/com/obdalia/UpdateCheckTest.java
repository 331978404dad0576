/*
 * Tests the two update checks that MainActivity starts against the local update server, and calls
 * the two dialog builders directly. A fresh server per test answers from its data file, and pump
 * waits for as many dialogs as each case expects before the asserts. The helpers walk a dialog's
 * view tree for views of a type or for an exact text, which is how one dialog is told apart from
 * the other.
 */
package com.obdalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.speedmenu.SpeedMenuState;

import com.hs.recue.police.army.cop.MainActivity;
import com.hs.recue.police.army.cop.StartApp;
import com.sun.net.httpserver.HttpServer;
import com.talvetia.dFour;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import updateserver.UpdateServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // The state singleton is static, so it is cleared before each test.
        SpeedMenuState.instance = null;
        // Each test gets its own server on a free port, and the stop(0) after the test frees it at
        // once.
        server = UpdateServer.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Walks the tree depth first, a parent before its children, so the first Button found is the
     * first in the layout; the given list is filled and returned.
     */
    private static <T extends View> List<T> views(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
        return found;
    }

    /**
     * Gives the first shown dialog holding a TextView with exactly this text, or null when no
     * dialog has one.
     */
    private static Dialog dialogWithText(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            for (TextView view : views(dialog.getWindow().getDecorView(), TextView.class, new ArrayList<>())) {
                if (view.getText().toString().equals(text)) {
                    return dialog;
                }
            }
        }
        return null;
    }

    @Test
    public void newerVersionShowsToastAndUpdateDialog() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Two dialogs are expected, one from each check, since the app's version code is below the
        // server's latest.
        StartApp.pump(2);
        assertEquals("A new version is available", ShadowToast.getTextOfLatestToast());
        assertTrue(dialogWithText("Update available").isShowing());
    }

    @Test
    public void upToDateAppShowsNothing() throws Exception {
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        // versionCode 19 makes the server answer hasNewVersion false to both checks, as long as
        // the data's latest is 19 or lower.
        shadowOf(packageManager).getInternalMutablePackageInfo("com.hs.recue.police.army.cop").versionCode = 19;
        Robolectric.buildActivity(MainActivity.class).setup();
        // Only one dialog is waited for although none should come, so the loop runs all its rounds
        // before the asserts.
        StartApp.pump(1);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void secondCheckShowsDialogWithoutCloseButtonWhenItCannotClose() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        StartApp.pump(2);
        Dialog dialog = dialogWithText("New version 4.2.15");
        List<Button> buttons = views(dialog.getWindow().getDecorView(), Button.class, new ArrayList<>());
        // The second button is Close; it stays in the layout as INVISIBLE, so it still takes up
        // its space.
        assertEquals("Close", buttons.get(1).getText().toString());
        assertEquals(View.INVISIBLE, buttons.get(1).getVisibility());
    }

    @Test
    public void updateButtonOpensModLinkOnlyWithCallback() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        JSONObject json = new JSONObject().put("title_cor", "#FFFFFF").put("content_cor", "#CCCCCC")
                .put("button_cor", "#4CAF50").put("button_link", "https://updates.example/download")
                .put("modtitle", "Mod");
        // The same JSON is reused with callbackhm replaced each round: true must lead to a link
        // built for the mod page, false to the plain download link.
        for (boolean callback : new boolean[] {true, false}) {
            upD.show(activity, json.put("callbackhm", callback), "com.hs.recue.police.army.cop");
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The first button in the tree is the update button; clicking it starts an activity
            // whose data is the link.
            views(dialog.getWindow().getDecorView(), Button.class, new ArrayList<>()).get(0).performClick();
            String link = shadowOf(activity).getNextStartedActivity().getDataString();
            // The link is the assert message, so a failure shows what was opened.
            assertTrue(link, callback ? link.startsWith("modupdate://starthm/detail?title=Mod&")
                    : link.equals("https://updates.example/download"));
        }
    }

    @Test
    public void answerMissingAColourOrKeySkipsTheDialogsWithoutACrash() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Only the two text colours are given, so both builders meet missing keys; the test
        // expects neither to throw or show a dialog.
        JSONObject json = new JSONObject().put("title_cor", "#FFFFFF").put("content_cor", "#CCCCCC");
        upD.show(activity, json, "com.hs.recue.police.army.cop");
        dFour.show(activity, json, true);
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }
}
