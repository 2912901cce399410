/*
 * Looks up the toolbar, toolbar title, map view and recycler view of GasStationActivity's layout
 * by id and stores them on the activity; unbind nulls those four fields and may run only once.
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

public class GasStationActivity_ViewBinding implements Unbinder {
  private GasStationActivity target;

  /**
   * Searches the whole window through its decor view, so the activity's content view must already
   * be set when this runs.
   */
  public GasStationActivity_ViewBinding(GasStationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GasStationActivity_ViewBinding(GasStationActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GasStationActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.map = null;
    target.recycler = null;
  }
}
