/*
 * Binds the views of a FactoryLineAddActivity layout to that activity's fields, sends clicks on
 * four of them to its onClick, and undoes all of this on unbind. The constructor looks up each id
 * under a root view, casts the result to the field's type and stores it on the target. The four
 * clickable views are also kept here so that unbind can detach their listeners. unbind must run
 * once, after binding, and it clears both the target fields and those listeners.
 */
package com.dorbelia.tma.tjyf.mydiscover.factoryline;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.common.view.ClearEditText;
import com.dorbelia.tma.tjyf.R;

public class FactoryLineAddActivity_ViewBinding implements Unbinder {
    private FactoryLineAddActivity target;

    /**
     * Kept only so that unbind can remove the click listener set on each of these views; the
     * target's own fields are nulled separately.
     */
    private View contactClickView;
    private View factoryChooseClickView;
    private View lineChooseClickView;
    private View btnConfirmClickView;

    public FactoryLineAddActivity_ViewBinding(FactoryLineAddActivity target) {
        // The window's decor view is the search root, so every id is looked up across the whole
        // activity content.
        this(target, target.getWindow().getDecorView());
    }

    public FactoryLineAddActivity_ViewBinding(final FactoryLineAddActivity target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws if the id is absent or the view has another
        // type; the quoted string names the field in that error.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.carNoLocationTip = Utils.findRequiredViewAsType(source, R.id.carNoLocationTip, "field 'carNoLocationTip'", TextView.class);
        target.carNoLocationLayout = Utils.findRequiredViewAsType(source, R.id.carNoLocationLayout, "field 'carNoLocationLayout'", LinearLayout.class);
        // Lookup and cast are two steps because the raw view is also needed for the listener and
        // for unbind; the same local is reused for each of the four clickable views.
        View view = Utils.findRequiredView(source, R.id.contact, "field 'contact' and method 'onClick'");
        target.contact = Utils.castView(view, R.id.contact, "field 'contact'", SuperTextView.class);
        contactClickView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // dispatched, so rapid taps run doClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four clickable views call this same target method, so the view passed in is
                // how it tells them apart.
                target.onClick(v);
            }
        });
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.factoryChoose, "field 'factoryChoose' and method 'onClick'");
        target.factoryChoose = Utils.castView(view, R.id.factoryChoose, "field 'factoryChoose'", SuperTextView.class);
        factoryChooseClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lineChoose, "field 'lineChoose' and method 'onClick'");
        target.lineChoose = Utils.castView(view, R.id.lineChoose, "field 'lineChoose'", SuperTextView.class);
        lineChooseClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onClick'");
        target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
        btnConfirmClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.factoryRecycle = Utils.findRequiredViewAsType(source, R.id.factoryRecycle, "field 'factoryRecycle'", RecyclerView.class);
        target.factoryLayout = Utils.findRequiredViewAsType(source, R.id.factoryLayout, "field 'factoryLayout'", LinearLayout.class);
        target.lineRecycle = Utils.findRequiredViewAsType(source, R.id.lineRecycle, "field 'lineRecycle'", RecyclerView.class);
        target.lineLayout = Utils.findRequiredViewAsType(source, R.id.lineLayout, "field 'lineLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FactoryLineAddActivity target = this.target;
        // A second call fails here instead of going on to null fields through a target that is
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so the binding stops holding the activity as
        // soon as unbinding starts.
        this.target = null;

        target.toolbarTitle = null;
        target.toolbar = null;
        target.carNoLocationTip = null;
        target.carNoLocationLayout = null;
        target.contact = null;
        target.phone = null;
        target.factoryChoose = null;
        target.lineChoose = null;
        target.btnConfirm = null;
        target.factoryRecycle = null;
        target.factoryLayout = null;
        target.lineRecycle = null;
        target.lineLayout = null;

        // Removing each listener drops the anonymous class's captured reference to target, so
        // these views no longer keep the activity reachable.
        contactClickView.setOnClickListener(null);
        contactClickView = null;
        factoryChooseClickView.setOnClickListener(null);
        factoryChooseClickView = null;
        lineChooseClickView.setOnClickListener(null);
        lineChooseClickView = null;
        btnConfirmClickView.setOnClickListener(null);
        btnConfirmClickView = null;
    }
}
