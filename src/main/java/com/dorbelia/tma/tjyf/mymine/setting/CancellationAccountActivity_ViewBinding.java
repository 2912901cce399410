/*
 * Binds CancellationAccountActivity's twenty-seven view fields to its layout and wires eleven
 * clickable views to the activity's single onViewClicked method, then clears all of them on
 * unbind. Every click handler forwards the clicked view unchanged, so the activity must tell the
 * sources apart by view id. The binding holds a reference to the activity until unbind runs, and
 * unbind may run only once.
 */
package com.dorbelia.tma.tjyf.mymine.setting;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.view.ClearEditText;
import com.dorbelia.tma.tjyf.R;

public class CancellationAccountActivity_ViewBinding implements Unbinder {
  private CancellationAccountActivity target;

  /**
   * Each clickable view is also held in its own field so unbind can detach its listener after the
   * activity's field has been nulled. The eleven fields match the eleven listeners set in the
   * constructor.
   */
  private View tvOrderGoodsView;

  private View tvOrderDispatchView;

  private View tvCarView;

  private View btnOkView;

  private View tvOrderBillView;

  private View cancellationAgreementBtnView;

  private View cancellationAgreementView;

  private View btnNextView;

  private View btnCancellationOcrView;

  private View sendView;

  private View btnCancellationAccountView;

