/*
 * Builds a white rounded dialog in code with a title, two message lines, two input fields and up
 * to two buttons, all created hidden so only the parts a caller sets become visible. Call order
 * matters: builder() must run first because it creates every view and the Dialog, and each setter
 * then writes into those fields and returns this for chaining. show() applies any setShowEditText
 * choice before displaying. Buttons only invoke the caller's listener, so closing the dialog is
 * left to dismis().
 */
package com.common.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 提示对话框：标题、一到两段说明、可选一到两个输入框、取消 / 确定按钮。
 * 按钮只回调监听，由调用方决定何时 dismis()。
 */
public class AlertDialog {

    protected final Context context;

    protected Dialog dialog;

    protected TextView txt_title;

    protected TextView txt_msg;

    protected TextView txt_msg2;

    protected EditText edittxt_result;

    protected EditText edittxt_result2;

    protected Button btn_neg;

    protected Button btn_pos;

    /**
     * Nullable on purpose: null means setShowEditText was never called, so show() keeps whatever
     * visibility setEditText gave the first field.
     */
    private Boolean showEditText;

    public AlertDialog(Context context) {
        this.context = context;
    }

    /**
     * Creates every view with GONE visibility. All setters and show() dereference these fields, so
     * they throw if builder() has not run.
     */
    public AlertDialog builder() {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Padding is 16 dp converted to pixels, with half that at the bottom because the button
        // row sits there; e.g. density 3 gives 48 px on the sides and 24 px at the bottom.
        int padding = (int) (16 * density);
        layout.setPadding(padding, padding, padding, padding / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * density);
        layout.setBackground(background);

        txt_title = addText(layout, 18);
        txt_msg = addText(layout, 14);
        txt_msg2 = addText(layout, 14);
        edittxt_result = addEdit(layout);
        edittxt_result2 = addEdit(layout);

        LinearLayout buttons = new LinearLayout(context);
        btn_neg = new Button(context);
        btn_pos = new Button(context);
        btn_neg.setVisibility(View.GONE);
        btn_pos.setVisibility(View.GONE);
        // Zero width with weight 1 makes two visible buttons split the row evenly; a single
        // visible button takes the whole row because the GONE one gets no space.
        buttons.addView(btn_neg, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(btn_pos, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(buttons);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        // The back key and outside taps cannot close it; only dismis() does.
        dialog.setCancelable(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
            // Width is 85% of the screen width in pixels, e.g. 1080 px gives 918 px; height wraps
            // the content.
            dialog.getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.85),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return this;
    }

    private TextView addText(LinearLayout layout, int sp) {
        TextView text = new TextView(context);
        text.setTextSize(sp);
        text.setTextColor(Color.BLACK);
        text.setGravity(Gravity.CENTER);
        text.setVisibility(View.GONE);
        layout.addView(text);
        return text;
    }

    private EditText addEdit(LinearLayout layout) {
        EditText edit = new EditText(context);
        edit.setVisibility(View.GONE);
        layout.addView(edit);
        return edit;
    }

    public AlertDialog setTitle(String title) {
        txt_title.setText(title);
        txt_title.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        txt_msg.setText(msg);
        txt_msg.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialog setMsg2(String msg) {
        txt_msg2.setText(msg);
        txt_msg2.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialog setMsgColor(int color) {
        txt_msg.setTextColor(color);
        return this;
    }

    /**
     * Shows the first field; the hint is only displayed while its text is empty.
     */
    public AlertDialog setEditText(String text, String hint) {
        edittxt_result.setText(text);
        edittxt_result.setHint(hint);
        edittxt_result.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialog setEditText2(String text, String hint) {
        edittxt_result2.setText(text);
        edittxt_result2.setHint(hint);
        edittxt_result2.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * 显示 / 隐藏第一个输入框（show() 时按此为准）
     */
    public AlertDialog setShowEditText(boolean show) {
        // Remembered as well as applied, so the same choice is applied again in show() even if
        // setEditText later made the field visible.
        showEditText = show;
        edittxt_result.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public EditText getEdittxt_result() {
        return edittxt_result;
    }

    public EditText getEdittxt_result2() {
        return edittxt_result2;
    }

    /**
     * Reads the first field only; the second is reached through getEdittxt_result2().
     */
    public String getEditTextContent() {
        return edittxt_result.getText().toString();
    }

    /**
     * The listener does not dismiss the dialog; call dismis() inside it to close.
     */
    public AlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        btn_neg.setText(text);
        btn_neg.setVisibility(View.VISIBLE);
        btn_neg.setOnClickListener(listener);
        return this;
    }

    public AlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        btn_pos.setText(text);
        btn_pos.setVisibility(View.VISIBLE);
        btn_pos.setOnClickListener(listener);
        return this;
    }

    public void show() {
        if (showEditText != null) {
            edittxt_result.setVisibility(showEditText ? View.VISIBLE : View.GONE);
        }
        dialog.show();
    }

    public void dismis() {
        dialog.dismiss();
    }
}
