package app.overlay;

/**
 * Where a touch on the logo began, and whether it has become a drag
 */
public final class DragState {
    public float downRawX;
    public float downRawY;
    public int startX;
    public int startY;
    /**
     * Set once movement passes touch slop; a tap needs it false.
     */
    public boolean moved;
}
