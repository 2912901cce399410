/*
 * Copies the agreement screen's five views into the activity's fields and sets them back to null
 * on unbind. No click listeners are set here, because the accept button and the toolbar arrow get
 * theirs in initValues. The one-argument constructor searches the window's decor view, and each
 * lookup fails if its view is missing or has the wrong type. Calling unbind a second time throws,
 * since the first call clears target.
 */
package com.dorbelia.tma.tjyf.myhome.assign;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.view.ProgressWebView;
import com.dorbelia.tma.tjyf.R;

public class TransAgreementActivity_ViewBinding implements Unbinder {
    private TransAgreementActivity target;

    public TransAgreementActivity_ViewBinding(TransAgreementActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TransAgreementActivity_ViewBinding(TransAgreementActivity target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.progressWebView = Utils.findRequiredViewAsType(source, R.id.progressWebView, "field 'progressWebView'", ProgressWebView.class);
        target.mineDriverSwipeLayout = Utils.findRequiredViewAsType(source, R.id.mineDriver_swipeLayout, "field 'mineDriverSwipeLayout'", SwipeRefreshLayout.class);
        target.btnAgreement = Utils.findRequiredViewAsType(source, R.id.btnAgreement, "field 'btnAgreement'", TextView.class);
    }

    @Override
    public void unbind() {
        TransAgreementActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbar = null;
        target.progressWebView = null;
        target.mineDriverSwipeLayout = null;
        target.btnAgreement = null;
    }
}
