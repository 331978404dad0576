package app.speedmenu;

import app.lookup.NativeSpeedHelper;
import app.overlay.FloatingLogo;

import android.app.Activity;

import java.util.ArrayList;

public final class SpeedMenuState {
    public static volatile SpeedMenuState instance;
    public FloatingLogo floatingMenu;
    public Activity currentActivity;
    public final ArrayList blockedActivities;
    public String encodedValue1;
    public String encodedValue2;
    public String encodedValue3;
    public String encodedValue4;
    public String encodedValue5;
    public String encodedValue6;
    public String encodedValue7;
    public String encodedValue8;
    public String encodedValue9;
    public String encodedValue10;
    public String encodedValue11;
    public boolean menuEnabled;

    public SpeedMenuState() {
        this.blockedActivities = new ArrayList();
        this.encodedValue1 = NativeSpeedHelper.xorDecode("", "");
        this.encodedValue2 = NativeSpeedHelper.xorDecode("", "");
        this.encodedValue3 = NativeSpeedHelper.xorDecode("", "");
        this.encodedValue4 = NativeSpeedHelper.xorDecode("", "");
        this.encodedValue5 = NativeSpeedHelper.xorDecode("", "");
        this.encodedValue6 = NativeSpeedHelper.xorDecode("", "");
        this.encodedValue7 = NativeSpeedHelper.xorDecode("", "");
        this.encodedValue8 = NativeSpeedHelper.xorDecode("", "");
        this.encodedValue9 = NativeSpeedHelper.xorDecode("", "");
        this.encodedValue10 = NativeSpeedHelper.xorDecode("", "");
        this.encodedValue11 = NativeSpeedHelper.xorDecode("", "");
        this.menuEnabled = false;
    }

    public static SpeedMenuState getInstance() {
        if (instance == null) {
            synchronized (SpeedMenuState.class) {
                if (instance == null) {
                    instance = new SpeedMenuState();
                }
            }
        }
        return instance;
    }
}
