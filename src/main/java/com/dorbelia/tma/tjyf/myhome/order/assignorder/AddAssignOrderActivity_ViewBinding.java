/*
 * Binds AddAssignOrderActivity's annotated fields to views looked up by id in the given root, and
 * routes clicks on scopeGroup and btnConfirm to the activity's onClick. Each lookup is a required
 * one, so a missing id fails at bind time with the quoted field name. The two clickable views are
 * kept so unbind can detach their listeners; unbind also nulls every bound field and may be called
 * only once.
 */
package com.dorbelia.tma.tjyf.myhome.order.assignorder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.common.view.ClearEditText;
import com.dorbelia.tma.tjyf.R;

public class AddAssignOrderActivity_ViewBinding implements Unbinder {
  private AddAssignOrderActivity target;

  private View btnConfirmClickView;
  private View scopeGroupClickView;

  public AddAssignOrderActivity_ViewBinding(AddAssignOrderActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddAssignOrderActivity_ViewBinding(final AddAssignOrderActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The same View local is reused for both clickable views; the field copy keeps each one for
    // unbind.
    View view = Utils.findRequiredView(source, R.id.scopeGroup, "field 'scopeGroup' and method 'onClick'");
    target.scopeGroup = Utils.castView(view, R.id.scopeGroup, "field 'scopeGroup'", SuperTextView.class);
    scopeGroupClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before target.onClick sees them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.assignCountTip = Utils.findRequiredViewAsType(source, R.id.assignCountTip, "field 'assignCountTip'", SuperTextView.class);
    target.assignCount = Utils.findRequiredViewAsType(source, R.id.assignCount, "field 'assignCount'", ClearEditText.class);
    target.assignCountLayout = Utils.findRequiredViewAsType(source, R.id.assignCountLayout, "field 'assignCountLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
    btnConfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddAssignOrderActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.scopeGroup = null;
    target.assignCountTip = null;
    target.assignCount = null;
    target.assignCountLayout = null;
    target.btnConfirm = null;

    // Listeners are removed so the views no longer hold a path back to the activity.
    scopeGroupClickView.setOnClickListener(null);
    scopeGroupClickView = null;
    btnConfirmClickView.setOnClickListener(null);
    btnConfirmClickView = null;
  }
}
