/*
 * A signature pad that records finger strokes and keeps the finished ones on an off-screen bitmap.
 * The stroke in progress lives in a Path that is drawn over that bitmap on every frame; when the
 * finger lifts, it is painted into the bitmap and the Path is reset. The bitmap is recreated on
 * each size change, which also wipes whatever was drawn. save() reads that bitmap, optionally
 * crops its blank edges, flattens it onto white and writes a JPEG.
 */
package com.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 手写签名板：手指轨迹画到位图上，可清空、保存为图片
 */
public class LinePathView extends View {

    private final Paint mPaint = new Paint();

    private final Path mPath = new Path();

    private Bitmap cacheBitmap;

    private Canvas cacheCanvas;

    private float mX;

    private float mY;

    /**
     * The fill color of the bitmap, and also the color that clearBlank treats as empty. A new
     * value only reaches the bitmap at the next size change or clear().
     */
    private int mBackColor = Color.TRANSPARENT;

    // 是否已经签名
    private boolean isTouched = false;

    public LinePathView(Context context) {
        this(context, null);
    }

    public LinePathView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinePathView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeWidth(10);
        mPaint.setColor(Color.BLACK);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero width or height would make createBitmap throw, so the old bitmap is kept until a
        // real size arrives. A new size discards all strokes and resets the signed flag.
        if (w > 0 && h > 0) {
            cacheBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            cacheCanvas = new Canvas(cacheBitmap);
            cacheCanvas.drawColor(mBackColor);
            isTouched = false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cacheBitmap != null) {
            canvas.drawBitmap(cacheBitmap, 0, 0, null);
        }
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getAction() is read without a mask, so events from a second pointer fall to default and
        // only the first finger draws.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mX = event.getX();
                mY = event.getY();
                mPath.moveTo(mX, mY);
                break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                float y = event.getY();
                // Curves to the midpoint between the last point and the new one, using the last
                // point as the control point, which smooths the line between touch samples. Only a
                // move marks the pad as signed, so a tap without movement does not count.
                mPath.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
                mX = x;
                mY = y;
                isTouched = true;
                break;
            case MotionEvent.ACTION_UP:
                // Ends the stroke at the last point, commits it to the bitmap, then resets the
                // Path so the stroke is not drawn twice.
                mPath.lineTo(mX, mY);
                if (cacheCanvas != null) {
                    cacheCanvas.drawPath(mPath, mPaint);
                }
                mPath.reset();
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    public boolean getTouched() {
        return isTouched;
    }

    public void setPaintWidth(int width) {
        mPaint.setStrokeWidth(width);
    }

    public void setPenColor(int color) {
        mPaint.setColor(color);
    }

    public void setBackColor(int backColor) {
        mBackColor = backColor;
    }

    /**
     * 清空签名
     */
    public void clear() {
        if (cacheCanvas != null) {
            // Erasing to transparent first matters when the back color is translucent. drawColor
            // blends over whatever is already there, so old strokes would otherwise show through.
            cacheBitmap.eraseColor(Color.TRANSPARENT);
            cacheCanvas.drawColor(mBackColor);
        }
        mPath.reset();
        isTouched = false;
        invalidate();
    }

    /**
     * 保存为 JPEG；clearBlank 为 true 时裁掉四周空白，只留 blank 像素边距
     */
    public void save(String path, boolean clearBlank, int blank) throws IOException {
        Bitmap bitmap = cacheBitmap;
        // Before the first layout there is no bitmap, so saving fails with IOException.
        if (bitmap == null) {
            throw new IOException("signature view has no size");
        }
        if (clearBlank) {
            bitmap = clearBlank(bitmap, blank);
        }
        // JPEG has no alpha channel, so drawing onto white first keeps a transparent background
        // from turning black in the file.
        Bitmap opaque = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas opaqueCanvas = new Canvas(opaque);
        opaqueCanvas.drawColor(Color.WHITE);
        opaqueCanvas.drawBitmap(bitmap, 0, 0, null);
        // The stream is closed in finally even if compress fails. A quality of 100 is the highest
        // JPEG setting.
        FileOutputStream out = new FileOutputStream(path);
        try {
            opaque.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } finally {
            out.close();
        }
    }

    // 裁掉与背景色相同的四周，保留 blank 边距
    private Bitmap clearBlank(Bitmap bp, int blank) {
        int w = bp.getWidth();
        int h = bp.getHeight();
        int top = h, bottom = -1, left = w, right = -1;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Every pixel is compared with mBackColor by exact int value, so the scan makes
                // width × height getPixel calls. Any pixel that differs, antialiased edges
                // included, widens the box.
                if (bp.getPixel(x, y) != mBackColor) {
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                }
            }
        }
        // When no pixel differs from the background, the full bitmap is returned uncropped.
        if (bottom < 0) {
            return bp;
        }
        left = Math.max(0, left - blank);
        top = Math.max(0, top - blank);
        right = Math.min(w - 1, right + blank);
        bottom = Math.min(h - 1, bottom + blank);
        // The bounds are inclusive, hence the +1. Example: strokes spanning x 100 to 300 and y 50
        // to 120, with blank 10 on a 500×200 bitmap, give left 90, top 40, right 310 and bottom
        // 130, a 221×91 crop.
        return Bitmap.createBitmap(bp, left, top, right - left + 1, bottom - top + 1);
    }
}
