/*
 * Connects the bound fields and the click handler of AdvanceScheduleActivity to its views. The
 * short constructor looks the views up in the window's decor view, and the long one in any given
 * root view. Each required view is looked up by id and cast to the field's type, and the
 * call-service button forwards debounced clicks to the activity's onClick. unbind clears every
 * field and the listener, and it may run only once.
 */
package com.dorbelia.tma.tjyf.myhome.advancefreight;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.dorbelia.tma.tjyf.R;

public class AdvanceScheduleActivity_ViewBinding implements Unbinder {
  private AdvanceScheduleActivity target;

  private View btnCallServicePhoneView;

  public AdvanceScheduleActivity_ViewBinding(AdvanceScheduleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdvanceScheduleActivity_ViewBinding(final AdvanceScheduleActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.advanceMoney = Utils.findRequiredViewAsType(source, R.id.advanceMoney, "field 'advanceMoney'", TextView.class);
    target.advanceAuditState = Utils.findRequiredViewAsType(source, R.id.advanceAuditState, "field 'advanceAuditState'", SuperTextView.class);
    target.advanceTradeType = Utils.findRequiredViewAsType(source, R.id.advanceTradeType, "field 'advanceTradeType'", SuperTextView.class);
    target.advanceWithdrawStyle = Utils.findRequiredViewAsType(source, R.id.advanceWithdrawStyle, "field 'advanceWithdrawStyle'", SuperTextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.advanceTip = Utils.findRequiredViewAsType(source, R.id.advanceTip, "field 'advanceTip'", TextView.class);
    // The same lookup serves both the field and the onClick binding, so the view is kept to remove
    // its listener in unbind.
    view = Utils.findRequiredView(source, R.id.btnCallServicePhone, "field 'btnCallServicePhone' and method 'onClick'");
    target.btnCallServicePhone = Utils.castView(view, R.id.btnCallServicePhone, "field 'btnCallServicePhone'", TextView.class);
    btnCallServicePhoneView = view;
    // The debouncing wrapper drops rapid repeat clicks before they reach the activity's own
    // fast-double check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AdvanceScheduleActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.advanceMoney = null;
    target.advanceAuditState = null;
    target.advanceTradeType = null;
    target.advanceWithdrawStyle = null;
    target.recycler = null;
    target.advanceTip = null;
    target.btnCallServicePhone = null;

    // Removing the listener stops the button from holding a reference back to the activity after
    // unbind.
    btnCallServicePhoneView.setOnClickListener(null);
    btnCallServicePhoneView = null;
  }
}