  /**
   * With no explicit source, views are looked up under the window's decor view, so setContentView
   * must already have run.
   */
  public CancellationAccountActivity_ViewBinding(CancellationAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of another type throws IllegalStateException
   * naming the field. A layout change that drops, say, R.id.btnNext therefore fails here at bind
   * time instead of later with a null field.
   */
  public CancellationAccountActivity_ViewBinding(final CancellationAccountActivity target,
      View source) {
    this.target = target;

    // One local variable is reused for each clickable view in turn; its value is copied into the
    // matching field before the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_order_goods, "field 'tvOrderGoods' and method 'onViewClicked'");
    // castView turns the generic View into the declared type, here TextView, and throws if the
    // layout element is of another class.
    target.tvOrderGoods = Utils.castView(view, R.id.tv_order_goods, "field 'tvOrderGoods'", TextView.class);
    tvOrderGoodsView = view;
    // Debounced listener: a click arriving before clicks are re-enabled after a previous one is
    // dropped, which keeps a double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_dispatch, "field 'tvOrderDispatch' and method 'onViewClicked'");
    target.tvOrderDispatch = Utils.castView(view, R.id.tv_order_dispatch, "field 'tvOrderDispatch'", TextView.class);
    tvOrderDispatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car, "field 'tvCar' and method 'onViewClicked'");
    target.tvCar = Utils.castView(view, R.id.tv_car, "field 'tvCar'", TextView.class);
    tvCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // btn_ok is bound as a Button, unlike the other clickable views, which are TextViews or, for
    // cancellationAgreementBtn, an ImageView; the listener is the same.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without listeners, such as this layout, are only assigned to the activity field, and
    // this binding attaches nothing to them.
    target.rlTipReason = Utils.findRequiredViewAsType(source, R.id.rl_tip_reason, "field 'rlTipReason'", RelativeLayout.class);
    target.tvTitleOrder = Utils.findRequiredViewAsType(source, R.id.tv_title_order, "field 'tvTitleOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_bill, "field 'tvOrderBill' and method 'onViewClicked'");
    target.tvOrderBill = Utils.castView(view, R.id.tv_order_bill, "field 'tvOrderBill'", TextView.class);
    tvOrderBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleCar = Utils.findRequiredViewAsType(source, R.id.tv_title_car, "field 'tvTitleCar'", TextView.class);
    target.tvOtherReason = Utils.findRequiredViewAsType(source, R.id.tv_other_reason, "field 'tvOtherReason'", TextView.class);
    // The RecyclerView is only looked up here; no adapter or layout manager is configured by this
    // binding.
    target.reasonRecycle = Utils.findRequiredViewAsType(source, R.id.reason_recycle, "field 'reasonRecycle'", RecyclerView.class);
    // ClearEditText fields are assigned as they are; this binding reads none of their input.
    target.otherReason = Utils.findRequiredViewAsType(source, R.id.other_reason, "field 'otherReason'", ClearEditText.class);
    // The agreement image and the agreement text are two separate click sources with distinct ids,
    // both delivered to onViewClicked.
    view = Utils.findRequiredView(source, R.id.cancellation_agreement_btn, "field 'cancellationAgreementBtn' and method 'onViewClicked'");
    target.cancellationAgreementBtn = Utils.castView(view, R.id.cancellation_agreement_btn, "field 'cancellationAgreementBtn'", ImageView.class);
    cancellationAgreementBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancellation_agreement, "field 'cancellationAgreement' and method 'onViewClicked'");
    target.cancellationAgreement = Utils.castView(view, R.id.cancellation_agreement, "field 'cancellationAgreement'", TextView.class);
    cancellationAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // btnNext, btnCancellationOcr, send and btnCancellationAccount follow the same pattern, each
    // reporting its own id to the shared handler.
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", TextView.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.reasonLayout = Utils.findRequiredViewAsType(source, R.id.reason_layout, "field 'reasonLayout'", LinearLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.btnCancellationOcr, "field 'btnCancellationOcr' and method 'onViewClicked'");
    target.btnCancellationOcr = Utils.castView(view, R.id.btnCancellationOcr, "field 'btnCancellationOcr'", TextView.class);
    btnCancellationOcrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.phoneTip = Utils.findRequiredViewAsType(source, R.id.phone_tip, "field 'phoneTip'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.codeTip = Utils.findRequiredViewAsType(source, R.id.code_tip, "field 'codeTip'", TextView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", ClearEditText.class);
    // send is clickable, while cutDown below is only assigned, so taps on cutDown reach no handler
    // set by this binding.
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onViewClicked'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cutDown = Utils.findRequiredViewAsType(source, R.id.cutDown, "field 'cutDown'", TextView.class);
    target.cancellationAccountTip = Utils.findRequiredViewAsType(source, R.id.cancellation_account_tip, "field 'cancellationAccountTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnCancellationAccount, "field 'btnCancellationAccount' and method 'onViewClicked'");
    target.btnCancellationAccount = Utils.castView(view, R.id.btnCancellationAccount, "field 'btnCancellationAccount'", TextView.class);
    btnCancellationAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Statement order does not matter, since each call searches source independently and none
    // reads another field.
    target.cancellationLayout = Utils.findRequiredViewAsType(source, R.id.cancellation_layout, "field 'cancellationLayout'", LinearLayout.class);
  }

  /**
   * Releases the activity's views so the activity can be collected once destroyed.
   */
  @Override
  public void unbind() {
    CancellationAccountActivity target = this.target;
    // A second call throws, since the first clears target, so unbind must be called only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first and a local copy is used, so the method still works on the old
    // activity while the binding itself no longer references it.
    this.target = null;

    // All twenty-seven fields are nulled, clickable or not; activity code that dereferences one
    // after unbind will throw a NullPointerException.
    target.tvOrderGoods = null;
    target.tvOrderDispatch = null;
    target.tvCar = null;
    target.btnOk = null;
    target.rlTipReason = null;
    target.tvTitleOrder = null;
    target.tvOrderBill = null;
    target.tvTitleCar = null;
    target.tvOtherReason = null;
    target.reasonRecycle = null;
    target.otherReason = null;
    target.cancellationAgreementBtn = null;
    target.cancellationAgreement = null;
    target.btnNext = null;
    target.reasonLayout = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.btnCancellationOcr = null;
    target.phoneTip = null;
    target.phone = null;
    target.codeTip = null;
    target.code = null;
    target.send = null;
    target.cutDown = null;
    target.cancellationAccountTip = null;
    target.btnCancellationAccount = null;
    target.cancellationLayout = null;

    // Detaching each listener removes that anonymous listener's reference to the activity, and
    // then the cached view itself is released.
    tvOrderGoodsView.setOnClickListener(null);
    tvOrderGoodsView = null;
    tvOrderDispatchView.setOnClickListener(null);
    tvOrderDispatchView = null;
    tvCarView.setOnClickListener(null);
    tvCarView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    tvOrderBillView.setOnClickListener(null);
    tvOrderBillView = null;
    cancellationAgreementBtnView.setOnClickListener(null);
    cancellationAgreementBtnView = null;
    cancellationAgreementView.setOnClickListener(null);
    cancellationAgreementView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnCancellationOcrView.setOnClickListener(null);
    btnCancellationOcrView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    btnCancellationAccountView.setOnClickListener(null);
    btnCancellationAccountView = null;
  }
}
