/*
 * Binds EmployerListActivity's toolbar, title, GIF view, list and refresh layout by looking up
 * their ids under a root view, and unbind clears them again. Every lookup is required, so a layout
 * missing any of these ids makes construction throw. No click listeners are attached, so unbind
 * only has to null the fields.
 */
package com.dorbelia.tma.tjyf.mymine.employer;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

public class EmployerListActivity_ViewBinding implements Unbinder {
    private EmployerListActivity target;

    public EmployerListActivity_ViewBinding(EmployerListActivity target) {
        // Uses the activity's decor view as the lookup root, which covers the whole content
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public EmployerListActivity_ViewBinding(EmployerListActivity target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        // The refresh layout is cast to SmartRefreshLayout, so the layout must use that type for
        // this id or the cast fails.
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        EmployerListActivity target = this.target;
        // A null target means the bindings were already cleared, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbar = null;
        target.gifView = null;
        target.recycler = null;
        target.swipeLayout = null;
    }
}
