package com.hs.recue.police.army.cop;

import android.app.Activity;
import android.os.Bundle;

import com.obdalia.upS;
import com.talvetia.imauos;

/**
 * Launcher activity: a stand-in for the game's own screen, which is not part of this source.
 * It starts both update checks, as the game's screen does.
 */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both checks run on every onCreate, so a recreated activity runs them again.
        upS.imaprocess(this);
        imauos.imaprocess(this);
    }
}
