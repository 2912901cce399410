/*
 * Binds the order detail activity's views to its fields, wires its clickable views to one shared
 * click handler, and undoes both on unbind. The constructor looks up each view by resource id
 * under a root view, casts it to the field's declared type and assigns it into the activity. Each
 * clickable view is also kept in a member here so that its listener can be removed later. Every
 * click goes through a debouncing listener to the activity's onViewClicked with the clicked view,
 * so that method must tell the views apart. unbind can succeed only once: it clears the target,
 * every bound field and every listener, and a second call throws.
 */
package com.dorbelia.tma.tjyf.myhome.order.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbelia.tma.tjyf.R;

public class OrderDetailNewActivity_ViewBinding implements Unbinder {
    /**
     * Held from construction until unbind, which sets it to null; that null is how a second unbind
     * is detected.
     */
    private OrderDetailNewActivity target;

    /**
     * Each of these members holds a view that received a click listener in the constructor, so
     * that unbind can remove the listener again; views that only display data need no such member.
     */
    private View servicePhoneView;
    private View numberCopyView;
    private View assignListView;
    private View assignBtnView;
    private View revokeBtnView;
    private View btnUnAgreeView;
    private View btnAgreeView;
    private View callCloseView;
    private View btnCallConfirmView;
    private View btnCallCancelView;
    private View oliUseTipLayoutView;
    private View btnCloseView;
    private View oliInfoTipLayoutView;

