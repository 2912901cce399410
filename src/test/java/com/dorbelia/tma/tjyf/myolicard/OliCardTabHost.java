package com.dorbelia.tma.tjyf.myolicard;

import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.widget.FrameLayout;

import com.common.base.BaseFragmentActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Holds the oil-card tab as the main page does (a BaseFragmentActivity with OliCardFragment as one of its
 * pages), for the tab's tests while MainPageActivity is not in the build.
 */
public class OliCardTabHost extends BaseFragmentActivity {

    /** Makes the host known to the device, as the manifest does for the app's own activities. */
    static void register() {
        ActivityInfo info = new ActivityInfo();
        info.name = OliCardTabHost.class.getName();
        info.packageName = RuntimeEnvironment.getApplication().getPackageName();
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addOrUpdateActivity(info);
    }

    @Override
    public void initParameters() {
    }

    @Override
    public void initViews() {
        FrameLayout pages = new FrameLayout(this);
        pages.setId(android.R.id.tabcontent);
        setContentView(pages);
        getSupportFragmentManager().beginTransaction().add(android.R.id.tabcontent, new OliCardFragment()).commitNow();
    }

    @Override
    public void initValues() {
    }

    @Override
    public void onClickable(int id) {
    }

    @Override
    public void doRequest(int msgid, Object... params) {
    }

    @Override
    public void releaseOnDestroy() {
    }

    @Override
    public void onClick(android.view.View v) {
    }
}
