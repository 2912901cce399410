// Stands in for SwipeCaptcha (com.mcxtzhang.captchalib.SwipeCaptchaView), which no registry serves: an
// image with a square gap at a chosen place and a matching block the user slides along; matchCaptcha()
// passes when the block sits within a few pixels of the gap. The gap is placed at random, or at the
// swipe value in the system property "swipecaptcha.target" when a run sets one.
package com.mcxtzhang.captchalib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.Random;

public class SwipeCaptchaView extends ImageView {

    public interface OnCaptchaMatchCallback {
        void matchSuccess(SwipeCaptchaView swipeCaptchaView);

        void matchFailed(SwipeCaptchaView swipeCaptchaView);
    }

    private final Paint gapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint blockPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private final float matchDeviation;
    private OnCaptchaMatchCallback onCaptchaMatchCallback;
    private int gapLeft = -1;
    private int swipeValue;

    public SwipeCaptchaView(Context context) {
        this(context, null);
    }

    public SwipeCaptchaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeCaptchaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        matchDeviation = 3 * getResources().getDisplayMetrics().density;
        gapPaint.setColor(0x77000000);
        blockPaint.setColor(Color.WHITE);
        blockPaint.setStyle(Paint.Style.STROKE);
        blockPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setOnCaptchaMatchCallback(OnCaptchaMatchCallback onCaptchaMatchCallback) {
        this.onCaptchaMatchCallback = onCaptchaMatchCallback;
    }

    private int blockSize() {
        return Math.max(1, Math.min(getWidth(), getHeight()) / 4);
    }

    /** Largest block offset from the left edge. */
    public int getMaxSwipeValue() {
        return Math.max(0, getWidth() - blockSize());
    }

    /** Places the gap anew and puts the block back at the start. */
    public void createCaptcha() {
        String target = System.getProperty("swipecaptcha.target");
        int max = getMaxSwipeValue();
        if (target != null) {
            gapLeft = Math.min(max, Integer.parseInt(target.trim()));
        } else {
            gapLeft = max / 3 + (max > 2 ? random.nextInt(max - max / 3) : 0);
        }
        swipeValue = 0;
        invalidate();
    }

    /** Puts the block back at the start; the gap stays. */
    public void resetCaptcha() {
        swipeValue = 0;
        invalidate();
    }

    public void setCurrentSwipeValue(int value) {
        swipeValue = value;
        invalidate();
    }

    public void matchCaptcha() {
        if (onCaptchaMatchCallback == null) return;
        if (gapLeft >= 0 && Math.abs(swipeValue - gapLeft) < matchDeviation) {
            onCaptchaMatchCallback.matchSuccess(this);
        } else {
            onCaptchaMatchCallback.matchFailed(this);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (gapLeft < 0 || gapLeft > getMaxSwipeValue()) createCaptcha();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (gapLeft < 0) return;
        int size = blockSize();
        int top = (getHeight() - size) / 2;
        canvas.drawRect(gapLeft, top, gapLeft + size, top + size, gapPaint);
        // The block is only an outlined square, while SwipeCaptcha draws the piece of the image
        // cut out at the gap.
        canvas.drawRect(swipeValue, top, swipeValue + size, top + size, blockPaint);
    }
}
