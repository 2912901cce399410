/*
 * Looks up four views by resource id under a root view and stores them in the activity's fields,
 * then nulls those fields on unbind; the fields must not be private, and each binding may be
 * unbound only once.
 */
package com.dorbelia.tma.tjyf.mydiscover;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.dorbelia.tma.tjyf.R;

public class VerticalMaintenanceActivity_ViewBinding implements Unbinder {
  private VerticalMaintenanceActivity target;

  public VerticalMaintenanceActivity_ViewBinding(VerticalMaintenanceActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set first or
    // every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public VerticalMaintenanceActivity_ViewBinding(VerticalMaintenanceActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VerticalMaintenanceActivity target = this.target;
    // Target is nulled just below, so a second unbind call throws here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.map = null;
    target.recycler = null;
  }
}
