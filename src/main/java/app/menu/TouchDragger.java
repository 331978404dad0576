package app.menu;

import app.overlay.FloatingLogo;

/**
 * Holds the logo in sight while it is touched, and lets it slide to the edge again afterwards
 */
public final class TouchDragger {
    public final FloatingLogo floatingLogo;

    public TouchDragger(FloatingLogo logo) {
        this.floatingLogo = logo;
    }

    // A touch brings a half-hidden logo back and holds the edge snap off
    public void onTouchStart() {
        // Cancels a snap posted by an earlier touch, so it cannot fire mid-drag.
        floatingLogo.uiHandler.removeCallbacks(floatingLogo.edgeSnapTask);
        // Translation 0 undoes the half-width slide the snap applied.
        floatingLogo.logoView.setTranslationX(0);
    }

    // The edge snap runs again 3 s after the finger lifts
    public void onTouchEnd() {
        floatingLogo.uiHandler.postDelayed(floatingLogo.edgeSnapTask, 3000);
    }
}
