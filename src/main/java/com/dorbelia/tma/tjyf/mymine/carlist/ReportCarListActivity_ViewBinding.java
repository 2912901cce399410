/*
 * Binds the views of a ReportCarListActivity layout into the activity's fields and routes clicks
 * on five of them to the activity's onViewClicked, then releases all of it in unbind. The
 * constructor looks up each view by resource id under a source view through ButterKnife's Utils,
 * filling the activity's fields in a fixed order. The clickable views are also kept in this
 * binding's own fields so unbind can later detach their listeners. unbind clears the activity's
 * fields and listeners, and a second call throws IllegalStateException.
 */
package com.dorbelia.tma.tjyf.mymine.carlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

public class ReportCarListActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private ReportCarListActivity target;

  /**
   * This and the next four fields keep the clickable views so unbind can remove their listeners
   * after the activity's own fields are cleared.
   */
  private View btnConfirmView;

  private View proveUrlView;

  private View proveConfirmView;

  private View proveOtherCarView;

  private View proveCloseView;

  public ReportCarListActivity_ViewBinding(ReportCarListActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ReportCarListActivity_ViewBinding(final ReportCarListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not the given type, and the
    // quoted text names the field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.carShowTip = Utils.findRequiredViewAsType(source, R.id.car_show_tip, "field 'carShowTip'", TextView.class);
    target.carTip = Utils.findRequiredViewAsType(source, R.id.car_tip, "field 'carTip'", TextView.class);
    target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
    target.recyclerCar = Utils.findRequiredViewAsType(source, R.id.recycler_car, "field 'recyclerCar'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
    // Looked up as a plain View first so the same reference is cast into the field and also
    // receives the listener; the description names both for error messages.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
    btnConfirmView = view;
    // ButterKnife's debouncing listener ignores clicks arriving in quick succession, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the clicked view so one handler can serve all five clickable views.
        target.onViewClicked(clickedView);
      }
    });
    // The prove views from here down to proveTipTwo are bound without listeners.
    target.proveLayout = Utils.findRequiredViewAsType(source, R.id.prove_layout, "field 'proveLayout'", RelativeLayout.class);
    target.proveTitle = Utils.findRequiredViewAsType(source, R.id.prove_title, "field 'proveTitle'", TextView.class);
    target.provePlateTip = Utils.findRequiredViewAsType(source, R.id.prove_plate_tip, "field 'provePlateTip'", TextView.class);
    target.provePlate = Utils.findRequiredViewAsType(source, R.id.prove_plate, "field 'provePlate'", TextView.class);
    target.proveReason = Utils.findRequiredViewAsType(source, R.id.prove_reason, "field 'proveReason'", TextView.class);
    target.proveTipOne = Utils.findRequiredViewAsType(source, R.id.prove_tip_one, "field 'proveTipOne'", TextView.class);
    target.proveTipTwo = Utils.findRequiredViewAsType(source, R.id.prove_tip_two, "field 'proveTipTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.prove_url, "field 'proveUrl' and method 'onViewClicked'");
    target.proveUrl = Utils.castView(view, R.id.prove_url, "field 'proveUrl'", ImageView.class);
    proveUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.prove_confirm, "field 'proveConfirm' and method 'onViewClicked'");
    target.proveConfirm = Utils.castView(view, R.id.prove_confirm, "field 'proveConfirm'", TextView.class);
    proveConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.prove_other_car, "field 'proveOtherCar' and method 'onViewClicked'");
    target.proveOtherCar = Utils.castView(view, R.id.prove_other_car, "field 'proveOtherCar'", TextView.class);
    proveOtherCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.prove_close, "field 'proveClose' and method 'onViewClicked'");
    target.proveClose = Utils.castView(view, R.id.prove_close, "field 'proveClose'", TextView.class);
    proveCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied into a local before the field is nulled so the lines below can still clear the
    // activity's fields.
    ReportCarListActivity target = this.target;
    // Guards against a second unbind, which would otherwise find no target to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the activity stop holding the view tree once unbound.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.carShowTip = null;
    target.carTip = null;
    target.gifView = null;
    target.recyclerCar = null;
    target.swipeLayout = null;
    target.btnConfirm = null;
    target.proveLayout = null;
    target.proveTitle = null;
    target.provePlateTip = null;
    target.provePlate = null;
    target.proveReason = null;
    target.proveTipOne = null;
    target.proveTipTwo = null;
    target.proveUrl = null;
    target.proveConfirm = null;
    target.proveOtherCar = null;
    target.proveClose = null;

    // The anonymous listeners capture the activity, so detaching them removes the views' reference
    // back to it; the stored views are used because the activity's fields are already null.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    proveUrlView.setOnClickListener(null);
    proveUrlView = null;
    proveConfirmView.setOnClickListener(null);
    proveConfirmView = null;
    proveOtherCarView.setOnClickListener(null);
    proveOtherCarView = null;
    proveCloseView.setOnClickListener(null);
    proveCloseView = null;
  }
}
