/*
 * Assigns the activity's toolbar, title, GIF view, list and refresh layout fields from its view
 * tree by resource id, and nulls them on unbind. The one-argument constructor uses the window's
 * decor view as the search root. Each lookup throws at construction if a view is missing or has
 * another type. A second unbind call throws because the target has already been cleared.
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

public class OliAuthDriverListActivity_ViewBinding implements Unbinder {
  private OliAuthDriverListActivity target;

  public OliAuthDriverListActivity_ViewBinding(OliAuthDriverListActivity target) {
    // The decor view contains the whole content, so binding works only after the activity's layout
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  public OliAuthDriverListActivity_ViewBinding(OliAuthDriverListActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OliAuthDriverListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.gifView = null;
    target.recycler = null;
    target.swipeLayout = null;
  }
}
