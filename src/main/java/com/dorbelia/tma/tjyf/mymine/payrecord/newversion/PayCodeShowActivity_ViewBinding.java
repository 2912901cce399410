/*
 * Connects PayCodeShowActivity to its layout. The constructor finds each required view by id,
 * casts it and stores it in the activity's fields. It also sets debounced click listeners on the
 * code image and delete icon that forward to onViewClicked. unbind reverses this by clearing those
 * fields and listeners, and it may run only once.
 */
package com.dorbelia.tma.tjyf.mymine.payrecord.newversion;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbelia.tma.tjyf.R;

public class PayCodeShowActivity_ViewBinding implements Unbinder {
  private PayCodeShowActivity target;

  private View codeView;

  private View iconDeleteView;

  public PayCodeShowActivity_ViewBinding(PayCodeShowActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run
    // when this constructor is called.
    this(target, target.getWindow().getDecorView());
  }

  public PayCodeShowActivity_ViewBinding(PayCodeShowActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, so a layout change that drops one of these ids fails at bind time rather than later.
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.code, "field 'code' and method 'onViewClicked'");
    target.code = Utils.castView(view, R.id.code, "field 'code'", ImageView.class);
    // Kept separately so that unbind can still remove the listener after the activity field has
    // been nulled.
    codeView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.outTime = Utils.findRequiredViewAsType(source, R.id.outTime, "field 'outTime'", TextView.class);
    target.paymentDetail = Utils.findRequiredViewAsType(source, R.id.payment_detail, "field 'paymentDetail'", TextView.class);
    target.totalAmount = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'totalAmount'", TextView.class);
    target.codeLayout = Utils.findRequiredViewAsType(source, R.id.codeLayout, "field 'codeLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.icon_delete, "field 'iconDelete' and method 'onViewClicked'");
    target.iconDelete = Utils.castView(view, R.id.icon_delete, "field 'iconDelete'", ImageView.class);
    iconDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayCodeShowActivity target = this.target;
    // A second unbind call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tip = null;
    target.code = null;
    target.outTime = null;
    target.paymentDetail = null;
    target.totalAmount = null;
    target.codeLayout = null;
    target.iconDelete = null;

    codeView.setOnClickListener(null);
    codeView = null;
    iconDeleteView.setOnClickListener(null);
    iconDeleteView = null;
  }
}
