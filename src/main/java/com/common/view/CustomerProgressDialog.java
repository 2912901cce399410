/*
 * Loading dialog built in code: a translucent black rounded panel holding a spinner and a white
 * message line. Taps outside do not close it, while back-key cancelling keeps the Dialog default,
 * and the message can be changed after creation through setMessage.
 */
package com.common.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中对话框：转圈 + 提示文字，点击外部不关闭
 */
public class CustomerProgressDialog extends Dialog {

    private final Context owner;

    private final TextView messageView;

    public CustomerProgressDialog(Context context, String message) {
        super(context);
        owner = context;
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = (int) (16 * density);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // An alpha of 0xCC is about 80% opacity, so the content behind shows through slightly.
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        layout.setBackground(background);
        layout.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setPadding(0, (int) (8 * density), 0, 0);
        layout.addView(messageView);
        // Must run after messageView is created; null or empty text falls back to the default
        // loading text.
        setMessage(message);
        setContentView(layout);
        setCanceledOnTouchOutside(false);
        if (getWindow() != null) {
            // A transparent window background lets the panel's rounded corners show instead of the
            // default dialog frame.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public Context getOwner() {
        return owner;
    }

    public void setMessage(String message) {
        messageView.setText(TextUtils.isEmpty(message) ? "加载中..." : message);
    }
}
