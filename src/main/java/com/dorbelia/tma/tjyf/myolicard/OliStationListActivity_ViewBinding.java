/*
 * Binds the activity's toolbar title, toolbar, GIF view, recycler list and refresh layout from
 * inflated views into the activity's fields, and clears them again on unbind. The one-argument
 * constructor looks the views up in the window's decor view, and the two-argument one looks them
 * up under any given root. Unbind can run only once per binding, and the fields are null
 * afterwards.
 */
package com.dorbelia.tma.tjyf.myolicard;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

public class OliStationListActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null value marks this binding as already cleared.
     */
    private OliStationListActivity target;

    public OliStationListActivity_ViewBinding(OliStationListActivity target) {
        // The decor view spans the whole window, so the layout must be set before this runs or the
        // required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public OliStationListActivity_ViewBinding(OliStationListActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type; the quoted text
        // names the field in that error.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        OliStationListActivity target = this.target;
        // A second unbind throws here instead of silently nulling fields that may belong to a
        // newer binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbar = null;
        target.gifView = null;
        target.recycler = null;
        target.swipeLayout = null;
    }
}
