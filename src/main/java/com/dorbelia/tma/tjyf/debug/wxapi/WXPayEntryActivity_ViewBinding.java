/*
 * Binds WXPayEntryActivity's views: it finds the result text and the button in a view tree, stores
 * them in the activity's fields and sends button clicks to onViewClicked; unbind undoes all of
 * this.
 */
package com.dorbelia.tma.tjyf.debug.wxapi;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbelia.tma.tjyf.R;

public class WXPayEntryActivity_ViewBinding implements Unbinder {
  private WXPayEntryActivity target;

  private View btnKnowView;

  public WXPayEntryActivity_ViewBinding(
      WXPayEntryActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WXPayEntryActivity_ViewBinding(final WXPayEntryActivity target, View source) {
    this.target = target;

    target.payResult = Utils.findRequiredViewAsType(source,
        R.id.pay_result, "field 'payResult'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_know,
        "field 'btnKnow' and method 'onViewClicked'");
    target.btnKnow = Utils.castView(view, R.id.btn_know, "field 'btnKnow'",
        TextView.class);
    btnKnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WXPayEntryActivity target = this.target;
    // A second unbind call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payResult = null;
    target.btnKnow = null;

    // Removing the listener drops the view's reference to the activity.
    btnKnowView.setOnClickListener(null);
    btnKnowView = null;
  }
}
