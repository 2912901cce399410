/*
 * TextView that draws its own text to justify lines: it reuses the line breaks from getLayout()
 * and spreads the leftover width between the characters of every line except a paragraph's last.
 * super.onDraw runs only while no layout exists, so the default text drawing is skipped once text
 * has been laid out.
 */
package com.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 两端对齐的 TextView：除段落末行外，每行把多余宽度均分到字符之间
 */
public class JustifyTextView extends AppCompatTextView {

    public JustifyTextView(Context context) {
        super(context);
    }

    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JustifyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        if (layout == null) {
            super.onDraw(canvas);
            return;
        }
        TextPaint paint = getPaint();
        // The paint takes the current state color because characters are drawn directly rather
        // than through super.onDraw.
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        String text = getText().toString();
        int viewWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < layout.getLineCount(); i++) {
            int start = layout.getLineStart(i);
            int end = layout.getLineEnd(i);
            String line = text.substring(start, end);
            float y = layout.getLineBaseline(i) + getPaddingTop();
            // A line ending in a newline, or the final line, ends a paragraph and stays
            // left-aligned.
            boolean lastOfParagraph = i == layout.getLineCount() - 1 || line.endsWith("\n");
            String drawLine = line.endsWith("\n") ? line.substring(0, line.length() - 1) : line;
            // A single character has no gap to widen, and this also keeps the division below from
            // using zero.
            if (lastOfParagraph || drawLine.length() < 2) {
                canvas.drawText(drawLine, getPaddingLeft(), y, paint);
                continue;
            }
            // Extra width divided by the number of gaps; e.g. 300 px available, text measuring 240
            // px and 7 characters gives 10 px per gap.
            float gap = (viewWidth - paint.measureText(drawLine)) / (drawLine.length() - 1);
            float x = getPaddingLeft();
            for (int j = 0; j < drawLine.length(); j++) {
                String c = String.valueOf(drawLine.charAt(j));
                canvas.drawText(c, x, y, paint);
                // Advances by each character's own width plus the gap, so the last character ends
                // at the right padding.
                x += paint.measureText(c) + gap;
            }
        }
    }
}
