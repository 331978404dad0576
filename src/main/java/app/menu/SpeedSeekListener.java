package app.menu;

import app.lookup.NativeSpeedHelper;

import android.content.Context;
import android.widget.SeekBar;
import android.widget.TextView;

import com.joke.speedmenu.widget.SpeedMenu.SpeedMenuLayout;

/**
 * 回调方法，speed value = progress + 1
 */
public final class SpeedSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final SpeedMenuLayout menuLayout;
    public final TextView progressLabel;

    @Override
    public final void onProgressChanged(SeekBar progress, int speed, boolean tracking) {
        if (tracking) {
            int speed_f = speed + 1;
            menuLayout.speedLevel = speed_f;

            String displayText = NativeSpeedHelper.xorDecode("", "") + speed_f;
            progressLabel.setText(displayText);

            // Progress 0 toggles the flag, any other value switches it on
            if(speed == 0)
                menuLayout.speedEnabled = !menuLayout.speedEnabled;
            else
                menuLayout.speedEnabled = true;
            menuLayout.applySpeed();
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    public SpeedSeekListener(SpeedMenuLayout layout, TextView view, Context context) {
        this.menuLayout = layout;
        this.progressLabel = view;
    }
}
