package app.speedmenu;

import app.lookup.NativeSpeedHelper;
import app.overlay.FloatingLogo;
import app.overlay.LogoPositionUpdater;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;

import com.joke.speedmenu.widget.SpeedMenu.SpeedMenuControlLayout;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * Task type 0 attaches the floating menu, 1 fetches the remote configuration,
 * any other type slides the logo toward the screen edge.
 */
public final class UpdateTask implements Runnable {
    public final Object payload;
    public final int taskType;

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                if (SpeedMenuState.getInstance().currentActivity != null && SpeedMenuState.getInstance().floatingMenu == null) {
                    SpeedMenuState.getInstance().floatingMenu = new FloatingLogo(SpeedMenuState.getInstance().currentActivity);
                    SpeedMenuState.getInstance().floatingMenu.attachToWindow();
                }
                SpeedMenuState.getInstance().menuEnabled = true;
                return;
            case 1:
                try {
                    Context context = (Context) this.payload;
                    String packageName = context.getPackageName();
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);

                    URL url = new URL(NativeSpeedHelper.xorDecode("", ""));

                    // Create HttpURLConnection
                    HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                    urlConnection.setConnectTimeout(60000);
                    urlConnection.setRequestMethod(NativeSpeedHelper.xorDecode("", ""));
                    urlConnection.setDoOutput(true);

                    String jsonString = NativeSpeedHelper.xorDecode("", "") + packageName + NativeSpeedHelper.xorDecode("", "") + packageInfo.versionName + NativeSpeedHelper.xorDecode("", "") + packageInfo.versionCode + NativeSpeedHelper.xorDecode("", "");

                    OutputStream outputPost = urlConnection.getOutputStream();
                    outputPost.write(jsonString.getBytes());
                    outputPost.flush();
                    outputPost.close();

                    BufferedReader reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                    StringBuilder jsonBuilder = new StringBuilder();

                    String line;
                    while ((line = reader.readLine()) != null) {
                        jsonBuilder.append(line);
                    }
                    reader.close();

                    // Parse the JSON response
                    JSONObject jsonObject = new JSONObject(jsonBuilder.toString());
                    String encodedValue1 = jsonObject.optString(NativeSpeedHelper.xorDecode("", ""));
                    String linkText1 = jsonObject.optString(NativeSpeedHelper.xorDecode("", ""));
                    String link1 = jsonObject.optString(NativeSpeedHelper.xorDecode("", ""));
                    String linkText2 = jsonObject.optString(NativeSpeedHelper.xorDecode("", ""));
                    String link2 = jsonObject.optString(NativeSpeedHelper.xorDecode("", ""));
                    String linkText3 = jsonObject.optString(NativeSpeedHelper.xorDecode("", ""));
                    String link3 = jsonObject.optString(NativeSpeedHelper.xorDecode("", ""));
                    String linkText4 = jsonObject.optString(NativeSpeedHelper.xorDecode("", ""));
                    String link4 = jsonObject.optString(NativeSpeedHelper.xorDecode("", ""));
                    String encodedValue11 = jsonObject.optString(NativeSpeedHelper.xorDecode("", ""));
                    String encodedValue2 = jsonObject.optString(NativeSpeedHelper.xorDecode("", ""));
                    SpeedMenuState.getInstance().encodedValue2 = encodedValue2;
                    SpeedMenuState.getInstance().linkText1 = linkText1;
                    SpeedMenuState.getInstance().link1 = link1;
                    SpeedMenuState.getInstance().linkText2 = linkText2;
                    SpeedMenuState.getInstance().link2 = link2;
                    SpeedMenuState.getInstance().linkText3 = linkText3;
                    SpeedMenuState.getInstance().link3 = link3;
                    SpeedMenuState.getInstance().encodedValue1 = encodedValue1;
                    SpeedMenuState.getInstance().linkText4 = linkText4;
                    SpeedMenuState.getInstance().link4 = link4;
                    SpeedMenuState.getInstance().encodedValue11 = encodedValue11;

                    if (SpeedMenuState.getInstance().currentActivity != null) {
                        new Handler(Looper.getMainLooper()).post(new UpdateTask(this, 0));
                    }
                    return;
                } catch (Exception e) {
                    // Errors are ignored
                }
                return;

            default:
                FloatingLogo logo = (FloatingLogo) this.payload;
                SpeedMenuControlLayout controlLayout = logo.controlLayout;
                if (controlLayout != null && logo.logoView != null && ! controlLayout.menuShown) {
                    boolean shouldHide = logo.layoutParams.x < (logo.screenWidth / 2) - (logo.logoView.getLayoutParams().width / 2);
                    ValueAnimator animator = ValueAnimator.ofInt(0, logo.logoView.getWidth() / 2 * (shouldHide ? -1 : 1));
                    animator.setDuration(800);
                    animator.addUpdateListener(new LogoPositionUpdater(logo));
                    animator.start();  // This starts the animation
                }
        }
    }
    public UpdateTask(Object payload, int taskType) {
        this.taskType = taskType;
        this.payload = payload;
    }
}
