/*
 * A list item whose first child fills the row while the other children line up past its right edge
 * as a menu, and offset slides them all left together. onLayout places the children and recomputes
 * menuWidth from their measured widths, and setOffset clamps the offset to 0..menuWidth and
 * requests layout. The nested OnSwipeItemTouchListener, added to a RecyclerView, turns horizontal
 * drags into offsets, snaps each item open or shut, and remembers the one open item.
 */
package com.common.view.recycleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 侧滑菜单条目：第一个子 View 为内容，其余为右侧菜单（按钮），左滑露出菜单
 */
public class SwipeItemLayout extends FrameLayout {

    /**
     * Recomputed in each onLayout, so it is 0 before the first layout and setOffset clamps every
     * value to 0 until then.
     */
    private int menuWidth;

    /**
     * How far the content is shifted left, in pixels: 0 is closed and menuWidth is fully open.
     */
    private int offset;

    public SwipeItemLayout(Context context) {
        super(context);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (i == 0) {
                // The content keeps the full row width but starts at -offset, so an offset of 120
                // moves it 120px left.
                child.layout(-offset, 0, width - offset, child.getMeasuredHeight());
            } else {
                // Menu children follow one another from the content's right edge. With width 400,
                // offset 0 and two 100px buttons they sit at 400 and 500, off screen; at offset
                // 200 they sit at 200 and 300.
                int l = width - offset + menuWidth;
                child.layout(l, 0, l + child.getMeasuredWidth(), child.getMeasuredHeight());
                menuWidth += child.getMeasuredWidth();
            }
        }
    }

    void setOffset(int value) {
        // Clamped so a drag can neither pull the content right of its resting place nor past the
        // full width of the menu.
        offset = Math.max(0, Math.min(menuWidth, value));
        requestLayout();
    }

    boolean isOpen() {
        return offset > 0;
    }

    /**
     * 给 RecyclerView 添加：横向滑动条目时打开 / 关闭菜单，同一时间只打开一条
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {

        private final int touchSlop;

        private SwipeItemLayout target;

        /**
         * The item left open after the last drag, or null; it is closed when a new touch starts on
         * any other item.
         */
        private SwipeItemLayout opened;

        private float downX;

        private float downY;

        private int startOffset;

        private boolean dragging;

        public OnSwipeItemTouchListener(Context context) {
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = e.getX();
                    downY = e.getY();
                    dragging = false;
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    target = child instanceof SwipeItemLayout ? (SwipeItemLayout) child : null;
                    // A touch that starts outside the open item only closes it. Returning true
                    // claims the gesture, and because dragging is false, onTouchEvent ignores it,
                    // so no item receives the tap.
                    if (opened != null && opened != target) {
                        opened.setOffset(0);
                        opened = null;
                        return true;
                    }
                    // A drag resumes from the item's current offset, so dragging an open item
                    // right can close it.
                    startOffset = target == null ? 0 : target.offset;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = e.getX() - downX;
                    // The gesture is claimed only when horizontal movement exceeds both the touch
                    // slop and the vertical movement, which leaves vertical scrolling to the
                    // RecyclerView.
                    if (target != null && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(e.getY() - downY)) {
                        dragging = true;
                        return true;
                    }
                    break;
                default:
                    break;
            }
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            if (!dragging || target == null) {
                return;
            }
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // Dragging left makes downX - x positive, which opens the menu: starting at 0,
                    // a finger moved 80px left gives an offset of 80.
                    target.setOffset(startOffset + (int) (downX - e.getX()));
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Past half the menu the item snaps open, otherwise shut: with menuWidth 200,
                    // an offset of 101 opens and 100 closes.
                    boolean open = target.offset > target.menuWidth / 2;
                    target.setOffset(open ? target.menuWidth : 0);
                    opened = target.isOpen() ? target : null;
                    dragging = false;
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
