/*
 * Wires MallOrderListActivity's views into its fields and sends clicks on btnApplyBill and
 * payTypeSpinnerOne to the activity's onClick; unbind undoes both. Every lookup is required, so a
 * layout missing any of these ids fails at construction instead of leaving a null field.
 */
package com.dorbelia.tma.tjyf.mydiscover.mall.order;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.view.EnhanceTabLayout;
import com.dorbelia.tma.tjyf.R;

public class MallOrderListActivity_ViewBinding implements Unbinder {
  private MallOrderListActivity target;

  /**
   * Kept only so unbind can detach the click listeners from these two views.
   */
  private View btnApplyBillClickView;
  private View payTypeSpinnerOneClickView;

  public MallOrderListActivity_ViewBinding(MallOrderListActivity target) {
    // The window's decor view is the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public MallOrderListActivity_ViewBinding(final MallOrderListActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.orderTabs = Utils.findRequiredViewAsType(source, R.id.order_tabs, "field 'orderTabs'", EnhanceTabLayout.class);
    target.orderVp = Utils.findRequiredViewAsType(source, R.id.order_vp, "field 'orderVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btnApplyBill, "field 'btnApplyBill' and method 'onClick'");
    target.btnApplyBill = Utils.castView(view, R.id.btnApplyBill, "field 'btnApplyBill'", TextView.class);
    btnApplyBillClickView = view;
    // ButterKnife's debouncing listener drops a click that follows another too quickly, and only
    // then calls the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.payTypeSpinner = Utils.findRequiredViewAsType(source, R.id.pay_type_spinner, "field 'payTypeSpinner'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.pay_type_spinner_one, "field 'payTypeSpinnerOne' and method 'onClick'");
    target.payTypeSpinnerOne = Utils.castView(view, R.id.pay_type_spinner_one, "field 'payTypeSpinnerOne'", TextView.class);
    payTypeSpinnerOneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MallOrderListActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.orderTabs = null;
    target.orderVp = null;
    target.btnApplyBill = null;
    target.payTypeSpinner = null;
    target.payTypeSpinnerOne = null;

    // Removing the listeners stops these views from holding a reference back to the activity after
    // the fields are cleared.
    btnApplyBillClickView.setOnClickListener(null);
    btnApplyBillClickView = null;
    payTypeSpinnerOneClickView.setOnClickListener(null);
    payTypeSpinnerOneClickView = null;
  }
}
