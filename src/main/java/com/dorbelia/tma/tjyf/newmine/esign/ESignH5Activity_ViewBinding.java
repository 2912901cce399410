/*
 * Looks up the toolbar title, toolbar and web view in the given view tree and stores them in the
 * activity's fields, then nulls those fields again on unbind so the activity no longer holds them.
 */
package com.dorbelia.tma.tjyf.newmine.esign;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbelia.tma.tjyf.R;

public class ESignH5Activity_ViewBinding implements Unbinder {
  private ESignH5Activity target;

  public ESignH5Activity_ViewBinding(ESignH5Activity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ESignH5Activity_ViewBinding(ESignH5Activity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    ESignH5Activity target = this.target;
    // Because this.target is cleared just below, a second unbind reaches this check and throws
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.webview = null;
  }
}
