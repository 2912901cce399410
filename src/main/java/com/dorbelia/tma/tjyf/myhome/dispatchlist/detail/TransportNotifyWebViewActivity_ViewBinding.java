/*
 * Fills the activity's annotated view fields with views found by id under a given root and routes
 * confirm-button clicks to the activity's onClick through a debouncing listener. The one-argument
 * constructor uses the window's decor view as root; unbind clears every bound field and the
 * listener, and a second call throws.
 */
package com.dorbelia.tma.tjyf.myhome.dispatchlist.detail;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.view.ProgressWebView;
import com.dorbelia.tma.tjyf.R;

public class TransportNotifyWebViewActivity_ViewBinding implements Unbinder {
  private TransportNotifyWebViewActivity target;

  /**
   * The button is kept here so unbind can remove its click listener once the target reference is
   * gone.
   */
  private View btnConfirmView;

  public TransportNotifyWebViewActivity_ViewBinding(TransportNotifyWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TransportNotifyWebViewActivity_ViewBinding(final TransportNotifyWebViewActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressWebView = Utils.findRequiredViewAsType(source, R.id.progressWebView, "field 'progressWebView'", ProgressWebView.class);
    // The required lookup fails with a message naming both the field and onClick if the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
    btnConfirmView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TransportNotifyWebViewActivity target = this.target;
    // A null target means unbind already ran, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.progressWebView = null;
    target.btnConfirm = null;
    target.swipeLayout = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
