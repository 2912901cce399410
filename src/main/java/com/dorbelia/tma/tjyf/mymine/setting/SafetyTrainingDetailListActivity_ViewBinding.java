/*
 * Binds the five view fields of SafetyTrainingDetailListActivity by looking up each id under a
 * root view and casting it to the field's type. The one-argument constructor uses the window's
 * decor view as that root. unbind nulls the same fields and can run only once per instance.
 */
package com.dorbelia.tma.tjyf.mymine.setting;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

public class SafetyTrainingDetailListActivity_ViewBinding implements Unbinder {
    private SafetyTrainingDetailListActivity target;

    public SafetyTrainingDetailListActivity_ViewBinding(SafetyTrainingDetailListActivity target) {
        // Uses the decor view, so the activity's content view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public SafetyTrainingDetailListActivity_ViewBinding(SafetyTrainingDetailListActivity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type fails here, and the error message names the
        // field.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SafetyTrainingDetailListActivity target = this.target;
        // A second call throws, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbar = null;
        target.gifView = null;
        target.recycler = null;
        target.swipeLayout = null;
    }
}
