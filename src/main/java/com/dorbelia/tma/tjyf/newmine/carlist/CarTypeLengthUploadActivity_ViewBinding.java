/*
 * Binds the layout views to CarTypeLengthUploadActivity's fields and sends clicks on four views to
 * the activity's onClick. Each view is looked up by id under a root view, cast to the field's type
 * and assigned to the field. A view that is absent makes binding fail, and the message names the
 * field. unbind reverses every assignment and removes the listeners.
 */
package com.dorbelia.tma.tjyf.newmine.carlist;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.dorbelia.tma.tjyf.R;

public class CarTypeLengthUploadActivity_ViewBinding implements Unbinder {
  private CarTypeLengthUploadActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  private View verticalTypeView;
  private View carLengthView;
  private View btnCancelView;
  private View btnConfirmView;

  /**
   * The window's decor view is used as the root, so this binding works only after setContentView
   * has inflated the layout.
   */
  public CarTypeLengthUploadActivity_ViewBinding(CarTypeLengthUploadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarTypeLengthUploadActivity_ViewBinding(final CarTypeLengthUploadActivity target,
      View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.verticalType, "field 'verticalType' and method 'onClick'");
    target.verticalType = Utils.castView(view, R.id.verticalType, "field 'verticalType'", SuperTextView.class);
    verticalTypeView = view;
    // DebouncingOnClickListener filters out repeat clicks before they reach onClick. This is on
    // top of the isFastDoubleRequest check inside onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.carLength, "field 'carLength' and method 'onClick'");
    target.carLength = Utils.castView(view, R.id.carLength, "field 'carLength'", SuperTextView.class);
    carLengthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", TextView.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * The target is cleared before anything else, so a second call throws. Nulling the fields and
   * removing the listeners means the views no longer hold a reference to the activity.
   */
  @Override
  public void unbind() {
    CarTypeLengthUploadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.verticalType = null;
    target.carLength = null;
    target.btnCancel = null;
    target.btnConfirm = null;

    verticalTypeView.setOnClickListener(null);
    verticalTypeView = null;
    carLengthView.setOnClickListener(null);
    carLengthView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
