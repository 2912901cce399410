/*
 * Red pill-shaped label with white centered text for counts, which becomes a round dot when its
 * text is empty. The margin and position helpers edit the layout params the parent already
 * assigned, so they only take effect after the view has been added to a parent of the matching
 * type.
 */
package com.common.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 未读数角标：红底白字圆角标签
 */
public class BadgeView extends AppCompatTextView {

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        // 4 dp of horizontal padding and none vertically, so the height comes from the text line.
        int padding = dip2Px(4);
        setPadding(padding, 0, padding, 0);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.RED);
        background.setCornerRadius(dip2Px(8));
        setBackground(background);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 无文字时为圆点：边长取宽高中较小者
        if (getText().length() == 0) {
            // Uses the smaller side so the dot stays round with the 8 dp corner radius, e.g. 30 x
            // 40 px is measured as 30 x 30.
            int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
            setMeasuredDimension(size, size);
        }
    }

    /**
     * 角标与父布局边缘的距离（dp）
     */
    public void setBadgeMargin(int dipMargin) {
        ViewGroup.LayoutParams params = getLayoutParams();
        // Does nothing when the view has no params from a parent yet or the parent's params carry
        // no margins.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            int margin = dip2Px(dipMargin);
            ((ViewGroup.MarginLayoutParams) params).setMargins(margin, margin, margin, margin);
            setLayoutParams(params);
        }
    }

    /**
     * 角标在父布局（FrameLayout）中的位置，Gravity 值
     */
    public void setBadgePosition(int gravity) {
        ViewGroup.LayoutParams params = getLayoutParams();
        // Only a FrameLayout parent honours this gravity; in any other parent the call has no
        // effect.
        if (params instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) params).gravity = gravity;
            setLayoutParams(params);
        }
    }

    private int dip2Px(float dip) {
        // Adding 0.5 rounds to the nearest pixel instead of truncating, e.g. 4 dp at density 2.625
        // is 10.5, which becomes 11.
        return (int) (dip * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
