package app.overlay;

import android.animation.ValueAnimator;

/**
 * Applies each value of the edge-snap animation to the logo, which its window clips half away
 */
public final class LogoPositionUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final FloatingLogo floatingLogo;

    public LogoPositionUpdater(FloatingLogo logo) {
        this.floatingLogo = logo;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Updates that arrive with no logo view are dropped.
        if (floatingLogo.logoView != null) {
            // Needs Integer values from an ofInt animator; a Float would throw here.
            floatingLogo.logoView.setTranslationX((Integer) animation.getAnimatedValue());
        }
    }
}
