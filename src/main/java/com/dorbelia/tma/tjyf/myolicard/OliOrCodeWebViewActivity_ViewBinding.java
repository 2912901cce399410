/*
 * Binds the four views of the QR code web page activity by id, from the window's decor view unless
 * a root is given, and clears them again in unbind. There are no click bindings, so unbind only
 * nulls the fields; a second unbind throws because target is cleared on the first.
 */
package com.dorbelia.tma.tjyf.myolicard;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.view.ProgressWebView;
import com.dorbelia.tma.tjyf.R;

public class OliOrCodeWebViewActivity_ViewBinding implements Unbinder {
  private OliOrCodeWebViewActivity target;

  public OliOrCodeWebViewActivity_ViewBinding(OliOrCodeWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing from the layout or the view has another type, so the
   * layout must contain all four views.
   */
  public OliOrCodeWebViewActivity_ViewBinding(OliOrCodeWebViewActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressWebView = Utils.findRequiredViewAsType(source, R.id.progressWebView, "field 'progressWebView'", ProgressWebView.class);
    target.mineDriverSwipeLayout = Utils.findRequiredViewAsType(source, R.id.mineDriver_swipeLayout, "field 'mineDriverSwipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OliOrCodeWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.progressWebView = null;
    target.mineDriverSwipeLayout = null;
  }
}
