/*
 * Binds the activity's annotated view fields to the views with matching ids, and clears them again
 * on unbind. Each lookup is required, so binding fails if the layout lacks any of these ids or
 * holds a view of another type under one.
 */
package com.dorbelia.tma.tjyf.myhome.assign;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.view.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

public class AssignDriverListActivity_ViewBinding implements Unbinder {
  private AssignDriverListActivity target;

  public AssignDriverListActivity_ViewBinding(AssignDriverListActivity target) {
    // With no explicit root, views are looked up from the activity window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public AssignDriverListActivity_ViewBinding(AssignDriverListActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.driverSearchLayout = Utils.findRequiredViewAsType(source, R.id.driverSearchLayout, "field 'driverSearchLayout'", LinearLayout.class);
    target.driverSearch = Utils.findRequiredViewAsType(source, R.id.driverSearch, "field 'driverSearch'", ClearEditText.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btnSearch, "field 'btnSearch'", TextView.class);
    target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
    target.recyclerDriver = Utils.findRequiredViewAsType(source, R.id.recycler_driver, "field 'recyclerDriver'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AssignDriverListActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field leaves the activity holding no references to its views.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.driverSearchLayout = null;
    target.driverSearch = null;
    target.btnSearch = null;
    target.gifView = null;
    target.recyclerDriver = null;
    target.swipeLayout = null;
  }
}
