package com.joke.plugin.bmJiasu.xhook.basic;

/**
 * Stand-in for the Java side of the native speed-hook library, which is not part of this source.
 * It keeps whether its hooks were last refreshed on or off.
 */
public final class NativeHandler {
    public static final NativeHandler instance = new NativeHandler();
    public boolean hooksOn;

    public void refresh(boolean on) {
        hooksOn = on;
    }
}
