/*
 * Wires ConfirmReceiptActivity's layout into its fields and sends every tap on its 19 tappable
 * views to the activity's single onViewClicked(View) method. The constructor looks up each id in
 * the source view, casts it to the field's type and stores it on the activity. For each tappable
 * view it also keeps the plain View in a field of this class and attaches a debouncing click
 * listener. unbind must run once, after a successful bind: it nulls the activity's fields, then
 * removes each stored view's listener. A failed lookup throws at bind time, so the layout and the
 * bound field list must change together.
 */
package com.dorbelia.tma.tjyf.myhome.dispatchlist.detail;

import android.view.View;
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
 * Binds the views of ConfirmReceiptActivity and routes the clicks of its buttons to onViewClicked.
 */
public class ConfirmReceiptActivity_ViewBinding implements Unbinder {

    /**
     * The activity being bound. The constructor sets it and the first unbind nulls it, which is
     * how a repeated unbind is detected.
     */
    private ConfirmReceiptActivity target;

    /**
     * The tappable views are kept here as plain View so unbind can still reach them to remove
     * their listeners after the activity's own fields have been nulled.
     */
    private View originalVoucherView;
    private View receiptTipView;
    private View receiptView;
    private View btnConfirmView;
    private View receiptMarkTipView;
    private View oliUseTipLayoutView;
    private View originalVoucherTipView;
    private View oliStationGoView;
    private View btnCloseView;
    private View originalVoucher1View;
    private View originalVoucher1TipView;
    private View receiptMarkGroupView;
    private View spellWaterMarkChooseView;
    private View btnApplyAddressView;
    private View btnApplyAddressModifyView;
    private View btnTonnageConfirmView;
    private View btnTonnageCancelView;
    private View tonnageModifyView;
    private View oliInfoTipLayoutView;

