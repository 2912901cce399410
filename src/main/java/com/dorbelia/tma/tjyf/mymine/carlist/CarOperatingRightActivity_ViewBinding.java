/*
 * Connects the activity's five @BindView fields to their views by id and clears them again. Each
 * lookup throws an exception naming the field when the id is missing or the view has another type.
 */
package com.dorbelia.tma.tjyf.mymine.carlist;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.view.ProgressWebView;
import com.dorbelia.tma.tjyf.R;

public class CarOperatingRightActivity_ViewBinding implements Unbinder {
  private CarOperatingRightActivity target;

  public CarOperatingRightActivity_ViewBinding(CarOperatingRightActivity target) {
    // Binds against the window's decor view, so setContentView must already have run, as initViews
    // does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public CarOperatingRightActivity_ViewBinding(CarOperatingRightActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressWebView = Utils.findRequiredViewAsType(source, R.id.progressWebView, "field 'progressWebView'", ProgressWebView.class);
    target.mineDriverSwipeLayout = Utils.findRequiredViewAsType(source, R.id.mineDriver_swipeLayout, "field 'mineDriverSwipeLayout'", SwipeRefreshLayout.class);
    target.btnAgreement = Utils.findRequiredViewAsType(source, R.id.btnAgreement, "field 'btnAgreement'", TextView.class);
  }

  @Override
  public void unbind() {
    CarOperatingRightActivity target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.progressWebView = null;
    target.mineDriverSwipeLayout = null;
    target.btnAgreement = null;
  }
}
