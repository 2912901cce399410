/*
 * Binds the views of a detail screen's layout into fields of HistoryDispatchDetailActivity and
 * sends clicks from twenty-two of them to the activity's single onViewClicked method. The
 * two-argument constructor does every lookup against one root view. It assigns each required view
 * to the matching activity field and, for clickable ones, also keeps the raw View in a field of
 * this binding so its listener can be removed later. unbind undoes this once, nulling every
 * activity field and detaching every listener, after which the binding cannot be used again. The
 * activity's layout must already be inflated when the binding is created, because every lookup is
 * required.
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
 * Implements ButterKnife's Unbinder so the owner can keep this object after binding and call
 * unbind when its views go away. Because it writes the activity's fields and calls onViewClicked
 * directly from this package, those members need at least package access.
 */
public class HistoryDispatchDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound, which also serves as the bound flag: unbind sets it to null and
     * refuses to run once it is null.
     */
    private HistoryDispatchDetailActivity target;

    /**
     * Raw references to the clickable views, one per view wired to onViewClicked, kept only so
     * unbind can clear their listeners. The constructor's shared local variable is overwritten at
     * each lookup, so it cannot serve that purpose.
     */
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

    /**
     * Binds against the activity's whole window by using its decor view as the search root, which
     * also covers the toolbar. This must run after the content view is set; otherwise the required
     * lookups find nothing and the constructor throws.
     */
    public HistoryDispatchDetailActivity_ViewBinding(HistoryDispatchDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Does the actual binding against any root view that contains the layout's ids, in a fixed
     * order. A missing id or a view of the wrong class throws IllegalStateException at that point.
     * Fields bound earlier in the sequence stay set and later ones stay untouched, and no binding
     * object is returned that could unbind them.
     */
    public HistoryDispatchDetailActivity_ViewBinding(final HistoryDispatchDetailActivity target, View source) {
        // Stored before any lookup so the anonymous listeners below and unbind act on the same
        // activity.
        this.target = target;

        // Plain fields are found and cast in one step; the quoted string is only the description
        // used in the exception message when the id is missing or has the wrong type.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Reused for every clickable view: each one is found as a plain View, cast separately for
        // the activity's field, and saved to its own binding field before the next lookup replaces
        // it.
        View view;
        // The description names both the field and the method, so a missing view also reports that
        // the click handler could not be bound.
        view = Utils.findRequiredView(source, R.id.servicePhone, "field 'servicePhone' and method 'onViewClicked'");
        // castView checks the found view against TextView and throws with the field description on
        // a mismatch, even though the listener set below would accept any View.
        target.servicePhone = Utils.castView(view, R.id.servicePhone, "field 'servicePhone'", TextView.class);
        servicePhoneView = view;
        // DebouncingOnClickListener forwards to doClick only when ButterKnife's shared debounce
        // lets the click through. A rapid double tap on this or any other debounced view therefore
        // gives one onViewClicked call, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view calls this same method and passes itself, so onViewClicked
                // can only tell them apart from the View it receives, for example by its id. A new
                // clickable view needs its own handling there.
                target.onViewClicked(v);
            }
        });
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
        // Non-clickable views are only assigned. They get no listener and no binding field, so
        // unbind has nothing to do for them except null the activity field.
        target.headerLayout = Utils.findRequiredViewAsType(source, R.id.headerLayout, "field 'headerLayout'", RelativeLayout.class);
        // operateRecycle and addressRecycle are separate RecyclerViews. The fields hold only the
        // view instances; adapters and layout managers are left to the activity.
        target.operateRecycle = Utils.findRequiredViewAsType(source, R.id.operate_recycle, "field 'operateRecycle'", RecyclerView.class);
        target.addressRecycle = Utils.findRequiredViewAsType(source, R.id.address_recycle, "field 'addressRecycle'", RecyclerView.class);
        target.numberTip = Utils.findRequiredViewAsType(source, R.id.number_tip, "field 'numberTip'", TextView.class);
        target.numberId = Utils.findRequiredViewAsType(source, R.id.numberId, "field 'numberId'", TextView.class);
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
        // orderNumberId is clickable itself, separately from orderNumberCopy, so a tap on either
        // one reaches onViewClicked, each passing its own View.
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
        // Each detail row is bound as separate pieces: a tip label, a value view and, for most
        // rows, a LinearLayout wrapper. This lets the activity hide a whole row or change only its
        // value.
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
        // The freight row is bound as a LinearLayout and is clickable as a whole. A tap on its
        // tip, value or icon reaches onViewClicked with the layout itself as v, unless a child
        // consumes the touch.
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
        // predictTotalFreightIcon is checked against ImageView. Changing that widget's class in
        // the layout means changing the activity field's type too, or binding throws.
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
        // The scroll container is checked against androidx NestedScrollView, so the activity
        // field's declared type must accept that class.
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
        // footerLayout sits among the footer buttons in lookup order. That order only decides
        // which failure is reported first when several ids are missing.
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
        // showTransportLayout, showAddressLayout and showCallLayout are bound as RelativeLayouts
        // without listeners. Only the close, confirm and cancel controls bound near each of them
        // receive clicks.
        target.showTransportLayout = Utils.findRequiredViewAsType(source, R.id.showTransportLayout, "field 'showTransportLayout'", RelativeLayout.class);
        target.operateTitle = Utils.findRequiredViewAsType(source, R.id.operateTitle, "field 'operateTitle'", TextView.class);
        target.operateContent = Utils.findRequiredViewAsType(source, R.id.operateContent, "field 'operateContent'", TextView.class);
        target.operateRecordLatest = Utils.findRequiredViewAsType(source, R.id.operateRecordLatest, "field 'operateRecordLatest'", TextView.class);
        // operateRecordDetail is a LinearLayout, so, like the freight row, the whole container is
        // the click target.
        view = Utils.findRequiredView(source, R.id.operateRecordDetail, "field 'operateRecordDetail' and method 'onViewClicked'");
        target.operateRecordDetail = Utils.castView(view, R.id.operateRecordDetail, "field 'operateRecordDetail'", LinearLayout.class);
        operateRecordDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // addressClose and callClose are ImageViews, unlike the TextView buttons, so their
        // activity fields must be typed ImageView or a supertype.
        view = Utils.findRequiredView(source, R.id.address_close, "field 'addressClose' and method 'onViewClicked'");
        target.addressClose = Utils.castView(view, R.id.address_close, "field 'addressClose'", ImageView.class);
        addressCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // selectAddressRecycle is a third RecyclerView and, like the other two, is only assigned
        // here.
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
        view = Utils.findRequiredView(source, R.id.call_close, "field 'callClose' and method 'onViewClicked'");
        target.callClose = Utils.castView(view, R.id.call_close, "field 'callClose'", ImageView.class);
        callCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The call views' name and phone values and their tip labels are plain TextViews. Only the
        // close, confirm and cancel controls bound next to them are click targets.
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
        // Last lookup. The constructor returns only after it succeeds, so a constructed binding
        // has every field and listener set.
        target.showCallLayout = Utils.findRequiredViewAsType(source, R.id.showCallLayout, "field 'showCallLayout'", RelativeLayout.class);
    }

    /**
     * Releases the bindings exactly once. It reads and clears the target before touching anything,
     * so a repeated call fails fast instead of dereferencing cleared fields.
     */
    @Override
    public void unbind() {
        HistoryDispatchDetailActivity target = this.target;
        // A second call throws IllegalStateException here rather than silently doing nothing,
        // which exposes a double teardown in the caller.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the binding drops its own hold on the activity; the local copy is still
        // used below to null the fields.
        this.target = null;

        // Nulling the activity's fields lets the view tree be collected while the activity object
        // lives on. Any later use of these fields then fails with a NullPointerException instead
        // of touching detached views.
        target.toolbarTitle = null;
        target.toolbar = null;
        target.servicePhone = null;
        target.revokeDispatch = null;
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

        // Each listener captures the activity, so removing it from its view breaks the
        // view-to-activity reference. These fields are non-null here because the constructor sets
        // all of them or throws before a binding exists.
        servicePhoneView.setOnClickListener(null);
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
        // Last listener cleared. After this the binding holds no references and cannot bind again,
        // so a new layout needs a new binding instance.
        btnCallCancelView.setOnClickListener(null);
        btnCallCancelView = null;
    }
}
