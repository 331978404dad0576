package com.hm.speedremoveads;

import app.lookup.NativeSpeedHelper;

import app.speedmenu.SpeedMenuLifecycle;
import app.speedmenu.SpeedMenuState;
import app.speedmenu.UpdateTask;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.safedk.android.SafeDKApplication;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONArray;

public class RMApplication extends SafeDKApplication {
    @Override
    public final void onCreate() {
        super.onCreate();
        final SpeedMenuState speedMenuState = SpeedMenuState.getInstance();
        try {
            InputStream input = getAssets().open(NativeSpeedHelper.xorDecode("", ""));
            StringBuffer stringBuffer = new StringBuffer();
            if (input != null) {
                InputStreamReader inputStreamReader = new InputStreamReader(input);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    stringBuffer.append(readLine);
                }
                input.close();
            }
            if (!TextUtils.isEmpty(stringBuffer.toString())) {
                String blockedJson = NativeSpeedHelper.xorDecode(stringBuffer.toString(), NativeSpeedHelper.xorDecode("", ""));
                JSONArray jsonArray = new JSONArray(blockedJson);
                for (int i = 0; i < jsonArray.length(); i++) {
                    speedMenuState.blockedActivities.add(jsonArray.getString(i));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        HandlerThread handlerThread = new HandlerThread(NativeSpeedHelper.xorDecode("", ""));
        handlerThread.start();
        new Handler(handlerThread.getLooper()).postDelayed(new UpdateTask(this, 1), 1000L);
        new Handler(handlerThread.getLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                handlerThread.quitSafely();
            }
        }, 1000L);
        registerActivityLifecycleCallbacks(new SpeedMenuLifecycle());
    }
}
