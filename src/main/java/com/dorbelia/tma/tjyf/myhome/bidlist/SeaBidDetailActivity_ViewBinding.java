/*
 * Connects a SeaBidDetailActivity's view fields to the views in its layout and sends clicks on six
 * of those views to the activity's one onViewClicked handler, then reverses all of it on unbind.
 * The constructor looks up each id under a root view, checks that the view has the expected class,
 * and stores it in the matching activity field. For each clickable view it also keeps the raw View
 * in a private field of this class, because unbind clears the activity's fields before it detaches
 * the listeners. Construction must come after the layout is in place, and unbind may run only once
 * per instance.
 */
package com.dorbelia.tma.tjyf.myhome.bidlist;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.view.ClearEditText;
import com.dorbelia.tma.tjyf.R;

/**
 * Implements Butter Knife's Unbinder so the activity can keep this object and release every bound
 * view and click listener in one call.
 */
public class SeaBidDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind. A null here means the bindings are
   * already cleared, and a second unbind call detects that and throws.
   */
  private SeaBidDetailActivity target;

  /**
   * Kept apart from target.btnAddPort because unbind clears that field first and still needs this
   * reference to remove the click listener. The five fields below exist for the same reason.
   */
  private View btnAddPortBinding;

  /**
   * Raw view behind target.cancelBtn, kept only so unbind can detach its listener.
   */
  private View cancelBtnBinding;

  /**
   * Raw view behind target.bidBtn, kept only so unbind can detach its listener.
   */
  private View bidBtnBinding;

  /**
   * Raw view behind target.sailingTime, which is clickable while most other TextViews here are
   * only bound.
   */
  private View sailingTimeBinding;

  /**
   * Raw view behind target.shipTypeRadioOne, one of the two clickable ship type options.
   */
  private View shipTypeRadioOneBinding;

  /**
   * Raw view behind target.shipTypeRadioTwo, the second ship type option. Its listener is detached
   * last in unbind.
   */
  private View shipTypeRadioTwoBinding;

  /**
   * Uses the window's decor view as the search root, so ids are found anywhere in the window, the
   * toolbar included. It needs the content view to be set already, because any id that is not
   * found makes the lookup throw.
   */
  public SeaBidDetailActivity_ViewBinding(SeaBidDetailActivity target) {
    // Delegates so that both entry points bind the same set of views in the same order.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong class throws at once. The fields
   * bound before that point keep their values, and the ones after it stay unset. The quoted
   * strings serve only to name the field or method in that error message and have no effect on
   * binding.
   */
  public SeaBidDetailActivity_ViewBinding(final SeaBidDetailActivity target, View source) {
    this.target = target;

    // Reused as a scratch holder for each clickable view, so it always refers to the view most
    // recently looked up.
    View view;
    // findRequiredViewAsType finds the view by id under source and casts it to the given class. If
    // the layout declares a different widget type for this id, the cast fails here rather than
    // later in the activity.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.cutDownTip = Utils.findRequiredViewAsType(source, R.id.cutDown_tip, "field 'cutDownTip'", TextView.class);
    target.cutDown = Utils.findRequiredViewAsType(source, R.id.cutDown, "field 'cutDown'", TextView.class);
    target.deadlineTime = Utils.findRequiredViewAsType(source, R.id.deadline_time, "field 'deadlineTime'", TextView.class);
    target.myPriceTip = Utils.findRequiredViewAsType(source, R.id.my_price_tip, "field 'myPriceTip'", TextView.class);
    target.myPrice = Utils.findRequiredViewAsType(source, R.id.my_price, "field 'myPrice'", TextView.class);
    target.lastPrice = Utils.findRequiredViewAsType(source, R.id.last_price, "field 'lastPrice'", TextView.class);
    target.lastPriceLayout = Utils.findRequiredViewAsType(source, R.id.last_price_layout, "field 'lastPriceLayout'", LinearLayout.class);
    // The scroll container is bound like any other view. Its scroll behaviour is left to the
    // activity.
    target.nestScrollView = Utils.findRequiredViewAsType(source, R.id.nestScrollView, "field 'nestScrollView'", NestedScrollView.class);
    target.bidEvaluationMethod = Utils.findRequiredViewAsType(source, R.id.bid_evaluation_method, "field 'bidEvaluationMethod'", TextView.class);
    target.serialNumber = Utils.findRequiredViewAsType(source, R.id.serial_number, "field 'serialNumber'", TextView.class);
    target.tenderCompanyName = Utils.findRequiredViewAsType(source, R.id.tender_company_name, "field 'tenderCompanyName'", TextView.class);
    target.transportMode = Utils.findRequiredViewAsType(source, R.id.transport_mode, "field 'transportMode'", TextView.class);
    target.startFullAddress = Utils.findRequiredViewAsType(source, R.id.start_full_address, "field 'startFullAddress'", TextView.class);
    target.endFullAddress = Utils.findRequiredViewAsType(source, R.id.end_full_address, "field 'endFullAddress'", TextView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.estimateAmount = Utils.findRequiredViewAsType(source, R.id.estimate_amount, "field 'estimateAmount'", TextView.class);
    target.performanceTime = Utils.findRequiredViewAsType(source, R.id.performance_time, "field 'performanceTime'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    // The RecyclerViews are only located here. No adapter or layout manager is attached, so the
    // activity must set those before the lists show anything.
    target.recycleGoods = Utils.findRequiredViewAsType(source, R.id.recycle_goods, "field 'recycleGoods'", RecyclerView.class);
    target.recycleGoodsLayout = Utils.findRequiredViewAsType(source, R.id.recycle_goods_layout, "field 'recycleGoodsLayout'", LinearLayout.class);
    target.recycleRemark = Utils.findRequiredViewAsType(source, R.id.recycle_remark, "field 'recycleRemark'", RecyclerView.class);
    target.recycleRemarkLayout = Utils.findRequiredViewAsType(source, R.id.recycle_remark_layout, "field 'recycleRemarkLayout'", LinearLayout.class);
    target.shipperBidRequireLayout = Utils.findRequiredViewAsType(source, R.id.shipper_bid_require_layout, "field 'shipperBidRequireLayout'", LinearLayout.class);
    target.pickUpTime = Utils.findRequiredViewAsType(source, R.id.pick_up_time, "field 'pickUpTime'", TextView.class);
    target.goodsValue = Utils.findRequiredViewAsType(source, R.id.goods_value, "field 'goodsValue'", TextView.class);
    // Each value TextView is paired with a LinearLayout wrapper under its own id. The wrapper lets
    // the activity show or hide a whole row, while the TextView holds only the value.
    target.isEncasementFeeLayout = Utils.findRequiredViewAsType(source, R.id.is_encasement_fee_layout, "field 'isEncasementFeeLayout'", LinearLayout.class);
    target.isEncasementFee = Utils.findRequiredViewAsType(source, R.id.is_encasement_fee, "field 'isEncasementFee'", TextView.class);
    target.isMidwayUnload = Utils.findRequiredViewAsType(source, R.id.is_midway_unload, "field 'isMidwayUnload'", TextView.class);
    target.isWharfDevanning = Utils.findRequiredViewAsType(source, R.id.is_wharf_devanning, "field 'isWharfDevanning'", TextView.class);
    target.distanceGap = Utils.findRequiredViewAsType(source, R.id.distance_gap, "field 'distanceGap'", TextView.class);
    target.freeStorageDate = Utils.findRequiredViewAsType(source, R.id.free_storage_date, "field 'freeStorageDate'", TextView.class);
    target.freeContainerDate = Utils.findRequiredViewAsType(source, R.id.free_container_date, "field 'freeContainerDate'", TextView.class);
    target.isMailReceipt = Utils.findRequiredViewAsType(source, R.id.is_mail_receipt, "field 'isMailReceipt'", TextView.class);
    target.recipientsName = Utils.findRequiredViewAsType(source, R.id.recipients_name, "field 'recipientsName'", TextView.class);
    target.recipientsPhone = Utils.findRequiredViewAsType(source, R.id.recipients_phone, "field 'recipientsPhone'", TextView.class);
    target.recipientsAddress = Utils.findRequiredViewAsType(source, R.id.recipients_address, "field 'recipientsAddress'", TextView.class);
    target.bidRemark = Utils.findRequiredViewAsType(source, R.id.bid_remark, "field 'bidRemark'", TextView.class);
    // Clickable views use a find then cast in two steps rather than findRequiredViewAsType, so
    // that the same untyped View can be stored, cast into the activity field and given a listener.
    view = Utils.findRequiredView(source, R.id.btnAddPort, "field 'btnAddPort' and method 'onViewClicked'");
    target.btnAddPort = Utils.castView(view, R.id.btnAddPort, "field 'btnAddPort'", TextView.class);
    btnAddPortBinding = view;
    // DebouncingOnClickListener drops a click that arrives before its reset runs on the main
    // thread, so a quick double tap calls onViewClicked only once. The same pattern repeats for
    // each of the six clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view passes itself to the same handler, so onViewClicked has to tell the
        // sources apart from the View it receives, for example by its id.
        target.onViewClicked(clickedView);
      }
    });
    // Ordinary display binding continues here. Where the clickable views sit in this sequence only
    // decides how far binding gets before a missing view throws.
    target.shipperPrice = Utils.findRequiredViewAsType(source, R.id.shipper_price, "field 'shipperPrice'", TextView.class);
    target.addressRecycle = Utils.findRequiredViewAsType(source, R.id.address_recycle, "field 'addressRecycle'", RecyclerView.class);
    target.addressRecycleBid = Utils.findRequiredViewAsType(source, R.id.address_recycle_bid, "field 'addressRecycleBid'", RecyclerView.class);
    target.myPriceOne = Utils.findRequiredViewAsType(source, R.id.my_price_one, "field 'myPriceOne'", TextView.class);
    target.myPriceOneLayout = Utils.findRequiredViewAsType(source, R.id.my_price_one_layout, "field 'myPriceOneLayout'", LinearLayout.class);
    target.lastPriceOne = Utils.findRequiredViewAsType(source, R.id.last_price_one, "field 'lastPriceOne'", TextView.class);
    target.lastPriceOneLayout = Utils.findRequiredViewAsType(source, R.id.last_price_one_layout, "field 'lastPriceOneLayout'", LinearLayout.class);
    // Bound as ClearEditText, so the activity field must be declared with that type or a
    // supertype. storageFee, lateFee and escortFee are editable inputs, while their ...Bid
    // counterparts further down are plain TextViews.
    target.storageFee = Utils.findRequiredViewAsType(source, R.id.storage_fee, "field 'storageFee'", ClearEditText.class);
    target.storageFeeLayout = Utils.findRequiredViewAsType(source, R.id.storage_fee_layout, "field 'storageFeeLayout'", LinearLayout.class);
    target.lateFee = Utils.findRequiredViewAsType(source, R.id.late_fee, "field 'lateFee'", ClearEditText.class);
    target.lateFeeLayout = Utils.findRequiredViewAsType(source, R.id.late_fee_layout, "field 'lateFeeLayout'", LinearLayout.class);
    target.escortFee = Utils.findRequiredViewAsType(source, R.id.escort_fee, "field 'escortFee'", ClearEditText.class);
    target.escortFeeLayout = Utils.findRequiredViewAsType(source, R.id.escort_fee_layout, "field 'escortFeeLayout'", LinearLayout.class);
    // Cancel follows the same find, cast, store and listen sequence as btnAddPort, sharing the
    // handler and its debouncing.
    view = Utils.findRequiredView(source, R.id.cancelBtn, "field 'cancelBtn' and method 'onViewClicked'");
    target.cancelBtn = Utils.castView(view, R.id.cancelBtn, "field 'cancelBtn'", TextView.class);
    cancelBtnBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The bid button is wired the same way. Because of the debouncing, a fast double tap calls the
    // handler once, not twice.
    view = Utils.findRequiredView(source, R.id.bidBtn, "field 'bidBtn' and method 'onViewClicked'");
    target.bidBtn = Utils.castView(view, R.id.bidBtn, "field 'bidBtn'", TextView.class);
    bidBtnBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The time rows from here on are again pairs of a value view and the layout that holds it.
    target.pickUpTimeLayout = Utils.findRequiredViewAsType(source, R.id.pick_up_time_layout, "field 'pickUpTimeLayout'", LinearLayout.class);
    target.transportStartTime = Utils.findRequiredViewAsType(source, R.id.transport_start_time, "field 'transportStartTime'", TextView.class);
    target.transportStartTimeLayout = Utils.findRequiredViewAsType(source, R.id.transport_start_time_layout, "field 'transportStartTimeLayout'", LinearLayout.class);
    target.transportEndTime = Utils.findRequiredViewAsType(source, R.id.transport_end_time, "field 'transportEndTime'", TextView.class);
    target.transportEndTimeLayout = Utils.findRequiredViewAsType(source, R.id.transport_end_time_layout, "field 'transportEndTimeLayout'", LinearLayout.class);
    target.transportAgingTip = Utils.findRequiredViewAsType(source, R.id.transport_aging_tip, "field 'transportAgingTip'", TextView.class);
    target.transportAging = Utils.findRequiredViewAsType(source, R.id.transport_aging, "field 'transportAging'", TextView.class);
    target.transportAgingLayout = Utils.findRequiredViewAsType(source, R.id.transport_aging_layout, "field 'transportAgingLayout'", LinearLayout.class);
    target.isMidwayUnloadLayout = Utils.findRequiredViewAsType(source, R.id.is_midway_unload_layout, "field 'isMidwayUnloadLayout'", LinearLayout.class);
    target.isWharfDevanningLayout = Utils.findRequiredViewAsType(source, R.id.is_wharf_devanning_layout, "field 'isWharfDevanningLayout'", LinearLayout.class);
    target.settlementMethodTip = Utils.findRequiredViewAsType(source, R.id.settlement_method_tip, "field 'settlementMethodTip'", TextView.class);
    target.settlementMethod = Utils.findRequiredViewAsType(source, R.id.settlement_method, "field 'settlementMethod'", TextView.class);
    target.settlementMethodLayout = Utils.findRequiredViewAsType(source, R.id.settlement_method_layout, "field 'settlementMethodLayout'", LinearLayout.class);
    target.isInvoiceRequest = Utils.findRequiredViewAsType(source, R.id.is_invoice_request, "field 'isInvoiceRequest'", TextView.class);
    target.isInvoiceRequestLayout = Utils.findRequiredViewAsType(source, R.id.is_invoice_request_layout, "field 'isInvoiceRequestLayout'", LinearLayout.class);
    target.collectionMode = Utils.findRequiredViewAsType(source, R.id.collection_mode, "field 'collectionMode'", TextView.class);
    // The id is collection_mode_layout but the field is collectionModelLayout. Renaming either one
    // means changing this line and the matching line in unbind.
    target.collectionModelLayout = Utils.findRequiredViewAsType(source, R.id.collection_mode_layout, "field 'collectionModelLayout'", LinearLayout.class);
    target.isSendCar = Utils.findRequiredViewAsType(source, R.id.is_send_car, "field 'isSendCar'", TextView.class);
    target.isSendCarLayout = Utils.findRequiredViewAsType(source, R.id.is_send_car_layout, "field 'isSendCarLayout'", LinearLayout.class);
    target.collectionRemark = Utils.findRequiredViewAsType(source, R.id.collection_remark, "field 'collectionRemark'", TextView.class);
    target.collectionRemarkLayout = Utils.findRequiredViewAsType(source, R.id.collection_remark_layout, "field 'collectionRemarkLayout'", LinearLayout.class);
    target.isWharfSurCharge = Utils.findRequiredViewAsType(source, R.id.is_wharf_sur_charge, "field 'isWharfSurCharge'", TextView.class);
    target.isWharfSurChargeLayout = Utils.findRequiredViewAsType(source, R.id.is_wharf_sur_charge_layout, "field 'isWharfSurChargeLayout'", LinearLayout.class);
    target.wharfSurCharge = Utils.findRequiredViewAsType(source, R.id.wharf_sur_charge, "field 'wharfSurCharge'", TextView.class);
    target.wharfSurChargeLayout = Utils.findRequiredViewAsType(source, R.id.wharf_sur_charge_layout, "field 'wharfSurChargeLayout'", LinearLayout.class);
    target.isTransferTerminalFee = Utils.findRequiredViewAsType(source, R.id.is_transfer_terminal_fee, "field 'isTransferTerminalFee'", TextView.class);
    target.isTransferTerminalFeeLayout = Utils.findRequiredViewAsType(source, R.id.is_transfer_terminal_fee_layout, "field 'isTransferTerminalFeeLayout'", LinearLayout.class);
    target.dateSelectedTip = Utils.findRequiredViewAsType(source, R.id.date_selected_tip, "field 'dateSelectedTip'", TextView.class);
    target.dateSelected = Utils.findRequiredViewAsType(source, R.id.date_selected, "field 'dateSelected'", TextView.class);
    target.dateSelectedLayout = Utils.findRequiredViewAsType(source, R.id.date_selected_layout, "field 'dateSelectedLayout'", LinearLayout.class);
    // myRemark is an EditText, while myRemarkBid below is a TextView. The activity may rely on
    // myRemark accepting input.
    target.myRemark = Utils.findRequiredViewAsType(source, R.id.my_remark, "field 'myRemark'", EditText.class);
    target.myRemarkLayout = Utils.findRequiredViewAsType(source, R.id.my_remark_layout, "field 'myRemarkLayout'", LinearLayout.class);
    target.storageFeeBid = Utils.findRequiredViewAsType(source, R.id.storage_fee_bid, "field 'storageFeeBid'", TextView.class);
    target.storageFeeBidLayout = Utils.findRequiredViewAsType(source, R.id.storage_fee_bid_layout, "field 'storageFeeBidLayout'", LinearLayout.class);
    target.lateFeeBid = Utils.findRequiredViewAsType(source, R.id.late_fee_bid, "field 'lateFeeBid'", TextView.class);
    target.lateFeeBidLayout = Utils.findRequiredViewAsType(source, R.id.late_fee_bid_layout, "field 'lateFeeBidLayout'", LinearLayout.class);
    target.escortFeeBid = Utils.findRequiredViewAsType(source, R.id.escort_fee_bid, "field 'escortFeeBid'", TextView.class);
    target.escortFeeBidLayout = Utils.findRequiredViewAsType(source, R.id.escort_fee_bid_layout, "field 'escortFeeBidLayout'", LinearLayout.class);
    target.myRemarkBid = Utils.findRequiredViewAsType(source, R.id.my_remark_bid, "field 'myRemarkBid'", TextView.class);
    target.myRemarkBidLayout = Utils.findRequiredViewAsType(source, R.id.my_remark_bid_layout, "field 'myRemarkBidLayout'", LinearLayout.class);
    // This ship type TextView is display only. Choosing a type goes through the two radio views
    // bound further down.
    target.shipTypeLayout = Utils.findRequiredViewAsType(source, R.id.ship_type_layout, "field 'shipTypeLayout'", LinearLayout.class);
    target.shipType = Utils.findRequiredViewAsType(source, R.id.ship_type, "field 'shipType'", TextView.class);
    target.sailingTimeLayout = Utils.findRequiredViewAsType(source, R.id.sailing_time_layout, "field 'sailingTimeLayout'", LinearLayout.class);
    // sailingTime is bound as a TextView but also takes clicks, so the value can be picked from
    // onViewClicked instead of being typed.
    view = Utils.findRequiredView(source, R.id.sailing_time, "field 'sailingTime' and method 'onViewClicked'");
    target.sailingTime = Utils.castView(view, R.id.sailing_time, "field 'sailingTime'", TextView.class);
    sailingTimeBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.shipCompanyLayout = Utils.findRequiredViewAsType(source, R.id.ship_company_layout, "field 'shipCompanyLayout'", LinearLayout.class);
    // shipCompany and the time-limit and free-time fields below are ClearEditText inputs, and each
    // has a wrapper layout that can be hidden as a unit.
    target.shipCompany = Utils.findRequiredViewAsType(source, R.id.ship_company, "field 'shipCompany'", ClearEditText.class);
    target.shipTypeRadioLayout = Utils.findRequiredViewAsType(source, R.id.ship_type_radio_layout, "field 'shipTypeRadioLayout'", LinearLayout.class);
    // The two ship type options are separate TextViews with no radio group between them. Any
    // mutual exclusion has to be kept by the activity in onViewClicked.
    view = Utils.findRequiredView(source, R.id.ship_type_radio_one, "field 'shipTypeRadioOne' and method 'onViewClicked'");
    target.shipTypeRadioOne = Utils.castView(view, R.id.ship_type_radio_one, "field 'shipTypeRadioOne'", TextView.class);
    shipTypeRadioOneBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The second option reaches the same handler as the first, so only the View passed in shows
    // which option was tapped.
    view = Utils.findRequiredView(source, R.id.ship_type_radio_two, "field 'shipTypeRadioTwo' and method 'onViewClicked'");
    target.shipTypeRadioTwo = Utils.castView(view, R.id.ship_type_radio_two, "field 'shipTypeRadioTwo'", TextView.class);
    shipTypeRadioTwoBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.transportTimeLimitLayout = Utils.findRequiredViewAsType(source, R.id.transport_time_limit_layout, "field 'transportTimeLimitLayout'", LinearLayout.class);
    target.transportTimeLimit = Utils.findRequiredViewAsType(source, R.id.transport_time_limit, "field 'transportTimeLimit'", ClearEditText.class);
    target.overTimeRemarkLayout = Utils.findRequiredViewAsType(source, R.id.over_time_remark_layout, "field 'overTimeRemarkLayout'", LinearLayout.class);
    // overTimeRemark is a plain EditText, unlike the ClearEditText inputs around it, so the
    // activity field must accept EditText.
    target.overTimeRemark = Utils.findRequiredViewAsType(source, R.id.over_time_remark, "field 'overTimeRemark'", EditText.class);
    // The id storage_free_time maps to the field storageFeeTime, and likewise late_free_time maps
    // to lateFeeTime two lines below. Both sides must change together.
    target.storageFeeTimeLayout = Utils.findRequiredViewAsType(source, R.id.storage_free_time_layout, "field 'storageFeeTimeLayout'", LinearLayout.class);
    target.storageFeeTime = Utils.findRequiredViewAsType(source, R.id.storage_free_time, "field 'storageFeeTime'", ClearEditText.class);
    target.lateFeeTimeLayout = Utils.findRequiredViewAsType(source, R.id.late_free_time_layout, "field 'lateFeeTimeLayout'", LinearLayout.class);
    target.lateFeeTime = Utils.findRequiredViewAsType(source, R.id.late_free_time, "field 'lateFeeTime'", ClearEditText.class);
    // The ...Bid views from here to the end are TextViews that mirror the editable inputs above.
    // lateFeeTimeBid is the last binding and must also be cleared in unbind.
    target.sailingTimeBidLayout = Utils.findRequiredViewAsType(source, R.id.sailing_time_bid_layout, "field 'sailingTimeBidLayout'", LinearLayout.class);
    target.sailingTimeBid = Utils.findRequiredViewAsType(source, R.id.sailing_time_bid, "field 'sailingTimeBid'", TextView.class);
    target.shipCompanyBidLayout = Utils.findRequiredViewAsType(source, R.id.ship_company_bid_layout, "field 'shipCompanyBidLayout'", LinearLayout.class);
    target.shipCompanyBid = Utils.findRequiredViewAsType(source, R.id.ship_company_bid, "field 'shipCompanyBid'", TextView.class);
    target.shipTypeBidLayout = Utils.findRequiredViewAsType(source, R.id.ship_type_bid_layout, "field 'shipTypeBidLayout'", LinearLayout.class);
    target.shipTypeBid = Utils.findRequiredViewAsType(source, R.id.ship_type_bid, "field 'shipTypeBid'", TextView.class);
    target.transportTimeLimitBidLayout = Utils.findRequiredViewAsType(source, R.id.transport_time_limit_bid_layout, "field 'transportTimeLimitBidLayout'", LinearLayout.class);
    target.transportTimeLimitBid = Utils.findRequiredViewAsType(source, R.id.transport_time_limit_bid, "field 'transportTimeLimitBid'", TextView.class);
    target.overTimeRemarkBidLayout = Utils.findRequiredViewAsType(source, R.id.over_time_remark_bid_layout, "field 'overTimeRemarkBidLayout'", LinearLayout.class);
    target.overTimeRemarkBid = Utils.findRequiredViewAsType(source, R.id.over_time_remark_bid, "field 'overTimeRemarkBid'", TextView.class);
    target.storageFeeTimeBidLayout = Utils.findRequiredViewAsType(source, R.id.storage_free_time_bid_layout, "field 'storageFeeTimeBidLayout'", LinearLayout.class);
    target.storageFeeTimeBid = Utils.findRequiredViewAsType(source, R.id.storage_free_time_bid, "field 'storageFeeTimeBid'", TextView.class);
    target.lateFeeTimeBidLayout = Utils.findRequiredViewAsType(source, R.id.late_free_time_bid_layout, "field 'lateFeeTimeBidLayout'", LinearLayout.class);
    target.lateFeeTimeBid = Utils.findRequiredViewAsType(source, R.id.late_free_time_bid, "field 'lateFeeTimeBid'", TextView.class);
  }

  /**
   * Works in a fixed order. It takes and clears target first so that a repeated call fails fast,
   * then clears the activity's view fields, then detaches the six listeners. Each listener
   * captured target, so leaving it attached would keep the activity reachable from its views.
   */
  @Override
  public void unbind() {
    SeaBidDetailActivity target = this.target;
    // The guard makes a second unbind throw instead of quietly doing nothing. Callers must
    // therefore call it once per binding, typically when the view is destroyed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so an exception later in this method still leaves the binding
    // marked as cleared.
    this.target = null;

    // After these assignments, activity code that still reads a view field gets null instead of a
    // detached view, so later callbacks must check for null.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.cutDownTip = null;
    target.cutDown = null;
    target.deadlineTime = null;
    target.myPriceTip = null;
    target.myPrice = null;
    target.lastPrice = null;
    target.lastPriceLayout = null;
    target.nestScrollView = null;
    target.bidEvaluationMethod = null;
    target.serialNumber = null;
    target.tenderCompanyName = null;
    target.transportMode = null;
    target.startFullAddress = null;
    target.endFullAddress = null;
    target.goodsName = null;
    target.estimateAmount = null;
    target.performanceTime = null;
    target.remark = null;
    target.recycleGoods = null;
    target.recycleGoodsLayout = null;
    target.recycleRemark = null;
    target.recycleRemarkLayout = null;
    target.shipperBidRequireLayout = null;
    target.pickUpTime = null;
    target.goodsValue = null;
    target.isEncasementFeeLayout = null;
    target.isEncasementFee = null;
    target.isMidwayUnload = null;
    target.isWharfDevanning = null;
    target.distanceGap = null;
    target.freeStorageDate = null;
    target.freeContainerDate = null;
    target.isMailReceipt = null;
    target.recipientsName = null;
    target.recipientsPhone = null;
    target.recipientsAddress = null;
    target.bidRemark = null;
    // btnAddPort is cleared here like a plain field, but its listener is still attached until the
    // block at the end uses btnAddPortBinding.
    target.btnAddPort = null;
    target.shipperPrice = null;
    target.addressRecycle = null;
    target.addressRecycleBid = null;
    target.myPriceOne = null;
    target.myPriceOneLayout = null;
    target.lastPriceOne = null;
    target.lastPriceOneLayout = null;
    target.storageFee = null;
    target.storageFeeLayout = null;
    target.lateFee = null;
    target.lateFeeLayout = null;
    target.escortFee = null;
    target.escortFeeLayout = null;
    target.cancelBtn = null;
    target.bidBtn = null;
    target.pickUpTimeLayout = null;
    target.transportStartTime = null;
    target.transportStartTimeLayout = null;
    target.transportEndTime = null;
    target.transportEndTimeLayout = null;
    target.transportAgingTip = null;
    target.transportAging = null;
    target.transportAgingLayout = null;
    target.isMidwayUnloadLayout = null;
    target.isWharfDevanningLayout = null;
    target.settlementMethodTip = null;
    target.settlementMethod = null;
    target.settlementMethodLayout = null;
    target.isInvoiceRequest = null;
    target.isInvoiceRequestLayout = null;
    target.collectionMode = null;
    target.collectionModelLayout = null;
    target.isSendCar = null;
    target.isSendCarLayout = null;
    target.collectionRemark = null;
    target.collectionRemarkLayout = null;
    target.isWharfSurCharge = null;
    target.isWharfSurChargeLayout = null;
    target.wharfSurCharge = null;
    target.wharfSurChargeLayout = null;
    target.isTransferTerminalFee = null;
    target.isTransferTerminalFeeLayout = null;
    target.dateSelectedTip = null;
    target.dateSelected = null;
    target.dateSelectedLayout = null;
    target.myRemark = null;
    target.myRemarkLayout = null;
    target.storageFeeBid = null;
    target.storageFeeBidLayout = null;
    target.lateFeeBid = null;
    target.lateFeeBidLayout = null;
    target.escortFeeBid = null;
    target.escortFeeBidLayout = null;
    target.myRemarkBid = null;
    target.myRemarkBidLayout = null;
    target.shipTypeLayout = null;
    target.shipType = null;
    target.sailingTimeLayout = null;
    target.sailingTime = null;
    target.shipCompanyLayout = null;
    target.shipCompany = null;
    target.shipTypeRadioLayout = null;
    target.shipTypeRadioOne = null;
    target.shipTypeRadioTwo = null;
    target.transportTimeLimitLayout = null;
    target.transportTimeLimit = null;
    target.overTimeRemarkLayout = null;
    target.overTimeRemark = null;
    target.storageFeeTimeLayout = null;
    target.storageFeeTime = null;
    target.lateFeeTimeLayout = null;
    target.lateFeeTime = null;
    target.sailingTimeBidLayout = null;
    target.sailingTimeBid = null;
    target.shipCompanyBidLayout = null;
    target.shipCompanyBid = null;
    target.shipTypeBidLayout = null;
    target.shipTypeBid = null;
    target.transportTimeLimitBidLayout = null;
    target.transportTimeLimitBid = null;
    target.overTimeRemarkBidLayout = null;
    target.overTimeRemarkBid = null;
    target.storageFeeTimeBidLayout = null;
    target.storageFeeTimeBid = null;
    target.lateFeeTimeBidLayout = null;
    target.lateFeeTimeBid = null;

    // Setting the listener to null removes the anonymous DebouncingOnClickListener that holds
    // target. Clearing the field then drops this binding's own reference to the view. The pair
    // repeats for each of the six clickable views.
    btnAddPortBinding.setOnClickListener(null);
    btnAddPortBinding = null;
    cancelBtnBinding.setOnClickListener(null);
    cancelBtnBinding = null;
    bidBtnBinding.setOnClickListener(null);
    bidBtnBinding = null;
    sailingTimeBinding.setOnClickListener(null);
    sailingTimeBinding = null;
    shipTypeRadioOneBinding.setOnClickListener(null);
    shipTypeRadioOneBinding = null;
    // The last pair, for shipTypeRadioTwo. Once it runs, this object holds no views and no
    // activity.
    shipTypeRadioTwoBinding.setOnClickListener(null);
    shipTypeRadioTwoBinding = null;
  }
}
