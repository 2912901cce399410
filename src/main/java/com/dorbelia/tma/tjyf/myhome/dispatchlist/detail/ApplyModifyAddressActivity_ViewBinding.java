/*
 * Wires an ApplyModifyAddressActivity to its layout: each view is looked up by id under a root
 * view, cast to the type of the matching activity field, and stored there. The two address rows
 * and the cancel and confirm buttons also get a debouncing click listener that forwards to the
 * activity's onClick, and those four views are kept in fields of this object. unbind is meant to
 * run once at teardown: it clears the activity's fields and detaches the four listeners, and a
 * second call throws.
 */
package com.dorbelia.tma.tjyf.myhome.dispatchlist.detail;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.common.view.ClearEditText;
import com.dorbelia.tma.tjyf.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ApplyModifyAddressActivity_ViewBinding implements Unbinder {

    private ApplyModifyAddressActivity target;

    private View startAddressView;
    private View endAddressView;
    private View btnCancelView;
    private View btnConfirmView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set or the required lookups below fail.
     */
    public ApplyModifyAddressActivity_ViewBinding(ApplyModifyAddressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: an absent id or a view of another type throws at bind time, with
     * the quoted field name in the message.
     */
    public ApplyModifyAddressActivity_ViewBinding(ApplyModifyAddressActivity target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.failReason = Utils.findRequiredViewAsType(source, R.id.failReason, "field 'failReason'", TextView.class);
        View view;
        // The view is found once as a plain View so the same instance can become the field, carry
        // the listener and be kept here for unbind.
        view = Utils.findRequiredView(source, R.id.startAddress, "field 'startAddress' and method 'onClick'");
        target.startAddress = Utils.castView(view, R.id.startAddress, "field 'startAddress'", SuperTextView.class);
        startAddressView = view;
        // The debouncing listener drops a repeat click that arrives before the main thread has
        // moved past the first one, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Plain lookups like this one get no listener and need no cleanup beyond nulling the
        // field.
        target.startAddressDetail = Utils.findRequiredViewAsType(source, R.id.startAddressDetail, "field 'startAddressDetail'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.endAddress, "field 'endAddress' and method 'onClick'");
        target.endAddress = Utils.castView(view, R.id.endAddress, "field 'endAddress'", SuperTextView.class);
        endAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.endAddressDetail = Utils.findRequiredViewAsType(source, R.id.endAddressDetail, "field 'endAddressDetail'", ClearEditText.class);
        target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", ClearEditText.class);
        target.remarkTagFlow = Utils.findRequiredViewAsType(source, R.id.remarkTagFlow, "field 'remarkTagFlow'", TagFlowLayout.class);
        view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onClick'");
        target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", TextView.class);
        btnCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onClick'");
        target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
        btnConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ApplyModifyAddressActivity target = this.target;
        // Reading and nulling target first makes any second unbind fail fast instead of clearing
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbar = null;
        target.failReason = null;
        target.startAddress = null;
        target.startAddressDetail = null;
        target.endAddress = null;
        target.endAddressDetail = null;
        target.remark = null;
        target.remarkTagFlow = null;
        target.btnCancel = null;
        target.btnConfirm = null;

        // Removing the listeners stops these views from holding callbacks that reference the
        // activity.
        startAddressView.setOnClickListener(null);
        startAddressView = null;
        endAddressView.setOnClickListener(null);
        endAddressView = null;
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
    }
}
