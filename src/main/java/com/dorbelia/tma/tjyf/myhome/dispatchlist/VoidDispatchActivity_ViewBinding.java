/*
 * Connects VoidDispatchActivity's @BindView fields and its onClick handler to the views in its
 * layout. ButterKnife.bind(this) in the activity creates this binder with the window's decor view
 * as the source, and the activity's releaseOnDestroy calls unbind. Each clickable view is kept in
 * a field so unbind can detach its listener while nulling the activity's fields.
 */
package com.dorbelia.tma.tjyf.myhome.dispatchlist;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.common.view.ClearEditText;
import com.dorbelia.tma.tjyf.R;

public class VoidDispatchActivity_ViewBinding implements Unbinder {
  private VoidDispatchActivity target;

  /**
   * The three view fields keep the clickable views until unbind clears their listeners and drops
   * them.
   */
  private View view7f091077;

  private View view7f091076;

  private View view7f090354;

  public VoidDispatchActivity_ViewBinding(VoidDispatchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView fails when an id is missing from the layout and names the field in its
   * message, and castView checks the view's type. Clicks go through DebouncingOnClickListener,
   * which filters rapid repeat clicks before calling target.onClick.
   */
  public VoidDispatchActivity_ViewBinding(final VoidDispatchActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.void_type, "field 'voidType' and method 'onClick'");
    target.voidType = Utils.castView(view, R.id.void_type, "field 'voidType'", SuperTextView.class);
    view7f091077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.void_reason, "field 'voidReason' and method 'onClick'");
    target.voidReason = Utils.castView(view, R.id.void_reason, "field 'voidReason'", SuperTextView.class);
    view7f091076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_void, "field 'btnVoid' and method 'onClick'");
    target.btnVoid = Utils.castView(view, R.id.btn_void, "field 'btnVoid'", TextView.class);
    view7f090354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VoidDispatchActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.voidType = null;
    target.voidReason = null;
    target.remarks = null;
    target.btnVoid = null;

    view7f091077.setOnClickListener(null);
    view7f091077 = null;
    view7f091076.setOnClickListener(null);
    view7f091076 = null;
    view7f090354.setOnClickListener(null);
    view7f090354 = null;
  }
}
