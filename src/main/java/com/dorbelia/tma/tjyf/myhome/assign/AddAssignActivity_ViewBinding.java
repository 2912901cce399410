/*
 * Binds the views of the assign screen's layout to fields of an AddAssignActivity and routes their
 * clicks to that activity. The constructor looks up each view by resource id under a root view and
 * stores it in the activity. Every clickable view also gets a listener that forwards to the
 * activity's single onViewClicked handler, and this binding keeps its own reference to each of
 * those views. unbind must be called only once, after construction. It clears the activity's
 * fields, detaches every listener and drops the binding's references, so the activity is no longer
 * reachable through these views.
 */
package com.dorbelia.tma.tjyf.myhome.assign;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.common.view.ClearEditText;
import com.dorbelia.tma.tjyf.R;

/**
 * Holds the activity being bound plus one reference per clickable view. The activity exposes no
 * listener fields of its own, so these references are the only way unbind can reach and detach the
 * 26 click listeners installed by the constructor.
 */
public class AddAssignActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. A null value marks the binding as already
     * released, which is how unbind detects a second call.
     */
    private AddAssignActivity target;

    /**
     * Each of these 26 fields holds the same View object that got a click listener in the
     * constructor. 24 of them mirror a field on the activity. The two pay-check button fields hold
     * the only reference kept anywhere here.
     */
    private View carView;
    private View btnCarRiskTipView;
    private View btnCarAbnormalTipView;
    private View btnAddCarDriverView;
    private View driverView;
    private View btnDriverRiskTipView;
    private View btnDriverAbnormalTipView;
    private View insuranceCheckView;
    private View insuranceInstructionsOneView;
    private View insuranceInstructionsView;
    private View insuranceYesView;
    private View insuranceNoView;
    private View deductibleConditionsTipView;
    private View transportCheckView;
    private View transportAgreementView;
    private View btnAssignView;
    private View btnBeforeAssignView;
    private View couponLayoutView;
    private View ivCloseCouponView;
    private View btnBuyView;
    private View payCheckView;
    private View payCheckInfoView;
    private View oliCardYesView;
    private View oliCardNoView;
    /**
     * No activity field matches this view or btnPayCheckYesView below. They exist only so their
     * listeners can be removed in unbind.
     */
    private View btnPayCheckNoView;
    private View btnPayCheckYesView;

    /**
     * Uses the window's decor view as the search root, so ids are found anywhere in the content
     * the activity has set. The activity's layout must already be set before this runs; otherwise
     * the first required lookup finds nothing and throws.
     */
    public AddAssignActivity_ViewBinding(AddAssignActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Looks up views under source in a fixed order and assigns each to the activity as it goes. If
     * a required id is missing or has a different view type, Butter Knife's Utils throws at that
     * point. Fields and listeners set before the failure stay in place and nothing is rolled back.
     */
    public AddAssignActivity_ViewBinding(final AddAssignActivity target, View source) {
        this.target = target;

        // Reused scratch variable for each clickable view: it is looked up once, then cast into
        // the activity field, kept in a binding field and given a listener.
        View view;
        // Finds the view by id under source and casts it to the given class in one step. The
        // quoted text only names the field in the error message thrown when the view is missing or
        // of the wrong type.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.beforeHandTip = Utils.findRequiredViewAsType(source, R.id.before_hand_tip, "field 'beforeHandTip'", TextView.class);
        target.canTonnage = Utils.findRequiredViewAsType(source, R.id.canTonnage, "field 'canTonnage'", SuperTextView.class);
        target.carCountTip = Utils.findRequiredViewAsType(source, R.id.car_count_tip, "field 'carCountTip'", SuperTextView.class);
        target.carCount = Utils.findRequiredViewAsType(source, R.id.car_count, "field 'carCount'", EditText.class);
        target.carCountLayout = Utils.findRequiredViewAsType(source, R.id.car_count_layout, "field 'carCountLayout'", RelativeLayout.class);
        target.tonnageTip = Utils.findRequiredViewAsType(source, R.id.tonnageTip, "field 'tonnageTip'", SuperTextView.class);
        target.tonnage = Utils.findRequiredViewAsType(source, R.id.tonnage, "field 'tonnage'", EditText.class);
        target.tonnageLayout = Utils.findRequiredViewAsType(source, R.id.tonnage_layout, "field 'tonnageLayout'", RelativeLayout.class);
        // Clickable views take three steps instead of one. findRequiredView fetches the plain
        // View, castView checks and converts it for the typed activity field, and the plain
        // reference is stored so unbind can clear the listener later.
        view = Utils.findRequiredView(source, R.id.car, "field 'car' and method 'onViewClicked'");
        target.car = Utils.castView(view, R.id.car, "field 'car'", SuperTextView.class);
        carView = view;
        // Butter Knife's debouncing listener calls doClick only when it is not still handling an
        // earlier click, so a fast double tap does not run the handler twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All clickable views share this one activity method and pass themselves as v. The
                // activity tells the sources apart, for example by comparing v.getId() with
                // R.id.car or R.id.btnAssign.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnCarRiskTip, "field 'btnCarRiskTip' and method 'onViewClicked'");
        target.btnCarRiskTip = Utils.castView(view, R.id.btnCarRiskTip, "field 'btnCarRiskTip'", TextView.class);
        btnCarRiskTipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnCarAbnormalTip, "field 'btnCarAbnormalTip' and method 'onViewClicked'");
        target.btnCarAbnormalTip = Utils.castView(view, R.id.btnCarAbnormalTip, "field 'btnCarAbnormalTip'", TextView.class);
        btnCarAbnormalTipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound for display only: no listener, so this layout and any other view bound with
        // findRequiredViewAsType has no binding field and nothing to detach in unbind.
        target.addCarDriverTipLayout = Utils.findRequiredViewAsType(source, R.id.addCarDriverTipLayout, "field 'addCarDriverTipLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btnAddCarDriver, "field 'btnAddCarDriver' and method 'onViewClicked'");
        target.btnAddCarDriver = Utils.castView(view, R.id.btnAddCarDriver, "field 'btnAddCarDriver'", TextView.class);
        btnAddCarDriverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.carLayout = Utils.findRequiredViewAsType(source, R.id.carLayout, "field 'carLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.driver, "field 'driver' and method 'onViewClicked'");
        target.driver = Utils.castView(view, R.id.driver, "field 'driver'", SuperTextView.class);
        driverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.driverLayout = Utils.findRequiredViewAsType(source, R.id.driverLayout, "field 'driverLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btnDriverRiskTip, "field 'btnDriverRiskTip' and method 'onViewClicked'");
        target.btnDriverRiskTip = Utils.castView(view, R.id.btnDriverRiskTip, "field 'btnDriverRiskTip'", TextView.class);
        btnDriverRiskTipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnDriverAbnormalTip, "field 'btnDriverAbnormalTip' and method 'onViewClicked'");
        target.btnDriverAbnormalTip = Utils.castView(view, R.id.btnDriverAbnormalTip, "field 'btnDriverAbnormalTip'", TextView.class);
        btnDriverAbnormalTipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.phoneTip = Utils.findRequiredViewAsType(source, R.id.phoneTip, "field 'phoneTip'", SuperTextView.class);
        // The layout must declare this id as a ClearEditText or a subclass of it. A plain EditText
        // there makes the type check fail and the constructor throw.
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ClearEditText.class);
        target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phone_layout, "field 'phoneLayout'", RelativeLayout.class);
        // Container fields like this one are plain references. Showing or hiding the insurance
        // section is left to the activity's own code.
        target.insuranceTempLayout = Utils.findRequiredViewAsType(source, R.id.insuranceTempLayout, "field 'insuranceTempLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.insuranceCheck, "field 'insuranceCheck' and method 'onViewClicked'");
        target.insuranceCheck = Utils.castView(view, R.id.insuranceCheck, "field 'insuranceCheck'", TextView.class);
        insuranceCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.insuranceInstructionsOne, "field 'insuranceInstructionsOne' and method 'onViewClicked'");
        target.insuranceInstructionsOne = Utils.castView(view, R.id.insuranceInstructionsOne, "field 'insuranceInstructionsOne'", TextView.class);
        insuranceInstructionsOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.insuranceLayout = Utils.findRequiredViewAsType(source, R.id.insuranceLayout, "field 'insuranceLayout'", LinearLayout.class);
        target.insuranceAgreement = Utils.findRequiredViewAsType(source, R.id.insuranceAgreement, "field 'insuranceAgreement'", TextView.class);
        view = Utils.findRequiredView(source, R.id.insuranceInstructions, "field 'insuranceInstructions' and method 'onViewClicked'");
        target.insuranceInstructions = Utils.castView(view, R.id.insuranceInstructions, "field 'insuranceInstructions'", TextView.class);
        insuranceInstructionsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.insuranceYes, "field 'insuranceYes' and method 'onViewClicked'");
        target.insuranceYes = Utils.castView(view, R.id.insuranceYes, "field 'insuranceYes'", TextView.class);
        insuranceYesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.insuranceNo, "field 'insuranceNo' and method 'onViewClicked'");
        target.insuranceNo = Utils.castView(view, R.id.insuranceNo, "field 'insuranceNo'", TextView.class);
        insuranceNoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.deductibleConditionsTip, "field 'deductibleConditionsTip' and method 'onViewClicked'");
        target.deductibleConditionsTip = Utils.castView(view, R.id.deductibleConditionsTip, "field 'deductibleConditionsTip'", TextView.class);
        deductibleConditionsTipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.insuranceTip = Utils.findRequiredViewAsType(source, R.id.insuranceTip, "field 'insuranceTip'", TextView.class);
        target.transportLayout = Utils.findRequiredViewAsType(source, R.id.transportLayout, "field 'transportLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.transportCheck, "field 'transportCheck' and method 'onViewClicked'");
        // Unlike most clickable views here, this check control is an ImageView. A layout change to
        // another view type has to be matched by the activity field's type and this class.
        target.transportCheck = Utils.castView(view, R.id.transportCheck, "field 'transportCheck'", ImageView.class);
        transportCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.transportAgreement, "field 'transportAgreement' and method 'onViewClicked'");
        target.transportAgreement = Utils.castView(view, R.id.transportAgreement, "field 'transportAgreement'", TextView.class);
        transportAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.serviceFeeTip = Utils.findRequiredViewAsType(source, R.id.serviceFeeTip, "field 'serviceFeeTip'", TextView.class);
        target.carEarlyWarning = Utils.findRequiredViewAsType(source, R.id.car_early_warning, "field 'carEarlyWarning'", TextView.class);
        target.driverEarlyWarning = Utils.findRequiredViewAsType(source, R.id.driver_early_warning, "field 'driverEarlyWarning'", TextView.class);
        target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnAssign, "field 'btnAssign' and method 'onViewClicked'");
        target.btnAssign = Utils.castView(view, R.id.btnAssign, "field 'btnAssign'", TextView.class);
        btnAssignView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnBeforeAssign, "field 'btnBeforeAssign' and method 'onViewClicked'");
        target.btnBeforeAssign = Utils.castView(view, R.id.btnBeforeAssign, "field 'btnBeforeAssign'", TextView.class);
        btnBeforeAssignView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.footerLayout = Utils.findRequiredViewAsType(source, R.id.footerLayout, "field 'footerLayout'", LinearLayout.class);
        target.couponMoney = Utils.findRequiredViewAsType(source, R.id.couponMoney, "field 'couponMoney'", TextView.class);
        target.couponValidDate = Utils.findRequiredViewAsType(source, R.id.couponValidDate, "field 'couponValidDate'", TextView.class);
        target.couponTip = Utils.findRequiredViewAsType(source, R.id.couponTip, "field 'couponTip'", TextView.class);
        // The whole coupon container is the click target, so taps anywhere inside it, including on
        // couponMoney or couponTip, reach onViewClicked with this layout as v unless a child
        // consumes the click.
        view = Utils.findRequiredView(source, R.id.couponLayout, "field 'couponLayout' and method 'onViewClicked'");
        target.couponLayout = Utils.castView(view, R.id.couponLayout, "field 'couponLayout'", LinearLayout.class);
        couponLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.transportTip = Utils.findRequiredViewAsType(source, R.id.transport_tip, "field 'transportTip'", TextView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        // The id uses underscores while the field is camel case. Renaming either the resource id
        // or the activity field requires updating this lookup and the matching line in unbind.
        view = Utils.findRequiredView(source, R.id.iv_close_coupon, "field 'ivCloseCoupon' and method 'onViewClicked'");
        target.ivCloseCoupon = Utils.castView(view, R.id.iv_close_coupon, "field 'ivCloseCoupon'", ImageView.class);
        ivCloseCouponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.couponRadio = Utils.findRequiredViewAsType(source, R.id.couponRadio, "field 'couponRadio'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onViewClicked'");
        target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", TextView.class);
        btnBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlCoupon = Utils.findRequiredViewAsType(source, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
        target.logisticsFeeTip = Utils.findRequiredViewAsType(source, R.id.logistics_fee_tip, "field 'logisticsFeeTip'", TextView.class);
        // Fee input is bound as an EditText. Reading and parsing its text is left to the activity.
        // This binding only supplies the reference.
        target.logisticsFee = Utils.findRequiredViewAsType(source, R.id.logistics_fee, "field 'logisticsFee'", EditText.class);
        target.logisticsFeeUnit = Utils.findRequiredViewAsType(source, R.id.logistics_fee_unit, "field 'logisticsFeeUnit'", TextView.class);
        target.logisticsFeeLayout = Utils.findRequiredViewAsType(source, R.id.logistics_fee_layout, "field 'logisticsFeeLayout'", LinearLayout.class);
        target.logisticsFeeNoTip = Utils.findRequiredViewAsType(source, R.id.logistics_fee_no_tip, "field 'logisticsFeeNoTip'", TextView.class);
        target.logisticsFeeNo = Utils.findRequiredViewAsType(source, R.id.logistics_fee_no, "field 'logisticsFeeNo'", TextView.class);
        target.logisticsFeePoint = Utils.findRequiredViewAsType(source, R.id.logistics_fee_point, "field 'logisticsFeePoint'", TextView.class);
        target.logisticsFeeNoLayout = Utils.findRequiredViewAsType(source, R.id.logistics_fee_no_layout, "field 'logisticsFeeNoLayout'", LinearLayout.class);
        target.payCheckLayout = Utils.findRequiredViewAsType(source, R.id.payCheckLayout, "field 'payCheckLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.payCheck, "field 'payCheck' and method 'onViewClicked'");
        target.payCheck = Utils.castView(view, R.id.payCheck, "field 'payCheck'", TextView.class);
        payCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.payCheckInfo, "field 'payCheckInfo' and method 'onViewClicked'");
        target.payCheckInfo = Utils.castView(view, R.id.payCheckInfo, "field 'payCheckInfo'", TextView.class);
        payCheckInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.oliCardLayout = Utils.findRequiredViewAsType(source, R.id.oliCardLayout, "field 'oliCardLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.oliCardYes, "field 'oliCardYes' and method 'onViewClicked'");
        target.oliCardYes = Utils.castView(view, R.id.oliCardYes, "field 'oliCardYes'", TextView.class);
        oliCardYesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.oliCardNo, "field 'oliCardNo' and method 'onViewClicked'");
        target.oliCardNo = Utils.castView(view, R.id.oliCardNo, "field 'oliCardNo'", TextView.class);
        oliCardNoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The description names only the method because no activity field receives this view. It
        // is still required, so a layout without this id makes the constructor throw.
        view = Utils.findRequiredView(source, R.id.btnPayCheckNo, "method 'onViewClicked'");
        btnPayCheckNoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Like the button above, this view reaches the activity only as the v argument of
        // onViewClicked, so its id is the activity's only way to recognise it.
        view = Utils.findRequiredView(source, R.id.btnPayCheckYes, "method 'onViewClicked'");
        btnPayCheckYesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the target to a local so the field can be nulled first while the fields below are
        // still cleared through the local.
        AddAssignActivity target = this.target;
        // A second unbind finds target already null and throws IllegalStateException instead of
        // running the clearing code again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this before anything else means that if a later step throws, a repeat call
        // still fails fast here instead of rerunning part of the cleanup.
        this.target = null;

        // Sets all 67 bound activity fields to null so the activity no longer holds the views
        // after unbind. Code in the activity that reads these fields afterwards gets null.
        target.toolbarTitle = null;
        target.toolbar = null;
        target.beforeHandTip = null;
        target.canTonnage = null;
        target.carCountTip = null;
        target.carCount = null;
        target.carCountLayout = null;
        target.tonnageTip = null;
        target.tonnage = null;
        target.tonnageLayout = null;
        target.car = null;
        target.btnCarRiskTip = null;
        target.btnCarAbnormalTip = null;
        target.addCarDriverTipLayout = null;
        target.btnAddCarDriver = null;
        target.carLayout = null;
        target.driver = null;
        target.driverLayout = null;
        target.btnDriverRiskTip = null;
        target.btnDriverAbnormalTip = null;
        target.phoneTip = null;
        target.phone = null;
        target.phoneLayout = null;
        target.insuranceTempLayout = null;
        target.insuranceCheck = null;
        target.insuranceInstructionsOne = null;
        target.insuranceLayout = null;
        target.insuranceAgreement = null;
        target.insuranceInstructions = null;
        target.insuranceYes = null;
        target.insuranceNo = null;
        target.deductibleConditionsTip = null;
        target.insuranceTip = null;
        target.transportLayout = null;
        target.transportCheck = null;
        target.transportAgreement = null;
        target.serviceFeeTip = null;
        target.carEarlyWarning = null;
        target.driverEarlyWarning = null;
        target.remark = null;
        target.btnAssign = null;
        target.btnBeforeAssign = null;
        target.footerLayout = null;
        target.couponMoney = null;
        target.couponValidDate = null;
        target.couponTip = null;
        target.couponLayout = null;
        target.transportTip = null;
        target.tvTip = null;
        target.ivCloseCoupon = null;
        target.couponRadio = null;
        target.btnBuy = null;
        target.rlCoupon = null;
        target.logisticsFeeTip = null;
        target.logisticsFee = null;
        target.logisticsFeeUnit = null;
        target.logisticsFeeLayout = null;
        target.logisticsFeeNoTip = null;
        target.logisticsFeeNo = null;
        target.logisticsFeePoint = null;
        target.logisticsFeeNoLayout = null;
        target.payCheckLayout = null;
        target.payCheck = null;
        target.payCheckInfo = null;
        target.oliCardLayout = null;
        target.oliCardYes = null;
        target.oliCardNo = null;

        // Each listener was an anonymous class holding the captured target, so removing it from
        // the view releases the view's hold on the activity. Nulling the binding's field then
        // releases the binding's hold on the view.
        carView.setOnClickListener(null);
        carView = null;
        btnCarRiskTipView.setOnClickListener(null);
        btnCarRiskTipView = null;
        btnCarAbnormalTipView.setOnClickListener(null);
        btnCarAbnormalTipView = null;
        btnAddCarDriverView.setOnClickListener(null);
        btnAddCarDriverView = null;
        driverView.setOnClickListener(null);
        driverView = null;
        btnDriverRiskTipView.setOnClickListener(null);
        btnDriverRiskTipView = null;
        btnDriverAbnormalTipView.setOnClickListener(null);
        btnDriverAbnormalTipView = null;
        insuranceCheckView.setOnClickListener(null);
        insuranceCheckView = null;
        insuranceInstructionsOneView.setOnClickListener(null);
        insuranceInstructionsOneView = null;
        insuranceInstructionsView.setOnClickListener(null);
        insuranceInstructionsView = null;
        insuranceYesView.setOnClickListener(null);
        insuranceYesView = null;
        insuranceNoView.setOnClickListener(null);
        insuranceNoView = null;
        deductibleConditionsTipView.setOnClickListener(null);
        deductibleConditionsTipView = null;
        transportCheckView.setOnClickListener(null);
        transportCheckView = null;
        transportAgreementView.setOnClickListener(null);
        transportAgreementView = null;
        btnAssignView.setOnClickListener(null);
        btnAssignView = null;
        btnBeforeAssignView.setOnClickListener(null);
        btnBeforeAssignView = null;
        couponLayoutView.setOnClickListener(null);
        couponLayoutView = null;
        ivCloseCouponView.setOnClickListener(null);
        ivCloseCouponView = null;
        btnBuyView.setOnClickListener(null);
        btnBuyView = null;
        payCheckView.setOnClickListener(null);
        payCheckView = null;
        payCheckInfoView.setOnClickListener(null);
        payCheckInfoView = null;
        oliCardYesView.setOnClickListener(null);
        oliCardYesView = null;
        oliCardNoView.setOnClickListener(null);
        oliCardNoView = null;
        // These two pay-check buttons are cleared only here because no activity field pointed at
        // them, so they were skipped in the field clearing above.
        btnPayCheckNoView.setOnClickListener(null);
        btnPayCheckNoView = null;
        btnPayCheckYesView.setOnClickListener(null);
        btnPayCheckYesView = null;
    }
}
