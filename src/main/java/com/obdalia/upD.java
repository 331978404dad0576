package com.obdalia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvetia.Util;

import java.net.URL;
import java.util.Objects;

import org.json.JSONObject;

public class upD {
    public static void show(final Context context, final JSONObject json, String mPackageName) {
        try {
            final boolean canClose = json.optBoolean("canClose", false);
            final boolean canCallback = json.optBoolean("callbackhm", false);
            final String modTitle = json.optString("modtitle");
            final String modIcon = json.optString("modicon");
            final String modAuthor = json.optString("modauthor");
            String content = json.optString("content");
            final String contentColor = json.optString("content_cor");
            final String buttonText = json.optString("button");
            final String buttonColor = json.optString("button_cor");
            final String buttonLink = json.optString("button_link");
            String title = json.optString("title");
            String titleColor = json.optString("title_cor");
            int dpToPx = Util.dpToPx(context, 4.0f);
            Util.dpToPx(context, 8.0f);
            final int dpToPx2 = Util.dpToPx(context, 16.0f);
            int dpToPx3 = Util.dpToPx(context, 24.0f);
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setGravity(Gravity.END);
            linearLayout.setPadding(0, dpToPx2, 0, dpToPx2);
            Button button = new Button(context);
            button.setText("      " + buttonText + "      ");
            button.setTextSize(18.0f);
            button.setAllCaps(false);
            button.setTypeface(null, Typeface.BOLD);
            button.setTextColor(Color.parseColor(buttonColor));
            button.setBackgroundColor(Color.TRANSPARENT);
            button.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View view) {
                    if (canCallback) {
                        try {
                            Intent intent = new Intent("android.intent.action.VIEW");
                            intent.setData(Uri.parse("modupdate://starthm/detail?title=" + Uri.encode(modTitle) + "&icon=" + Uri.encode(modIcon) + "&packageName=" + Uri.encode(mPackageName) + "&author=" + Uri.encode(modAuthor) + "&whereweb=ima"));
                            context.startActivity(intent);
                        } catch (Exception e) {
                            Intent intent2 = new Intent("android.intent.action.VIEW");
                            intent2.setData(Uri.parse(buttonLink));
                            context.startActivity(intent2);
                        }
                    } else {
                        Intent intent3 = new Intent("android.intent.action.VIEW");
                        intent3.setData(Uri.parse(buttonLink));
                        context.startActivity(intent3);
                    }
                    Dialog dialog2 = dialog;
                    if (dialog2 != null) {
                        dialog2.dismiss();
                    }
                }
            });
            linearLayout.addView(button);
            TextView textView = new TextView(context);
            textView.setText(title);
            textView.setTextSize(16.0f);
            textView.setTextColor(Color.parseColor(titleColor));
            textView.setPadding(dpToPx3, 0, dpToPx2, 0);
            textView.setTypeface(null, Typeface.BOLD);
            TextView textView2 = new TextView(context);
            textView2.setText(content);
            textView2.setTextSize(14.0f);
            textView2.setTextColor(Color.parseColor(contentColor));
            textView2.setPadding(dpToPx3, dpToPx3, dpToPx2, 0);
            LinearLayout linearLayout2 = new LinearLayout(context);
            linearLayout2.setOrientation(LinearLayout.VERTICAL);
            TextView textView3 = new TextView(context);
            textView3.setText("X");
            textView3.setTextSize(16.0f);
            textView3.setGravity(Gravity.END);
            textView3.setTypeface(null, Typeface.BOLD);
            textView3.setTextColor(Color.GRAY);
            textView3.setPadding(0, dpToPx2, dpToPx2, 0);
            textView3.setVisibility(canClose ? View.VISIBLE : View.INVISIBLE);
            textView3.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View view) {
                    Dialog dialog2 = dialog;
                    if (dialog2 != null) {
                        dialog2.dismiss();
                    }
                }
            });
            linearLayout2.addView(textView3);
            linearLayout2.addView(textView);
            linearLayout2.addView(textView2);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(Color.parseColor("#000000"));
            gradientDrawable.setCornerRadius(dpToPx);
            LinearLayout linearLayout3 = new LinearLayout(context);
            linearLayout3.setOrientation(LinearLayout.VERTICAL);
            linearLayout3.setBackground(gradientDrawable);
            linearLayout3.addView(linearLayout2);
            linearLayout3.addView(linearLayout);
            dialog.addContentView(linearLayout3, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setCancelable(canClose);
            dialog.setCanceledOnTouchOutside(false);
            if (context == null || !Util.isActivityRunning((Activity) context)) {
                return;
            }
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
        ImageView bmImage;

        public DownloadImageTask(ImageView imageView) {
            this.bmImage = imageView;
        }

        @Override // android.os.AsyncTask
        protected Bitmap doInBackground(String... urls) {
            String url = urls[0];
            Bitmap bitmap = null;
            try {
                bitmap = BitmapFactory.decodeStream(new URL(url).openStream());
                return bitmap;
            } catch (Exception e) {
                e.printStackTrace();
                return bitmap;
            }
        }

        @Override // android.os.AsyncTask
        protected void onPostExecute(Bitmap bitmap) {
            this.bmImage.setImageBitmap(bitmap);
        }
    }
}
