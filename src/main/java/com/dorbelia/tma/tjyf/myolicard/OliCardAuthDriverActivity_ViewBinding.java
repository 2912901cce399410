/*
 * Connects the fields of OliCardAuthDriverActivity to views in its layout and routes clicks on six
 * of those views to its onClick. The one-argument constructor searches the activity window's decor
 * view, and the other accepts any root view. A lookup throws if an id is missing or has the wrong
 * type, and the message names the field. unbind clears all thirteen fields and the six listeners,
 * and a second call throws.
 */
package com.dorbelia.tma.tjyf.myolicard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.dorbelia.tma.tjyf.R;

/**
 * 油卡ViewBinding
 */
public class OliCardAuthDriverActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. null marks the bindings as cleared.
     */
    private OliCardAuthDriverActivity target;

    /**
     * These views are kept apart from the activity's fields so that unbind can still detach their
     * listeners after nulling those fields.
     */
    private View viewBtnUseRecord;
    private View viewBtnAuthCurrentDriver;
    private View viewBtnAuthOtherDriver;
    private View viewOtherDriver;
    private View viewBtnCancel;
    private View viewBtnConfirm;

    public OliCardAuthDriverActivity_ViewBinding(OliCardAuthDriverActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OliCardAuthDriverActivity_ViewBinding(final OliCardAuthDriverActivity target, View source) {
        this.target = target;

        View view;
        // This finds the view and casts it in one step, so a wrong view type fails here rather
        // than at first use.
        target.dispatchNumber = Utils.findRequiredViewAsType(source, R.id.dispatchNumber, "field 'dispatchNumber'", TextView.class);
        target.plate = Utils.findRequiredViewAsType(source, R.id.plate, "field 'plate'", TextView.class);
        // The description names both the field and the method, so a missing view reports both of
        // its uses.
        view = Utils.findRequiredView(source, R.id.btnUseRecord, "field 'btnUseRecord' and method 'onClick'");
        target.btnUseRecord = Utils.castView(view, R.id.btnUseRecord, "field 'btnUseRecord'", TextView.class);
        viewBtnUseRecord = view;
        // The debouncing listener drops clicks that arrive before its posted re-enable runs, then
        // forwards the rest to the activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.validTime = Utils.findRequiredViewAsType(source, R.id.valid_time, "field 'validTime'", TextView.class);
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", LinearLayout.class);
        target.oliFee = Utils.findRequiredViewAsType(source, R.id.oliFee, "field 'oliFee'", TextView.class);
        target.availableAmount = Utils.findRequiredViewAsType(source, R.id.availableAmount, "field 'availableAmount'", TextView.class);
        target.cardTip = Utils.findRequiredViewAsType(source, R.id.cardTip, "field 'cardTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnAuthCurrentDriver, "field 'btnAuthCurrentDriver' and method 'onClick'");
        target.btnAuthCurrentDriver = Utils.castView(view, R.id.btnAuthCurrentDriver, "field 'btnAuthCurrentDriver'", TextView.class);
        viewBtnAuthCurrentDriver = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnAuthOtherDriver, "field 'btnAuthOtherDriver' and method 'onClick'");
        target.btnAuthOtherDriver = Utils.castView(view, R.id.btnAuthOtherDriver, "field 'btnAuthOtherDriver'", TextView.class);
        viewBtnAuthOtherDriver = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.otherDriver, "field 'otherDriver' and method 'onClick'");
        target.otherDriver = Utils.castView(view, R.id.otherDriver, "field 'otherDriver'", SuperTextView.class);
        viewOtherDriver = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onClick'");
        target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", TextView.class);
        viewBtnCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onClick'");
        target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
        viewBtnConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets the fields be cleared after this.target is nulled, so a repeated
        // call fails the check above.
        OliCardAuthDriverActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.dispatchNumber = null;
        target.plate = null;
        target.btnUseRecord = null;
        target.validTime = null;
        target.topLayout = null;
        target.oliFee = null;
        target.availableAmount = null;
        target.cardTip = null;
        target.btnAuthCurrentDriver = null;
        target.btnAuthOtherDriver = null;
        target.otherDriver = null;
        target.btnCancel = null;
        target.btnConfirm = null;

        // Removing the listeners stops the views from calling into the activity after unbind.
        viewBtnUseRecord.setOnClickListener(null);
        viewBtnUseRecord = null;
        viewBtnAuthCurrentDriver.setOnClickListener(null);
        viewBtnAuthCurrentDriver = null;
        viewBtnAuthOtherDriver.setOnClickListener(null);
        viewBtnAuthOtherDriver = null;
        viewOtherDriver.setOnClickListener(null);
        viewOtherDriver = null;
        viewBtnCancel.setOnClickListener(null);
        viewBtnCancel = null;
        viewBtnConfirm.setOnClickListener(null);
        viewBtnConfirm = null;
    }
}
