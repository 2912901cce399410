// Stands in for SuperTextView 2.x (com.allen.library.SuperTextView), which no registry serves: a row
// with a text on the left, one in the centre and one on the right, given by the layout
// (sLeftTextString, sCenterTextString, sRightTextString) or set and read back by the callers.
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SuperTextView extends LinearLayout {

    private final TextView leftTextView;
    private final TextView centerTextView;
    private final TextView rightTextView;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        leftTextView = text(context, 0xFF373737, Gravity.START | Gravity.CENTER_VERTICAL);
        leftTextView.setPadding(pad, 0, pad, 0);
        addView(leftTextView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        centerTextView = text(context, 0xFF373737, Gravity.CENTER);
        addView(centerTextView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rightTextView = text(context, 0xFF666666, Gravity.END | Gravity.CENTER_VERTICAL);
        rightTextView.setPadding(0, 0, pad, 0);
        addView(rightTextView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        // Only the three text attributes are read. The real SuperTextView also applies its other
        // s-attributes from the layout, such as text colours and sizes, which this stub ignores.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperTextView);
        leftTextView.setText(a.getString(R.styleable.SuperTextView_sLeftTextString));
        centerTextView.setText(a.getString(R.styleable.SuperTextView_sCenterTextString));
        rightTextView.setText(a.getString(R.styleable.SuperTextView_sRightTextString));
        a.recycle();
    }

    private static TextView text(Context context, int color, int gravity) {
        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setTextColor(color);
        tv.setGravity(gravity);
        return tv;
    }

    public SuperTextView setLeftString(CharSequence string) {
        leftTextView.setText(string);
        return this;
    }

    public SuperTextView setRightString(CharSequence string) {
        rightTextView.setText(string);
        return this;
    }

    public String getRightString() {
        return rightTextView.getText().toString();
    }

    public SuperTextView setRightTextColor(int color) {
        rightTextView.setTextColor(color);
        return this;
    }
}
