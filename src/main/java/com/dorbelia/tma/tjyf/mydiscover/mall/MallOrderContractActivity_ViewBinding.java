/*
 * Links each bound field of MallOrderContractActivity to its view in the layout and sends clicks
 * on the cancel icon and the confirm button to the activity's onClick. unbind undoes this by
 * nulling the fields and removing the two click listeners, and it may be called only once.
 */
package com.dorbelia.tma.tjyf.mydiscover.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.view.ProgressWebView;
import com.common.view.myscollview.ObservableScrollView;
import com.dorbelia.tma.tjyf.R;

public class MallOrderContractActivity_ViewBinding implements Unbinder {
  private MallOrderContractActivity target;

  private View contractCancelView;
  private View btnConfirmView;

  public MallOrderContractActivity_ViewBinding(MallOrderContractActivity target) {
    // Without an explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MallOrderContractActivity_ViewBinding(final MallOrderContractActivity target,
      View source) {
    this.target = target;

    View view;
    target.contractLayout = Utils.findRequiredViewAsType(source, R.id.contractLayout, "field 'contractLayout'", RelativeLayout.class);
    target.contractTitle = Utils.findRequiredViewAsType(source, R.id.contract_title, "field 'contractTitle'", TextView.class);
    // findRequiredView throws if the id is missing, and the quoted text names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.contractCancel, "field 'contractCancel' and method 'onClick'");
    target.contractCancel = Utils.castView(view, R.id.contractCancel, "field 'contractCancel'", ImageView.class);
    // The view is kept so unbind can detach its listener later.
    contractCancelView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // dispatched, which keeps rapid double taps from finishing the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.progressWebView = Utils.findRequiredViewAsType(source, R.id.progressWebView, "field 'progressWebView'", ProgressWebView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
    target.footerLayout = Utils.findRequiredViewAsType(source, R.id.footerLayout, "field 'footerLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MallOrderContractActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contractLayout = null;
    target.contractTitle = null;
    target.contractCancel = null;
    target.progressWebView = null;
    target.scrollView = null;
    target.footerLayout = null;
    target.btnConfirm = null;

    // Removing the listeners drops the references that the anonymous listeners hold to the
    // activity.
    contractCancelView.setOnClickListener(null);
    contractCancelView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
