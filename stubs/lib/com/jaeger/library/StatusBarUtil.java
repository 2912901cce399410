// Stands in for StatusBarUtil 1.5 (com.jaeger.library.StatusBarUtil), which no registry serves: makes
// the activity's status bar transparent, with the content drawn under it, and, as the library does, has
// the content view's root fit the system windows (padded by the status bar) so the content stays below it.
package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {

    public static void setTransparent(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            View root = content.getChildAt(i);
            if (root instanceof ViewGroup) {
                root.setFitsSystemWindows(true);
                ((ViewGroup) root).setClipToPadding(true);
            }
        }
    }
}
