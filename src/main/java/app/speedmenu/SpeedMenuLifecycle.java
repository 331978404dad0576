package app.speedmenu;

import app.overlay.FloatingLogo;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.joke.speedmenu.widget.SpeedMenu.SpeedMenuControlLayout;

public final class SpeedMenuLifecycle implements Application.ActivityLifecycleCallbacks {
    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        if (SpeedMenuState.getInstance().blockedActivities.contains(activity.getClass().getName())) {
            activity.finish();
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        SpeedMenuState.getInstance().currentActivity = null;
        if (SpeedMenuState.getInstance().floatingMenu != null) {
            FloatingLogo floatingLogo = SpeedMenuState.getInstance().floatingMenu;
            if (floatingLogo.attached) {
                try {
                    floatingLogo.windowManager.removeViewImmediate(floatingLogo.controlLayout);
                } catch (IllegalArgumentException | IllegalStateException | NullPointerException e) {
                    e.printStackTrace();
                } finally {
                    floatingLogo.attached = false;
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
            SpeedMenuState.getInstance().floatingMenu = null;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        SpeedMenuState.getInstance().currentActivity = activity;
        if (SpeedMenuState.getInstance().floatingMenu == null && SpeedMenuState.getInstance().menuEnabled) {
            SpeedMenuState.getInstance().floatingMenu = new FloatingLogo(activity);
            SpeedMenuState.getInstance().floatingMenu.attachToWindow();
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
