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
    public static void show(final Context context, final JSONObject json, String packageName) {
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
            int cornerRadius = Util.dpToPx(context, 4.0f);
            final int padding = Util.dpToPx(context, 16.0f);
            int largePadding = Util.dpToPx(context, 24.0f);
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
            LinearLayout buttonRow = new LinearLayout(context);
            buttonRow.setOrientation(LinearLayout.HORIZONTAL);
            buttonRow.setGravity(Gravity.END);
            buttonRow.setPadding(0, padding, 0, padding);
            Button button = new Button(context);
            button.setText("      " + buttonText + "      ");
            button.setTextSize(18.0f);
            button.setAllCaps(false);
            button.setTypeface(null, Typeface.BOLD);
            button.setTextColor(Color.parseColor(buttonColor));
            button.setBackgroundColor(Color.TRANSPARENT);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (canCallback) {
                        try {
                            Intent intent = new Intent("android.intent.action.VIEW");
                            intent.setData(Uri.parse("modupdate://starthm/detail?title=" + Uri.encode(modTitle) + "&icon=" + Uri.encode(modIcon) + "&packageName=" + Uri.encode(packageName) + "&author=" + Uri.encode(modAuthor) + "&whereweb=ima"));
                            context.startActivity(intent);
                        } catch (Exception e) {
                            Intent intent = new Intent("android.intent.action.VIEW");
                            intent.setData(Uri.parse(buttonLink));
                            context.startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse(buttonLink));
                        context.startActivity(intent);
                    }
                    dialog.dismiss();
                }
            });
            buttonRow.addView(button);
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextSize(16.0f);
            titleView.setTextColor(Color.parseColor(titleColor));
            titleView.setPadding(largePadding, 0, padding, 0);
            titleView.setTypeface(null, Typeface.BOLD);
            TextView contentView = new TextView(context);
            contentView.setText(content);
            contentView.setTextSize(14.0f);
            contentView.setTextColor(Color.parseColor(contentColor));
            contentView.setPadding(largePadding, largePadding, padding, 0);
            LinearLayout textColumn = new LinearLayout(context);
            textColumn.setOrientation(LinearLayout.VERTICAL);
            TextView closeView = new TextView(context);
            closeView.setText("X");
            closeView.setTextSize(16.0f);
            closeView.setGravity(Gravity.END);
            closeView.setTypeface(null, Typeface.BOLD);
            closeView.setTextColor(Color.GRAY);
            closeView.setPadding(0, padding, padding, 0);
            closeView.setVisibility(canClose ? View.VISIBLE : View.INVISIBLE);
            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            textColumn.addView(closeView);
            textColumn.addView(titleView);
            textColumn.addView(contentView);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(Color.parseColor("#000000"));
            gradientDrawable.setCornerRadius(cornerRadius);
            LinearLayout panel = new LinearLayout(context);
            panel.setOrientation(LinearLayout.VERTICAL);
            panel.setBackground(gradientDrawable);
            panel.addView(textColumn);
            panel.addView(buttonRow);
            dialog.addContentView(panel, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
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

        @Override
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

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            this.bmImage.setImageBitmap(bitmap);
        }
    }
}
