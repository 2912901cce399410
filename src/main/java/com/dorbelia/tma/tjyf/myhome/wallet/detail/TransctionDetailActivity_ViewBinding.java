/*
 * Connects the activity's annotated view fields to views found by id. The constructor fills each
 * field from the given root, or from the window's decor view, and unbind sets them all back to
 * null. ButterKnife's findRequiredViewAsType throws if a view is missing or has the wrong type.
 */
package com.dorbelia.tma.tjyf.myhome.wallet.detail;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

public class TransctionDetailActivity_ViewBinding implements Unbinder {
    private TransctionDetailActivity target;

    public TransctionDetailActivity_ViewBinding(TransctionDetailActivity target) {
        // The decor view only contains the views after setContentView has run, which
        // initParameters does just before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    public TransctionDetailActivity_ViewBinding(TransctionDetailActivity target, View source) {
        this.target = target;

        // The quoted field names appear only in the exception message when a lookup fails.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rlHeadTransactionDetailAc = Utils.findRequiredViewAsType(source, R.id.rl_head_transactionDetailAc, "field 'rlHeadTransactionDetailAc'", RelativeLayout.class);
        target.gvTransactionDetailAc = Utils.findRequiredViewAsType(source, R.id.gv_transactionDetailAc, "field 'gvTransactionDetailAc'", GifImageView.class);
        target.rcTransactionDetailAc = Utils.findRequiredViewAsType(source, R.id.rc_transactionDetailAc, "field 'rcTransactionDetailAc'", RecyclerView.class);
        target.srlTransactionDetailAc = Utils.findRequiredViewAsType(source, R.id.srl_transactionDetailAc, "field 'srlTransactionDetailAc'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        TransctionDetailActivity target = this.target;
        // A cleared target marks the binding as already unbound, so a second unbind throws instead
        // of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so the binding drops its reference to the
        // activity.
        this.target = null;

        target.toolbarTitle = null;
        target.toolbar = null;
        target.rlHeadTransactionDetailAc = null;
        target.gvTransactionDetailAc = null;
        target.rcTransactionDetailAc = null;
        target.srlTransactionDetailAc = null;
    }
}
