package app.nativehook;

import app.lookup.NativeSpeedHelper;

import com.joke.plugin.bmJiasu.xhook.call.NativeHandler;

public final class NativeSpeedController {
    public static final NativeSpeedController defaultInstance = new NativeSpeedController();
    public static final NativeSpeedController alternateInstance = new NativeSpeedController();
    public static boolean nativeLoaded = false;

    public synchronized void startNativeHooks() {
        try {
            // Start all native hooks
            NativeHandler.instance.allStart();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public synchronized void loadNativeLibrary() {
        try {
            System.loadLibrary(NativeSpeedHelper.xorDecode("", ""));
        } catch (Throwable th) {
            th.printStackTrace();
            throw th;
        }
    }

    public synchronized boolean isNativeLoaded() {
        return nativeLoaded;
    }
    public synchronized void refreshNativeHooks() {
        if (nativeLoaded) {
            com.joke.plugin.bmJiasu.xhook.basic.NativeHandler.instance.refresh(true);
        }
    }

    public synchronized void setSpeed(float speed) {
        try {
            // Set speed through the native handler
            NativeHandler.instance.setSpeed(speed);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
