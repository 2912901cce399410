/*
 * Binds the view fields of MallBillListActivity to its layout: a toolbar, a refreshable list with
 * a loading GIF, an invoice form whose address, phone, bank, remark and email inputs are
 * ClearEditText, and a business-info panel. Seven views are clickable, and each forwards its
 * clicks to the activity's single onClick, which must tell them apart by view id. The constructor
 * keeps each clickable view in its own field for unbind, which nulls all bound fields, detaches
 * the seven listeners and clears target so a repeated call throws.
 */
package com.dorbelia.tma.tjyf.mydiscover.mall.order;

import android.view.View;
import android.widget.ImageView;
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

public class MallBillListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; that null is the guard against unbinding twice.
   */
  private MallBillListActivity target;

  /**
   * One field per clickable view, kept only so unbind can remove its listener; the seven fields
   * match the seven setOnClickListener calls in the constructor.
   */
  private View viewBtnConfirm;

  private View viewBillType;

  private View viewBtnBillConfirm;

  private View viewBtnBillCancel;

  private View viewBusinessInfoClose;

  private View viewBusiness;

  private View viewBtnInfoConfirm;

  /**
   * Searches from the window's decor view, so the activity's content view must be set before
   * binding.
   */
  public MallBillListActivity_ViewBinding(MallBillListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in field order, and a missing id or a mismatched type throws here with the field
   * name in the message, so no later field is set.
   */
  public MallBillListActivity_ViewBinding(final MallBillListActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
    // Like every clickable view here, btnConfirm forwards its click to target.onClick.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.companyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", TextView.class);
    target.taxPayerNumber = Utils.findRequiredViewAsType(source, R.id.taxPayerNumber, "field 'taxPayerNumber'", TextView.class);
    // From address through email the form fields are bound as ClearEditText, so the matching
    // fields in MallBillListActivity must be declared with a type that accepts that class.
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", ClearEditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ClearEditText.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bankName, "field 'bankName'", ClearEditText.class);
    target.bankAccount = Utils.findRequiredViewAsType(source, R.id.bankAccount, "field 'bankAccount'", ClearEditText.class);
    target.specialRemark = Utils.findRequiredViewAsType(source, R.id.specialRemark, "field 'specialRemark'", ClearEditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", ClearEditText.class);
    // billType is both a bound field and a click source, so the view is stored in viewBillType for
    // unbind.
    view = Utils.findRequiredView(source, R.id.billType, "field 'billType' and method 'onClick'");
    target.billType = Utils.castView(view, R.id.billType, "field 'billType'", TextView.class);
    viewBillType = view;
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
    // btnBillConfirm and btnBillCancel share the same onClick, and the activity separates them by
    // id.
    view = Utils.findRequiredView(source, R.id.btnBillConfirm, "field 'btnBillConfirm' and method 'onClick'");
    target.btnBillConfirm = Utils.castView(view, R.id.btnBillConfirm, "field 'btnBillConfirm'", TextView.class);
    viewBtnBillConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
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
    // The business-info panel starts here: businessInfoClose and business are ImageViews with
    // click handlers, and the info text fields and btnInfoConfirm follow.
    target.businessInfoLayout = Utils.findRequiredViewAsType(source, R.id.businessInfoLayout, "field 'businessInfoLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.businessInfoClose, "field 'businessInfoClose' and method 'onClick'");
    target.businessInfoClose = Utils.castView(view, R.id.businessInfoClose, "field 'businessInfoClose'", ImageView.class);
    viewBusinessInfoClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.business, "field 'business' and method 'onClick'");
    target.business = Utils.castView(view, R.id.business, "field 'business'", ImageView.class);
    viewBusiness = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The three info fields are plain TextViews with no handler; apart from the two images,
    // btnInfoConfirm is the only clickable view in this group.
    target.infoLegalName = Utils.findRequiredViewAsType(source, R.id.infoLegalName, "field 'infoLegalName'", TextView.class);
    target.infoCompanyName = Utils.findRequiredViewAsType(source, R.id.infoCompanyName, "field 'infoCompanyName'", TextView.class);
    target.infoTaxPayerNumber = Utils.findRequiredViewAsType(source, R.id.infoTaxPayerNumber, "field 'infoTaxPayerNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnInfoConfirm, "field 'btnInfoConfirm' and method 'onClick'");
    target.btnInfoConfirm = Utils.castView(view, R.id.btnInfoConfirm, "field 'btnInfoConfirm'", TextView.class);
    viewBtnInfoConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears every field, detaches all listeners and drops target; a second call throws because
   * target is already null.
   */
  @Override
  public void unbind() {
    MallBillListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any access from the activity to these views finds null instead of a view from
    // the old layout.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.gifView = null;
    target.recycler = null;
    target.swipeLayout = null;
    target.btnConfirm = null;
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
    target.btnBillConfirm = null;
    target.btnBillCancel = null;
    target.billInfoLayout = null;
    target.businessInfoLayout = null;
    target.businessInfoClose = null;
    target.business = null;
    target.infoLegalName = null;
    target.infoCompanyName = null;
    target.infoTaxPayerNumber = null;
    target.btnInfoConfirm = null;

    // Each stored clickable view drops its listener, which holds target, and then the stored
    // reference itself is cleared.
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
    viewBillType.setOnClickListener(null);
    viewBillType = null;
    viewBtnBillConfirm.setOnClickListener(null);
    viewBtnBillConfirm = null;
    viewBtnBillCancel.setOnClickListener(null);
    viewBtnBillCancel = null;
    viewBusinessInfoClose.setOnClickListener(null);
    viewBusinessInfoClose = null;
    viewBusiness.setOnClickListener(null);
    viewBusiness = null;
    viewBtnInfoConfirm.setOnClickListener(null);
    viewBtnInfoConfirm = null;
  }
}
