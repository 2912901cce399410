/*
 * Grid divider for a RecyclerView with a fixed column count: getItemOffsets leaves a gap of one
 * density-scaled unit between cells and onDraw fills those gaps with the given color. Both rely on
 * spanCount matching the layout manager's span count.
 */
package com.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格分割线：格子之间留 1dp，用 colorId 颜色填充（列数 spanCount）
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;

    private final int space;

    private final Paint paint = new Paint();

    public GridDividerItemDecoration(Context context, int spanCount, int colorId) {
        this.spanCount = spanCount;
        // Density is truncated to an int with a minimum of 1, e.g. density 2.75 gives 2 px and
        // 0.75 gives 1 px.
        this.space = Math.max(1, (int) context.getResources().getDisplayMetrics().density);
        paint.setColor(ContextCompat.getColor(context, colorId));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // Splits each gap between neighbouring cells so every cell loses about the same width;
        // with 3 columns and a space of 3, columns get left/right 0/2, 1/1 and 2/0, and each gap
        // sums to 3.
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        // The first row has no top gap.
        outRect.top = position < spanCount ? 0 : space;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Fills the strip to the right of the child and the strip above it, widened by space
            // on both sides so the corners are covered; drawn beneath the items.
            c.drawRect(child.getRight(), child.getTop() - space, child.getRight() + space, child.getBottom(), paint);
            c.drawRect(child.getLeft() - space, child.getTop() - space, child.getRight() + space, child.getTop(), paint);
        }
    }
}
