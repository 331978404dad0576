package app.overlay;

import app.lookup.NativeSpeedHelper;
import app.menu.TouchDragger;
import app.speedmenu.UpdateTask;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;

import com.joke.speedmenu.widget.SpeedMenu.SpeedMenuControlLayout;

/**
 * 悬浮按钮类
 */
public final class FloatingLogo {
    public final Handler uiHandler;  // Field for the handler related to the UI
    public ImageView logoView;        // Field for the logo ImageView
    public final int screenWidth;     // Field for the screen width
    public SpeedMenuControlLayout controlLayout;  // Field for the control layout
    public Context activityContext;   // Field for the context
    public WindowManager windowManager;  // Field for the window manager
    public final UpdateTask edgeSnapTask;  // Field for the task to manage edge snapping
    public boolean attached;          // Field to track if the view is attached
    public WindowManager.LayoutParams layoutParams;  // Field for the window layout parameters

    public FloatingLogo(Activity context) {
        // Initializing fields and setting up layout parameters
        this.logoView = null;
        this.uiHandler = new Handler(Looper.getMainLooper());
        this.edgeSnapTask = new UpdateTask(this, 2);
        this.activityContext = context;
        this.windowManager = (WindowManager) context.getSystemService(NativeSpeedHelper.xorDecode("", ""));

        // Setting up layout parameters for the window
        this.layoutParams = new WindowManager.LayoutParams();
        this.layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        this.layoutParams.format = PixelFormat.TRANSLUCENT;  // Set format to translucent
        this.layoutParams.packageName = context.getPackageName();
        this.layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        if ((context.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN) {
            this.layoutParams.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        }
        this.layoutParams.gravity = Gravity.TOP | Gravity.START;  // Gravity set to top-start

        // Getting the screen width and setting the initial layout position
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        this.screenWidth = displayMetrics.widthPixels;
        this.layoutParams.y = displayMetrics.heightPixels / 5;

        // Initialize the control layout (using the provided context)
        if (SpeedMenuControlLayout.instance == null) {
            // Double-checked locking pattern ensures thread safety and single instance
            synchronized (SpeedMenuControlLayout.class) {
                if (SpeedMenuControlLayout.instance == null) {
                    SpeedMenuControlLayout.instance = new SpeedMenuControlLayout(context);
                }
            }
        }

        // Assigning control layout and logo view
        this.controlLayout = SpeedMenuControlLayout.instance;
        this.logoView = this.controlLayout.getLogoView();  // Getting logo view from the control layout

        // If the control layout is present, set up touch listener for the logo view
        if (this.controlLayout != null) {
            DragState dragState = new DragState();
            TouchDragger touchDragger = new TouchDragger(this);
            this.logoView.setOnTouchListener(new LogoTouchListener(dragState, touchDragger, this.windowManager, this.layoutParams, this.controlLayout));
        }

        // Schedule the edge snap functionality to be posted after a delay
        this.uiHandler.postDelayed(this.edgeSnapTask, 3000);  // Post task after 3 seconds
    }

    public final void attachToWindow() {
        // Check if the view is already attached to the window
        if (this.attached) {
            // If it's already attached, update the view layout
            this.windowManager.updateViewLayout(this.controlLayout, this.layoutParams);  // Update the layout
            return;  // Exit if already attached
        }

        // Ensure the context is a valid activity and is not finishing or destroyed
        if (this.activityContext instanceof Activity &&
                (((Activity) this.activityContext).isFinishing() || ((Activity) this.activityContext).isDestroyed())) {
            return;  // Don't attach if the activity is finishing or destroyed
        }

        // Try to attach the control layout to the window manager
        try {
            // If the control layout is already attached, remove it first
            if (this.controlLayout.getParent() != null) {
                this.windowManager.removeViewImmediate(this.controlLayout);
            }

            // Add the control layout to the window manager
            this.windowManager.addView(this.controlLayout, this.layoutParams);
            this.attached = true;  // Mark as attached
        } catch (WindowManager.BadTokenException | IllegalArgumentException |
                 IllegalStateException | NullPointerException e) {
            // Handle any exceptions that may occur during the attach process
            e.printStackTrace();
        }
    }
}
