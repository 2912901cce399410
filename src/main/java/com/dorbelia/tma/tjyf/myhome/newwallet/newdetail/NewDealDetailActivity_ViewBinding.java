/*
 * Connects NewDealDetailActivity's fields to the views of its layout and wires six of those views
 * to the activity's single onClick method; unbind undoes both. The constructor looks up each view
 * by resource id under a root view. For each clickable view it also keeps the found view in a
 * private field, so unbind can detach the listener from the exact view it was set on, whatever the
 * activity field holds by then. unbind nulls every activity field first and then detaches and
 * drops the six listeners, so afterwards this object holds no views.
 */
package com.dorbelia.tma.tjyf.myhome.newwallet.newdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.dorbelia.tma.tjyf.R;

public class NewDealDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set until the first unbind; a null value means the bindings have already been cleared.
   */
  private NewDealDetailActivity target;

  /**
   * This and the five fields below each pair with one click listener set in the constructor. Each
   * is non-null after construction and null after unbind has removed its listener.
   */
  private View viewDealTotalFreightTip;

  private View viewDealSerialNumber;

  private View viewDealSerialNumber1;

  private View viewSeeDetail;

  private View viewBtnCloseDetail;

  private View viewBtnAdvanceClose;

  /**
   * Searches from the window's decor view, so the content view must be set before this runs or the
   * required lookups throw.
   */
  public NewDealDetailActivity_ViewBinding(NewDealDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners below capture it and call its onClick.
   */
  public NewDealDetailActivity_ViewBinding(final NewDealDetailActivity target, View source) {
    this.target = target;

    // A scratch slot reused for each clickable view, between finding it, casting it and storing
    // it.
    View view;
    // A missing id throws IllegalStateException quoting the description string, and a view of
    // another class fails the cast, so the layout must keep every id and type listed here.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.dealTip = Utils.findRequiredViewAsType(source, R.id.deal_tip, "field 'dealTip'", TextView.class);
    target.dealFreight = Utils.findRequiredViewAsType(source, R.id.deal_freight, "field 'dealFreight'", TextView.class);
    target.dealStatus = Utils.findRequiredViewAsType(source, R.id.deal_status, "field 'dealStatus'", TextView.class);
    target.dealPrice = Utils.findRequiredViewAsType(source, R.id.deal_price, "field 'dealPrice'", SuperTextView.class);
    target.dealTonnage = Utils.findRequiredViewAsType(source, R.id.deal_tonnage, "field 'dealTonnage'", SuperTextView.class);
    target.dealTotalFreight = Utils.findRequiredViewAsType(source, R.id.deal_total_freight, "field 'dealTotalFreight'", SuperTextView.class);
    // Clickable views are first found untyped, so the same View can be cast for the activity field
    // and also receive the listener. The description names both the field and the method, so a
    // missing id reports both bindings.
    view = Utils.findRequiredView(source, R.id.deal_total_freight_tip, "field 'dealTotalFreightTip' and method 'onClick'");
    target.dealTotalFreightTip = Utils.castView(view, R.id.deal_total_freight_tip, "field 'dealTotalFreightTip'", ImageView.class);
    viewDealTotalFreightTip = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // has run. Its guard is shared by all such listeners, so a quick tap on a second bound view
    // right after the first can be dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All six listeners forward to this one method with the clicked view, so onClick must
        // branch on that view to know which one fired.
        target.onClick(clicked);
      }
    });
    target.dealSubsidy = Utils.findRequiredViewAsType(source, R.id.deal_subsidy, "field 'dealSubsidy'", SuperTextView.class);
    target.freightAdjust = Utils.findRequiredViewAsType(source, R.id.freight_adjust, "field 'freightAdjust'", SuperTextView.class);
    target.freightService = Utils.findRequiredViewAsType(source, R.id.freight_service, "field 'freightService'", SuperTextView.class);
    target.freightAdvance = Utils.findRequiredViewAsType(source, R.id.freight_advance, "field 'freightAdvance'", SuperTextView.class);
    target.dealType = Utils.findRequiredViewAsType(source, R.id.deal_type, "field 'dealType'", TextView.class);
    target.addressRecycle = Utils.findRequiredViewAsType(source, R.id.address_recycle, "field 'addressRecycle'", RecyclerView.class);
    target.dealPlate = Utils.findRequiredViewAsType(source, R.id.deal_plate, "field 'dealPlate'", SuperTextView.class);
    target.dealShipperCompany = Utils.findRequiredViewAsType(source, R.id.deal_shipper_company, "field 'dealShipperCompany'", SuperTextView.class);
    target.dealAddTime = Utils.findRequiredViewAsType(source, R.id.deal_add_time, "field 'dealAddTime'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.deal_serial_number, "field 'dealSerialNumber' and method 'onClick'");
    // dealSerialNumber is cast to SuperTextView, while dealSerialNumber1 below is a TextView; the
    // layout must declare matching classes or castView fails.
    target.dealSerialNumber = Utils.castView(view, R.id.deal_serial_number, "field 'dealSerialNumber'", SuperTextView.class);
    viewDealSerialNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.deal_serial_number1, "field 'dealSerialNumber1' and method 'onClick'");
    target.dealSerialNumber1 = Utils.castView(view, R.id.deal_serial_number1, "field 'dealSerialNumber1'", TextView.class);
    viewDealSerialNumber1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.see_detail, "field 'seeDetail' and method 'onClick'");
    target.seeDetail = Utils.castView(view, R.id.see_detail, "field 'seeDetail'", TextView.class);
    viewSeeDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close_detail, "field 'btnCloseDetail' and method 'onClick'");
    target.btnCloseDetail = Utils.castView(view, R.id.btn_close_detail, "field 'btnCloseDetail'", ImageView.class);
    viewBtnCloseDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.totalFreightDetail = Utils.findRequiredViewAsType(source, R.id.total_freight_detail, "field 'totalFreightDetail'", SuperTextView.class);
    target.priceDetail = Utils.findRequiredViewAsType(source, R.id.price_detail, "field 'priceDetail'", SuperTextView.class);
    target.actualCarrierAmountDetail = Utils.findRequiredViewAsType(source, R.id.actual_carrier_amount_detail, "field 'actualCarrierAmountDetail'", SuperTextView.class);
    target.freightAdjustCut = Utils.findRequiredViewAsType(source, R.id.freightAdjustCut, "field 'freightAdjustCut'", SuperTextView.class);
    target.serviceFeeAmountDetail = Utils.findRequiredViewAsType(source, R.id.service_fee_amount_detail, "field 'serviceFeeAmountDetail'", SuperTextView.class);
    target.personalTaxFeeDetail = Utils.findRequiredViewAsType(source, R.id.personal_tax_fee_detail, "field 'personalTaxFeeDetail'", SuperTextView.class);
    target.msgFeeDetail = Utils.findRequiredViewAsType(source, R.id.msg_fee_detail, "field 'msgFeeDetail'", SuperTextView.class);
    target.carrierFeeDetail = Utils.findRequiredViewAsType(source, R.id.carrier_fee_detail, "field 'carrierFeeDetail'", SuperTextView.class);
    target.serviceFeeDetail = Utils.findRequiredViewAsType(source, R.id.service_fee_detail, "field 'serviceFeeDetail'", SuperTextView.class);
    target.mileageServiceFee = Utils.findRequiredViewAsType(source, R.id.mileage_service_fee, "field 'mileageServiceFee'", SuperTextView.class);
    target.subsidizedFreightDetail = Utils.findRequiredViewAsType(source, R.id.subsidized_freight_detail, "field 'subsidizedFreightDetail'", SuperTextView.class);
    target.oliFee = Utils.findRequiredViewAsType(source, R.id.oliFee, "field 'oliFee'", SuperTextView.class);
    target.serviceFeeAll = Utils.findRequiredViewAsType(source, R.id.serviceFeeAll, "field 'serviceFeeAll'", SuperTextView.class);
    target.advanceFee = Utils.findRequiredViewAsType(source, R.id.advanceFee, "field 'advanceFee'", SuperTextView.class);
    // detailLayout and advanceLayout are only bound to fields; no listener is set on them here.
    target.detailLayout = Utils.findRequiredViewAsType(source, R.id.detail_layout, "field 'detailLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnAdvanceClose, "field 'btnAdvanceClose' and method 'onClick'");
    target.btnAdvanceClose = Utils.castView(view, R.id.btnAdvanceClose, "field 'btnAdvanceClose'", ImageView.class);
    viewBtnAdvanceClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.advanceFinalMoney = Utils.findRequiredViewAsType(source, R.id.advanceFinalMoney, "field 'advanceFinalMoney'", TextView.class);
    target.advanceFinalState = Utils.findRequiredViewAsType(source, R.id.advanceFinalState, "field 'advanceFinalState'", TextView.class);
    target.advanceMoney = Utils.findRequiredViewAsType(source, R.id.advanceMoney, "field 'advanceMoney'", TextView.class);
    target.advanceState = Utils.findRequiredViewAsType(source, R.id.advanceState, "field 'advanceState'", TextView.class);
    target.advanceLayout = Utils.findRequiredViewAsType(source, R.id.advanceLayout, "field 'advanceLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewDealDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before touching any field makes a repeated unbind throw at the check
    // above rather than run again.
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.dealTip = null;
    target.dealFreight = null;
    target.dealStatus = null;
    target.dealPrice = null;
    target.dealTonnage = null;
    target.dealTotalFreight = null;
    target.dealTotalFreightTip = null;
    target.dealSubsidy = null;
    target.freightAdjust = null;
    target.freightService = null;
    target.freightAdvance = null;
    target.dealType = null;
    target.addressRecycle = null;
    target.dealPlate = null;
    target.dealShipperCompany = null;
    target.dealAddTime = null;
    target.dealSerialNumber = null;
    target.dealSerialNumber1 = null;
    target.seeDetail = null;
    target.btnCloseDetail = null;
    target.totalFreightDetail = null;
    target.priceDetail = null;
    target.actualCarrierAmountDetail = null;
    target.freightAdjustCut = null;
    target.serviceFeeAmountDetail = null;
    target.personalTaxFeeDetail = null;
    target.msgFeeDetail = null;
    target.carrierFeeDetail = null;
    target.serviceFeeDetail = null;
    target.mileageServiceFee = null;
    target.subsidizedFreightDetail = null;
    target.oliFee = null;
    target.serviceFeeAll = null;
    target.advanceFee = null;
    target.detailLayout = null;
    target.btnAdvanceClose = null;
    target.advanceFinalMoney = null;
    target.advanceFinalState = null;
    target.advanceMoney = null;
    target.advanceState = null;
    target.advanceLayout = null;

    // Listeners are removed through the saved views, because the matching activity fields were
    // already nulled above. Each view is detached before its field is dropped; dropping it first
    // would leave the listener, and the activity reference it captures, attached to the view.
    viewDealTotalFreightTip.setOnClickListener(null);
    viewDealTotalFreightTip = null;
    viewDealSerialNumber.setOnClickListener(null);
    viewDealSerialNumber = null;
    viewDealSerialNumber1.setOnClickListener(null);
    viewDealSerialNumber1 = null;
    viewSeeDetail.setOnClickListener(null);
    viewSeeDetail = null;
    viewBtnCloseDetail.setOnClickListener(null);
    viewBtnCloseDetail = null;
    viewBtnAdvanceClose.setOnClickListener(null);
    viewBtnAdvanceClose = null;
  }
}
