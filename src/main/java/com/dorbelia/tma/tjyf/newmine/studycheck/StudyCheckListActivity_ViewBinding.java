/*
 * Fills the activity's bound view fields by looking up their ids under a root view, by default the
 * window's decor view. Each lookup is required and typed, so a missing or wrong view type fails
 * while binding. unbind clears target and every field, and a second call throws
 * IllegalStateException. The activity calls it from releaseOnDestroy.
 */
package com.dorbelia.tma.tjyf.newmine.studycheck;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

public class StudyCheckListActivity_ViewBinding implements Unbinder {
    private StudyCheckListActivity target;

    public StudyCheckListActivity_ViewBinding(StudyCheckListActivity target) {
        // Defaults the lookup root to the decor view, which holds the layout that setContentView
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public StudyCheckListActivity_ViewBinding(StudyCheckListActivity target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.headLayout = Utils.findRequiredViewAsType(source, R.id.headLayout, "field 'headLayout'", RelativeLayout.class);
        target.gitImageView = Utils.findRequiredViewAsType(source, R.id.gitImageView, "field 'gitImageView'", GifImageView.class);
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        StudyCheckListActivity target = this.target;
        // Clearing target first makes unbind usable only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding views after it is destroyed, so later
        // view use in the activity must check for null, as refreshLayout does.
        target.toolbarTitle = null;
        target.toolbar = null;
        target.headLayout = null;
        target.gitImageView = null;
        target.recycle = null;
        target.refreshLayout = null;
    }
}
