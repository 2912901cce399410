/*
 * Connects the views of an inflated layout to fields of DispatchDetailNewActivity and sends their
 * clicks back into it. The constructor looks up each view by resource id under a root view, checks
 * it against the type the field needs and writes it into the activity. For every clickable id it
 * also keeps the view in a field of its own and attaches a debouncing listener that calls
 * target.onViewClicked. unbind reverses all of this exactly once: it nulls the activity fields,
 * detaches each listener and drops its own references, so it may only follow a completed
 * constructor and a second call throws.
 */
package com.dorbelia.tma.tjyf.myhome.dispatchlist.detail;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbelia.tma.tjyf.R;

/**
 * Keeps the activity and one reference per click-wired view, which is all unbind needs to undo the
 * constructor's work. A non-null target marks a live binding, and unbind relies on that to detect
 * a repeated call.
 */
public class DispatchDetailNewActivity_ViewBinding implements Unbinder {
  /**
   * Assigned at the start of the constructor and cleared at the start of unbind. After unbind it
   * stays null for good, which is how a second unbind is recognised and rejected.
   */
  private DispatchDetailNewActivity target;

  /**
   * The View fields from here on exist only for ids that get a click listener. Each holds the same
   * object that is written into the matching activity field. The binding keeps its own copy
   * because unbind nulls the activity fields first and still needs these views afterwards to
   * remove their listeners.
   */
  private View servicePhoneView;
  private View upLoadPhotoView;
  private View numberCopyView;
  private View orderNumberIdView;
  private View orderNumberCopyView;
  private View btnTransportAgreementView;
  private View btnTransportAgreementDriverView;
  private View btnTransportNotifyView;
  /**
   * Holds a whole row container rather than a text view, because the layout row itself is the
   * click target for this id.
   */
  private View predictTotalFreightLayoutView;
  private View serviceTotalBtnView;
  private View serviceUnPayBtnView;
  private View unBindBenefitTipView;
  private View oliCardUseTipView;
  private View oliCardUseTipTwoView;
  private View electronicPolicyView;
  private View ownerView;
  private View ownerHelpView;
  private View ownerConfirmTipView;
  private View btnEvaluateView;
  private View btnAdvanceView;
  /**
   * Refers to a LinearLayout, not a button widget; its caption is bound separately into the
   * activity and is not clickable through this binding.
   */
  private View btnConfirmReceiptView;
  private View btnGoodsConfirmView;
  private View goBackHomeView;
  private View btnAssignModifyView;
  private View btnTransportView;
  private View btnTransportConfirmView;
  private View operateRecordLatestView;
  private View operateRecordLatestMoreView;
  private View operateRecordDetailView;
  private View addressCloseView;
  private View btnConfirmView;
  private View callCloseView;
  private View btnCallConfirmView;
  private View btnCallCancelView;
  private View tvUploadOtherPicView;
  private View seeDriverBenefitView;
  private View signStyleCancelView;
  private View signStyleGetCodeView;
  private View signStyleConfirmView;
  private View tvProfitView;
  private View tvChangeTonnageView;
  private View photoTypeCloseView;
  private View btnRadioWaterMarkView;
  private View btnRadioSaleOrderView;
  private View btnRadioSaleOrderOneView;
  private View btnRadioWaterMarkOneView;
  private View btnPhotoTypeConfirmView;
  private View btnNotifyAcceptView;
  private View btnNotifyRejectView;
  private View payCheckInfoView;
  private View btnPayCheckNoView;
  private View btnPayCheckYesView;
  /**
   * The binding's own name for this view differs from the activity field if_valuable_goodsLayout.
   * Only the activity field name has to match the activity class; this one only has to match its
   * use in unbind.
   */
  private View ifValuableGoodsLayoutView;
  private View btnSafetyNotifyView;
  private View zczyRemarksView;
  private View zczyStateErrorView;
  private View btnQrCodeView;
  /**
   * Last of the stored click views. Every field declared here is both assigned in the constructor
   * and detached and cleared in unbind, and adding a click target means keeping all three places
   * in step.
   */
  private View zczyReceiptCheckRemarksView;

