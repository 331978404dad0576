/*
 * Static helpers: a dp to pixel conversion passed on to NativeSpeedHelper, a check that an
 * activity is neither finishing nor destroyed, and a write of the isFirst flag to private
 * preferences.
 */
package com.talvetia;

import app.lookup.NativeSpeedHelper;

import android.app.Activity;
import android.content.Context;

public class Util {

    public static int dpToPx(Context context, float dp) {
        return NativeSpeedHelper.dpToPx(context, dp);
    }

    public static boolean isActivityRunning(Activity activity) {
        return !activity.isFinishing() && !activity.isDestroyed();
    }

    public static void setIsFirst(boolean isFirst, Context context) {
        context.getSharedPreferences("update_dialog", Context.MODE_PRIVATE).edit().putBoolean("isFirst", isFirst).apply();
    }
}
