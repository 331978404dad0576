package app.speedmenu;

import app.overlay.FloatingLogo;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.joke.speedmenu.widget.SpeedMenu.SpeedMenuControlLayout;

public final class SpeedMenuLifecycle implements Application.ActivityLifecycleCallbacks {
    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        if (SpeedMenuState.GetInstance().blockedActivities.contains(activity.getClass().getName())) {
            activity.finish();
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        SpeedMenuState.GetInstance().currentActivity = null;
        if (SpeedMenuState.GetInstance().floatingMenu != null) {
            FloatingLogo floatingLogo = SpeedMenuState.GetInstance().floatingMenu;
            if (floatingLogo.attached) {
                try {
                    try {
                        if (floatingLogo.attached) {
                            floatingLogo.windowManager.removeViewImmediate(floatingLogo.controlLayout);
                        }
                        floatingLogo.attached = false;
                    } catch (IllegalArgumentException | IllegalStateException | NullPointerException e) {
                        floatingLogo.attached = false;
                        e.printStackTrace();
                    }
                } catch (Throwable t) {
                    floatingLogo.attached = false;
                    throw t;
                }
            }
            floatingLogo.activityContext = null;
            if (floatingLogo.controlLayout != null) {
                SpeedMenuControlLayout.instance = null;
            }
            floatingLogo.controlLayout = null;
            floatingLogo.windowManager = null;
            floatingLogo.layoutParams = null;
            floatingLogo.logoView = null;
            SpeedMenuState.GetInstance().floatingMenu = null;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        SpeedMenuState.GetInstance().currentActivity = null;
        SpeedMenuState.GetInstance().currentActivity = activity;
        if (SpeedMenuState.GetInstance().floatingMenu == null && SpeedMenuState.GetInstance().menuEnabled) {
            SpeedMenuState.GetInstance().floatingMenu = new FloatingLogo(activity);
            SpeedMenuState.GetInstance().floatingMenu.attachToWindow();
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }
}
