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
    public String linkText1;
    public String link1;
    public String linkText2;
    public String link2;
    public String linkText3;
    public String link3;
    public String linkText4;
    public String link4;
    public String encodedValue11;
    public boolean menuEnabled;

    public SpeedMenuState() {
        this.blockedActivities = new ArrayList();
        this.encodedValue1 = NativeSpeedHelper.xorDecode("", "");
        this.encodedValue2 = NativeSpeedHelper.xorDecode("", "");
        this.linkText1 = NativeSpeedHelper.xorDecode("", "");
        this.link1 = NativeSpeedHelper.xorDecode("", "");
        this.linkText2 = NativeSpeedHelper.xorDecode("", "");
        this.link2 = NativeSpeedHelper.xorDecode("", "");
        this.linkText3 = NativeSpeedHelper.xorDecode("", "");
        this.link3 = NativeSpeedHelper.xorDecode("", "");
        this.linkText4 = NativeSpeedHelper.xorDecode("", "");
        this.link4 = NativeSpeedHelper.xorDecode("", "");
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
