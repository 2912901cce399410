/*
 * Wires ZczyChangeCarDriverActivity's view fields and click handling to its layout. The
 * constructor looks up each view by id and stores it in the activity's package-private fields. It
 * also attaches debounced listeners to the close, cancel and confirm views, all of which forward
 * to onViewClicked. unbind reverses this once, nulling the fields and detaching the three
 * listeners. The activity reaches this class through ButterKnife.bind and keeps the returned
 * Unbinder for releaseOnDestroy.
 */
package com.dorbelia.tma.tjyf.myhome.dispatchlist.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbelia.tma.tjyf.R;

public class ZczyChangeCarDriverActivity_ViewBinding implements Unbinder {
    private ZczyChangeCarDriverActivity target;

    /**
     * Kept only so that unbind can remove the listeners set on these views.
     */
    private View imageCloseView;
    private View btnCancelView;
    private View btnConfirmView;

    public ZczyChangeCarDriverActivity_ViewBinding(ZczyChangeCarDriverActivity target) {
        // Binding against the decor view makes the lookups search the whole window content set by
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public ZczyChangeCarDriverActivity_ViewBinding(final ZczyChangeCarDriverActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws when the id is absent or the view has another type. A layout
        // change that drops one of these ids therefore fails at bind time, naming the field in the
        // message.
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
        target.baseLayout = Utils.findRequiredViewAsType(source, R.id.baseLayout, "field 'baseLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ImageClose, "field 'ImageClose' and method 'onViewClicked'");
        target.ImageClose = Utils.castView(view, R.id.ImageClose, "field 'ImageClose'", ImageView.class);
        imageCloseView = view;
        // Debounced so that a rapid second tap does not call onViewClicked again; the handler
        // itself still switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.plate = Utils.findRequiredViewAsType(source, R.id.plate, "field 'plate'", TextView.class);
        target.driverName = Utils.findRequiredViewAsType(source, R.id.driverName, "field 'driverName'", TextView.class);
        target.driverPhone = Utils.findRequiredViewAsType(source, R.id.driverPhone, "field 'driverPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onViewClicked'");
        target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", TextView.class);
        btnCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
        btnConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ZczyChangeCarDriverActivity target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rootView = null;
        target.baseLayout = null;
        target.ImageClose = null;
        target.plate = null;
        target.driverName = null;
        target.driverPhone = null;
        target.btnCancel = null;
        target.btnConfirm = null;

        // Removing the listeners drops the anonymous handlers that capture the activity, so the
        // views no longer reference it.
        imageCloseView.setOnClickListener(null);
        imageCloseView = null;
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
    }
}
