/*
 * Looks up the views of a LandBidNewDetailActivity in a source view and stores them in its fields.
 * These cover the bid list, the round count, tender details, the goods weight and valuation texts,
 * and the win-bid price, carrier and remark rows with their layouts. Clicks on the bid button and
 * the bid-record button both go to onViewClicked with the clicked view. Those two views are kept
 * here so unbind can detach their listeners after clearing the activity's fields. unbind runs
 * once, and a later call throws.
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
import com.dorbelia.tma.tjyf.R;

/**
 * Binds the views of LandBidNewDetailActivity to its fields and its clicks to onViewClicked, and clears them again on unbind.
 */
public class LandBidNewDetailActivity_ViewBinding implements Unbinder {
  /**
   * Present from construction until unbind; null marks cleared bindings.
   */
  private LandBidNewDetailActivity target;

  /**
   * Only the two clickable views are kept, so unbind can remove their listeners.
   */
  private View viewBidBtn;
  private View viewBtnBidRecord;

  public LandBidNewDetailActivity_ViewBinding(LandBidNewDetailActivity target) {
    // The decor view is the search root, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public LandBidNewDetailActivity_ViewBinding(final LandBidNewDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field and method if the id is absent, and
    // castView then checks the type.
    view = Utils.findRequiredView(source, R.id.bidBtn, "field 'bidBtn' and method 'onViewClicked'");
    target.bidBtn = Utils.castView(view, R.id.bidBtn, "field 'bidBtn'", TextView.class);
    viewBidBtn = view;
    // Debouncing drops clicks that follow one just handled. onViewClicked gets the view and must
    // tell bidBtn from btnBidRecord by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines the lookup with a type check and fails, naming the field, if
    // either one misses.
    target.cutDownTip = Utils.findRequiredViewAsType(source, R.id.cutDown_tip, "field 'cutDownTip'", TextView.class);
    target.cutDown = Utils.findRequiredViewAsType(source, R.id.cutDown, "field 'cutDown'", TextView.class);
    target.deadlineTime = Utils.findRequiredViewAsType(source, R.id.deadline_time, "field 'deadlineTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnBidRecord, "field 'btnBidRecord' and method 'onViewClicked'");
    target.btnBidRecord = Utils.castView(view, R.id.btnBidRecord, "field 'btnBidRecord'", TextView.class);
    viewBtnBidRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.bidRecycle = Utils.findRequiredViewAsType(source, R.id.bid_recycle, "field 'bidRecycle'", RecyclerView.class);
    target.bidRounds = Utils.findRequiredViewAsType(source, R.id.bidRounds, "field 'bidRounds'", TextView.class);
    target.bidEvaluationMethod = Utils.findRequiredViewAsType(source, R.id.bid_evaluation_method, "field 'bidEvaluationMethod'", TextView.class);
    target.serialNumber = Utils.findRequiredViewAsType(source, R.id.serial_number, "field 'serialNumber'", TextView.class);
    target.tenderCompanyName = Utils.findRequiredViewAsType(source, R.id.tender_company_name, "field 'tenderCompanyName'", TextView.class);
    target.startFullAddress = Utils.findRequiredViewAsType(source, R.id.start_full_address, "field 'startFullAddress'", TextView.class);
    target.endFullAddress = Utils.findRequiredViewAsType(source, R.id.end_full_address, "field 'endFullAddress'", TextView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.goodsWeight = Utils.findRequiredViewAsType(source, R.id.goodsWeight, "field 'goodsWeight'", TextView.class);
    target.valuationMethod = Utils.findRequiredViewAsType(source, R.id.valuationMethod, "field 'valuationMethod'", TextView.class);
    target.performanceTime = Utils.findRequiredViewAsType(source, R.id.performance_time, "field 'performanceTime'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.tender_requirements = Utils.findRequiredViewAsType(source, R.id.tender_requirements, "field 'tender_requirements'", RecyclerView.class);
    target.tender_requirements_layout = Utils.findRequiredViewAsType(source, R.id.tender_requirements_layout, "field 'tender_requirements_layout'", LinearLayout.class);
    // Each win-bid value has a TextView and a row layout bound separately, so a whole row can be
    // hidden while its text is set on its own.
    target.winBidPrice = Utils.findRequiredViewAsType(source, R.id.winBidPrice, "field 'winBidPrice'", TextView.class);
    target.winBidCarrier = Utils.findRequiredViewAsType(source, R.id.winBidCarrier, "field 'winBidCarrier'", TextView.class);
    target.winBidRemark = Utils.findRequiredViewAsType(source, R.id.winBidRemark, "field 'winBidRemark'", TextView.class);
    target.winBidLayout = Utils.findRequiredViewAsType(source, R.id.winBidLayout, "field 'winBidLayout'", LinearLayout.class);
    target.planCarType = Utils.findRequiredViewAsType(source, R.id.planCarType, "field 'planCarType'", TextView.class);
    // shipper_price keeps its underscore name, unlike the camel-case names around it, and must
    // match the activity's field exactly as written.
    target.shipper_price = Utils.findRequiredViewAsType(source, R.id.shipper_price, "field 'shipper_price'", TextView.class);
    target.winBidPriceLayout = Utils.findRequiredViewAsType(source, R.id.winBidPriceLayout, "field 'winBidPriceLayout'", LinearLayout.class);
    target.winBidCarrierLayout = Utils.findRequiredViewAsType(source, R.id.winBidCarrierLayout, "field 'winBidCarrierLayout'", LinearLayout.class);
    target.winBidRemarkLayout = Utils.findRequiredViewAsType(source, R.id.winBidRemarkLayout, "field 'winBidRemarkLayout'", LinearLayout.class);
    target.carrierFeeTip = Utils.findRequiredViewAsType(source, R.id.carrierFeeTip, "field 'carrierFeeTip'", TextView.class);
  }

  @Override
  public void unbind() {
    LandBidNewDetailActivity target = this.target;
    // A second unbind throws here instead of reaching the null listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All bound fields are nulled so the activity holds no views after unbind.
    target.bidBtn = null;
    target.cutDownTip = null;
    target.cutDown = null;
    target.deadlineTime = null;
    target.btnBidRecord = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.bidRecycle = null;
    target.bidRounds = null;
    target.bidEvaluationMethod = null;
    target.serialNumber = null;
    target.tenderCompanyName = null;
    target.startFullAddress = null;
    target.endFullAddress = null;
    target.goodsName = null;
    target.goodsWeight = null;
    target.valuationMethod = null;
    target.performanceTime = null;
    target.remark = null;
    target.tender_requirements = null;
    target.tender_requirements_layout = null;
    target.winBidPrice = null;
    target.winBidCarrier = null;
    target.winBidRemark = null;
    target.winBidLayout = null;
    target.planCarType = null;
    target.shipper_price = null;
    target.winBidPriceLayout = null;
    target.winBidCarrierLayout = null;
    target.winBidRemarkLayout = null;
    target.carrierFeeTip = null;

    // Each listener refers to the activity, so it is removed from its view before this binding
    // drops the view.
    viewBidBtn.setOnClickListener(null);
    viewBidBtn = null;
    viewBtnBidRecord.setOnClickListener(null);
    viewBtnBidRecord = null;
  }
}
