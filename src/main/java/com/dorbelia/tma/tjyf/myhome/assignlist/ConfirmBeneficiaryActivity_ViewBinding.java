/*
 * Binds the views of a ConfirmBeneficiaryActivity layout onto the activity's fields and releases
 * them again. The constructor looks up each required view by id, casts it to the declared type and
 * writes it into the target. Four of those views also get a debouncing click listener that
 * forwards to the target's onClick. unbind must run once, after binding, and reverses all of it:
 * it nulls every target field, then removes the listeners from the four views it kept.
 */
package com.dorbelia.tma.tjyf.myhome.assignlist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.common.view.ClearEditText;
import com.dorbelia.tma.tjyf.R;

public class ConfirmBeneficiaryActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null afterwards is what marks the binding as already
     * cleared.
     */
    private ConfirmBeneficiaryActivity target;

    /**
     * The four clickable views are kept here, apart from the target's fields, so unbind can still
     * reach them to remove listeners after it has nulled those fields.
     */
    private View checkSystemView;
    private View checkPersonalView;
    private View checkNewBenefitView;
    private View btnConfirmView;

    public ConfirmBeneficiaryActivity_ViewBinding(ConfirmBeneficiaryActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be set on
        // the activity; any required id missing from it makes the lookup fail.
        this(target, target.getWindow().getDecorView());
    }

    public ConfirmBeneficiaryActivity_ViewBinding(final ConfirmBeneficiaryActivity target, View source) {
        this.target = target;

        View view;
        // The view is assigned to the local in the same expression so it can be cast into the
        // field and also kept for the listener. The quoted text only names the field in the error
        // raised when the id is absent or of the wrong type.
        target.checkSystem = Utils.castView(view = Utils.findRequiredView(source, R.id.checkSystem, "field 'checkSystem' and method 'onClick'"), R.id.checkSystem, "field 'checkSystem'", TextView.class);
        checkSystemView = view;
        // All four listeners call the same onClick, so that method has to tell the views apart by
        // the view it is passed, for instance by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.checkSystemName = Utils.findRequiredViewAsType(source, R.id.checkSystemName, "field 'checkSystemName'", SuperTextView.class);
        target.checkSystemPhone = Utils.findRequiredViewAsType(source, R.id.checkSystemPhone, "field 'checkSystemPhone'", SuperTextView.class);
        target.checkSystemLayout = Utils.findRequiredViewAsType(source, R.id.checkSystemLayout, "field 'checkSystemLayout'", LinearLayout.class);
        target.checkPersonal = Utils.castView(view = Utils.findRequiredView(source, R.id.checkPersonal, "field 'checkPersonal' and method 'onClick'"), R.id.checkPersonal, "field 'checkPersonal'", TextView.class);
        checkPersonalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.checkPersonalName = Utils.findRequiredViewAsType(source, R.id.checkPersonalName, "field 'checkPersonalName'", SuperTextView.class);
        target.personalName = Utils.findRequiredViewAsType(source, R.id.personalName, "field 'personalName'", ClearEditText.class);
        target.checkPersonalPhone = Utils.findRequiredViewAsType(source, R.id.checkPersonalPhone, "field 'checkPersonalPhone'", SuperTextView.class);
        target.personalPhone = Utils.findRequiredViewAsType(source, R.id.personalPhone, "field 'personalPhone'", ClearEditText.class);
        target.checkPersonalLayout = Utils.findRequiredViewAsType(source, R.id.checkPersonalLayout, "field 'checkPersonalLayout'", LinearLayout.class);
        target.checkNewBenefit = Utils.castView(view = Utils.findRequiredView(source, R.id.checkNewBenefit, "field 'checkNewBenefit' and method 'onClick'"), R.id.checkNewBenefit, "field 'checkNewBenefit'", TextView.class);
        checkNewBenefitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.checkNewBenefitLayout = Utils.findRequiredViewAsType(source, R.id.checkNewBenefitLayout, "field 'checkNewBenefitLayout'", LinearLayout.class);
        target.btnConfirm = Utils.castView(view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onClick'"), R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
        btnConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        ConfirmBeneficiaryActivity target = this.target;
        // A second unbind throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.checkSystem = null;
        target.checkSystemName = null;
        target.checkSystemPhone = null;
        target.checkSystemLayout = null;
        target.checkPersonal = null;
        target.checkPersonalName = null;
        target.personalName = null;
        target.checkPersonalPhone = null;
        target.personalPhone = null;
        target.checkPersonalLayout = null;
        target.checkNewBenefit = null;
        target.checkNewBenefitLayout = null;
        target.btnConfirm = null;
        target.toolbarTitle = null;
        target.toolbar = null;

        // Detaching the listeners stops later clicks from reaching an activity whose fields are
        // now null.
        checkSystemView.setOnClickListener(null);
        checkSystemView = null;
        checkPersonalView.setOnClickListener(null);
        checkPersonalView = null;
        checkNewBenefitView.setOnClickListener(null);
        checkNewBenefitView = null;
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
    }
}
