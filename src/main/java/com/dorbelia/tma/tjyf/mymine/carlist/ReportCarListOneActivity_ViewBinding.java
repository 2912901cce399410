/*
 * Binds the activity's annotated view fields from a root view and routes confirm-button clicks to
 * onViewClicked. unbind reverses both, leaving the fields null.
 */
package com.dorbelia.tma.tjyf.mymine.carlist;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

public class ReportCarListOneActivity_ViewBinding implements Unbinder {
  private ReportCarListOneActivity target;

  private View btnConfirmView;

  /**
   * Uses the window's decor view as the search root, so setContentView must have run before this
   * is built.
   */
  public ReportCarListOneActivity_ViewBinding(ReportCarListOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportCarListOneActivity_ViewBinding(final ReportCarListOneActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
    target.recyclerCar = Utils.findRequiredViewAsType(source, R.id.recycler_car, "field 'recyclerCar'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
    // A missing view throws through the required-view lookups. The error message names the field
    // and the click method bound to it.
    View view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
    btnConfirmView = view;
    // The debouncing listener keeps rapid repeat clicks from each reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ReportCarListOneActivity target = this.target;
    // The target is cleared first, so a second unbind throws instead of touching views that are
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.gifView = null;
    target.recyclerCar = null;
    target.swipeLayout = null;
    target.btnConfirm = null;

    // The listener is removed because it holds the activity as target, and the view reference is
    // then dropped.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