    /**
     * Binds against the window's decor view, so the activity must already have its content view
     * set. Otherwise the first required lookup, toolbar, throws IllegalStateException.
     */
    public ConfirmReceiptActivity_ViewBinding(ConfirmReceiptActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because each anonymous listener below captures it. Through that captured
     * reference, every tappable view keeps the activity reachable until unbind clears the
     * listeners.
     */
    public ConfirmReceiptActivity_ViewBinding(final ConfirmReceiptActivity target, View source) {
        this.target = target;

        // Reused for each tappable view: the view is found once, cast into the activity's field,
        // remembered in this class, and then given a listener.
        View view;
        // Views without a click handler go through findRequiredViewAsType, which looks up and
        // casts in one call. The quoted text only names the field in the exception message when
        // the id is missing or the view has another type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.addressBefore = Utils.findRequiredViewAsType(source, R.id.addressBefore, "field 'addressBefore'", TextView.class);
        target.addressAfter = Utils.findRequiredViewAsType(source, R.id.addressAfter, "field 'addressAfter'", TextView.class);
        // The description names both the field and onViewClicked, so a missing id reports both
        // uses. For example, a layout without R.id.original_voucher throws here: toolbar through
        // addressAfter are already set on the activity, and every field bound later stays null.
        view = Utils.findRequiredView(source, R.id.original_voucher, "field 'originalVoucher' and method 'onViewClicked'");
        // castView checks the view already found against ImageView under the same id. A view of
        // another type therefore fails here, at bind time, rather than later inside the activity.
        target.originalVoucher = Utils.castView(view, R.id.original_voucher, "field 'originalVoucher'", ImageView.class);
        originalVoucherView = view;
        // ButterKnife's debouncing listener ignores a further click until the main thread has run
        // its re-enable step, so a quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener passes the tapped view on unchanged, so onViewClicked must tell
                // the 19 sources apart by their ids.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.original_voucher_tip, "field 'originalVoucherTip' and method 'onViewClicked'");
        target.originalVoucherTip = Utils.castView(view, R.id.original_voucher_tip, "field 'originalVoucherTip'", SuperTextView.class);
        originalVoucherTipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // originalVoucherLayout is only bound, with no listener, so taps on it are not forwarded
        // by this class.
        target.originalVoucherLayout = Utils.findRequiredViewAsType(source, R.id.original_voucher_layout, "field 'originalVoucherLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.receipt, "field 'receipt' and method 'onViewClicked'");
        target.receipt = Utils.castView(view, R.id.receipt, "field 'receipt'", ImageView.class);
        receiptView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.receiptSize = Utils.findRequiredViewAsType(source, R.id.receiptSize, "field 'receiptSize'", TextView.class);
        view = Utils.findRequiredView(source, R.id.receipt_tip, "field 'receiptTip' and method 'onViewClicked'");
        target.receiptTip = Utils.castView(view, R.id.receipt_tip, "field 'receiptTip'", SuperTextView.class);
        receiptTipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.receiptLayout = Utils.findRequiredViewAsType(source, R.id.receipt_Layout, "field 'receiptLayout'", RelativeLayout.class);
        // The three mark images are display-only. Only their container, receipt_mark_group, gets a
        // listener below.
        target.receiptMark = Utils.findRequiredViewAsType(source, R.id.receipt_mark, "field 'receiptMark'", ImageView.class);
        target.receiptMarkOne = Utils.findRequiredViewAsType(source, R.id.receipt_mark_one, "field 'receiptMarkOne'", ImageView.class);
        target.receiptMarkTwo = Utils.findRequiredViewAsType(source, R.id.receipt_mark_two, "field 'receiptMarkTwo'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.receipt_mark_group, "field 'receiptMarkGroup' and method 'onViewClicked'");
        target.receiptMarkGroup = Utils.castView(view, R.id.receipt_mark_group, "field 'receiptMarkGroup'", LinearLayout.class);
        receiptMarkGroupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // oliInfoTipLayout and oliUseTipLayout are whole LinearLayouts with listeners. A tap
        // inside them that no child handles arrives with the layout, not the child, as p0.
        view = Utils.findRequiredView(source, R.id.oliInfoTipLayout, "field 'oliInfoTipLayout' and method 'onViewClicked'");
        target.oliInfoTipLayout = Utils.castView(view, R.id.oliInfoTipLayout, "field 'oliInfoTipLayout'", LinearLayout.class);
        oliInfoTipLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.oliUseTip = Utils.findRequiredViewAsType(source, R.id.oliUseTip, "field 'oliUseTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.oliUseTipLayout, "field 'oliUseTipLayout' and method 'onViewClicked'");
        target.oliUseTipLayout = Utils.castView(view, R.id.oliUseTipLayout, "field 'oliUseTipLayout'", LinearLayout.class);
        oliUseTipLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.oliStationName = Utils.findRequiredViewAsType(source, R.id.oliStationName, "field 'oliStationName'", TextView.class);
        target.oliStationAddress = Utils.findRequiredViewAsType(source, R.id.oliStationAddress, "field 'oliStationAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.oliStationGo, "field 'oliStationGo' and method 'onViewClicked'");
        target.oliStationGo = Utils.castView(view, R.id.oliStationGo, "field 'oliStationGo'", LinearLayout.class);
        oliStationGoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.oliStationLayout = Utils.findRequiredViewAsType(source, R.id.oliStationLayout, "field 'oliStationLayout'", LinearLayout.class);
        // btnConfirm and btnClose go to the same onViewClicked as everything else, so the activity
        // has to branch on R.id.btnConfirm and R.id.btnClose.
        view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
        btnConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'onViewClicked'");
        target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", TextView.class);
        btnCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.original_voucher1, "field 'originalVoucher1' and method 'onViewClicked'");
        target.originalVoucher1 = Utils.castView(view, R.id.original_voucher1, "field 'originalVoucher1'", ImageView.class);
        originalVoucher1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.original_voucher1_tip, "field 'originalVoucher1Tip' and method 'onViewClicked'");
        target.originalVoucher1Tip = Utils.castView(view, R.id.original_voucher1_tip, "field 'originalVoucher1Tip'", SuperTextView.class);
        originalVoucher1TipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.originalVoucher1Layout = Utils.findRequiredViewAsType(source, R.id.original_voucher1_layout, "field 'originalVoucher1Layout'", RelativeLayout.class);
        target.receiptMarkLayout = Utils.findRequiredViewAsType(source, R.id.receipt_mark_Layout, "field 'receiptMarkLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.receipt_mark_tip, "field 'receiptMarkTip' and method 'onViewClicked'");
        target.receiptMarkTip = Utils.castView(view, R.id.receipt_mark_tip, "field 'receiptMarkTip'", SuperTextView.class);
        receiptMarkTipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // spellWaterMarkChoose is a TextView used as a button. setOnClickListener marks a view
        // clickable, so the layout need not declare it clickable.
        view = Utils.findRequiredView(source, R.id.spellWaterMarkChoose, "field 'spellWaterMarkChoose' and method 'onViewClicked'");
        target.spellWaterMarkChoose = Utils.castView(view, R.id.spellWaterMarkChoose, "field 'spellWaterMarkChoose'", TextView.class);
        spellWaterMarkChooseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.spellWaterMarkTip = Utils.findRequiredViewAsType(source, R.id.spellWaterMarkTip, "field 'spellWaterMarkTip'", TextView.class);
        target.spellWaterMarkLayout = Utils.findRequiredViewAsType(source, R.id.spellWaterMarkLayout, "field 'spellWaterMarkLayout'", LinearLayout.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.tonnage = Utils.findRequiredViewAsType(source, R.id.tonnage, "field 'tonnage'", TextView.class);
        // tonnageModify, btnTonnageConfirm and btnTonnageCancel each get their own listener, but
        // all three forward to the same method.
        view = Utils.findRequiredView(source, R.id.tonnageModify, "field 'tonnageModify' and method 'onViewClicked'");
        target.tonnageModify = Utils.castView(view, R.id.tonnageModify, "field 'tonnageModify'", TextView.class);
        tonnageModifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnTonnageConfirm, "field 'btnTonnageConfirm' and method 'onViewClicked'");
        target.btnTonnageConfirm = Utils.castView(view, R.id.btnTonnageConfirm, "field 'btnTonnageConfirm'", TextView.class);
        btnTonnageConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tonnageNew is a ClearEditText with no listener bound here. The cast accepts that class
        // or any subclass of it.
        target.tonnageNew = Utils.findRequiredViewAsType(source, R.id.tonnageNew, "field 'tonnageNew'", ClearEditText.class);
        target.modifyTonnageLayout = Utils.findRequiredViewAsType(source, R.id.modifyTonnageLayout, "field 'modifyTonnageLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btnTonnageCancel, "field 'btnTonnageCancel' and method 'onViewClicked'");
        target.btnTonnageCancel = Utils.castView(view, R.id.btnTonnageCancel, "field 'btnTonnageCancel'", TextView.class);
        btnTonnageCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.addressApplyLayout = Utils.findRequiredViewAsType(source, R.id.addressApplyLayout, "field 'addressApplyLayout'", LinearLayout.class);
        target.addressAfterLayout = Utils.findRequiredViewAsType(source, R.id.addressAfterLayout, "field 'addressAfterLayout'", LinearLayout.class);
        // btnApplyAddress and btnApplyAddressModify are TextViews that this class makes tappable.
        // Their ids are the only thing separating them inside onViewClicked.
        view = Utils.findRequiredView(source, R.id.btnApplyAddress, "field 'btnApplyAddress' and method 'onViewClicked'");
        target.btnApplyAddress = Utils.castView(view, R.id.btnApplyAddress, "field 'btnApplyAddress'", TextView.class);
        btnApplyAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnApplyAddressModify, "field 'btnApplyAddressModify' and method 'onViewClicked'");
        target.btnApplyAddressModify = Utils.castView(view, R.id.btnApplyAddressModify, "field 'btnApplyAddressModify'", TextView.class);
        btnApplyAddressModifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The last three lookups are display-only. If any of them throws, every tappable view
        // above already holds a listener that references the activity.
        target.modifyAddressTipLayout = Utils.findRequiredViewAsType(source, R.id.modifyAddressTipLayout, "field 'modifyAddressTipLayout'", LinearLayout.class);
        target.tonnageTip = Utils.findRequiredViewAsType(source, R.id.tonnageTip, "field 'tonnageTip'", TextView.class);
        target.tonnageLayout = Utils.findRequiredViewAsType(source, R.id.tonnageLayout, "field 'tonnageLayout'", LinearLayout.class);
    }

    /**
     * Call exactly once, after a successful bind. Afterwards the activity's view fields are null,
     * so code that touches them hits a NullPointerException.
     */
    @Override
    public void unbind() {
        ConfirmReceiptActivity target = this.target;
        // The local copy lets the rest of the method keep clearing the activity's fields after
        // this binding has let go of it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other step, so a second call reports the bindings as already cleared
        // even if a later step failed.
        this.target = null;

        // Only the activity's references are dropped here; the views themselves are not detached
        // or changed.
        target.toolbar = null;
        target.toolbarTitle = null;
        target.addressBefore = null;
        target.addressAfter = null;
        target.originalVoucher = null;
        target.originalVoucherTip = null;
        target.originalVoucherLayout = null;
        target.receipt = null;
        target.receiptSize = null;
        target.receiptTip = null;
        target.receiptLayout = null;
        target.receiptMark = null;
        target.receiptMarkOne = null;
        target.receiptMarkTwo = null;
        target.receiptMarkGroup = null;
        target.oliInfoTipLayout = null;
        target.oliUseTip = null;
        target.oliUseTipLayout = null;
        target.oliStationName = null;
        target.oliStationAddress = null;
        target.oliStationGo = null;
        target.oliStationLayout = null;
        target.btnConfirm = null;
        target.btnClose = null;
        target.originalVoucher1 = null;
        target.originalVoucher1Tip = null;
        target.originalVoucher1Layout = null;
        target.receiptMarkLayout = null;
        target.receiptMarkTip = null;
        target.spellWaterMarkChoose = null;
        target.spellWaterMarkTip = null;
        target.spellWaterMarkLayout = null;
        target.tvTip = null;
        target.tonnage = null;
        target.tonnageModify = null;
        target.btnTonnageConfirm = null;
        target.tonnageNew = null;
        target.modifyTonnageLayout = null;
        target.btnTonnageCancel = null;
        target.addressApplyLayout = null;
        target.addressAfterLayout = null;
        target.btnApplyAddress = null;
        target.btnApplyAddressModify = null;
        target.modifyAddressTipLayout = null;
        target.tonnageTip = null;
        target.tonnageLayout = null;

        // Removing the listeners drops the references from the views back to the target.
        originalVoucherView.setOnClickListener(null);
        // Each stored view is nulled right after its listener is removed. The order across views
        // does not matter, because each one is handled on its own.
        originalVoucherView = null;
        receiptTipView.setOnClickListener(null);
        receiptTipView = null;
        receiptView.setOnClickListener(null);
        receiptView = null;
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
        receiptMarkTipView.setOnClickListener(null);
        receiptMarkTipView = null;
        oliUseTipLayoutView.setOnClickListener(null);
        oliUseTipLayoutView = null;
        originalVoucherTipView.setOnClickListener(null);
        originalVoucherTipView = null;
        oliStationGoView.setOnClickListener(null);
        oliStationGoView = null;
        btnCloseView.setOnClickListener(null);
        btnCloseView = null;
        originalVoucher1View.setOnClickListener(null);
        originalVoucher1View = null;
        originalVoucher1TipView.setOnClickListener(null);
        originalVoucher1TipView = null;
        receiptMarkGroupView.setOnClickListener(null);
        receiptMarkGroupView = null;
        spellWaterMarkChooseView.setOnClickListener(null);
        spellWaterMarkChooseView = null;
        btnApplyAddressView.setOnClickListener(null);
        btnApplyAddressView = null;
        btnApplyAddressModifyView.setOnClickListener(null);
        btnApplyAddressModifyView = null;
        btnTonnageConfirmView.setOnClickListener(null);
        btnTonnageConfirmView = null;
        btnTonnageCancelView.setOnClickListener(null);
        btnTonnageCancelView = null;
        tonnageModifyView.setOnClickListener(null);
        tonnageModifyView = null;
        oliInfoTipLayoutView.setOnClickListener(null);
        oliInfoTipLayoutView = null;
    }
}
