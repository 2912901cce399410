/*
 * Connects the activity's annotated view fields and its confirm handler to the views of a layout,
 * and undoes this on unbind. The one-argument constructor uses the window's decor view as the
 * root; the other looks up each view by id through Utils, which reports the named field when a
 * view is missing or has the wrong type. The confirm button gets a DebouncingOnClickListener that
 * forwards to onViewClicked, and the button is kept so unbind can detach it.
 */
package com.dorbelia.tma.tjyf.myhome.order.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbelia.tma.tjyf.R;

public class TransContainerContractWebViewActivity_ViewBinding implements Unbinder {
  private TransContainerContractWebViewActivity target;

  private View btnConfirmView;

  public TransContainerContractWebViewActivity_ViewBinding(TransContainerContractWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TransContainerContractWebViewActivity_ViewBinding(final TransContainerContractWebViewActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.agentWebRoot = Utils.findRequiredViewAsType(source, R.id.agentWebRoot, "field 'agentWebRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.footerLayout = Utils.findRequiredViewAsType(source, R.id.footerLayout, "field 'footerLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TransContainerContractWebViewActivity target = this.target;
    // Bindings can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.agentWebRoot = null;
    target.btnConfirm = null;
    target.footerLayout = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
