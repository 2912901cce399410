/*
 * Connects DispatchContainerListActivity's annotated view fields to views in its layout. The
 * constructors look up five views by id in a source view, the window's decor view by default, and
 * assign them to the activity. Each lookup fails if the view is absent or of another type. unbind
 * clears the same fields and may run only once.
 */
package com.dorbelia.tma.tjyf.myhome.dispatchlist;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

public class DispatchContainerListActivity_ViewBinding implements Unbinder {
    private DispatchContainerListActivity target;

    public DispatchContainerListActivity_ViewBinding(DispatchContainerListActivity target) {
        // Searching the decor view covers the content set by setContentView, so the layout must
        // already be set when binding happens.
        this(target, target.getWindow().getDecorView());
    }

    public DispatchContainerListActivity_ViewBinding(DispatchContainerListActivity target, View source) {
        this.target = target;
        // The field description string is used only in the error raised when the view is missing
        // or has the wrong type.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        DispatchContainerListActivity target = this.target;
        // A second unbind throws, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's view fields are null, so code that runs after unbind must not
        // use them.
        target.toolbarTitle = null;
        target.toolbar = null;


        target.gifView = null;
        target.recycler = null;
        target.swipeLayout = null;
    }
}
