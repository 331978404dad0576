package com.joke.plugin.bmJiasu.xhook.call;

/**
 * Stand-in for the Java side of the native speed-hook library, which is not part of this source.
 * It keeps the speed it is given and whether its hooks run; stop ends them and returns to normal speed.
 */
public final class NativeHandler {
    public static final NativeHandler instance = new NativeHandler();
    public float speed = 1.0f;
    public boolean hooksRunning;

    public void allStart() {
        hooksRunning = true;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void stop() {
        hooksRunning = false;
        speed = 1.0f;
    }
}
