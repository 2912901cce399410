/*
 * Connects a PaymentRecordNewActivity to its layout. The constructor finds each required view by
 * id in a source view and assigns it to the matching activity field. Clicks on six of them (type,
 * search, code, delete icon, start time and end time) are routed to the activity's onViewClicked.
 * Those six views are also kept here so unbind can detach their listeners. Construction must come
 * after the layout exists, and unbind may run only once.
 */
package com.dorbelia.tma.tjyf.mymine.payrecord.newversion;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.view.EnhanceTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

public class PaymentRecordNewActivity_ViewBinding implements Unbinder {
    /**
     * This is nulled by unbind and also serves as the marker that bindings were already cleared.
     */
    private PaymentRecordNewActivity target;

    /**
     * These hold the six clickable views so unbind can remove their listeners after the activity
     * fields have been nulled.
     */
    private View btnTypeView;
    private View btnSearchView;
    private View codeView;
    private View iconDeleteView;
    private View tvStartTimeView;
    private View tvEndTimeView;


    public PaymentRecordNewActivity_ViewBinding(PaymentRecordNewActivity target) {
        // The window's decor view is used as the source, so the activity must set its content view
        // before this runs; otherwise the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public PaymentRecordNewActivity_ViewBinding(final PaymentRecordNewActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class. The quoted text names the field in that error.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The raw View is fetched first and cast separately because the uncast reference is needed
        // both for the listener and for the field kept for unbind.
        View view = Utils.findRequiredView(source, R.id.btnType, "field 'btnType' and method 'onViewClicked'");
        target.btnType = Utils.castView(view, R.id.btnType, "field 'btnType'", TextView.class);
        btnTypeView = view;
        // The debouncing listener drops a repeat click that arrives before it re-enables, so a
        // quick double tap reaches onViewClicked once. All six views share onViewClicked, which
        // must tell them apart by the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The local view is reused for each clickable view, so each reference is saved to its
        // field before the next lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onViewClicked'");
        target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", TextView.class);
        btnSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These views are bound without listeners, and unbind only nulls their activity fields.
        target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
        target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.code, "field 'code' and method 'onViewClicked'");
        target.code = Utils.castView(view, R.id.code, "field 'code'", ImageView.class);
        codeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.outTime = Utils.findRequiredViewAsType(source, R.id.outTime, "field 'outTime'", TextView.class);
        target.totalAmount = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'totalAmount'", TextView.class);
        target.codeLayout = Utils.findRequiredViewAsType(source, R.id.codeLayout, "field 'codeLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.icon_delete, "field 'iconDelete' and method 'onViewClicked'");
        target.iconDelete = Utils.castView(view, R.id.icon_delete, "field 'iconDelete'", ImageView.class);
        iconDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.payRecordTabs = Utils.findRequiredViewAsType(source, R.id.pay_record_tabs, "field 'payRecordTabs'", EnhanceTabLayout.class);

        // The date fields follow the same pattern as the other five clickable views: look up,
        // cast, keep the reference, then attach a debouncing listener.
        view = Utils.findRequiredView(source, R.id.tv_start_time,"field 'tvStartTime' and method 'onViewClicked'");
        target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        tvStartTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_end_time,"field 'tvEndTime' and method 'onViewClicked'");
        target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        tvEndTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PaymentRecordNewActivity target = this.target;
        // A second call finds target already null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the field cleanup means a repeat call is rejected up front
        // instead of dereferencing views that were already nulled.
        this.target = null;

        target.toolbarTitle = null;
        target.toolbar = null;
        target.btnType = null;
        target.btnSearch = null;
        target.gifView = null;
        target.recycler = null;
        target.swipeLayout = null;
        target.tip = null;
        target.code = null;
        target.outTime = null;
        target.totalAmount = null;
        target.codeLayout = null;
        target.iconDelete = null;
        target.payRecordTabs = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        // Each anonymous listener captures target. Removing the listeners stops the views from
        // keeping the activity reachable or calling onViewClicked after unbind.
        btnTypeView.setOnClickListener(null);
        btnTypeView = null;
        btnSearchView.setOnClickListener(null);
        btnSearchView = null;
        codeView.setOnClickListener(null);
        codeView = null;
        iconDeleteView.setOnClickListener(null);
        iconDeleteView = null;
        tvStartTimeView.setOnClickListener(null);
        tvStartTimeView = null;
        tvEndTimeView.setOnClickListener(null);
        tvEndTimeView = null;
    }
}
