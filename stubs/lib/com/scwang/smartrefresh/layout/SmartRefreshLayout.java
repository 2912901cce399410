// Stands in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), which no
// registry serves: a layout that stacks its content vertically and pages it. Pulling down at the top
// (or autoRefresh()) starts a refresh, pulling up at the bottom (or autoLoadMore()) starts a load
// more; each calls the listener once and holds that state until finishRefresh()/finishLoadMore(),
// after which a load more's new rows are scrolled into view.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Lays its children out as a plain vertical LinearLayout and draws no header or footer at all,
 * unlike the library, whose layout is its own ViewGroup that shows a header while refreshing and a
 * footer while loading more.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {

    private static final int NONE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;

    private int state = NONE;
    private boolean enableRefresh = true;
    private boolean enableLoadMore;
    private boolean disableContentWhenRefresh;
    private boolean disableContentWhenLoading;
    private OnRefreshListener refreshListener;
    private OnRefreshLoadmoreListener refreshLoadmoreListener;
    private OnRefreshLoadMoreListener refreshLoadMoreListener;
    private final int touchSlop;
    private float downY;
    private boolean dragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        this.refreshLoadmoreListener = listener;
        this.refreshListener = listener;
        this.enableLoadMore = true;
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.refreshLoadMoreListener = listener;
        this.refreshListener = listener;
        this.enableLoadMore = true;
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        this.enableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        this.enableLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setDisableContentWhenRefresh(boolean disable) {
        this.disableContentWhenRefresh = disable;
        return this;
    }

    public SmartRefreshLayout setDisableContentWhenLoading(boolean disable) {
        this.disableContentWhenLoading = disable;
        return this;
    }

    /** Starts a refresh as if the user had pulled down; false when refreshing is off or busy. */
    public boolean autoRefresh() {
        // The listener is posted at once and no header opens, unlike the library, which animates
        // its header into view as the refresh starts.
        if (state != NONE || !enableRefresh) return false;
        state = REFRESHING;
        post(new Runnable() {
            @Override
            public void run() {
                if (refreshListener != null) refreshListener.onRefresh(SmartRefreshLayout.this);
            }
        });
        return true;
    }

    /** Starts a load more as if the user had pulled up at the end; false when it is off or busy. */
    public boolean autoLoadMore() {
        if (state != NONE || !enableLoadMore) return false;
        state = LOADING;
        post(new Runnable() {
            @Override
            public void run() {
                if (refreshLoadmoreListener != null) {
                    refreshLoadmoreListener.onLoadmore(SmartRefreshLayout.this);
                } else if (refreshLoadMoreListener != null) {
                    refreshLoadMoreListener.onLoadMore(SmartRefreshLayout.this);
                }
            }
        });
        return true;
    }

    public SmartRefreshLayout finishRefresh() {
        // Only the state goes back to idle here; nothing is animated, unlike the library, which
        // slides its header back out when a refresh ends.
        if (state == REFRESHING) state = NONE;
        return this;
    }

    /**
     * Ends a load more; as the library does by default (setEnableScrollContentWhenLoaded), once the rows
     * the caller adds are laid out the content scrolls on by the footer's height (60dp) to show them.
     */
    public SmartRefreshLayout finishLoadMore() {
        if (state == LOADING) {
            post(new Runnable() {
                int frames;

                @Override
                public void run() {
                    int footer = (int) (60 * getResources().getDisplayMetrics().density);
                    for (int i = 0; i < getChildCount(); i++) {
                        View child = getChildAt(i);
                        boolean pending = child.isLayoutRequested()
                                || (child instanceof RecyclerView && ((RecyclerView) child).hasPendingAdapterUpdates());
                        if (child.getVisibility() == VISIBLE && pending && frames++ < 30) {
                            postDelayed(this, 16); // the new rows are laid out in the next frame
                            return;
                        }
                        if (child.getVisibility() == VISIBLE && child.canScrollVertically(1)) {
                            if (child instanceof AbsListView) {
                                ((AbsListView) child).scrollListBy(footer);
                            } else {
                                child.scrollBy(0, footer);
                            }
                            break;
                        }
                    }
                }
            });
            state = NONE;
        }
        return this;
    }

    private boolean contentDisabled() {
        return (state == REFRESHING && disableContentWhenRefresh) || (state == LOADING && disableContentWhenLoading);
    }

    private boolean canContentScroll(int direction) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE && child.canScrollVertically(direction)) return true;
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (contentDisabled()) return true;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if ((dy > touchSlop && enableRefresh && !canContentScroll(-1))
                        || (dy < -touchSlop && enableLoadMore && !canContentScroll(1))) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    /**
     * Moves are ignored and the content never follows the finger, unlike the library, which drags
     * the content and header along during the pull; here only the distance between down and up
     * decides whether a refresh or load more starts.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (contentDisabled()) return true;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - downY;
                float trigger = 60 * getResources().getDisplayMetrics().density;
                if (dy > trigger) {
                    autoRefresh();
                } else if (-dy > trigger) {
                    autoLoadMore();
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return true;
        }
    }
}
