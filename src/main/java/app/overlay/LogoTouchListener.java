/*
 * Turns touches on the logo into either a move of the overlay window or a menu toggle. A down
 * records the finger's screen position and the window's x and y in the shared DragState. Moves
 * past the touch slop shift the window by the finger's offset from that start, and an up with no
 * drag flips the menu panel. TouchDragger hears every down, up and cancel, so the edge snap is
 * held off while the finger is on the logo and is queued again when it lifts.
 */
package app.overlay;

import app.menu.TouchDragger;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.joke.speedmenu.widget.SpeedMenu.SpeedMenuControlLayout;

/**
 * Dragging the logo moves the overlay window; a touch that does not move opens or closes the menu
 */
public final class LogoTouchListener implements View.OnTouchListener {
    public final DragState dragState;
    public final TouchDragger touchDragger;
    public final WindowManager windowManager;
    public final WindowManager.LayoutParams layoutParams;
    public final SpeedMenuControlLayout controlLayout;

    public LogoTouchListener(DragState state, TouchDragger dragger, WindowManager manager,
                             WindowManager.LayoutParams params, SpeedMenuControlLayout layout) {
        this.dragState = state;
        this.touchDragger = dragger;
        this.windowManager = manager;
        this.layoutParams = params;
        this.controlLayout = layout;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragState.downRawX = event.getRawX();
                dragState.downRawY = event.getRawY();
                dragState.startX = layoutParams.x;
                dragState.startY = layoutParams.y;
                dragState.moved = false;
                touchDragger.onTouchStart();
                // Returning true on down is what lets this listener receive the move and up events
                // that follow.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Raw screen coordinates are used, not view coordinates, because the view moves
                // with the window during the drag; the int cast truncates toward zero.
                int dx = (int) (event.getRawX() - dragState.downRawX);
                int dy = (int) (event.getRawY() - dragState.downRawY);
                int touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
                // Until a move first passes the slop on either axis the touch still counts as a
                // tap, for example dx 10 and dy 5 with a slop of 16; once moved is set, small
                // offsets move the window too, so dragging back to the start point does not turn
                // into a tap.
                if (!dragState.moved && Math.abs(dx) < touchSlop && Math.abs(dy) < touchSlop) {
                    return true;
                }
                dragState.moved = true;
                // Each move is measured from the start values, not added to the last one, so
                // rounding never builds up: down at (10,10) and a move to (110,60) puts the window
                // at startX+100, startY+50.
                layoutParams.x = dragState.startX + dx;
                layoutParams.y = dragState.startY + dy;
                // The new x and y take effect only once updateViewLayout is called for the
                // attached control layout.
                windowManager.updateViewLayout(controlLayout, layoutParams);
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragState.moved) {
                    // The visibility is set from menuShown, so the flag and the panel always
                    // change together.
                    controlLayout.menuShown = !controlLayout.menuShown;
                    controlLayout.menuLayout.setVisibility(controlLayout.menuShown ? View.VISIBLE : View.GONE);
                }
                // The snap is queued again after every release, whether it was a tap or a drag.
                touchDragger.onTouchEnd();
                return true;
            // A cancelled gesture never toggles the menu but still queues the snap that the down
            // step removed.
            case MotionEvent.ACTION_CANCEL:
                touchDragger.onTouchEnd();
                return true;
            default:
                return false;
        }
    }
}
