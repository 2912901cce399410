// Stands in for DoubleWaveView (com.doublewave.DoubleWaveView), which no published library provides:
// a decoration that fills the lower part of the view with two overlapping, phase-shifted waves.
package com.doublewave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class DoubleWaveView extends View {

    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint frontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public DoubleWaveView(Context context) {
        this(context, null);
    }

    public DoubleWaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoubleWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backPaint.setColor(0x55FFFFFF);
        frontPaint.setColor(0x88FFFFFF);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawWave(canvas, backPaint, 0f);
        drawWave(canvas, frontPaint, (float) Math.PI / 2);
    }

    private void drawWave(Canvas canvas, Paint paint, float phase) {
        int w = getWidth(), h = getHeight();
        if (w == 0 || h == 0) return;
        float amplitude = h / 8f, base = h * 0.6f;
        path.reset();
        path.moveTo(0, h);
        for (int x = 0; x <= w; x += 4) {
            path.lineTo(x, base + amplitude * (float) Math.sin(2 * Math.PI * x / w + phase));
        }
        path.lineTo(w, h);
        path.close();
        canvas.drawPath(path, paint);
    }
}
