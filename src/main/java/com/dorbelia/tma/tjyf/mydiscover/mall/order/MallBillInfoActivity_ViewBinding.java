/*
 * Binds the view fields of MallBillInfoActivity to the views in its layout and sends clicks on
 * billType and btnBillCancel to the activity's onClick. The constructor looks up each required id
 * under the source view, casts it to the field's type, and keeps both clickable views so unbind
 * can detach their listeners. unbind nulls every field, removes the listeners and clears target,
 * so a second call fails.
 */
package com.dorbelia.tma.tjyf.mydiscover.mall.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbelia.tma.tjyf.R;

public class MallBillInfoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is how a repeated unbind is detected.
   */
  private MallBillInfoActivity target;

  private View viewBillType;

  private View viewBtnBillCancel;

  /**
   * Searches from the window's decor view, so the layout must already be inflated; this is why
   * bind follows setContentView.
   */
  public MallBillInfoActivity_ViewBinding(MallBillInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws when an id is missing or has the wrong type, so the layout must
   * contain every id listed here.
   */
  public MallBillInfoActivity_ViewBinding(final MallBillInfoActivity target, View source) {
    this.target = target;

    View view;
    target.companyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", TextView.class);
    target.taxPayerNumber = Utils.findRequiredViewAsType(source, R.id.taxPayerNumber, "field 'taxPayerNumber'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bankName, "field 'bankName'", TextView.class);
    target.bankAccount = Utils.findRequiredViewAsType(source, R.id.bankAccount, "field 'bankAccount'", TextView.class);
    target.specialRemark = Utils.findRequiredViewAsType(source, R.id.specialRemark, "field 'specialRemark'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    // The billType view is looked up once and used both for the field and for the listener; it is
    // kept in viewBillType for unbind.
    view = Utils.findRequiredView(source, R.id.billType, "field 'billType' and method 'onClick'");
    target.billType = Utils.castView(view, R.id.billType, "field 'billType'", TextView.class);
    viewBillType = view;
    // ButterKnife's debouncing listener ignores a click that follows another debounced click
    // before the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.companyLayout = Utils.findRequiredViewAsType(source, R.id.companyLayout, "field 'companyLayout'", LinearLayout.class);
    target.personName = Utils.findRequiredViewAsType(source, R.id.personName, "field 'personName'", TextView.class);
    target.personCard = Utils.findRequiredViewAsType(source, R.id.personCard, "field 'personCard'", TextView.class);
    target.singleLayout = Utils.findRequiredViewAsType(source, R.id.singleLayout, "field 'singleLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnBillCancel, "field 'btnBillCancel' and method 'onClick'");
    target.btnBillCancel = Utils.castView(view, R.id.btnBillCancel, "field 'btnBillCancel'", TextView.class);
    viewBtnBillCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.billInfoLayout = Utils.findRequiredViewAsType(source, R.id.billInfoLayout, "field 'billInfoLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MallBillInfoActivity target = this.target;
    // A second call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyName = null;
    target.taxPayerNumber = null;
    target.address = null;
    target.phone = null;
    target.bankName = null;
    target.bankAccount = null;
    target.specialRemark = null;
    target.email = null;
    target.billType = null;
    target.companyLayout = null;
    target.personName = null;
    target.personCard = null;
    target.singleLayout = null;
    target.btnBillCancel = null;
    target.billInfoLayout = null;

    // Removing the listeners drops the views' reference to the activity held by each anonymous
    // listener.
    viewBillType.setOnClickListener(null);
    viewBillType = null;
    viewBtnBillCancel.setOnClickListener(null);
    viewBtnBillCancel = null;
  }
}
