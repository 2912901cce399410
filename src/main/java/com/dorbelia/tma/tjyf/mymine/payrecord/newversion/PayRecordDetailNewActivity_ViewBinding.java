/*
 * Connects PayRecordDetailNewActivity to its layout by looking up each required view by id,
 * casting it to its widget type and storing it in the activity's fields. Six of them also get
 * debounced click listeners that each forward the tapped view to the single onViewClicked method:
 * the pay button, QR code image, delete icon, pay check info text and the two pay check buttons.
 * Those six views are also kept in fields here, so unbind can detach their listeners after the
 * activity's fields are cleared. unbind nulls all twenty-seven activity fields and may run only
 * once.
 */
package com.dorbelia.tma.tjyf.mymine.payrecord.newversion;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.dorbelia.tma.tjyf.R;

public class PayRecordDetailNewActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value marks the bindings as already
   * released.
   */
  private PayRecordDetailNewActivity target;

  /**
   * These views are held here as well as in the activity because unbind nulls the activity's
   * fields before it detaches listeners.
   */
  private View btnPayView;

  private View codeView;

  private View iconDeleteView;

  private View payCheckInfoView;

  private View btnPayCheckNoView;

  private View btnPayCheckYesView;

  public PayRecordDetailNewActivity_ViewBinding(PayRecordDetailNewActivity target) {
    // The decor view covers the whole window, so every id below must exist in the content set
    // before binding, the toolbar included.
    this(target, target.getWindow().getDecorView());
  }

  public PayRecordDetailNewActivity_ViewBinding(PayRecordDetailNewActivity target, View source) {
    this.target = target;

    // Each required lookup throws when its id is absent or the view is of another type; the string
    // names the field in that error message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.feeImage = Utils.findRequiredViewAsType(source, R.id.feeImage, "field 'feeImage'", ImageView.class);
    target.feeType = Utils.findRequiredViewAsType(source, R.id.feeType, "field 'feeType'", TextView.class);
    target.fee = Utils.findRequiredViewAsType(source, R.id.fee, "field 'fee'", TextView.class);
    target.feeState = Utils.findRequiredViewAsType(source, R.id.feeState, "field 'feeState'", TextView.class);
    // These rows are SuperTextView, so the matching activity fields must be declared with that
    // type or a supertype for the cast to succeed.
    target.createTime = Utils.findRequiredViewAsType(source, R.id.createTime, "field 'createTime'", SuperTextView.class);
    target.payStyle = Utils.findRequiredViewAsType(source, R.id.payStyle, "field 'payStyle'", SuperTextView.class);
    target.merOrderId = Utils.findRequiredViewAsType(source, R.id.merOrderId, "field 'merOrderId'", SuperTextView.class);
    target.orderId = Utils.findRequiredViewAsType(source, R.id.orderId, "field 'orderId'", SuperTextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", LinearLayout.class);
    // Binding only stores the RecyclerView; no adapter or layout manager is set here.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    View view;
    // findRequiredView followed by castView splits the lookup from the cast so that the raw View
    // can be kept for listener removal. The description names both the field and the click method
    // for error messages.
    view = Utils.findRequiredView(source, R.id.btnPay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btnPay, "field 'btnPay'", TextView.class);
    btnPayView = view;
    // Each listener hands the tapped view to onViewClicked, so one method serves all six clickable
    // views. The debouncing drops repeat taps until the main thread has handled the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tradeDescribe = Utils.findRequiredViewAsType(source, R.id.tradeDescribe, "field 'tradeDescribe'", TextView.class);
    target.tradeType = Utils.findRequiredViewAsType(source, R.id.tradeType, "field 'tradeType'", SuperTextView.class);
    // tip, code, outTime, payment_detail, total_amount, codeLayout and icon_delete are the same
    // ids that PayCodeShowActivity binds, so both screens expect those views in their layouts.
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.code, "field 'code' and method 'onViewClicked'");
    target.code = Utils.castView(view, R.id.code, "field 'code'", ImageView.class);
    codeView = view;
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
    // payCheck and payCheckLayout get no listener; only the info text and the two buttons under
    // the pay check ids are clickable.
    target.payCheck = Utils.findRequiredViewAsType(source, R.id.payCheck, "field 'payCheck'", TextView.class);
    view = Utils.findRequiredView(source, R.id.payCheckInfo, "field 'payCheckInfo' and method 'onViewClicked'");
    target.payCheckInfo = Utils.castView(view, R.id.payCheckInfo, "field 'payCheckInfo'", TextView.class);
    payCheckInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPayCheckNo, "field 'btnPayCheckNo' and method 'onViewClicked'");
    target.btnPayCheckNo = Utils.castView(view, R.id.btnPayCheckNo, "field 'btnPayCheckNo'", TextView.class);
    btnPayCheckNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPayCheckYes, "field 'btnPayCheckYes' and method 'onViewClicked'");
    target.btnPayCheckYes = Utils.castView(view, R.id.btnPayCheckYes, "field 'btnPayCheckYes'", TextView.class);
    btnPayCheckYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This lookup ends the constructor. If any earlier lookup threw, the activity is left with
    // only some of its fields set.
    target.payCheckLayout = Utils.findRequiredViewAsType(source, R.id.payCheckLayout, "field 'payCheckLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PayRecordDetailNewActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException, because target was cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view field drops the activity's references into the view tree, so those views
    // are no longer held through it.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.feeImage = null;
    target.feeType = null;
    target.fee = null;
    target.feeState = null;
    target.createTime = null;
    target.payStyle = null;
    target.merOrderId = null;
    target.orderId = null;
    target.info = null;
    target.recycler = null;
    target.btnPay = null;
    target.tradeDescribe = null;
    target.tradeType = null;
    target.tip = null;
    target.code = null;
    target.outTime = null;
    target.paymentDetail = null;
    target.totalAmount = null;
    target.codeLayout = null;
    target.iconDelete = null;
    target.payCheck = null;
    target.payCheckInfo = null;
    target.btnPayCheckNo = null;
    target.btnPayCheckYes = null;
    target.payCheckLayout = null;

    // Listener removal uses the fields kept here, since the matching activity fields are already
    // null. Each is then nulled too, so this binding holds no views afterwards.
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    codeView.setOnClickListener(null);
    codeView = null;
    iconDeleteView.setOnClickListener(null);
    iconDeleteView = null;
    payCheckInfoView.setOnClickListener(null);
    payCheckInfoView = null;
    btnPayCheckNoView.setOnClickListener(null);
    btnPayCheckNoView = null;
    btnPayCheckYesView.setOnClickListener(null);
    btnPayCheckYesView = null;
  }
}
