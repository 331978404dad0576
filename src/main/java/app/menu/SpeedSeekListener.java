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
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            int speed = progress + 1;
            menuLayout.speedLevel = speed;

            String displayText = NativeSpeedHelper.xorDecode("", "") + speed;
            progressLabel.setText(displayText);

            // Progress 0 toggles the flag, any other value switches it on
            if(progress == 0)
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
