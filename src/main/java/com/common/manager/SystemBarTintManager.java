package com.common.manager;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 沉浸式状态栏：在透明状态栏下方放一个与状态栏等高的着色 View
 */
public class SystemBarTintManager {

    private static final String TAG = "SystemBarTintView";

    private final View statusBarTintView;

    public SystemBarTintManager(Activity activity) {
        // The decor view of a standard window is a FrameLayout, which is why FrameLayout params
        // are used below.
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        // 同一页面再次创建时复用已有的着色 View
        View existing = decorView.findViewWithTag(TAG);
        // Returning early keeps one tint view per window, however many managers are created.
        if (existing != null) {
            statusBarTintView = existing;
            return;
        }
        statusBarTintView = new View(activity);
        statusBarTintView.setTag(TAG);
        int height = 0;
        // Height comes from the platform dimension. If that dimension is missing, height stays 0
        // and the view shows nothing.
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            height = activity.getResources().getDimensionPixelSize(resId);
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        params.gravity = android.view.Gravity.TOP;
        statusBarTintView.setLayoutParams(params);
        // Hidden until setStatusBarTintEnabled(true) is called.
        statusBarTintView.setVisibility(View.GONE);
        decorView.addView(statusBarTintView);
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        statusBarTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setStatusBarTintDrawable(Drawable drawable) {
        statusBarTintView.setBackground(drawable);
    }
}
