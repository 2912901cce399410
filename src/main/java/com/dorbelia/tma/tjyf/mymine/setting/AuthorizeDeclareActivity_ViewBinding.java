/*
 * Binds AuthorizeDeclareActivity's five view fields to views in its layout, routes agree-button
 * clicks to onViewClicked, and clears those references on unbind.
 */
package com.dorbelia.tma.tjyf.mymine.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.view.JustifyTextView;
import com.dorbelia.tma.tjyf.R;

public class AuthorizeDeclareActivity_ViewBinding implements Unbinder {
  private AuthorizeDeclareActivity target;

  /**
   * Kept separately so unbind can still detach the click listener after target.btnAgree has been
   * nulled.
   */
  private View btnAgreeView;

  public AuthorizeDeclareActivity_ViewBinding(AuthorizeDeclareActivity target) {
    // Without an explicit source, lookups search the window's decor view, which holds the content
    // set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public AuthorizeDeclareActivity_ViewBinding(final AuthorizeDeclareActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the field if the id is missing or
    // the view has another type, so a layout mismatch fails at bind time.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", JustifyTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnAgree, "field 'btnAgree' and method 'onViewClicked'");
    target.btnAgree = Utils.castView(view, R.id.btnAgree, "field 'btnAgree'", TextView.class);
    btnAgreeView = view;
    // The debouncing listener drops a click that arrives before clicks are re-enabled after the
    // previous one, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iconAuthorityLogo = Utils.findRequiredViewAsType(source, R.id.iconAuthorityLogo, "field 'iconAuthorityLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    AuthorizeDeclareActivity target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.content = null;
    target.btnAgree = null;
    target.iconAuthorityLogo = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    btnAgreeView.setOnClickListener(null);
    btnAgreeView = null;
  }
}
