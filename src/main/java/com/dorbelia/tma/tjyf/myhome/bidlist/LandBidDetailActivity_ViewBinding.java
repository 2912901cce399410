/*
 * Looks up the views of a LandBidDetailActivity in a source view and stores them in the activity's
 * fields. These include price displays, tender details, countdown texts, and the remark and price
 * inputs with their read-only counterparts. Clicks on the cancel button, the bid button and the
 * two bid-type options all go to the same onViewClicked, which receives the clicked view. Those
 * four views are also kept here so unbind can detach their listeners once the activity's fields
 * are cleared. unbind runs once; any later call throws.
 */
package com.dorbelia.tma.tjyf.myhome.bidlist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.common.view.ClearEditText;
import com.dorbelia.tma.tjyf.R;

/**
 * Binds the views of LandBidDetailActivity to its fields and its clicks to onViewClicked, and clears them again on unbind.
 */
public class LandBidDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; null means the bindings are already cleared.
   */
  private LandBidDetailActivity target;

  /**
   * Only the four clickable views are kept here. The other views are reached through the
   * activity's fields and need no listener removal.
   */
  private View viewBidBtn;
  private View viewBidTypeNo;
  private View viewBidTypeYes;
  private View viewCancelBtn;

  public LandBidDetailActivity_ViewBinding(LandBidDetailActivity target) {
    // Uses the window's decor view as the search root, so this must run after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  public LandBidDetailActivity_ViewBinding(final LandBidDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call fails with an error naming the field when the id is absent
    // from the layout or the view is not of the stated type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.lastPrice = Utils.findRequiredViewAsType(source, R.id.last_price, "field 'lastPrice'", TextView.class);
    target.lastPriceLayout = Utils.findRequiredViewAsType(source, R.id.last_price_layout, "field 'lastPriceLayout'", LinearLayout.class);
    target.lastPriceOne = Utils.findRequiredViewAsType(source, R.id.last_price_one, "field 'lastPriceOne'", TextView.class);
    target.lastPriceOneLayout = Utils.findRequiredViewAsType(source, R.id.last_price_one_layout, "field 'lastPriceOneLayout'", LinearLayout.class);
    target.bidEvaluationMethod = Utils.findRequiredViewAsType(source, R.id.bid_evaluation_method, "field 'bidEvaluationMethod'", TextView.class);
    target.serialNumber = Utils.findRequiredViewAsType(source, R.id.serial_number, "field 'serialNumber'", TextView.class);
    target.tenderCompanyName = Utils.findRequiredViewAsType(source, R.id.tender_company_name, "field 'tenderCompanyName'", TextView.class);
    target.startFullAddress = Utils.findRequiredViewAsType(source, R.id.start_full_address, "field 'startFullAddress'", TextView.class);
    target.endFullAddress = Utils.findRequiredViewAsType(source, R.id.end_full_address, "field 'endFullAddress'", TextView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.estimateAmount = Utils.findRequiredViewAsType(source, R.id.estimate_amount, "field 'estimateAmount'", TextView.class);
    target.performanceTime = Utils.findRequiredViewAsType(source, R.id.performance_time, "field 'performanceTime'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    // The tender requirement list is a RecyclerView inside its own LinearLayout, and the two are
    // bound as separate fields.
    target.tender_requirements_layout = Utils.findRequiredViewAsType(source, R.id.tender_requirements_layout, "field 'tender_requirements_layout'", LinearLayout.class);
    target.tender_requirements = Utils.findRequiredViewAsType(source, R.id.tender_requirements, "field 'tender_requirements'", RecyclerView.class);
    target.deadlineTime = Utils.findRequiredViewAsType(source, R.id.deadline_time, "field 'deadlineTime'", TextView.class);
    target.cutDownTip = Utils.findRequiredViewAsType(source, R.id.cutDown_tip, "field 'cutDownTip'", TextView.class);
    target.cutDown = Utils.findRequiredViewAsType(source, R.id.cutDown, "field 'cutDown'", TextView.class);
    target.myPriceTip = Utils.findRequiredViewAsType(source, R.id.my_price_tip, "field 'myPriceTip'", TextView.class);
    target.myPrice = Utils.findRequiredViewAsType(source, R.id.my_price, "field 'myPrice'", TextView.class);
    target.carrierFeeTip = Utils.findRequiredViewAsType(source, R.id.carrierFeeTip, "field 'carrierFeeTip'", TextView.class);
    // The lookup and the cast are split here so the same view object becomes both the field and
    // the holder of the listener.
    view = Utils.findRequiredView(source, R.id.cancelBtn, "field 'cancelBtn' and method 'onViewClicked'");
    target.cancelBtn = Utils.castView(view, R.id.cancelBtn, "field 'cancelBtn'", TextView.class);
    viewCancelBtn = view;
    // The listener hands the clicked view to onViewClicked, which must tell the cancel, bid and
    // two bid-type clicks apart by id. Debouncing drops clicks that follow one just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bidBtn, "field 'bidBtn' and method 'onViewClicked'");
    target.bidBtn = Utils.castView(view, R.id.bidBtn, "field 'bidBtn'", TextView.class);
    viewBidBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // bidTypeLayout is bound before its two options, bidTypeNo and bidTypeYes, and each option
    // gets its own listener.
    target.bidTypeLayout = Utils.findRequiredViewAsType(source, R.id.bid_type_layout, "field 'bidTypeLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bid_type_no, "field 'bidTypeNo' and method 'onViewClicked'");
    target.bidTypeNo = Utils.castView(view, R.id.bid_type_no, "field 'bidTypeNo'", TextView.class);
    viewBidTypeNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bid_type_yes, "field 'bidTypeYes' and method 'onViewClicked'");
    target.bidTypeYes = Utils.castView(view, R.id.bid_type_yes, "field 'bidTypeYes'", TextView.class);
    viewBidTypeYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bidLayout = Utils.findRequiredViewAsType(source, R.id.bid_layout, "field 'bidLayout'", LinearLayout.class);
    target.bidRemarkLayout = Utils.findRequiredViewAsType(source, R.id.bid_remark_layout, "field 'bidRemarkLayout'", LinearLayout.class);
    // bidRemark is an editable ClearEditText and bidRemarkShow is a plain TextView. The same
    // pairing holds for price and bidPriceShow below.
    target.bidRemark = Utils.findRequiredViewAsType(source, R.id.bid_remark, "field 'bidRemark'", ClearEditText.class);
    target.bidRemarkShow = Utils.findRequiredViewAsType(source, R.id.bid_remark_show, "field 'bidRemarkShow'", TextView.class);
    target.shipperPrice = Utils.findRequiredViewAsType(source, R.id.shipper_price, "field 'shipperPrice'", TextView.class);
    target.priceUnit = Utils.findRequiredViewAsType(source, R.id.priceUnit, "field 'priceUnit'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", ClearEditText.class);
    target.bidPriceShow = Utils.findRequiredViewAsType(source, R.id.bid_price_show, "field 'bidPriceShow'", TextView.class);
  }

  @Override
  public void unbind() {
    LandBidDetailActivity target = this.target;
    // Throwing here stops a second unbind from running on cleared state and hitting a null
    // listener view below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set back to null so the activity no longer holds views after unbind.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.lastPrice = null;
    target.lastPriceLayout = null;
    target.lastPriceOne = null;
    target.lastPriceOneLayout = null;
    target.bidEvaluationMethod = null;
    target.serialNumber = null;
    target.tenderCompanyName = null;
    target.startFullAddress = null;
    target.endFullAddress = null;
    target.goodsName = null;
    target.estimateAmount = null;
    target.performanceTime = null;
    target.remark = null;
    target.tender_requirements_layout = null;
    target.tender_requirements = null;
    target.deadlineTime = null;
    target.cutDownTip = null;
    target.cutDown = null;
    target.myPriceTip = null;
    target.myPrice = null;
    target.carrierFeeTip = null;
    target.cancelBtn = null;
    target.bidBtn = null;
    target.bidTypeLayout = null;
    target.bidTypeNo = null;
    target.bidTypeYes = null;
    target.bidLayout = null;
    target.bidRemarkLayout = null;
    target.bidRemark = null;
    target.bidRemarkShow = null;
    target.shipperPrice = null;
    target.priceUnit = null;
    target.price = null;
    target.bidPriceShow = null;

    // Each listener holds the activity, so it is removed from its view before the view reference
    // is dropped.
    viewBidBtn.setOnClickListener(null);
    viewBidBtn = null;
    viewBidTypeNo.setOnClickListener(null);
    viewBidTypeNo = null;
    viewBidTypeYes.setOnClickListener(null);
    viewBidTypeYes = null;
    viewCancelBtn.setOnClickListener(null);
    viewCancelBtn = null;
  }
}
