/*
 * Draws a divider between RecyclerView items in a linear list. The constructor loads the drawable
 * and fixes its thickness, getItemOffsets reserves that many pixels after each item, and onDraw
 * paints the drawable into that reserved gap. Orientation is compared only with
 * LinearLayoutManager.VERTICAL, so any other value is treated as horizontal.
 */
package com.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线：drawableId 可为 drawable 或 color 资源，高度取 drawable 自身高度（颜色为 1px）
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;

    private final int mDividerHeight;

    private final int mOrientation;

    public RecycleViewDivider(Context context, int orientation, int drawableId) {
        mOrientation = orientation;
        mDivider = ContextCompat.getDrawable(context, drawableId);
        // A vertical list needs the drawable's height and a horizontal one its width. A color
        // resource yields a ColorDrawable whose intrinsic size is -1, so the next line falls back
        // to 1px.
        int size = mOrientation == LinearLayoutManager.VERTICAL ? mDivider.getIntrinsicHeight() : mDivider.getIntrinsicWidth();
        mDividerHeight = size > 0 ? size : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            // The space goes below each item, or to its right in a horizontal list, and matches
            // the band onDraw fills, so the divider never covers content.
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                // The divider starts after the child's bottom margin because the reserved offset
                // lies outside that margin. It spans the parent's width minus its left and right
                // padding.
                int top = child.getBottom() + params.bottomMargin;
                mDivider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mDividerHeight);
            } else {
                int left = child.getRight() + params.rightMargin;
                mDivider.setBounds(left, parent.getPaddingTop(), left + mDividerHeight, parent.getHeight() - parent.getPaddingBottom());
            }
            mDivider.draw(c);
        }
    }
}
