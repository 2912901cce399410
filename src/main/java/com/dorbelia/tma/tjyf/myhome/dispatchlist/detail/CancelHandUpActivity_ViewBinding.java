/*
 * Wires a CancelHandUpActivity to its layout: each annotated field is found by id under a root
 * view, cast to its declared type and assigned. The photo tip row, the photo image and the confirm
 * button get debouncing listeners that forward to onViewClicked, and those three views are held
 * here for later cleanup. unbind is meant to run once at teardown; it nulls the activity's fields
 * and detaches the three listeners.
 */
package com.dorbelia.tma.tjyf.myhome.dispatchlist.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.common.view.ClearEditText;
import com.dorbelia.tma.tjyf.R;

public class CancelHandUpActivity_ViewBinding implements Unbinder {

    private CancelHandUpActivity target;

    private View photoTipView;
    private View photoView;
    private View btnConfirmView;

    /**
     * The decor view root requires the content view to be set first, which is why the activity
     * calls setContentView just before binding.
     */
    public CancelHandUpActivity_ViewBinding(CancelHandUpActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CancelHandUpActivity_ViewBinding(CancelHandUpActivity target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        View view;
        // Found once as a plain View so the same instance can become the field, carry the listener
        // and be kept for unbind.
        view = Utils.findRequiredView(source, R.id.photoTip, "field 'photoTip' and method 'onViewClicked'");
        target.photoTip = Utils.castView(view, R.id.photoTip, "field 'photoTip'", SuperTextView.class);
        photoTipView = view;
        // Debouncing drops a repeat tap that arrives before the main thread has handled the first;
        // onViewClicked then applies its own fast-click check on top.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.photo, "field 'photo' and method 'onViewClicked'");
        target.photo = Utils.castView(view, R.id.photo, "field 'photo'", ImageView.class);
        photoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Plain lookups with no listener; a missing id or a wrong view type throws here, naming
        // the field.
        target.photoMust = Utils.findRequiredViewAsType(source, R.id.photoMust, "field 'photoMust'", TextView.class);
        target.cancelHandUpLayout = Utils.findRequiredViewAsType(source, R.id.cancelHandUpLayout, "field 'cancelHandUpLayout'", RelativeLayout.class);
        target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
        btnConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CancelHandUpActivity target = this.target;
        // Clearing target before the fields makes any second call throw rather than touch an
        // activity that is already torn down.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbar = null;
        target.photoTip = null;
        target.photo = null;
        target.photoMust = null;
        target.cancelHandUpLayout = null;
        target.remarks = null;
        target.btnConfirm = null;

        // Detaching the listeners stops these views from holding callbacks that reference the
        // activity.
        photoTipView.setOnClickListener(null);
        photoTipView = null;
        photoView.setOnClickListener(null);
        photoView = null;
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
    }
}
