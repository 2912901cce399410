/*
 * Finds the activity's annotated views, assigns them to its fields and routes clicks on the
 * address label and the add button to its onClick; unbind undoes every step. The one-argument
 * constructor uses the window's decor view as the root for the lookup.
 */
package com.dorbelia.tma.tjyf.myhome.assign;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.common.view.ClearEditText;
import com.dorbelia.tma.tjyf.R;

public class ContainerPortAddressActivity_ViewBinding implements Unbinder {
    private ContainerPortAddressActivity target;

    /**
     * The two clickable views are kept so that unbind can remove their listeners.
     */
    private View view2131296402;
    private View view2131296730;

    public ContainerPortAddressActivity_ViewBinding(ContainerPortAddressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ContainerPortAddressActivity_ViewBinding(final ContainerPortAddressActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the view is missing or has the wrong type, and the message names
        // the field.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.address, "field 'address' and method 'onClick'");
        target.address = Utils.castView(view, R.id.address, "field 'address'", SuperTextView.class);
        view2131296402 = view;
        // Both listeners forward to the same onClick, which tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.addressDetail = Utils.findRequiredViewAsType(source, R.id.address_detail, "field 'addressDetail'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.btnAddAddress, "field 'btnAddAddress' and method 'onClick'");
        target.btnAddAddress = Utils.castView(view, R.id.btnAddAddress, "field 'btnAddAddress'", TextView.class);
        view2131296730 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ContainerPortAddressActivity target = this.target;
        // A second unbind call throws because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so any later unbind call fails fast on the
        // check above.
        this.target = null;

        target.toolbarTitle = null;
        target.toolbar = null;
        target.address = null;
        target.addressDetail = null;
        target.btnAddAddress = null;
        target.recycler = null;

        view2131296402.setOnClickListener(null);
        view2131296402 = null;
        view2131296730.setOnClickListener(null);
        view2131296730 = null;
    }
}
