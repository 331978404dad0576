package com.safedk.android;

import android.app.Application;

/**
 * Stand-in for the ad SDK's Application class, which is not part of this source: a plain Application.
 */
public class SafeDKApplication extends Application {
}
