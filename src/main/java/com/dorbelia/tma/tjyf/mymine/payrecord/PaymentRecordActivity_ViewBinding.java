/*
 * Binds the payment-record screen's views by id into the activity's fields and sends clicks on the
 * code and delete icons to its onViewClicked, then undoes both on unbind. When only the activity
 * is given, views are searched under the window's decor view, so setContentView must come first. A
 * missing id or a wrong view type raises an exception. The two clickable views are kept in their
 * own fields because unbind needs them to remove the listeners after it has nulled the activity's
 * references.
 */
package com.dorbelia.tma.tjyf.mymine.payrecord;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

public class PaymentRecordActivity_ViewBinding implements Unbinder {
  private PaymentRecordActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View codeClickTarget;

  private View iconDeleteClickTarget;

  public PaymentRecordActivity_ViewBinding(PaymentRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the click listeners capture it.
   */
  public PaymentRecordActivity_ViewBinding(final PaymentRecordActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.code, "field 'code' and method 'onViewClicked'");
    target.code = Utils.castView(view, R.id.code, "field 'code'", ImageView.class);
    codeClickTarget = view;
    // The debouncing listener ignores clicks that arrive before the main thread has moved on from
    // the first one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.outTime = Utils.findRequiredViewAsType(source, R.id.outTime, "field 'outTime'", TextView.class);
    target.totalAmount = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'totalAmount'", TextView.class);
    target.codeLayout = Utils.findRequiredViewAsType(source, R.id.codeLayout, "field 'codeLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.icon_delete, "field 'iconDelete' and method 'onViewClicked'");
    target.iconDelete = Utils.castView(view, R.id.icon_delete, "field 'iconDelete'", ImageView.class);
    iconDeleteClickTarget = view;
    // Both icons share onViewClicked, which receives the clicked view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentRecordActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.gifView = null;
    target.recycler = null;
    target.swipeLayout = null;
    target.tip = null;
    target.code = null;
    target.outTime = null;
    target.totalAmount = null;
    target.codeLayout = null;
    target.iconDelete = null;

    // Listeners are removed through the kept views, since the activity's fields for them were
    // nulled just above.
    codeClickTarget.setOnClickListener(null);
    codeClickTarget = null;
    iconDeleteClickTarget.setOnClickListener(null);
    iconDeleteClickTarget = null;
  }
}
