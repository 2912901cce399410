// Stands in for AlertView 1.0.3 (com.bigkoo.alertview.AlertView), which no registry serves: an
// iOS-like alert (centred box) or action sheet (bottom list) shown in a dialog over the activity, with
// a title, a message, a cancel button and the destructive and other buttons. A tap calls
// OnItemClickListener.onItemClick(alertView, position) and closes the dialog: position counts the
// destructive buttons then the others from 0; the cancel button gives CANCELPOSITION (-1).
package com.bigkoo.alertview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builds an alert or action sheet as plain views and shows it in a Dialog. The constructor copies
 * the destructive and other button arrays, with null taken as none, and defaults a null style to
 * Alert. show() builds the Alert or ActionSheet layout on each call, sized to the screen width,
 * and isShowing() then reflects that dialog. Each button's click handler reports its fixed
 * position to the listener and then dismisses the dialog. The Builder leaves the destructive list
 * empty.
 */
public class AlertView {

    public enum Style {
        ActionSheet,
        Alert
    }

    public static final int CANCELPOSITION = -1;
    private static final int HORIZONTAL_BUTTONS_MAXCOUNT = 2;
    private static final int COLOR_BUTTON = 0xFF007AFF;
    private static final int COLOR_DESTRUCTIVE = 0xFFFF3B30;

    private final Context context;
    private final Style style;
    private final String title;
    private final String msg;
    private final String cancel;
    private final List<String> destructive = new ArrayList<>();
    private final List<String> others = new ArrayList<>();
    private final OnItemClickListener onItemClickListener;
    private boolean cancelable = true;
    private Dialog dialog;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener onItemClickListener) {
        this.title = title;
        this.msg = msg;
        this.cancel = cancel;
        if (destructive != null) this.destructive.addAll(Arrays.asList(destructive));
        if (others != null) this.others.addAll(Arrays.asList(others));
        this.context = context;
        this.style = style == null ? Style.Alert : style;
        this.onItemClickListener = onItemClickListener;
    }

    public AlertView(Builder builder) {
        this(builder.title, builder.message, builder.cancel, null, builder.others,
                builder.context, builder.style, builder.onItemClickListener);
    }

    /** false: neither the back key nor a tap outside closes the alert. */
    public AlertView setCancelable(boolean isCancelable) {
        this.cancelable = isCancelable;
        if (dialog != null) dialog.setCancelable(isCancelable);
        return this;
    }

    /**
     * The real library attaches its view to the activity's decor view and animates it in and out.
     * This stub shows a plain Dialog with no animation.
     */
    public void show() {
        if (isShowing()) return;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(style == Style.Alert ? buildAlert() : buildActionSheet());
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int width = context.getResources().getDisplayMetrics().widthPixels;
        if (style == Style.Alert) {
            window.setLayout(width * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismissImmediately() {
        if (dialog != null) dialog.dismiss();
    }

    private View buildAlert() {
        LinearLayout box = panel();
        addHeader(box);
        List<String> buttons = new ArrayList<>(destructive);
        buttons.addAll(others);
        boolean cancelInRow = cancel != null && buttons.size() < HORIZONTAL_BUTTONS_MAXCOUNT;
        if (cancelInRow) {
            buttons.add(0, cancel);
        }
        boolean horizontal = buttons.size() <= HORIZONTAL_BUTTONS_MAXCOUNT && (cancel == null || cancelInRow);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        box.addView(divider(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        int position = 0;
        for (int i = 0; i < buttons.size(); i++) {
            String text = buttons.get(i);
            boolean isCancel = cancelInRow && i == 0;
            TextView button = button(text, isCancel ? CANCELPOSITION : position++);
            if (isCancel) button.setTypeface(Typeface.DEFAULT_BOLD);
            if (horizontal) {
                row.addView(button, new LinearLayout.LayoutParams(0, dp(44), 1));
            } else {
                row.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));
            }
        }
        if (cancel != null && !cancelInRow) {
            TextView button = button(cancel, CANCELPOSITION);
            button.setTypeface(Typeface.DEFAULT_BOLD);
            row.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));
        }
        box.addView(row);
        return box;
    }

    private View buildActionSheet() {
        LinearLayout sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setPadding(dp(10), 0, dp(10), dp(10));
        LinearLayout box = panel();
        boolean header = addHeader(box);
        int position = 0;
        List<String> items = new ArrayList<>(destructive);
        items.addAll(others);
        for (String text : items) {
            if (header || position > 0) {
                box.addView(divider(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            box.addView(button(text, position++), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50)));
        }
        sheet.addView(box);
        if (cancel != null) {
            LinearLayout cancelBox = panel();
            TextView button = button(cancel, CANCELPOSITION);
            button.setTypeface(Typeface.DEFAULT_BOLD);
            cancelBox.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50)));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.topMargin = dp(8);
            sheet.addView(cancelBox, lp);
        }
        return sheet;
    }

    private LinearLayout panel() {
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(10));
        box.setBackground(bg);
        return box;
    }

    private boolean addHeader(LinearLayout box) {
        boolean any = false;
        if (title != null) {
            TextView tv = text(title, 17, 0xFF000000);
            tv.setTypeface(Typeface.DEFAULT_BOLD);
            box.addView(tv);
            any = true;
        }
        if (msg != null) {
            box.addView(text(msg, 14, style == Style.Alert ? 0xFF333333 : 0xFF8F8F8F));
            any = true;
        }
        return any;
    }

    private TextView text(String value, int sp, int color) {
        TextView tv = new TextView(context);
        tv.setText(value);
        tv.setTextSize(sp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(dp(15), dp(12), dp(15), dp(4));
        return tv;
    }

    private TextView button(String value, final int position) {
        TextView tv = new TextView(context);
        tv.setText(value);
        tv.setTextSize(style == Style.Alert ? 16 : 18);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(destructive.contains(value) && position != CANCELPOSITION ? COLOR_DESTRUCTIVE : COLOR_BUTTON);
        tv.setClickable(true);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(AlertView.this, position);
                }
                dismissImmediately();
            }
        });
        return tv;
    }

    private View divider() {
        View line = new View(context);
        line.setBackgroundColor(0xFFDDDDDD);
        return line;
    }

    private int dp(int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    /** The same settings as the constructor, given one by one. */
    public static class Builder {
        private Context context;
        private Style style;
        private String title;
        private String message;
        private String cancel;
        private String[] others;
        private OnItemClickListener onItemClickListener;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setStyle(Style style) {
            this.style = style;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelText(String cancel) {
            this.cancel = cancel;
            return this;
        }

        public Builder setOthers(String[] others) {
            this.others = others;
            return this;
        }

        public Builder setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
            return this;
        }
    }
}
