/*
 * Binds the four views that PasswordActivity uses to its fields, and clears them again. The
 * one-argument constructor looks the views up under the activity's decor view. Each lookup fails
 * with an exception naming the field if the id is missing or the view is of the wrong type. unbind
 * nulls the fields so the activity no longer holds its views, and it throws if called a second
 * time.
 */
package com.dorbelia.tma.tjyf.myhome.wallet.transfer;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.view.PasswordView;
import com.dorbelia.tma.tjyf.R;

public class PasswordActivity_ViewBinding implements Unbinder {
  private PasswordActivity target;

  public PasswordActivity_ViewBinding(PasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PasswordActivity_ViewBinding(PasswordActivity target, View source) {
    this.target = target;

    target.viewNullTransferAc = Utils.findRequiredView(source, R.id.view_null_transferAc, "field 'viewNullTransferAc'");
    target.pswviewTransferAc = Utils.findRequiredViewAsType(source, R.id.pswview_transferAc, "field 'pswviewTransferAc'", PasswordView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    PasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewNullTransferAc = null;
    target.pswviewTransferAc = null;
    target.toolbarTitle = null;
    target.toolbar = null;
  }
}
