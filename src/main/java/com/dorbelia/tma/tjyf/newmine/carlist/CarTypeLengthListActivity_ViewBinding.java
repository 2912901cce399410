/*
 * Connects the activity's five annotated view fields to views found by id, searching the window's
 * decor view or a given root view. Each lookup requires the view to exist with the expected type.
 * unbind sets those fields back to null.
 */
package com.dorbelia.tma.tjyf.newmine.carlist;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

public class CarTypeLengthListActivity_ViewBinding implements Unbinder {
  private CarTypeLengthListActivity target;

  public CarTypeLengthListActivity_ViewBinding(CarTypeLengthListActivity target) {
    // With no root view given, the lookup searches the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public CarTypeLengthListActivity_ViewBinding(CarTypeLengthListActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
    target.recyclerCar = Utils.findRequiredViewAsType(source, R.id.recycler_car, "field 'recyclerCar'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CarTypeLengthListActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.gifView = null;
    target.recyclerCar = null;
    target.swipeLayout = null;
  }
}
