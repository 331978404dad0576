package com.obdalia;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

public class upS {

    public static void imaprocess(Context context){
        HandlerThread handlerThread = new HandlerThread("check");
        handlerThread.start();
        Handler handler = new Handler(handlerThread.getLooper());
        handler.postDelayed(new upI(context),1000);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                handlerThread.quitSafely();
            }
        },1000);
    }
}
