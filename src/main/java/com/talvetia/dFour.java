package com.talvetia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Objects;

import org.json.JSONObject;

public class dFour {
    public static void show(final Context context, final JSONObject json, boolean cancelable) {
        try {
            int linkPadding = Util.dpToPx(context, 4.0f);
            int rowPadding = Util.dpToPx(context, 8.0f);
            int padding = Util.dpToPx(context, 20.0f);
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            LinearLayout panel = new LinearLayout(context);
            panel.setOrientation(LinearLayout.VERTICAL);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(Color.parseColor("#ffffff"));
            gradientDrawable.setCornerRadius(Util.dpToPx(context, 12.0f));
            panel.setBackground(gradientDrawable);
            panel.setPadding(padding, padding, padding, padding);
            TextView titleView = new TextView(context);
            titleView.setGravity(Gravity.CENTER);
            titleView.setTextSize(24.0f);
            titleView.setPadding(0, 0, 0, padding);
            titleView.setTypeface(null, Typeface.BOLD);
            titleView.setText(json.getString("title_text"));
            titleView.setTextColor(Color.parseColor(json.getString("title_color")));
            TextView des1TextView = new TextView(context);
            des1TextView.setText(json.getString("des1_text"));
            des1TextView.setTextColor(Color.parseColor(json.getString("des1_text_color")));
            des1TextView.setTextSize(16.0f);
            TextView des1LinkView = new TextView(context);
            des1LinkView.setTextColor(Color.parseColor(json.getString("des1_link_text_color")));
            des1LinkView.setText(json.getString("des1_link_text"));
            des1LinkView.setTextSize(16.0f);
            des1LinkView.setTypeface(null, Typeface.BOLD);
            des1LinkView.setPadding(0, 0, 0, rowPadding);
            des1LinkView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            des1LinkView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse(json.getString("des1_link")));
                        context.startActivity(intent);
                        dialog.dismiss();
                    } catch (Exception ignored) {
                    }
                }
            });
            LinearLayout des2Row = new LinearLayout(context);
            des2Row.setOrientation(LinearLayout.HORIZONTAL);
            des2Row.setPadding(0, 0, 0, rowPadding);
            TextView des2TextView = new TextView(context);
            des2TextView.setText(json.getString("des2_text"));
            des2TextView.setTextColor(Color.parseColor(json.getString("des2_text_color")));
            des2TextView.setTextSize(16.0f);
            TextView des2Link1View = new TextView(context);
            des2Link1View.setText(json.getString("des2_link1_text"));
            des2Link1View.setTextColor(Color.parseColor(json.getString("des2_link_text_color")));
            des2Link1View.setTextSize(16.0f);
            des2Link1View.setTypeface(null, Typeface.BOLD);
            des2Link1View.setPadding(linkPadding, 0, linkPadding, 0);
            des2Link1View.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            des2Link1View.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse(json.getString("des2_link1")));
                        context.startActivity(intent);
                        dialog.dismiss();
                    } catch (Exception ignored) {
                    }
                }
            });
            TextView des2Link2View = new TextView(context);
            des2Link2View.setText(json.getString("des2_link2_text"));
            des2Link2View.setTextColor(Color.parseColor(json.getString("des2_link_text_color")));
            des2Link2View.setTextSize(16.0f);
            des2Link2View.setTypeface(null, Typeface.BOLD);
            des2Link2View.setPadding(linkPadding, 0, linkPadding, 0);
            des2Link2View.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            des2Link2View.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse(json.getString("des2_link2")));
                        context.startActivity(intent);
                        dialog.dismiss();
                    } catch (Exception ignored) {
                    }
                }
            });
            TextView ampersandView = new TextView(context);
            ampersandView.setText("&");
            ampersandView.setTextColor(Color.parseColor(json.getString("des2_text_color")));
            ampersandView.setTextSize(16.0f);
            des2Row.addView(des2TextView);
            des2Row.addView(des2Link1View);
            des2Row.addView(ampersandView);
            des2Row.addView(des2Link2View);
            LinearLayout des3Row = new LinearLayout(context);
            des3Row.setOrientation(LinearLayout.HORIZONTAL);
            des3Row.setPadding(0, 0, 0, padding);
            TextView des3TextView = new TextView(context);
            des3TextView.setText(json.getString("des3_text"));
            des3TextView.setTextColor(Color.parseColor(json.getString("des3_text_color")));
            des3TextView.setTextSize(16.0f);
            TextView des3LinkView = new TextView(context);
            des3LinkView.setText(json.getString("des3_link_text"));
            des3LinkView.setTextColor(Color.parseColor(json.getString("des3_link_text_color")));
            des3LinkView.setTextSize(16.0f);
            des3LinkView.setTypeface(null, Typeface.BOLD);
            des3LinkView.setPadding(linkPadding, 0, linkPadding, 0);
            des3LinkView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            des3LinkView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse(json.getString("des3_link")));
                        context.startActivity(intent);
                        dialog.dismiss();
                    } catch (Exception ignored) {
                    }
                }
            });
            des3Row.addView(des3TextView);
            des3Row.addView(des3LinkView);
            LinearLayout buttonRow = new LinearLayout(context);
            buttonRow.setOrientation(LinearLayout.HORIZONTAL);
            Button webButton = new Button(context);
            webButton.setText(json.getString("button_web"));
            webButton.setTextSize(14.0f);
            webButton.setAllCaps(false);
            webButton.setTypeface(null, Typeface.BOLD);
            webButton.setTextColor(Color.parseColor(json.getString("button_text_color")));
            webButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(json.getString("button_blackground_color"))));
            webButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse(json.getString("button_web_link")));
                        context.startActivity(intent);
                        dialog.dismiss();
                    } catch (Exception ignored) {
                    }
                }
            });
            Button closeButton = new Button(context);
            closeButton.setText(json.getString("button_colse"));
            closeButton.setTextSize(14.0f);
            closeButton.setAllCaps(false);
            closeButton.setTypeface(null, Typeface.BOLD);
            closeButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(json.getString("button_blackground_color"))));
            closeButton.setTextColor(Color.parseColor(json.getString("button_text_color")));
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            if (cancelable) {
                closeButton.setVisibility(View.VISIBLE);
            } else {
                closeButton.setVisibility(View.INVISIBLE);
            }
            TextView spacerView = new TextView(context);
            spacerView.setVisibility(View.INVISIBLE);
            spacerView.setText("11");
            buttonRow.addView(webButton);
            buttonRow.addView(spacerView);
            buttonRow.addView(closeButton);
            panel.addView(titleView);
            panel.addView(des1TextView);
            panel.addView(des1LinkView);
            panel.addView(des2Row);
            panel.addView(des3Row);
            panel.addView(buttonRow);
            dialog.addContentView(panel, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(false);
            if (context == null || !Util.isActivityRunning((Activity) context)) {
                return;
            }
            Util.setIsFirst(false, context);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
