/*
 * A Runnable that asks upI.check for the server's JSON and, when hasNewVersion is true, has dFour
 * show the dialog on the activity's UI thread, passing canClose, which defaults to false when
 * missing.
 */
package com.talvetia;

import android.app.Activity;
import android.content.Context;

import com.obdalia.upI;

import org.json.JSONObject;

public class upIs implements Runnable {

    private final Context context;

    public upIs(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        try {
            JSONObject json = upI.check(context);
            // A missing hasNewVersion counts as no update.
            if (json.optBoolean("hasNewVersion", false)) {
                boolean canClose = json.optBoolean("canClose", false);
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dFour.show(context, json, canClose);
                    }
                });
            }
        } catch (Exception e) {
            // a failed update check is silently ignored
        }
    }
}
