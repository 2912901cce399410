/*
 * Binds the views of a bulk-load sea bid detail screen to fields of SeaBidBulkLoadDetailActivity
 * and wires three of them, sailingTime, cancelBtn and bidBtn, to the activity's single
 * onClick(View) handler. The constructor looks up every view in the given root once and writes it
 * straight into the activity's fields, so the activity must already have its layout inflated. The
 * binding keeps its own references to the three clickable views so that unbind() can detach their
 * listeners after it has nulled the activity's fields. unbind() reverses the constructor and may
 * run only once per binding.
 */
package com.dorbelia.tma.tjyf.myhome.bidlist;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.common.view.ClearEditText;
import com.common.view.EnhanceTabLayout;
import com.dorbelia.tma.tjyf.R;

/**
 * Implements ButterKnife's Unbinder, so the owner keeps this object after binding and calls
 * unbind() when the views are torn down, usually in onDestroy.
 */
public class SeaBidBulkLoadDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value marks a binding that has already
   * been released, which is how a second unbind() is detected.
   */
  private SeaBidBulkLoadDetailActivity target;

  /**
   * Holds the clicked view itself rather than reading target.sailingTime later, because unbind()
   * nulls the target's fields before it removes the listeners.
   */
  private View viewSailingTime;

  private View viewCancelBtn;

  /**
   * Together with viewSailingTime and viewCancelBtn, this is one of exactly three views that get a
   * listener, so unbind() has exactly three listeners to clear.
   */
  private View viewBidBtn;

  /**
   * Convenience entry for an activity: it binds against the window's decor view, which spans the
   * whole window hierarchy including the toolbar, so it must be called after setContentView or the
   * required lookups below will fail.
   */
  public SeaBidBulkLoadDetailActivity_ViewBinding(SeaBidBulkLoadDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Performs all lookups against source and assigns 81 fields on target in layout order. Any
   * required id that is missing or has an unexpected class makes ButterKnife throw an
   * IllegalStateException, naming the field from the description string, so the layout and these
   * fields must change together.
   */
  public SeaBidBulkLoadDetailActivity_ViewBinding(final SeaBidBulkLoadDetailActivity target,
      View source) {
    // Saved before any lookup so that unbind() can reach the same activity later.
    this.target = target;

    // Reused for all three clickable views; each assignment below replaces the previous one, which
    // is why each view is copied into its own field right after it is found.
    View view;
    // findRequiredViewAsType both finds the view and checks its class; the quoted text appears
    // only in the exception message when the lookup fails.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.myLastBidPriceTip = Utils.findRequiredViewAsType(source, R.id.myLastBidPriceTip, "field 'myLastBidPriceTip'", TextView.class);
    target.myLastBidPrice = Utils.findRequiredViewAsType(source, R.id.myLastBidPrice, "field 'myLastBidPrice'", TextView.class);
    target.myLastBidPriceLayout = Utils.findRequiredViewAsType(source, R.id.myLastBidPriceLayout, "field 'myLastBidPriceLayout'", LinearLayout.class);
    target.lastBidPriceTip = Utils.findRequiredViewAsType(source, R.id.lastBidPriceTip, "field 'lastBidPriceTip'", TextView.class);
    target.lastBidPrice = Utils.findRequiredViewAsType(source, R.id.lastBidPrice, "field 'lastBidPrice'", TextView.class);
    target.lastBidPriceLayout = Utils.findRequiredViewAsType(source, R.id.lastBidPriceLayout, "field 'lastBidPriceLayout'", LinearLayout.class);
    target.countDownTip = Utils.findRequiredViewAsType(source, R.id.countDownTip, "field 'countDownTip'", TextView.class);
    target.countDown = Utils.findRequiredViewAsType(source, R.id.countDown, "field 'countDown'", TextView.class);
    target.countDownLayout = Utils.findRequiredViewAsType(source, R.id.countDownLayout, "field 'countDownLayout'", LinearLayout.class);
    target.bidShowLayout = Utils.findRequiredViewAsType(source, R.id.bidShowLayout, "field 'bidShowLayout'", LinearLayout.class);
    target.bidState = Utils.findRequiredViewAsType(source, R.id.bidState, "field 'bidState'", TextView.class);
    target.bidPrice = Utils.findRequiredViewAsType(source, R.id.bidPrice, "field 'bidPrice'", TextView.class);
    target.bidEndTime = Utils.findRequiredViewAsType(source, R.id.bidEndTime, "field 'bidEndTime'", TextView.class);
    target.bidResultLayout = Utils.findRequiredViewAsType(source, R.id.bidResultLayout, "field 'bidResultLayout'", RelativeLayout.class);
    // titleTabs and the SuperTextView and ClearEditText fields below come from libraries outside
    // the platform, so their ids must resolve to exactly those classes in the layout.
    target.titleTabs = Utils.findRequiredViewAsType(source, R.id.titleTabs, "field 'titleTabs'", EnhanceTabLayout.class);
    target.deadlineTime = Utils.findRequiredViewAsType(source, R.id.deadline_time, "field 'deadlineTime'", SuperTextView.class);
    target.bidstartTime = Utils.findRequiredViewAsType(source, R.id.bidstart_time, "field 'bidstartTime'", SuperTextView.class);
    target.shipperPrice = Utils.findRequiredViewAsType(source, R.id.shipper_price, "field 'shipperPrice'", SuperTextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", ClearEditText.class);
    target.priceLayout = Utils.findRequiredViewAsType(source, R.id.price_layout, "field 'priceLayout'", LinearLayout.class);
    // Split into find and cast, unlike the other fields, because the raw View is also needed for
    // the listener; the description names both the field and the onClick method so a failure
    // points at either use.
    view = Utils.findRequiredView(source, R.id.sailing_time, "field 'sailingTime' and method 'onClick'");
    // castView throws if the view with this id is not a SuperTextView, so a layout change to
    // another widget type breaks binding here rather than at first click.
    target.sailingTime = Utils.castView(view, R.id.sailing_time, "field 'sailingTime'", SuperTextView.class);
    viewSailingTime = view;
    // ButterKnife's debouncing listener drops a repeated click that arrives before it re-enables
    // itself, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The same handler serves all three views and receives the clicked view, so the activity
        // has to tell them apart from v itself.
        target.onClick(v);
      }
    });
    target.sailingTimeLayout = Utils.findRequiredViewAsType(source, R.id.sailing_time_layout, "field 'sailingTimeLayout'", RelativeLayout.class);
    target.portAddressOne = Utils.findRequiredViewAsType(source, R.id.port_address_one, "field 'portAddressOne'", SuperTextView.class);
    target.portAddress = Utils.findRequiredViewAsType(source, R.id.port_address, "field 'portAddress'", ClearEditText.class);
    target.portAddressLayout = Utils.findRequiredViewAsType(source, R.id.port_address_layout, "field 'portAddressLayout'", RelativeLayout.class);
    target.myRemarkLayout = Utils.findRequiredViewAsType(source, R.id.my_remark_layout, "field 'myRemarkLayout'", LinearLayout.class);
    target.myRemark = Utils.findRequiredViewAsType(source, R.id.my_remark, "field 'myRemark'", EditText.class);
    target.bidModelOneLayout = Utils.findRequiredViewAsType(source, R.id.bidModelOneLayout, "field 'bidModelOneLayout'", LinearLayout.class);
    target.deadlineTimeShow = Utils.findRequiredViewAsType(source, R.id.deadline_time_show, "field 'deadlineTimeShow'", SuperTextView.class);
    target.bidstartTimeShow = Utils.findRequiredViewAsType(source, R.id.bidstart_time_show, "field 'bidstartTimeShow'", SuperTextView.class);
    target.shipperPriceShow = Utils.findRequiredViewAsType(source, R.id.shipper_price_show, "field 'shipperPriceShow'", SuperTextView.class);
    target.myPriceShow = Utils.findRequiredViewAsType(source, R.id.my_price_show, "field 'myPriceShow'", SuperTextView.class);
    target.sailingTimeShow = Utils.findRequiredViewAsType(source, R.id.sailing_time_show, "field 'sailingTimeShow'", SuperTextView.class);
    target.portAddressShow = Utils.findRequiredViewAsType(source, R.id.port_address_show, "field 'portAddressShow'", SuperTextView.class);
    target.myRemarkShow = Utils.findRequiredViewAsType(source, R.id.my_remark_show, "field 'myRemarkShow'", TextView.class);
    target.myRemarkShowLayout = Utils.findRequiredViewAsType(source, R.id.my_remark_show_layout, "field 'myRemarkShowLayout'", LinearLayout.class);
    target.bidModelTwoLayout = Utils.findRequiredViewAsType(source, R.id.bidModelTwoLayout, "field 'bidModelTwoLayout'", LinearLayout.class);
    target.bidModelLayout = Utils.findRequiredViewAsType(source, R.id.bidModelLayout, "field 'bidModelLayout'", LinearLayout.class);
    target.serialNumber = Utils.findRequiredViewAsType(source, R.id.serial_number, "field 'serialNumber'", SuperTextView.class);
    target.tenderCompanyName = Utils.findRequiredViewAsType(source, R.id.tender_company_name, "field 'tenderCompanyName'", SuperTextView.class);
    target.entrustStartTimeStart = Utils.findRequiredViewAsType(source, R.id.entrust_start_time_start, "field 'entrustStartTimeStart'", SuperTextView.class);
    target.entrustStartTimeEnd = Utils.findRequiredViewAsType(source, R.id.entrust_start_time_end, "field 'entrustStartTimeEnd'", SuperTextView.class);
    target.startTotalAddress = Utils.findRequiredViewAsType(source, R.id.start_total_address, "field 'startTotalAddress'", TextView.class);
    target.endTotalAddress = Utils.findRequiredViewAsType(source, R.id.end_total_address, "field 'endTotalAddress'", TextView.class);
    // Only the RecyclerView is bound here; its adapter and layout manager are not set in this
    // class and must be supplied by the activity before it can show items.
    target.recycleGoods = Utils.findRequiredViewAsType(source, R.id.recycle_goods, "field 'recycleGoods'", RecyclerView.class);
    target.portName = Utils.findRequiredViewAsType(source, R.id.port_name, "field 'portName'", SuperTextView.class);
    target.collectionMode = Utils.findRequiredViewAsType(source, R.id.collection_mode, "field 'collectionMode'", SuperTextView.class);
    target.isSendCar = Utils.findRequiredViewAsType(source, R.id.is_send_car, "field 'isSendCar'", SuperTextView.class);
    target.isBarking = Utils.findRequiredViewAsType(source, R.id.is_barking, "field 'isBarking'", SuperTextView.class);
    target.portStartTime = Utils.findRequiredViewAsType(source, R.id.port_start_time, "field 'portStartTime'", SuperTextView.class);
    target.portEndTime = Utils.findRequiredViewAsType(source, R.id.port_end_time, "field 'portEndTime'", SuperTextView.class);
    target.startTransportType = Utils.findRequiredViewAsType(source, R.id.start_transport_type, "field 'startTransportType'", SuperTextView.class);
    target.departureWeight = Utils.findRequiredViewAsType(source, R.id.departure_weight, "field 'departureWeight'", SuperTextView.class);
    target.transportStartTime = Utils.findRequiredViewAsType(source, R.id.transport_start_time, "field 'transportStartTime'", SuperTextView.class);
    target.priceMode = Utils.findRequiredViewAsType(source, R.id.price_mode, "field 'priceMode'", SuperTextView.class);
    target.isMailReceipt = Utils.findRequiredViewAsType(source, R.id.is_mail_receipt, "field 'isMailReceipt'", SuperTextView.class);
    target.recipientsName = Utils.findRequiredViewAsType(source, R.id.recipients_name, "field 'recipientsName'", SuperTextView.class);
    target.recipientsPhone = Utils.findRequiredViewAsType(source, R.id.recipients_phone, "field 'recipientsPhone'", SuperTextView.class);
    target.recipientsAddress = Utils.findRequiredViewAsType(source, R.id.recipients_address, "field 'recipientsAddress'", TextView.class);
    target.recipientsRemark = Utils.findRequiredViewAsType(source, R.id.recipients_remark, "field 'recipientsRemark'", TextView.class);
    target.bidTransportLayout = Utils.findRequiredViewAsType(source, R.id.bidTransportLayout, "field 'bidTransportLayout'", LinearLayout.class);
    target.bidStartTotalAddress = Utils.findRequiredViewAsType(source, R.id.bid_start_total_address, "field 'bidStartTotalAddress'", TextView.class);
    target.bidEndTotalAddress = Utils.findRequiredViewAsType(source, R.id.bid_end_total_address, "field 'bidEndTotalAddress'", TextView.class);
    target.bidPriceUpper = Utils.findRequiredViewAsType(source, R.id.bid_price_upper, "field 'bidPriceUpper'", SuperTextView.class);
    target.bidIfDecimal = Utils.findRequiredViewAsType(source, R.id.bid_if_decimal, "field 'bidIfDecimal'", SuperTextView.class);
    target.bidTransshipmentFeeState = Utils.findRequiredViewAsType(source, R.id.bid_transshipment_fee_state, "field 'bidTransshipmentFeeState'", SuperTextView.class);
    target.bidStartPortFeeState = Utils.findRequiredViewAsType(source, R.id.bid_start_port_fee_state, "field 'bidStartPortFeeState'", SuperTextView.class);
    target.bidTransferPortFeeState = Utils.findRequiredViewAsType(source, R.id.bid_transfer_port_fee_state, "field 'bidTransferPortFeeState'", SuperTextView.class);
    target.bidEndPortFeeState = Utils.findRequiredViewAsType(source, R.id.bid_end_port_fee_state, "field 'bidEndPortFeeState'", SuperTextView.class);
    target.bidSeaServiceFee = Utils.findRequiredViewAsType(source, R.id.bid_sea_service_fee, "field 'bidSeaServiceFee'", SuperTextView.class);
    target.bidOtherFeeRemark = Utils.findRequiredViewAsType(source, R.id.bid_other_fee_remark, "field 'bidOtherFeeRemark'", SuperTextView.class);
    target.bidInsurance = Utils.findRequiredViewAsType(source, R.id.bid_insurance, "field 'bidInsurance'", SuperTextView.class);
    target.recycleRemark = Utils.findRequiredViewAsType(source, R.id.recycle_remark, "field 'recycleRemark'", RecyclerView.class);
    target.recycleRemarkLayout = Utils.findRequiredViewAsType(source, R.id.recycle_remark_layout, "field 'recycleRemarkLayout'", LinearLayout.class);
    target.bidRemark = Utils.findRequiredViewAsType(source, R.id.bid_remark, "field 'bidRemark'", TextView.class);
    target.bidRequireLayout = Utils.findRequiredViewAsType(source, R.id.bidRequireLayout, "field 'bidRequireLayout'", LinearLayout.class);
    // Same find, cast, store and listen sequence as for sailingTime, repeated for the cancel
    // button.
    view = Utils.findRequiredView(source, R.id.cancelBtn, "field 'cancelBtn' and method 'onClick'");
    target.cancelBtn = Utils.castView(view, R.id.cancelBtn, "field 'cancelBtn'", TextView.class);
    viewCancelBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The bid button follows the cancel button and uses the same shared onClick; the later reuse
    // of view does not affect the listener already attached to the cancel button.
    view = Utils.findRequiredView(source, R.id.bidBtn, "field 'bidBtn' and method 'onClick'");
    target.bidBtn = Utils.castView(view, R.id.bidBtn, "field 'bidBtn'", TextView.class);
    viewBidBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Last of the 81 fields; the list in unbind() must stay in step with this constructor so that
    // every bound field is released.
    target.operateLayout = Utils.findRequiredViewAsType(source, R.id.operateLayout, "field 'operateLayout'", LinearLayout.class);
  }

  /**
   * Releases the activity's view references so they are not kept after teardown, then removes the
   * three click listeners.
   */
  @Override
  public void unbind() {
    // Copied to a local because the field is cleared before the target's fields are nulled.
    SeaBidBulkLoadDetailActivity target = this.target;
    // A second call finds the field already null and fails here, so each binding can be unbound at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so even if a later step threw, a repeated call would still be rejected by the
    // check above.
    this.target = null;

    // Nulls the same 81 fields the constructor assigned; a field added to the constructor but left
    // out here would keep its view reachable after unbind.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.myLastBidPriceTip = null;
    target.myLastBidPrice = null;
    target.myLastBidPriceLayout = null;
    target.lastBidPriceTip = null;
    target.lastBidPrice = null;
    target.lastBidPriceLayout = null;
    target.countDownTip = null;
    target.countDown = null;
    target.countDownLayout = null;
    target.bidShowLayout = null;
    target.bidState = null;
    target.bidPrice = null;
    target.bidEndTime = null;
    target.bidResultLayout = null;
    target.titleTabs = null;
    target.deadlineTime = null;
    target.bidstartTime = null;
    target.shipperPrice = null;
    target.price = null;
    target.priceLayout = null;
    // Nulling this field does not detach its listener; that is done below through viewSailingTime.
    target.sailingTime = null;
    target.sailingTimeLayout = null;
    target.portAddressOne = null;
    target.portAddress = null;
    target.portAddressLayout = null;
    target.myRemarkLayout = null;
    target.myRemark = null;
    target.bidModelOneLayout = null;
    target.deadlineTimeShow = null;
    target.bidstartTimeShow = null;
    target.shipperPriceShow = null;
    target.myPriceShow = null;
    target.sailingTimeShow = null;
    target.portAddressShow = null;
    target.myRemarkShow = null;
    target.myRemarkShowLayout = null;
    target.bidModelTwoLayout = null;
    target.bidModelLayout = null;
    target.serialNumber = null;
    target.tenderCompanyName = null;
    target.entrustStartTimeStart = null;
    target.entrustStartTimeEnd = null;
    target.startTotalAddress = null;
    target.endTotalAddress = null;
    target.recycleGoods = null;
    target.portName = null;
    target.collectionMode = null;
    target.isSendCar = null;
    target.isBarking = null;
    target.portStartTime = null;
    target.portEndTime = null;
    target.startTransportType = null;
    target.departureWeight = null;
    target.transportStartTime = null;
    target.priceMode = null;
    target.isMailReceipt = null;
    target.recipientsName = null;
    target.recipientsPhone = null;
    target.recipientsAddress = null;
    target.recipientsRemark = null;
    target.bidTransportLayout = null;
    target.bidStartTotalAddress = null;
    target.bidEndTotalAddress = null;
    target.bidPriceUpper = null;
    target.bidIfDecimal = null;
    target.bidTransshipmentFeeState = null;
    target.bidStartPortFeeState = null;
    target.bidTransferPortFeeState = null;
    target.bidEndPortFeeState = null;
    target.bidSeaServiceFee = null;
    target.bidOtherFeeRemark = null;
    target.bidInsurance = null;
    target.recycleRemark = null;
    target.recycleRemarkLayout = null;
    target.bidRemark = null;
    target.bidRequireLayout = null;
    // cancelBtn and bidBtn are cleared here, but their listeners stay attached until the
    // viewCancelBtn and viewBidBtn steps below.
    target.cancelBtn = null;
    target.bidBtn = null;
    target.operateLayout = null;

    // Removing the listener drops the anonymous class's hold on the activity, since each listener
    // captures target to call onClick.
    viewSailingTime.setOnClickListener(null);
    viewSailingTime = null;
    viewCancelBtn.setOnClickListener(null);
    viewCancelBtn = null;
    viewBidBtn.setOnClickListener(null);
    // After this, the binding holds no views and no activity, and the only remaining way to use it
    // is a further unbind() call, which throws.
    viewBidBtn = null;
  }
}
