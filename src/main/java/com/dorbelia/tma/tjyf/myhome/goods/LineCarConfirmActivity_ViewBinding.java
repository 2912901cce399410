/*
 * Connects a LineCarConfirmActivity's fields to views under a root view and sends clicks on the
 * car type, cancel and confirm views to its onClick; unbind undoes both.
 */
package com.dorbelia.tma.tjyf.myhome.goods;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.view.ClearEditText;
import com.dorbelia.tma.tjyf.R;

public class LineCarConfirmActivity_ViewBinding implements Unbinder {
  private LineCarConfirmActivity target;

  private View carTypeView;
  private View btnCancelView;
  private View btnConfirmView;

  /**
   * Uses the window's decor view as the root, so setContentView must already have run.
   */
  public LineCarConfirmActivity_ViewBinding(LineCarConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LineCarConfirmActivity_ViewBinding(final LineCarConfirmActivity target, View source) {
    this.target = target;

    target.plate = Utils.findRequiredViewAsType(source, R.id.plate, "field 'plate'", TextView.class);
    View view;
    // The view is kept in carTypeView so unbind can remove its listener; btnCancel and btnConfirm
    // follow the same pattern.
    view = Utils.findRequiredView(source, R.id.carType, "field 'carType' and method 'onClick'");
    target.carType = Utils.castView(view, R.id.carType, "field 'carType'", TextView.class);
    carTypeView = view;
    // DebouncingOnClickListener drops a click that comes right after another, on top of the
    // activity's own repeat check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Required lookups fail if an id is missing or the view has the wrong type.
    target.tonnage_limit = Utils.findRequiredViewAsType(source, R.id.tonnage_limit, "field 'tonnage_limit'", ClearEditText.class);
    target.tonnage = Utils.findRequiredViewAsType(source, R.id.tonnage, "field 'tonnage'", ClearEditText.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", TextView.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.carLayout = Utils.findRequiredViewAsType(source, R.id.car_layout, "field 'carLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LineCarConfirmActivity target = this.target;
    // A second call fails here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.plate = null;
    target.carType = null;
    target.tonnage_limit = null;
    target.tonnage = null;
    target.remark = null;
    target.btnCancel = null;
    target.btnConfirm = null;
    target.carLayout = null;

    // Removing the listeners stops them from calling into the released activity.
    carTypeView.setOnClickListener(null);
    carTypeView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
