/*
 * Finds each view of a HistoryDispatchDetailNewActivity by resource id under a root view and
 * stores it in the matching activity field. Every clickable one gets a debouncing click listener,
 * and all of these listeners forward to the activity's single onViewClicked(View) handler. The
 * constructor must run once the activity's layout is in place, because every lookup is required: a
 * missing or wrongly typed view throws before the remaining views are bound. Each clickable view
 * is also kept in a private View field of this binder, and unbind() uses those fields later to
 * detach the listeners. unbind() clears the activity fields and the listeners once; a second call
 * throws.
 */
package com.dorbelia.tma.tjyf.mymine.historydispatch;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbelia.tma.tjyf.R;

/**
 * Implementing ButterKnife's Unbinder lets the owner keep this object and call unbind() when its
 * views are being torn down; one instance serves exactly one target.
 */
public class HistoryDispatchDetailNewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() treats null here as the sign that the
   * bindings were already cleared.
   */
  private HistoryDispatchDetailNewActivity target;

  // Views with click listeners, kept so unbind() can detach them.
  private View servicePhoneView;
  private View revokeDispatchView;
  private View upLoadPhotoView;
  private View numberCopyView;
  private View orderNumberIdView;
  private View orderNumberCopyView;
  private View btnTransportAgreementView;
  private View predictTotalFreightLayoutView;
  private View electronicPolicyView;
  private View btnEvaluateView;
  private View btnConfirmReceiptView;
  private View btnGoodsConfirmView;
  private View goBackHomeView;
  private View btnAssignModifyView;
  private View btnTransportView;
  private View btnTransportConfirmView;
  private View operateRecordDetailView;
  private View addressCloseView;
  private View btnConfirmView;
  private View callCloseView;
  private View btnCallConfirmView;
  private View btnCallCancelView;
  private View deliveryContactLayoutView;
  private View receiverContactLayoutView;
  private View btnUpPoundView;
  private View btnCheckPoundView;
  private View btnCheckReceiptView;
  private View btnUpReceiptView;

  /**
   * Entry point for an activity that searches under the window's decor view, so it belongs after
   * setContentView, once the content layout hangs under the decor view; before that, the first
   * required lookup (toolbar_title) fails.
   */
  public HistoryDispatchDetailNewActivity_ViewBinding(HistoryDispatchDetailNewActivity target) {
    // Delegates to the two-argument constructor. getDecorView creates the decor view if needed and
    // does not return null, but an empty decor still makes the first lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view: every id below is searched within source and its descendants, so
   * source must contain the whole layout, including the showTransportLayout, showAddressLayout and
   * showCallLayout sections.
   */
  public HistoryDispatchDetailNewActivity_ViewBinding(HistoryDispatchDetailNewActivity target,
      View source) {
    // Stored before any lookup. If a lookup below throws, construction fails and no binder exists
    // to unbind, while activity fields already assigned stay set.
    this.target = target;

    // findRequiredViewAsType finds and casts in one step and throws IllegalStateException if the
    // id is absent or the view has another type; the quoted text only labels the field in that
    // exception message. Example: with no R.id.toolbar_title in the layout, binding stops here,
    // the message names 'toolbarTitle', and nothing after this line is bound.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The expected class is the androidx.appcompat Toolbar, so the layout must inflate that widget
    // for R.id.toolbar; a platform android.widget.Toolbar would fail the cast here.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Scratch holder reused for each clickable view and reassigned before every use. The listeners
    // do not read it; each receives its clicked view as the v argument.
    View view;
    // Clickable views take two steps instead of findRequiredViewAsType, because the untyped View
    // is needed for the listener and for servicePhoneView. castView then yields the typed field
    // and throws if R.id.servicePhone is not a TextView.
    view = Utils.findRequiredView(source, R.id.servicePhone, "field 'servicePhone' and method 'onViewClicked'");
    target.servicePhone = Utils.castView(view, R.id.servicePhone, "field 'servicePhone'", TextView.class);
    // Kept so unbind() can still reach this view to detach its listener after the activity's field
    // has been nulled.
    servicePhoneView = view;
    // DebouncingOnClickListener drops a click that arrives before it re-enables itself on the main
    // thread, so a quick double tap reaches doClick once; every listener in this class uses it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target here is the constructor parameter captured by the anonymous class, not the field,
        // so the listener keeps the activity reachable until unbind() removes it from the view.
        // The shared handler gets only v, so it has to tell the clickable views apart through v
        // itself, for example by its id.
        target.onViewClicked(v);
      }
    });
    // The same sequence repeats for every clickable view below: find, cast into the activity
    // field, remember the raw view, attach a listener that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.revokeDispatch, "field 'revokeDispatch' and method 'onViewClicked'");
    target.revokeDispatch = Utils.castView(view, R.id.revokeDispatch, "field 'revokeDispatch'", TextView.class);
    revokeDispatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.upLoadPhoto, "field 'upLoadPhoto' and method 'onViewClicked'");
    target.upLoadPhoto = Utils.castView(view, R.id.upLoadPhoto, "field 'upLoadPhoto'", TextView.class);
    upLoadPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler take a single findRequiredViewAsType call and need no
    // binder-side field, because unbind() only has to null them on the activity.
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.headerLayout, "field 'headerLayout'", RelativeLayout.class);
    // Only the RecyclerView instance is bound here; no adapter or layout manager is set on it in
    // this class.
    target.operateRecycle = Utils.findRequiredViewAsType(source, R.id.operate_recycle, "field 'operateRecycle'", RecyclerView.class);
    target.numberTip = Utils.findRequiredViewAsType(source, R.id.number_tip, "field 'numberTip'", TextView.class);
    target.numberId = Utils.findRequiredViewAsType(source, R.id.numberId, "field 'numberId'", TextView.class);
    // number_copy is a separate clickable id from numberId, which gets no listener, so a tap on
    // the numberId text itself does not reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.number_copy, "field 'numberCopy' and method 'onViewClicked'");
    target.numberCopy = Utils.castView(view, R.id.number_copy, "field 'numberCopy'", TextView.class);
    numberCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.orderNumberTip = Utils.findRequiredViewAsType(source, R.id.order_number_tip, "field 'orderNumberTip'", TextView.class);
    // orderNumberId is clickable, unlike numberId above. Making another plain view clickable needs
    // this two-step form, a new View field and its matching pair of lines in unbind().
    view = Utils.findRequiredView(source, R.id.order_number_id, "field 'orderNumberId' and method 'onViewClicked'");
    target.orderNumberId = Utils.castView(view, R.id.order_number_id, "field 'orderNumberId'", TextView.class);
    orderNumberIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_number_copy, "field 'orderNumberCopy' and method 'onViewClicked'");
    target.orderNumberCopy = Utils.castView(view, R.id.order_number_copy, "field 'orderNumberCopy'", TextView.class);
    orderNumberCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.shipperCompanyName = Utils.findRequiredViewAsType(source, R.id.shipper_company_name, "field 'shipperCompanyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnTransportAgreement, "field 'btnTransportAgreement' and method 'onViewClicked'");
    target.btnTransportAgreement = Utils.castView(view, R.id.btnTransportAgreement, "field 'btnTransportAgreement'", TextView.class);
    btnTransportAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.priceTip = Utils.findRequiredViewAsType(source, R.id.price_tip, "field 'priceTip'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.priceLayout = Utils.findRequiredViewAsType(source, R.id.price_layout, "field 'priceLayout'", LinearLayout.class);
    target.tonnageTip = Utils.findRequiredViewAsType(source, R.id.tonnage_tip, "field 'tonnageTip'", TextView.class);
    target.tonnage = Utils.findRequiredViewAsType(source, R.id.tonnage, "field 'tonnage'", TextView.class);
    target.tonnageLayout = Utils.findRequiredViewAsType(source, R.id.tonnage_layout, "field 'tonnageLayout'", LinearLayout.class);
    target.actualTonnageTip = Utils.findRequiredViewAsType(source, R.id.actual_tonnage_tip, "field 'actualTonnageTip'", TextView.class);
    target.actualTonnage = Utils.findRequiredViewAsType(source, R.id.actual_tonnage, "field 'actualTonnage'", TextView.class);
    target.actualTonnageLayout = Utils.findRequiredViewAsType(source, R.id.actual_tonnage_layout, "field 'actualTonnageLayout'", LinearLayout.class);
    target.confirmTonnage = Utils.findRequiredViewAsType(source, R.id.confirm_tonnage, "field 'confirmTonnage'", TextView.class);
    // The click target here is a LinearLayout container. A tap anywhere inside it reaches
    // onViewClicked with this layout as v, unless a child view handles the touch itself.
    view = Utils.findRequiredView(source, R.id.predict_total_freight_layout, "field 'predictTotalFreightLayout' and method 'onViewClicked'");
    // The class passed must match what the layout declares for the id. Changing the XML element to
    // another container means changing this class and the activity's field type, or castView
    // throws at bind time.
    target.predictTotalFreightLayout = Utils.castView(view, R.id.predict_total_freight_layout, "field 'predictTotalFreightLayout'", LinearLayout.class);
    predictTotalFreightLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.predictTotalFreightTip = Utils.findRequiredViewAsType(source, R.id.predict_total_freight_tip, "field 'predictTotalFreightTip'", TextView.class);
    target.predictTotalFreight = Utils.findRequiredViewAsType(source, R.id.predict_total_freight, "field 'predictTotalFreight'", TextView.class);
    // Only the icon in this group is an ImageView; the tip and value are TextViews, so replacing
    // the icon with another widget in the layout needs this type changed as well.
    target.predictTotalFreightIcon = Utils.findRequiredViewAsType(source, R.id.predict_total_freight_icon, "field 'predictTotalFreightIcon'", ImageView.class);
    target.insuranceTip = Utils.findRequiredViewAsType(source, R.id.insurance_tip, "field 'insuranceTip'", TextView.class);
    target.insurance = Utils.findRequiredViewAsType(source, R.id.insurance, "field 'insurance'", TextView.class);
    target.insuranceLayout = Utils.findRequiredViewAsType(source, R.id.insurance_layout, "field 'insuranceLayout'", LinearLayout.class);
    target.payStateTip = Utils.findRequiredViewAsType(source, R.id.payState_tip, "field 'payStateTip'", TextView.class);
    target.payState = Utils.findRequiredViewAsType(source, R.id.payState, "field 'payState'", TextView.class);
    target.payStateLayout = Utils.findRequiredViewAsType(source, R.id.payState_layout, "field 'payStateLayout'", LinearLayout.class);
    target.agingTimeTip = Utils.findRequiredViewAsType(source, R.id.aging_time_tip, "field 'agingTimeTip'", TextView.class);
    target.agingTime = Utils.findRequiredViewAsType(source, R.id.aging_time, "field 'agingTime'", TextView.class);
    target.remarkTip = Utils.findRequiredViewAsType(source, R.id.remark_tip, "field 'remarkTip'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.electronicPolicy, "field 'electronicPolicy' and method 'onViewClicked'");
    target.electronicPolicy = Utils.castView(view, R.id.electronicPolicy, "field 'electronicPolicy'", TextView.class);
    electronicPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.driverTip = Utils.findRequiredViewAsType(source, R.id.driver_tip, "field 'driverTip'", TextView.class);
    target.driver = Utils.findRequiredViewAsType(source, R.id.driver, "field 'driver'", TextView.class);
    target.plateTip = Utils.findRequiredViewAsType(source, R.id.plate_tip, "field 'plateTip'", TextView.class);
    target.plate = Utils.findRequiredViewAsType(source, R.id.plate, "field 'plate'", TextView.class);
    target.ownerTip = Utils.findRequiredViewAsType(source, R.id.owner_tip, "field 'ownerTip'", TextView.class);
    target.owner = Utils.findRequiredViewAsType(source, R.id.owner, "field 'owner'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnEvaluate, "field 'btnEvaluate' and method 'onViewClicked'");
    target.btnEvaluate = Utils.castView(view, R.id.btnEvaluate, "field 'btnEvaluate'", TextView.class);
    btnEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnConfirmReceipt, "field 'btnConfirmReceipt' and method 'onViewClicked'");
    target.btnConfirmReceipt = Utils.castView(view, R.id.btnConfirmReceipt, "field 'btnConfirmReceipt'", TextView.class);
    btnConfirmReceiptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGoodsConfirm, "field 'btnGoodsConfirm' and method 'onViewClicked'");
    target.btnGoodsConfirm = Utils.castView(view, R.id.btnGoodsConfirm, "field 'btnGoodsConfirm'", TextView.class);
    btnGoodsConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // NestedScrollView comes from androidx.core; the layout element has to be that class or a
    // subclass for the cast to pass.
    target.scrollViewLayout = Utils.findRequiredViewAsType(source, R.id.scrollViewLayout, "field 'scrollViewLayout'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.goBackHome, "field 'goBackHome' and method 'onViewClicked'");
    target.goBackHome = Utils.castView(view, R.id.goBackHome, "field 'goBackHome'", TextView.class);
    goBackHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAssignModify, "field 'btnAssignModify' and method 'onViewClicked'");
    target.btnAssignModify = Utils.castView(view, R.id.btnAssignModify, "field 'btnAssignModify'", TextView.class);
    btnAssignModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.footerLayout = Utils.findRequiredViewAsType(source, R.id.footerLayout, "field 'footerLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnTransport, "field 'btnTransport' and method 'onViewClicked'");
    target.btnTransport = Utils.castView(view, R.id.btnTransport, "field 'btnTransport'", TextView.class);
    btnTransportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTransportConfirm, "field 'btnTransportConfirm' and method 'onViewClicked'");
    target.btnTransportConfirm = Utils.castView(view, R.id.btnTransportConfirm, "field 'btnTransportConfirm'", TextView.class);
    btnTransportConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // showTransportLayout, showAddressLayout and showCallLayout are looked up like any other view.
    // They must exist in the layout even when hidden, since a view that is present but not visible
    // is still found.
    target.showTransportLayout = Utils.findRequiredViewAsType(source, R.id.showTransportLayout, "field 'showTransportLayout'", RelativeLayout.class);
    target.operateTitle = Utils.findRequiredViewAsType(source, R.id.operateTitle, "field 'operateTitle'", TextView.class);
    target.operateContent = Utils.findRequiredViewAsType(source, R.id.operateContent, "field 'operateContent'", TextView.class);
    target.operateRecordLatest = Utils.findRequiredViewAsType(source, R.id.operateRecordLatest, "field 'operateRecordLatest'", TextView.class);
    view = Utils.findRequiredView(source, R.id.operateRecordDetail, "field 'operateRecordDetail' and method 'onViewClicked'");
    target.operateRecordDetail = Utils.castView(view, R.id.operateRecordDetail, "field 'operateRecordDetail'", LinearLayout.class);
    operateRecordDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // address_close and call_close are expected to be ImageViews. castView checks the runtime
    // class, so a subclass passes and an unrelated widget throws.
    view = Utils.findRequiredView(source, R.id.address_close, "field 'addressClose' and method 'onViewClicked'");
    target.addressClose = Utils.castView(view, R.id.address_close, "field 'addressClose'", ImageView.class);
    addressCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.selectAddressRecycle = Utils.findRequiredViewAsType(source, R.id.select_address_recycle, "field 'selectAddressRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.showAddressLayout = Utils.findRequiredViewAsType(source, R.id.showAddressLayout, "field 'showAddressLayout'", RelativeLayout.class);
    // callClose, btnCallConfirm and btnCallCancel reach the same onViewClicked as addressClose and
    // btnConfirm, so the handler can distinguish them only through the v it receives.
    view = Utils.findRequiredView(source, R.id.call_close, "field 'callClose' and method 'onViewClicked'");
    target.callClose = Utils.castView(view, R.id.call_close, "field 'callClose'", ImageView.class);
    callCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.callNameTip = Utils.findRequiredViewAsType(source, R.id.callNameTip, "field 'callNameTip'", TextView.class);
    target.callName = Utils.findRequiredViewAsType(source, R.id.callName, "field 'callName'", TextView.class);
    target.callPhoneTip = Utils.findRequiredViewAsType(source, R.id.callPhoneTip, "field 'callPhoneTip'", TextView.class);
    target.callPhone = Utils.findRequiredViewAsType(source, R.id.callPhone, "field 'callPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnCallConfirm, "field 'btnCallConfirm' and method 'onViewClicked'");
    target.btnCallConfirm = Utils.castView(view, R.id.btnCallConfirm, "field 'btnCallConfirm'", TextView.class);
    btnCallConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCallCancel, "field 'btnCallCancel' and method 'onViewClicked'");
    target.btnCallCancel = Utils.castView(view, R.id.btnCallCancel, "field 'btnCallCancel'", TextView.class);
    btnCallCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // divideLine is typed as ImageView, so the layout element for divide_line must be an ImageView
    // or a subclass, not a plain View.
    target.showCallLayout = Utils.findRequiredViewAsType(source, R.id.showCallLayout, "field 'showCallLayout'", RelativeLayout.class);
    target.divideLine = Utils.findRequiredViewAsType(source, R.id.divide_line, "field 'divideLine'", ImageView.class);
    target.loadingAddressTip = Utils.findRequiredViewAsType(source, R.id.loading_address_tip, "field 'loadingAddressTip'", TextView.class);
    target.loadingAddress = Utils.findRequiredViewAsType(source, R.id.loading_address, "field 'loadingAddress'", TextView.class);
    target.arriveFactoryTimeTip = Utils.findRequiredViewAsType(source, R.id.arrive_factory_time_tip, "field 'arriveFactoryTimeTip'", TextView.class);
    target.arriveFactoryTime = Utils.findRequiredViewAsType(source, R.id.arrive_factory_time, "field 'arriveFactoryTime'", TextView.class);
    target.arriveFactoryLayout = Utils.findRequiredViewAsType(source, R.id.arrive_factory_layout, "field 'arriveFactoryLayout'", LinearLayout.class);
    target.destinationAddressTip = Utils.findRequiredViewAsType(source, R.id.destination_address_tip, "field 'destinationAddressTip'", TextView.class);
    target.destinationAddress = Utils.findRequiredViewAsType(source, R.id.destination_address, "field 'destinationAddress'", TextView.class);
    target.distanceTip = Utils.findRequiredViewAsType(source, R.id.distance_tip, "field 'distanceTip'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    target.distanceLayout = Utils.findRequiredViewAsType(source, R.id.distance_layout, "field 'distanceLayout'", LinearLayout.class);
    target.deliveryContact = Utils.findRequiredViewAsType(source, R.id.delivery_contact, "field 'deliveryContact'", TextView.class);
    // delivery_contact_layout and receiver_contact_layout are clickable RelativeLayouts, while the
    // deliveryContact and receiverContact TextViews are bound without listeners.
    view = Utils.findRequiredView(source, R.id.delivery_contact_layout, "field 'deliveryContactLayout' and method 'onViewClicked'");
    target.deliveryContactLayout = Utils.castView(view, R.id.delivery_contact_layout, "field 'deliveryContactLayout'", RelativeLayout.class);
    deliveryContactLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.receiverContact = Utils.findRequiredViewAsType(source, R.id.receiver_contact, "field 'receiverContact'", TextView.class);
    view = Utils.findRequiredView(source, R.id.receiver_contact_layout, "field 'receiverContactLayout' and method 'onViewClicked'");
    target.receiverContactLayout = Utils.castView(view, R.id.receiver_contact_layout, "field 'receiverContactLayout'", RelativeLayout.class);
    receiverContactLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // contactLayout gets no listener; of the contact views, only delivery_contact_layout and
    // receiver_contact_layout react to clicks.
    target.contactLayout = Utils.findRequiredViewAsType(source, R.id.contact_layout, "field 'contactLayout'", LinearLayout.class);
    target.goodsTypeTip = Utils.findRequiredViewAsType(source, R.id.goods_type_tip, "field 'goodsTypeTip'", TextView.class);
    target.goodsType = Utils.findRequiredViewAsType(source, R.id.goods_type, "field 'goodsType'", TextView.class);
    target.goodsTypeLayout = Utils.findRequiredViewAsType(source, R.id.goods_type_layout, "field 'goodsTypeLayout'", RelativeLayout.class);
    target.goodsTonnageTip = Utils.findRequiredViewAsType(source, R.id.goods_tonnage_tip, "field 'goodsTonnageTip'", TextView.class);
    target.goodsTonnage = Utils.findRequiredViewAsType(source, R.id.goods_tonnage, "field 'goodsTonnage'", TextView.class);
    target.goodsTonnageLayout = Utils.findRequiredViewAsType(source, R.id.goods_tonnage_layout, "field 'goodsTonnageLayout'", RelativeLayout.class);
    // btnUpPound, btnCheckPound, btnCheckReceipt and btnUpReceipt each have their own listener
    // field. Removing one means deleting its field, this block and both of its unbind() lines
    // together.
    view = Utils.findRequiredView(source, R.id.btn_up_pound, "field 'btnUpPound' and method 'onViewClicked'");
    target.btnUpPound = Utils.castView(view, R.id.btn_up_pound, "field 'btnUpPound'", TextView.class);
    btnUpPoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_check_pound, "field 'btnCheckPound' and method 'onViewClicked'");
    target.btnCheckPound = Utils.castView(view, R.id.btn_check_pound, "field 'btnCheckPound'", TextView.class);
    btnCheckPoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_check_receipt, "field 'btnCheckReceipt' and method 'onViewClicked'");
    target.btnCheckReceipt = Utils.castView(view, R.id.btn_check_receipt, "field 'btnCheckReceipt'", TextView.class);
    btnCheckReceiptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_up_receipt, "field 'btnUpReceipt' and method 'onViewClicked'");
    target.btnUpReceipt = Utils.castView(view, R.id.btn_up_receipt, "field 'btnUpReceipt'", TextView.class);
    btnUpReceiptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound last, so a layout missing confirm_tonnage_tip fails only after every other view and
    // listener has been attached; binding order decides only which missing view is reported first.
    target.confirmTonnageTip = Utils.findRequiredViewAsType(source, R.id.confirm_tonnage_tip, "field 'confirmTonnageTip'", TextView.class);
    target.confirmTonnageLayout = Utils.findRequiredViewAsType(source, R.id.confirm_tonnage_layout, "field 'confirmTonnageLayout'", LinearLayout.class);
  }

  /**
   * Call at most once, after the views are no longer needed. Afterwards every bound activity field
   * is null, so code that touches those fields after unbind() gets a NullPointerException.
   */
  @Override
  public void unbind() {
    // Copies the field into a local before clearing it, so the rest of the method keeps working on
    // the activity while this.target is already null.
    HistoryDispatchDetailNewActivity target = this.target;
    // Second and later calls land here: the null left by the first call turns a repeated unbind()
    // into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binder stops referencing the activity before the field resets below
    // run.
    this.target = null;

    // Nulls each activity field the constructor set, so the activity drops its references into the
    // view tree; a newly bound field needs its own line here, or the activity keeps holding that
    // view.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.servicePhone = null;
    target.revokeDispatch = null;
    target.upLoadPhoto = null;
    target.headerLayout = null;
    target.operateRecycle = null;
    target.numberTip = null;
    target.numberId = null;
    target.numberCopy = null;
    target.orderNumberTip = null;
    target.orderNumberId = null;
    target.orderNumberCopy = null;
    target.shipperCompanyName = null;
    target.btnTransportAgreement = null;
    target.priceTip = null;
    target.price = null;
    target.priceLayout = null;
    target.tonnageTip = null;
    target.tonnage = null;
    target.tonnageLayout = null;
    target.actualTonnageTip = null;
    target.actualTonnage = null;
    target.actualTonnageLayout = null;
    target.confirmTonnage = null;
    target.predictTotalFreightLayout = null;
    target.predictTotalFreightTip = null;
    target.predictTotalFreight = null;
    target.predictTotalFreightIcon = null;
    target.insuranceTip = null;
    target.insurance = null;
    target.insuranceLayout = null;
    target.payStateTip = null;
    target.payState = null;
    target.payStateLayout = null;
    target.agingTimeTip = null;
    target.agingTime = null;
    target.remarkTip = null;
    target.remark = null;
    target.electronicPolicy = null;
    target.driverTip = null;
    target.driver = null;
    target.plateTip = null;
    target.plate = null;
    target.ownerTip = null;
    target.owner = null;
    target.state = null;
    target.btnEvaluate = null;
    target.btnConfirmReceipt = null;
    target.btnGoodsConfirm = null;
    target.scrollViewLayout = null;
    target.goBackHome = null;
    target.btnAssignModify = null;
    target.footerLayout = null;
    target.btnTransport = null;
    target.btnTransportConfirm = null;
    target.showTransportLayout = null;
    target.operateTitle = null;
    target.operateContent = null;
    target.operateRecordLatest = null;
    // Clickable fields are nulled on the activity here, but their listeners stay attached until
    // the block below removes them through the binder's own View fields.
    target.operateRecordDetail = null;
    target.addressClose = null;
    target.selectAddressRecycle = null;
    target.btnConfirm = null;
    target.showAddressLayout = null;
    target.callClose = null;
    target.callNameTip = null;
    target.callName = null;
    target.callPhoneTip = null;
    target.callPhone = null;
    target.btnCallConfirm = null;
    target.btnCallCancel = null;
    target.showCallLayout = null;
    target.divideLine = null;
    target.loadingAddressTip = null;
    target.loadingAddress = null;
    target.arriveFactoryTimeTip = null;
    target.arriveFactoryTime = null;
    target.arriveFactoryLayout = null;
    target.destinationAddressTip = null;
    target.destinationAddress = null;
    target.distanceTip = null;
    target.distance = null;
    target.distanceLayout = null;
    target.deliveryContact = null;
    target.deliveryContactLayout = null;
    target.receiverContact = null;
    target.receiverContactLayout = null;
    target.contactLayout = null;
    target.goodsTypeTip = null;
    target.goodsType = null;
    target.goodsTypeLayout = null;
    target.goodsTonnageTip = null;
    target.goodsTonnage = null;
    target.goodsTonnageLayout = null;
    target.btnUpPound = null;
    target.btnCheckPound = null;
    target.btnCheckReceipt = null;
    target.btnUpReceipt = null;
    target.confirmTonnageTip = null;
    target.confirmTonnageLayout = null;

    // Detaching matters apart from nulling fields: each listener captured the activity, so a
    // listener left on a surviving view keeps the activity reachable. These fields are non-null
    // here because a non-null target means the constructor completed.
    servicePhoneView.setOnClickListener(null);
    // Drops the binder's own reference to the view once its listener is gone.
    servicePhoneView = null;
    revokeDispatchView.setOnClickListener(null);
    revokeDispatchView = null;
    upLoadPhotoView.setOnClickListener(null);
    upLoadPhotoView = null;
    numberCopyView.setOnClickListener(null);
    numberCopyView = null;
    orderNumberIdView.setOnClickListener(null);
    orderNumberIdView = null;
    orderNumberCopyView.setOnClickListener(null);
    orderNumberCopyView = null;
    btnTransportAgreementView.setOnClickListener(null);
    btnTransportAgreementView = null;
    predictTotalFreightLayoutView.setOnClickListener(null);
    predictTotalFreightLayoutView = null;
    electronicPolicyView.setOnClickListener(null);
    electronicPolicyView = null;
    btnEvaluateView.setOnClickListener(null);
    btnEvaluateView = null;
    btnConfirmReceiptView.setOnClickListener(null);
    btnConfirmReceiptView = null;
    btnGoodsConfirmView.setOnClickListener(null);
    btnGoodsConfirmView = null;
    goBackHomeView.setOnClickListener(null);
    goBackHomeView = null;
    btnAssignModifyView.setOnClickListener(null);
    btnAssignModifyView = null;
    btnTransportView.setOnClickListener(null);
    btnTransportView = null;
    btnTransportConfirmView.setOnClickListener(null);
    btnTransportConfirmView = null;
    operateRecordDetailView.setOnClickListener(null);
    operateRecordDetailView = null;
    addressCloseView.setOnClickListener(null);
    addressCloseView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    callCloseView.setOnClickListener(null);
    callCloseView = null;
    btnCallConfirmView.setOnClickListener(null);
    btnCallConfirmView = null;
    btnCallCancelView.setOnClickListener(null);
    btnCallCancelView = null;
    deliveryContactLayoutView.setOnClickListener(null);
    deliveryContactLayoutView = null;
    receiverContactLayoutView.setOnClickListener(null);
    receiverContactLayoutView = null;
    btnUpPoundView.setOnClickListener(null);
    btnUpPoundView = null;
    btnCheckPoundView.setOnClickListener(null);
    btnCheckPoundView = null;
    btnCheckReceiptView.setOnClickListener(null);
    btnCheckReceiptView = null;
    // Last pair. The order of these pairs has no effect, but any new clickable view needs its
    // setOnClickListener(null) and null assignment added alongside them.
    btnUpReceiptView.setOnClickListener(null);
    btnUpReceiptView = null;
  }
}
