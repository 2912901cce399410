/*
 * Fills the five view fields of CarIncomeAgreementActivity by looking up their ids under a root
 * view, and nulls them again in unbind. The Unbinder that the activity stores from
 * ButterKnife.bind is released in releaseOnDestroy.
 */
package com.dorbelia.tma.tjyf.mymine.carlist;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.view.ProgressWebView;
import com.dorbelia.tma.tjyf.R;

public class CarIncomeAgreementActivity_ViewBinding implements Unbinder {
    private CarIncomeAgreementActivity target;

    public CarIncomeAgreementActivity_ViewBinding(CarIncomeAgreementActivity target) {
        // The window's decor view is used as the root, so setContentView has to run before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    public CarIncomeAgreementActivity_ViewBinding(CarIncomeAgreementActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if an id is missing from the layout or has the wrong view
        // type, and the quoted field name is used in that error message.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.progressWebView = Utils.findRequiredViewAsType(source, R.id.progressWebView, "field 'progressWebView'", ProgressWebView.class);
        target.mineDriverSwipeLayout = Utils.findRequiredViewAsType(source, R.id.mineDriver_swipeLayout, "field 'mineDriverSwipeLayout'", SwipeRefreshLayout.class);
        target.btnAgreement = Utils.findRequiredViewAsType(source, R.id.btnAgreement, "field 'btnAgreement'", TextView.class);
    }

    @Override
    public void unbind() {
        CarIncomeAgreementActivity target = this.target;
        // A second unbind throws, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbar = null;
        target.progressWebView = null;
        target.mineDriverSwipeLayout = null;
        target.btnAgreement = null;
    }
}
