/*
 * Binds four views of the web-view screen to fields of a WebViewActivity, looking each one up
 * under a source view and casting it to the field's type. Unlike the unload screen's binding, none
 * of these views gets a click listener. unbind clears those fields exactly once, and a second call
 * throws IllegalStateException.
 */
package com.dorbelia.tma.tjyf;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.view.ProgressWebView;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // Searches from the activity's decor view, so all four ids must be in its window.
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has the wrong view type; the quoted field name
    // appears in that message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressWebView = Utils.findRequiredViewAsType(source, R.id.progressWebView, "field 'progressWebView'", ProgressWebView.class);
    target.mineDriverSwipeLayout = Utils.findRequiredViewAsType(source, R.id.mineDriver_swipeLayout, "field 'mineDriverSwipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails here instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.progressWebView = null;
    target.mineDriverSwipeLayout = null;
  }
}
