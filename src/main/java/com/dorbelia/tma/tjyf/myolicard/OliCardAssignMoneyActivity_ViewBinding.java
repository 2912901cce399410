/*
 * Attaches OliCardAssignMoneyActivity's views and click handling to its layout. The constructor
 * resolves every bound id in the source view, and for the four assign buttons it also installs a
 * listener that forwards the click to target.onClick. Those four views are kept in private fields
 * because unbind needs them to remove the listeners after clearing the activity's fields. Binding
 * needs the layout to be set already, and unbind can run only once.
 */
package com.dorbelia.tma.tjyf.myolicard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.view.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

public class OliCardAssignMoneyActivity_ViewBinding implements Unbinder {
  private OliCardAssignMoneyActivity target;

  /**
   * Held only so unbind can detach this button's listener; the same goes for the next three
   * fields.
   */
  private View btnAssignView;

  private View btnAssignAllView;

  private View btnAssignCancelView;

  private View btnAssignConfirmView;

  public OliCardAssignMoneyActivity_ViewBinding(OliCardAssignMoneyActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public OliCardAssignMoneyActivity_ViewBinding(final OliCardAssignMoneyActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.oliAssignBalance = Utils.findRequiredViewAsType(source, R.id.oliAssignBalance, "field 'oliAssignBalance'", TextView.class);
    // The lookup is split so the raw view can take the listener while the field gets the typed
    // TextView; castView throws if the view at this id is not a TextView.
    view = Utils.findRequiredView(source, R.id.btnAssign, "field 'btnAssign' and method 'onClick'");
    target.btnAssign = Utils.castView(view, R.id.btnAssign, "field 'btnAssign'", TextView.class);
    btnAssignView = view;
    // DebouncingOnClickListener ignores clicks that arrive in the same main-thread pass as an
    // earlier one, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four buttons call the same target.onClick with the clicked view.
        target.onClick(v);
      }
    });
    target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
    target.allAmountLayout = Utils.findRequiredViewAsType(source, R.id.allAmountLayout, "field 'allAmountLayout'", LinearLayout.class);
    target.canAssignMoney = Utils.findRequiredViewAsType(source, R.id.canAssignMoney, "field 'canAssignMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnAssignAll, "field 'btnAssignAll' and method 'onClick'");
    target.btnAssignAll = Utils.castView(view, R.id.btnAssignAll, "field 'btnAssignAll'", TextView.class);
    btnAssignAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Typed as ClearEditText, so the layout must use that class at this id or binding throws.
    target.oliAllAmount = Utils.findRequiredViewAsType(source, R.id.oliAllAmount, "field 'oliAllAmount'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btnAssignCancel, "field 'btnAssignCancel' and method 'onClick'");
    target.btnAssignCancel = Utils.castView(view, R.id.btnAssignCancel, "field 'btnAssignCancel'", TextView.class);
    btnAssignCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAssignConfirm, "field 'btnAssignConfirm' and method 'onClick'");
    target.btnAssignConfirm = Utils.castView(view, R.id.btnAssignConfirm, "field 'btnAssignConfirm'", TextView.class);
    btnAssignConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OliCardAssignMoneyActivity target = this.target;
    // target is already null after the first unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.oliAssignBalance = null;
    target.btnAssign = null;
    target.gifView = null;
    target.recycler = null;
    target.swipeLayout = null;
    target.allAmountLayout = null;
    target.canAssignMoney = null;
    target.btnAssignAll = null;
    target.oliAllAmount = null;
    target.btnAssignCancel = null;
    target.btnAssignConfirm = null;

    // Each listener holds the activity through the captured target, so removing them drops that
    // reference from the button views.
    btnAssignView.setOnClickListener(null);
    btnAssignView = null;
    btnAssignAllView.setOnClickListener(null);
    btnAssignAllView = null;
    btnAssignCancelView.setOnClickListener(null);
    btnAssignCancelView = null;
    btnAssignConfirmView.setOnClickListener(null);
    btnAssignConfirmView = null;
  }
}
