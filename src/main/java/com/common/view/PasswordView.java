/*
 * Payment password panel built in code: a header with a cancel icon and title, an amount line, six
 * boxes, a forgot-password link and a three-column keypad. Keypad taps go through onKey, which
 * edits the digit buffer, redraws every box from it and calls the finish callback once six digits
 * are held. Text and click handling for the amount, forgot link and cancel icon are left to the
 * caller through the getters, and the entered digits are read with getStrPassword().
 */
package com.common.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 支付密码面板：标题、金额、6 位密码格、忘记密码、数字键盘；输满 6 位回调 OnPasswordInputFinish
 */
public class PasswordView extends LinearLayout {

    private static final int PASSWORD_LENGTH = 6;

    private final TextView tvTitle;

    private final TextView tvMoney;

    private final TextView tvForget;

    private final ImageView imgCancel;

    private final TextView[] boxes = new TextView[PASSWORD_LENGTH];

    /**
     * Sole record of the entered digits; the boxes only show a dot per digit and never hold the
     * digits themselves.
     */
    private final StringBuilder password = new StringBuilder();

    private OnPasswordInputFinish passwordInputFinish;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);

        LinearLayout head = new LinearLayout(context);
        head.setGravity(Gravity.CENTER_VERTICAL);
        imgCancel = new ImageView(context);
        imgCancel.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        head.addView(imgCancel);
        tvTitle = new TextView(context);
        tvTitle.setText("请输入支付密码");
        tvTitle.setGravity(Gravity.CENTER);
        // Zero width with weight 1 lets the title take the rest of the header after the icon.
        head.addView(tvTitle, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        addView(head);

        tvMoney = new TextView(context);
        tvMoney.setGravity(Gravity.CENTER);
        tvMoney.setTextSize(24);
        addView(tvMoney);

        LinearLayout boxRow = new LinearLayout(context);
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            boxes[i] = new TextView(context);
            boxes[i].setGravity(Gravity.CENTER);
            boxes[i].setTextSize(20);
            boxes[i].setBackgroundColor(0xFFEEEEEE);
            // Each box is 44 dp tall and shares the row width equally with the others.
            LayoutParams params = new LayoutParams(0, dp(44), 1);
            params.setMargins(dp(2), dp(8), dp(2), dp(8));
            boxRow.addView(boxes[i], params);
        }
        addView(boxRow);

        tvForget = new TextView(context);
        tvForget.setText("忘记密码？");
        tvForget.setGravity(Gravity.END);
        addView(tvForget);

        GridLayout keys = new GridLayout(context);
        keys.setColumnCount(3);
        // Twelve labels fill a 4 x 3 grid; the empty label leaves a blank cell left of 0 and is
        // ignored by onKey.
        String[] labels = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "删除"};
        for (final String label : labels) {
            TextView key = new TextView(context);
            key.setText(label);
            key.setGravity(Gravity.CENTER);
            key.setTextSize(20);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED, 1f),
                    GridLayout.spec(GridLayout.UNDEFINED, 1f));
            // Zero width plus column weight 1 makes the three columns split the panel width
            // evenly.
            params.width = 0;
            params.height = dp(52);
            key.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onKey(label);
                }
            });
            keys.addView(key, params);
        }
        addView(keys);
    }

    private void onKey(String label) {
        // Delete is checked first because its label is two characters long; on an empty buffer it
        // does nothing.
        if ("删除".equals(label)) {
            if (password.length() > 0) {
                password.deleteCharAt(password.length() - 1);
            }
        } else if (label.length() == 1 && password.length() < PASSWORD_LENGTH) {
            password.append(label);
        }
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            boxes[i].setText(i < password.length() ? "●" : "");
        }
        // Runs after any key press that leaves six digits, including digit or blank presses while
        // already full; the callback can read getStrPassword() here.
        if (password.length() == PASSWORD_LENGTH && passwordInputFinish != null) {
            passwordInputFinish.inputFinish();
        }
    }

    private int dp(int value) {
        // Rounds to the nearest pixel, e.g. 44 dp at density 2.625 is 115.5 px, which becomes 116.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Must be set before the sixth digit is entered; otherwise completion passes without notice.
     */
    public void setOnFinishInput(OnPasswordInputFinish pass) {
        this.passwordInputFinish = pass;
    }

    public String getStrPassword() {
        return password.toString();
    }

    public TextView getTvTile() {
        return tvTitle;
    }

    public TextView getTvMoney() {
        return tvMoney;
    }

    public TextView getForgetTextView() {
        return tvForget;
    }

    public ImageView getCancelImageView() {
        return imgCancel;
    }
}
