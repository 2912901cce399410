/*
 * Binds EmployeeWebViewActivity's annotated view fields by looking them up under a root view, and
 * routes confirm-button clicks to the activity's onViewClicked. The constructor fills the fields
 * and attaches the listener. unbind nulls the fields, detaches the listener and clears the target,
 * so a second unbind call throws.
 */
package com.dorbelia.tma.tjyf.mymine.employer;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.view.ProgressWebView;
import com.dorbelia.tma.tjyf.R;

public class EmployeeWebViewActivity_ViewBinding implements Unbinder {
    private EmployeeWebViewActivity target;

    private View btnConfirmView;

    public EmployeeWebViewActivity_ViewBinding(EmployeeWebViewActivity target) {
        // Uses the window's decor view as the root, so any view in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public EmployeeWebViewActivity_ViewBinding(final EmployeeWebViewActivity target, View source) {
        this.target = target;

        View view;
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.progressWebView = Utils.findRequiredViewAsType(source, R.id.progressWebView, "field 'progressWebView'", ProgressWebView.class);
        target.mineDriverSwipeLayout = Utils.findRequiredViewAsType(source, R.id.mineDriver_swipeLayout, "field 'mineDriverSwipeLayout'", SwipeRefreshLayout.class);
        // Throws if the layout has no view with this id; the description string goes into that
        // error message.
        view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
        // Kept so unbind can remove the click listener from the same view.
        btnConfirmView = view;
        // DebouncingOnClickListener ignores clicks that come right after another one, before
        // passing the click on to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        EmployeeWebViewActivity target = this.target;
        // target being null means unbind already ran, so a repeat call fails instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbar = null;
        target.progressWebView = null;
        target.mineDriverSwipeLayout = null;
        target.btnConfirm = null;

        // Removes the listener so the view no longer holds a reference back to the activity.
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
    }
}