    /**
     * Uses the window's decor view as the lookup root, so every id below is searched through the
     * whole activity window. The activity's content must already be in place when this runs, or
     * the required lookups throw.
     */
    public OrderDetailNewActivity_ViewBinding(OrderDetailNewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws IllegalStateException when its id is not found under source, and
     * each cast throws when the view has another class; the string argument only feeds that error
     * message. If a lookup fails part way through, the fields assigned before it stay set and the
     * later ones are never touched.
     */
    public OrderDetailNewActivity_ViewBinding(final OrderDetailNewActivity target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Reused for each clickable view: the raw view is found first, then cast into the
        // activity's field and kept in its own member, and the listener is set on the raw view.
        View view;
        // The message names both the field and the handler because this one view serves both.
        view = Utils.findRequiredView(source, R.id.servicePhone, "field 'servicePhone' and method 'onViewClicked'");
        target.servicePhone = Utils.castView(view, R.id.servicePhone, "field 'servicePhone'", TextView.class);
        servicePhoneView = view;
        // The debouncing listener ignores a click that follows an accepted click too closely, so a
        // rapid double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every wired view shares this one handler and passes itself as v, so adding a
                // clickable view here also needs a matching case in the activity's onViewClicked.
                target.onViewClicked(v);
            }
        });
        target.headerLayout = Utils.findRequiredViewAsType(source, R.id.headerLayout, "field 'headerLayout'", RelativeLayout.class);
        target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
        target.numberTip = Utils.findRequiredViewAsType(source, R.id.number_tip, "field 'numberTip'", TextView.class);
        target.numberId = Utils.findRequiredViewAsType(source, R.id.numberId, "field 'numberId'", TextView.class);
        // Follows the same steps as the service phone view: find, cast, keep and attach the
        // listener.
        view = Utils.findRequiredView(source, R.id.numberCopy, "field 'numberCopy' and method 'onViewClicked'");
        target.numberCopy = Utils.castView(view, R.id.numberCopy, "field 'numberCopy'", TextView.class);
        numberCopyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.shipperNameTip = Utils.findRequiredViewAsType(source, R.id.shipper_name_tip, "field 'shipperNameTip'", TextView.class);
        target.shipperName = Utils.findRequiredViewAsType(source, R.id.shipper_name, "field 'shipperName'", TextView.class);
        // These two fields keep underscore names, so the activity must declare them under exactly
        // these names for this assignment to compile.
        target.transportation_mode = Utils.findRequiredViewAsType(source, R.id.transportation_mode, "field 'transportation_mode'", TextView.class);
        target.main_company_name = Utils.findRequiredViewAsType(source, R.id.main_company_name, "field 'main_company_name'", TextView.class);
        // Bound as a plain RecyclerView; nothing in this binding sets its adapter or layout
        // manager.
        target.addressRecycle = Utils.findRequiredViewAsType(source, R.id.address_recycle, "field 'addressRecycle'", RecyclerView.class);
        target.tonnageTip = Utils.findRequiredViewAsType(source, R.id.tonnage_tip, "field 'tonnageTip'", TextView.class);
        target.tonnage = Utils.findRequiredViewAsType(source, R.id.tonnage, "field 'tonnage'", TextView.class);
        target.tonnageLayout = Utils.findRequiredViewAsType(source, R.id.tonnage_layout, "field 'tonnageLayout'", LinearLayout.class);
        target.priceTip = Utils.findRequiredViewAsType(source, R.id.price_tip, "field 'priceTip'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.priceLayout = Utils.findRequiredViewAsType(source, R.id.price_layout, "field 'priceLayout'", LinearLayout.class);
        target.vehicleTypeTip = Utils.findRequiredViewAsType(source, R.id.vehicle_type_tip, "field 'vehicleTypeTip'", TextView.class);
        target.vehicleType = Utils.findRequiredViewAsType(source, R.id.vehicle_type, "field 'vehicleType'", TextView.class);
        target.vehicleTypeLayout = Utils.findRequiredViewAsType(source, R.id.vehicle_type_layout, "field 'vehicleTypeLayout'", LinearLayout.class);
        target.remarkTip = Utils.findRequiredViewAsType(source, R.id.remark_tip, "field 'remarkTip'", TextView.class);
        target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
        target.specialRemarkLayout = Utils.findRequiredViewAsType(source, R.id.special_remark_layout, "field 'specialRemarkLayout'", LinearLayout.class);
        target.specialRemarkTip = Utils.findRequiredViewAsType(source, R.id.special_remark_tip, "field 'specialRemarkTip'", TextView.class);
        target.specialRemark = Utils.findRequiredViewAsType(source, R.id.special_remark, "field 'specialRemark'", TextView.class);
        target.agingTimeTip = Utils.findRequiredViewAsType(source, R.id.aging_time_tip, "field 'agingTimeTip'", TextView.class);
        target.agingTime = Utils.findRequiredViewAsType(source, R.id.aging_time, "field 'agingTime'", TextView.class);
        target.amountTip = Utils.findRequiredViewAsType(source, R.id.amount_tip, "field 'amountTip'", TextView.class);
        target.allAmount = Utils.findRequiredViewAsType(source, R.id.all_amount, "field 'allAmount'", TextView.class);
        target.restAmount = Utils.findRequiredViewAsType(source, R.id.rest_amount, "field 'restAmount'", TextView.class);
        target.voidOrderTip = Utils.findRequiredViewAsType(source, R.id.void_order_tip, "field 'voidOrderTip'", TextView.class);
        target.voidOrder = Utils.findRequiredViewAsType(source, R.id.void_order, "field 'voidOrder'", TextView.class);
        target.voidOrderLayout = Utils.findRequiredViewAsType(source, R.id.void_order_layout, "field 'voidOrderLayout'", LinearLayout.class);
        target.voidDispatchTip = Utils.findRequiredViewAsType(source, R.id.void_dispatch_tip, "field 'voidDispatchTip'", TextView.class);
        target.voidDispatch = Utils.findRequiredViewAsType(source, R.id.void_dispatch, "field 'voidDispatch'", TextView.class);
        target.voidDispatchLayout = Utils.findRequiredViewAsType(source, R.id.void_dispatch_layout, "field 'voidDispatchLayout'", LinearLayout.class);
        // This and the next four views are all clickable and follow the same pattern, and each is
        // kept in a member so that unbind can detach it.
        view = Utils.findRequiredView(source, R.id.assignList, "field 'assignList' and method 'onViewClicked'");
        target.assignList = Utils.castView(view, R.id.assignList, "field 'assignList'", TextView.class);
        assignListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.assignBtn, "field 'assignBtn' and method 'onViewClicked'");
        target.assignBtn = Utils.castView(view, R.id.assignBtn, "field 'assignBtn'", TextView.class);
        assignBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.revokeBtn, "field 'revokeBtn' and method 'onViewClicked'");
        target.revokeBtn = Utils.castView(view, R.id.revokeBtn, "field 'revokeBtn'", TextView.class);
        revokeBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnUnAgree, "field 'btnUnAgree' and method 'onViewClicked'");
        target.btnUnAgree = Utils.castView(view, R.id.btnUnAgree, "field 'btnUnAgree'", TextView.class);
        btnUnAgreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnAgree, "field 'btnAgree' and method 'onViewClicked'");
        target.btnAgree = Utils.castView(view, R.id.btnAgree, "field 'btnAgree'", TextView.class);
        btnAgreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Plain layout containers take no listener; the activity can only show, hide or fill them
        // through these fields.
        target.lineFooterLayout = Utils.findRequiredViewAsType(source, R.id.lineFooterLayout, "field 'lineFooterLayout'", LinearLayout.class);
        target.footerLayout = Utils.findRequiredViewAsType(source, R.id.footerLayout, "field 'footerLayout'", LinearLayout.class);
        target.operateLayout = Utils.findRequiredViewAsType(source, R.id.operateLayout, "field 'operateLayout'", LinearLayout.class);
        // The close icon is bound as an ImageView, so the cast throws if the layout gives this id
        // another view class.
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
        // The confirm and cancel views below both report to the same handler as the close icon, so
        // onViewClicked separates them.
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
        // Holds the name and phone views bound above together with their three clickable views.
        target.showCallLayout = Utils.findRequiredViewAsType(source, R.id.showCallLayout, "field 'showCallLayout'", RelativeLayout.class);
        target.addTimeTip = Utils.findRequiredViewAsType(source, R.id.add_time_tip, "field 'addTimeTip'", TextView.class);
        target.addTime = Utils.findRequiredViewAsType(source, R.id.add_time, "field 'addTime'", TextView.class);
        target.acceptTimeTip = Utils.findRequiredViewAsType(source, R.id.accept_time_tip, "field 'acceptTimeTip'", TextView.class);
        target.acceptTime = Utils.findRequiredViewAsType(source, R.id.accept_time, "field 'acceptTime'", TextView.class);
        target.remarkPicTip = Utils.findRequiredViewAsType(source, R.id.remark_pic_tip, "field 'remarkPicTip'", TextView.class);
        // A second list view, again bound without an adapter.
        target.rcRemarkPic = Utils.findRequiredViewAsType(source, R.id.rc_remark_pic, "field 'rcRemarkPic'", RecyclerView.class);
        target.remarkPicLayout = Utils.findRequiredViewAsType(source, R.id.remark_pic_layout, "field 'remarkPicLayout'", LinearLayout.class);
        target.oliTipOne = Utils.findRequiredViewAsType(source, R.id.oliTipOne, "field 'oliTipOne'", TextView.class);
        target.oliUseTip = Utils.findRequiredViewAsType(source, R.id.oliUseTip, "field 'oliUseTip'", TextView.class);
        // A whole LinearLayout is the click target here, so taps inside it that no child view
        // consumes reach onViewClicked with this layout as v.
        view = Utils.findRequiredView(source, R.id.oliUseTipLayout, "field 'oliUseTipLayout' and method 'onViewClicked'");
        target.oliUseTipLayout = Utils.castView(view, R.id.oliUseTipLayout, "field 'oliUseTipLayout'", LinearLayout.class);
        oliUseTipLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.oliTipTwo = Utils.findRequiredViewAsType(source, R.id.oliTipTwo, "field 'oliTipTwo'", TextView.class);
        target.oliTipThree = Utils.findRequiredViewAsType(source, R.id.oliTipThree, "field 'oliTipThree'", TextView.class);
        target.oliTipFour = Utils.findRequiredViewAsType(source, R.id.oliTipFour, "field 'oliTipFour'", TextView.class);
        // This layout and oliNoBenefitLayout below are bound as separate fields, so the activity
        // can show or hide each one on its own.
        target.oliHasBenefitLayout = Utils.findRequiredViewAsType(source, R.id.oliHasBenefitLayout, "field 'oliHasBenefitLayout'", LinearLayout.class);
        target.oliTip11 = Utils.findRequiredViewAsType(source, R.id.oliTip11, "field 'oliTip11'", TextView.class);
        target.oliTip22 = Utils.findRequiredViewAsType(source, R.id.oliTip22, "field 'oliTip22'", TextView.class);
        target.oliTip33 = Utils.findRequiredViewAsType(source, R.id.oliTip33, "field 'oliTip33'", TextView.class);
        target.oliTip44 = Utils.findRequiredViewAsType(source, R.id.oliTip44, "field 'oliTip44'", TextView.class);
        target.oliNoBenefitLayout = Utils.findRequiredViewAsType(source, R.id.oliNoBenefitLayout, "field 'oliNoBenefitLayout'", LinearLayout.class);
        // A text view wired like the others; its member lets unbind detach it.
        view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'onViewClicked'");
        target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", TextView.class);
        btnCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The second layout used as a click target; as with oliUseTipLayout, the handler receives
        // the layout itself rather than a child view.
        view = Utils.findRequiredView(source, R.id.oliInfoTipLayout, "field 'oliInfoTipLayout' and method 'onViewClicked'");
        target.oliInfoTipLayout = Utils.castView(view, R.id.oliInfoTipLayout, "field 'oliInfoTipLayout'", LinearLayout.class);
        oliInfoTipLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Can run only once: the first call clears target, and any later call throws instead of
     * clearing again.
     */
    @Override
    public void unbind() {
        // Copies the target into a local before nulling the member, so the fields below can still
        // be cleared after this binding stops referring to the activity.
        OrderDetailNewActivity target = this.target;
        // Throws for the second and later calls.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the member before the steps below means that, even if one of them throws, the
        // binding already counts as cleared, and a retry would throw.
        this.target = null;

        // Every field assigned in the constructor is nulled here, so the activity no longer holds
        // these views after unbind; a field added to the constructor needs a matching line here.
        target.toolbarTitle = null;
        target.toolbar = null;
        target.servicePhone = null;
        target.headerLayout = null;
        target.state = null;
        target.numberTip = null;
        target.numberId = null;
        target.numberCopy = null;
        target.shipperNameTip = null;
        target.shipperName = null;
        target.transportation_mode = null;
        target.main_company_name = null;
        target.addressRecycle = null;
        target.tonnageTip = null;
        target.tonnage = null;
        target.tonnageLayout = null;
        target.priceTip = null;
        target.price = null;
        target.priceLayout = null;
        target.vehicleTypeTip = null;
        target.vehicleType = null;
        target.vehicleTypeLayout = null;
        target.remarkTip = null;
        target.remark = null;
        target.specialRemarkLayout = null;
        target.specialRemarkTip = null;
        target.specialRemark = null;
        target.agingTimeTip = null;
        target.agingTime = null;
        target.amountTip = null;
        target.allAmount = null;
        target.restAmount = null;
        target.voidOrderTip = null;
        target.voidOrder = null;
        target.voidOrderLayout = null;
        target.voidDispatchTip = null;
        target.voidDispatch = null;
        target.voidDispatchLayout = null;
        target.assignList = null;
        target.assignBtn = null;
        target.revokeBtn = null;
        target.btnUnAgree = null;
        target.btnAgree = null;
        target.lineFooterLayout = null;
        target.footerLayout = null;
        target.operateLayout = null;
        target.callClose = null;
        target.callNameTip = null;
        target.callName = null;
        target.callPhoneTip = null;
        target.callPhone = null;
        target.btnCallConfirm = null;
        target.btnCallCancel = null;
        target.showCallLayout = null;
        target.addTimeTip = null;
        target.addTime = null;
        target.acceptTimeTip = null;
        target.acceptTime = null;
        target.remarkPicTip = null;
        target.rcRemarkPic = null;
        target.remarkPicLayout = null;
        target.oliTipOne = null;
        target.oliUseTip = null;
        target.oliUseTipLayout = null;
        target.oliTipTwo = null;
        target.oliTipThree = null;
        target.oliTipFour = null;
        target.oliHasBenefitLayout = null;
        target.oliTip11 = null;
        target.oliTip22 = null;
        target.oliTip33 = null;
        target.oliTip44 = null;
        target.oliNoBenefitLayout = null;
        target.btnClose = null;
        target.oliInfoTipLayout = null;

        // Listeners are removed through the kept raw views, because the activity's typed fields
        // were already nulled above. Removing each listener also drops the anonymous listener's
        // captured reference to the activity.
        servicePhoneView.setOnClickListener(null);
        servicePhoneView = null;
        numberCopyView.setOnClickListener(null);
        numberCopyView = null;
        assignListView.setOnClickListener(null);
        assignListView = null;
        assignBtnView.setOnClickListener(null);
        assignBtnView = null;
        revokeBtnView.setOnClickListener(null);
        revokeBtnView = null;
        btnUnAgreeView.setOnClickListener(null);
        btnUnAgreeView = null;
        btnAgreeView.setOnClickListener(null);
        btnAgreeView = null;
        callCloseView.setOnClickListener(null);
        callCloseView = null;
        btnCallConfirmView.setOnClickListener(null);
        btnCallConfirmView = null;
        btnCallCancelView.setOnClickListener(null);
        btnCallCancelView = null;
        oliUseTipLayoutView.setOnClickListener(null);
        oliUseTipLayoutView = null;
        btnCloseView.setOnClickListener(null);
        btnCloseView = null;
        // The last kept view; once it is cleared, this binding holds no views and no activity.
        oliInfoTipLayoutView.setOnClickListener(null);
        oliInfoTipLayoutView = null;
    }
}
