/*
 * Builds the overlay's content as one horizontal row: a 48 dp logo image, then the speed menu
 * panel, which starts hidden. menuShown starts false to match that hidden panel, and the logo's
 * touch listener flips the flag and the panel's visibility together.
 */
package com.joke.speedmenu.widget.SpeedMenu;

import app.lookup.NativeSpeedHelper;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hs.recue.police.army.cop.R;

/**
 * 悬浮窗内容：logo 与速度菜单
 */
public final class SpeedMenuControlLayout extends LinearLayout {
    public static SpeedMenuControlLayout instance;  // The layout that FloatingLogo adds to the window
    public final ImageView logoView;
    public final SpeedMenuLayout menuLayout;
    public boolean menuShown;

    public SpeedMenuControlLayout(Context context) {
        super(context);
        setOrientation(LinearLayout.HORIZONTAL);
        // Converting from dp keeps the logo at the same physical size on any screen density.
        int logoSize = NativeSpeedHelper.dpToPx(context, 48.0f);
        this.logoView = new ImageView(context);
        this.logoView.setImageResource(R.drawable.speed_logo);
        addView(this.logoView, new LinearLayout.LayoutParams(logoSize, logoSize));

        // The menu stays hidden until the logo is tapped
        this.menuLayout = new SpeedMenuLayout(context);
        this.menuLayout.setVisibility(View.GONE);
        addView(this.menuLayout);
    }

    public ImageView getLogoView() {
        return this.logoView;
    }
}
