/*
 * Binds SignatureActivity's toolbar, title, drawing view and both buttons from its layout, and
 * routes clicks on btnClear and btnSave to the activity's onClick. The click listeners are
 * ButterKnife DebouncingOnClickListener instances, which drop rapid repeat clicks. The button
 * views are kept in clickView and saveView so that unbind can detach their listeners. unbind must
 * be called only once, because a second call throws.
 */
package com.dorbelia.tma.tjyf.newmine.signature;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.view.LinePathView;
import com.dorbelia.tma.tjyf.R;

public class SignatureActivity_ViewBinding implements Unbinder {
  private SignatureActivity target;

  private View clickView;
  private View saveView;

  public SignatureActivity_ViewBinding(SignatureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignatureActivity_ViewBinding(final SignatureActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mPathView = Utils.findRequiredViewAsType(source, R.id.mPathView, "field 'mPathView'", LinePathView.class);
    View view;
    // Uses findRequiredView and then castView rather than a typed lookup, because the same view is
    // needed both for the field and for the listener.
    view = Utils.findRequiredView(source, R.id.btnClear, "field 'btnClear' and method 'onClick'");
    target.btnClear = Utils.castView(view, R.id.btnClear, "field 'btnClear'", TextView.class);
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignatureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.mPathView = null;
    target.btnClear = null;
    target.btnSave = null;

    // Removing the listeners stops a late click from calling onClick on the unbound activity.
    clickView.setOnClickListener(null);
    clickView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
