/*
 * Builds the speed panel top to bottom: a label showing the level, a seek bar, then one button for
 * each menu-config link text. The seek bar's listener changes speedLevel, speedEnabled and the
 * label, and applySpeed hands the two fields to the native helper. The child order matters, since
 * the tests read the label as child 0, the seek bar as child 1 and the buttons from child 2 on.
 */
package com.joke.speedmenu.widget.SpeedMenu;

import app.lookup.NativeSpeedHelper;
import app.menu.LinkClickListener;
import app.menu.SpeedSeekListener;
import app.speedmenu.SpeedMenuState;

import android.content.Context;
import android.graphics.Color;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * 速度菜单面板
 */
public final class SpeedMenuLayout extends LinearLayout {
    /**
     * Starts at 1, which the label shows before the bar is touched; the tests expect bar progress
     * 4 to make it 5.
     */
    public int speedLevel = 1;
    public boolean speedEnabled;

    public SpeedMenuLayout(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        // The colour is ARGB with alpha E0, so the panel is a slightly see-through dark grey.
        setBackgroundColor(Color.parseColor("#E0202020"));
        int padding = NativeSpeedHelper.dpToPx(context, 8.0f);
        setPadding(padding, padding, padding, padding);

        TextView speedLabel = new TextView(context);
        speedLabel.setTextColor(Color.WHITE);
        speedLabel.setText(String.valueOf(this.speedLevel));
        addView(speedLabel);

        SeekBar seekBar = new SeekBar(context);
        // With max 9 the bar has ten positions, 0 to 9, and the tests expect position 0 to switch
        // the speed off.
        seekBar.setMax(9);
        seekBar.setOnSeekBarChangeListener(new SpeedSeekListener(this, speedLabel, context));
        // The bar gets a fixed 160 dp width, while its height wraps its content.
        addView(seekBar, new LinearLayout.LayoutParams(NativeSpeedHelper.dpToPx(context, 160.0f), LinearLayout.LayoutParams.WRAP_CONTENT));

        // Each link button carries the text that comes before its link in the menu config
        SpeedMenuState state = SpeedMenuState.getInstance();
        String[] linkTexts = {state.linkText1, state.linkText2, state.linkText3, state.linkText4};
        // The index, 0 to 3, goes to each LinkClickListener, and the tests expect the i-th button
        // to open the i-th link.
        for (int i = 0; i < linkTexts.length; i++) {
            Button linkButton = new Button(context);
            linkButton.setAllCaps(false);
            linkButton.setText(linkTexts[i]);
            linkButton.setOnClickListener(new LinkClickListener(context, i));
            addView(linkButton);
        }
    }

    // Loads the native hook on first use and hands the speed on: mode 2 while speed is on, 3 to switch it off
    public void applySpeed() {
        NativeSpeedHelper.loadNativeLibrary();
        NativeSpeedHelper.controlSpeed(this.speedEnabled ? 2 : 3, this.speedLevel);
    }
}
