/*
 * Looks up the views of an Android bid detail screen by resource id and stores them in fields of
 * the given activity, failing at once if any id is missing from the layout or has the wrong widget
 * type. Six of those views also get click listeners that forward to the activity's single onClick
 * method; the raw views are kept here so their listeners can be removed later. The constructor
 * must run after the activity's layout is in place, and unbind reverses the work: it clears every
 * field it set and detaches the six listeners. unbind may be called once; a second call throws.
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
 * Implements Unbinder so the owner can release all bound views through one call, usually when the
 * screen is torn down.
 */
public class SeaBidContainerDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; set to null by unbind, and that null is the guard
   * that makes a second unbind throw instead of silently doing nothing.
   */
  private SeaBidContainerDetailActivity target;

  /**
   * Each of the six ClickView fields holds the same object as the matching activity field, but
   * unbind needs its own copy because it nulls the activity's fields before it detaches the
   * listeners.
   */
  private View btnAddPortClickView;

  private View sailingTimeClickView;

  private View shipTypeRadioOneClickView;

  private View shipTypeRadioTwoClickView;

  private View cancelBtnClickView;

  private View bidBtnClickView;

  /**
   * Uses the activity window's decor view as the search root, so every id is looked up across the
   * whole window. Called before setContentView, the required lookups find nothing and the first
   * one throws.
   */
  public SeaBidContainerDetailActivity_ViewBinding(SeaBidContainerDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target parameter is final because the six anonymous listeners below capture it. The source
   * view is only searched, never stored.
   */
  public SeaBidContainerDetailActivity_ViewBinding(final SeaBidContainerDetailActivity target,
      View source) {
    // Stored first so unbind can reach the activity. If a later lookup throws, the fields already
    // assigned stay set on the activity.
    this.target = target;

    // Reused for each clickable view: it holds the uncast View long enough to both cast it into
    // the activity field and attach a listener to it.
    View view;
    // findRequiredViewAsType finds the id under source and casts it to the given class. The
    // description string only goes into the exception message when the view is absent or of
    // another type.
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
    target.titleTabs = Utils.findRequiredViewAsType(source, R.id.titleTabs, "field 'titleTabs'", EnhanceTabLayout.class);
    target.deadlineTime = Utils.findRequiredViewAsType(source, R.id.deadline_time, "field 'deadlineTime'", SuperTextView.class);
    target.bidstartTime = Utils.findRequiredViewAsType(source, R.id.bidstart_time, "field 'bidstartTime'", SuperTextView.class);
    target.shipperPrice = Utils.findRequiredViewAsType(source, R.id.shipper_price, "field 'shipperPrice'", SuperTextView.class);
    // Clickable views take two steps instead of one: findRequiredView returns the plain View,
    // which castView then converts for the field, while the uncast reference is kept for the
    // listener and for unbind.
    view = Utils.findRequiredView(source, R.id.btnAddPort, "field 'btnAddPort' and method 'onClick'");
    target.btnAddPort = Utils.castView(view, R.id.btnAddPort, "field 'btnAddPort'", TextView.class);
    btnAddPortClickView = view;
    // DebouncingOnClickListener lets one click through, then ignores clicks on any debounced view
    // until a re-enable step it posts to the main thread has run. A quick double tap on, say, the
    // bid button therefore calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed through unchanged, so the activity's onClick must tell the
        // six sources apart by the view or its id.
        target.onClick(clickedView);
      }
    });
    // Bound between the add-port trigger and the total price field; its adapter and layout manager
    // are not set here.
    target.addressRecycle = Utils.findRequiredViewAsType(source, R.id.address_recycle, "field 'addressRecycle'", RecyclerView.class);
    target.myTotalPrice = Utils.findRequiredViewAsType(source, R.id.my_total_price, "field 'myTotalPrice'", SuperTextView.class);
    target.sailingTimeLayout = Utils.findRequiredViewAsType(source, R.id.sailing_time_layout, "field 'sailingTimeLayout'", RelativeLayout.class);
    // The sailing time row is both a display field and a click source, so it follows the same
    // find, cast, keep and listen pattern as the add-port button.
    view = Utils.findRequiredView(source, R.id.sailing_time, "field 'sailingTime' and method 'onClick'");
    target.sailingTime = Utils.castView(view, R.id.sailing_time, "field 'sailingTime'", SuperTextView.class);
    sailingTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // ClearEditText fields are typed against a custom widget class, so a layout that declares a
    // plain EditText under this id fails the cast check and throws.
    target.shipCompany = Utils.findRequiredViewAsType(source, R.id.ship_company, "field 'shipCompany'", ClearEditText.class);
    target.shipCompanyLayout = Utils.findRequiredViewAsType(source, R.id.ship_company_layout, "field 'shipCompanyLayout'", RelativeLayout.class);
    // The two ship type options are separate views with separate listeners, and both route into
    // the same onClick. Nothing here links them or tracks which one is chosen.
    view = Utils.findRequiredView(source, R.id.ship_type_radio_one, "field 'shipTypeRadioOne' and method 'onClick'");
    target.shipTypeRadioOne = Utils.castView(view, R.id.ship_type_radio_one, "field 'shipTypeRadioOne'", TextView.class);
    shipTypeRadioOneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Same four steps as the first option; swapping the ids between these two blocks would swap
    // which field receives which view without any error.
    view = Utils.findRequiredView(source, R.id.ship_type_radio_two, "field 'shipTypeRadioTwo' and method 'onClick'");
    target.shipTypeRadioTwo = Utils.castView(view, R.id.ship_type_radio_two, "field 'shipTypeRadioTwo'", TextView.class);
    shipTypeRadioTwoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Container layouts are bound next to their inputs, so the activity can show or hide a whole
    // row by its layout field instead of the single widget.
    target.shipTypeRadioLayout = Utils.findRequiredViewAsType(source, R.id.ship_type_radio_layout, "field 'shipTypeRadioLayout'", RelativeLayout.class);
    target.transportTimeLimit = Utils.findRequiredViewAsType(source, R.id.transport_time_limit, "field 'transportTimeLimit'", ClearEditText.class);
    target.transportTimeLimitLayout = Utils.findRequiredViewAsType(source, R.id.transport_time_limit_layout, "field 'transportTimeLimitLayout'", LinearLayout.class);
    target.storageFreeTime = Utils.findRequiredViewAsType(source, R.id.storage_free_time, "field 'storageFreeTime'", ClearEditText.class);
    target.storageFreeTimeLayout = Utils.findRequiredViewAsType(source, R.id.storage_free_time_layout, "field 'storageFreeTimeLayout'", LinearLayout.class);
    target.lateFreeTime = Utils.findRequiredViewAsType(source, R.id.late_free_time, "field 'lateFreeTime'", ClearEditText.class);
    target.lateFreeTimeLayout = Utils.findRequiredViewAsType(source, R.id.late_free_time_layout, "field 'lateFreeTimeLayout'", LinearLayout.class);
    target.overTimeRemarkLayout = Utils.findRequiredViewAsType(source, R.id.over_time_remark_layout, "field 'overTimeRemarkLayout'", LinearLayout.class);
    target.overTimeRemarkOneLayout = Utils.findRequiredViewAsType(source, R.id.over_time_remark_one_layout, "field 'overTimeRemarkOneLayout'", LinearLayout.class);
    // overTimeRemark and myRemark are typed as plain EditText, unlike the ClearEditText inputs
    // above, so those ids may hold either widget class.
    target.overTimeRemark = Utils.findRequiredViewAsType(source, R.id.over_time_remark, "field 'overTimeRemark'", EditText.class);
    target.myRemarkLayout = Utils.findRequiredViewAsType(source, R.id.my_remark_layout, "field 'myRemarkLayout'", LinearLayout.class);
    target.myRemark = Utils.findRequiredViewAsType(source, R.id.my_remark, "field 'myRemark'", EditText.class);
    target.bidModelLayout = Utils.findRequiredViewAsType(source, R.id.bidModelLayout, "field 'bidModelLayout'", LinearLayout.class);
    // From here to shipperRequireLayout the bound views are typed as display widgets
    // (SuperTextView, TextView, RecyclerView), with no click listeners.
    target.serialNumber = Utils.findRequiredViewAsType(source, R.id.serial_number, "field 'serialNumber'", SuperTextView.class);
    target.transportMode = Utils.findRequiredViewAsType(source, R.id.transport_mode, "field 'transportMode'", SuperTextView.class);
    target.tenderCompanyName = Utils.findRequiredViewAsType(source, R.id.tender_company_name, "field 'tenderCompanyName'", SuperTextView.class);
    target.startFullAddress = Utils.findRequiredViewAsType(source, R.id.start_full_address, "field 'startFullAddress'", TextView.class);
    target.endFullAddress = Utils.findRequiredViewAsType(source, R.id.end_full_address, "field 'endFullAddress'", TextView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", SuperTextView.class);
    target.estimateAmount = Utils.findRequiredViewAsType(source, R.id.estimate_amount, "field 'estimateAmount'", SuperTextView.class);
    target.insurance = Utils.findRequiredViewAsType(source, R.id.insurance, "field 'insurance'", SuperTextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    // Two RecyclerViews are bound with their wrapping layouts; an empty list can be hidden through
    // the layout field.
    target.recycleGoods = Utils.findRequiredViewAsType(source, R.id.recycle_goods, "field 'recycleGoods'", RecyclerView.class);
    target.recycleGoodsLayout = Utils.findRequiredViewAsType(source, R.id.recycle_goods_layout, "field 'recycleGoodsLayout'", LinearLayout.class);
    target.recycleRemark = Utils.findRequiredViewAsType(source, R.id.recycle_remark, "field 'recycleRemark'", RecyclerView.class);
    target.recycleRemarkLayout = Utils.findRequiredViewAsType(source, R.id.recycle_remark_layout, "field 'recycleRemarkLayout'", LinearLayout.class);
    target.pickUpTimeStart = Utils.findRequiredViewAsType(source, R.id.pick_up_time_start, "field 'pickUpTimeStart'", SuperTextView.class);
    target.pickUpTimeEnd = Utils.findRequiredViewAsType(source, R.id.pick_up_time_end, "field 'pickUpTimeEnd'", SuperTextView.class);
    target.transportPeriod = Utils.findRequiredViewAsType(source, R.id.transport_period, "field 'transportPeriod'", SuperTextView.class);
    target.settlementMethod = Utils.findRequiredViewAsType(source, R.id.settlement_method, "field 'settlementMethod'", SuperTextView.class);
    target.goodsValue = Utils.findRequiredViewAsType(source, R.id.goods_value, "field 'goodsValue'", SuperTextView.class);
    target.shipType = Utils.findRequiredViewAsType(source, R.id.ship_type, "field 'shipType'", SuperTextView.class);
    target.isEncasementFee = Utils.findRequiredViewAsType(source, R.id.is_encasement_fee, "field 'isEncasementFee'", SuperTextView.class);
    target.distanceGap = Utils.findRequiredViewAsType(source, R.id.distance_gap, "field 'distanceGap'", SuperTextView.class);
    target.freeStorageDate = Utils.findRequiredViewAsType(source, R.id.free_storage_date, "field 'freeStorageDate'", SuperTextView.class);
    target.freeContainerDate = Utils.findRequiredViewAsType(source, R.id.free_container_date, "field 'freeContainerDate'", SuperTextView.class);
    target.isMidwayUnload = Utils.findRequiredViewAsType(source, R.id.is_midway_unload, "field 'isMidwayUnload'", SuperTextView.class);
    target.isWharfDevanning = Utils.findRequiredViewAsType(source, R.id.is_wharf_devanning, "field 'isWharfDevanning'", SuperTextView.class);
    target.isMailReceipt = Utils.findRequiredViewAsType(source, R.id.is_mail_receipt, "field 'isMailReceipt'", SuperTextView.class);
    target.recipientsName = Utils.findRequiredViewAsType(source, R.id.recipients_name, "field 'recipientsName'", SuperTextView.class);
    target.recipientsPhone = Utils.findRequiredViewAsType(source, R.id.recipients_phone, "field 'recipientsPhone'", SuperTextView.class);
    target.recipientsAddress = Utils.findRequiredViewAsType(source, R.id.recipients_address, "field 'recipientsAddress'", TextView.class);
    target.bidRemark = Utils.findRequiredViewAsType(source, R.id.bid_remark, "field 'bidRemark'", TextView.class);
    // shipperRequireLayout and bidRequireLayout are plain LinearLayout containers grouping the
    // rows bound above.
    target.shipperRequireLayout = Utils.findRequiredViewAsType(source, R.id.shipperRequireLayout, "field 'shipperRequireLayout'", LinearLayout.class);
    target.bidRequireLayout = Utils.findRequiredViewAsType(source, R.id.bidRequireLayout, "field 'bidRequireLayout'", LinearLayout.class);
    // The cancel and bid buttons are the last two click sources; like the others, both end up in
    // the same onClick.
    view = Utils.findRequiredView(source, R.id.cancelBtn, "field 'cancelBtn' and method 'onClick'");
    target.cancelBtn = Utils.castView(view, R.id.cancelBtn, "field 'cancelBtn'", TextView.class);
    cancelBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bidBtn, "field 'bidBtn' and method 'onClick'");
    target.bidBtn = Utils.castView(view, R.id.bidBtn, "field 'bidBtn'", TextView.class);
    bidBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Wraps the action buttons; bound after them, so it is available to the activity together with
    // them once the constructor returns.
    target.operateLayout = Utils.findRequiredViewAsType(source, R.id.operateLayout, "field 'operateLayout'", LinearLayout.class);
    // bidState, bidPrice and bidEndTime sit inside the result area whose container is bound on the
    // next line but one, as a RelativeLayout.
    target.bidState = Utils.findRequiredViewAsType(source, R.id.bidState, "field 'bidState'", TextView.class);
    target.bidPrice = Utils.findRequiredViewAsType(source, R.id.bidPrice, "field 'bidPrice'", TextView.class);
    target.bidEndTime = Utils.findRequiredViewAsType(source, R.id.bidEndTime, "field 'bidEndTime'", TextView.class);
    target.bidResultLayout = Utils.findRequiredViewAsType(source, R.id.bidResultLayout, "field 'bidResultLayout'", RelativeLayout.class);
    // Three fee inputs, each paired with its row layout, in the same input-plus-layout pattern
    // used for the time limit fields.
    target.storageFee = Utils.findRequiredViewAsType(source, R.id.storage_fee, "field 'storageFee'", ClearEditText.class);
    target.storageFeeLayout = Utils.findRequiredViewAsType(source, R.id.storage_fee_layout, "field 'storageFeeLayout'", LinearLayout.class);
    target.lateFee = Utils.findRequiredViewAsType(source, R.id.late_fee, "field 'lateFee'", ClearEditText.class);
    target.lateFeeLayout = Utils.findRequiredViewAsType(source, R.id.late_fee_layout, "field 'lateFeeLayout'", LinearLayout.class);
    target.escortFee = Utils.findRequiredViewAsType(source, R.id.escort_fee, "field 'escortFee'", ClearEditText.class);
    target.escortFeeLayout = Utils.findRequiredViewAsType(source, R.id.escort_fee_layout, "field 'escortFeeLayout'", LinearLayout.class);
    target.bidModelOneLayout = Utils.findRequiredViewAsType(source, R.id.bidModelOneLayout, "field 'bidModelOneLayout'", LinearLayout.class);
    // Each field ending in Show is a display twin of an input bound earlier, such as deadlineTime
    // and deadlineTimeShow. Both sets must exist in the same layout, since a missing id in either
    // throws.
    target.deadlineTimeShow = Utils.findRequiredViewAsType(source, R.id.deadline_time_show, "field 'deadlineTimeShow'", SuperTextView.class);
    target.bidstartTimeShow = Utils.findRequiredViewAsType(source, R.id.bidstart_time_show, "field 'bidstartTimeShow'", SuperTextView.class);
    target.shipperPriceShow = Utils.findRequiredViewAsType(source, R.id.shipper_price_show, "field 'shipperPriceShow'", SuperTextView.class);
    // A second RecyclerView twin of addressRecycle; the two are independent views, so data set on
    // one does not appear in the other.
    target.addressRecycleShow = Utils.findRequiredViewAsType(source, R.id.address_recycle_show, "field 'addressRecycleShow'", RecyclerView.class);
    target.sailingTimeShow = Utils.findRequiredViewAsType(source, R.id.sailing_time_show, "field 'sailingTimeShow'", SuperTextView.class);
    target.shipCompanyShow = Utils.findRequiredViewAsType(source, R.id.ship_company_show, "field 'shipCompanyShow'", SuperTextView.class);
    target.shipTypeShow = Utils.findRequiredViewAsType(source, R.id.ship_type_show, "field 'shipTypeShow'", SuperTextView.class);
    target.transportTimeLimitShow = Utils.findRequiredViewAsType(source, R.id.transport_time_limit_show, "field 'transportTimeLimitShow'", SuperTextView.class);
    target.storageFreeTimeShow = Utils.findRequiredViewAsType(source, R.id.storage_free_time_show, "field 'storageFreeTimeShow'", SuperTextView.class);
    target.lateFreeTimeShow = Utils.findRequiredViewAsType(source, R.id.late_free_time_show, "field 'lateFreeTimeShow'", SuperTextView.class);
    target.storageFeeShow = Utils.findRequiredViewAsType(source, R.id.storage_fee_show, "field 'storageFeeShow'", SuperTextView.class);
    target.lateFeeShow = Utils.findRequiredViewAsType(source, R.id.late_fee_show, "field 'lateFeeShow'", SuperTextView.class);
    target.escortFeeShow = Utils.findRequiredViewAsType(source, R.id.escort_fee_show, "field 'escortFeeShow'", SuperTextView.class);
    target.overTimeRemarkShow = Utils.findRequiredViewAsType(source, R.id.over_time_remark_show, "field 'overTimeRemarkShow'", TextView.class);
    target.overTimeRemarkShowLayout = Utils.findRequiredViewAsType(source, R.id.over_time_remark_show_layout, "field 'overTimeRemarkShowLayout'", LinearLayout.class);
    target.myRemarkShow = Utils.findRequiredViewAsType(source, R.id.my_remark_show, "field 'myRemarkShow'", TextView.class);
    target.myRemarkShowLayout = Utils.findRequiredViewAsType(source, R.id.my_remark_show_layout, "field 'myRemarkShowLayout'", LinearLayout.class);
    // Last lookup; once it succeeds, every field listed in unbind has been assigned and all six
    // listeners are attached.
    target.bidModelTwoLayout = Utils.findRequiredViewAsType(source, R.id.bidModelTwoLayout, "field 'bidModelTwoLayout'", LinearLayout.class);
  }

  /**
   * Releases this binding. The order of steps is important: claim the target, clear its fields,
   * then detach the listeners through the views kept here.
   */
  @Override
  public void unbind() {
    // Copied into a local first so the field can be cleared before the activity's fields are
    // nulled, while the local still reaches them.
    SeaBidContainerDetailActivity target = this.target;
    // A second call finds null here and throws IllegalStateException instead of dereferencing a
    // cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work so that even if a later step throws, this binding counts as
    // used and will not clear again.
    this.target = null;

    // Every view field the constructor assigned is set back to null here, in the same order. After
    // this, code in the activity that reads these fields sees null.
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
    target.titleTabs = null;
    target.deadlineTime = null;
    target.bidstartTime = null;
    target.shipperPrice = null;
    target.btnAddPort = null;
    target.addressRecycle = null;
    target.myTotalPrice = null;
    target.sailingTimeLayout = null;
    target.sailingTime = null;
    target.shipCompany = null;
    target.shipCompanyLayout = null;
    target.shipTypeRadioOne = null;
    target.shipTypeRadioTwo = null;
    target.shipTypeRadioLayout = null;
    target.transportTimeLimit = null;
    target.transportTimeLimitLayout = null;
    target.storageFreeTime = null;
    target.storageFreeTimeLayout = null;
    target.lateFreeTime = null;
    target.lateFreeTimeLayout = null;
    target.overTimeRemarkLayout = null;
    target.overTimeRemarkOneLayout = null;
    target.overTimeRemark = null;
    target.myRemarkLayout = null;
    target.myRemark = null;
    target.bidModelLayout = null;
    target.serialNumber = null;
    target.transportMode = null;
    target.tenderCompanyName = null;
    target.startFullAddress = null;
    target.endFullAddress = null;
    target.goodsName = null;
    target.estimateAmount = null;
    target.insurance = null;
    target.remark = null;
    target.recycleGoods = null;
    target.recycleGoodsLayout = null;
    target.recycleRemark = null;
    target.recycleRemarkLayout = null;
    target.pickUpTimeStart = null;
    target.pickUpTimeEnd = null;
    target.transportPeriod = null;
    target.settlementMethod = null;
    target.goodsValue = null;
    target.shipType = null;
    target.isEncasementFee = null;
    target.distanceGap = null;
    target.freeStorageDate = null;
    target.freeContainerDate = null;
    target.isMidwayUnload = null;
    target.isWharfDevanning = null;
    target.isMailReceipt = null;
    target.recipientsName = null;
    target.recipientsPhone = null;
    target.recipientsAddress = null;
    target.bidRemark = null;
    target.shipperRequireLayout = null;
    target.bidRequireLayout = null;
    target.cancelBtn = null;
    target.bidBtn = null;
    target.operateLayout = null;
    target.bidState = null;
    target.bidPrice = null;
    target.bidEndTime = null;
    target.bidResultLayout = null;
    target.storageFee = null;
    target.storageFeeLayout = null;
    target.lateFee = null;
    target.lateFeeLayout = null;
    target.escortFee = null;
    target.escortFeeLayout = null;
    target.bidModelOneLayout = null;
    target.deadlineTimeShow = null;
    target.bidstartTimeShow = null;
    target.shipperPriceShow = null;
    target.addressRecycleShow = null;
    target.sailingTimeShow = null;
    target.shipCompanyShow = null;
    target.shipTypeShow = null;
    target.transportTimeLimitShow = null;
    target.storageFreeTimeShow = null;
    target.lateFreeTimeShow = null;
    target.storageFeeShow = null;
    target.lateFeeShow = null;
    target.escortFeeShow = null;
    target.overTimeRemarkShow = null;
    target.overTimeRemarkShowLayout = null;
    target.myRemarkShow = null;
    target.myRemarkShowLayout = null;
    target.bidModelTwoLayout = null;

    // Setting the listener to null removes the anonymous listener and its captured target from the
    // view, so the view no longer holds a reference to the activity. Each ClickView field is then
    // nulled so this binding stops holding the view as well.
    btnAddPortClickView.setOnClickListener(null);
    btnAddPortClickView = null;
    sailingTimeClickView.setOnClickListener(null);
    sailingTimeClickView = null;
    shipTypeRadioOneClickView.setOnClickListener(null);
    shipTypeRadioOneClickView = null;
    shipTypeRadioTwoClickView.setOnClickListener(null);
    shipTypeRadioTwoClickView = null;
    // The cancel and bid button listeners are removed last; a click already queued before this
    // point can still reach the debouncing listener.
    cancelBtnClickView.setOnClickListener(null);
    cancelBtnClickView = null;
    bidBtnClickView.setOnClickListener(null);
    bidBtnClickView = null;
  }
}