  /**
   * Binds against the activity window's decor view, so every id is searched for across the whole
   * window content. The activity must already have set its content view, or the first required
   * lookup finds nothing and throws IllegalStateException.
   */
  public DispatchDetailNewActivity_ViewBinding(DispatchDetailNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Does the actual binding against any root view. Every lookup is required: if an id is absent
   * under source, or the view found is not of the requested class, the ButterKnife helper throws
   * IllegalStateException and puts the quoted description into its message. Binding therefore
   * completes fully or stops at the first bad view, with the fields assigned before that point
   * left set. Because fields are written directly as target.name, none of them can be private in
   * the activity.
   */
  public DispatchDetailNewActivity_ViewBinding(final DispatchDetailNewActivity target,
      View source) {
    // Stored before any lookup. If a lookup throws, the constructor never returns, so no binding
    // object exists on which unbind could be called for the partial state.
    this.target = target;

    // Scratch variable reused by every click-wired lookup. The view is fetched untyped first so
    // that one object can be cast for the activity field, remembered for unbind and given its
    // listener.
    View view;
    // Lookups without a click handler find and cast in a single call. Nothing is stored on the
    // binding for them, because unbind only needs to null the activity field.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The description names both the field and onViewClicked, so a missing servicePhone id is
    // reported as breaking both the field and its click handling.
    view = Utils.findRequiredView(source, R.id.servicePhone, "field 'servicePhone' and method 'onViewClicked'");
    // The search already ran in findRequiredView, so this step only checks the type. It throws
    // IllegalStateException if the layout declares this id as something other than a TextView.
    target.servicePhone = Utils.castView(view, R.id.servicePhone, "field 'servicePhone'", TextView.class);
    // Remembered on the binding so unbind can still reach this view after target.servicePhone has
    // been nulled.
    servicePhoneView = view;
    // ButterKnife's debouncing listener uses one enable flag shared by all such listeners. A click
    // clears the flag and posts its reset to the main thread. So a second tap on this or any other
    // wired view, landing before that post runs, is dropped instead of reaching doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every wired view calls this same activity method and passes itself. Only onViewClicked,
        // working from the view it receives, can tell the actions apart, so a new clickable id
        // added here also needs handling there.
        target.onViewClicked(v);
      }
    });
    // Same find, cast, remember, listen sequence as servicePhone. The remembered field
    // upLoadPhotoView must be the one detached in unbind, or this listener would stay attached and
    // keep the activity reachable from the view.
    view = Utils.findRequiredView(source, R.id.upLoadPhoto, "field 'upLoadPhoto' and method 'onViewClicked'");
    target.upLoadPhoto = Utils.castView(view, R.id.upLoadPhoto, "field 'upLoadPhoto'", TextView.class);
    upLoadPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Container types are checked too. headerLayout must be declared as a RelativeLayout in the
    // layout, and any other ViewGroup makes binding fail here.
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.headerLayout, "field 'headerLayout'", RelativeLayout.class);
    // Both recyclers are only located and typed. Adapters and layout managers are not touched here
    // and are left to the activity once binding has finished.
    target.operateRecycle = Utils.findRequiredViewAsType(source, R.id.operate_recycle, "field 'operateRecycle'", RecyclerView.class);
    target.addressRecycle = Utils.findRequiredViewAsType(source, R.id.address_recycle, "field 'addressRecycle'", RecyclerView.class);
    target.numberTip = Utils.findRequiredViewAsType(source, R.id.number_tip, "field 'numberTip'", TextView.class);
    target.numberId = Utils.findRequiredViewAsType(source, R.id.numberId, "field 'numberId'", TextView.class);
    // The copy control is wired to clicks while its neighbouring numberId text is bound without a
    // listener, so only taps on numberCopy reach onViewClicked for this pair.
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
    // Unlike numberId above, the order number text itself is clickable. Both order_number_id and
    // order_number_copy reach onViewClicked, and the handler has to separate them by the view it
    // receives.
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
    // The meter number row and its value are bound without clicks, which lets the activity hide
    // the row and set its text separately.
    target.meterNumberLayout = Utils.findRequiredViewAsType(source, R.id.meter_number_layout, "field 'meterNumberLayout'", LinearLayout.class);
    target.meterNumber = Utils.findRequiredViewAsType(source, R.id.meter_number, "field 'meterNumber'", TextView.class);
    target.shipperCompanyName = Utils.findRequiredViewAsType(source, R.id.shipper_company_name, "field 'shipperCompanyName'", TextView.class);
    // Underscore names such as transportation_mode and main_company_name are the activity's field
    // names exactly as declared. The binding must use them verbatim because it assigns them
    // directly.
    target.transportation_mode = Utils.findRequiredViewAsType(source, R.id.transportation_mode, "field 'transportation_mode'", TextView.class);
    target.main_company_name = Utils.findRequiredViewAsType(source, R.id.main_company_name, "field 'main_company_name'", TextView.class);
    // Both agreement controls and the notify control come next, each with its own stored view.
    // Every one of them ends up in the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.btnTransportAgreement, "field 'btnTransportAgreement' and method 'onViewClicked'");
    target.btnTransportAgreement = Utils.castView(view, R.id.btnTransportAgreement, "field 'btnTransportAgreement'", TextView.class);
    btnTransportAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTransportAgreementDriver, "field 'btnTransportAgreementDriver' and method 'onViewClicked'");
    target.btnTransportAgreementDriver = Utils.castView(view, R.id.btnTransportAgreementDriver, "field 'btnTransportAgreementDriver'", TextView.class);
    btnTransportAgreementDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTransportNotify, "field 'btnTransportNotify' and method 'onViewClicked'");
    target.btnTransportNotify = Utils.castView(view, R.id.btnTransportNotify, "field 'btnTransportNotify'", TextView.class);
    btnTransportNotifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The price, tonnage and related rows follow a tip, value and layout pattern. Each part is a
    // separate field, so the activity can change a label, a value or a whole row's visibility on
    // its own.
    target.priceTip = Utils.findRequiredViewAsType(source, R.id.price_tip, "field 'priceTip'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.priceLayout = Utils.findRequiredViewAsType(source, R.id.price_layout, "field 'priceLayout'", LinearLayout.class);
    target.tonnageTip = Utils.findRequiredViewAsType(source, R.id.tonnage_tip, "field 'tonnageTip'", TextView.class);
    target.tonnage = Utils.findRequiredViewAsType(source, R.id.tonnage, "field 'tonnage'", TextView.class);
    target.tonnageLayout = Utils.findRequiredViewAsType(source, R.id.tonnage_layout, "field 'tonnageLayout'", LinearLayout.class);
    target.actualTonnageTip = Utils.findRequiredViewAsType(source, R.id.actual_tonnage_tip, "field 'actualTonnageTip'", TextView.class);
    target.actualTonnage = Utils.findRequiredViewAsType(source, R.id.actual_tonnage, "field 'actualTonnage'", TextView.class);
    target.actualTonnageLayout = Utils.findRequiredViewAsType(source, R.id.actual_tonnage_layout, "field 'actualTonnageLayout'", LinearLayout.class);
    // Confirm and change tonnage rows are bound as plain LinearLayout and TextView with no
    // listeners. Their one click control, tvChangeTonnage, is wired much later.
    target.confirmTonnageLayout = Utils.findRequiredViewAsType(source, R.id.confirm_tonnage_layout, "field 'confirmTonnageLayout'", LinearLayout.class);
    target.confirmTonnage = Utils.findRequiredViewAsType(source, R.id.confirm_tonnage, "field 'confirmTonnage'", TextView.class);
    target.changeTonnageLayout = Utils.findRequiredViewAsType(source, R.id.change_tonnage_layout, "field 'changeTonnageLayout'", LinearLayout.class);
    target.changeTonnage = Utils.findRequiredViewAsType(source, R.id.change_tonnage, "field 'changeTonnage'", TextView.class);
    // The click target here is a whole LinearLayout row rather than a text view. Taps anywhere in
    // the row, including on the icon bound just below, reach onViewClicked unless a child view
    // handles the touch itself.
    view = Utils.findRequiredView(source, R.id.predict_total_freight_layout, "field 'predictTotalFreightLayout' and method 'onViewClicked'");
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
    // The freight icon is typed as ImageView and has no listener of its own; clicks on it rely on
    // the enclosing row above.
    target.predictTotalFreightIcon = Utils.findRequiredViewAsType(source, R.id.predict_total_freight_icon, "field 'predictTotalFreightIcon'", ImageView.class);
    target.serviceTotalLayout = Utils.findRequiredViewAsType(source, R.id.serviceTotalLayout, "field 'serviceTotalLayout'", LinearLayout.class);
    target.serviceTotalTip = Utils.findRequiredViewAsType(source, R.id.serviceTotalTip, "field 'serviceTotalTip'", TextView.class);
    target.serviceTotal = Utils.findRequiredViewAsType(source, R.id.serviceTotal, "field 'serviceTotal'", TextView.class);
    // serviceTotalBtn is the only clickable piece of its block. The serviceTotalLayout container
    // and its tip and value texts are bound without listeners.
    view = Utils.findRequiredView(source, R.id.serviceTotalBtn, "field 'serviceTotalBtn' and method 'onViewClicked'");
    target.serviceTotalBtn = Utils.castView(view, R.id.serviceTotalBtn, "field 'serviceTotalBtn'", TextView.class);
    serviceTotalBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.serviceUnPayLayout = Utils.findRequiredViewAsType(source, R.id.serviceUnPayLayout, "field 'serviceUnPayLayout'", LinearLayout.class);
    target.serviceUnPayTip = Utils.findRequiredViewAsType(source, R.id.serviceUnPayTip, "field 'serviceUnPayTip'", TextView.class);
    target.serviceUnPay = Utils.findRequiredViewAsType(source, R.id.serviceUnPay, "field 'serviceUnPay'", TextView.class);
    // This mirrors the serviceTotal block: three plain lookups and one wired text view, forwarded
    // to the same handler.
    view = Utils.findRequiredView(source, R.id.serviceUnPayBtn, "field 'serviceUnPayBtn' and method 'onViewClicked'");
    target.serviceUnPayBtn = Utils.castView(view, R.id.serviceUnPayBtn, "field 'serviceUnPayBtn'", TextView.class);
    serviceUnPayBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The oliCard tip row and its text are plain lookups. The three click-wired tips that follow
    // are separate ids, each with its own stored view for unbind.
    target.oliCardTipLayout = Utils.findRequiredViewAsType(source, R.id.oliCardTipLayout, "field 'oliCardTipLayout'", LinearLayout.class);
    target.oliCardTip = Utils.findRequiredViewAsType(source, R.id.oliCardTip, "field 'oliCardTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.unBindBenefitTip, "field 'unBindBenefitTip' and method 'onViewClicked'");
    target.unBindBenefitTip = Utils.castView(view, R.id.unBindBenefitTip, "field 'unBindBenefitTip'", TextView.class);
    unBindBenefitTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.oliCardUseTip, "field 'oliCardUseTip' and method 'onViewClicked'");
    target.oliCardUseTip = Utils.castView(view, R.id.oliCardUseTip, "field 'oliCardUseTip'", TextView.class);
    oliCardUseTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.oliCardUseTipTwo, "field 'oliCardUseTipTwo' and method 'onViewClicked'");
    target.oliCardUseTipTwo = Utils.castView(view, R.id.oliCardUseTipTwo, "field 'oliCardUseTipTwo'", TextView.class);
    oliCardUseTipTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.agingTimeTip = Utils.findRequiredViewAsType(source, R.id.aging_time_tip, "field 'agingTimeTip'", TextView.class);
    target.agingTime = Utils.findRequiredViewAsType(source, R.id.aging_time, "field 'agingTime'", TextView.class);
    target.remarkTip = Utils.findRequiredViewAsType(source, R.id.remark_tip, "field 'remarkTip'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    // electronicPolicy is wired for clicks, while the aging time and remark texts just before it
    // are bound only for display.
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
    // The owner text is clickable, and so are its help and confirm tips below, while ownerTip next
    // to it is not. That gives three separate owner entry points into onViewClicked.
    view = Utils.findRequiredView(source, R.id.owner, "field 'owner' and method 'onViewClicked'");
    target.owner = Utils.castView(view, R.id.owner, "field 'owner'", TextView.class);
    ownerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.owner_help, "field 'ownerHelp' and method 'onViewClicked'");
    target.ownerHelp = Utils.castView(view, R.id.owner_help, "field 'ownerHelp'", TextView.class);
    ownerHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.owner_confirm_tip, "field 'ownerConfirmTip' and method 'onViewClicked'");
    target.ownerConfirmTip = Utils.castView(view, R.id.owner_confirm_tip, "field 'ownerConfirmTip'", TextView.class);
    ownerConfirmTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // state is display-only; the action controls that follow it are wired.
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
    view = Utils.findRequiredView(source, R.id.btnAdvance, "field 'btnAdvance' and method 'onViewClicked'");
    target.btnAdvance = Utils.castView(view, R.id.btnAdvance, "field 'btnAdvance'", TextView.class);
    btnAdvanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // btnConfirmReceipt is declared as a LinearLayout, and castView would reject a TextView for
    // this id. Its caption is bound separately as btnConfirmReceiptTip with no listener, so the
    // whole container receives the click.
    view = Utils.findRequiredView(source, R.id.btnConfirmReceipt, "field 'btnConfirmReceipt' and method 'onViewClicked'");
    target.btnConfirmReceipt = Utils.castView(view, R.id.btnConfirmReceipt, "field 'btnConfirmReceipt'", LinearLayout.class);
    btnConfirmReceiptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.btnConfirmReceiptTip = Utils.findRequiredViewAsType(source, R.id.btnConfirmReceiptTip, "field 'btnConfirmReceiptTip'", TextView.class);
    // Same container-as-button arrangement as btnConfirmReceipt, with btnGoodsConfirmTip bound
    // below as its caption.
    view = Utils.findRequiredView(source, R.id.btnGoodsConfirm, "field 'btnGoodsConfirm' and method 'onViewClicked'");
    target.btnGoodsConfirm = Utils.castView(view, R.id.btnGoodsConfirm, "field 'btnGoodsConfirm'", LinearLayout.class);
    btnGoodsConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.btnGoodsConfirmTip = Utils.findRequiredViewAsType(source, R.id.btnGoodsConfirmTip, "field 'btnGoodsConfirmTip'", TextView.class);
    // The settlement, deal price, change price and oob price rows are display-only layout and
    // value pairs. Note that the activity field for the oob price value is oobPriceTv, not a name
    // matching its id.
    target.settlementTonnageLayout = Utils.findRequiredViewAsType(source, R.id.settlement_tonnage_layout, "field 'settlementTonnageLayout'", LinearLayout.class);
    target.settlementTonnage = Utils.findRequiredViewAsType(source, R.id.settlement_tonnage, "field 'settlementTonnage'", TextView.class);
    target.dealPriceLayout = Utils.findRequiredViewAsType(source, R.id.deal_price_layout, "field 'dealPriceLayout'", LinearLayout.class);
    target.dealPrice = Utils.findRequiredViewAsType(source, R.id.deal_price, "field 'dealPrice'", TextView.class);
    target.changePriceLayout = Utils.findRequiredViewAsType(source, R.id.change_price_layout, "field 'changePriceLayout'", LinearLayout.class);
    target.changePrice = Utils.findRequiredViewAsType(source, R.id.change_price, "field 'changePrice'", TextView.class);
    target.oobPriceLayout = Utils.findRequiredViewAsType(source, R.id.oob_price_layout, "field 'oobPriceLayout'", LinearLayout.class);
    target.oobPriceTv = Utils.findRequiredViewAsType(source, R.id.oob_price, "field 'oobPriceTv'", TextView.class);
    // The scroll container is typed as the androidx NestedScrollView, so the layout must use that
    // class for this id or the type check fails.
    target.scrollViewLayout = Utils.findRequiredViewAsType(source, R.id.scrollViewLayout, "field 'scrollViewLayout'", NestedScrollView.class);
    // goBackHome and btnAssignModify are both TextViews wired to the shared handler. footerLayout,
    // bound between them and btnTransport, is only a container.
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
    // btnTransport and btnTransportConfirm each get their own stored view. showTransportLayout,
    // bound after them, is the RelativeLayout holding this group and takes no clicks itself.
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
    // The show*Layout containers (transport, address, call, and later sign style, photo type, pay
    // check and safety notify) are bound without listeners. Only the controls inside them are
    // wired.
    target.showTransportLayout = Utils.findRequiredViewAsType(source, R.id.showTransportLayout, "field 'showTransportLayout'", RelativeLayout.class);
    target.operateTitle = Utils.findRequiredViewAsType(source, R.id.operateTitle, "field 'operateTitle'", TextView.class);
    target.operateContent = Utils.findRequiredViewAsType(source, R.id.operateContent, "field 'operateContent'", TextView.class);
    // The latest-record text, its "more" control and the detail container are three distinct click
    // targets. operateRecordDetail is a LinearLayout, so taps on its children bubble to it unless
    // a child handles them.
    view = Utils.findRequiredView(source, R.id.operateRecordLatest, "field 'operateRecordLatest' and method 'onViewClicked'");
    target.operateRecordLatest = Utils.castView(view, R.id.operateRecordLatest, "field 'operateRecordLatest'", TextView.class);
    operateRecordLatestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.operateRecordLatestMore, "field 'operateRecordLatestMore' and method 'onViewClicked'");
    target.operateRecordLatestMore = Utils.castView(view, R.id.operateRecordLatestMore, "field 'operateRecordLatestMore'", TextView.class);
    operateRecordLatestMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.operateRecordDetail, "field 'operateRecordDetail' and method 'onViewClicked'");
    target.operateRecordDetail = Utils.castView(view, R.id.operateRecordDetail, "field 'operateRecordDetail'", LinearLayout.class);
    operateRecordDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Close controls such as addressClose are ImageViews. castView checks that type, so turning
    // one into a text view in the layout would also require changing the activity field type.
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
    // btnConfirm has a generic id. It is a separate target from btnCallConfirm,
    // btnTransportConfirm and the other confirm controls, and onViewClicked sees each as a
    // different view.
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
    // callClose opens the call block, whose name and phone texts are bound for display. Only the
    // close, confirm and cancel controls are wired.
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
    // Cancel and confirm for the call block are separate wired views, so each needs its own branch
    // in onViewClicked.
    view = Utils.findRequiredView(source, R.id.btnCallCancel, "field 'btnCallCancel' and method 'onViewClicked'");
    target.btnCallCancel = Utils.castView(view, R.id.btnCallCancel, "field 'btnCallCancel'", TextView.class);
    btnCallCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This id mixes underscores and capitals (tv_upload_otherPic). The R.id constant must match
    // the layout's spelling exactly or the lookup fails at runtime.
    view = Utils.findRequiredView(source, R.id.tv_upload_otherPic, "field 'tvUploadOtherPic' and method 'onViewClicked'");
    target.tvUploadOtherPic = Utils.castView(view, R.id.tv_upload_otherPic, "field 'tvUploadOtherPic'", TextView.class);
    tvUploadOtherPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.showCallLayout = Utils.findRequiredViewAsType(source, R.id.showCallLayout, "field 'showCallLayout'", RelativeLayout.class);
    // Section titles are display-only TextViews; the next wired control is seeDriverBenefit.
    target.titleBase = Utils.findRequiredViewAsType(source, R.id.title_base, "field 'titleBase'", TextView.class);
    target.titleOrder = Utils.findRequiredViewAsType(source, R.id.title_order, "field 'titleOrder'", TextView.class);
    target.titleFreight = Utils.findRequiredViewAsType(source, R.id.title_freight, "field 'titleFreight'", TextView.class);
    target.titleDriver = Utils.findRequiredViewAsType(source, R.id.title_driver, "field 'titleDriver'", TextView.class);
    view = Utils.findRequiredView(source, R.id.seeDriverBenefit, "field 'seeDriverBenefit' and method 'onViewClicked'");
    target.seeDriverBenefit = Utils.castView(view, R.id.seeDriverBenefit, "field 'seeDriverBenefit'", TextView.class);
    seeDriverBenefitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The other freight, final address and other oob price rows are bound as layout, tip and value
    // fields with no clicks, the same pattern as the freight rows above.
    target.otherFreightLayout = Utils.findRequiredViewAsType(source, R.id.other_freight_layout, "field 'otherFreightLayout'", LinearLayout.class);
    target.titleOtherFreight = Utils.findRequiredViewAsType(source, R.id.title_other_freight, "field 'titleOtherFreight'", TextView.class);
    target.finalAddressLayout = Utils.findRequiredViewAsType(source, R.id.final_address_layout, "field 'finalAddressLayout'", LinearLayout.class);
    target.finalAddressTip = Utils.findRequiredViewAsType(source, R.id.final_address_tip, "field 'finalAddressTip'", TextView.class);
    target.finalAddress = Utils.findRequiredViewAsType(source, R.id.final_address, "field 'finalAddress'", TextView.class);
    target.otherOobPriceLayout = Utils.findRequiredViewAsType(source, R.id.other_oob_price_layout, "field 'otherOobPriceLayout'", LinearLayout.class);
    target.otherOobPriceTip = Utils.findRequiredViewAsType(source, R.id.other_oob_price_tip, "field 'otherOobPriceTip'", TextView.class);
    target.otherOobPrice = Utils.findRequiredViewAsType(source, R.id.other_oob_price, "field 'otherOobPrice'", TextView.class);
    target.signTitle = Utils.findRequiredViewAsType(source, R.id.signTitle, "field 'signTitle'", TextView.class);
    // The sign style block starts with an ImageView cancel control. Its phone text, code field,
    // countdown text and toggle are bound next, and only cancel, get-code and confirm are wired.
    view = Utils.findRequiredView(source, R.id.signStyleCancel, "field 'signStyleCancel' and method 'onViewClicked'");
    target.signStyleCancel = Utils.castView(view, R.id.signStyleCancel, "field 'signStyleCancel'", ImageView.class);
    signStyleCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.signStylePhone = Utils.findRequiredViewAsType(source, R.id.signStylePhone, "field 'signStylePhone'", TextView.class);
    // signStyleCode is the only EditText bound here. The binding attaches no text listener, so the
    // activity reads its text itself when it handles a click such as signStyleConfirm.
    target.signStyleCode = Utils.findRequiredViewAsType(source, R.id.signStyleCode, "field 'signStyleCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.signStyleGetCode, "field 'signStyleGetCode' and method 'onViewClicked'");
    target.signStyleGetCode = Utils.castView(view, R.id.signStyleGetCode, "field 'signStyleGetCode'", TextView.class);
    signStyleGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // signStyleCutDown is display-only; any countdown shown in it has to be driven by the
    // activity.
    target.signStyleCutDown = Utils.findRequiredViewAsType(source, R.id.signStyleCutDown, "field 'signStyleCutDown'", TextView.class);
    // The toggle is typed as ToggleButton but gets no listener from this binding. Its checked
    // state is the activity's to read or observe.
    target.signStyleToggle = Utils.findRequiredViewAsType(source, R.id.signStyleToggle, "field 'signStyleToggle'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.signStyleConfirm, "field 'signStyleConfirm' and method 'onViewClicked'");
    target.signStyleConfirm = Utils.castView(view, R.id.signStyleConfirm, "field 'signStyleConfirm'", TextView.class);
    signStyleConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.signStyleLayout = Utils.findRequiredViewAsType(source, R.id.signStyleLayout, "field 'signStyleLayout'", RelativeLayout.class);
    // ivLock and llProfit are display-only, while tvProfit inside that area is wired for clicks.
    target.ivLock = Utils.findRequiredViewAsType(source, R.id.iv_lock, "field 'ivLock'", ImageView.class);
    target.llProfit = Utils.findRequiredViewAsType(source, R.id.ll_profit, "field 'llProfit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_profit, "field 'tvProfit' and method 'onViewClicked'");
    target.tvProfit = Utils.castView(view, R.id.tv_profit, "field 'tvProfit'", TextView.class);
    tvProfitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvChangeTonnage is the one click control for the tonnage change rows bound earlier. It sits
    // far from those rows in this sequence, but the ids are looked up independently, so the order
    // does not matter.
    view = Utils.findRequiredView(source, R.id.tv_change_tonnage, "field 'tvChangeTonnage' and method 'onViewClicked'");
    target.tvChangeTonnage = Utils.castView(view, R.id.tv_change_tonnage, "field 'tvChangeTonnage'", TextView.class);
    tvChangeTonnageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.remarkPicTip = Utils.findRequiredViewAsType(source, R.id.remark_pic_tip, "field 'remarkPicTip'", TextView.class);
    // The remark picture recycler, like the others, gets no adapter or layout manager here.
    target.rcRemarkPic = Utils.findRequiredViewAsType(source, R.id.rc_remark_pic, "field 'rcRemarkPic'", RecyclerView.class);
    target.remarkPicLayout = Utils.findRequiredViewAsType(source, R.id.remark_pic_layout, "field 'remarkPicLayout'", LinearLayout.class);
    target.photoTypeTitle = Utils.findRequiredViewAsType(source, R.id.photo_type_title, "field 'photoTypeTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.photo_type_close, "field 'photoTypeClose' and method 'onViewClicked'");
    target.photoTypeClose = Utils.castView(view, R.id.photo_type_close, "field 'photoTypeClose'", ImageView.class);
    photoTypeCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The radio-style choices are plain TextViews with click handlers. Any one-of-many selection
    // among btnRadioWaterMark, btnRadioSaleOrder and their One variants, and any update of the
    // images bound next to them, has to be done in onViewClicked, because this binding only
    // forwards clicks.
    view = Utils.findRequiredView(source, R.id.btnRadioWaterMark, "field 'btnRadioWaterMark' and method 'onViewClicked'");
    target.btnRadioWaterMark = Utils.castView(view, R.id.btnRadioWaterMark, "field 'btnRadioWaterMark'", TextView.class);
    btnRadioWaterMarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The activity field keeps the capitalised name WaterMarkImage, matching its id. The binding
    // writes it verbatim.
    target.WaterMarkImage = Utils.findRequiredViewAsType(source, R.id.WaterMarkImage, "field 'WaterMarkImage'", ImageView.class);
    target.radioWaterMarkLayout = Utils.findRequiredViewAsType(source, R.id.radioWaterMarkLayout, "field 'radioWaterMarkLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnRadioSaleOrder, "field 'btnRadioSaleOrder' and method 'onViewClicked'");
    target.btnRadioSaleOrder = Utils.castView(view, R.id.btnRadioSaleOrder, "field 'btnRadioSaleOrder'", TextView.class);
    btnRadioSaleOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.saleOrderImage = Utils.findRequiredViewAsType(source, R.id.saleOrderImage, "field 'saleOrderImage'", ImageView.class);
    target.radioSaleOrderLayout = Utils.findRequiredViewAsType(source, R.id.radioSaleOrderLayout, "field 'radioSaleOrderLayout'", LinearLayout.class);
    // btnRadioSaleOrderOneLayout is the container for the sale order one choice and is bound
    // without a listener; the click goes to btnRadioSaleOrderOne inside it.
    target.btnRadioSaleOrderOneLayout = Utils.findRequiredViewAsType(source, R.id.btnRadioSaleOrderOneLayout, "field 'btnRadioSaleOrderOneLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnRadioSaleOrderOne, "field 'btnRadioSaleOrderOne' and method 'onViewClicked'");
    target.btnRadioSaleOrderOne = Utils.castView(view, R.id.btnRadioSaleOrderOne, "field 'btnRadioSaleOrderOne'", TextView.class);
    btnRadioSaleOrderOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRadioWaterMarkOne, "field 'btnRadioWaterMarkOne' and method 'onViewClicked'");
    target.btnRadioWaterMarkOne = Utils.castView(view, R.id.btnRadioWaterMarkOne, "field 'btnRadioWaterMarkOne'", TextView.class);
    btnRadioWaterMarkOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // btnPhotoTypeConfirm is the last wired control of the photo type block. photoTypeLayout,
    // bound next, is its container.
    view = Utils.findRequiredView(source, R.id.btnPhotoTypeConfirm, "field 'btnPhotoTypeConfirm' and method 'onViewClicked'");
    target.btnPhotoTypeConfirm = Utils.castView(view, R.id.btnPhotoTypeConfirm, "field 'btnPhotoTypeConfirm'", TextView.class);
    btnPhotoTypeConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.photoTypeLayout = Utils.findRequiredViewAsType(source, R.id.photoTypeLayout, "field 'photoTypeLayout'", RelativeLayout.class);
    // The prepaid and port rows from here to the end-port contract row are display-only tip, value
    // and layout triples. None of them get a stored view or a listener.
    target.prepaidStateTip = Utils.findRequiredViewAsType(source, R.id.prepaid_state_tip, "field 'prepaidStateTip'", TextView.class);
    target.prepaidState = Utils.findRequiredViewAsType(source, R.id.prepaid_state, "field 'prepaidState'", TextView.class);
    target.prepaidStateLayout = Utils.findRequiredViewAsType(source, R.id.prepaid_state_layout, "field 'prepaidStateLayout'", LinearLayout.class);
    target.prepaidMoneyTip = Utils.findRequiredViewAsType(source, R.id.prepaid_money_tip, "field 'prepaidMoneyTip'", TextView.class);
    target.prepaidMoney = Utils.findRequiredViewAsType(source, R.id.prepaid_money, "field 'prepaidMoney'", TextView.class);
    target.prepaidMoneyLayout = Utils.findRequiredViewAsType(source, R.id.prepaid_money_layout, "field 'prepaidMoneyLayout'", LinearLayout.class);
    target.startPortTip = Utils.findRequiredViewAsType(source, R.id.start_port_tip, "field 'startPortTip'", TextView.class);
    target.startPort = Utils.findRequiredViewAsType(source, R.id.start_port, "field 'startPort'", TextView.class);
    target.startPortLayout = Utils.findRequiredViewAsType(source, R.id.start_port_layout, "field 'startPortLayout'", LinearLayout.class);
    target.startPortShipTip = Utils.findRequiredViewAsType(source, R.id.start_port_ship_tip, "field 'startPortShipTip'", TextView.class);
    target.startPortShip = Utils.findRequiredViewAsType(source, R.id.start_port_ship, "field 'startPortShip'", TextView.class);
    target.startPortShipLayout = Utils.findRequiredViewAsType(source, R.id.start_port_ship_layout, "field 'startPortShipLayout'", LinearLayout.class);
    target.startPortContractTip = Utils.findRequiredViewAsType(source, R.id.start_port_contract_tip, "field 'startPortContractTip'", TextView.class);
    target.startPortContract = Utils.findRequiredViewAsType(source, R.id.start_port_contract, "field 'startPortContract'", TextView.class);
    target.startPortContractLayout = Utils.findRequiredViewAsType(source, R.id.start_port_contract_layout, "field 'startPortContractLayout'", LinearLayout.class);
    target.endPortTip = Utils.findRequiredViewAsType(source, R.id.end_port_tip, "field 'endPortTip'", TextView.class);
    target.endPort = Utils.findRequiredViewAsType(source, R.id.end_port, "field 'endPort'", TextView.class);
    target.endPortLayout = Utils.findRequiredViewAsType(source, R.id.end_port_layout, "field 'endPortLayout'", LinearLayout.class);
    target.endPortCarTip = Utils.findRequiredViewAsType(source, R.id.end_port_car_tip, "field 'endPortCarTip'", TextView.class);
    target.endPortCar = Utils.findRequiredViewAsType(source, R.id.end_port_car, "field 'endPortCar'", TextView.class);
    target.endPortCarLayout = Utils.findRequiredViewAsType(source, R.id.end_port_car_layout, "field 'endPortCarLayout'", LinearLayout.class);
    target.endPortContractTip = Utils.findRequiredViewAsType(source, R.id.end_port_contract_tip, "field 'endPortContractTip'", TextView.class);
    target.endPortContract = Utils.findRequiredViewAsType(source, R.id.end_port_contract, "field 'endPortContract'", TextView.class);
    target.endPortContractLayout = Utils.findRequiredViewAsType(source, R.id.end_port_contract_layout, "field 'endPortContractLayout'", LinearLayout.class);
    target.zczyOrderTip = Utils.findRequiredViewAsType(source, R.id.zczy_order_tip, "field 'zczyOrderTip'", TextView.class);
    // The transport notify container is display-only; its accept and reject controls follow.
    target.showTransportNotifyLayout = Utils.findRequiredViewAsType(source, R.id.showTransportNotifyLayout, "field 'showTransportNotifyLayout'", LinearLayout.class);
    // btnNotifyAccept is a LinearLayout acting as a button. Its two caption texts are bound
    // separately, and btnNotifyReject below is a plain TextView, so accept and reject have
    // different widget types in the layout.
    view = Utils.findRequiredView(source, R.id.btnNotifyAccept, "field 'btnNotifyAccept' and method 'onViewClicked'");
    target.btnNotifyAccept = Utils.castView(view, R.id.btnNotifyAccept, "field 'btnNotifyAccept'", LinearLayout.class);
    btnNotifyAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.btnNotifyAcceptTipOne = Utils.findRequiredViewAsType(source, R.id.btnNotifyAcceptTipOne, "field 'btnNotifyAcceptTipOne'", TextView.class);
    target.btnNotifyAcceptTipTwo = Utils.findRequiredViewAsType(source, R.id.btnNotifyAcceptTipTwo, "field 'btnNotifyAcceptTipTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnNotifyReject, "field 'btnNotifyReject' and method 'onViewClicked'");
    target.btnNotifyReject = Utils.castView(view, R.id.btnNotifyReject, "field 'btnNotifyReject'", TextView.class);
    btnNotifyRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // payCheck is display-only; payCheckInfo and the yes and no controls below are the wired ones.
    target.payCheck = Utils.findRequiredViewAsType(source, R.id.payCheck, "field 'payCheck'", TextView.class);
    view = Utils.findRequiredView(source, R.id.payCheckInfo, "field 'payCheckInfo' and method 'onViewClicked'");
    target.payCheckInfo = Utils.castView(view, R.id.payCheckInfo, "field 'payCheckInfo'", TextView.class);
    payCheckInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPayCheckNo, "field 'btnPayCheckNo' and method 'onViewClicked'");
    target.btnPayCheckNo = Utils.castView(view, R.id.btnPayCheckNo, "field 'btnPayCheckNo'", TextView.class);
    btnPayCheckNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPayCheckYes, "field 'btnPayCheckYes' and method 'onViewClicked'");
    target.btnPayCheckYes = Utils.castView(view, R.id.btnPayCheckYes, "field 'btnPayCheckYes'", TextView.class);
    btnPayCheckYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.payCheckLayout = Utils.findRequiredViewAsType(source, R.id.payCheckLayout, "field 'payCheckLayout'", RelativeLayout.class);
    // This view is stored as ifValuableGoodsLayoutView, while the activity field keeps the
    // id-style name if_valuable_goodsLayout. The whole LinearLayout row is the click target.
    view = Utils.findRequiredView(source, R.id.if_valuable_goodsLayout, "field 'if_valuable_goodsLayout' and method 'onViewClicked'");
    target.if_valuable_goodsLayout = Utils.castView(view, R.id.if_valuable_goodsLayout, "field 'if_valuable_goodsLayout'", LinearLayout.class);
    ifValuableGoodsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.if_valuable_goods_tip = Utils.findRequiredViewAsType(source, R.id.if_valuable_goods_tip, "field 'if_valuable_goods_tip'", TextView.class);
    target.safetyNotifyLayout = Utils.findRequiredViewAsType(source, R.id.safetyNotifyLayout, "field 'safetyNotifyLayout'", RelativeLayout.class);
    // btnSafetyNotify is the only wired control of the safety notify block; safetyNotifyLayout
    // just before it is its container.
    view = Utils.findRequiredView(source, R.id.btnSafetyNotify, "field 'btnSafetyNotify' and method 'onViewClicked'");
    target.btnSafetyNotify = Utils.castView(view, R.id.btnSafetyNotify, "field 'btnSafetyNotify'", TextView.class);
    btnSafetyNotifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The zczy block binds a container, an order id text, a driving insurance row and a state text
    // without listeners. zczyRemarks, zczyStateError and btnQrCode are wired.
    target.zczyLayout = Utils.findRequiredViewAsType(source, R.id.zczyLayout, "field 'zczyLayout'", LinearLayout.class);
    target.zczy_order_id = Utils.findRequiredViewAsType(source, R.id.zczy_order_id, "field 'zczy_order_id'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zczyRemarks, "field 'zczyRemarks' and method 'onViewClicked'");
    target.zczyRemarks = Utils.castView(view, R.id.zczyRemarks, "field 'zczyRemarks'", TextView.class);
    zczyRemarksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.zczyDrivingInsuranceStateLayout = Utils.findRequiredViewAsType(source, R.id.zczyDrivingInsuranceStateLayout, "field 'zczyDrivingInsuranceStateLayout'", LinearLayout.class);
    target.zczyDrivingInsuranceState = Utils.findRequiredViewAsType(source, R.id.zczyDrivingInsuranceState, "field 'zczyDrivingInsuranceState'", TextView.class);
    target.zczyState = Utils.findRequiredViewAsType(source, R.id.zczyState, "field 'zczyState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zczyStateError, "field 'zczyStateError' and method 'onViewClicked'");
    target.zczyStateError = Utils.castView(view, R.id.zczyStateError, "field 'zczyStateError'", TextView.class);
    zczyStateErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // btnQrCode is wired like the others. Its click, like every one here, arrives at onViewClicked
    // and nowhere else.
    view = Utils.findRequiredView(source, R.id.btnQrCode, "field 'btnQrCode' and method 'onViewClicked'");
    target.btnQrCode = Utils.castView(view, R.id.btnQrCode, "field 'btnQrCode'", TextView.class);
    btnQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.zczy_receipt_check_state = Utils.findRequiredViewAsType(source, R.id.zczy_receipt_check_state, "field 'zczy_receipt_check_state'", TextView.class);
    // Last wired view. Its binding field zczyReceiptCheckRemarksView is also the last one detached
    // in unbind, and the two lists have to cover the same views.
    view = Utils.findRequiredView(source, R.id.zczy_receipt_check_remarks, "field 'zczy_receipt_check_remarks' and method 'onViewClicked'");
    target.zczy_receipt_check_remarks = Utils.castView(view, R.id.zczy_receipt_check_remarks, "field 'zczy_receipt_check_remarks'", TextView.class);
    zczyReceiptCheckRemarksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Reads target into a local, rejects a repeat call, then clears the instance field before any
   * other work. A second unbind therefore always fails fast, even if this one did not run to the
   * end.
   */
  @Override
  public void unbind() {
    DispatchDetailNewActivity target = this.target;
    // A second call throws IllegalStateException. A caller that might unbind from more than one
    // lifecycle path must drop its Unbinder reference after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here every activity field bound in the constructor is set to null. Activity code that
    // still runs after unbind, such as a delayed callback, gets a NullPointerException if it
    // dereferences one of them without checking.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.servicePhone = null;
    target.upLoadPhoto = null;
    target.headerLayout = null;
    target.operateRecycle = null;
    target.addressRecycle = null;
    target.numberTip = null;
    target.numberId = null;
    target.numberCopy = null;
    target.orderNumberTip = null;
    target.orderNumberId = null;
    target.orderNumberCopy = null;
    target.meterNumberLayout = null;
    target.meterNumber = null;
    target.shipperCompanyName = null;
    // Fields are cleared by the same verbatim names used for assignment, underscores included.
    target.transportation_mode = null;
    target.main_company_name = null;
    target.btnTransportAgreement = null;
    target.btnTransportAgreementDriver = null;
    target.btnTransportNotify = null;
    target.priceTip = null;
    target.price = null;
    target.priceLayout = null;
    target.tonnageTip = null;
    target.tonnage = null;
    target.tonnageLayout = null;
    target.actualTonnageTip = null;
    target.actualTonnage = null;
    target.actualTonnageLayout = null;
    target.confirmTonnageLayout = null;
    target.confirmTonnage = null;
    target.changeTonnageLayout = null;
    target.changeTonnage = null;
    target.predictTotalFreightLayout = null;
    target.predictTotalFreightTip = null;
    target.predictTotalFreight = null;
    target.predictTotalFreightIcon = null;
    target.serviceTotalLayout = null;
    target.serviceTotalTip = null;
    target.serviceTotal = null;
    target.serviceTotalBtn = null;
    target.serviceUnPayLayout = null;
    target.serviceUnPayTip = null;
    target.serviceUnPay = null;
    target.serviceUnPayBtn = null;
    target.oliCardTipLayout = null;
    target.oliCardTip = null;
    target.unBindBenefitTip = null;
    target.oliCardUseTip = null;
    target.oliCardUseTipTwo = null;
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
    target.ownerHelp = null;
    target.ownerConfirmTip = null;
    target.state = null;
    target.btnEvaluate = null;
    target.btnAdvance = null;
    target.btnConfirmReceipt = null;
    target.btnConfirmReceiptTip = null;
    target.btnGoodsConfirm = null;
    target.btnGoodsConfirmTip = null;
    target.settlementTonnageLayout = null;
    target.settlementTonnage = null;
    target.dealPriceLayout = null;
    target.dealPrice = null;
    target.changePriceLayout = null;
    target.changePrice = null;
    target.oobPriceLayout = null;
    target.oobPriceTv = null;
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
    target.operateRecordLatestMore = null;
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
    target.tvUploadOtherPic = null;
    target.showCallLayout = null;
    target.titleBase = null;
    target.titleOrder = null;
    target.titleFreight = null;
    target.titleDriver = null;
    target.seeDriverBenefit = null;
    target.otherFreightLayout = null;
    target.titleOtherFreight = null;
    target.finalAddressLayout = null;
    target.finalAddressTip = null;
    target.finalAddress = null;
    target.otherOobPriceLayout = null;
    target.otherOobPriceTip = null;
    target.otherOobPrice = null;
    target.signTitle = null;
    target.signStyleCancel = null;
    target.signStylePhone = null;
    target.signStyleCode = null;
    target.signStyleGetCode = null;
    target.signStyleCutDown = null;
    target.signStyleToggle = null;
    target.signStyleConfirm = null;
    target.signStyleLayout = null;
    target.ivLock = null;
    target.llProfit = null;
    target.tvProfit = null;
    target.tvChangeTonnage = null;
    target.remarkPicTip = null;
    target.rcRemarkPic = null;
    target.remarkPicLayout = null;
    target.photoTypeTitle = null;
    target.photoTypeClose = null;
    target.btnRadioWaterMark = null;
    target.WaterMarkImage = null;
    target.radioWaterMarkLayout = null;
    target.btnRadioSaleOrder = null;
    target.saleOrderImage = null;
    target.radioSaleOrderLayout = null;
    target.btnRadioSaleOrderOneLayout = null;
    target.btnRadioSaleOrderOne = null;
    target.btnRadioWaterMarkOne = null;
    target.btnPhotoTypeConfirm = null;
    target.photoTypeLayout = null;
    target.prepaidStateTip = null;
    target.prepaidState = null;
    target.prepaidStateLayout = null;
    target.prepaidMoneyTip = null;
    target.prepaidMoney = null;
    target.prepaidMoneyLayout = null;
    target.startPortTip = null;
    target.startPort = null;
    target.startPortLayout = null;
    target.startPortShipTip = null;
    target.startPortShip = null;
    target.startPortShipLayout = null;
    target.startPortContractTip = null;
    target.startPortContract = null;
    target.startPortContractLayout = null;
    target.endPortTip = null;
    target.endPort = null;
    target.endPortLayout = null;
    target.endPortCarTip = null;
    target.endPortCar = null;
    target.endPortCarLayout = null;
    target.endPortContractTip = null;
    target.endPortContract = null;
    target.endPortContractLayout = null;
    target.zczyOrderTip = null;
    target.showTransportNotifyLayout = null;
    target.btnNotifyAccept = null;
    target.btnNotifyAcceptTipOne = null;
    target.btnNotifyAcceptTipTwo = null;
    target.btnNotifyReject = null;
    target.payCheck = null;
    target.payCheckInfo = null;
    target.btnPayCheckNo = null;
    target.btnPayCheckYes = null;
    target.payCheckLayout = null;
    target.if_valuable_goodsLayout = null;
    target.if_valuable_goods_tip = null;
    target.safetyNotifyLayout = null;
    target.btnSafetyNotify = null;
    target.zczyLayout = null;
    target.zczy_order_id = null;
    target.zczyRemarks = null;
    target.zczyDrivingInsuranceStateLayout = null;
    target.zczyDrivingInsuranceState = null;
    target.zczyState = null;
    target.zczyStateError = null;
    target.btnQrCode = null;
    target.zczy_receipt_check_state = null;
    target.zczy_receipt_check_remarks = null;

    // Listeners are removed using the binding's own view references, because the activity fields
    // are already null at this point. Each anonymous listener captured the final target, so
    // detaching it breaks the chain from view to listener to activity.
    servicePhoneView.setOnClickListener(null);
    // After detaching, the binding also drops its own reference, so the view no longer depends on
    // this binding object being released.
    servicePhoneView = null;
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
    btnTransportAgreementDriverView.setOnClickListener(null);
    btnTransportAgreementDriverView = null;
    btnTransportNotifyView.setOnClickListener(null);
    btnTransportNotifyView = null;
    predictTotalFreightLayoutView.setOnClickListener(null);
    predictTotalFreightLayoutView = null;
    serviceTotalBtnView.setOnClickListener(null);
    serviceTotalBtnView = null;
    serviceUnPayBtnView.setOnClickListener(null);
    serviceUnPayBtnView = null;
    unBindBenefitTipView.setOnClickListener(null);
    unBindBenefitTipView = null;
    oliCardUseTipView.setOnClickListener(null);
    oliCardUseTipView = null;
    oliCardUseTipTwoView.setOnClickListener(null);
    oliCardUseTipTwoView = null;
    electronicPolicyView.setOnClickListener(null);
    electronicPolicyView = null;
    ownerView.setOnClickListener(null);
    ownerView = null;
    ownerHelpView.setOnClickListener(null);
    ownerHelpView = null;
    ownerConfirmTipView.setOnClickListener(null);
    ownerConfirmTipView = null;
    btnEvaluateView.setOnClickListener(null);
    btnEvaluateView = null;
    btnAdvanceView.setOnClickListener(null);
    btnAdvanceView = null;
    btnConfirmReceiptView.setOnClickListener(null);
    btnConfirmReceiptView = null;
    btnGoodsConfirmView.setOnClickListener(null);
    btnGoodsConfirmView = null;
    // The detach and clear pairs follow the same order as the constructor wired the views, which
    // makes a missing pair easy to spot when comparing the two.
    goBackHomeView.setOnClickListener(null);
    goBackHomeView = null;
    btnAssignModifyView.setOnClickListener(null);
    btnAssignModifyView = null;
    btnTransportView.setOnClickListener(null);
    btnTransportView = null;
    btnTransportConfirmView.setOnClickListener(null);
    btnTransportConfirmView = null;
    operateRecordLatestView.setOnClickListener(null);
    operateRecordLatestView = null;
    operateRecordLatestMoreView.setOnClickListener(null);
    operateRecordLatestMoreView = null;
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
    tvUploadOtherPicView.setOnClickListener(null);
    tvUploadOtherPicView = null;
    seeDriverBenefitView.setOnClickListener(null);
    seeDriverBenefitView = null;
    signStyleCancelView.setOnClickListener(null);
    signStyleCancelView = null;
    signStyleGetCodeView.setOnClickListener(null);
    signStyleGetCodeView = null;
    signStyleConfirmView.setOnClickListener(null);
    signStyleConfirmView = null;
    tvProfitView.setOnClickListener(null);
    tvProfitView = null;
    tvChangeTonnageView.setOnClickListener(null);
    tvChangeTonnageView = null;
    photoTypeCloseView.setOnClickListener(null);
    photoTypeCloseView = null;
    // The radio-style choices are detached one by one like the rest. Any selection state kept in
    // the activity is not reset here.
    btnRadioWaterMarkView.setOnClickListener(null);
    btnRadioWaterMarkView = null;
    btnRadioSaleOrderView.setOnClickListener(null);
    btnRadioSaleOrderView = null;
    btnRadioSaleOrderOneView.setOnClickListener(null);
    btnRadioSaleOrderOneView = null;
    btnRadioWaterMarkOneView.setOnClickListener(null);
    btnRadioWaterMarkOneView = null;
    btnPhotoTypeConfirmView.setOnClickListener(null);
    btnPhotoTypeConfirmView = null;
    btnNotifyAcceptView.setOnClickListener(null);
    btnNotifyAcceptView = null;
    btnNotifyRejectView.setOnClickListener(null);
    btnNotifyRejectView = null;
    payCheckInfoView.setOnClickListener(null);
    payCheckInfoView = null;
    btnPayCheckNoView.setOnClickListener(null);
    btnPayCheckNoView = null;
    btnPayCheckYesView.setOnClickListener(null);
    btnPayCheckYesView = null;
    ifValuableGoodsLayoutView.setOnClickListener(null);
    ifValuableGoodsLayoutView = null;
    btnSafetyNotifyView.setOnClickListener(null);
    btnSafetyNotifyView = null;
    zczyRemarksView.setOnClickListener(null);
    zczyRemarksView = null;
    zczyStateErrorView.setOnClickListener(null);
    zczyStateErrorView = null;
    btnQrCodeView.setOnClickListener(null);
    btnQrCodeView = null;
    // Final pair. A view wired in the constructor but missing from this list would keep its
    // listener and, through it, the activity.
    zczyReceiptCheckRemarksView.setOnClickListener(null);
    zczyReceiptCheckRemarksView = null;
  }
}
