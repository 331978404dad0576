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
            int dpToPx = Util.dpToPx(context, 4.0f);
            int dpToPx2 = Util.dpToPx(context, 8.0f);
            int dpToPx3 = Util.dpToPx(context, 20.0f);
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(Color.parseColor("#ffffff"));
            gradientDrawable.setCornerRadius(Util.dpToPx(context, 12.0f));
            linearLayout.setBackground(gradientDrawable);
            linearLayout.setPadding(dpToPx3, dpToPx3, dpToPx3, dpToPx3);
            TextView textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(24.0f);
            textView.setPadding(0, 0, 0, dpToPx3);
            textView.setTypeface(null, Typeface.BOLD);
            textView.setText(json.getString("title_text"));
            textView.setTextColor(Color.parseColor(json.getString("title_color")));
            TextView textView2 = new TextView(context);
            textView2.setText(json.getString("des1_text"));
            textView2.setTextColor(Color.parseColor(json.getString("des1_text_color")));
            textView2.setTextSize(16.0f);
            TextView textView3 = new TextView(context);
            textView3.setTextColor(Color.parseColor(json.getString("des1_link_text_color")));
            textView3.setText(json.getString("des1_link_text"));
            textView3.setTextSize(16.0f);
            textView3.setTypeface(null, Typeface.BOLD);
            textView3.setPadding(0, 0, 0, dpToPx2);
            textView3.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            textView3.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View view) {
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse(json.getString("des1_link")));
                        context.startActivity(intent);
                        Dialog dialog2 = dialog;
                        if (dialog2 != null) {
                            dialog2.dismiss();
                        }
                    } catch (Exception ignored) {
                    }
                }
            });
            LinearLayout linearLayout2 = new LinearLayout(context);
            linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout2.setPadding(0, 0, 0, dpToPx2);
            TextView textView4 = new TextView(context);
            textView4.setText(json.getString("des2_text"));
            textView4.setTextColor(Color.parseColor(json.getString("des2_text_color")));
            textView4.setTextSize(16.0f);
            TextView textView5 = new TextView(context);
            textView5.setText(json.getString("des2_link1_text"));
            textView5.setTextColor(Color.parseColor(json.getString("des2_link_text_color")));
            textView5.setTextSize(16.0f);
            LinearLayout linearLayout3 = linearLayout;
            textView5.setTypeface(null, Typeface.BOLD);
            textView5.setPadding(dpToPx, 0, dpToPx, 0);
            textView5.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            textView5.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View view) {
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse(json.getString("des2_link1")));
                        context.startActivity(intent);
                        Dialog dialog2 = dialog;
                        if (dialog2 != null) {
                            dialog2.dismiss();
                        }
                    } catch (Exception ignored) {
                    }
                }
            });
            TextView textView6 = new TextView(context);
            textView6.setText(json.getString("des2_link2_text"));
            textView6.setTextColor(Color.parseColor(json.getString("des2_link_text_color")));
            textView6.setTextSize(16.0f);
            textView6.setTypeface(null, Typeface.BOLD);
            textView6.setPadding(dpToPx, 0, dpToPx, 0);
            textView6.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            textView6.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View view) {
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse(json.getString("des2_link2")));
                        context.startActivity(intent);
                        Dialog dialog2 = dialog;
                        if (dialog2 != null) {
                            dialog2.dismiss();
                        }
                    } catch (Exception ignored) {
                    }
                }
            });
            TextView textView7 = new TextView(context);
            textView7.setText("&");
            textView7.setTextColor(Color.parseColor(json.getString("des2_text_color")));
            textView7.setTextSize(16.0f);
            linearLayout2.addView(textView4);
            linearLayout2.addView(textView5);
            linearLayout2.addView(textView7);
            linearLayout2.addView(textView6);
            LinearLayout linearLayout4 = new LinearLayout(context);
            linearLayout4.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout4.setPadding(0, 0, 0, dpToPx3);
            TextView textView8 = new TextView(context);
            textView8.setText(json.getString("des3_text"));
            textView8.setTextColor(Color.parseColor(json.getString("des3_text_color")));
            textView8.setTextSize(16.0f);
            TextView textView9 = new TextView(context);
            textView9.setText(json.getString("des3_link_text"));
            textView9.setTextColor(Color.parseColor(json.getString("des3_link_text_color")));
            textView9.setTextSize(16.0f);
            textView9.setTypeface(null, Typeface.BOLD);
            textView9.setPadding(dpToPx, 0, dpToPx, 0);
            textView9.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            textView9.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View view) {
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse(json.getString("des3_link")));
                        context.startActivity(intent);
                        Dialog dialog2 = dialog;
                        if (dialog2 != null) {
                            dialog2.dismiss();
                        }
                    } catch (Exception ignored) {
                    }
                }
            });
            linearLayout4.addView(textView8);
            linearLayout4.addView(textView9);
            LinearLayout linearLayout5 = new LinearLayout(context);
            linearLayout5.setOrientation(LinearLayout.HORIZONTAL);
            Button button = new Button(context);
            button.setText(json.getString("button_web"));
            button.setTextSize(14.0f);
            button.setAllCaps(false);
            button.setTypeface(null, Typeface.BOLD);
            button.setTextColor(Color.parseColor(json.getString("button_text_color")));
            button.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(json.getString("button_blackground_color"))));
            button.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View view) {
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse(json.getString("button_web_link")));
                        context.startActivity(intent);
                        Dialog dialog2 = dialog;
                        if (dialog2 != null) {
                            dialog2.dismiss();
                        }
                    } catch (Exception ignored) {
                    }
                }
            });
            Button button2 = new Button(context);
            button2.setText(json.getString("button_colse"));
            button2.setTextSize(14.0f);
            button2.setAllCaps(false);
            button2.setTypeface(null, Typeface.BOLD);
            button2.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(json.getString("button_blackground_color"))));
            button2.setTextColor(Color.parseColor(json.getString("button_text_color")));
            button2.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            if (cancelable) {
                button2.setVisibility(View.VISIBLE);
            } else {
                button2.setVisibility(View.INVISIBLE);
            }
            TextView textView10 = new TextView(context);
            textView10.setVisibility(View.INVISIBLE);
            textView10.setText("11");
            linearLayout5.addView(button);
            linearLayout5.addView(textView10);
            linearLayout5.addView(button2);
            linearLayout3.addView(textView);
            linearLayout3.addView(textView2);
            linearLayout3.addView(textView3);
            linearLayout3.addView(linearLayout2);
            linearLayout3.addView(linearLayout4);
            linearLayout3.addView(linearLayout5);
            dialog.addContentView(linearLayout3, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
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
