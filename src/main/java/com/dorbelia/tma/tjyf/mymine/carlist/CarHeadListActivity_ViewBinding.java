/*
 * Binds the six view fields of CarHeadListActivity by id and clears them again on unbind. The
 * one-argument constructor looks views up from the activity window's decor view; the other takes
 * any root view.
 */
package com.dorbelia.tma.tjyf.mymine.carlist;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

public class CarHeadListActivity_ViewBinding implements Unbinder {
  private CarHeadListActivity target;

  public CarHeadListActivity_ViewBinding(CarHeadListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarHeadListActivity_ViewBinding(CarHeadListActivity target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the given type; the quoted field name
    // is used in the error message when the view is missing or has the wrong type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.carHeadTip = Utils.findRequiredViewAsType(source, R.id.carHeadTip, "field 'carHeadTip'", TextView.class);
    target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
    target.recyclerCar = Utils.findRequiredViewAsType(source, R.id.recycler_car, "field 'recyclerCar'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CarHeadListActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.carHeadTip = null;
    target.gifView = null;
    target.recyclerCar = null;
    target.swipeLayout = null;
  }
}
