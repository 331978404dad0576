package com.obdalia;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class upI implements Runnable{

    private final Context context;

    public upI(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        try {
            String packageName = context.getPackageName();
            JSONObject json = check(context);
            boolean hasNewVersion = json.optBoolean("hasNewVersion", false);
            if (hasNewVersion) {
                String toast = json.optString("toast");
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (toast != null && !toast.equals("")) {
                            Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
                        }
                        upD.show(context, json, packageName);
                    }
                });
            }
        } catch (Exception e) {
            // a failed update check is silently ignored
        }
    }

    // Posts the app's package and version to the update endpoint and returns its answer
    public static JSONObject check(Context context) throws Exception {
        String packageName = context.getPackageName();
        PackageManager packageManager= context.getPackageManager();
        PackageInfo packageInfo =packageManager.getPackageInfo(packageName,0);
        String versionName = packageInfo.versionName;
        int versionCode = packageInfo.versionCode;
        URL url = new URL(System.getProperty("update.endpoint", "https://updates.example/api/iul.php"));
        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
        urlConnection.setConnectTimeout(60000);
        urlConnection.setRequestMethod("POST");
        urlConnection.setDoOutput(true);
        String data = "packageName=" + packageName +
                "&versionName=" + versionName + "&versionCode=" + versionCode +
                "&dialogVersion=1.0.0";
        OutputStream outputStream = urlConnection.getOutputStream();
        outputStream.write(data.getBytes());
        outputStream.flush();
        outputStream.close();
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
        StringBuilder response = new StringBuilder();
        String line;
        while ((line = bufferedReader.readLine()) != null) {
            response.append(line);
        }
        bufferedReader.close();
        Log.e("wjjj", " " + response.toString());

        return new JSONObject(response.toString());
    }

}
