/*
 * Builds a plate-number keypad from a fixed table of rows, one weighted TextView per label, and
 * reports each tap by passing the key's label string to a single listener. The delete and done
 * keys send their own labels, so a listener tells them apart by comparing with KEY_DELETE and
 * KEY_DONE and treats everything else as a character to append. No entered text is kept in this
 * view.
 */
package com.common.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 车牌号键盘（省份简称另选）：数字、字母（无 I、O）、挂学警港澳、删除、完成
 */
public class CarKeyboardView extends LinearLayout {

    public static final String KEY_DELETE = "删除";

    public static final String KEY_DONE = "完成";

    /**
     * Rows differ in length, and equal weights mean keys in the nine-key row are wider than those
     * in ten-key rows, while the two command keys each take half of the last row.
     */
    private static final String[][] ROWS = {
            {"1", "2", "3", "4", "5", "6", "7", "8", "9", "0"},
            {"Q", "W", "E", "R", "T", "Y", "U", "P", "挂", "学"},
            {"A", "S", "D", "F", "G", "H", "J", "K", "L", "警"},
            {"Z", "X", "C", "V", "B", "N", "M", "港", "澳"},
            {KEY_DELETE, KEY_DONE}};

    private PlateKeyListener keyListener;

    public CarKeyboardView(Context context) {
        this(context, null);
    }

    public CarKeyboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFD1D5DB);
        // Key height is 44 dp in pixels; the margins below are a raw 2 px, not scaled by density.
        int height = (int) (44 * context.getResources().getDisplayMetrics().density);
        for (String[] row : ROWS) {
            LinearLayout line = new LinearLayout(context);
            for (final String label : row) {
                TextView key = new TextView(context);
                key.setText(label);
                key.setGravity(Gravity.CENTER);
                key.setTextSize(16);
                key.setBackgroundColor(Color.WHITE);
                key.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is read at tap time, so it may be set or replaced after
                        // construction; taps are dropped while it is null.
                        if (keyListener != null) {
                            keyListener.onKey(label);
                        }
                    }
                });
                LayoutParams params = new LayoutParams(0, height, 1);
                params.setMargins(2, 2, 2, 2);
                line.addView(key, params);
            }
            addView(line, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void setPlateKeyListener(PlateKeyListener keyListener) {
        this.keyListener = keyListener;
    }

    public interface PlateKeyListener {
        void onKey(String key);
    }
}
